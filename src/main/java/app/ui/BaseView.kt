package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Base of the app's custom drawn views.
 */
open class BaseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr)
