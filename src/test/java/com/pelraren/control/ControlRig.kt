package com.pelraren.control

import android.os.Looper
import com.pelraren.stub.projector.ProjectorStub
import com.pelraren.zhushou.Start
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the control tests share: the stand-ins on loopback and a bounded wait that runs the main looper. */
object ControlRig {

    /** Starts the vendor server and the projector stand-in (once per run) with discovery pointed at loopback. */
    fun projector(): ProjectorStub {
        Start.standIns()
        return Start.projector()
    }

    /**
     * Runs the main looper, its clock kept up with real time so that delayed messages (search
     * rounds, timeouts) fall due, until [done] holds; fails after [ms] milliseconds.
     */
    fun waitFor(what: String, ms: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        var last = System.currentTimeMillis()
        while (true) {
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            if (done()) return
            assertTrue("timed out waiting for $what", now < end)
            Thread.sleep(20)
        }
    }
}
