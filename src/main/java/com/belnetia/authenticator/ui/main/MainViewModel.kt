/*
 * Keeps the account token list, status messages and cloud-backup flag for the main screen, backed
 * by the app's Room database and shared preferences. Each database action runs on the IO
 * dispatcher, then switches to Main before writing LiveData. A successful add, rename or delete
 * reloads the whole list through setAuthTokens rather than editing it in place. Failures in
 * viewModelScope coroutines surface through error, while background token updates discard theirs.
 */
package com.belnetia.authenticator.ui.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnetia.authenticator.data.local.database.AppDatabase
import com.belnetia.authenticator.data.local.entity.AuthToken
import com.belnetia.authenticator.utils.SharedPreferencesUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(application: Application) : AndroidViewModel(application),
    DefaultLifecycleObserver {

    /**
     * Runs on whichever thread the coroutine failed on, so it uses postValue; a throwable with no
     * message is posted as the text "null".
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        _error.postValue(throwable.message.toString())
    }

    // Failures of background token updates are ignored
    private val updateAuthTokenExceptionHandler = CoroutineExceptionHandler { _, _ ->
    }

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> get() = _error

    private val _isCloudBackupEnabled = MutableLiveData<Boolean>()
    val isCloudBackupEnabled: LiveData<Boolean> get() = _isCloudBackupEnabled

    private val _message = MutableLiveData<String>()
    val message: LiveData<String> get() = _message

    private fun setMessage(message: String?) {
        _message.value = message
    }

    fun setError(errorMessage: String) {
        _error.value = errorMessage
    }

    /**
     * Re-reads the preference on every resume so a change made on another screen shows up; this
     * sets the value directly and relies on onResume arriving on the main thread.
     */
    override fun onResume(owner: LifecycleOwner) {
        checkIsCloudBackupEnabled()
        super.onResume(owner)
    }

    private val _authTokens = MutableLiveData<List<AuthToken>>()
    val authTokens: LiveData<List<AuthToken>>
        get() = _authTokens

    /**
     * The list starts loading as soon as the view model is created, so observers receive it
     * without asking.
     */
    init {
        setAuthTokens()
    }

    /**
     * Each call replaces the whole list with a fresh query result, so any reload after a change
     * goes through here.
     */
    fun setAuthTokens() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val db =
                AppDatabase.getDatabase(getApplication<Application>().applicationContext)
            val authTokensData = db.authTokenDao().getAllAuthTokens().toMutableList()
            withContext(Dispatchers.Main) {
                _authTokens.value = authTokensData
            }
        }
    }

    /**
     * An empty array of inserted ids is read as a rejected insert; calling setAuthTokens from this
     * IO coroutine is fine because it launches its own coroutine.
     */
    fun addAuthTokenToDatabase(authToken: AuthToken) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val db =
                AppDatabase.getDatabase(getApplication<Application>().applicationContext)
            val insertedIds = db.authTokenDao().addAuthToken(arrayOf(authToken))
            if (insertedIds.isNotEmpty()) {
                setAuthTokens()
            } else {
                withContext(Dispatchers.Main) {
                    setError("Invalid authentication token data. Please verify and try again.")
                }
            }
        }
    }

    /**
     * Reads the preference on the calling thread and sets the value directly, so it must be called
     * on the main thread.
     */
    private fun checkIsCloudBackupEnabled() {
        val isCloudEnabled =
            SharedPreferencesUtils.isCloudBackupEnabled(getApplication<Application>().applicationContext)
        _isCloudBackupEnabled.value = isCloudEnabled
    }

    /**
     * Runs in GlobalScope, so the write continues after this view model is cleared; it neither
     * reloads the list nor reports errors.
     */
    fun updateAuthToken(authToken: AuthToken) {
        GlobalScope.launch(Dispatchers.IO + updateAuthTokenExceptionHandler) {
            val db =
                AppDatabase.getDatabase(getApplication<Application>().applicationContext)
            db.authTokenDao().updateAuthToken(authToken)
            withContext(Dispatchers.Main) {
                // Nothing to show
            }
        }
    }

    /**
     * Reloads only when at least one row changed; zero updated rows ends silently with no error.
     */
    fun updateAuthTokenNameById(authTokenId: Int, accountNewName: String) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val db =
                AppDatabase.getDatabase(getApplication<Application>().applicationContext)
            val updatedRows =
                db.authTokenDao().updateAuthTokenNameById(authTokenId, accountNewName)
            withContext(Dispatchers.Main) {
                if (updatedRows > 0) {
                    setAuthTokens()
                }
            }
        }
    }

    /**
     * One or more deleted rows reloads the list and posts a confirmation; zero rows posts an error
     * instead.
     */
    fun deleteAuthToken(authToken: AuthToken) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val db =
                AppDatabase.getDatabase(getApplication<Application>().applicationContext)
            val deletedRows = db.authTokenDao().deleteAuthToken(authToken)
            withContext(Dispatchers.Main) {
                if (deletedRows > 0) {
                    setAuthTokens()
                    setMessage("Account deleted successfully.")
                } else {
                    setError("Failed to delete the Account. Please try again.")
                }
            }
        }
    }
}
