package com.belnetia.authenticator.ui.barcode_scanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * [com.belnetia.authenticator.ui.barcode_scanner.BarcodeScannerViewModel] is responsible for
 * maintaining the state of the Barcode Scanner Activity. It has information about the current Error Message.
 */

class BarcodeScannerViewModel: ViewModel() {

    // initialize observer data for display error message
    private val _error = MutableLiveData<String>()
    /**
     * Exposed read-only so that only setError can change the message.
     */
    val error: LiveData<String> get() = _error

    /**
     * set [message] error message
     */
    fun setError(message: String){
        // The value setter must be called on the main thread. A caller on a background thread
        // would need postValue instead.
        _error.value = message
    }

}
