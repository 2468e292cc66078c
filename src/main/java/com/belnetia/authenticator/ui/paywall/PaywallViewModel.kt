/*
 * Holds the paywall screen's chosen purchase package and an error message in LiveData, so
 * observers always get the latest value. Both setters assign .value, which LiveData only allows on
 * the main thread.
 */
package com.belnetia.authenticator.ui.paywall

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.revenuecat.purchases.Package

class PaywallViewModel(application: Application) : AndroidViewModel(application) {

    private val application = application

    /**
     * Neither holder has a value until its setter runs, so observers get nothing before then.
     */
    private val _selectedPackageToPurchase = MutableLiveData<Package>()
    private val _error = MutableLiveData<String>()

    val selectedPackageToPurchase: LiveData<Package> get() = _selectedPackageToPurchase
    val error: LiveData<String> get() = _error

    fun setError(message: String) {
        _error.value = message
    }

    fun setSelectedPackageToPurchase(selectedPackage: Package) {
        _selectedPackageToPurchase.value = selectedPackage
    }

}
