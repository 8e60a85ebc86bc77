package com.evvania.android.ui.landing.quiz.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.evvania.android.R;
import com.evvania.android.data.quiz.QuizAnswerModel;
import com.evvania.android.data.quiz.QuizQuestionModel;
import com.evvania.android.event.QuizReset;
import com.evvania.android.ui.landing.quiz.callback.QuizAnswerCallback;
import com.evvania.android.ui.landing.quiz.callback.QuizCallback;
import com.evvania.android.util.BusProvider;
import com.squareup.otto.Subscribe;

/**
 * One question page. Answer cells are laid out in a grid, and each cell reports taps back through
 * QuizAnswerCallback.
 */
public class QuizPageView extends RelativeLayout implements QuizAnswerCallback {

	private TextView titleTextView;

	private TextView subtitleTextView;

	private GridLayout quizContainer;

	private QuizButton goToNextPageButton;

	/**
	 * Question model holding the answers.
	 */
	private QuizQuestionModel question;

	/**
	 * Listener used to notify whether a questions was answered or not.
	 */
	private QuizCallback listener;

	/**
	 * @param context Context provided by Android when view is inflated.
	 */
	public QuizPageView(Context context) {
		this(context, null);
	}

	/**
	 * @param context Context provided by Android when view is inflated.
	 * @param attrs   AttributeSet provided by Android when view is inflated.
	 */
	public QuizPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_quiz_page, this);
		titleTextView = (TextView) findViewById(R.id.page_headerTitle);
		subtitleTextView = (TextView) findViewById(R.id.page_headerSubtitle);
		quizContainer = (GridLayout) findViewById(R.id.page_quizContainer);
		goToNextPageButton = (QuizButton) findViewById(R.id.page_nextPageButton);
		// The button stays disabled until setDetails has bound a question.
		goToNextPageButton.setEnabled(false);
		goToNextPageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is null until setDetails runs, so a tap before then does nothing. A
				// null tag is sent because the selections are already stored on the answer models.
				if (listener != null)
					listener.onQuestionAnswered(null);
			}
		});
	}

	/**
	 * Registers to Bus when view is attached to Window.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registering on attach and unregistering on detach keeps the Otto registration paired, so
		// QuizReset reaches only pages currently attached to a window.
		BusProvider.getInstance().register(this);
	}

	/**
	 * Unregisters from Bus when view is detached from Window
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		BusProvider.getInstance().unregister(this);
	}

	/**
	 * Method called from Bus whenever event QuizReset is posted. This event
	 * is posted when the quiz starts.
	 *
	 * @param resetEvent Event posted to the bus.
	 */
	@Subscribe
	public void onReset(QuizReset resetEvent) {
		for (int i = 0; i < quizContainer.getChildCount(); i++) {
			// The cast holds because addAnswers only ever adds QuizAnswerCell children.
			QuizAnswerCell quizCard = (QuizAnswerCell) quizContainer.getChildAt(i);
			quizCard.reset();
		}
	}

	/**
	 * Setter method for this view.
	 *
	 * @param quiz     QuizQuestionModel holding the question and its answers.
	 * @param listener QuizListener used to determine when a question is answers
	 *                 or not.
	 */
	public void setDetails(QuizQuestionModel quiz, QuizCallback listener) {
		this.question = quiz;
		this.listener = listener;

		if (!TextUtils.isEmpty(quiz.title))
			titleTextView.setText(quiz.title);

		if (!TextUtils.isEmpty(quiz.subtitle))
			subtitleTextView.setText(quiz.subtitle);
		else if (quiz.multiple_selection)
			subtitleTextView.setText(R.string.tap_to_select_your_favorites);
		else
			subtitleTextView.setText(R.string.tap_to_select_your_favorite);

		// Only multiple-selection pages need the button. Single selection advances on its own
		// after a tap.
		goToNextPageButton.setVisibility(quiz.multiple_selection ? View.VISIBLE : View.GONE);
		goToNextPageButton.setEnabled(true);
		addAnswers();
	}

	/**
	 * Creates and set the QuizAnswer views with the details from the QuizModel.
	 */
	private void addAnswers() {
		quizContainer.removeAllViews();

		int columnCount = quizContainer.getColumnCount();
		int rowPos = 0;
		int columnPos = 0;

		for (int i = 0; i < question.answers.size(); i++) {
			/**
			 * No cards are created when there are more than 4 answers
			 */
			if (question.answers.size() > 4) {
				break;
			}

			QuizAnswerModel answer = question.answers.get(i);
			GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
			lp.width = getResources().getDimensionPixelSize(R.dimen.quiz_answer_width);
			QuizAnswerCell answerCell = new QuizAnswerCell(getContext());
			answerCell.setType(question.answer_type);
			// Index i serves as both the answers index and the child index. onAnswerSelected
			// relies on these being equal.
			answerCell.setDetails(i, answer, this);
			// Margins go only between cells, so the first row has no top margin and the first
			// column has no left margin. For example, with 2 columns and 4 answers, cells 2 and 3
			// get a top margin and cells 1 and 3 get a left margin.
			if (rowPos > 0)
				lp.topMargin = getResources().getDimensionPixelSize(R.dimen.margin_m);
			if (columnPos > 0)
				lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.margin_m);
			quizContainer.addView(answerCell, lp);

			/**
			 * When we reach the column count, we have to skip to the next row
			 */
			if (columnPos == columnCount - 1) {
				rowPos++;
				columnPos = 0;
			} else {
				columnPos++;
			}
		}
	}

	/**
	 * Callback sent when user taps a QuizCell.
	 *
	 * @param position position of selected cell.
	 */
	@Override
	public void onAnswerSelected(int position) {
		question.answers.get(position).selected = true;
		final String title = question.answers.get(position).title;

		if (!question.multiple_selection) {
			for (int i = 0; i < quizContainer.getChildCount(); i++) {
				final QuizAnswerCell answerCell = (QuizAnswerCell) quizContainer.getChildAt(i);
				// Single selection keeps at most one answer selected, in both the cells and the
				// models.
				if (i != position) {
					answerCell.setAnswerState(false);
					question.answers.get(i).selected = false;
				}
			}

			// This page advances 200 ms after the tap and only for single selection. Multiple
			// selection waits for the next button.
			postDelayed(new Runnable() {
				@Override
				public void run() {
					listener.onQuestionAnswered(title);
				}
			}, 200);
		}
	}

	@Override
	public void onAnswerUnselected(int position) {
		question.answers.get(position).selected = false;
	}
}
