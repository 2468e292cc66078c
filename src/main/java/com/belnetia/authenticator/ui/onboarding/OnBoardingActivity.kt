/*
 * Runs the first-launch onboarding flow. Returning users are sent straight to the passcode or main
 * screen; new users get a swipeable slide pager that ends in a subscription paywall. The view
 * model supplies the slide list, the stored passcode, the passed-onboarding flag and an error
 * stream. The close button and each successful purchase or restore open the main screen and then
 * set that flag. Purchase and restore errors are pushed into the view model and return through the
 * observer as an error snackbar.
 */
package com.belnetia.authenticator.ui.onboarding

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import com.belnetia.authenticator.App
import com.belnetia.authenticator.R
import com.belnetia.authenticator.databinding.ActivityOnBoardingBinding
import com.belnetia.authenticator.model.OnBoardingItemModel
import com.belnetia.authenticator.model.OnBoardingViewModel
import com.belnetia.authenticator.ui.enter_passcode.EnterPasscodeActivity
import com.belnetia.authenticator.ui.main.MainActivity
import com.belnetia.authenticator.utils.RevenuecatUtils
import com.belnetia.authenticator.utils.SnackbarType
import com.belnetia.authenticator.utils.SnackbarUtils
import com.belnetia.authenticator.utils.openWebPage
import com.permissionx.guolindev.PermissionX

