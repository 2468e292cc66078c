/*
 * Holds one error message as LiveData, which SettingsActivity observes and shows as an error
 * snackbar.
 */
package com.belnetia.authenticator.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel() {
    private val _error = MutableLiveData<String>()
    val error: LiveData<String> get() = _error

    fun setError(errorMessage: String) {
        _error.value = errorMessage
    }

}
