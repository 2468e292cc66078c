/*
 * Checks the paywall and the premium state. The paywall opens from MainActivity's premium icon and
 * cloud-backup card, shows prices from the packages, and lets a card pick the package held in
 * PaywallViewModel. Failed purchase and restore show up as snackbars. Premium is switched through
 * Purchases.sharedInstance.setPremiumActive, and the tests check that the flag reaches
 * SharedPreferencesUtils.isPremium. MainActivity, after pause and resume, then hides the upsell
 * and sends add-account to the scanner instead of the paywall.
 */
package com.belnetia.authenticator

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.belnetia.authenticator.TestSupport.app
import com.belnetia.authenticator.TestSupport.click
import com.belnetia.authenticator.TestSupport.nextStarted
import com.belnetia.authenticator.TestSupport.snackbarText
import com.belnetia.authenticator.ui.barcode_scanner.BarcodeScannerActivity
import com.belnetia.authenticator.ui.main.MainActivity
import com.belnetia.authenticator.ui.paywall.PaywallActivity
import com.belnetia.authenticator.ui.paywall.PaywallViewModel
import com.belnetia.authenticator.ui.settings.SettingsActivity
import com.belnetia.authenticator.utils.SharedPreferencesUtils
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The paywall, and the premium state from the billing stand-in's customer info. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @After
    fun tearDown() = TestSupport.reset()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Clicks the view, idles, then returns the class name of the next started activity; it fails
     * with a null-pointer error if nothing was started.
     */
    private fun Activity.opens(id: Int) = click(findViewById(id)).let { nextStarted(this)!!.component!!.className }

    private fun paywall() = Robolectric.buildActivity(PaywallActivity::class.java).setup().get()

    @Test
    fun paywallShowsPricesSelectsCardsAndRefusesPurchase() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(PaywallActivity::class.java.name, main.opens(R.id.imgPremium))
        assertEquals(PaywallActivity::class.java.name, main.opens(R.id.cardViewCloudBackup))

        val paywall = paywall()
        // The per-month figure is the yearly price over twelve: 29.99 / 12 = 2.499…, shown as 2.5,
        // as CurrencyUtils does in RulesTest.
        assertEquals("$29.99/year", paywall.text(R.id.txtAnnualPackagePricePerYear))
        assertEquals("$2.5/month", paywall.text(R.id.txtAnnualPackagePerMonthPrice))
        assertEquals("$4.99/month", paywall.text(R.id.txtMonthlyPackagePricePerMonth))
        // ViewModelProvider on the same activity returns the instance the screen uses, so its
        // LiveData reflects the card clicks.
        val selected = ViewModelProvider(paywall)[PaywallViewModel::class.java].selectedPackageToPurchase
        // Annual is the selection before any card is clicked.
        assertEquals(PackageType.ANNUAL, selected.value!!.packageType)
        click(paywall.findViewById(R.id.cardViewMonthlyPackage))
        assertEquals(PackageType.MONTHLY, selected.value!!.packageType)

        click(paywall.findViewById(R.id.btnContinue))
        assertEquals("Purchase Failed, Please Try Again Later", snackbarText(paywall))
        // A failed purchase leaves the paywall open so the user can try again or restore.
        assertFalse(paywall.isFinishing)
        click(paywall.findViewById(R.id.txtRestore))
        assertEquals("Active Subscription Not Found, Please Try Again Later!", snackbarText(paywall))
        assertFalse(SharedPreferencesUtils.isPremium(app))
    }

    @Test
    fun linksOpenTheBrowserAndCloseReturnsCancelled() {
        val paywall = paywall()
        TestSupport.assertLegalLinksOpen(paywall)

        click(paywall.findViewById(R.id.imgCloseScreen))
        // Closing finishes with RESULT_CANCELED, so a caller waiting for a result sees that
        // nothing was bought.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(paywall).resultCode)
        assertTrue(paywall.isFinishing)
    }

    @Test
    fun premiumHidesUpsellsAndAddSkipsThePaywall() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Purchases.sharedInstance.setPremiumActive(true)
        assertTrue(SharedPreferencesUtils.isPremium(app))
        // The pause and resume cycle brings the new premium state into the already-created screen
        // before its views are checked.
        val main = controller.pause().resume().get()
        // INVISIBLE keeps the icon's layout space, unlike the settings card below, which goes
        // GONE.
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.imgPremium).visibility)
        // Granting the camera permission lets add-account go straight to the scanner; nextStarted
        // also skips any permission request intents.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        assertEquals(BarcodeScannerActivity::class.java.name, main.opens(R.id.fabAddAccount))

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(View.GONE, settings.findViewById<View>(R.id.cardViewUpgradeToPremium).visibility)
    }

    @Test
    fun unpaidShowsUpsellsAndAddGoesThroughThePaywall() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertFalse(SharedPreferencesUtils.isPremium(app))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.imgPremium).visibility)
        // Without premium, add-account leads to the paywall instead of the scanner.
        assertEquals(PaywallActivity::class.java.name, main.opens(R.id.fabAddAccount))

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.cardViewUpgradeToPremium).visibility)
    }
}
