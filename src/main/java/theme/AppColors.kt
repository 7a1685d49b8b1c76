package theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Colours of the 9-grid's Compose dialogs (template sheet, save dialog): the purple gradient of
 * the grid screen's background, dark text on light surfaces, white text on the gradient.
 */
object AppColors {
    val gradientStart = Color(0xFFBB94ED)
    val gradientEnd = Color(0xFF5B3D9E)
    val gradient: Brush = Brush.linearGradient(listOf(gradientStart, gradientEnd))
    val buttonGradient: Brush = gradient
    val title = Color(0xFF222222)
    val labelText = Color(0xFF5B3D9E)
    val buttonText = Color.White
    val disabledText = Color(0xFF8A8A8A)
    val iconTint = Color(0xFF666666)
    val surface = Color(0xFFF4F0FA)
    val border = Color(0xFF5B3D9E)
}
