/*
 * Shows a long Material Snackbar whose own content is covered by a custom inflated layout. The one
 * method makes the Snackbar with empty text and clears its background and padding. It then fills
 * in the custom view's message, close button and type-specific colours and icon. Last, it adds
 * that view at the front of the Snackbar layout and shows it.
 */
package com.belnetia.authenticator.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belnetia.authenticator.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar

object SnackbarUtils {

    fun showSnackbar(activity: Activity, view: View, message: String, type: SnackbarType) {

        // The text stays empty because the message is shown through txtMessage in the custom
        // layout.
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
        val layoutInflater = activity.layoutInflater
        val customView = layoutInflater.inflate(R.layout.custom_snackbar, null)

        // A transparent background and zero padding leave only the custom card visible.
        snackbar.view.setBackgroundColor(Color.TRANSPARENT)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        snackbarLayout.setPadding(0, 0, 0, 0)

        val cardViewIcon: MaterialCardView = customView.findViewById(R.id.cardViewIcon)
        val cardViewCloseSnackbar: MaterialCardView = customView.findViewById(R.id.cardViewCloseSnackbar)
        val imgIcon: ImageView = customView.findViewById(R.id.imgIcon)
        val viewIndicator: View = customView.findViewById(R.id.viewIndicator)
        val txtMessage: TextView = customView.findViewById(R.id.txtMessage)

        txtMessage.text = message

        // The lambda captures this Snackbar instance, so the close card dismisses only the
        // Snackbar it belongs to.
        cardViewCloseSnackbar.setOnClickListener {
            snackbar.dismiss()
        }

        // Types other than SUCCESS and ERROR keep whatever icon and colours the layout itself
        // declares.
        when (type) {
            SnackbarType.SUCCESS -> {
                cardViewIcon.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.color_snackbar_success))
                imgIcon.setImageResource(R.drawable.ic_tick)
                viewIndicator.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_snackbar_success))
            }

            SnackbarType.ERROR -> {
                cardViewIcon.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.gnt_red))
                imgIcon.setImageResource(R.drawable.ic_close_screen)
                viewIndicator.setBackgroundColor(ContextCompat.getColor(activity, R.color.gnt_red))
            }

            else -> {
            }
        }

        // Index 0 puts the custom view ahead of the Snackbar's default children.
        snackbarLayout.addView(customView, 0)
        snackbar.show()
    }

}
