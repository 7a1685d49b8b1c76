/*
 * Declares the analytics calls the app makes: setup, plain and parameterised events, haircut and
 * user portrait records, purchase and rating events, splash ad clicks and user profile properties.
 */
package com.britefen.welderex.analyse

import android.os.Bundle
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.user.data.model.Product
import com.britefen.user.datastore.User

interface  Analyse {
    fun initialize()
    fun trackEvent(name: String)
    fun trackEventWithParams(name: String, block: (Bundle) -> Unit)
    fun recordHaircut(cut: HairCut)
    fun saveUserPortrait(gender: Gender, age: Int)
    fun trackSplashAdClick()

    fun sendPurchaseCompleteEvent(product: Product, payType: String)

    fun clickToRateButton()
    fun setUserProperties(user: User)
}
