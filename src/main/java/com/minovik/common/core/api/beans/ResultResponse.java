/*
 * Generic envelope that pairs a status code and message with a typed data payload and an untyped
 * extra object.
 */
package com.minovik.common.core.api.beans;

/**
 * 接口返回的数据对象
 */
public class ResultResponse<T> {

    /**
     * 状态码
     */
    public int code;

    /**
     * 状态信息
     */
    public String msg;

    /**
     * 返回的主要信息
     */
    public T data;
    public Object extra;

    /**
     * The codeInfo argument is stored as msg, and all four fields stay public and mutable after
     * construction.
     */
    public ResultResponse(int code, String codeInfo, T data, Object extra) {

        this.code = code;
        this.msg = codeInfo;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "ResultResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '\'' +
                ", extra= " + extra +
                '}';
    }

}
