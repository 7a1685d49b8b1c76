package com.britefen.ad.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ad splash moves on once: its view model's event reaches the fragment's observer a single time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplashEventsTest {
    @Test
    fun splashEventIsDeliveredOnce() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val viewModel = SplashViewModel()
        val jumps = mutableListOf<Int>()
        viewModel.events.observe(owner, EventObserver<Int> { jumps += it })
        // a view recreated later observes again and must not jump a second time
        viewModel.events.observe(owner, EventObserver<Int> { jumps += it })
        assertEquals(listOf(0), jumps)
    }
}
