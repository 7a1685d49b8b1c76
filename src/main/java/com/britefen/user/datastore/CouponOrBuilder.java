package com.britefen.user.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Coupon and its Builder both implement this read access. For is_active, only hasIsActive tells an
 * unset value apart from an explicit false, because getIsActive returns false in both cases.
 */
public interface CouponOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string description = 1;</code>
   * @return The description.
   */
  String getDescription();
  /**
   * <code>string description = 1;</code>
   * @return The bytes for description.
   */
  ByteString
      getDescriptionBytes();

  /**
   * <code>double price = 2;</code>
   * @return The price.
   */
  double getPrice();

  /**
   * <code>int32 currency = 3;</code>
   * @return The currency.
   */
  int getCurrency();

  /**
   * <code>int64 valid_time = 4;</code>
   * @return The validTime.
   */
  long getValidTime();

  /**
   * <code>optional bool is_active = 5;</code>
   * @return Whether the isActive field is set.
   */
  boolean hasIsActive();
  /**
   * <code>optional bool is_active = 5;</code>
   * @return The isActive.
   */
  boolean getIsActive();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
