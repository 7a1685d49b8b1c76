/*
 * Names the setting sections. SettingAdapter matches old and new cards by this value.
 */
package com.britefen.welderex.ui.setting.adapter

enum class AppSettingSectionType {
    Login,
    Common,
    Tips,
    Contact
}
