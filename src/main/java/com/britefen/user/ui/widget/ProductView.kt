/*
 * A ConstraintLayout holding an optional Product that outside code can read but only this class
 * can assign.
 */
package com.britefen.user.ui.widget

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.britefen.user.R
import com.britefen.user.data.model.Product

class ProductView : ConstraintLayout {
    var product: Product? = null
        private set

    protected constructor() : super(null)

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        ContextCompat.getColor(
            context, if (isSelected) R.color.pink else R.color.themeColor
        )
        throw NullPointerException()
    }
}
