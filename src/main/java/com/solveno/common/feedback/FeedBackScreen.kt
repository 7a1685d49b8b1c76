/*
 * Pairs each feedback screen type with the address its WebView loads.
 */
package com.solveno.common.feedback

enum class FeedBackScreen(val url: String) {
    FeedBack("https://support.qq.com/product/YOUR_PRODUCT_ID"),
    Instructions("https://support.qq.com/product/YOUR_PRODUCT_ID"),
}
