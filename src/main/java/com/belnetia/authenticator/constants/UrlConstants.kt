/*
 * Compile-time URL strings for the privacy policy, terms of use, help form, cancel or refund
 * request form and the two-factor setup guide.
 */
package com.belnetia.authenticator.constants

object UrlConstants {
    const val PRIVACY_POLICY_URL = "https://company.example/privacy-policy-authenticator/"
    const val TERMS_OF_USE_URL = "https://company.example/terms-of-use-authenticator/"
    const val GET_HELP_URL = "https://app.youform.com/forms/pyjkdq9b"
    const val REQUEST_CANCEL_OR_REFUND_URL = "https://app.youform.com/forms/9kvzizgx"
    const val HOW_TO_USE_URL = "https://company.example/how-to-enable-2fa/"
}
