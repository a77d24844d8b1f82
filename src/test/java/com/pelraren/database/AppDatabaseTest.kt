/*
 * Writes rows through AppDatabase's user and SPU config DAOs and reads them back by key. Each test
 * body is a job handed to offMain, which opens the database through AppDatabase.get. offMain runs
 * the job on a fresh single-thread executor and blocks until it returns. Each job clears its table
 * first, so only rows written in that job are read.
 */
package com.pelraren.database

import android.app.Application
import com.pelraren.database.bean.config.Scene
import com.pelraren.database.bean.config.SpuConfig
import com.pelraren.database.bean.user.UserBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/**
 * AppDatabase as the app builds it (AppDatabase.get): rows written through the DAOs read back,
 * converted columns included. Room refuses the main thread, so each job runs on another one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    private fun <T> offMain(job: (AppDatabase) -> T): T {
        val db = AppDatabase.get(RuntimeEnvironment.getApplication())
        val pool = Executors.newSingleThreadExecutor()
        try {
            // get() blocks the test thread and rethrows the job's exception wrapped in an
            // ExecutionException, so a DAO failure fails the test.
            return pool.submit<T> { job(db) }.get()
        } finally {
            // Shutting down in finally lets the worker thread end even when the job throws.
            pool.shutdown()
        }
    }

    @Test
    fun userIsAddedAndReadBackByOpenId() {
        val found = offMain { db ->
            db.userDao().clear()
            db.userDao().add(UserBean("open-1", "u1", "t1", "a1", "r1"))
            db.userDao().add(UserBean("open-2", "u2", "t2", "a2", "r2"))
            db.userDao().queryUser("open-2")
        }
        // Relies on UserBean's equals to compare the row read back.
        assertEquals(UserBean("open-2", "u2", "t2", "a2", "r2"), found)
        // An unknown open id reads back as null rather than throwing.
        assertNull(offMain { it.userDao().queryUser("nobody") })
    }

    @Test
    fun spuConfigRoundTripKeepsItsScenes() {
        val found = offMain { db ->
            db.spuConfigDao().clear()
            db.spuConfigDao().add(SpuConfig().apply {
                // openScene goes through a converted column, and sleepScene is left unset.
                id = 7; vCode = "V7"; name = "Seven"; openScene = Scene(start = "s", end = "e")
            })
            db.spuConfigDao().queryByVCode("V7")
        }
        assertEquals(7, found?.id)
        assertEquals("Seven", found?.name)
        assertEquals(Scene(start = "s", end = "e"), found?.openScene)
        // The unset scene reads back as null.
        assertNull(found?.sleepScene)
    }
}
