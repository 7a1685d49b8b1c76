package com.britefen.user.di

/**
 * 这个注解用于注释那些不需要json序列化的properties
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class JsonIgnore
