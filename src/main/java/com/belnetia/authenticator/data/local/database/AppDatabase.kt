/*
 * Room database for the AuthToken table, reached through one lazily built instance kept in a
 * volatile field and handed out by getDatabase.
 */
package com.belnetia.authenticator.data.local.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.belnetia.authenticator.data.local.dao.AuthTokenDao
import com.belnetia.authenticator.data.local.entity.AuthToken

@Database(entities = [AuthToken::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun authTokenDao(): AuthTokenDao

    companion object {
        @Volatile
        private var Instance: AppDatabase? = null
        fun getDatabase(context: Context): AppDatabase {
            return Instance ?: synchronized(this) {
                // The application context keeps no Activity alive; on a version change without a
                // migration, the destructive fallback drops and recreates the tables, so stored
                // tokens are lost.
                Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "app_database")
                    .fallbackToDestructiveMigration()
                    .build().also { Instance = it }
            }
        }
    }
}
