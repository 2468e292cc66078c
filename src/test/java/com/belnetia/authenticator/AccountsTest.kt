/*
 * Robolectric tests of the main screen's account list. Each test stores accounts through
 * TestSupport, launches MainActivity and polls with waitUntil until the list reflects the stored
 * data. The tests check the shown code and timer, the empty state, copying on touch, renaming
 * through the row popup and dialog, deleting, and that row timers stop. tearDown resets
 * TestSupport after every test, so stored accounts do not leak into the next test.
 */
package com.belnetia.authenticator

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belnetia.authenticator.TestSupport.accounts
import com.belnetia.authenticator.TestSupport.app
import com.belnetia.authenticator.TestSupport.click
import com.belnetia.authenticator.TestSupport.snackbarText
import com.belnetia.authenticator.TestSupport.storeAccount
import com.belnetia.authenticator.TestSupport.waitUntil
import com.belnetia.authenticator.ui.dialogs.ManageAccountDialog
import com.belnetia.authenticator.ui.main.MainActivity
import com.belnetia.authenticator.utils.TOTPGenerator
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The main list with live codes, copying, renaming and deleting an account. */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    /**
     * Base32 secret used for every stored account here, so the shown code can be compared with
     * TOTPGenerator's output for the same secret.
     */
    private val secret = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ"

    @After
    fun tearDown() = TestSupport.reset()

    /**
     * Polls for txtAccountName because the list fills asynchronously after setup, and findViewById
     * returns null until a row is bound.
     */
    private fun mainWithOneAccount(): MainActivity {
        storeAccount("alice", "Example", secret)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("the account listed") { main.findViewById<TextView>(R.id.txtAccountName) != null }
        return main
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * findViewById returns the first matching row, so with several rows the popup opens on
     * whichever row it finds first. The item is then taken from the latest popup window
     * Robolectric recorded.
     */
    private fun MainActivity.popupItem(id: Int) {
        click(findViewById(R.id.linearAccountInfo))
        click(shadowOf(app).latestPopupWindow.contentView.findViewById(id))
    }

    @Test
    fun storedAccountShowsItsCurrentCode() {
        // Skips the last five seconds of a 30-second period, so the launch stays inside one
        // period. At 27,300 ms into a period, for example, it sleeps until the next period begins.
        while (System.currentTimeMillis() % 30_000 > 25_000) Thread.sleep(100)
        val before = System.currentTimeMillis()
        val main = mainWithOneAccount()
        // With before at 12,000 ms into its period and after at 12,400 ms, the timer must read 17
        // or 18 seconds.
        val after = System.currentTimeMillis()
        val token = accounts().single()
        // Codes for both ends of the launch are accepted, since the screen may have rendered at
        // any instant in between. Timestamps are converted from milliseconds to seconds.
        val codes = listOf(before, after).map { TOTPGenerator.generateTOTP(app, token, secret, it / 1000) }
        assertEquals("alice", main.text(R.id.txtAccountName))
        assertEquals("Example", main.text(R.id.txtIssuer))
        assertTrue(main.text(R.id.txtCode) in codes)
        // The timer shows the seconds left in the code's 30-second period.
        assertTrue(main.text(R.id.txtTimer).toLong() in (30_000 - after % 30_000) / 1000..(30_000 - before % 30_000) / 1000)
        assertEquals(View.GONE, main.findViewById<View>(R.id.linearNoAuthTokenFound).visibility)
    }

    @Test
    fun noAccountsShowsEmptyState() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("the empty state") {
            main.findViewById<View>(R.id.linearAuthTokensContent).visibility == View.GONE
        }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.linearNoAuthTokenFound).visibility)
        // Zero adapter items confirm that the empty state reflects an empty list, not merely a
        // hidden one.
        assertEquals(0, main.findViewById<RecyclerView>(R.id.recyclerViewAuthTokens).adapter!!.itemCount)
    }

    @Test
    fun pressingTheCodeCopiesIt() {
        val main = mainWithOneAccount()
        val code = main.findViewById<TextView>(R.id.txtCode)
        val shown = code.text.toString()
        // Only the press is sent first, because copying and the txtCopied label are checked while
        // the finger is down. The matching ACTION_UP below must hide the label and leave the code
        // visible.
        code.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(shown, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.txtCopied).visibility)
        code.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals(View.GONE, main.findViewById<View>(R.id.txtCopied).visibility)
        assertEquals(View.VISIBLE, code.visibility)
    }

    @Test
    fun renameStoresTheNewNameAndRefusesABlankOne() {
        val main = mainWithOneAccount()
        main.popupItem(R.id.linearRename)
        // The rename dialog is found as the only ManageAccountDialog fragment, and its dialog is
        // expected to be showing by now.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<ManageAccountDialog>().single().dialog!!
        val name = dialog.findViewById<EditText>(R.id.editTextAccountName)
        assertEquals("alice", name.text.toString())

        // Whitespace-only input counts as blank: a toast appears and the dialog stays open, so
        // nothing is renamed.
        name.setText("  ")
        click(dialog.findViewById(R.id.btnRename))
        assertEquals("Account Name Can't be empty", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        name.setText("work")
        click(dialog.findViewById(R.id.btnRename))
        // The list updates asynchronously after the rename, so the test polls before checking the
        // stored name.
        waitUntil("the new name listed") { main.text(R.id.txtAccountName) == "work" }
        assertEquals("work", accounts().single().accountName)
    }

    /** Cancelled timers no longer write to their rows' views. */
    private fun assertTimersStopped(timers: List<TextView>) {
        val shown = timers.map { it.text.toString() }
        // Advances the main looper's clock three seconds, long enough for any running countdown to
        // change at least one value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(shown, timers.map { it.text.toString() })
    }

    @Test
    fun deleteRemovesTheAccount() {
        val main = mainWithOneAccount()
        main.popupItem(R.id.linearDelete)
        waitUntil("the empty state") {
            main.findViewById<View>(R.id.linearNoAuthTokenFound).visibility == View.VISIBLE
        }
        assertEquals("Account deleted successfully.", snackbarText(main))
        assertTrue(accounts().isEmpty())
    }

    @Test
    fun recycledRowsAndAClosedScreenStopTheirCodeTimers() {
        // Two accounts are stored so that after one deletion the remaining row can be checked for
        // being a new view, separate from both original rows.
        storeAccount("bob", "Other", secret)
        storeAccount("alice", "Example", secret)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.recyclerViewAuthTokens)
        waitUntil("both accounts listed") { list.childCount == 2 }
        val rows = (0..1).map { list.getChildAt(it) }
        controller.get().popupItem(R.id.linearDelete)
        // Requires the remaining child to be a view not in rows, so both original row views have
        // left the list and their timers must be stopped.
        waitUntil("one account left") { list.childCount == 1 && list.getChildAt(0) !in rows }
        assertTimersStopped(rows.map { it.findViewById(R.id.txtTimer) })

        val kept = list.getChildAt(0).findViewById<TextView>(R.id.txtTimer)
        // Pausing, stopping and destroying the activity must also stop the timer of the row still
        // on screen.
        controller.pause().stop().destroy()
        assertTimersStopped(listOf(kept))
    }
}
