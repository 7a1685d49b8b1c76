/*
 * Contract a purchase screen relies on for base URL, WeChat app id, products, subscription config
 * and features.
 */
package com.britefen.user.data.model

interface BuyConfig {
    val baseUrl: String
    val wechatAppId: String
    val vipEventListener: VipEventListener?

    //商品列表
    suspend fun getProductList(): MutableList<Product>?

    suspend fun getSubscriptionConfig(): SubscriptionConfig

    val featureData: List<FeatureViewModel>

    /**
     * Unless overridden, gives a default-constructed screen type.
     */
    fun getSubscriptionScreenType(): SubscriptionScreen {
        return SubscriptionScreen()
    }
}
