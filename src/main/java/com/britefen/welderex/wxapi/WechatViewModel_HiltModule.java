/*
 * Declares an empty public interface with no methods, fields or constants.
 */
package com.britefen.welderex.wxapi;

public interface WechatViewModel_HiltModule {}
