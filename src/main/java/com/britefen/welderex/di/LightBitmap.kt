package com.britefen.welderex.di

import javax.inject.Qualifier

// 表示亮处图片
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class LightBitmap
