/*
 * Runtime-retained qualifier that picks out one binding among same-typed candidates.
 */
package com.britefen.welderex.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class HairMaskBitmap
