package com.minovik.common.turbo.beans;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Ad callback type
 */
@Retention(RetentionPolicy.SOURCE)
public @interface HandleEventType {

}
