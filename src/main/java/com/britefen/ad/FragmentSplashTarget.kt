/*
 * Qualifier annotation, kept in class files, that marks a second injected binding.
 */
package com.britefen.ad

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FragmentSplashTarget
