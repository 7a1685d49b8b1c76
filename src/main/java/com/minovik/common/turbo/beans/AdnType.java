package com.minovik.common.turbo.beans;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 广告平台
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AdnType {

}
