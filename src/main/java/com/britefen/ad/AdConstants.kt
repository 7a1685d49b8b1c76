package com.britefen.ad

/**
 * The ad ids and per-network slot config. One class for the names the callers use
 * (lib.app.ad.AdConstants, com.app.common.AdConstants, ads.AdRepository, c2.AdRepository).
 */
class AdConstants(
    val config: AdConfigBuilder,
    val platforms: Map<AdPlatform, AdSlotGroup>,
) {
    val adIds: AdIds get() = config.adIds
}

/** The mediation placement ids: [placementId] is the splash's, [adIds] the others'. */
class AdConfigBuilder {
    val placementId: String = "YOUR_SPLASH_PLACEMENT_ID"
    val adIds = AdIds(
        rewardId = "YOUR_REWARD_PLACEMENT_ID",
        interstitialId = "YOUR_INTERSTITIAL_PLACEMENT_ID",
        bannerId = "YOUR_BANNER_PLACEMENT_ID",
    )
}

class AdIds(val rewardId: String, val interstitialId: String, val bannerId: String)

/** A network's code id ([config]) and ad source id ([sourceId]) of one slot. */
class AdSlotConfig(val config: String, val sourceId: String)

/** A network's slots; [info] is the splash slot that the splash request is built from. */
class AdSlotGroup(val info: AdSlotConfig, vararg val slots: AdSlotConfig) {
    val config: String get() = info.config
}
