/*
 * Holds the quiz model for the screen and forwards finished answers to the customer repository;
 * init must run before saveQuiz, because the repository field stays null until then.
 */
package com.evvania.android.ui.landing.quiz;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvania.android.data.quiz.QuizModel;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class QuizViewModel extends ViewModel {

    private CustomerRepository repository;
    private MutableLiveData<QuizModel> quiz = new MutableLiveData<>();

    public void init(CustomerRepository repository) {
        this.repository = repository;

        loadQuiz();
    }

    private void loadQuiz() {
        QuizModel model = StringUtils.fromJson("res/raw/quiz.json", QuizModel.class);
        // postValue hands the model to the main thread later, so observers receive it
        // asynchronously even when this runs on the main thread.
        quiz.postValue(model);
    }

    public void saveQuiz(HashMap<String, Object> answers) {
        repository.updateSizes((Map) answers, resource -> {
            // do nothing
        });
    }

    public LiveData<QuizModel> getQuiz() {
        return quiz;
    }
}
