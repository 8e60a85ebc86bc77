/*
 * Builds the answer list for the cancellation survey. Each answer is made from a label string and
 * a value string, both resolved through the given Context, and the list is then shuffled so its
 * order can differ between calls.
 */
package com.evvania.android.ui.account.membership.unsubscription.model;

import android.content.Context;

import com.evvania.android.R;

import java.util.ArrayList;
import java.util.Collections;

public class UnsubscriptionSurveyFactory {

	/**
	 * Returns a new mutable ArrayList of eight answers. The context must be non-null, since every
	 * string comes from context.getString.
	 */
	public static ArrayList<UnsubscriptionSurveyAnswer> buildShuffledAnswers(Context context) {
		ArrayList<UnsubscriptionSurveyAnswer> answers = new ArrayList<>();
		answers.add(UnsubscriptionSurveyAnswer.buildNeutralAnswer(context.getString(R.string.cancel_membership_reason_another_service_label),
				context.getString(R.string.cancel_membership_reason_another_service_value)));
		answers.add(UnsubscriptionSurveyAnswer.buildNeutralAnswer(context.getString(R.string.cancel_membership_reason_too_expensive_label),
				context.getString(R.string.cancel_membership_reason_another_service_value)));
		answers.add(UnsubscriptionSurveyAnswer.buildNeutralAnswer(context.getString(R.string.cancel_membership_reason_not_enough_usage_label),
				context.getString(R.string.cancel_membership_reason_another_service_value)));
		answers.add(UnsubscriptionSurveyAnswer.buildNeutralAnswer(context.getString(R.string.cancel_membership_reason_no_need_for_a_subscription_label),
				context.getString(R.string.cancel_membership_reason_no_need_for_a_subscription_value)));
		answers.add(UnsubscriptionSurveyAnswer.buildNeutralAnswer(context.getString(R.string.cancel_membership_reason_too_many_items_label),
				context.getString(R.string.cancel_membership_reason_too_many_items_value)));
		// Only the technical-problems and problems-with-orders reasons use the dissatisfied
		// builder; the other six use the neutral builder.
		answers.add(UnsubscriptionSurveyAnswer.buildDissatisfiedAnswer(context.getString(R.string.cancel_membership_reason_technical_problems_label),
				context.getString(R.string.cancel_membership_reason_technical_problems_value)));
		answers.add(UnsubscriptionSurveyAnswer.buildDissatisfiedAnswer(context.getString(R.string.cancel_membership_reason_problems_with_orders_label),
				context.getString(R.string.cancel_membership_reason_problems_with_orders_value)));
		answers.add(UnsubscriptionSurveyAnswer.buildNeutralAnswer(context.getString(R.string.cancel_membership_reason_not_interested_in_products_label),
				context.getString(R.string.cancel_membership_reason_not_interested_in_products_value)));
		// Shuffles in place with the default random source, so callers must not rely on any
		// position; for example, index 0 is not always the first reason added above.
		Collections.shuffle(answers);
		return answers;
	}
}
