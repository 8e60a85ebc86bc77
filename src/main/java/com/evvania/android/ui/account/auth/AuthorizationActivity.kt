/*
 * Runs the sign-in flow on one screen that holds four form widgets: verify email, login, register
 * and forgot password. onCreate builds the view, then the Facebook and Google managers, then the
 * view model, because the view model factory takes both managers and the decoded next screen. Each
 * widget's listener forwards taps to AuthViewModel. The activity observes the view model to switch
 * the visible form, set loading on every form, show snackbars, and either route to a pending
 * screen or restart at LandingActivity. Facebook results come back through onActivityResult and go
 * to FacebookAuthManager.
 */
package com.evvania.android.ui.account.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.LandingActivity
import com.evvania.android.R
import com.evvania.android.databinding.ActivityAuthorizationBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.account.auth.widget.AuthForgotPasswordFormWidget
import com.evvania.android.ui.account.auth.widget.AuthLoginFormWidget
import com.evvania.android.ui.account.auth.widget.AuthRegisterFormWidget
import com.evvania.android.ui.account.auth.widget.AuthVerifyEmailFormWidget
import com.evvania.android.ui.base.BaseActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import javax.inject.Inject

class AuthorizationActivity : BaseActivity() {
    companion object {
        /**
         * Stores the screen as JSON under "next_screen". A null screen adds no extra, so
         * setupViewModel then passes null as the next screen.
         */
        fun newIntent(context: Context, screen: Screen<*>?): Intent {
            val intent = Intent(context, AuthorizationActivity::class.java)
            screen?.let { intent.putExtra("next_screen", Gson().toJson(screen)) }
            return intent
        }
    }

    private lateinit var viewModel: AuthViewModel
    private lateinit var binding: ActivityAuthorizationBinding
    /**
     * Both managers are set in setupAuthManagers. Reading either before that throws, because they
     * are lateinit.
     */
    private lateinit var facebookAuthManager: FacebookAuthManager
    private lateinit var googleAuthManager: GoogleCredentialManager

    /**
     * Set by appComponent.inject in onCreate. That call must come before setupViewModel, which
     * hands this to the factory.
     */
    @Inject
    lateinit var repositoryFactory: RepositoryFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slides this screen up from the bottom while the screen beneath stays still. finish plays
        // the reverse.
        overridePendingTransition(R.anim.screen_slide_in_from_bottom, R.anim.stay)

        (application as EvvaNia).appComponent.inject(this)

