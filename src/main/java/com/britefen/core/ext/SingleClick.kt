package com.britefen.core.ext

import android.view.View
import com.solveno.common.exts.onClick

/** A click on this view runs [action]; repeated clicks within 500 ms are dropped (see onClick). */
fun <T : View> T.singleClick(action: (T) -> Unit) = onClick(action)
