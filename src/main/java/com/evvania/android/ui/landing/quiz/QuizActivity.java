/*
 * Runs the quiz screen: it binds the quiz view and blurred background, observes the quiz model
 * that QuizViewModel loads and hands each one to QuizView.setDetails, then on completion saves the
 * answers through the view model and opens the landing page.
 */
package com.evvania.android.ui.landing.quiz;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.quiz.QuizModel;
import com.evvania.android.deeplink.NavigationUtils;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.ui.base.BaseActivity;
import com.evvania.android.ui.landing.quiz.widget.QuizView;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.widget.BlurImageView;

import java.util.HashMap;

import javax.inject.Inject;

public class QuizActivity extends BaseActivity implements QuizView.QuizInterface {
    @BindView(R.id.quiz) QuizView quizView;
    @BindView(R.id.blurImageView) BlurImageView blurImageView;

    private QuizViewModel viewModel;

    @Inject CustomerRepository repository;

    /**
     * Injection comes before super.onCreate so the repository is set before any base-class setup
     * runs; bind must follow setContentView because the bound views exist only after inflation.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        ((EvvaNia) getApplication()).getAppComponent().inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        ButterKnife.bind(this);

        setupBackgroundImage();

        quizView.setListener(this);
        quizView.show();

        // The same view model instance survives configuration changes, yet init runs on every
        // onCreate, so the quiz is reloaded each time.
        viewModel = ViewModelProviders.of(this).get(QuizViewModel.class);
        viewModel.init(repository);
        viewModel.getQuiz().observe(this, new Observer<QuizModel>() {
            @Override public void onChanged(@Nullable QuizModel quiz) {
                quizView.setDetails(quiz);
            }
        });
    }

    private void setupBackgroundImage() {
        // Falls back to a default slide when the launching intent carries no background id.
        int drawableId = getIntent().getIntExtra("backgroundResourceId", R.drawable.slide1_14);
        blurImageView.loadImage(drawableId);
    }

    @Override public void onQuizFinished(HashMap<String, Object> results) {
        viewModel.saveQuiz(results);
        NavigationUtils.INSTANCE.navigateToLandingPage(this);
    }

    @Override public void onBackPressed() {
        // While the quiz view reports it can go to a previous question, the back press does not
        // close the screen.
        if (!quizView.canMoveToPreviousQuestion()) {
            super.onBackPressed();
        }
    }

    @Override public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit);
    }
}
