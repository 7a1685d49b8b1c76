package common

import com.britefen.ad.ui.SplashFragment

/** Leaves the splash: the splash config takes the host activity on (to the main page). */
class JumpTask(private val fragment: SplashFragment) : Runnable {
    override fun run() {
        fragment.splashConfig.attach(fragment.requireActivity())
    }
}
