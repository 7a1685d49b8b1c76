/*
 * Binds hairstyle cards: a model photo and a hair thumbnail loaded with Glide, the style title, a
 * good or collect icon, a new badge and the download state. A full bind sets everything and sizes
 * the card by the item's WidthMode. The payload bind refreshes only the loading state or the
 * badge, so a progress update does not reload images. updateLoadingState and updateNewBadge serve
 * both paths.
 */
package com.britefen.welderex.ui.main.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solveno.common.exts.click
import com.britefen.welderex.R
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.LoadingState
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.welderex.ui.style.widget.LoadingProgressView
import region.isAsia
import ui.dpToPx
import ui.screenWidth

internal class HairStyleItemProvider(
    val fragment: Fragment,
    var imageUrl: String?,
    val onClick: ((View, HairStyleModel, Int, Int?) -> Unit)?,
    val showOverlay: Boolean
) : BaseItemProvider<MainItem>() {
    override val itemViewType: Int
        get() = MainAdapter.HAIR_STYLE_ITEM_TYPE

    override val layoutId: Int
        get() = R.layout.item_style_hair_cut

    override fun convert(helper: BaseViewHolder, item: MainItem) {
        if (item is HairStyleModel) {
            val hairCut = item.hairCut
            Glide.with(fragment)
                .load(
                    imageUrl ?: run {
                        val gender = if (hairCut.isFemale) Gender.Female else Gender.Male
                        "file:///android_asset/" + if (gender == Gender.Male) {
                            if (isAsia()) "haircut_model_asia_male.png" else "haircut_model_us_male.png"
                        } else {
                            if (isAsia()) "haircut_model_asia_female.png" else "haircut_model_us_female.png"
                        }
                    }
                )
                .into(helper.getView<ImageView>(R.id.modelImage))

            Glide.with(fragment)
                .load(hairCut.source.thumbnailUri)
                .into(helper.getView<ImageView>(R.id.hair_image))

            updateNewBadge(helper, hairCut)
            updateLoadingState(helper, hairCut)

            val container = helper.getView<View>(R.id.item_container)
            val layoutParams = container.layoutParams as RecyclerView.LayoutParams
            // The outer item fills the row unless the width is Fixed, where it wraps the image
            // container sized below.
            layoutParams.width =
                if (item.widthMode == WidthMode.Fixed) RecyclerView.LayoutParams.WRAP_CONTENT else RecyclerView.LayoutParams.MATCH_PARENT
            container.layoutParams = layoutParams

            val tvTitle = helper.getView<TextView>(R.id.tvTitle)
            // A cut with no style gets an empty title, so a reused view never keeps an earlier
            // card's text.
            tvTitle.text = hairCut.style?.let { context.getString(it.nameResId) } ?: ""

            val ivCollect = helper.getView<ImageView>(R.id.iv_fav)
            ivCollect.isVisible = hairCut.isGood || hairCut.isCollected
            if (hairCut.isGood) {
                ivCollect.setImageResource(R.drawable.ic_good)
            }
            // Both flags may hold at once; the collect icon is set last, so it wins.
            if (hairCut.isCollected) {
                ivCollect.setImageResource(R.drawable.ic_collect)
            }

            val imgContainer = helper.getView<ConstraintLayout>(com.google.android.material.R.id.container)
            val params = imgContainer.layoutParams as ConstraintLayout.LayoutParams
            params.width = when (item.widthMode) {
                WidthMode.Adaptive -> ViewGroup.LayoutParams.MATCH_PARENT
                WidthMode.Fixed -> {
                    // Fixed width fits three cards: screen width minus 16dp padding on each side
                    // and two 8dp gaps, divided by three. If 1dp were 3px on a 1080px screen,
                    // (1080 - 96 - 48) / 3 = 312px.
                    val screenWidth = imgContainer.context.screenWidth() - 16.dpToPx() * 2 - 8.dpToPx() * 2
                    (screenWidth / 3).toInt()
                }
            }
            // Only Fixed cards get an 8dp end margin, which is the gap between neighbours.
            params.setMargins(0, 0, if (item.widthMode == WidthMode.Fixed) 8.dpToPx().toInt() else 0, 0)
            imgContainer.layoutParams = params
            imgContainer.click(HairStyleItemProviderConvert42(this@HairStyleItemProvider, item, helper))
        }
    }

    override fun convert(helper: BaseViewHolder, item: MainItem, payloads: List<Any>) {
        // Only the first payload counts; with none the method returns, and values other than the
        // two constants below are ignored.
        val payload = payloads.firstOrNull() ?: return
        // Payload binds assume a HairStyleModel; any other item type throws ClassCastException.
        val hairCut = (item as HairStyleModel).hairCut
        when (payload) {
            STATUS_CHANGED -> updateLoadingState(helper, hairCut)
            BADGE_CHANGED -> updateNewBadge(helper, hairCut)
        }
    }

    private fun updateLoadingState(helper: BaseViewHolder, cut: HairCut) {
        helper.getView<ImageView>(R.id.refresh_icon).isVisible =
            cut.isRemote && cut.loadingState !is LoadingState.Loading
        val progressBar = helper.getView<LoadingProgressView>(R.id.progress_bar)
        // States other than Loading and Complete leave the progress bar as it was.
        when (val loadingState = cut.loadingState) {
            is LoadingState.Loading -> {
                progressBar.isVisible = true
                progressBar.progress = loadingState.progress
            }

            LoadingState.Complete -> {
                progressBar.isVisible = false
                // Progress resets to 0, so a reused view starts empty at its next download.
                progressBar.progress = 0f
            }

            else -> {}
        }
    }

    private fun updateNewBadge(helper: BaseViewHolder, cut: HairCut) {
        // The badge shows only for a cut that is neither free nor unlocked, and only while
        // showOverlay is off.
        helper.setVisible(R.id.ivNew, !cut.isFree && !cut.isUnlock && !showOverlay)
    }

    companion object {
        // payload values passed with item change notifications
        private const val STATUS_CHANGED = 1
        private const val BADGE_CHANGED = 3
    }
}
