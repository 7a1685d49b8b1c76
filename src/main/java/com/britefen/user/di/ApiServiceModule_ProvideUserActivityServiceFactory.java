/*
 * Supplies UserActivityService to injected classes. On each get() it fetches a Retrofit from its
 * provider and lets ApiServiceModule.provideUserActivityService build the service from it. A null
 * service from the module is refused rather than injected.
 */
package com.britefen.user.di;

import com.britefen.user.data.api.UserActivityService;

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
public final class ApiServiceModule_ProvideUserActivityServiceFactory implements Factory<UserActivityService> {
  private final ApiServiceModule module;

  /**
   * Provider of the Retrofit the service is created from; its binding decides whether services
   * share one Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideUserActivityServiceFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserActivityService get() {
    // Retrofit is resolved first, then the module is invoked with it.
    return provideUserActivityService(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideUserActivityServiceFactory create(
      ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    // Entry point the component uses to wire this factory.
    return new ApiServiceModule_ProvideUserActivityServiceFactory(module, retrofitProvider);
  }

  public static UserActivityService provideUserActivityService(ApiServiceModule instance,
      Retrofit retrofit) {
    // The module result must be non-null; otherwise NullPointerException is thrown.
    return Objects.requireNonNull(instance.provideUserActivityService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
