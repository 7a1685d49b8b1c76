/*
 * Keeps reusable composable lambdas as single shared values so that callers pass the same instance
 * each time: an empty content slot and two fixed text labels for buttons.
 */
package com.britefen.welderex.ui.sudoku

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.britefen.welderex.R
import theme.AppColors

object ComposableSingletonsSudoKuScreenKt {
  val `placeholderContent$1`: @Composable () -> Unit = {}

  /**
   * The RowScope receiver lets this be passed directly as a button's row content; it draws a
   * small, medium-weight label.
   */
  val `textButtonLabelMedium$1`:
      @Composable
      RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.sudoku_small_label),
        color = AppColors.labelText,
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
    )
  }

  /**
   * This is a larger button label in the button text colour.
   */
  val `textButtonLabel14$1`:
      @Composable
      RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.sudoku_button_label),
        color = AppColors.buttonText,
        fontSize = 14.sp,
    )
  }
}
