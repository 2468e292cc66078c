package com.belnetia.authenticator

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.belnetia.authenticator.data.local.database.AppDatabase
import com.belnetia.authenticator.data.local.entity.AuthToken
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult

/** Shared steps of the tests: the app's work runs on real background threads and the main looper. */
object TestSupport {
    private const val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"

    val app: App get() = RuntimeEnvironment.getApplication() as App

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds, while Room works on its own threads. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun dao() = AppDatabase.getDatabase(app).authTokenDao()

    fun storeAccount(name: String, issuer: String, secret: String): AuthToken = runBlocking {
        val id = dao().addAuthToken(arrayOf(AuthToken(null, name, issuer, secret, name)))[0]
        dao().getAuthToken(id.toInt())
    }

    fun accounts(): List<AuthToken> = runBlocking { dao().getAllAuthTokens() }

    /**
     * A process holds one Application, but each test makes a new one: the database and the view-model
     * factory, which keep the first they see, are dropped after each test.
     */
    fun reset() {
        // generateTOTP records each use in a background write; those land first, or a late one
        // builds a second database that the next test's writes collide with.
        Thread.sleep(500)
        val database = AppDatabase::class.java.getDeclaredField("Instance").apply { isAccessible = true }
        // Opening first lets an open under way on a background thread finish; closing during it deadlocks.
        (database.get(null) as AppDatabase?)?.apply { openHelper.writableDatabase }?.close()
        database.set(null, null)
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
    }

    /** The message of the custom snackbar that is showing in the activity's window. */
    fun snackbarText(activity: Activity): String? {
        idle()
        return activity.window.decorView.findViewById<TextView>(R.id.txtMessage)?.text?.toString()
    }

    /** The next activity started, passing over the permission requests that PermissionX makes. */
    fun nextStarted(activity: Activity): Intent? = generateSequence { shadowOf(activity.application).nextStartedActivity }
        .firstOrNull { it.action != REQUEST_PERMISSIONS }

    /** The next activity started for a result, passing over permission requests. */
    fun nextStartedForResult(activity: Activity): IntentForResult =
        generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .first { it.intent.action != REQUEST_PERMISSIONS }

    /** The privacy and terms links open their pages in the browser. */
    fun assertLegalLinksOpen(activity: Activity) {
        click(activity.findViewById(R.id.txtPrivacyPolicy))
        assertEquals("https://vendor.example/privacy-policy-authenticator/", nextStarted(activity)!!.dataString)
        click(activity.findViewById(R.id.txtTermsOfUse))
        val terms = nextStarted(activity)!!
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("https://vendor.example/terms-of-use-authenticator/", terms.dataString)
    }

    fun click(view: View) {
        view.performClick()
        idle()
    }

    /** A PNG of the QR code for the text, written with ZXing. */
    fun qrImage(text: String): File {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            image.setRGB(x, y, if (matrix[x, y]) 0x000000 else 0xFFFFFF)
        }
        return File.createTempFile("qrcode", ".png").also { ImageIO.write(image, "png", it) }
    }
}
