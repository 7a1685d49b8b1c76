package com.minovik.common.core.utils;

public interface DeviceCollector$Callback {


}
