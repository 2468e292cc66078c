/*
 * Room row for one stored account: id stays null until the insert generates it, and generatedTOTP
 * and createdTOTPAt are mutable and also stored as columns, since nothing marks them ignored.
 */
package com.belnetia.authenticator.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "auth_token")
data class AuthToken(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    @ColumnInfo(name = "accountName")
    val accountName: String?,
    @ColumnInfo(name = "issuer")
    val issuer: String,
    @ColumnInfo(name = "secretKey")
    val secretKey: String,
    @ColumnInfo(name = "username")
    val username: String?,
    var generatedTOTP: String? = null,
    var createdTOTPAt: Long? = null
)
