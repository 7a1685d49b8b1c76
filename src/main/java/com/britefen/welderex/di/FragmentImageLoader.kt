/*
 * Runtime-retained qualifier that separates this binding from others of its type.
 */
package com.britefen.welderex.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentImageLoader
