/*
 * Makes TOTP secrets, reads otpauth URIs and computes one-time codes. generateTOTP decodes a
 * Base32 secret and signs the 8-byte time-step counter with HMAC-SHA1. It then truncates the
 * result to a code of the given number of digits. As a side effect, it writes the time into the
 * token's createdTOTPAt field on a background coroutine.
 */
package com.belnetia.authenticator.utils

import android.content.Context
import com.belnetia.authenticator.data.local.database.AppDatabase
import com.belnetia.authenticator.data.local.entity.AuthToken
import java.net.URI
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.apache.commons.codec.binary.Base32

object TOTPGenerator {

    fun generateSecretKey(): String {
        val random = SecureRandom()
        // Ten bytes are 80 bits, which Base32 encodes as exactly 16 characters.
        val bytes = ByteArray(10)
        random.nextBytes(bytes)
        val base32 = Base32()
        return base32.encodeToString(bytes).replace("=", "")
    }

    fun generateTOTP(
        context: Context,
        authToken: AuthToken,
        secret: String,
        time: Long,
        digits: Int = 6,
        period: Long = 30
    ): String {
        val decodedSecret = Base32().decode(secret)
        // time and period must share a unit; with seconds and period 30, times 59 and 60 fall into
        // windows 1 and 2.
        val timeWindow = time / period
        val hmac = hmacSHA1(decodedSecret, timeWindow.toByteArray())
        // The low four bits pick an offset from 0 to 15, and a 20-byte SHA-1 MAC keeps offset+3 in
        // range.
        val offset = hmac[hmac.size - 1].toInt() and 0xf
        // Masking with 0x7f drops the sign bit, giving a non-negative 31-bit value; with 6 digits
        // it is reduced modulo 1,000,000.
        val code = ((hmac[offset].toInt() and 0x7f) shl 24 or
                ((hmac[offset + 1].toInt() and 0xff) shl 16) or
                ((hmac[offset + 2].toInt() and 0xff) shl 8) or
                (hmac[offset + 3].toInt() and 0xff)) % 10.0.pow(digits).toLong()

        // update last used
        GlobalScope.launch(Dispatchers.IO) {
            val authTokenDao = AppDatabase.getDatabase(context).authTokenDao()
            // The write runs after the code is returned and is not awaited; copy changes only
            // createdTOTPAt.
            authTokenDao.updateAuthToken(authToken.copy(createdTOTPAt = time))
        }

        // The code is left-padded with zeros, so 42317 with 6 digits becomes "042317".
        return code.toString().padStart(digits, '0')
    }

    private fun hmacSHA1(key: ByteArray, data: ByteArray): ByteArray {
        val mac: Mac = Mac.getInstance("HmacSHA1")
        val secretKey = SecretKeySpec(key, "HmacSHA1")
        mac.init(secretKey)
        return mac.doFinal(data)
    }

    private fun Long.toByteArray(): ByteArray {
        // ByteBuffer writes big-endian by default, which gives the counter byte order used by the
        // HMAC.
        return ByteBuffer.allocate(8).putLong(this).array()
    }

    fun parseOtpAuthUrl(url: String): ParsedOtpAuthUrl {
        val uri = URI(url)
        val path = uri.path
        val query = uri.rawQuery

        // With a scheme, "totp" is the URI's host and the path is "/" plus the label,
        // "Issuer:account"; the username is the account after the issuer prefix.
        val username = path.removePrefix("/").substringAfter("totp/").substringAfter(":")
        // Each pair splits at its first '=', and its value is URL-decoded; a key without a value
        // maps to "", and for repeated keys toMap keeps the last one.
        val parameters = query.split("&")
            .map { it.split("=", limit = 2).let { param -> param[0] to URLDecoder.decode(param.getOrElse(1) { "" }, "UTF-8") } }
            .toMap()

        // A missing secret or issuer becomes an empty string.
        val secret = parameters["secret"] ?: ""
        val issuer = parameters["issuer"] ?: ""

        return ParsedOtpAuthUrl(username, secret, issuer)
    }

    data class ParsedOtpAuthUrl(
        val username: String,
        val secret: String,
        val issuer: String
    )
}
