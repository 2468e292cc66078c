// Stand-in for the RevenueCat purchases SDK (billing); it answers unpaid.
package com.revenuecat.purchases

import android.util.Log
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener

/**
 * No store is reached: nothing can be bought, and "premium" is active only after a test calls
 * setPremiumActive(true). Callbacks run synchronously on the caller's thread.
 */
class Purchases private constructor() {
    private var premiumActive = false

    internal val offerings = Offerings(
        Offering(
            listOf(
                Package(PackageType.MONTHLY, StoreProduct(Price("$4.99", 4_990_000, "USD"))),
                Package(PackageType.ANNUAL, StoreProduct(Price("$29.99", 29_990_000, "USD")))
            )
        )
    )

    internal val customerInfo: CustomerInfo
        get() = CustomerInfo(mapOf("premium" to EntitlementInfo(premiumActive)))

    /** Hears the current customer info when set and after each change. */
    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null
        set(value) {
            field = value
            value?.onReceived(customerInfo)
        }

    /** For tests only; no app code calls this. */
    fun setPremiumActive(active: Boolean) {
        premiumActive = active
        updatedCustomerInfoListener?.onReceived(customerInfo)
    }

    companion object {
        var logLevel: LogLevel = LogLevel.INFO

        private var instance: Purchases? = null

        val sharedInstance: Purchases
            get() = instance
                ?: throw IllegalStateException("Purchases.configure must be called first")

        fun configure(configuration: PurchasesConfiguration): Purchases {
            if (logLevel == LogLevel.DEBUG) {
                Log.d("Purchases", "Configured without a store; purchases answer unpaid")
            }
            return Purchases().also { instance = it }
        }
    }
}

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (StoreTransaction?, CustomerInfo) -> Unit
) {
    if (customerInfo.entitlements["premium"]?.isActive == true) {
        // Premium is already active, so no new transaction takes place.
        onSuccess(null, customerInfo)
    } else {
        val type = purchaseParams.packageToPurchase.packageType.name.lowercase()
        onError(PurchasesError("Billing is not available; the $type package was not bought"), false)
    }
}

fun Purchases.getCustomerInfoWith(
    onError: (PurchasesError) -> Unit = {},
    onSuccess: (CustomerInfo) -> Unit
) {
    onSuccess(customerInfo)
}

fun Purchases.getOfferingsWith(
    onError: (PurchasesError) -> Unit = {},
    onSuccess: (Offerings) -> Unit
) {
    onSuccess(offerings)
}

fun Purchases.restorePurchasesWith(
    onError: (PurchasesError) -> Unit = {},
    onSuccess: (CustomerInfo) -> Unit
) {
    onSuccess(customerInfo)
}
