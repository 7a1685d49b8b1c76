package com.minovik.common.core.utils;

public interface OaidHelper$OaidGetCallback {
}
