/*
 * Shows the colors from PreViewModel as a full-screen list on a gray background inside a Material
 * theme. The view model's flow is collected as Compose state, so the list starts empty and
 * recomposes once the colors arrive, while item clicks are ignored.
 */
package com.britefen.welderex.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.britefen.welderex.ui.sudoku.ColorList
import com.google.android.material.composethemeadapter.MdcTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HiltPreviewActivity : Hilt_HiltPreviewActivity() {
    /**
     * Scoped to this activity, so after a configuration change the view model and its already
     * loaded list are reused.
     */
    private val viewModel by viewModels<PreViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MdcTheme {
                ColorList(
                    viewModel.colorFlow.collectAsState(emptyList()).value,
                    { _: Int -> },
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Gray)
                )
            }
        }
    }
}
