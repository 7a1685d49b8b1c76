/*
 * Hands out ReviewService instances by resolving a Retrofit and passing it to
 * ApiServiceModule.provideReviewService. It has the same shape as the other service factories:
 * create for wiring, get for resolution, and a static method that does the null check.
 */
package com.britefen.user.di;

import com.britefen.user.data.api.ReviewService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideReviewServiceFactory implements Factory<ReviewService> {
  private final ApiServiceModule module;

  /**
   * Queried once per get(); this class caches no instance.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideReviewServiceFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReviewService get() {
    // Delegates to the static helper so the null check lives in one place.
    return provideReviewService(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideReviewServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideReviewServiceFactory(module, retrofitProvider);
  }

  public static ReviewService provideReviewService(ApiServiceModule instance, Retrofit retrofit) {
    // Throws NullPointerException with this message if the module yields null.
    return Objects.requireNonNull(instance.provideReviewService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
