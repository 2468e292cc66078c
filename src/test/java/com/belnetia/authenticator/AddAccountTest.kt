/*
 * Robolectric tests of adding an account from the main screen. Before each test, openScanner
 * grants the camera, presses the add button and closes the paywall that opens. It then feeds the
 * paywall's result back to main and captures the scanner launch that follows. Each test drives the
 * scanner by a camera frame, by manual entry or by a picked photo, returns the scanner's result to
 * main, and checks the listed and stored account. tearDown clears the camera.frame property and
 * resets TestSupport.
 */
package com.belnetia.authenticator

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.belnetia.authenticator.TestSupport.accounts
import com.belnetia.authenticator.TestSupport.app
import com.belnetia.authenticator.TestSupport.click
import com.belnetia.authenticator.TestSupport.nextStartedForResult
import com.belnetia.authenticator.TestSupport.qrImage
import com.belnetia.authenticator.TestSupport.snackbarText
import com.belnetia.authenticator.TestSupport.waitUntil
import com.belnetia.authenticator.ui.add_account.AddAccountActivity
import com.belnetia.authenticator.ui.barcode_scanner.BarcodeScannerActivity
import com.belnetia.authenticator.ui.bottomsheets.AlternativeMethodsBottomSheetDialog
import com.belnetia.authenticator.ui.main.MainActivity
import com.belnetia.authenticator.ui.paywall.PaywallActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity.IntentForResult

/** Adding an account by QR scan, by hand and from a photo, from the main screen's add button. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddAccountTest {
    /**
     * otpauth URL carrying account name, secret and issuer. The scan and photo tests expect
     * exactly these values to be listed and stored.
     */
    private val url = "otpauth://totp/alice?secret=JBFHX9CSUMMI2IFV&issuer=Example"
    private lateinit var main: MainActivity
    /**
     * Captured by openScanner and reused by each test, both to build the scanner and to deliver
     * its result back to main.
     */
    private lateinit var scan: IntentForResult

    @Before
    fun openScanner() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main.findViewById(R.id.fabAddAccount))
        // The add button first starts the paywall for a result. Closing it and passing its result
        // code and intent back to main is what leads to the scanner launch.
        val paywallRequest = nextStartedForResult(main)
        assertEquals(PaywallActivity::class.java.name, paywallRequest.intent.component!!.className)
        val paywall = Robolectric.buildActivity(PaywallActivity::class.java, paywallRequest.intent).setup().get()
        click(paywall.findViewById(R.id.imgCloseScreen))
        shadowOf(main).receiveResult(paywallRequest.intent, shadowOf(paywall).resultCode, shadowOf(paywall).resultIntent)
        TestSupport.idle()
        // Read only after TestSupport.idle, so main has handled the paywall result by the time its
        // next launch is taken.
        scan = nextStartedForResult(main)
        assertEquals(BarcodeScannerActivity::class.java.name, scan.intent.component!!.className)
    }

    @After
    fun tearDown() {
        System.clearProperty("camera.frame")
        TestSupport.reset()
    }

    /**
     * Each call builds a new scanner activity from the captured intent.
     */
    private fun scanner() = Robolectric.buildActivity(BarcodeScannerActivity::class.java, scan.intent).setup().get()

    /**
     * Opens the alternative-methods sheet through its button, finds the sheet by its TAG and
     * clicks the given card inside its view.
     */
    private fun BarcodeScannerActivity.alternative(card: Int) {
        click(findViewById(R.id.btnAlternativeMethod))
        val sheet = supportFragmentManager.findFragmentByTag(AlternativeMethodsBottomSheetDialog.TAG)!!
        click(sheet.requireView().findViewById(card))
    }

    /** The scanner's result handed back to the main screen, which then lists the account. */
    private fun returnToMain(scanner: Activity, name: String, issuer: String) {
        // The scanner must already be finishing. Its result code and intent are then delivered to
        // main under the original scan request.
        assertTrue(scanner.isFinishing)
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        waitUntil("$name listed") { main.findViewById<TextView>(R.id.txtAccountName)?.text?.toString() == name }
        assertEquals(issuer, main.findViewById<TextView>(R.id.txtIssuer).text.toString())
        // Any six digits pass, since the exact code depends on the current time.
        assertTrue(main.findViewById<TextView>(R.id.txtCode).text.matches(Regex("\\d{6}")))
    }

    @Test
    fun scanningAQrCodeAddsTheAccount() {
        // Points camera.frame at a generated QR image of url before the scanner is built.
        System.setProperty("camera.frame", qrImage(url).path)
        val scanner = scanner()
        // Advances the main looper by 300 ms before checking that the scanner is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        returnToMain(scanner, "alice", "Example")
        val stored = accounts().single()
        assertEquals("JBFHX9CSUMMI2IFV", stored.secretKey)
        assertEquals("alice", stored.username)
    }

    @Test
    fun grantingTheCameraAtTheScannerStartsScanning() {
        // Starts with the camera denied, so the scanner asks for it at launch. The request is then
        // answered by granting the permission and calling onRequestPermissionsResult directly.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        System.setProperty("camera.frame", qrImage(url).path)
        val scanner = scanner()
        val request = shadowOf(scanner).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        scanner.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        returnToMain(scanner, "alice", "Example")
    }

    @Test
    fun enteringAKeyByHandAddsTheAccountAndRefusesBlanks() {
        val scanner = scanner()
        scanner.alternative(R.id.cardViewEnterKeyManually)
        val request = nextStartedForResult(scanner)
        val add = Robolectric.buildActivity(AddAccountActivity::class.java, request.intent).setup().get()
        val name = add.findViewById<EditText>(R.id.editTextAccountName)
        val secret = add.findViewById<EditText>(R.id.editTextSecretKey)

        secret.setText("JBFHX9CSUMMI2IFV")
        // With only the secret filled in, the name check fails first. A name with a
        // whitespace-only secret then fails the secret check, and neither attempt stores anything.
        click(add.findViewById(R.id.btnAdd))
        assertEquals("Account Name Can't be empty", snackbarText(add))
        name.setText("bob")
        secret.setText(" ")
        click(add.findViewById(R.id.btnAdd))
        assertEquals("Secret Key Can't be empty", snackbarText(add))
        assertTrue(accounts().isEmpty())

        secret.setText("JBFHX9CSUMMI2IFV")
        click(add.findViewById(R.id.btnAdd))
        // Polls until the add screen finishes, then hands its result to the scanner under the
        // request's intent.
        waitUntil("the account stored") { add.isFinishing }
        shadowOf(scanner).receiveResult(request.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        TestSupport.idle()
        // In this path the scanner's result carries no qrCode extra, yet main must still list the
        // typed name with an empty issuer.
        assertTrue(!shadowOf(scanner).resultIntent.hasExtra("qrCode"))
        returnToMain(scanner, "bob", "")
    }

    @Test
    fun importingAPhotoAddsTheAccount() {
        // Grants READ_MEDIA_IMAGES and READ_MEDIA_VIDEO before the scanner is built, so no
        // permission prompt stands in front of the pick.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val scanner = scanner()
        scanner.alternative(R.id.cardViewImportKeyFromPhotos)
        val pick = nextStartedForResult(scanner)
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Answers the ACTION_GET_CONTENT pick with a file Uri of a generated QR image of url, as a
        // picker would return it.
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(qrImage(url))))
        TestSupport.idle()
        returnToMain(scanner, "alice", "Example")
    }
}
