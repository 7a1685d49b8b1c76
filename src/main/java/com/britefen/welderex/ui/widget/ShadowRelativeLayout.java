/*
 * RelativeLayout that paints a blurred, optionally rounded and offset shadow under its padded
 * content area. Attributes set colour, blur, corner radius and offsets at construction; draw
 * paints the shadow rectangle, then lets the normal draw put the padding-inset background and the
 * children on top.
 */
package com.britefen.welderex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britefen.welderex.R;

public class ShadowRelativeLayout extends RelativeLayout {

    public int shadowColor = Color.argb(90, 0, 0, 0);
    public float blurRadius = 30.0f;
    public float cornerRadius = 0.0f;
    public float offsetX = 0.0f;
    public float offsetY = 0.0f;
    /**
     * Colour and blur are copied into this paint once in the constructor, so later changes to
     * shadowColor or blurRadius never reach it; cornerRadius and the offsets are read on every
     * draw.
     */
    public Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShadowRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowRelativeLayout);
        if (a != null) {
            shadowColor = a.getColor(R.styleable.ShadowRelativeLayout_shadowColor, shadowColor);
            cornerRadius = a.getDimension(R.styleable.ShadowRelativeLayout_cornerRadius, cornerRadius);
            blurRadius = a.getDimension(R.styleable.ShadowRelativeLayout_blur, blurRadius);
            offsetX = a.getDimension(R.styleable.ShadowRelativeLayout_offsetX, offsetX);
            offsetY = a.getDimension(R.styleable.ShadowRelativeLayout_offsetY, offsetY);
            a.recycle();
        }
        // BlurMaskFilter is only rendered in software layers
        setLayerType(LAYER_TYPE_SOFTWARE,null);
        // A ViewGroup skips draw() by default, and without this the shadow is never painted.
        setWillNotDraw(false);

        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(shadowColor);
        // BlurMaskFilter requires a radius above zero, so the blur attribute must be positive.
        shadowPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
    }
    @Override
    public final boolean isOpaque() {
        return false;
    }

    @Override
    public final void draw(Canvas canvas) {
        Drawable background = this.getBackground();
        // Wraps the background once, inset by the padding so it covers the same area as the
        // shadow; from then on it is an InsetDrawable and is left as is.
        if (background != null && !(background instanceof InsetDrawable)) {
            setBackground(new InsetDrawable(background, getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom()));
        }

        RectF rectF = getRectF();

        // Painted before super.draw so the background and children cover the shadow, leaving only
        // the blurred and offset edge visible.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, shadowPaint);
        super.draw(canvas);
    }

    /**
     * Example: a 200x100 view with padding 10 on each side and offsets (0,4) gives left 10, top
     * 14, right 190, bottom 94.
     */
    private RectF getRectF(){
        return new RectF(
                getPaddingLeft() + offsetX,
                getPaddingTop() + offsetY,
                getWidth() - getPaddingRight() + offsetX,
                getHeight() - getPaddingBottom() + offsetY
        );
    }
}
