package com.britefen.user.data.model

interface BuyConfig {
    fun getBaseUrl(): String
    fun getWechatAppId(): String
    fun getVipEventListener(): VipEventListener?

    //商品列表
    suspend fun getProductList(): List<Product>

    suspend fun getSubscriptionConfig(): SubscriptionConfig

    fun getFeatureData(): List<FeatureViewModel>

    fun getSubscriptionScreenType(): SubscriptionScreen {
        return SubscriptionScreen()
    }
}
