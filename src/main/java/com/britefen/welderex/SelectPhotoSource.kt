/*
 * Names the screen a photo pick or capture was started from.
 */
package com.britefen.welderex

enum class SelectPhotoSource {
    MainScreen,
    ChangeHairScreen,
    SudokuScreen,
}