class OnBoardingActivity : AppCompatActivity() {
    /**
     * Inflated in onCreate before setupViews runs, since setupViews and defineObservers both read
     * it.
     */
    private lateinit var binding: ActivityOnBoardingBinding
    /**
     * Scoped to this activity, so the slide list it owns is the same list the pager adapter reads
     * and onPageScrolled mutates.
     */
    private val onBoardingViewModel: OnBoardingViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        // Called before routing, so entitlement is granted whichever screen the user lands on.
        RevenuecatUtils.grantProAccessIfEntitled(this)
        if (onBoardingViewModel.userAlreadyPassedOnboarding()) {
            // Only a non-null, non-empty passcode sends the user to the passcode screen; an empty
            // string falls through to the main screen.
            if (onBoardingViewModel.passcode.value != null && onBoardingViewModel.passcode.value!!.isNotEmpty()
            ) {
                navigateToEnterPasscodeActivity()
            } else {
                navigateToMainActivity()
            }
        } else {
            // The content view is set only for users who have not yet passed onboarding.
            setContentView(binding.root)
        }
        // finish() does not return early from onCreate, so these three calls run in every branch.
        setupViews()
        defineObservers()
        requestNotificationPermission()
    }

    /**
     * Like navigateToMainActivity, this calls finish(), so back from the passcode screen leaves the app.
     */
    private fun navigateToEnterPasscodeActivity() {
        val intent = Intent(this, EnterPasscodeActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun setupViews() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // enableEdgeToEdge draws behind the system bars, so the root is padded by their
            // insets. The insets are returned unconsumed so child views still receive them.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.imgCloseScreen.setOnClickListener {
            // Navigates first and marks onboarding as passed afterwards, so the next launch takes
            // the early-routing branch in onCreate.
            navigateToMainActivity(false)
            onBoardingViewModel.setUserPassedOnboarding(true)
        }

        binding.txtPrivacyPolicy.setOnClickListener {
            openWebPage(this, "https://vendor.example/privacy-policy-authenticator/")
        }
        binding.txtTermsOfUse.setOnClickListener {
            openWebPage(this, "https://vendor.example/terms-of-use-authenticator/")
        }
        binding.txtRestore.setOnClickListener {
            RevenuecatUtils.restorePurchase(
                this,
                {
                    navigateToMainActivity(false)
                    onBoardingViewModel.setUserPassedOnboarding(true)
                },
                {
                    // The message reaches the user through the error observer in defineObservers.
                    onBoardingViewModel.setError("Active Subscription Not Found, Please Try Again Later!")
                }
            )
        }

        binding.pager.adapter =
            SlidePagerAdapter(this, onBoardingViewModel.onboardingItems)
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (App.availablePackages.isNotEmpty()) {
                    // Replaces the last slide with a paywall slide on every scroll callback once
                    // packages are loaded. The list size stays the same, so the last-position
                    // checks below still hold. For example, a first package of type MONTHLY priced
                    // "$4.99" gives "...for $4.99/month,cancel anytime."; any other type name
                    // gives "/year".
                    onBoardingViewModel.onboardingItems.removeLast()
                    onBoardingViewModel.onboardingItems.add(
                        OnBoardingItemModel(
                            title = application.resources.getStringArray(R.array.on_boarding_titles)[3],
                            description = "Enable two-factor authentication for all platforms and get priority support for ${App.availablePackages.first().product.price.formatted}/${
                                App.availablePackages.first().packageType.name.lowercase()
                                    .run { if (this == "monthly") "month" else "year" }
                            },cancel anytime.",
                            imageResId = R.drawable.img_paywall
                        )
                    )
                }
                // The button label is picked by the current position from a parallel string array,
                // so that array needs an entry for each slide.
                binding.btnContinue.text =
                    resources.getStringArray(R.array.on_boarding_next_buttons)[position]
                // With four slides, only position 3 shows the bottom links and the close button.
                if (position == onBoardingViewModel.onboardingItems.size - 1) {
                    binding.linearBottomProperties.visibility = View.VISIBLE
                    binding.imgCloseScreen.visibility = View.VISIBLE
                } else {
                    binding.linearBottomProperties.visibility = View.GONE
                    binding.imgCloseScreen.visibility = View.GONE
                }
                binding.btnContinue.apply {
                    // The listener is replaced on every scroll callback and captures that
                    // callback's position. A tap therefore acts on the page last reported as
                    // scrolled.
                    setOnClickListener {
                        if (position == onBoardingViewModel.onboardingItems.size - 1) {
                            if (App.availablePackages.firstOrNull() != null) {
                                // Buys only the first available package. On success it opens the
                                // main screen without the onboarding extra and marks onboarding as
                                // passed; on failure it forwards the error text to the view model.
                                RevenuecatUtils.makePurchase(
                                    this@OnBoardingActivity,
                                    App.availablePackages.first(),
                                    this@OnBoardingActivity,
                                    doOnSuccess = {
                                        navigateToMainActivity(false)
                                        onBoardingViewModel.setUserPassedOnboarding(true)
                                    },
                                    {
                                        onBoardingViewModel.setError(
                                            it
                                        )
                                    }
                                )
                            } else {
                                onBoardingViewModel.setError("Subscription packages are not available. Please try again later.")
                            }
                        } else {
                            // Moves the pager forward one page; the next scroll callback then
                            // rebinds the button for the new position.
                            binding.pager.currentItem = binding.pager.currentItem + 1
                        }
                    }
                }

            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
        binding.dotsIndicator.setViewPager2(binding.pager)
    }

    /**
     * When called with the default, as onCreate does, the intent carries "from_onboarding"; the
     * close, restore and purchase paths pass false. CLEAR_TOP plus finish() removes onboarding
     * from the back stack.
     */
    private fun navigateToMainActivity(withExtra: Boolean = true) {
        val intent = Intent(this, MainActivity::class.java)
        if (withExtra) {
            intent.putExtra("from_onboarding", true)
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

        startActivity(intent)
        finish()
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so nothing is
        // requested on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // If the user has permanently denied the permission, a dialog offers to open Settings.
            // The final result callback is empty, so a denial is not acted on here.
            PermissionX.init(this)
                .permissions(
                    android.Manifest.permission.POST_NOTIFICATIONS
                )
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        listOf(android.Manifest.permission.POST_NOTIFICATIONS),
                        "Notification access is required to send alerts and updates.",
                        "Go to Settings",
                        "Cancel"
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                }
        }
    }

    private fun defineObservers() {
        // Every error value set through setError, from restore, purchase or missing packages, is
        // shown as an error snackbar on binding.main.
        onBoardingViewModel.error.observe(this) { error ->
            SnackbarUtils.showSnackbar(
                this, binding.main, error.toString(), type = SnackbarType.ERROR
            )
        }
    }
}
