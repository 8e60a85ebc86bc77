package com.evvania.android.ui.landing.quiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evvania.android.R;

public class QuizPicsView extends FrameLayout {

	private ImageView centerImageView;

	private ImageView leftImageView;

	private ImageView rightImageView;

	/**
	 * @param context Context provided by Android when view is inflated.
	 */
	public QuizPicsView(Context context) {
		this(context, null);
	}

	/**
	 * @param context Context provided by Android when view is inflated.
	 * @param attrs   AttributeSet provided by Android when view is inflated.
	 */
	public QuizPicsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// ViewGroups skip their own drawing by default; this clears that flag.
		setWillNotDraw(false);

		LayoutInflater.from(context).inflate(R.layout.view_quiz_pics, this);
		centerImageView = (ImageView) findViewById(R.id.quizPics_goldImageView);
		leftImageView = (ImageView) findViewById(R.id.quizPics_leftImageView);
		rightImageView = (ImageView) findViewById(R.id.quizPics_rightImageView);
	}

	/**
	 * Displays our cards animation.
	 */
	public void showCardsAnimation() {
		// Each image starts shifted down by its own height and slides back up. Before layout the
		// heights are 0, so the images show no movement.
		centerImageView.setTranslationY(centerImageView.getHeight());
		leftImageView.setTranslationY(leftImageView.getHeight());
		rightImageView.setTranslationY(rightImageView.getHeight());

		// All three start after a 200 ms delay. Center lands at 400 ms, left at 500 ms and right
		// at 600 ms.
		centerImageView.animate().translationY(0).setDuration(200).setStartDelay(200);
		leftImageView.animate().translationY(0).setDuration(300).setStartDelay(200);
		rightImageView.animate().translationY(0).setDuration(400).setStartDelay(200);
	}
}
