/*
 * Inserts one AuthToken through the database's auth-token DAO on the IO dispatcher and reports the
 * outcome through two LiveData streams that the screen observes. The insert result is checked on
 * the main thread. A non-empty result marks success, and an empty one sets an error message.
 * Exceptions thrown in the coroutine reach the handler and become error text.
 */
package com.belnetia.authenticator.ui.add_account

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnetia.authenticator.data.local.database.AppDatabase
import com.belnetia.authenticator.data.local.entity.AuthToken
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddAccountViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * postValue is needed because the handler can run on an IO thread, where assigning value
     * directly would throw.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        _error.postValue(exception.message.toString())
    }

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error
    /**
     * Assigning value must happen on the main thread; the Activity calls this from a click
     * listener.
     */
    fun setError(errorMessage: String) {
        _error.value = errorMessage
    }

    private val _accountAddedToDatabase = MutableLiveData<Boolean>()
    val accountAddedToDatabase: LiveData<Boolean> = _accountAddedToDatabase
    private fun setAccountAddedToDatabase(value: Boolean) {
        _accountAddedToDatabase.value = value
    }

    fun addAuthTokenToDatabase(authToken: AuthToken) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val result = AppDatabase
                .getDatabase(getApplication<Application>().applicationContext)
                .authTokenDao()
                .addAuthToken(arrayOf(authToken))
            // Switches back to Main because both setters below assign value directly.
            withContext(Dispatchers.Main){
                if(result.isNotEmpty()){
                    setAccountAddedToDatabase(true)
                }else{
                    setError("Invalid authentication token data. Please verify and try again.")
                }
            }
        }
    }
}
