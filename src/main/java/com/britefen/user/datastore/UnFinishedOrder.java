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

public final class UnFinishedOrder extends GeneratedMessageLite<
        UnFinishedOrder, UnFinishedOrder.Builder> implements
        UnFinishedOrderOrBuilder {
  private UnFinishedOrder() {
    alipayOutTradeNo_ = "";
    wechatOutTradeNo_ = "";
  }

  public static final int ALIPAYOUTTRADENO_FIELD_NUMBER = 1;
  private String alipayOutTradeNo_;

  /**
   * <code>string alipayOutTradeNo = 1;</code>
   */
  @Override
  public String getAlipayOutTradeNo() {
    return alipayOutTradeNo_;
  }

  /**
   * <code>string alipayOutTradeNo = 1;</code>
   */
  @Override
  public ByteString
      getAlipayOutTradeNoBytes() {
    return ByteString.copyFromUtf8(alipayOutTradeNo_);
  }

  /**
   * <code>string alipayOutTradeNo = 1;</code>
   * @param value The alipayOutTradeNo to set.
   */
  private void setAlipayOutTradeNo(
      String value) {
    Objects.requireNonNull(value);

    alipayOutTradeNo_ = value;
  }

  /**
   * <code>string alipayOutTradeNo = 1;</code>
   */
  private void clearAlipayOutTradeNo() {

    alipayOutTradeNo_ = getDefaultInstance().getAlipayOutTradeNo();
  }

  /**
   * <code>string alipayOutTradeNo = 1;</code>
   * @param value The bytes for alipayOutTradeNo to set.
   */
  private void setAlipayOutTradeNoBytes(
          ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    alipayOutTradeNo_ = value.toStringUtf8();
  }

  public static final int WECHATOUTTRADENO_FIELD_NUMBER = 2;
  private String wechatOutTradeNo_;

  /**
   * <code>string wechatOutTradeNo = 2;</code>
   */
  @Override
  public String getWechatOutTradeNo() {
    return wechatOutTradeNo_;
  }

  /**
   * <code>string wechatOutTradeNo = 2;</code>
   */
  @Override
  public ByteString
      getWechatOutTradeNoBytes() {
    return ByteString.copyFromUtf8(wechatOutTradeNo_);
  }

  /**
   * <code>string wechatOutTradeNo = 2;</code>
   * @param value The wechatOutTradeNo to set.
   */
  private void setWechatOutTradeNo(
      String value) {
    Objects.requireNonNull(value);

    wechatOutTradeNo_ = value;
  }

  /**
   * <code>string wechatOutTradeNo = 2;</code>
   */
  private void clearWechatOutTradeNo() {

    wechatOutTradeNo_ = getDefaultInstance().getWechatOutTradeNo();
  }

  /**
   * <code>string wechatOutTradeNo = 2;</code>
   * @param value The bytes for wechatOutTradeNo to set.
   */
  private void setWechatOutTradeNoBytes(
          ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    wechatOutTradeNo_ = value.toStringUtf8();
  }

  public static UnFinishedOrder parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static UnFinishedOrder parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static UnFinishedOrder parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static UnFinishedOrder parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static UnFinishedOrder parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static UnFinishedOrder parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static UnFinishedOrder parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }

  public static UnFinishedOrder parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static UnFinishedOrder parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static UnFinishedOrder parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static UnFinishedOrder parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }

  public static UnFinishedOrder parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(UnFinishedOrder prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        UnFinishedOrder, Builder>
      implements
      UnFinishedOrderOrBuilder {
    // Construct using com.britefen.user.datastore.UnFinishedOrder.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string alipayOutTradeNo = 1;</code>
     */
    @Override
    public String getAlipayOutTradeNo() {
      return instance.getAlipayOutTradeNo();
    }

    /**
     * <code>string alipayOutTradeNo = 1;</code>
     */
    @Override
    public ByteString
        getAlipayOutTradeNoBytes() {
      return instance.getAlipayOutTradeNoBytes();
    }

    /**
     * <code>string alipayOutTradeNo = 1;</code>
     * @param value The alipayOutTradeNo to set.
     * @return This builder for chaining.
     */
    public Builder setAlipayOutTradeNo(
        String value) {
      copyOnWrite();
      instance.setAlipayOutTradeNo(value);
      return this;
    }
    /**
     * <code>string alipayOutTradeNo = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearAlipayOutTradeNo() {
      copyOnWrite();
      instance.clearAlipayOutTradeNo();
      return this;
    }
    /**
     * <code>string alipayOutTradeNo = 1;</code>
     * @param value The bytes for alipayOutTradeNo to set.
     * @return This builder for chaining.
     */
    public Builder setAlipayOutTradeNoBytes(
            ByteString value) {
      copyOnWrite();
      instance.setAlipayOutTradeNoBytes(value);
      return this;
    }

    /**
     * <code>string wechatOutTradeNo = 2;</code>
     */
    @Override
    public String getWechatOutTradeNo() {
      return instance.getWechatOutTradeNo();
    }

    /**
     * <code>string wechatOutTradeNo = 2;</code>
     */
    @Override
    public ByteString
        getWechatOutTradeNoBytes() {
      return instance.getWechatOutTradeNoBytes();
    }

    /**
     * <code>string wechatOutTradeNo = 2;</code>
     * @param value The wechatOutTradeNo to set.
     * @return This builder for chaining.
     */
    public Builder setWechatOutTradeNo(
        String value) {
      copyOnWrite();
      instance.setWechatOutTradeNo(value);
      return this;
    }
    /**
     * <code>string wechatOutTradeNo = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearWechatOutTradeNo() {
      copyOnWrite();
      instance.clearWechatOutTradeNo();
      return this;
    }
    /**
     * <code>string wechatOutTradeNo = 2;</code>
     * @param value The bytes for wechatOutTradeNo to set.
     * @return This builder for chaining.
     */
    public Builder setWechatOutTradeNoBytes(
            ByteString value) {
      copyOnWrite();
      instance.setWechatOutTradeNoBytes(value);
      return this;
    }
  }

  @Override
  @SuppressWarnings({"unchecked"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UnFinishedOrder();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "alipayOutTradeNo_",
            "wechatOutTradeNo_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002"
              + "\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<UnFinishedOrder> parser = PARSER;
        if (parser == null) {
          synchronized (UnFinishedOrder.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


  private static final UnFinishedOrder DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new UnFinishedOrder();
    GeneratedMessageLite.registerDefaultInstance(
      UnFinishedOrder.class, DEFAULT_INSTANCE);
  }

  public static UnFinishedOrder getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<UnFinishedOrder> PARSER;

  public static Parser<UnFinishedOrder> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
