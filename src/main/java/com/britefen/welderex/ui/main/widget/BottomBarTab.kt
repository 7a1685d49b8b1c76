/*
 * The four bottom bar tabs that BottomBar reports to its listener.
 */
package com.britefen.welderex.ui.main.widget

enum class BottomBarTab {
    Hair,
    Collected,
    Work,
    Mine
}
