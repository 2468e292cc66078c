/*
 * Smoke-tests two screens that have no flow of their own here. Each is built through setup from an
 * explicit intent with no extras, and passes if its layout holds the expected view.
 */
package com.belnetia.authenticator

import android.content.Intent
import com.belnetia.authenticator.TestSupport.app
import com.belnetia.authenticator.ui.edit_account.EditAccountActivity
import com.belnetia.authenticator.ui.special_offer.SpecialOfferActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Screens that open from an intent with their layouts. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @After
    fun tearDown() = TestSupport.reset()

    @Test
    fun specialOfferOpens() {
        // The test only needs the activity to get through create, start and resume and inflate its
        // layout.
        val intent = Intent(app, SpecialOfferActivity::class.java)
        val activity = Robolectric.buildActivity(SpecialOfferActivity::class.java, intent).setup().get()
        assertNotNull(activity.findViewById(R.id.btnContinue))
    }

    @Test
    fun editAccountOpens() {
        val intent = Intent(app, EditAccountActivity::class.java)
        val activity = Robolectric.buildActivity(EditAccountActivity::class.java, intent).setup().get()
        assertNotNull(activity.findViewById(R.id.main))
    }
}
