/*
 * RecyclerView that, nested in a ViewPager2, decides per gesture whether its parent may intercept
 * touches: it claims the gesture on down, keeps it during moves only while it can still scroll in
 * the dominant direction, and releases it on up or cancel.
 */
package com.britefen.welderex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAtViewPager2 extends RecyclerView {
    /**
     * Touch-down position in this view's coordinates, truncated to int; each move delta is
     * measured from it for the whole gesture.
     */
    public int downX;
    public int downY; //存放手指按下时的坐标

    @Override
    public final boolean dispatchTouchEvent(MotionEvent e) {
        //设置内部的RecyclerView处理滑动事件
        switch (e.getAction()) {
            // getAction() is unmasked, so secondary-pointer down and up events match no case and
            // only reach super.
            case MotionEvent.ACTION_DOWN:
                downX = (int) e.getX();
                downY = (int) e.getY();
                //1,通知父View，不要干扰，由子View处理
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) e.getX();
                int moveY = (int) e.getY();
                // Ties go to the vertical branch. Example: down (100,50), move (60,70) gives dx 40
                // over dy 20, so canScrollHorizontally(40) asks whether content can still scroll
                // toward the right; if not, ViewPager2 may take the swipe.
                if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                    //2,横向滑动的时候，自身能横向滑动就自己处理，否则交给ViewPager2处理
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(downX - moveX));

                } else {//竖直方向滑动
                    //3,竖直滑动的时候只要是可以滑动就交给当前View
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(downY - moveY));

                }
                break;
            case MotionEvent.ACTION_UP:
                //4,事件处理完成，将true恢复默认行为
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                //5,事件取消，将true恢复默认行为
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        return super.dispatchTouchEvent(e);
    }

    protected RecyclerViewAtViewPager2() {
        super(null);
    }

    public RecyclerViewAtViewPager2(Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
