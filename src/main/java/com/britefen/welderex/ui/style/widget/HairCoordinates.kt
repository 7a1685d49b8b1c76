/*
 * Fixed width and height pairs for each gender, with a shared reference width of 288.
 */
package com.britefen.welderex.ui.style.widget

enum class HairCoordinates(
    val width: Float,
    val height: Float,
) {
    Male(
        width = 297f,
        height = 89f,
    ),
    Female(
        width = 286f,
        height = 85f,
    ),
    ;

    val referenceWidth: Float = 288f
}
