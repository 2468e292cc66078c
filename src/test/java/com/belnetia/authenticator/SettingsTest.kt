/*
 * Clicks each settings row and checks what it starts: browser views for the legal, help and form
 * pages, an email draft, a share chooser, the store page and the paywall. started clicks a row and
 * takes the next started intent. The second test covers the billing errors, including the case
 * where App holds no packages.
 */
package com.belnetia.authenticator

import android.app.Activity
import android.content.Intent
import com.belnetia.authenticator.TestSupport.click
import com.belnetia.authenticator.TestSupport.nextStarted
import com.belnetia.authenticator.TestSupport.snackbarText
import com.belnetia.authenticator.ui.paywall.PaywallActivity
import com.belnetia.authenticator.ui.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Each settings item. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After
    fun tearDown() = TestSupport.reset()

    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /**
     * Fails with a null-pointer error if the click started nothing, which points to a row that
     * does not launch anything.
     */
    private fun Activity.started(id: Int): Intent = click(findViewById(id)).let { nextStarted(this)!! }

    @Test
    fun itemsOpenTheirPagesAndApps() {
        val settings = settings()
        mapOf(
            R.id.linearPrivacyPolicy to "https://vendor.example/privacy-policy-authenticator/",
            R.id.linearTermsOfUse to "https://vendor.example/terms-of-use-authenticator/",
            R.id.linearHowToSetup2FA to "https://vendor.example/how-to-enable-2fa/",
            R.id.linearGetHelp to "https://app.youform.com/forms/pyjkdq9b",
            R.id.linearRequestCancelOrRefund to "https://app.youform.com/forms/9kvzizgx"
        ).forEach { (id, url) ->
            val intent = settings.started(id)
            // Each link row opens its page with ACTION_VIEW, compared as the full data string.
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
        val email = settings.started(R.id.linearContactSupport)
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // Only the mailto scheme is checked here, not the address.
        assertEquals("mailto", email.data!!.scheme)

        val share = settings.started(R.id.linearShareWithFriends)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        @Suppress("DEPRECATION")
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The shared text carries a store link with this package's id.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=com.belnetia.authenticator"))

        val store = settings.started(R.id.linearRateOurApps)
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The market scheme opens the store app instead of a browser page.
        assertEquals("market://details?id=com.belnetia.authenticator", store.dataString)

        assertEquals(PaywallActivity::class.java.name, settings.started(R.id.cardViewUpgradeToPremium).component!!.className)

        click(settings.findViewById(R.id.linearBackupAndSync))
        // Backup and sync only shows a toast here, starting nothing.
        assertEquals("Backup Sync", ShadowToast.getTextOfLatestToast())
        click(settings.findViewById(R.id.imgBack))
        assertTrue(settings.isFinishing)
    }

    @Test
    fun restoreAndUpgradeWithoutPackagesReportErrors() {
        val settings = settings()
        click(settings.findViewById(R.id.linearRestorePurchases))
        // Restore with no active subscription reports it in the snackbar instead of changing the
        // premium state.
        assertEquals("No active subscriptions found.", snackbarText(settings))

        // Clearing both of App's packages makes upgrade report that none are available, where with
        // packages it opened the paywall above.
        App.monthlyPackage = null
        App.annualPackage = null
        click(settings.findViewById(R.id.cardViewUpgradeToPremium))
        assertEquals("Subscription packages are not available. Please try again later.", snackbarText(settings))
    }
}
