/*
 * Qualifier annotation, kept in class files, that tells apart one injected binding.
 */
package com.britefen.ad

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ActivitySplashTarget
