/*
 * Card width choice: Adaptive fills the cell, while Fixed sizes three cards per screen width.
 */
package com.britefen.welderex.ui.main.adapter

enum class WidthMode {
    Adaptive, Fixed
}
