/*
 * Holds the state the cancellation fragments share: the survey answer, a progress step, loading
 * state, error messages and a dismiss type. Progress becomes 1 when the survey is answered and 2
 * when the user proceeds to the last step. It becomes 3 when the repository reports a successful
 * cancellation, and -1 when the flow is abandoned, including after any pause request completes.
 * init must supply the repository before pauseMembership or cancelMembership.
 */
package com.evvania.android.ui.account.membership.unsubscription;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.ui.account.membership.unsubscription.model.UnsubscriptionSurveyAnswer;
import com.evvania.android.util.SingleLiveEvent;

public class CustomerUnsubscriptionViewModel extends ViewModel
{
	private CustomerRepository repository;

	private SingleLiveEvent<Integer> progressLiveEvent = new SingleLiveEvent<>();
	private SingleLiveEvent<String> errorMessageLiveEvent = new SingleLiveEvent<>();
	private SingleLiveEvent<Integer> dismissScreenTypeLiveEvent = new SingleLiveEvent<>();

	private MutableLiveData<UnsubscriptionSurveyAnswer> surveyAnswerMutableLiveData = new MutableLiveData<>();
	private MutableLiveData<Boolean> loadingStateLiveData = new MutableLiveData<>();

	public void init(CustomerRepository repository)
	{
		this.repository = repository;
	}

	public void answerUnsubscriptionSurvey(UnsubscriptionSurveyAnswer answer)
	{
		surveyAnswerMutableLiveData.setValue(answer);
		// move on to the second step
		progressLiveEvent.setValue(1);
	}

	public void pauseMembership(int months)
	{
		// The callback ignores the resource's status, so progress becomes -1 whether the pause
		// succeeded or failed.
		repository.pauseVIPMembership(months, resource -> abandonUnsubscriptionProcess());
	}

	public void proceedToLastUnsubscriptionStep()
	{
		progressLiveEvent.setValue(2);
	}

	public void abandonUnsubscriptionProcess()
	{
		progressLiveEvent.setValue(-1);
	}

	public void dismissScreen()
	{
		// progress 3 means the membership has been canceled
		if (progressLiveEvent.getValue() != null && progressLiveEvent.getValue() >= 3)
		{
			// Example: after a successful cancel (3) the dismiss type is 1; after -1, 1 or 2, or
			// with no progress yet, it is 0.
			dismissScreenTypeLiveEvent.setValue(1);
		}
		else
		{
			dismissScreenTypeLiveEvent.setValue(0);
		}
	}

	public void cancelMembership()
	{
		loadingStateLiveData.setValue(true);

		// The stored survey answer's value is sent with the request, so answerUnsubscriptionSurvey
		// has to run first.
		UnsubscriptionSurveyAnswer surveyAnswer = surveyAnswerMutableLiveData.getValue();
		repository.unsubscribeFromVIPMembership(surveyAnswer.getValue(), resource ->
		{
			// Loading is cleared before the switch, so any result ends it; statuses other than
			// SUCCESS and ERROR do nothing else.
			loadingStateLiveData.setValue(false);

			switch (resource.status)
			{
				case SUCCESS:
					progressLiveEvent.setValue(3);
					break;
				case ERROR:
					errorMessageLiveEvent.setValue(resource.message);
					break;
				default:
					break;
			}
		});
	}

	public SingleLiveEvent<Integer> getUnsubscriptionProgress() { return progressLiveEvent; }
	public SingleLiveEvent<String> getErrorMessage() { return errorMessageLiveEvent; }
	public MutableLiveData<UnsubscriptionSurveyAnswer> getUnsubscriptionSurveyAnswer() { return surveyAnswerMutableLiveData; }
	public MutableLiveData<Boolean> getLoadingState() { return loadingStateLiveData; }
	public SingleLiveEvent<Integer> getDismissScreenType() { return dismissScreenTypeLiveEvent; }
}
