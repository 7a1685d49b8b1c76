/*
 * Builds a selection panel for hair templates, meant to fill most of the screen height, with
 * rounded top corners. The panel has three parts: a header with a title, an optional VIP image and
 * a close button; a scrollable two-column grid of template previews; and a "use" button. All state
 * is passed in by the caller. Tapping a preview only reports the item and its index through
 * onTemplateSelected. The caller must pass back selectedIndex and isEnabled for the highlight and
 * the button to change.
 */
package com.britefen.welderex.ui.sudoku.template

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.britefen.welderex.R
import com.britefen.welderex.ui.sudoku.ShadowImage
import theme.AppColors
import app.welderex.models.SudokuHairTemplate
import com.britefen.welderex.data.HairCut

/**
 * Header bar, 50dp tall, with rounded top corners that match the panel. The VIP image is pinned
 * 16dp from the start and the close button sits at the end. The title is centred on the parent
 * rather than placed between its siblings, so it stays put whether or not the VIP image is shown.
 */
@Composable
fun TopBar(
    onBackClick: () -> Unit,
    onVipClick: () -> Unit,
    modifier: Modifier = Modifier,
    showVip: Boolean = false
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(
                MaterialTheme.colors.background,
                RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
            )
    ) {
        // All three references are created even when showVip is false; if the image is skipped,
        // nothing is constrained to the vip reference.
        val (vip, title, close) = createRefs()
        if (showVip) {
            Image(
                painterResource(id = R.drawable.sudoku_vip_btn),
                contentDescription = "vip button",
                modifier = Modifier
                    .clickable { onVipClick() }
                    .constrainAs(vip) {
                        start.linkTo(parent.start, margin = 16.dp)
                        centerVerticallyTo(parent)
                    }
            )
        }

        Text(
            text = stringResource(R.string.hair_template_title),
            color = AppColors.title,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.constrainAs(title) {
                centerHorizontallyTo(parent)
                centerVerticallyTo(parent)
            }
        )

        // The close icon calls onBackClick; TemplateScreen passes its onDismiss here.
        IconButton(onClick = onBackClick, modifier = Modifier.constrainAs(close) {
            end.linkTo(parent.end)
            centerVerticallyTo(parent)
        }) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "close button",
            )
        }
    }
}

/**
 * Full-width pill button that shows a gradient when enabled. When disabled it shows a flat colour,
 * uses the disabledText colour for its label and ignores taps.
 */
@Composable
fun BottomSection(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // For the disabled state, a linear gradient with gradientStart at both stops paints a
        // single solid colour, so both states can use the same Brush-based background call.
        val brush = if (enabled) AppColors.gradient else Brush.linearGradient(
            listOf(
                AppColors.gradientStart,
                AppColors.gradientStart
            )
        )
        // Clipping comes before the click handler so the press ripple stays inside the pill.
        // RoundedCornerShape(50) means a 50 percent corner radius, so at 50dp tall each end is a
        // 25dp semicircle.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clip(RoundedCornerShape(50))
                .background(brush, RoundedCornerShape(50))
                .clickable(enabled = enabled) { onClick() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.use),
                color = if (enabled) Color.White else AppColors.disabledText,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

@Composable
fun TemplateScreen(
    onDismiss: () -> Unit,
    isEnabled: Boolean = false,
    selectedIndex: Int?,
    sudokuTemplateList: List<SudokuHairTemplate>,
    templateList: List<HairCut>,
    onTemplateSelected: (SudokuHairTemplate, Int) -> Unit,
    onVipClick: () -> Unit,
    onUseButtonClick: () -> Unit,
    onSizeChanged: ((IntSize) -> Unit)? = null,
    showVip: Boolean = false
) {
    // The panel takes 80 percent of the height its parent allows.
    Column(
        modifier = Modifier
            .fillMaxHeight(0.8f)
            .background(
                MaterialTheme.colors.background,
                RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        TopBar(
            onDismiss,
            onVipClick,
            showVip = showVip
        )

        // weight(1f) gives the grid whatever height is left after the header and the bottom
        // button. The button therefore stays visible while the grid scrolls.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(AppColors.surface)
        ) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(10.dp),
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Only the cell whose index equals selectedIndex gets the 2dp border, and a null
                // selectedIndex matches no cell. Each preview is 180:240, three units wide for
                // every four tall, so a 150dp-wide cell is 200dp high.
                itemsIndexed(sudokuTemplateList) { index, item ->
                    Image(
                        painter = painterResource(item.previewImage),
                        contentDescription = "preview image",
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(
                                if (selectedIndex == index) 2.dp else Dp.Unspecified,
                                AppColors.border
                            )
                            .aspectRatio(180f / 240f)
                            // Clickable without ripple indication
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // Reports the tapped template and its grid position. If the caller
                                // does not update selectedIndex, the border does not move.
                                onTemplateSelected(
                                    item,
                                    index
                                )
                            }
                    )
                }
            }
            // Placed after the grid in the same Box, so it is drawn on top of the grid.
            ShadowImage()
        }

        // isEnabled defaults to false, so the button stays disabled unless the caller turns it on.
        BottomSection(isEnabled, onUseButtonClick)
    }
}
