/*
 * Serializable bean holding a single token string, exposed through a getter and setter and printed
 * by toString.
 */
package com.minovik.common.turbo.beans;

import java.io.Serializable;

/**
 * Register response bean
 */
public class RegisterResponseBody implements Serializable {

    private String token;

    @Override
    public String toString() {
        return "RegisterResponseBody{" +
                "token='" + token + '\'' +
                '}';
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
