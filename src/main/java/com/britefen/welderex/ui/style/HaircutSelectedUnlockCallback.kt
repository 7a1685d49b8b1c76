/*
 * Runs after a haircut unlock with the unlocked count. If the cached list for the gender still
 * holds the same cut at the position, it swaps in an unlocked copy and refreshes that adapter
 * item. It then saves the unlock and starts loading the haircut. A toast built with count is shown
 * either way.
 */
package com.britefen.welderex.ui.style

import com.britefen.welderex.data.HairCut
import com.britefen.welderex.ui.main.widget.Gender
import ui.showFragmentToastMessage

internal class HaircutSelectedUnlockCallback(
    private val fragment: ChangeHairStyleFragment,
    private val cut: HairCut,
    private val position: Int,
    private val gender: Gender
) :
    (Int) -> Unit {
        override operator fun invoke(count: Int) {
            fragment.hairStyleViewModel.getCachedHaircutList(gender)
                .run {
                    val old = getOrNull(position)
                    // This guards against the list having changed since the callback was created.
                    // A missing or different item is left as it is.
                    if (old?.cutId == cut.cutId) {
                        val new = cut.copy(isUnlock = true)
                        set(
                            position,
                            new
                        )
                        fragment.binding.hairCutView.hairCutAdapter.notifyItemChanged(
                            position,
                            3
                        )
                        fragment.mainViewModel.saveUnlockHairCut(new)
                        fragment.loadHairCut(new, position, gender)
                    }
                }
            fragment.showFragmentToastMessage(fragment.getString(2131820756, count))
        }
    }
