/*
 * Hosts a form for entering a cardholder name and card details and passing them to a view model
 * that saves a payment method. onCreate wires the input widgets, builds the view model from the
 * PaymentMethod extra that newIntent stores, and makes the save button validate before saving. The
 * view model drives the screen through four live values: error dialogs, toolbar title, button
 * loading state and the payment-method list. Any emission of that list ends the activity.
 */
package com.evvania.android.ui.account.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.evvania.android.R
import com.evvania.android.data.checkout.PaymentMethod
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.checkout.payment.widget.CardErrorListener
import com.evvania.android.ui.checkout.payment.widget.configure
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.base.addClearErrorTextWatcher
import kotlinx.android.synthetic.main.activity_payment_info.*
import javax.inject.Inject

/**
 * Injection must finish before setupViewModel runs, because the view model factory needs
 * repositoryFactory.
 */
class PaymentInfoActivity : SecondaryActivity() {

    private lateinit var viewModel: AccountPaymentViewModel
    @Inject lateinit var repositoryFactory: RepositoryFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_info)
        (application as EvvaNia).appComponent.inject(this)

        // Clears the name field's error once the user edits it after a failed validation.
        nameTextField.addClearErrorTextWatcher()
        cardInputWidget.configure(object : CardErrorListener {
            override fun onTextChanged(error: String?) {
                // A null or empty error hides the card error label, and any other text shows it.
                cardErrorTextView.visibility = if (error.isNullOrEmpty()) View.GONE else View.VISIBLE
                cardErrorTextView.text = error
            }
        })

        setupViewModel()

        saveButton.setOnClickListener {
            // Nothing is sent while validation fails, so the view model only receives card
            // parameters after the name and card checks pass.
            if (paymentInfoIsValid()) {
                // The card widget's parameters carry no name of their own, so the name field's
                // text is copied onto them before saving.
                val cardParams = cardInputWidget.cardParams?.also {
                    it.name = nameTextField.editText?.text.toString()
                }
                viewModel.savePaymentInfo(cardParams)
            }
        }
    }

    /**
     * Checks the name first and stops there if it is empty, so a blank name with bad card data
     * shows only the name error. A filled name with a null cardParams returns false and sets no
     * error in this method.
     */
    private fun paymentInfoIsValid(): Boolean {
        val inputName = nameTextField.editText?.text.toString()
        if (inputName.isEmpty()) {
            nameTextField.error = getString(R.string.generic_empty_field_error)
            return false
        }

        val cardParams = cardInputWidget.cardParams
        return cardParams != null
    }

    private fun setupViewModel() {
        // A missing extra gives a null paymentMethod, which is passed to the factory unchanged.
        val paymentMethod = intent.extras?.getParcelable<PaymentMethod>(KEY_PAYMENT_METHOD)
        viewModel = ViewModelProviders.of(this,
                AccountPaymentViewModel.AccountPaymentViewModelFactory(repositoryFactory, paymentMethod))
                .get(AccountPaymentViewModel::class.java)
        // Observers are attached to this activity's lifecycle, so they only deliver while it is
        // started.
        observeErrorMessage()
        observeScreenTitle()
        observeLoading()
        observePaymentMethods()
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(this,
                Observer<String> { errorMessage -> showDialog(getString(R.string.error), errorMessage) })
    }

    private fun observeScreenTitle() {
        viewModel.screenTitle.observe(this,
                Observer<String> { title -> setupToolbar(findViewById<Toolbar>(R.id.toolbar), title) })
    }

    private fun observeLoading() {
        viewModel.loading.observe(this,
                Observer<Boolean> { isLoading -> saveButton.setLoading(isLoading) })
    }

    private fun observePaymentMethods() {
        viewModel.paymentMethods.observe(this,
                Observer<List<PaymentMethod>> { finish() })
    }

    override fun onStop() {
        super.onStop()
        // The result is set to RESULT_OK every time the activity stops, whether or not a save took
        // place.
        setResult(Activity.RESULT_OK)
    }

    companion object {
        private const val KEY_PAYMENT_METHOD = "paymentMethod"

        @JvmStatic
        fun newIntent(context: Context?, paymentMethod: PaymentMethod?): Intent {
            val intent = Intent(context, PaymentInfoActivity::class.java)
            intent.putExtra(KEY_PAYMENT_METHOD, paymentMethod)
            return intent
        }
    }
}
