package com.britefen.user.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both UnFinishedOrder and its Builder, so either field can be read without
 * building a message.
 */
public interface UnFinishedOrderOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string alipayOutTradeNo = 1;</code>
   * @return The alipayOutTradeNo.
   */
  String getAlipayOutTradeNo();
  /**
   * <code>string alipayOutTradeNo = 1;</code>
   * @return The bytes for alipayOutTradeNo.
   */
  ByteString
      getAlipayOutTradeNoBytes();

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * <code>string wechatOutTradeNo = 2;</code>
   * @return The wechatOutTradeNo.
   */
  String getWechatOutTradeNo();
  /**
   * <code>string wechatOutTradeNo = 2;</code>
   * @return The bytes for wechatOutTradeNo.
   */
  ByteString
      getWechatOutTradeNoBytes();

  /**
   * For UnFinishedOrder this is always true, since its memoized initialization state is fixed at
   * 1.
   */
  @Override
  boolean isInitialized();
}
