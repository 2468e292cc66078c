/*
 * Runs the settings screen. onCreate inflates the layout, pads it for the system bars, registers
 * the error observer, then wires every row's click listener. The rows open other screens, web
 * pages, email, sharing or the store, restore purchases with a snackbar for each outcome, or clear
 * the passcode. onResume shows or hides the upgrade card from the stored premium flag. When no
 * packages are available, the upgrade card's error goes through SettingsViewModel and comes back
 * to the observer as a snackbar.
 */
package com.belnetia.authenticator.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.activity.viewModels
import com.belnetia.authenticator.R
import com.belnetia.authenticator.databinding.ActivitySettingsBinding
import com.belnetia.authenticator.ui.paywall.PaywallActivity
import com.belnetia.authenticator.ui.setup_passcode.PinActivity
import com.belnetia.authenticator.utils.openEmailApp
import com.belnetia.authenticator.utils.openGooglePlay
import com.belnetia.authenticator.utils.openWebPage
import com.belnetia.authenticator.utils.shareTextViaIntent
import com.belnetia.authenticator.utils.RevenuecatUtils
import com.belnetia.authenticator.utils.SharedPreferencesUtils
import com.belnetia.authenticator.utils.SnackbarType
import com.belnetia.authenticator.utils.SnackbarUtils

class SettingsActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener or onResume reads it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySettingsBinding

    /**
     * Scoped to this activity and kept across configuration changes. Because LiveData re-sends its
     * last value to a new observer, the last error snackbar shows again after a rotation.
     */
    private val viewModel: SettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content now draws behind the status and navigation bars, so the insets listener below
        // must pad it back out.
        enableEdgeToEdge()
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root view by the system bar insets on every insets change. It returns the
        // insets unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        defineObservers()
        setupViews()
    }

    private fun setupViews() {
        binding.linearSetPasscode.setOnClickListener {
            // Navigate to PinActivity
            val intent = Intent(this, PinActivity::class.java)
            startActivity(intent)
        }

        binding.linearDisablePasscode.setOnClickListener {
            // An empty passcode counts as none when the app starts.
            SharedPreferencesUtils.setPasscode(this, "")
            Toast.makeText(this, "Disable Passcode", Toast.LENGTH_SHORT).show()
        }
        binding.linearContactSupport.setOnClickListener {
            openEmailApp(view=binding.root)
        }
        binding.linearPrivacyPolicy.setOnClickListener {
            openWebPage("https://vendor.example/privacy-policy-authenticator/")
        }
        binding.linearRestorePurchases.setOnClickListener {
            // The helper reports its result only through the two callbacks. Each callback anchors
            // its snackbar to the restore row.
            RevenuecatUtils.restorePurchase(
                context = this,
                doWhenSubscriptionFound = {
                    // Subscription was successfully restored
                    SnackbarUtils.showSnackbar(
                        this,
                        binding.linearRestorePurchases,
                        "Your subscription has been successfully restored!",
                        SnackbarType.SUCCESS
                    )
                },
                doWhenSubscriptionNotFound = {
                    // No active subscriptions found
                    SnackbarUtils.showSnackbar(
                        this, binding.linearRestorePurchases,
                        "No active subscriptions found.",
                        SnackbarType.ERROR
                    )
                })
        }

        binding.linearShareWithFriends.setOnClickListener {
            shareTextViaIntent(this)
        }

        binding.linearRateOurApps.setOnClickListener {
            openGooglePlay(this)
        }

        binding.linearBackupAndSync.setOnClickListener {
            // Placeholder: only shows a toast
            Toast.makeText(this, "Backup Sync", Toast.LENGTH_SHORT).show()
        }
        binding.cardViewUpgradeToPremium.setOnClickListener {
            // The package check runs before the paywall opens, so the paywall is never launched
            // without packages. Otherwise the message goes to the view model, and the observer in
            // defineObservers shows it.
            if (RevenuecatUtils.arePackagesAvailable()) {
                startActivity(Intent(this, PaywallActivity::class.java))
            } else {
                viewModel.setError("Subscription packages are not available. Please try again later.")
            }
        }

        binding.linearTermsOfUse.setOnClickListener {
            openWebPage("https://vendor.example/terms-of-use-authenticator/")
        }

        binding.imgBack.setOnClickListener {
            // Goes through the dispatcher, so any registered back callbacks run just as they do
            // for the system back gesture.
            onBackPressedDispatcher.onBackPressed()
        }

        binding.linearHowToSetup2FA.setOnClickListener {
            openWebPage("https://vendor.example/how-to-enable-2fa/")
        }

        binding.linearGetHelp.setOnClickListener {
            openWebPage("https://app.youform.com/forms/pyjkdq9b")
        }

        binding.linearRequestCancelOrRefund.setOnClickListener {
            openWebPage("https://app.youform.com/forms/9kvzizgx")
        }
    }

    /**
     * onResume runs on every return to the foreground, for example after the paywall closes, so a
     * purchase hides the card without restarting the screen. GONE also frees the card's layout
     * space.
     */
    override fun onResume() {
        super.onResume()
        val isPremium = SharedPreferencesUtils.isPremium(this)
        if (isPremium) {
            binding.cardViewUpgradeToPremium.visibility = View.GONE
        } else {
            binding.cardViewUpgradeToPremium.visibility = View.VISIBLE
        }
    }

    private fun defineObservers() {
        // Bound to this activity's lifecycle, so messages are delivered only while it is at least
        // started, and the observer is removed on destroy.
        viewModel.error.observe(this) { errorMessage ->
            SnackbarUtils.showSnackbar(this, binding.main, errorMessage.toString(), SnackbarType.ERROR)
        }
    }
}
