/*
 * Custom ConstraintLayout that shows one DescriptionItem. Its layout is inflated as a child at
 * construction. setupData then sets the title, gives the image view the drawable's aspect ratio
 * and loads the image with Glide. The image area thus takes its proportions before Glide finishes
 * loading.
 */
package com.britefen.user.ui.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.solveno.common.exts.resolveText
import com.britefen.user.R
import com.britefen.user.data.model.DescriptionItem
import com.britefen.user.databinding.WidgetDescriptionItemLayoutBinding

class DescriptionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object

    private val binding = inflateBinding(context)

    private fun inflateBinding(context: Context): WidgetDescriptionItemLayoutBinding {
        val view = LayoutInflater.from(context).inflate(
            /* resource = */ R.layout.widget_description_item_layout,
            /* root = */ this,
            /* attachToRoot = */ false,
        )
        // attachToRoot is false, so inflate returns the layout's own root view; adding it here
        // makes it a child, and bind then receives that root.
        addView(view)

        return WidgetDescriptionItemLayoutBinding.bind(view)
    }

    fun setupData(descriptionItem: DescriptionItem) {
        binding.title.setText(resolveText(descriptionItem.title))
        // Read only the image bounds to get its aspect ratio
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(context.resources, descriptionItem.imageRes, options)

        val imageWidth = options.outWidth
        val imageHeight = options.outHeight
        // For a 300×200 image this yields "300: 200" as the dimension ratio.
        val imageRatio = "$imageWidth: $imageHeight"

        val layoutParams = binding.img.layoutParams
        // The ratio is applied only when the params are ConstraintLayout params; otherwise the
        // image keeps its sizing.
        if (layoutParams is LayoutParams) {
            layoutParams.dimensionRatio = imageRatio
            // Reassigning the params makes the view request a new layout with the ratio.
            binding.img.layoutParams = layoutParams
        }

        Glide.with(binding.img)
            .load(descriptionItem.imageRes)
            .into(binding.img)
    }
}
