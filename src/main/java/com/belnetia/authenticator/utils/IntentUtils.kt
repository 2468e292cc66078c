/*
 * Launches other apps through implicit intents: a browser view of a URL, an email app, the system
 * share chooser with a link to this app's store page, and the store app with the web page as
 * fallback. Each helper starts an activity from the given context.
 */
package com.belnetia.authenticator.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

fun openWebPage(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

// Same JVM signature as the function above, hence the distinct JVM name.
@JvmName("openWebPageFromContext")
fun Context.openWebPage(url: String) {
    openWebPage(this, url)
}

fun openEmailApp(view: View) {
    // A mailto: URI with no address makes ACTION_SENDTO resolve only to apps that handle email.
    view.context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))
}

fun shareTextViaIntent(context: Context) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(
            Intent.EXTRA_TEXT,
            "Keep your accounts safe with this authenticator app: " + storePageUrl(context)
        )
    }
    context.startActivity(Intent.createChooser(intent, "Share via"))
}

fun openGooglePlay(context: Context) {
    try {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        )
    } catch (e: ActivityNotFoundException) {
        // No store app installed, so the store page opens in the browser instead.
        openWebPage(context, storePageUrl(context))
    }
}

/**
 * Built from packageName, so the link always follows the running app's package id.
 */
private fun storePageUrl(context: Context) =
    "https://play.google.com/store/apps/details?id=${context.packageName}"
