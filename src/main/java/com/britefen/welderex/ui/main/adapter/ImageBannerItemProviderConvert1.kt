/*
 * Banner click handler that ignores the clicked layout and passes the bound banner model to
 * onBannerClick when it is set.
 */
package com.britefen.welderex.ui.main.adapter

import androidx.constraintlayout.widget.ConstraintLayout

internal class ImageBannerItemProviderConvert1(
    private val provider :ImageBannerItemProvider,
    private val model: ImageBannerModel
    ) : (ConstraintLayout)->Unit{
    override fun invoke(layout: ConstraintLayout) {
        provider.onBannerClick?.invoke(model)
    }
}
