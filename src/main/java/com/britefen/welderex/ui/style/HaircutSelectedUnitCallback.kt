/*
 * When invoked, asks the main view model to show the unlock dialog by dispatching
 * HairEvent.ShowUnlockDialog as a main event.
 */
package com.britefen.welderex.ui.style

import com.britefen.welderex.HairEvent

internal class HaircutSelectedUnitCallback(private val fragment: ChangeHairStyleFragment) :
    () -> Unit {
        override operator fun invoke() {
            fragment.mainViewModel.dispatchMainEvent(HairEvent.ShowUnlockDialog)
        }
    }
