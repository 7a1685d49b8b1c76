/*
 * Handles a color pick: it points the fragment's shared smooth scroller at the picked position,
 * scrolls the color grid there, then applies the color to the hair cut edit view.
 */
package com.britefen.welderex.ui.style

internal class ColorListAdapterSelectListener(
    private val fragment: ChangeHairStyleFragment
) :
    (Int, Int) -> Unit {
        override operator fun invoke(color: Int, position: Int) {
            fragment.smoothScroller.targetPosition = position
            fragment.colorGridLayoutManager.startSmoothScroll(fragment.smoothScroller)
            fragment.binding.hairCutEditView.hairColor = color
        }
    }
