/*
 * Shows the subscription paywall with annual and monthly prices read from App's packages, lets the
 * user pick one card, and buys or restores through RevenuecatUtils. The card click listeners write
 * the chosen package into PaywallViewModel, and the continue button later reads it back from
 * there. Failures are sent to the view model's error LiveData, which defineObservers turns into an
 * error snackbar. The caller learns the outcome from setResult: RESULT_OK after a purchase,
 * RESULT_CANCELED on close or restore.
 */
package com.belnetia.authenticator.ui.paywall

import android.content.Intent
import android.icu.util.Currency
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.belnetia.authenticator.App
import com.belnetia.authenticator.R
import com.belnetia.authenticator.databinding.ActivityPaywallBinding
import com.belnetia.authenticator.utils.CurrencyUtils
import com.belnetia.authenticator.utils.RevenuecatUtils
import com.belnetia.authenticator.utils.SnackbarType
import com.belnetia.authenticator.utils.SnackbarUtils
import com.belnetia.authenticator.utils.openWebPage
import timber.log.Timber

class PaywallActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPaywallBinding
    private val viewModel: PaywallViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPaywallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing puts content behind the system bars, so the root is padded by their
        // insets; returning the insets unconsumed still lets child views see them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        defineObservers()
        setupViews()
    }

    private fun setupViews() {
        App.annualPackage?.let {
            binding.txtAnnualPackagePricePerYear.text =
                "${it.product.price.formatted}/year"
            val currencyCode = it.product.price.currencyCode
            // amountMicros is the annual price in millionths of the currency unit, so 29.99
            // arrives as 29,990,000.
            val annualPriceAmountMicro = it.product.price.amountMicros
            // The symbol comes from the ICU Currency for the product's currency code, and this
            // template always puts it before the monthly figure.
            val currencySymbol = Currency.getInstance(currencyCode).symbol
            val pricePerMonth = CurrencyUtils.convertAnnualPriceToPricePerMonth(annualPriceAmountMicro)
            binding.txtAnnualPackagePerMonthPrice.text = "${currencySymbol}${pricePerMonth}/month"
        }

        App.monthlyPackage?.let {
            binding.txtMonthlyPackagePerMonthPrice.text =
                "${it.product.price.formatted}/month"
            // Both monthly text views get the same formatted price.
            binding.txtMonthlyPackagePricePerMonth.text =
                "${it.product.price.formatted}/month"
        }

        // Highlight the tapped package card and select it for purchase
        binding.cardViewMonthlyPackage.setOnClickListener {
            binding.cardViewMonthlyPackage.setCardBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_lavender_mist
                )
            )
            binding.cardViewMonthlyPackage.strokeColor = ContextCompat.getColor(this, R.color.color_crystal_blue)
            binding.cardViewAnnualPackage.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.cardViewAnnualPackage.strokeColor = ContextCompat.getColor(this, R.color.color_green_white)
            // The selection changes only when the monthly package exists; if it is null, the
            // highlight still moves but the earlier selection stays.
            App.monthlyPackage?.let {
                viewModel.setSelectedPackageToPurchase(it)
            }
        }
        binding.cardViewAnnualPackage.setOnClickListener {
            binding.cardViewAnnualPackage.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_lavender_mist))
            binding.cardViewAnnualPackage.strokeColor = ContextCompat.getColor(this, R.color.color_crystal_blue)
            binding.cardViewMonthlyPackage.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.cardViewMonthlyPackage.strokeColor = ContextCompat.getColor(this, R.color.color_green_white)
            App.annualPackage?.let {
                viewModel.setSelectedPackageToPurchase(it)
            }
        }
        // Simulates a tap so the annual card starts highlighted and, when App.annualPackage is
        // set, preselected.
        binding.cardViewAnnualPackage.performClick()

        binding.imgCloseScreen.setOnClickListener {
            // The result is set before going back, so the caller receives RESULT_CANCELED.
            setResult(RESULT_CANCELED, Intent())
            onBackPressedDispatcher.onBackPressed()
        }

        binding.btnContinue.setOnClickListener {
            Timber.d("${viewModel.selectedPackageToPurchase.value}", null)
            // With no package selected, tapping continue does nothing.
            viewModel.selectedPackageToPurchase.value?.let {
                // The success callback returns RESULT_OK and closes the screen, and the failure
                // callback passes the error to the view model, which the observer shows.
                RevenuecatUtils.makePurchase(
                    this,
                    it,
                    this,
                    {
                        setResult(RESULT_OK, Intent())
                        onBackPressedDispatcher.onBackPressed()
                    },
                    { error ->
                        viewModel.setError(error)
                    }
                )
            }
        }

        binding.txtRestore.setOnClickListener {
            // A successful restore closes the screen with RESULT_CANCELED, not RESULT_OK, and a
            // failure shows a fixed message whatever the cause.
            RevenuecatUtils.restorePurchase(
                this,
                {
                    onBackPressedDispatcher.onBackPressed()
                    setResult(RESULT_CANCELED, Intent())
                },
                {
                    viewModel.setError("Active Subscription Not Found, Please Try Again Later!")
                }
            )
        }

        binding.txtPrivacyPolicy.setOnClickListener {
            // Both legal links open an external web page through openWebPage.
            openWebPage(this, "https://vendor.example/privacy-policy-authenticator/")
        }
        binding.txtTermsOfUse.setOnClickListener {
            openWebPage(this, "https://vendor.example/terms-of-use-authenticator/")
        }
    }

    private fun defineObservers() {
        // Each value posted to the error LiveData becomes an error snackbar, with
        // binding.txtRestore passed as its view.
        viewModel.error.observe(this) {
            SnackbarUtils.showSnackbar(this, binding.txtRestore, it!!, SnackbarType.ERROR)
        }
    }
}
