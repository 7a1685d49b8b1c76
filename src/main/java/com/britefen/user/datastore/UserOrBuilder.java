package com.britefen.user.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by User and User.Builder, so callers can read fields from either a built
 * message or one still being edited. Unset string fields read as empty and unset int64 fields as
 * 0, never null. Each Bytes getter returns the UTF-8 encoding of its string field. Stored bytes
 * carry the tag numbers, so renumbering a field breaks reading existing data.
 */
public interface UserOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>int64 id = 1;</code>
     *
     * @return The id.
     */
    long getId();

    /**
     * <code>string nick_name = 2;</code>
     *
     * @return The nickName.
     */
    String getNickName();

    /**
     * <code>string nick_name = 2;</code>
     *
     * @return The bytes for nickName.
     */
    ByteString
    getNickNameBytes();

    /**
     * <code>string wechat_user_id = 3;</code>
     *
     * @return The wechatUserId.
     */
    String getWechatUserId();

    /**
     * <code>string wechat_user_id = 3;</code>
     *
     * @return The bytes for wechatUserId.
     */
    ByteString
    getWechatUserIdBytes();

    /**
     * <code>string wechat_union_id = 4;</code>
     *
     * @return The wechatUnionId.
     */
    String getWechatUnionId();

    /**
     * <code>string wechat_union_id = 4;</code>
     *
     * @return The bytes for wechatUnionId.
     */
    ByteString
    getWechatUnionIdBytes();

    /**
     * <code>string alipay_user_id = 5;</code>
     *
     * @return The alipayUserId.
     */
    String getAlipayUserId();

    /**
     * <code>string alipay_user_id = 5;</code>
     *
     * @return The bytes for alipayUserId.
     */
    ByteString
    getAlipayUserIdBytes();

    /**
     * <code>string sex = 6;</code>
     *
     * @return The sex.
     */
    String getSex();

    /**
     * <code>string sex = 6;</code>
     *
     * @return The bytes for sex.
     */
    ByteString
    getSexBytes();

    /**
     * <code>string headimgurl = 7;</code>
     *
     * @return The headimgurl.
     */
    String getHeadimgurl();

    /**
     * <code>string headimgurl = 7;</code>
     *
     * @return The bytes for headimgurl.
     */
    ByteString
    getHeadimgurlBytes();

    /**
     * <code>string scope = 8;</code>
     *
     * @return The scope.
     */
    String getScope();

    /**
     * <code>string scope = 8;</code>
     *
     * @return The bytes for scope.
     */
    ByteString
    getScopeBytes();

    /**
     * <code>int64 expiration_time = 9;</code>
     *
     * @return The expirationTime.
     */
    long getExpirationTime();
}
