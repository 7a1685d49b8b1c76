/*
 * Runtime-retained qualifier that tells apart injected bindings of one type.
 */
package com.britefen.welderex.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppImageLoader
