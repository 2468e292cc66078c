/*
 * Turns store prices given in micros (millionths of a currency unit) into display strings, rounded
 * to at most two decimals with trailing zeros dropped.
 */
package com.belnetia.authenticator.utils

import java.text.DecimalFormat
import timber.log.Timber

object CurrencyUtils {
    private val TAG: String = CurrencyUtils::class.java.simpleName
    /**
     * Logs the input, then run on the logger's Unit result computes the value. Example: 99_000_000
     * micros / 12 / 1_000_000 = 8.25, formatted "8.25".
     */
    fun convertAnnualPriceToPricePerMonth(annualPriceMicros: Long) =
        DecimalFormat("#.##")
            .format(
                Timber.tag(TAG).d("annualPriceMicros = $annualPriceMicros").run {
                    annualPriceMicros / 12.0 / 1_000_000
                }
            )

    fun calculateSavingsPercentage(annualPricePerMonthPriceMicros: Long, monthlyPriceMicros: Long): String {
        // Convert prices from micros to standard currency units
        val realMonthlyPrice = monthlyPriceMicros / 1_000_000.0
        val realAnnualPricePerMonthPrice = annualPricePerMonthPriceMicros / 1_000_000.0
        // Example: monthly 10_000_000 and annual-per-month 8_250_000 give (10 - 8.25) / 10 * 100 =
        // "17.5". A zero monthly price gives a non-finite double, not an exception.
        val savingsPercentage = ((realMonthlyPrice - realAnnualPricePerMonthPrice) / realMonthlyPrice) * 100

        // Return the result rounded to 2 decimal places
        return  DecimalFormat("#.##")
            .format(  savingsPercentage )
    }
}
