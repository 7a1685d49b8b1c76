// Stand-in for com.google.android.material:compose-theme-adapter (MdcTheme), which no registry serves
// for Compose 1.7: it applies the plain Material (2) Compose theme instead of reading the View theme.
package com.google.android.material.composethemeadapter

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun MdcTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
