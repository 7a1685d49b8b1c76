/*
 * Supplies purchase screen configuration by parsing JSON strings held in RemoteConfig with the
 * injected Gson and pairing them with fixed resource lists. The products, the subscription config
 * and the screen layout each come from a different RemoteConfig getter. Each is parsed again on
 * every call, so nothing is cached between calls. The feature list and the description cards use
 * only bundled string and drawable resources.
 */
package app.welderex.purchase

import com.britefen.welderex.R as CommonModelR
import com.britefen.welderex.analyse.RemoteConfig
import com.britefen.welderex.di.SubscriptionScreenConfig
import com.britefen.user.data.model.BuyConfig
import com.britefen.user.data.model.DescriptionItem
import com.britefen.user.data.model.FeatureViewModel
import com.britefen.user.data.model.Product
import com.britefen.user.data.model.SubscriptionConfig
import com.britefen.user.data.model.SubscriptionScreen
import com.britefen.user.data.model.VipEventListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging.Logger

class RemoteBuyConfig(
    private val gson: Gson,
    private val remoteConfig: RemoteConfig
) : BuyConfig {

    override suspend fun getProductList(): MutableList<Product>? {
        // Parses through ProductListTypeToken because a plain class literal cannot carry the
        // element type of the list.
        return gson.fromJson(
            remoteConfig.getAdConfigJson(),
            ProductListTypeToken().type
        )
    }

    override suspend fun getSubscriptionConfig(): SubscriptionConfig {

        val subscriptionConfig = gson.fromJson(
            remoteConfig.getAdUrl(),
            SubscriptionConfig::class.java
        )

        // Logs the parsed object serialized back to JSON, which shows the values Gson actually
        // read.
        Logger.debug("SubscriptionConfig: ${gson.toJson(subscriptionConfig)}")

        return subscriptionConfig
    }

    override val wechatAppId: String
        get() = "YOUR_WECHAT_APP_ID"

    override fun getSubscriptionScreenType(): SubscriptionScreen {
        val subscriptionScreenConfig = gson.fromJson(
            remoteConfig.getAppKey(),
            SubscriptionScreenConfig::class.java
        )

        // Description cards appear only when the remote flag showDescriptionCards is true;
        // otherwise the screen gets an empty list.
        val descriptionItems = if (subscriptionScreenConfig.showDescriptionCards) {
            listOf(
                DescriptionItem(
                    title = CommonModelR.string.always_listen_to_the_latest_fashion_trends,
                    imageRes = CommonModelR.drawable.undraw_trending_48732j
                ),
                DescriptionItem(
                    title = CommonModelR.string.look_for_the_hairstyle_in_quick,
                    imageRes = CommonModelR.drawable.undraw_loading_49jw
                )
            )
        } else {
            emptyList()
        }

        Logger.tag("buyConfig").debug("config $subscriptionScreenConfig")

        // descriptionItems is passed by position as the third constructor argument.
        return SubscriptionScreen(
            priceCardType = subscriptionScreenConfig.priceCardType,
            animatedBuyButton = subscriptionScreenConfig.animatedBuyButton,
            descriptionItems
        )
    }

    /**
     * The getter builds a new list of three feature entries on each access.
     */
    override val featureData: List<FeatureViewModel>
        get() = listOf(
            FeatureViewModel(
                CommonModelR.drawable.undraw_searching_8lg8,
                CommonModelR.string.feature1_title,
                CommonModelR.string.feature1_detail),
            FeatureViewModel(
                CommonModelR.drawable.undraw_adventure_4ryv,
                CommonModelR.string.feature2_title,
                CommonModelR.string.feature2_detail),
            FeatureViewModel(
                CommonModelR.drawable.undraw_balloons_43hh,
                CommonModelR.string.feature3_title,
                CommonModelR.string.feature3_detail),
        )

    override val vipEventListener: VipEventListener?
        get() = null

    /**
     * Read from remoteConfig on every access rather than stored here.
     */
    override val baseUrl: String
        get() = remoteConfig.baseUrl

    /**
     * Subclassing TypeToken keeps the generic ArrayList<Product?> type at runtime for Gson.
     */
    internal class ProductListTypeToken : TypeToken<ArrayList<Product?>?>()
}
