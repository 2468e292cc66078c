/*
 * Keeps app flags and the passcode in one private SharedPreferences file. Absent keys read as
 * false, or as null for the passcode. Each setter commits with apply(), so the value is visible to
 * later reads in the process at once while the disk write happens in the background.
 */
package com.belnetia.authenticator.utils

import android.content.Context

/**
 * This is public, unlike the key names, so other code can open the same preferences file.
 */
const val PREF_NAME = "main_pref"
private const val KEY_HAS_USER_PASS_ONBOARDING = "has_pass_onboarding"
private const val KEY_IS_CLOUD_BACKUP_ENABLED = "is_cloud_backup_enabled"
private const val KEY_IS_PREMIUM = "is_premium"
private const val KEY_PASSCODE = "passcode"

object SharedPreferencesUtils {

    fun hasUserPassedOnboarding(context: Context): Boolean {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return sharedPref.getBoolean(KEY_HAS_USER_PASS_ONBOARDING, false)
    }

    fun setUserPassedOnboarding(context: Context, passed: Boolean) {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putBoolean(KEY_HAS_USER_PASS_ONBOARDING, passed)
            apply()
        }
    }

    fun isCloudBackupEnabled(context: Context): Boolean {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return sharedPref.getBoolean(KEY_IS_CLOUD_BACKUP_ENABLED, false)
    }

    fun setEnableCloudBackup(context: Context, enable: Boolean) {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putBoolean(KEY_IS_CLOUD_BACKUP_ENABLED, enable)
            apply()
        }
    }

    fun isPremium(context: Context): Boolean {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return sharedPref.getBoolean(KEY_IS_PREMIUM, false)
    }

    /**
     * RevenuecatUtils calls this after every entitlement check, so this value mirrors the last
     * store result rather than a user choice.
     */
    fun setPremium(context: Context, isPremium: Boolean) {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putBoolean(KEY_IS_PREMIUM, isPremium)
            apply()
        }
    }

    /**
     * The string is stored exactly as passed, overwriting any earlier value.
     */
    fun setPasscode(context: Context, passcode: String) {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString(KEY_PASSCODE, passcode)
            apply()
        }
    }

    /**
     * Returns null until setPasscode has been called at least once.
     */
    fun getPasscode(context: Context): String? {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return sharedPref.getString(KEY_PASSCODE, null)
    }




}
