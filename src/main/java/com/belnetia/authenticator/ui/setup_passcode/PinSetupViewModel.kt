/*
 * Collects a four-character passcode one key at a time, then a four-character confirmation, and
 * compares the two. keyClicked fills the first entry until it reaches four characters, then sends
 * later keys to the confirmation. Once the confirmation reaches four, checkPasswordsMatch
 * publishes the result and clears everything on a mismatch. All state is held in LiveData set
 * through value, so calls belong on the main thread.
 */
package com.belnetia.authenticator.ui.setup_passcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PinSetupViewModel : ViewModel() {

    private val _passcode = MutableLiveData<String>()
    val passcode: LiveData<String> = _passcode

    private val _confirmedPasscode = MutableLiveData<String>()
    val confirmedPasscode: LiveData<String> = _confirmedPasscode

    private val _isPasscodeSet = MutableLiveData<Boolean>()
    val isPasscodeSet: LiveData<Boolean> = _isPasscodeSet

    private val _isConfirmedPasscodeSet = MutableLiveData<Boolean>()
    val isConfirmedPasscodeSet: LiveData<Boolean> = _isConfirmedPasscodeSet

    /**
     * Stays null until a confirmation is complete, then holds the comparison result.
     */
    private val _isPasswordsMatch = MutableLiveData<Boolean?>()
    val isPasswordsMatch: LiveData<Boolean?> = _isPasswordsMatch

    init {
        _passcode.value = ""
        _confirmedPasscode.value = ""
        _isPasscodeSet.value = false
        _isConfirmedPasscodeSet.value = false
        _isPasswordsMatch.value = null
    }

    fun keyClicked(key: String) {
        if (_isPasscodeSet.value == true) {
            // The !! relies on init setting an empty string; a full confirmation ignores extra
            // keys.
            if (_confirmedPasscode.value!!.length != 4) {
                _confirmedPasscode.value = (_confirmedPasscode.value ?: "") + key
            }
            if (_confirmedPasscode.value?.length == 4) {
                _isConfirmedPasscodeSet.value = true
                checkPasswordsMatch()
            }
        } else {
            _passcode.value = (_passcode.value ?: "") + key
            if (_passcode.value?.length == 4) {
                _isPasscodeSet.value = true
            }
        }
    }


    private fun checkPasswordsMatch() {
        _isPasswordsMatch.value = _confirmedPasscode.value == _passcode.value
        // Start over when the confirmation differs from the first entry
        if (!_isPasswordsMatch.value!!) {
            // Observers see false and then null, since the reset also clears the match flag.
            resetPasscodes()
        }
    }

    fun resetPasscodes() {
        _passcode.value = ""
        _confirmedPasscode.value = ""
        _isPasscodeSet.value = false
        _isConfirmedPasscodeSet.value = false
        _isPasswordsMatch.value = null
    }
}
