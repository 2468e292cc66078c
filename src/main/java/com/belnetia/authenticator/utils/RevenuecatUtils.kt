/*
 * Wraps the RevenueCat Purchases shared instance, which must already be configured. Purchase,
 * entitlement check and restore each inspect the "premium" entitlement in the returned customer
 * info and copy whether it is active into the premium flag in SharedPreferencesUtils. Other code
 * can then read that flag without calling the store. getAllAvailablePackage caches the current
 * offering's packages in fields on App. arePackagesAvailable only reads those fields, so it is
 * false until an offerings fetch has succeeded.
 */
package com.belnetia.authenticator.utils

import android.app.Activity
import android.content.Context
import com.belnetia.authenticator.App
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.restorePurchasesWith
import timber.log.Timber

object RevenuecatUtils {
    private val TAG: String = RevenuecatUtils::class.java.simpleName
    /**
     * All results arrive asynchronously through callbacks. A purchase the user cancels is only
     * logged, and no callback runs.
     */
    fun makePurchase(
        activity: Activity,
        billingPackage: Package,
        context: Context,
        doOnSuccess: () -> Unit,
        doOnError: (message: String) -> Unit
    ) {

        Purchases.sharedInstance.purchaseWith(
            purchaseParams = PurchaseParams.Builder(activity, billingPackage).build(),
            onError = { error, userCancelled ->
                if (userCancelled) {
                    Timber.tag("onError").w("Purchase was cancelled by the user.")
                } else {
                    Timber.tag("onError").e("Purchase failed with error: %s", error.message)
                    // Callers get this fixed message, not the library's error text.
                    doOnError("Purchase Failed, Please Try Again Later")
                }
            },
            onSuccess = { storeTransaction, customerInfo ->
                // Check for a specific entitlement to determine if premium features should be unlocked.
                val entitlement = customerInfo.entitlements["premium"]
                if (entitlement != null && entitlement.isActive) {
                    Timber.tag("onSuccess")
                        .i("Purchase successful. Premium entitlement is active.")
                    // doOnSuccess runs only when the purchase left the "premium" entitlement
                    // active.
                    SharedPreferencesUtils.setPremium(context = context, isPremium = true)
                    doOnSuccess()
                } else {
                    Timber.tag("onSuccess")
                        .w("Purchase successful but premium entitlement is not active.")
                    // Here the purchase went through but no entitlement is active. The flag is
                    // cleared and neither caller callback runs.
                    SharedPreferencesUtils.setPremium(context = context, isPremium = false)
                }
            }
        )
    }

    // This function checks if the user already has a premium subscription and grants pro access accordingly.
    fun grantProAccessIfEntitled(context: Context){
        // The error handler is empty, so a failed lookup leaves the stored premium flag unchanged.
        Purchases.sharedInstance.getCustomerInfoWith(
            onError = { error ->
            },
            onSuccess = { customerInfo ->
                val entitlement = customerInfo.entitlements["premium"]
                if (entitlement != null && entitlement.isActive) {
                    Timber.tag(TAG)
                        .i("Pro access granted. Premium entitlement is active.")
                    SharedPreferencesUtils.setPremium(context = context, isPremium = true)
                } else {
                    Timber.tag(TAG)
                        .i("Pro access not granted. Premium entitlement is not active.")
                    SharedPreferencesUtils.setPremium(context = context, isPremium = false)
                }
            }
        )
    }


    /**
     * Unlike makePurchase, this passes no error handler. If the restore fails, neither callback
     * runs and the stored flag keeps its old value.
     */
    fun restorePurchase(
        context:Context,
        doWhenSubscriptionFound:()->Unit,
        doWhenSubscriptionNotFound:()->Unit,
    ){
        Purchases.sharedInstance.restorePurchasesWith(
            onSuccess = { customerInfo ->
                val entitlement = customerInfo.entitlements["premium"]
                if (entitlement != null && entitlement.isActive) {
                    Timber.tag(TAG)
                        .i("Pro access granted. Premium entitlement is active.")
                    SharedPreferencesUtils.setPremium(context = context, isPremium = true)
                    doWhenSubscriptionFound()
                } else {
                    Timber.tag(TAG)
                        .i("Pro access not granted. Premium entitlement is not active.")
                    SharedPreferencesUtils.setPremium(context = context, isPremium = false)
                    doWhenSubscriptionNotFound()
                }
            }
        )
    }

    /**
     * Results are stored in App fields rather than returned. A missing current offering leaves an
     * empty package list and null monthly and annual packages.
     */
    fun getAllAvailablePackage(){
        Purchases.sharedInstance.getOfferingsWith(
            onError = { error ->
                Timber.tag("getAllAvailablePackage").e("Failed to get offerings: %s", error.message)
            },
            onSuccess = { revenuecatOfferings ->
                Timber.tag("getAllAvailablePackage").d("getOfferingsWith: %s", revenuecatOfferings.current?.availablePackages)
                App.availablePackages = revenuecatOfferings.current?.availablePackages?.toMutableList() ?: mutableListOf();
                App.monthlyPackage = revenuecatOfferings.current?.monthly;
                App.annualPackage = revenuecatOfferings.current?.annual;
            }
        )
    }

    /**
     * Returns true if either cached package exists. Before getAllAvailablePackage succeeds, both
     * fields are read as they were first set.
     */
    fun arePackagesAvailable():Boolean{
        return App.monthlyPackage != null || App.annualPackage != null
    }


    /**
     * Adapter for the library's customer-info listener. Implementers supply only onUpdateReceived,
     * and the default onReceived forwards each update to it.
     */
    interface CustomerInfoListener : UpdatedCustomerInfoListener {
        override fun onReceived(customerInfo: CustomerInfo) {
            onUpdateReceived(customerInfo)
        }

        fun onUpdateReceived(customerInfo: CustomerInfo)
    }


}
