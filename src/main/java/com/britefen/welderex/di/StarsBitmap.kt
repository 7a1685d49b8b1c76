/*
 * Dagger qualifier, kept at runtime, that tells apart injected bindings sharing one type.
 */
package com.britefen.welderex.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class StarsBitmap
