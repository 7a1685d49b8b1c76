package com.britefen.user.datastore;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class Coupon extends
    GeneratedMessageLite<Coupon, Coupon.Builder> implements
    CouponOrBuilder {
  private Coupon() {
    description_ = "";
  }
  private int bitField0_;
  public static final int DESCRIPTION_FIELD_NUMBER = 1;
  private String description_;
  /**
   * <code>string description = 1;</code>
   * @return The description.
   */
  @Override
  public String getDescription() {
    return description_;
  }
  /**
   * <code>string description = 1;</code>
   * @return The bytes for description.
   */
  @Override
  public ByteString
      getDescriptionBytes() {
    return ByteString.copyFromUtf8(description_);
  }
  /**
   * <code>string description = 1;</code>
   * @param value The description to set.
   */
  private void setDescription(
      String value) {
    Objects.requireNonNull(value);
    description_ = value;
  }
  /**
   * <code>string description = 1;</code>
   */
  private void clearDescription() {
    
    description_ = getDefaultInstance().getDescription();
  }
  /**
   * <code>string description = 1;</code>
   * @param value The bytes for description to set.
   */
  private void setDescriptionBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    description_ = value.toStringUtf8();
    
  }

  public static final int PRICE_FIELD_NUMBER = 2;
  private double price_;
  /**
   * <code>double price = 2;</code>
   * @return The price.
   */
  @Override
  public double getPrice() {
    return price_;
  }
  /**
   * <code>double price = 2;</code>
   * @param value The price to set.
   */
  private void setPrice(double value) {
    
    price_ = value;
  }
  /**
   * <code>double price = 2;</code>
   */
  private void clearPrice() {
    
    price_ = 0D;
  }

  public static final int CURRENCY_FIELD_NUMBER = 3;
  private int currency_;
  /**
   * <code>int32 currency = 3;</code>
   * @return The currency.
   */
  @Override
  public int getCurrency() {
    return currency_;
  }
  /**
   * <code>int32 currency = 3;</code>
   * @param value The currency to set.
   */
  private void setCurrency(int value) {
    
    currency_ = value;
  }
  /**
   * <code>int32 currency = 3;</code>
   */
  private void clearCurrency() {
    
    currency_ = 0;
  }

  public static final int VALID_TIME_FIELD_NUMBER = 4;
  private long validTime_;
  /**
   * <code>int64 valid_time = 4;</code>
   * @return The validTime.
   */
  @Override
  public long getValidTime() {
    return validTime_;
  }
  /**
   * <code>int64 valid_time = 4;</code>
   * @param value The validTime to set.
   */
  private void setValidTime(long value) {
    
    validTime_ = value;
  }
  /**
   * <code>int64 valid_time = 4;</code>
   */
  private void clearValidTime() {
    
    validTime_ = 0L;
  }

  public static final int IS_ACTIVE_FIELD_NUMBER = 5;
  private boolean isActive_;
  /**
   * <code>optional bool is_active = 5;</code>
   * @return Whether the isActive field is set.
   */
  @Override
  public boolean hasIsActive() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional bool is_active = 5;</code>
   * @return The isActive.
   */
  @Override
  public boolean getIsActive() {
    return isActive_;
  }
  /**
   * <code>optional bool is_active = 5;</code>
   * @param value The isActive to set.
   */
  private void setIsActive(boolean value) {
    bitField0_ |= 0x00000001;
    isActive_ = value;
  }
  /**
   * <code>optional bool is_active = 5;</code>
   */
  private void clearIsActive() {
    bitField0_ = (bitField0_ & ~0x00000001);
    isActive_ = false;
  }

  public static Coupon parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Coupon parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Coupon parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Coupon parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Coupon parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Coupon parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Coupon parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Coupon parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Coupon parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static Coupon parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Coupon parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Coupon parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Coupon prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Coupon, Builder> implements
      CouponOrBuilder {
    // Construct using com.britefen.user.datastore.Coupon.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string description = 1;</code>
     * @return The description.
     */
    @Override
    public String getDescription() {
      return instance.getDescription();
    }
    /**
     * <code>string description = 1;</code>
     * @return The bytes for description.
     */
    @Override
    public ByteString
        getDescriptionBytes() {
      return instance.getDescriptionBytes();
    }
    /**
     * <code>string description = 1;</code>
     * @param value The description to set.
     * @return This builder for chaining.
     */
    public Builder setDescription(
        String value) {
      copyOnWrite();
      instance.setDescription(value);
      return this;
    }
    /**
     * <code>string description = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearDescription() {
      copyOnWrite();
      instance.clearDescription();
      return this;
    }
    /**
     * <code>string description = 1;</code>
     * @param value The bytes for description to set.
     * @return This builder for chaining.
     */
    public Builder setDescriptionBytes(
        ByteString value) {
      copyOnWrite();
      instance.setDescriptionBytes(value);
      return this;
    }

    /**
     * <code>double price = 2;</code>
     * @return The price.
     */
    @Override
    public double getPrice() {
      return instance.getPrice();
    }
    /**
     * <code>double price = 2;</code>
     * @param value The price to set.
     * @return This builder for chaining.
     */
    public Builder setPrice(double value) {
      copyOnWrite();
      instance.setPrice(value);
      return this;
    }
    /**
     * <code>double price = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearPrice() {
      copyOnWrite();
      instance.clearPrice();
      return this;
    }

    /**
     * <code>int32 currency = 3;</code>
     * @return The currency.
     */
    @Override
    public int getCurrency() {
      return instance.getCurrency();
    }
    /**
     * <code>int32 currency = 3;</code>
     * @param value The currency to set.
     * @return This builder for chaining.
     */
    public Builder setCurrency(int value) {
      copyOnWrite();
      instance.setCurrency(value);
      return this;
    }
    /**
     * <code>int32 currency = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearCurrency() {
      copyOnWrite();
      instance.clearCurrency();
      return this;
    }

    /**
     * <code>int64 valid_time = 4;</code>
     * @return The validTime.
     */
    @Override
    public long getValidTime() {
      return instance.getValidTime();
    }
    /**
     * <code>int64 valid_time = 4;</code>
     * @param value The validTime to set.
     * @return This builder for chaining.
     */
    public Builder setValidTime(long value) {
      copyOnWrite();
      instance.setValidTime(value);
      return this;
    }
    /**
     * <code>int64 valid_time = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearValidTime() {
      copyOnWrite();
      instance.clearValidTime();
      return this;
    }

    /**
     * <code>optional bool is_active = 5;</code>
     * @return Whether the isActive field is set.
     */
    @Override
    public boolean hasIsActive() {
      return instance.hasIsActive();
    }
    /**
     * <code>optional bool is_active = 5;</code>
     * @return The isActive.
     */
    @Override
    public boolean getIsActive() {
      return instance.getIsActive();
    }
    /**
     * <code>optional bool is_active = 5;</code>
     * @param value The isActive to set.
     * @return This builder for chaining.
     */
    public Builder setIsActive(boolean value) {
      copyOnWrite();
      instance.setIsActive(value);
      return this;
    }
    /**
     * <code>optional bool is_active = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsActive() {
      copyOnWrite();
      instance.clearIsActive();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Coupon();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "description_",
            "price_",
            "currency_",
            "validTime_",
            "isActive_",
          };
          String info =
              "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0000\u0003\u0004\u0004\u0002\u0005\u1007\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Coupon> parser = PARSER;
        if (parser == null) {
          synchronized (Coupon.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Coupon>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final Coupon DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Coupon();
    GeneratedMessageLite.registerDefaultInstance(
      Coupon.class, DEFAULT_INSTANCE);
  }

  public static Coupon getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Coupon> PARSER;

  public static Parser<Coupon> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
