package com.britefen.welderex.di

/**
 * BINARY retention keeps this in class files but hides it from reflection.
 */
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
