/*
 * Reads the ad config and the first emitted user, decides whether the app runs as pro, and then
 * installs the navigation graph with mainFragment as its start destination.
 */
package com.britefen.welderex

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.util2.NetworkChecker
import account.isVip
import logging.Logger

internal suspend fun MainActivity.setupNavGraph() {
    val adConfig = viewModel.getAdConfig()
    // first() suspends until the preference flow emits once and then stops collecting. A null user
    // counts as not VIP.
    val user = viewModel.userPreference.observeUser().first()
    // Either a VIP user or a reviewed app makes this pro.
    val isProVersion = user?.isVip() == true || viewModel.isReviewed()
    val isAdFlavor =
        "noad" != "noad"
    Logger.debug("isProVersion: $isProVersion, isAdFlavor: $isAdFlavor, adConfig: $adConfig")
    if (!isProVersion && isAdFlavor) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
        }
        lifecycleScope.launch(Dispatchers.Main) {
            setupAd(adConfig)
        }
    }

    if (!isProVersion && NetworkChecker.isOnline(this)) {
        if (adConfig.splash.isShowSplashAdWhenEnter()) {
        } else {
        }
    }

    val nav = navigationController.navInflater.inflate(R.xml.nav_graph)
    val isHuaweiChannel = viewModel.isHuaweiChannel()

    // The start destination is set before the graph is assigned, because assigning the graph
    // navigates to that destination.
    nav.setStartDestination(R.id.mainFragment)
    navigationController.graph = nav
}
