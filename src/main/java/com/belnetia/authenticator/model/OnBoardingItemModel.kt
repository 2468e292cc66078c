/*
 * Immutable content for one onboarding page: title, description and drawable resource id.
 */
package com.belnetia.authenticator.model

data class OnBoardingItemModel(
    val title: String,
    val description: String,
    val imageResId: Int
)
