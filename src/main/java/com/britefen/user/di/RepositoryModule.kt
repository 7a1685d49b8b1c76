/*
 * Binds interfaces used across the app to their implementations at application scope. Each @Binds
 * has no body; Hilt generates the binding, and Singleton caches one instance per interface.
 */
package com.britefen.user.di

import androidx.annotation.Keep
import com.britefen.user.data.UserEventRepository
import com.britefen.user.data.prefs.CouponPreference
import com.britefen.user.data.prefs.CouponPreferenceImpl
import com.britefen.user.data.prefs.UnFinishedOrderPreference
import com.britefen.user.data.prefs.UnFinishedOrderPreferenceImpl
import com.britefen.user.data.prefs.UserPreference
import com.britefen.user.data.prefs.UserPreferenceImpl
import com.britefen.user.data.repository.ReviewRepository
import com.britefen.user.data.repository.ReviewRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import userevent.ReviewStateHolder
import javax.inject.Singleton

@Module
@Keep
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    @Binds
    @Singleton
    abstract fun bindReviewRepository(
        reviewRepositoryImpl: ReviewRepositoryImpl
    ): ReviewRepository
    
    /**
     * Every consumer of UserPreference, including the OkHttp token interceptor, reads and writes
     * through this same instance.
     */
    @Binds
    @Singleton
    abstract fun bindUserPreference(
        userPreferenceImpl: UserPreferenceImpl
    ): UserPreference
    
    @Binds
    @Singleton
    abstract fun bindUnFinishedOrderPreference(
        unFinishedOrderPreferenceImpl: UnFinishedOrderPreferenceImpl
    ): UnFinishedOrderPreference
    
    @Binds
    @Singleton
    abstract fun bindCouponPreference(
        couponPreferenceImpl: CouponPreferenceImpl
    ): CouponPreference

    /**
     * UserEventRepository is satisfied by ReviewStateHolder. Singleton on the binding means every
     * request for UserEventRepository gets one cached holder.
     */
    @Binds
    @Singleton
    abstract fun bindUserEventRepository(
        reviewStateHolder: ReviewStateHolder
    ): UserEventRepository
}
