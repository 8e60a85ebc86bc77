/*
 * Turns CustomerRepository callbacks for sign-up, login, Facebook auth, password reset, logout and
 * notification preferences into LiveData values that the onboarding and account screens observe.
 * init must run before any request method, because every one of them dereferences the repository
 * field. Successful sign-up, login, Facebook auth and reset-and-login first store the returned
 * customer through CustomerManager and only then publish the AuthType on authenticationStatus, so
 * an observer reacting to success finds the customer already saved. Errors go both to the stream
 * for that request and to the shared errorMessageLiveEvent, and preference updates chain into
 * loadCustomerPreferences to refresh the email and SMS streams.
 */
package com.evvania.android.ui.landing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvania.android.api.RequestParamsFactory;
import com.evvania.android.api.NetworkResource;
import com.evvania.android.api.Status;
import com.evvania.android.data.AuthType;
import com.evvania.android.data.customer.CustomerEmailPreference;
import com.evvania.android.data.customer.CustomerSMSPreference;
import com.evvania.android.data.remote.CustomerAPIResponse;
import com.evvania.android.data.remote.CustomerNotificationPreferencesAPIResponse;
import com.evvania.android.data.remote.EmailIsRegisteredAPIResponse;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.util.SingleLiveEvent;

import java.util.HashMap;

public class CustomerViewModel extends ViewModel {
    /**
     * Stays null until init is called; any request made before then throws NullPointerException.
     */
    private CustomerRepository repository;

    /**
     * Carries whether an email is already registered, exposed read-only through getCustomerStatus.
     */
    private MutableLiveData<NetworkResource<Boolean>> isValidatingCustomerExistence = new MutableLiveData<>();
    /**
     * Set to true when logoutCustomer or changePassword starts, and to false as soon as its
     * callback arrives, whatever the outcome.
     */
    private MutableLiveData<Boolean> loadingStateLiveData = new MutableLiveData<>();
    private SingleLiveEvent<String> errorMessageLiveEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Boolean> logoutCustomerLiveEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Boolean> resetPasswordEmailSent = new SingleLiveEvent<>();
    /**
     * Its data is the AuthType of the flow that finished, for both success and error, so one
     * observer can tell login, sign-up and Facebook results apart.
     */
    private SingleLiveEvent<NetworkResource<AuthType>> authenticationStatus = new SingleLiveEvent<>();
    private MutableLiveData<CustomerEmailPreference> emailPreference = new MutableLiveData<>();
    private MutableLiveData<CustomerSMSPreference> smsPreference = new MutableLiveData<>();
    private SingleLiveEvent<Boolean> changePasswordSuccessful = new SingleLiveEvent<>();

    /**
     * Calling init again replaces the repository for all later requests.
     */
    public void init(CustomerRepository repository) {
        this.repository = repository;
    }

    public void signup(String email, String password, HashMap<String, String> params) {
        repository.signup(email, password, resource -> {
            // Only SUCCESS and ERROR are handled, so any other status publishes nothing.
            switch (resource.status) {
                case SUCCESS:
                    // Store the new Customer
                    CustomerAPIResponse response = resource.data;
                    // Assumes data is non-null on SUCCESS.
                    CustomerManager.getInstance().saveCustomer(response.getCustomer());
                    authenticationStatus.setValue(NetworkResource.success(AuthType.SIGN_UP));
                    break;
                case ERROR:
                    // The error resource keeps the HTTP status code and message next to the
                    // AuthType, so an observer can branch on the failed flow.
                    authenticationStatus.setValue(new NetworkResource<>(Status.ERROR, resource.statusCode, AuthType.SIGN_UP, resource.message));
                    errorMessageLiveEvent.setValue(resource.message);
                    break;
            }
        });
    }

