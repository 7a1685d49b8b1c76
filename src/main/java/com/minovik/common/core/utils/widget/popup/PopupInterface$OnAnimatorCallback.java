package com.minovik.common.core.utils.widget.popup;

/**
 * 自定义弹窗动画接口
 */
public interface PopupInterface$OnAnimatorCallback {

}
