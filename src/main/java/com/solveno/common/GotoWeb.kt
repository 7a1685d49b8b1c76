/*
 * Gives every Fragment a gotoWeb call that passes its WebViewModel to openWebView.
 */
package com.solveno.common

import androidx.fragment.app.Fragment
import com.solveno.common.webview.WebViewModel
import webview.openWebView

fun Fragment.gotoWeb(model: WebViewModel) = openWebView(model)
