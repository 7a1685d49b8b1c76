/*
 * Single-method callback taking a from string and a created flag.
 */
package com.britefen.user.data.model

interface VipEventListener {

    fun onExitVipFragment(from: String, created: Boolean)

}
