/*
 * Tests the logic under the screens without launching activities: TOTPGenerator's code generation
 * and otpauth parsing, the two passcode view models fed one key at a time through keyClicked, and
 * CurrencyUtils' monthly price. The view models are built directly, and EnterPasscodeViewModel
 * takes the App so it can read the code stored through SharedPreferencesUtils.
 */
package com.belnetia.authenticator

import com.belnetia.authenticator.TestSupport.app
import com.belnetia.authenticator.data.local.entity.AuthToken
import com.belnetia.authenticator.ui.enter_passcode.EnterPasscodeViewModel
import com.belnetia.authenticator.ui.setup_passcode.PinSetupViewModel
import com.belnetia.authenticator.utils.CurrencyUtils
import com.belnetia.authenticator.utils.SharedPreferencesUtils
import com.belnetia.authenticator.utils.TOTPGenerator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the screens rest on: TOTP codes, otpauth URLs, passcode entry and prices. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @After
    fun tearDown() = TestSupport.reset()

    @Test
    fun generateTotpMatchesRfc6238Vectors() {
        // RFC 6238's SHA-1 secret "12345678901234567890", its 8-digit codes cut to 6.
        val secret = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ"
        // The secret goes both into the token and as its own argument to generateTOTP; times are
        // given in seconds.
        val token = AuthToken(1, "rfc", "RFC", secret, "rfc")
        // Each pair maps a time in seconds to its six-digit code with leading zeros kept, e.g.
        // 1234567890 gives 005924.
        mapOf(59L to "287082", 1111111109L to "081804", 1111111111L to "050471",
            1234567890L to "005924", 2000000000L to "279037", 20000000000L to "353130"
        ).forEach { (time, code) ->
            assertEquals("at $time", code, TOTPGenerator.generateTOTP(app, token, secret, time))
        }
        // Time and period share a unit: the window changes at 30 s, not before.
        assertEquals(TOTPGenerator.generateTOTP(app, token, secret, 30),
            TOTPGenerator.generateTOTP(app, token, secret, 59))
    }

    @Test
    fun parseOtpAuthUrlReadsNameSecretAndIssuer() {
        // The part of the label after the colon becomes the username, and the percent-encoded
        // issuer comes out decoded as Example Co.
        val parsed = TOTPGenerator.parseOtpAuthUrl(
            "otpauth://totp/Example%20Co:alice@example.com?secret=JBFHX9CSUMMI2IFV&issuer=Example%20Co")
        assertEquals("alice@example.com", parsed.username)
        assertEquals("JBFHX9CSUMMI2IFV", parsed.secret)
        assertEquals("Example Co", parsed.issuer)
        // With no issuer parameter and no colon in the label, the issuer is empty rather than
        // null.
        assertEquals("", TOTPGenerator.parseOtpAuthUrl("otpauth://totp/bob?secret=ABC").issuer)
    }

    @Test
    fun pinSetupFillsFirstEntryThenConfirmationAndResetsOnMismatch() {
        // Four keys fill passcode and set isPasscodeSet; later keys go to confirmedPasscode, and
        // isPasswordsMatch stays null until those four are in too.
        val model = PinSetupViewModel()
        "1234".forEach { model.keyClicked(it.toString()) }
        assertEquals(true, model.isPasscodeSet.value)
        "12".forEach { model.keyClicked(it.toString()) }
        assertEquals("1234", model.passcode.value)
        assertEquals("12", model.confirmedPasscode.value)
        assertNull(model.isPasswordsMatch.value)
        "99".forEach { model.keyClicked(it.toString()) }
        // Completing 1299 against 1234 is a mismatch, which clears both entries and returns to the
        // first step.
        assertEquals("", model.passcode.value)
        assertEquals("", model.confirmedPasscode.value)
        assertEquals(false, model.isPasscodeSet.value)
    }

    @Test
    fun enterPasscodeChecksOnTheFourthKeyAndStartsAgain() {
        SharedPreferencesUtils.setPasscode(app, "4321")
        val model = EnterPasscodeViewModel(app)
        "432".forEach { model.keyClicked(it.toString()) }
        // Nothing is checked before the fourth key; then 4320 fails, and the entry clears so the
        // next four keys start fresh.
        assertNull(model.isPasswordCorrect.value)
        model.keyClicked("0")
        assertEquals(false, model.isPasswordCorrect.value)
        assertEquals("", model.enteredPasscode.value)
        "4321".forEach { model.keyClicked(it.toString()) }
        assertEquals(true, model.isPasswordCorrect.value)
    }

    @Test
    fun annualPriceIsShownPerMonth() {
        // The argument is in millionths: 29_990_000 is 29.99 a year, and 29.99 / 12 ≈ 2.499 shows
        // as 2.5; 11.99 / 12 ≈ 0.999 shows as 1, with trailing zeros dropped.
        assertEquals("2.5", CurrencyUtils.convertAnnualPriceToPricePerMonth(29_990_000))
        assertEquals("1", CurrencyUtils.convertAnnualPriceToPricePerMonth(11_990_000))
    }
}
