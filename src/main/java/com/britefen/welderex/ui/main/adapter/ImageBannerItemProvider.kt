/*
 * Binds type-3 banner items: the whole container opens the banner callback, and the image view's
 * ConstraintLayout ratio is set from the drawable's pixel size before the image is shown.
 */
package com.britefen.welderex.ui.main.adapter

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solveno.common.exts.onClick
import com.britefen.welderex.R
import com.google.android.material.R as MaterialR

class ImageBannerItemProvider(val onBannerClick: ((ImageBannerModel) -> Unit)? = null) : BaseItemProvider<MainItem>() {

    override val layoutId: Int
        get() = R.layout.item_main_image_banner

    override val itemViewType: Int
        get() = 3

    override fun convert(holder: BaseViewHolder, item: MainItem) {
        val imageBannerModel = item as? ImageBannerModel
        imageBannerModel?.let {
            // The click target is the view with Material's container id, not the image itself.
            holder.getView<View>(MaterialR.id.container).onClick {
                onBannerClick?.invoke(imageBannerModel)
            }
            // Read only the image size to keep the banner's aspect ratio
            val options = BitmapFactory.Options()
            // With this flag the decode allocates no bitmap and only fills outWidth and outHeight.
            options.inJustDecodeBounds = true
            val res = context.resources
            BitmapFactory.decodeResource(res, imageBannerModel.imageResId, options)
            val imageView = holder.getView<ImageView>(R.id.ivBanner)
            (imageView.layoutParams as ConstraintLayout.LayoutParams).let {
                // For example, a 1080 by 540 image gives "1080 : 540", a width to height ratio of
                // 2.
                it.dimensionRatio = "${options.outWidth} : ${options.outHeight}"
                imageView.layoutParams = it
            }
            // The full image is loaded only here, after the ratio has been set.
            imageView.setImageResource(imageBannerModel.imageResId)
        }
    }
}
