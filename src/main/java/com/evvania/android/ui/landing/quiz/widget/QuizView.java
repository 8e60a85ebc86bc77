package com.evvania.android.ui.landing.quiz.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.data.quiz.QuizModel;
import com.evvania.android.event.QuizReset;
import com.evvania.android.ui.landing.quiz.adapter.QuizAdapter;
import com.evvania.android.ui.landing.quiz.callback.QuizCallback;
import com.evvania.android.util.BusProvider;
import com.evvania.android.widget.ActionButton;
import com.evvania.android.widget.SimpleProgressBar;
import com.evvania.android.widget.gallery.PageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hosts the landing page, then a ViewPager of question pages with a progress bar. The listener
 * receives the answers when the last page is answered.
 */
public class QuizView extends RelativeLayout implements ViewPager.OnPageChangeListener, QuizCallback {

	private SimpleProgressBar quizProgressBar;

	private QuizPicsView quizPicsView;

	private View quizContainer;

	private View quizLandingPage;

	private ActionButton takeQuizButton;

	private ProgressBar progressBar;

	private Button skipQuizButton;

	/**
	 * User will go take the quiz when they tap this button.
	 */
	private void setTakeQuizButtonClick() {
		showQuizLastPage = false;
		quizLandingPage.clearAnimation();
		quizLandingPage
				.animate()
				.alpha(0.0f)
				.setDuration(200)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						quizLandingPage.setVisibility(GONE);
						startQuiz();
					}
				});
	}

	/**
	 * Method called when user taps the skip quiz button. We track the event and
	 * remove the landing / welcome page. Then we start the quiz.
	 */
	private void setSkipQuizButtonClick() {
		// The flag is set before the fade so that startQuiz, run when the fade ends, jumps to the
		// last page.
		showQuizLastPage = true;
		quizLandingPage.clearAnimation();
		quizLandingPage
				.animate()
				.alpha(0.0f)
				.setDuration(200)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						quizLandingPage.setVisibility(GONE);
						startQuiz();
					}
				});
		trackSkipQuizTap();
	}

	/**
	 * Callback interface used to notify when quiz is finished.
	 */
	public interface QuizInterface {
		void onQuizFinished(HashMap<String, Object> answers);
	}

	/**
	 * A {@link QuizAdapter} used to create our Quiz pages with their respective
	 * views and layout.
	 */
	private QuizAdapter quizAdapter;

	/**
	 * QuizModel holding our questions and answers. See setDetails method for
	 * more info
	 */
	private QuizModel quiz;

	/**
	 * QuizInterface used to notify when the quiz is done.
	 */
	private QuizInterface listener;

	/**
	 * Starts the quiz from the last page.
	 */
	private boolean showQuizLastPage;

	/**
	 * ViewPager holding the different questions.
	 */
	private ViewPager viewPager;

	/**
	 * @param context Context provided by Android when view is inflated.
	 */
	public QuizView(Context context) {
		this(context, null);
	}

	/**
	 * @param context Context provided by Android when view is inflated.
	 * @param attrs   AttributeSet provided by Android when view is inflated.
	 */
	public QuizView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_quiz, this);
		quizPicsView = (QuizPicsView) findViewById(R.id.quiz_pagerView);
		quizContainer = findViewById(R.id.page_quizContainer);
		quizLandingPage = findViewById(R.id.quiz_landingPageContainer);
		takeQuizButton = (ActionButton) findViewById(R.id.quiz_takeQuizButton);
		progressBar = (ProgressBar) findViewById(R.id.quiz_progressBar);
		takeQuizButton.setOnClickListener(v -> setTakeQuizButtonClick());
		skipQuizButton = (Button) findViewById(R.id.quiz_skipButton);
		skipQuizButton.setOnClickListener(v -> setSkipQuizButtonClick());
	}

	/**
	 * Setter method for this view.
	 *
	 * @param quiz QuizModel holding the answers and questions.
	 */
	public void setDetails(QuizModel quiz) {
		this.quiz = quiz;
		// The progress bar is looked up here, not in the constructor. setupPageIndicator below
		// depends on it.
		quizProgressBar = (SimpleProgressBar) findViewById(R.id.quiz_quizProgressBar);
		progressBar.setVisibility(View.GONE);

		quizAdapter = new QuizAdapter(getContext(), quiz, this);
		viewPager = (ViewPager) findViewById(R.id.quiz_pager);
		viewPager.setAdapter(quizAdapter);
		viewPager.setOnPageChangeListener(this);
		setupPageIndicator(quizAdapter.getCount());

		/**
		 * If we skipped the quiz, display the last page of the quiz.
		 */
		if (showQuizLastPage) {
			// ViewPager clamps an index past the end to count - 1, so this lands on the last page.
			viewPager.setCurrentItem(quizAdapter.getCount());
		}
	}

	/**
	 * Shows the QuizView component.
	 */
	public void show() {
		// The alpha is reset because an earlier fade left the landing page at 0. The questions
		// stay invisible and the spinner shows until the quiz starts.
		setVisibility(View.VISIBLE);
		quizLandingPage.setAlpha(1.0f);
		quizPicsView.showCardsAnimation();
		quizLandingPage.setVisibility(View.VISIBLE);
		quizContainer.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides the QuizView component.
	 */
	public void hide() {
		setVisibility(View.GONE);
	}

	/**
	 * Moves the ViewPager to the previous question and returns true if that is
	 * possible, false otherwise. Can be used to determine if the user is going
	 * to leave the app when pressing the back button.
	 */
	public boolean canMoveToPreviousQuestion() {
		if (viewPager == null) {
			return false;
		}
		// Steps back only while this view is visible and not already on the first page. A false
		// result lets back navigation proceed normally.
		if (viewPager.getCurrentItem() > 0 && viewPager.getAdapter().getCount() > 0 && getVisibility() == View.VISIBLE) {
			viewPager.setCurrentItem(this.viewPager.getCurrentItem() - 1);
			return true;
		}
		return false;
	}

	/**
	 * This method triggers the quiz container animation and posts the
	 * QuizReset event, so QuizPageViews can be reset if necessary.
	 */
	private void startQuiz() {
		// add the animation
		quizContainer.setVisibility(View.VISIBLE);
		quizContainer.setAlpha(0.0f);
		quizContainer.animate().alpha(1.0f).setDuration(200).start();

		// notify all cells the quiz is starting
		BusProvider.getInstance().post(new QuizReset());

		// quiz is null until setDetails runs. In that case the spinner stays and no answers are
		// cleared. QuizReset, posted above, reaches only attached QuizPageViews.
		if (quiz != null) {
			progressBar.setVisibility(View.GONE);
			quiz.reset();
		}

		// set the current item of the quiz
		if (viewPager != null)
			viewPager.setCurrentItem(showQuizLastPage ? quizAdapter.getCount() : 0, false);
	}

	/**
	 * Triggers the listener when the quiz is finished.
	 */
	private void finishQuiz() {
		// Without a listener, finishing does nothing: the view stays on the last page.
		if (listener != null) {
			hide();
			listener.onQuizFinished(quiz.getAnswers());
		}
	}

	/**
	 * Setter method for the QuizInterface.
	 *
	 * @param listener QuizInterface used to notify when the quiz is done.
	 */
	public void setListener(QuizInterface listener) {
		this.listener = listener;
	}

	/**
	 * Sets up the QuizProgressBar SimpleProgressBar object with the numberOfPages.
	 *
	 * @param numberOfPages the number of pages.
	 */
	private void setupPageIndicator(int numberOfPages) {
		List<PageIndicator.PageMarkerResources> customPageMarkers = new ArrayList<>(numberOfPages);
		for (int i = 0; i < numberOfPages; i++) {
			customPageMarkers.add(new PageIndicator.PageMarkerResources());
		}

		// The progress scale is 100 units per page. With 5 pages, the max is 500 and the first
		// page shows 100, or 20%.
		quizProgressBar.setMax(100 * numberOfPages);
		quizProgressBar.setProgress(100);
	}

	/**
	 * Callback sent when ViewPager changes page. Animates the progress bar to
	 * the selected page.
	 */
	@Override
	public void onPageSelected(int position) {
		// position + 1 makes the first page show one full step rather than zero.
		quizProgressBar.animateProgressTo((position + 1) * 100, null);
	}

	/**
	 * Callback sent from QuizPageView to determine when a question is answers.
	 * If it is a single selection question, onQuestionAnswered will be triggered.
	 * If the quiz is allowing multiple answers, nothing happens, until user taps
	 * on the "Next question" button.
	 */
	@Override
	public void onQuestionAnswered(String tag) {
		// The tag is the answer title for single selection and null when it comes from a next
		// button.
		goToNextPage();
		trackQuizStep(viewPager.getCurrentItem() + 1, quizAdapter.getCount() - 1, tag);
	}

	/**
	 * Moves to the next page inside the ViewPager. If there is no more pages,
	 * calls finishQuiz.
	 */
	private void goToNextPage() {
		// The last index is count - 1. Answering on that page finishes the quiz instead of moving.
		if (viewPager.getCurrentItem() < quizAdapter.getCount() - 1) {
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
		} else {
			finishQuiz();
		}
	}

	@Override
	public void onPageScrollStateChanged(int pageState) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int pixelOffset) {
	}

	/**
	 * Tracks current quiz step and answered tag.
	 *
	 * @param step  Quiz step.
	 * @param total Total quiz steps.
	 * @param tag   Current selected tag.
	 */
	private void trackQuizStep(int step, int total, String tag) {
		// step and total are format arguments of the action string.
		AnalyticsManager.pushEvent(
				getContext().getString(R.string.analytics_category_quiz),
				getContext().getString(R.string.analytics_action_quiz_step, step, total),
				tag
		);
	}

	/**
	 * Tracks skip quiz button tap.
	 */
	private void trackSkipQuizTap() {
		AnalyticsManager.pushEvent(
				getContext().getString(R.string.analytics_category_quiz),
				getContext().getString(R.string.analytics_action_skip_quiz)
		);
	}
}