        binding = ActivityAuthorizationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupAppBarWidget()
        // Must run before setupViewModel, because the factory reads both lateinit managers.
        setupAuthManagers()
        setupViewModel()
        setupAuthVerifyEmailForm()
        setupAuthLoginForm()
        setupAuthRegisterForm()
        setupAuthForgotPasswordForm()
    }

    private fun setupAppBarWidget() {
        setSupportActionBar(binding.appBarWidget.toolbar())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
    }

    private fun setupAuthManagers() {
        facebookAuthManager = FacebookAuthManager(this)
        googleAuthManager = GoogleCredentialManager(this)
    }

    private fun setupViewModel() {
        // Gson rebuilds the raw Screen class, so the screen's type argument is not restored. With
        // no extra, nextScreen stays null.
        val nextScreen = if (intent.hasExtra("next_screen")) {
            Gson().fromJson(intent.getStringExtra("next_screen"), Screen::class.java)
        } else {
            null
        }

        val factory = AuthViewModelFactory(repositoryFactory, CustomerManager.getInstance(), facebookAuthManager, googleAuthManager, nextScreen)
        // ViewModelProvider returns the existing view model after a configuration change, so the
        // factory and this nextScreen are only used when the view model is first created.
        viewModel = ViewModelProvider(this, factory).get(AuthViewModel::class.java)
        viewModel.verifyIfOneTapSignInCanBeDisplayed()
        observeVisibleFormType()
        observeLoading()
        observeAuthSuccessful()
        observeErrorMessage()
        observeInfoMessage()
        observeNextScreen()
    }

    private fun observeVisibleFormType() {
        // Every form is hidden first, so at most one is visible after each emission. A null or
        // unlisted type leaves all four hidden.
        viewModel.visibleFormType.observe(this, { type ->
            hideForms()

            when (type) {
                is FormType.VerifyEmail -> binding.authVerifyEmailFormWidget.visibility = View.VISIBLE
                is FormType.Login -> {
                    // Carries the email from the previous form. For example, an address entered on
                    // the verify form shows up already filled in here.
                    binding.authLoginFormWidget.prefillEmail(type.email)
                    binding.authLoginFormWidget.visibility = View.VISIBLE
                }
                is FormType.Register -> {
                    binding.authRegisterFormWidget.prefillEmail(type.email)
                    binding.authRegisterFormWidget.visibility = View.VISIBLE
                }
                is FormType.ForgotPassword -> {
                    binding.authForgotPasswordFormWidget.prefillEmail(type.email)
                    binding.authForgotPasswordFormWidget.visibility = View.VISIBLE
                }
                else -> {}
            }
        })
    }

    private fun observeLoading() {
        // The !! throws if the value is null. The flag goes to all four forms, hidden ones
        // included, so a form shown mid-request already shows the loading state.
        viewModel.loading.observe(this, { loading ->
            binding.authVerifyEmailFormWidget.displayLoading(loading!!)
            binding.authLoginFormWidget.displayLoading(loading)
            binding.authRegisterFormWidget.displayLoading(loading)
            binding.authForgotPasswordFormWidget.displayLoading(loading)
        })
    }

    private fun observeErrorMessage() {
        // setDuration(4000) overrides LENGTH_LONG, so the snackbar stays for 4000 ms. Error text
        // can wrap to three lines before it is cut off.
        viewModel.errorMessage.observe(this, { message ->
            Snackbar.make(binding.contentLayout, message, Snackbar.LENGTH_LONG)
                    .setBackgroundTint(ColorUtils.themeColor(this, R.attr.colorError)).setDuration(4000).setTextMaxLines(3).show()
        })
    }

    private fun observeInfoMessage() {
        // Same snackbar as for errors, but with the info colour and the default line limit.
        viewModel.infoMessage.observe(this, { message ->
            Snackbar.make(binding.contentLayout, message, Snackbar.LENGTH_LONG)
                    .setBackgroundTint(ColorUtils.themeColor(this, R.attr.colorInfo)).setDuration(4000).show()
        })
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this, { nextScreen ->
            val validator = AccessValidator(CustomerManager.getInstance().customer)
            ScreenRouter(validator).navigateToScreen(this, nextScreen!!)
        })
    }

    private fun observeAuthSuccessful() {
        viewModel.authSuccessful.observe(this, {
            // finishAffinity finishes this activity and the ones below it in the task that share
            // its affinity, so the landing screen is left without the old stack beneath it.
            startActivity(Intent(this, LandingActivity::class.java))
            finishAffinity()
        })
    }

    private fun setupAuthVerifyEmailForm() {
        // The verify, login and register forms forward the Google, Facebook, terms and privacy
        // taps the same way, so a change to one of those flows in the view model affects all three
        // forms.
        binding.authVerifyEmailFormWidget.setListener(object : AuthVerifyEmailFormWidget.AuthVerifyEmailFormListener {
            override fun onVerifyEmailButtonTapped(email: String) {
                viewModel.verifyEmailAddress(email)
            }

            override fun onGoogleButtonTapped() {
                viewModel.onGoogleButtonTapped()
            }

            override fun onFacebookButtonTapped() {
                viewModel.onFacebookButtonTapped()
            }

            override fun onTermsAndConditionsLinkTapped() {
                viewModel.onTermsAndConditionsLinkTapped()
            }

            override fun onPrivacyPolicyLinkTapped() {
                viewModel.onPrivacyPolicyLinkTapped()
            }
        })
    }

    private fun setupAuthLoginForm() {
        // Assigned as a property, while the verify and register forms use setListener.
        binding.authLoginFormWidget.listener = object : AuthLoginFormWidget.AuthLoginFormListener {
            override fun onLoginButtonTapped(email: String, password: String) {
                viewModel.login(email, password)
            }

            override fun onGoogleButtonTapped() {
                viewModel.onGoogleButtonTapped()
            }

            override fun onFacebookButtonTapped() {
                viewModel.onFacebookButtonTapped()
            }

            override fun onTermsAndConditionsLinkTapped() {
                viewModel.onTermsAndConditionsLinkTapped()
            }

            override fun onPrivacyPolicyLinkTapped() {
                viewModel.onPrivacyPolicyLinkTapped()
            }

            // Passes the typed email so the forgot-password form can be filled in with it.
            override fun onForgotPasswordLinkTapped(email: String) {
                viewModel.onForgotPasswordLinkTapped(email)
            }

            override fun onRegisterFormLinkTapped(email: String) {
                viewModel.onRegisterFormLinkTapped(email)
            }
        }
    }

    private fun setupAuthRegisterForm() {
        binding.authRegisterFormWidget.setListener(object : AuthRegisterFormWidget.AuthRegisterFormListener {
            override fun onRegisterButtonTapped(email: String, password: String) {
                viewModel.register(email, password)
            }

            override fun onGoogleButtonTapped() {
                viewModel.onGoogleButtonTapped()
            }

            override fun onFacebookButtonTapped() {
                viewModel.onFacebookButtonTapped()
            }

            override fun onTermsAndConditionsLinkTapped() {
                viewModel.onTermsAndConditionsLinkTapped()
            }

            override fun onPrivacyPolicyLinkTapped() {
                viewModel.onPrivacyPolicyLinkTapped()
            }

            override fun onLoginFormLinkTapped(email: String) {
                viewModel.onLoginFormLinkTapped(email)
            }
        })
    }

    private fun setupAuthForgotPasswordForm() {
        // This form offers only a submit and a link to register, with no social or legal
        // callbacks.
        binding.authForgotPasswordFormWidget.listener = object : AuthForgotPasswordFormWidget.AuthForgotPasswordFormListener {
            override fun onSubmitButtonTapped(email: String) {
                viewModel.resetPassword(email)
            }

            override fun onRegisterFormLinkTapped(email: String) {
                viewModel.onRegisterFormLinkTapped(email)
            }
        }
    }

    /**
     * Called before each form switch so that a previous form never stays visible alongside the new
     * one.
     */
    private fun hideForms() {
        binding.authVerifyEmailFormWidget.visibility = View.GONE
        binding.authLoginFormWidget.visibility = View.GONE
        binding.authRegisterFormWidget.visibility = View.GONE
        binding.authForgotPasswordFormWidget.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Facebook manager receives activity results here. Google sign-in gets none
        // through this method.
        facebookAuthManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun finish() {
        super.finish()
        // Plays on every finish call, including the close button, so the screen slides back down
        // instead of using the default exit animation.
        overridePendingTransition(R.anim.stay, R.anim.screen_slide_out_to_bottom)
    }
}
