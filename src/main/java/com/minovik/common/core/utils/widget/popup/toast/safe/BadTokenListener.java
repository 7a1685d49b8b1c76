package com.minovik.common.core.utils.widget.popup.toast.safe;

/**
 * BadToken 异常监听
 */
public interface BadTokenListener {

}
