/*
 * Custom ConstraintLayout that shows a FeatureViewModel's image, title and subtitle. The layout is
 * inflated as a child when the view is constructed, and setup fills it. create builds a view and
 * calls setup in one step.
 */
package com.britefen.user.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.solveno.common.exts.resolveText
import com.britefen.user.R
import com.britefen.user.data.model.FeatureViewModel
import com.britefen.user.databinding.WidgetFeatureViewBinding

class FeatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = inflateBinding(context)

    private fun inflateBinding(context: Context): WidgetFeatureViewBinding {
        val view = LayoutInflater.from(context).inflate(
            /* resource = */ R.layout.widget_feature_view,
            /* root = */ this,
            /* attachToRoot = */ false,
        )
        // Inflated with attachToRoot false, so the view must be added here before binding it.
        addView(view)

        return WidgetFeatureViewBinding.bind(view)
    }

    fun setup(featureViewModel: FeatureViewModel) {
        binding.image.setImageResource(featureViewModel.image)
        binding.title.setText(resolveText(featureViewModel.title))
        binding.subTitle.setText(resolveText(featureViewModel.subTitle))
    }

    companion object {
        /**
         * Programmatic factory: no attributes are passed, so attrs is null and defStyleAttr is 0.
         */
        fun create(context: Context, featureViewModel: FeatureViewModel): FeatureView {
            return FeatureView(context).apply {
                setup(featureViewModel)
            }
        }
    }
}
