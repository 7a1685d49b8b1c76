/*
 * A two-option female/male toggle that marks one text label as selected and starts on Female. Taps
 * are handled by FemaleClickListener and MaleClickListener objects, which are given this view.
 * Callers can register for changes through genderChangedListener.
 */
package com.britefen.welderex.ui.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.britefen.welderex.R
import com.britefen.welderex.databinding.SexChooseWidgetBinding
import sexchoose.FemaleClickListener
import sexchoose.MaleClickListener

class SexChooseView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = LayoutInflater.from(context)
        .inflate(R.layout.sex_choose_widget, this, false).let {
            addView(it)
            SexChooseWidgetBinding.bind(it)
        }

    init {
        // This runs before the click listeners are attached, so the initial Female state is set
        // directly, without going through a click handler.
        updateGender(Gender.Female)
        binding.tvFemale.setOnClickListener(FemaleClickListener(this))
        binding.tvMale.setOnClickListener(MaleClickListener(this))
    }

    /**
     * Both labels are set on every call, so exactly one ends up selected. For example, Male clears
     * tvFemale and selects tvMale.
     */
    fun updateGender(gender: Gender) {
        binding.tvFemale.isSelected = gender == Gender.Female
        binding.tvMale.isSelected = gender == Gender.Male
    }

    var genderChangedListener: ((Gender) -> Unit)? = null
}
