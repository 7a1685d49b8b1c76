/*
 * Empty annotation with source retention, so it cannot be read through reflection at runtime.
 */
package com.minovik.common.turbo.beans;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention (RetentionPolicy.SOURCE)
public @interface AdStyleType {

}
