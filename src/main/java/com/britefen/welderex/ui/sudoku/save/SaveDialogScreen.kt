/*
 * Renders a fixed-size white dialog card that previews a bitmap and offers a close icon plus two
 * pill-shaped save buttons. The caller supplies the bitmap and three callbacks, and the composable
 * keeps no state of its own; it only forwards taps to onDismiss, onSaveClick or onSaveAllClick. A
 * ConstraintLayout stacks the children: the preview hangs from the top, the first button from the
 * preview's bottom and the second from the first button, while the close icon sits in the top-end
 * corner.
 */
package com.britefen.welderex.ui.sudoku.save

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.britefen.welderex.R
import theme.AppColors

@Composable
fun SaveDialogScreen(
    bitmap: Bitmap?,
    onDismiss: () -> Unit,
    onSaveClick: () -> Unit,
    onSaveAllClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so the fixed 250 by 378 dp size and the white card with
    // 10 dp corners are applied after anything the caller adds.
    ConstraintLayout(
        modifier = modifier
            .width(250.dp)
            .height(378.dp)
            .background(Color.White, RoundedCornerShape(10.dp))
    ) {
        val (imageRef, closeRef, saveRef, saveAllRef) = createRefs()

        Spacer(modifier = Modifier.height(10.dp))

        // A null bitmap skips the preview entirely, so nothing is composed for imageRef.
        bitmap?.asImageBitmap()?.also { imageBitmap ->
            Image(
                bitmap = imageBitmap,
                contentDescription = "sudoku haircut list",
                modifier = Modifier
                    .width(170.dp)
                    .height(220.dp)
                    .drawBehind {
                        // Transparent fill with a soft shadow layer around the image
                        val transparent = Color(0xFFAAAAAA).copy(alpha = 0f).toArgb()
                        // Only this 10% alpha grey becomes visible, because the fill colour itself
                        // has zero alpha.
                        val shadowColor = Color(0xFFAAAAAA).copy(alpha = .1f).toArgb()
                        drawIntoCanvas { canvas ->
                            val paint = Paint()
                                    .apply {
                                        // The shadow layer is set on the underlying Android
                                        // framework paint, which the Compose Paint wraps.
                                        this.asFrameworkPaint().apply {
                                            this.color = transparent
                                            // A 10 dp blur radius with zero x and y offsets
                                            // spreads the shadow evenly on all four sides.
                                            this.setShadowLayer(
                                                10.dp.toPx(),
                                                0.dp.toPx(),
                                                0.dp.toPx(),
                                                shadowColor,
                                            )
                                        }
                                    }

                            // drawBehind comes before padding(9.dp) in the chain, so this
                            // rectangle spans the full 170 by 220 dp box while the bitmap is drawn
                            // 9 dp inside it. The zero radii give square corners.
                            canvas.drawRoundRect(
                                left = 0f,
                                top = 0f,
                                right = size.width,
                                bottom = size.height,
                                radiusX = 0.dp.toPx(),
                                radiusY = 0.dp.toPx(),
                                paint = paint
                            )
                        }
                    }
                    .padding(9.dp)
                    .constrainAs(imageRef) {
                        centerHorizontallyTo(parent)
                        top.linkTo(parent.top, 10.dp)
                    }
            )
        }

        Box(
            modifier = Modifier
                .composed {
                    // The interaction source is remembered inside composed so it survives
                    // recomposition, and a null indication means the tap shows no ripple.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        onDismiss()
                    }
                }
                .constrainAs(closeRef) {
                    // A 5 dp inset from both the top and end edges keeps the icon in the card's
                    // top-end corner.
                    top.linkTo(parent.top, 5.dp)
                    end.linkTo(parent.end, 5.dp)
                },
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_close),
                contentDescription = "close button",
                colorFilter = ColorFilter.tint(AppColors.iconTint)
            )
        }

        // Modifier order shapes the button: the horizontal padding insets the pill 25 dp from each
        // side of the full width; the clip to RoundedCornerShape(50), which rounds each corner by
        // half the height, bounds the touch feedback; and the inner vertical padding puts 12 dp
        // above and below the text.
        Text(
            text = "仅保存九宫格",
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(saveRef) {
                    centerHorizontallyTo(parent)
                    // This button sits 20 dp below the preview's bottom edge.
                    top.linkTo(imageRef.bottom, 20.dp)
                }
                .padding(horizontal = 25.dp)
                .clip(RoundedCornerShape(50))
                .clickable {
                    onSaveClick()
                }
                .background(AppColors.buttonGradient, RoundedCornerShape(50))
                .padding(vertical = 12.dp),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )

        // The second button uses the same styling as the first and is placed 15 dp below it.
        Text(
            text = "保存九宫格、9张发型图",
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(saveAllRef) {
                    centerHorizontallyTo(parent)
                    top.linkTo(saveRef.bottom, 15.dp)
                }
                .padding(horizontal = 25.dp)
                .clip(RoundedCornerShape(50))
                .clickable {
                    onSaveAllClick()
                }
                .background(AppColors.buttonGradient, RoundedCornerShape(50))
                .padding(vertical = 12.dp),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )

    }
}
