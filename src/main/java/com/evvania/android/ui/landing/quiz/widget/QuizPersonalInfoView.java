package com.evvania.android.ui.landing.quiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvania.android.R;
import com.evvania.android.data.quiz.QuizPersonalInfoModel;
import com.evvania.android.ui.landing.quiz.callback.QuizCallback;

import java.util.ArrayList;

/**
 * A list of expandable personal-info cells. At most one stays expanded, and the first unanswered
 * cell opens automatically.
 */
public class QuizPersonalInfoView extends RelativeLayout implements QuizExpandableCell.QuizExpandableCellInterface {

	private LinearLayout quizContainer;

	private QuizButton goToNextPageButton;

	/**
	 * Listener used to notify whether a questions was answered or not.
	 */
	private QuizCallback listener;


	/**
	 * @param context Context provided by Android when view is inflated.
	 */
	public QuizPersonalInfoView(Context context) {
		this(context, null);
	}

	/**
	 * @param context Context provided by Android when view is inflated.
	 * @param attrs   AttributeSet provided by Android when view is inflated.
	 */
	public QuizPersonalInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_quiz_personal_info, this);
		quizContainer = (LinearLayout) findViewById(R.id.page_quizContainer);
		goToNextPageButton = (QuizButton) findViewById(R.id.page_nextPageButton);
		goToNextPageButton.setEnabled(false);
		goToNextPageButton.setOnClickListener(v -> {
			if (listener != null)
				listener.onQuestionAnswered(null);
		});
	}

	/**
	 * Setter method for this view.
	 *
	 * @param personalInfo QuizModel holding the answers and questions.
	 * @param listener     QuizListener used to determine when a question is answers
	 *                     or not.
	 */
	public void setDetails(ArrayList<QuizPersonalInfoModel> personalInfo, QuizCallback listener) {
		// Cells are appended without clearing the container, so each call adds to any cells
		// already there.
		for (int i = 0; i < personalInfo.size(); i++) {
			QuizPersonalInfoModel info = personalInfo.get(i);
			QuizExpandableCell cell = new QuizExpandableCell(getContext());
			cell.setDetails(info);
			// The id is the list index, 0 to n-1. onCellExpanded tells cells apart by this id.
			cell.setId(i);
			cell.setExpandableListener(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// The top margin goes only between cells, not above the first.
			if (i > 0)
				lp.topMargin = getResources().getDimensionPixelSize(R.dimen.margin_xxxs);
			quizContainer.addView(cell, lp);
		}
		this.listener = listener;
		goToNextPageButton.setEnabled(true);
		// This runs 200 ms later, after all cells have been added.
		this.postDelayed(new Runnable() {
			@Override
			public void run() {
				findQuestionsUnanswered();
			}
		}, 200);
	}

	private void findQuestionsUnanswered() {
		/**
		 * Loops through the quiz cells until it finds one that is not answered
		 * and expands that one cell.
		 */
		for (int cell = 0; cell < quizContainer.getChildCount(); cell++) {
			QuizExpandableCell cellView = (QuizExpandableCell) quizContainer.getChildAt(cell);
			// Cells are checked in list order. If every cell is answered, none expands.
			if (!cellView.hasAnsweredQuestion()) {
				cellView.expand();
				break;
			}
		}
	}

	@Override
	public void onCellExpanded(View v) {
		/**
		 * Collapses every cell except the one clicked.
		 */
		for (int i = 0; i < quizContainer.getChildCount(); i++) {
			QuizExpandableCell cellView = (QuizExpandableCell) quizContainer.getChildAt(i);
			// Every cell except the one just expanded is collapsed, so only one stays open.
			if (cellView.getId() != v.getId())
				if (cellView.isExpanded())
					cellView.collapse();
		}
	}

	@Override
	public void onCellCollapsed(View v) {

	}

	@Override
	public void onQuizAnswered() {
		// After each answer, the next unanswered cell in order is opened.
		findQuestionsUnanswered();
	}
}
