package com.minovik.common.core.utils;

public interface TimeCountDownUtils$ICountdownListener {
}
