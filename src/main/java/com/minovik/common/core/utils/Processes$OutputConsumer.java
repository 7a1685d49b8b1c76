package com.minovik.common.core.utils;

public interface Processes$OutputConsumer<T> {
}
