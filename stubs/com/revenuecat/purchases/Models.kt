// Stand-in for the RevenueCat purchases SDK (billing); it answers unpaid.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context

enum class LogLevel { DEBUG, INFO }

class PurchasesConfiguration private constructor(val apiKey: String) {
    class Builder(context: Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(apiKey)
    }
}

enum class PackageType { MONTHLY, ANNUAL }

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

class StoreProduct(val price: Price)

class Package(val packageType: PackageType, val product: StoreProduct)

class Offering(val availablePackages: List<Package>) {
    val monthly: Package?
        get() = availablePackages.firstOrNull { it.packageType == PackageType.MONTHLY }
    val annual: Package?
        get() = availablePackages.firstOrNull { it.packageType == PackageType.ANNUAL }
}

class Offerings(val current: Offering?)

class EntitlementInfo(val isActive: Boolean)

/** entitlements maps an entitlement id, such as "premium", to its state. */
class CustomerInfo(val entitlements: Map<String, EntitlementInfo>)

class PurchaseParams private constructor(val packageToPurchase: Package) {
    class Builder(activity: Activity, private val packageToPurchase: Package) {
        fun build() = PurchaseParams(packageToPurchase)
    }
}

class PurchasesError(val message: String)

class StoreTransaction
