/*
 * Covers the passcode across screens. laterStart marks onboarding as passed and builds
 * OnBoardingActivity, which then redirects to EnterPasscodeActivity or to MainActivity depending
 * on whether a code is stored. Digits are pressed by mapping each character to its card in keys,
 * and every click idles the main looper so LiveData-driven views update before assertions. The
 * setup and mismatch tests reach PinActivity through the intent SettingsActivity starts, and the
 * stored code is read back through SharedPreferencesUtils.
 */
package com.belnetia.authenticator

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belnetia.authenticator.TestSupport.app
import com.belnetia.authenticator.TestSupport.click
import com.belnetia.authenticator.TestSupport.nextStarted
import com.belnetia.authenticator.TestSupport.snackbarText
import com.belnetia.authenticator.ui.enter_passcode.EnterPasscodeActivity
import com.belnetia.authenticator.ui.main.MainActivity
import com.belnetia.authenticator.ui.onboarding.OnBoardingActivity
import com.belnetia.authenticator.ui.paywall.PaywallActivity
import com.belnetia.authenticator.ui.settings.SettingsActivity
import com.belnetia.authenticator.ui.setup_passcode.PinActivity
import com.belnetia.authenticator.utils.SharedPreferencesUtils
import com.google.android.material.card.MaterialCardView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Later starts, unlocking, setting and disabling the passcode. */
@RunWith(RobolectricTestRunner::class)
class PasscodeTest {
    /**
     * Ordered by digit value, so keys[3] is the card for the key 3.
     */
    private val keys = listOf(R.id.cardViewKey0, R.id.cardViewKey1, R.id.cardViewKey2, R.id.cardViewKey3,
        R.id.cardViewKey4, R.id.cardViewKey5, R.id.cardViewKey6, R.id.cardViewKey7, R.id.cardViewKey8, R.id.cardViewKey9)

    @After
    fun tearDown() = TestSupport.reset()

    /**
     * it - '0' turns a digit character into its index, e.g. '7' - '0' = 7; a non-digit character
     * would fall outside the list.
     */
    private fun Activity.press(code: String) = code.forEach { click(findViewById(keys[it - '0'])) }

    /**
     * Reads the dot's default color, which the entry screen switches from grey to blue as digits
     * are typed.
     */
    private fun Activity.dotColor(id: Int) = findViewById<MaterialCardView>(id).cardBackgroundColor.defaultColor

    private fun laterStart(): Activity {
        // Setting the flag before building makes OnBoardingActivity redirect at once instead of
        // showing its pages.
        SharedPreferencesUtils.setUserPassedOnboarding(app, true)
        return Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
    }

    @Test
    fun laterStartWithPasscodeAsksForIt() {
        SharedPreferencesUtils.setPasscode(app, "1234")
        val onboarding = laterStart()
        assertEquals(EnterPasscodeActivity::class.java.name, nextStarted(onboarding)!!.component!!.className)
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun laterStartWithoutPasscodeOpensMainThenPaywall() {
        val intent = nextStarted(laterStart())!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Only this path carries from_onboarding, which leads MainActivity to schedule the
        // paywall.
        assertTrue(intent.getBooleanExtra("from_onboarding", false))

        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Idling 1000 ms starts nothing yet; another 500 ms, 1500 ms in all, brings the paywall,
        // so its delay lies between 1000 and 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertNull(nextStarted(main))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(PaywallActivity::class.java.name, nextStarted(main)!!.component!!.className)
    }

    @Test
    fun storedCodeUnlocksMain() {
        SharedPreferencesUtils.setPasscode(app, "2580")
        val activity = Robolectric.buildActivity(EnterPasscodeActivity::class.java).setup().get()
        // After two of the four digits, the first two dots are blue and the last two still grey.
        activity.press("25")
        val blue = ContextCompat.getColor(app, R.color.color_clear_blue)
        val grey = ContextCompat.getColor(app, R.color.color_light_grey)
        assertEquals(listOf(blue, blue, grey, grey), listOf(R.id.cardViewPasscode1, R.id.cardViewPasscode2,
            R.id.cardViewPasscode3, R.id.cardViewPasscode4).map { activity.dotColor(it) })

        // The fourth digit completes 2580, which matches the stored code and unlocks.
        activity.press("80")
        val intent = nextStarted(activity)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("from_passcode", false))
        assertTrue(activity.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Arriving with from_passcode, MainActivity starts the paywall without the timed idling
        // needed on the from_onboarding path.
        assertEquals(PaywallActivity::class.java.name, nextStarted(main)!!.component!!.className)
    }

    @Test
    fun wrongCodeShowsError() {
        SharedPreferencesUtils.setPasscode(app, "2580")
        val activity = Robolectric.buildActivity(EnterPasscodeActivity::class.java).setup().get()
        // Four wrong digits trigger the check; the error shows and nothing is started.
        activity.press("1111")
        assertEquals("Passcode is Incorrect, please try again.", snackbarText(activity))
        assertNull(nextStarted(activity))
    }

    private fun Activity.title() = findViewById<TextView>(R.id.txtSetPasscode).text.toString()

    private fun openPinFromSettings(): Activity {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        click(settings.findViewById(R.id.linearSetPasscode))
        // Builds PinActivity from the very intent Settings started, so anything Settings put on it
        // reaches the screen.
        return Robolectric.buildActivity(PinActivity::class.java, nextStarted(settings)).setup().get()
    }

    @Test
    fun setPasscodeStoresAMatch() {
        val pin = openPinFromSettings()
        assertEquals("Setup Passcode", pin.title())
        // The first four digits switch the title to the confirm step; nothing is stored until the
        // confirmation matches.
        pin.press("1357")
        assertEquals("Confirm Passcode", pin.title())
        assertNull(SharedPreferencesUtils.getPasscode(app))
        pin.press("1357")
        assertEquals("1357", SharedPreferencesUtils.getPasscode(app))
        assertTrue(pin.isFinishing)
    }

    @Test
    fun mismatchStartsOver() {
        val pin = openPinFromSettings()
        // Eight digits in one go: 1357 as the code, then 2468 as its confirmation, so the mismatch
        // shows an error and returns to the setup step.
        pin.press("13572468")
        assertEquals("The passcodes do not match. Please try again.", snackbarText(pin))
        assertEquals("Setup Passcode", pin.title())
        assertNull(SharedPreferencesUtils.getPasscode(app))
        // Entering 2468 twice stores it, so the earlier mismatch left no stale first entry behind.
        pin.press("24682468")
        assertEquals("2468", SharedPreferencesUtils.getPasscode(app))
    }

    @Test
    fun disablePasscodeStopsGuardingTheApp() {
        SharedPreferencesUtils.setPasscode(app, "1234")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Disabling shows a toast; afterwards a later start opens MainActivity directly, as it
        // does when no code was ever set.
        click(settings.findViewById(R.id.linearDisablePasscode))
        assertEquals("Disable Passcode", ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java.name, nextStarted(laterStart())!!.component!!.className)
    }
}
