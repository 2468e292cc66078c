/*
 * Application startup that plants a debug Timber tree, enables RevenueCat debug logging,
 * configures Purchases, then calls RevenuecatUtils.getAllAvailablePackage; the companion fields
 * hold package state shared process-wide.
 */
package com.belnetia.authenticator

import android.app.Application
import com.belnetia.authenticator.utils.RevenuecatUtils
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import timber.log.Timber

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())

        // Enable debug logs (before the SDK is configured)
        Purchases.logLevel = LogLevel.DEBUG

// Initialize the SDK
        Purchases.configure(
                PurchasesConfiguration.Builder(this, "goog_YOUR_REVENUECAT_API_KEY")
                    .build()
        )
        // Must stay after Purchases.configure, because the SDK has to be configured before use.
        RevenuecatUtils.getAllAvailablePackage()
    }

    /**
     * Mutable shared holders: both single packages start null and the list starts empty until
     * something assigns them.
     */
    companion object {
        var monthlyPackage: Package? = null
        var annualPackage: Package? = null
        var availablePackages: List<Package> = ArrayList()
    }
}
