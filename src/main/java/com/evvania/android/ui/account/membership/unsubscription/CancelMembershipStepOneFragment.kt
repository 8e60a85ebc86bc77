/*
 * First cancellation step: warns the customer, by first name, about the perks they would lose,
 * shows their reward progress, and lists the shared ViewModel's survey answers as radio buttons.
 * Picking an answer enables the continue button, whose click passes that answer to answerSurvey.
 * The other button calls abandonUnsubscriptionProcess instead. Because the ViewModel is the
 * activity's instance, both choices reach the hosting activity's observers.
 */
package com.evvania.android.ui.account.membership.unsubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.data.UserModel
import com.evvania.android.databinding.FragmentCancelMembershipStepOneBinding
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.ui.account.membership.unsubscription.model.UnsubscriptionSurveyAnswer
import com.evvania.android.util.ResourceUtils

class CancelMembershipStepOneFragment : Fragment() {

    private var _binding: FragmentCancelMembershipStepOneBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: MembershipUnsubscriptionViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCancelMembershipStepOneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModel()
        displayCustomerInfo(CustomerManager.getInstance().customer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViewModel() {
        // No factory is passed, so this relies on the hosting activity having already created the
        // instance with its factory.
        viewModel = ViewModelProvider(requireActivity())[MembershipUnsubscriptionViewModel::class.java]

        observeSurveyAnswers()
    }

    private fun observeSurveyAnswers() {
        // Tied to the view lifecycle so the observer stops once the view is destroyed and _binding
        // is null.
        viewModel.surveyAnswers.observe(viewLifecycleOwner) {
            populateSurveyWithAnswers(it)
        }
    }

    private fun displayCustomerInfo(user: UserModel) {
        displayRewardPointsInformation(user.reward_step)

        binding.titleTextView.text = HtmlCompat.fromHtml(
            getString(R.string.cancel_membership_user_perk_loss_warning, user.firstName), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    private fun displayRewardPointsInformation(rewardStep: Int) {
        binding.membershipIncentiveTitleTextView.setText(getIncentiveLabelForRewardStep(rewardStep))
        binding.rewardPointsWidget.setRewardStep(rewardStep)
        // A reward step of 0 hides the points widget.
        binding.rewardPointsWidget.visibility = if (rewardStep > 0) View.VISIBLE else View.GONE

        // Uses the same threshold as getIncentiveLabelForRewardStep: a step of 6 offers the free
        // set, while a step of 3 offers to keep rewards.
        val buttonLabel = if (rewardStep >= 5) {
            getString(R.string.cancel_membership_claim_my_free_set_button_label)
        } else {
            getString(R.string.cancel_membership_keep_rewards_button_label)
        }

        binding.abandonUnsubscriptionButton.text = buttonLabel
        binding.abandonUnsubscriptionButton.setOnClickListener { viewModel.abandonUnsubscriptionProcess() }
    }

    private fun populateSurveyWithAnswers(answers: List<UnsubscriptionSurveyAnswer>) {
        // Buttons are added in list order, so each child's index in the group equals its answer's
        // index. The click handler depends on this.
        answers.forEach { unsubscriptionAnswer ->
            val radioButton =
                LayoutInflater.from(context).inflate(R.layout.view_radio_button, binding.surveyRadioGroup, false) as RadioButton
            radioButton.translationX = -resources.getDimensionPixelSize(R.dimen.spacing_xs).toFloat()
            // RadioGroup tracks the checked button by id, so each button needs its own generated
            // id.
            radioButton.id = ResourceUtils.generateId()
            radioButton.text = unsubscriptionAnswer.title

            binding.surveyRadioGroup.addView(radioButton)
        }

        // Continue stays disabled until the first selection. Each later change installs a new
        // click listener bound to the newly checked id.
        binding.surveyRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            binding.continueButton.isEnabled = true
            binding.continueButton.text = getString(R.string.cancel_membership_button_label_active)
            binding.continueButton.setOnClickListener {
                val radioButton = group.findViewById<View>(checkedId)
                // For example, the third radio button has child index 2 and maps to answers[2].
                val answer = answers[group.indexOfChild(radioButton)]
                viewModel.answerSurvey(answer)
            }
        }
    }

    @StringRes
    private fun getIncentiveLabelForRewardStep(rewardStep: Int): Int {
        // Checked in order: 5 or more first, then exactly 0. Any other value, such as 1 to 4, gets
        // the close-to-free-set label.
        return when {
            rewardStep >= 5 -> R.string.cancel_membership_your_free_set_is_waiting
            rewardStep == 0 -> R.string.cancel_membership_every_6_set_free
            else -> R.string.cancel_membership_close_to_free_set_label
        }
    }
}
