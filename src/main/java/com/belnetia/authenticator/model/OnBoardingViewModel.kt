/*
 * Backs the onboarding flow: on creation it loads the saved passcode into LiveData and builds four
 * pages from the onboarding title and description string arrays. The error and passed-onboarding
 * calls wrap SharedPreferencesUtils and MutableLiveData. Observers get passcode and error only as
 * read-only LiveData, while the private mutable fields are written only inside this ViewModel.
 */
package com.belnetia.authenticator.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belnetia.authenticator.R
import com.belnetia.authenticator.utils.SharedPreferencesUtils

class OnBoardingViewModel(private val application: Application) : AndroidViewModel(application) {
    val onboardingItems = mutableListOf<OnBoardingItemModel>()
    private val _passcode = MutableLiveData<String>()
    private val _error = MutableLiveData<String>()
    val passcode: LiveData<String>
        get() = _passcode

    val error: LiveData<String>
        get() = _error

    init {
        // This assigns LiveData.value, which must run on the main thread, so the ViewModel must be
        // built there; setError has the same rule.
        setPasscode()
        // Pages 0 to 2 pair title and description at the same index, so the descriptions array
        // needs at least three entries and the titles array at least four.
        onboardingItems.add(
            OnBoardingItemModel(
                application.resources.getStringArray(R.array.on_boarding_titles)[0],
                application.resources.getStringArray(R.array.on_boarding_descriptions)[0],
                R.drawable.bg_onboarding_1
            )
        )
        onboardingItems.add(
            OnBoardingItemModel(
                application.resources.getStringArray(R.array.on_boarding_titles)[1],
                application.resources.getStringArray(R.array.on_boarding_descriptions)[1],
                R.drawable.bg_onboarding_2
            )
        )
        onboardingItems.add(
            OnBoardingItemModel(
                application.resources.getStringArray(R.array.on_boarding_titles)[2],
                application.resources.getStringArray(R.array.on_boarding_descriptions)[2],
                R.drawable.bg_onboarding_3
            )
        )
        // The fourth page reuses title index 3 with an empty description and the paywall image.
        onboardingItems.add(
            OnBoardingItemModel(
                application.resources.getStringArray(R.array.on_boarding_titles)[3],
                "",
                R.drawable.img_paywall
            )
        )
    }
    fun setError(error: String) {
        _error.value = error
    }

    private fun setPasscode() {
        _passcode.value = SharedPreferencesUtils.getPasscode(application.applicationContext)
    }

    fun userAlreadyPassedOnboarding(): Boolean {
        return SharedPreferencesUtils.hasUserPassedOnboarding(application.applicationContext)
    }

    fun setUserPassedOnboarding(passed: Boolean) {
        SharedPreferencesUtils.setUserPassedOnboarding(application.applicationContext, passed)
    }
}
