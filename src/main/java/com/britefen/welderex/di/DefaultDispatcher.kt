/*
 * Runtime-retained javax.inject qualifier for choosing one binding among same-typed ones.
 */
package com.britefen.welderex.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultDispatcher
