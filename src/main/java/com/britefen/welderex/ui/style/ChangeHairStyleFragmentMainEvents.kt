/*
 * Suspends for good, handing every event from the main view model's mainEventFlow to a
 * HairStyleEventCollector bound to this fragment.
 */
package com.britefen.welderex.ui.style

import com.britefen.welderex.MainViewModel

internal suspend fun ChangeHairStyleFragment.collectMainEvents(model: MainViewModel): Nothing =
    model.mainEventFlow.collect(HairStyleEventCollector(this))
