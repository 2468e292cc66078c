/*
 * Collects passcode digits one key press at a time and, once four digits are in, compares them
 * with the stored passcode. The result is published through isPasswordCorrect, and the buffer is
 * cleared right after each check.
 */
package com.belnetia.authenticator.ui.enter_passcode

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belnetia.authenticator.utils.SharedPreferencesUtils

class EnterPasscodeViewModel(application: Application) : AndroidViewModel(application) {

    private val application: Application = application

    private val _enteredPasscode = MutableLiveData<String>("")
    val enteredPasscode: LiveData<String> get() = _enteredPasscode

    fun setEnteredPasscode(passcode: String) {
        _enteredPasscode.value = passcode
    }

    /**
     * Starts with no value, so observers get nothing until the first check runs.
     */
    private val _isPasswordCorrect = MutableLiveData<Boolean>()
    val isPasswordCorrect: LiveData<Boolean> get() = _isPasswordCorrect


    fun checkPassword() {
        _isPasswordCorrect.value = SharedPreferencesUtils.getPasscode(application.applicationContext) == enteredPasscode.value
    }

    fun keyClicked(key: String) {
        _enteredPasscode.value += key
        // For example, "123" plus "4" gives "1234", which is checked and then cleared. The
        // longer-than-four branch drops the old buffer and keeps only the new key.
        if (_enteredPasscode.value!!.length == 4) {
            checkPassword()
            _enteredPasscode.value = ""
        }else if(_enteredPasscode.value!!.length > 4){
            _enteredPasscode.value = key
        }
    }
}
