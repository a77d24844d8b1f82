/*
 * Declares the Room database over six entity types and exposes one DAO accessor per table group.
 * The companion keeps a lazily built, process-wide instance, so every caller shares one database
 * file named by DB_NAME.
 */
package com.pelraren.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.pelraren.database.bean.config.ApolloConfig
import com.pelraren.database.bean.config.SpuConfig
import com.pelraren.database.bean.config.SpuVersion
import com.pelraren.database.bean.user.SigninConfigBean
import com.pelraren.database.bean.user.UserBean
import com.pelraren.database.bean.user.UserDeviceNickItem
import com.pelraren.database.dao.ApolloConfigDao
import com.pelraren.database.dao.SigninConfigDao
import com.pelraren.database.dao.SpuConfigDao
import com.pelraren.database.dao.SpuVersionDao
import com.pelraren.database.dao.UserDao
import com.pelraren.database.dao.UserDeviceItemDao

/**
 * Room checks the stored schema against these entities, so changing any entity's columns needs a
 * version bump and a migration.
 */
@Database(
    entities = [ApolloConfig::class, SpuConfig::class, SpuVersion::class,UserBean::class,
        SigninConfigBean::class, UserDeviceNickItem::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun apolloConfigDao(): ApolloConfigDao
    abstract fun spuConfigDao(): SpuConfigDao
    abstract fun spuVersionDao(): SpuVersionDao
    abstract fun userDao(): UserDao
    abstract fun SigninConfigDao(): SigninConfigDao
    abstract fun userDeviceItemDao(): UserDeviceItemDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null
        private const val DB_NAME = "zhushou-db"
        fun get(context: Context): AppDatabase {
            if (instance == null) {
                synchronized(this) {
                    // The elvis rechecks under the lock, so two threads that both saw null build
                    // only one instance, and @Volatile makes that write visible to the unlocked
                    // check above.
                    instance = instance ?: Room.databaseBuilder(context, AppDatabase::class.java, DB_NAME).build()
                }
            }
            return instance!!
        }
    }

}