    public void authenticateWithFacebook(String token, HashMap<String, String> params) {
        repository.authWithFacebook(token, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    // Store the new Customer
                    CustomerAPIResponse response = resource.data;
                    CustomerManager.getInstance().saveCustomer(response.getCustomer());
                    AuthType authMethod;
                    // A 201 (account created) picks the reported AuthType. Observers route
                    // SIGN_UP_WITH_FACEBOOK the same way as SIGN_UP.
                    if (resource.statusCode == 201) {
                        authMethod = AuthType.SIGN_UP_WITH_FACEBOOK;
                    } else {
                        authMethod = AuthType.LOGIN_WITH_FACEBOOK;
                    }
                    authenticationStatus.setValue(NetworkResource.success(authMethod));
                    break;
                case ERROR:
                    // The error is always tagged SIGN_UP_WITH_FACEBOOK, because a registration is only
                    // known from a successful response.
                    authenticationStatus.setValue(new NetworkResource<>(Status.ERROR, resource.statusCode, AuthType.SIGN_UP_WITH_FACEBOOK, resource.message));
                    errorMessageLiveEvent.setValue(resource.message);
                    break;
            }
        });
    }

    public void login(String email, String password) {
        repository.login(email, password, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    // Store the new Customer
                    CustomerAPIResponse response = resource.data;
                    CustomerManager.getInstance().saveCustomer(response.getCustomer());
                    authenticationStatus.setValue(NetworkResource.success(AuthType.LOGIN));
                    break;
                case ERROR:
                    authenticationStatus.setValue(new NetworkResource<>(Status.ERROR, resource.statusCode, AuthType.LOGIN, resource.message));
                    errorMessageLiveEvent.setValue(resource.message);
                    break;
            }
        });
    }

    public void resetPassword(String email) {
        repository.resetPassword(email, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    // True and false both go out on the same stream, so the reset form can close
                    // or stay open from a single observer.
                    resetPasswordEmailSent.setValue(true);
                    break;
                case ERROR:
                    resetPasswordEmailSent.setValue(false);
                    errorMessageLiveEvent.setValue(resource.message);
                    break;
            }
        });
    }

    public void validateIsExistingCustomer(String email) {

        repository.verifyEmail(email, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    EmailIsRegisteredAPIResponse responseObject = resource.data;
                    // result is true when the email is already registered.
                    isValidatingCustomerExistence.setValue(NetworkResource.success(responseObject.result));
                    break;
                case ERROR:
                    // On error the data is false as well, so observers must check status first;
                    // reading data alone would treat a failed check as an unregistered email.
                    isValidatingCustomerExistence.setValue(new NetworkResource<>(Status.ERROR, resource.statusCode, false, resource.message));
                    errorMessageLiveEvent.setValue(resource.message);
                    break;
            }
        });
    }

    public void resetPasswordAndLogin(String email, String password) {

        repository.resetPasswordAndLoginCustomer(email, password, false, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    // Store the new customer information.
                    CustomerAPIResponse response = resource.data;
                    CustomerManager.getInstance().saveCustomer(response.getCustomer());
                    // Reported as LOGIN, exactly like a plain login, so observers handle both the
                    // same way.
                    authenticationStatus.setValue(NetworkResource.success(AuthType.LOGIN));
                    break;
                case ERROR:
                    authenticationStatus.setValue(new NetworkResource<>(Status.ERROR, resource.statusCode, AuthType.LOGIN, resource.message));
                    errorMessageLiveEvent.setValue(resource.message);
                    break;
            }
        });
    }

    public void logoutCustomer() {
        // setValue must be called on the main thread; the loading flag is raised before the
        // request and cleared first in the callback.
        loadingStateLiveData.setValue(true);
        repository.logout(resource -> {
            loadingStateLiveData.setValue(false);
            switch (resource.status) {
                case SUCCESS:
                    // Only success emits on logoutCustomerLiveEvent; a failure is reported solely
                    // through the error message.
                    logoutCustomerLiveEvent.setValue(true);
                    break;
                case ERROR:
                    errorMessageLiveEvent.setValue(resource.message);
                    break;
            }
        });
    }

    public void enrollForSMSNotifications(boolean setEnrolled) {
        repository.updateNotificationPreferences(RequestParamsFactory.buildTransactionalSMSParams(setEnrolled),
                resource -> loadCustomerPreferences());
    }

    public void updateCustomerPersonalInfo(HashMap<String, Object> params) {
        // The firstname and lastname values are cast to String, so a non-String value throws
        // ClassCastException and a missing key passes null. The empty callback publishes nothing.
        repository.savePersonalInformation((String) params.get("firstname"), (String) params.get("lastname"), resource -> {});
    }

    public void changePassword(String password, String newPassword) {
        // postValue can be called from any thread and hands the value to the main thread later,
        // unlike setValue used in the other methods.
        loadingStateLiveData.postValue(true);
        repository.changePassword(password, newPassword, resource -> {
            loadingStateLiveData.postValue(false);
            // Any status other than SUCCESS counts as a failure here, unlike the switch-based
            // methods, which ignore such statuses.
            if (resource.status == Status.SUCCESS) {
                changePasswordSuccessful.postValue(true);
            } else {
                errorMessageLiveEvent.postValue(resource.message);
            }
        });
    }

    public void updateNotificationPreferences(HashMap<String, Object> params) {
        repository.updateNotificationPreferences(params, resource -> loadCustomerPreferences());
    }

    public void loadCustomerPreferences() {
        // A failed load leaves the previous email and SMS values in place and reports no error
        // message.
        repository.getNotificationPreferences(resource -> {
            if (resource.status == Status.SUCCESS) {
                // Both streams are posted from the same response, so email and SMS preferences
                // always come from one server read.
                emailPreference.postValue(resource.data.email);
                smsPreference.postValue(resource.data.sms);
            }
        });
    }

    /*
     * Getters
     * */

    public MutableLiveData<Boolean> getLoadingStateLiveData() {
        // Returns the mutable type, so callers can also set the loading flag themselves.
        return loadingStateLiveData;
    }

    public SingleLiveEvent<String> getErrorMessageLiveEvent() {
        return errorMessageLiveEvent;
    }

    public SingleLiveEvent<Boolean> getLogoutCustomerLiveEvent() {
        return logoutCustomerLiveEvent;
    }

    public LiveData<NetworkResource<Boolean>> getCustomerStatus() {
        return isValidatingCustomerExistence;
    }

    public SingleLiveEvent<Boolean> getResetPasswordEmailSent() {
        return resetPasswordEmailSent;
    }

    public LiveData<NetworkResource<AuthType>> getAuthenticationStatus() {
        return authenticationStatus;
    }

    public LiveData<CustomerEmailPreference> getEmailPreference() {
        return emailPreference;
    }

    public LiveData<CustomerSMSPreference> getSMSPreference() {
        return smsPreference;
    }

    public SingleLiveEvent<Boolean> getChangePasswordSuccessful() {
        return changePasswordSuccessful;
    }
}
