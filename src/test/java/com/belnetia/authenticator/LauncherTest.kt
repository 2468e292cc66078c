/*
 * Drives the first run from the manifest's launcher entry under Robolectric. launch resolves the
 * launcher class from the package's launch intent and builds it through setup. The tests then page
 * the ViewPager2, click views, and read what was started and stored. The After hook drops the
 * database and view-model factory that one test built before the next test runs. The first test
 * follows the close button to MainActivity and the onboarding flag. The second checks the last
 * page's links, and that restore and continue both end in error snackbars without leaving
 * onboarding.
 */
package com.belnetia.authenticator

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.belnetia.authenticator.TestSupport.app
import com.belnetia.authenticator.TestSupport.click
import com.belnetia.authenticator.TestSupport.nextStarted
import com.belnetia.authenticator.TestSupport.snackbarText
import com.belnetia.authenticator.ui.main.MainActivity
import com.belnetia.authenticator.ui.onboarding.OnBoardingActivity
import com.belnetia.authenticator.utils.SharedPreferencesUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Android creates App, then the manifest's launcher, as on a phone's first run. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @After
    fun tearDown() = TestSupport.reset()

    /**
     * Going through getLaunchIntentForPackage instead of naming OnBoardingActivity checks that the
     * manifest's launcher really is the onboarding screen; the final cast throws
     * ClassCastException if it is not.
     */
    private fun launch(): OnBoardingActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(launcher, intent).setup().get() as OnBoardingActivity
    }

    private fun OnBoardingActivity.toLastPage() {
        // Jumps straight to index 3, the last of the four pages the first test counts, without
        // animation; idling the main looper afterwards lets the page's views update before any
        // assertion reads them.
        findViewById<ViewPager2>(R.id.pager).setCurrentItem(3, false)
        TestSupport.idle()
    }

    @Test
    fun firstRunPagesOnAndCloseOpensMain() {
        val activity = launch()
        val pager = activity.findViewById<ViewPager2>(R.id.pager)
        val titles = app.resources.getStringArray(R.array.on_boarding_titles)
        assertEquals(4, pager.adapter!!.itemCount)
        assertEquals(titles[0], activity.findViewById<TextView>(R.id.title).text.toString())
        // The close button starts hidden; the test clicks it only after reaching the last page.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.imgCloseScreen).visibility)

        // On an early page continue advances the pager by one, here from 0 to 1, instead of
        // starting a purchase as it does on the last page.
        click(activity.findViewById(R.id.btnContinue))
        assertEquals(1, pager.currentItem)

        activity.toLastPage()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.linearBottomProperties).visibility)
        click(activity.findViewById(R.id.imgCloseScreen))
        val main = nextStarted(activity)!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The first-run close sends no from_onboarding extra, unlike the later-start path in
        // PasscodeTest, which sets it and then gets the delayed paywall.
        assertFalse(main.hasExtra("from_onboarding"))
        assertTrue(SharedPreferencesUtils.hasUserPassedOnboarding(app))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun lastPageLinksAndContinueRefusedByBilling() {
        val activity = launch()
        activity.toLastPage()

        // Runs the shared privacy and terms link check on the last page, where those links are
        // shown.
        TestSupport.assertLegalLinksOpen(activity)
        click(activity.findViewById(R.id.txtRestore))
        // Failures come back through the app's custom snackbar, read from the txtMessage view in
        // the window.
        assertEquals("Active Subscription Not Found, Please Try Again Later!", snackbarText(activity))

        click(activity.findViewById(R.id.btnContinue))
        assertEquals("Purchase Failed, Please Try Again Later", snackbarText(activity))
        // A refused purchase neither marks onboarding as passed nor starts any further activity.
        assertFalse(SharedPreferencesUtils.hasUserPassedOnboarding(app))
        assertTrue(nextStarted(activity) == null)
    }
}
