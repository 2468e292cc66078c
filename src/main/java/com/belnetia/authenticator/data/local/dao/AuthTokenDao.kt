/*
 * Room access to the auth_token table: suspend reads of all rows or one by id, a batch insert that
 * overwrites any row with a clashing id and returns row ids, and update, delete and rename calls
 * returning affected-row counts.
 */
package com.belnetia.authenticator.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.belnetia.authenticator.data.local.entity.AuthToken

@Dao
interface AuthTokenDao {
    @Query("SELECT * FROM auth_token")
    suspend fun getAllAuthTokens(): List<AuthToken>

    @Query("SELECT * FROM auth_token WHERE id = :id")
    suspend fun getAuthToken(id: Int): AuthToken

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addAuthToken(authTokens: Array<AuthToken>) : Array<Long>

    @Update
    suspend fun updateAuthToken(authToken: AuthToken) : Int

    @Delete
    suspend fun deleteAuthToken(authToken: AuthToken) : Int

    /**
     * Changes only accountName and returns 0 when no row has that id.
     */
    @Query("UPDATE auth_token SET accountName = :name WHERE id = :id")
    suspend fun updateAuthTokenNameById(id: Int, name: String): Int
}
