package com.minovik.common.core.utils.location;

/**
 * 位置信息更新回调
 */
public interface LocationHelper$LocationUpdatedCallback {

}
