/*
 * Creates the AlipayService for the dependency graph by resolving a Retrofit and calling
 * ApiServiceModule.provideAlipayService with it. The factory keeps no result between calls. create
 * and the static method let the component use it with or without a factory instance.
 */
package com.britefen.user.di;

import com.britefen.user.data.api.alipay.AlipayService;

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
public final class ApiServiceModule_ProvideAlipayServiceFactory implements Factory<AlipayService> {
  private final ApiServiceModule module;

  /**
   * Retrofit source; the service's network setup comes from whatever Retrofit this yields.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideAlipayServiceFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AlipayService get() {
    // Resolves Retrofit on every call, before delegating to the module.
    return provideAlipayService(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideAlipayServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideAlipayServiceFactory(module, retrofitProvider);
  }

  public static AlipayService provideAlipayService(ApiServiceModule instance, Retrofit retrofit) {
    // Rejects a null service with NullPointerException.
    return Objects.requireNonNull(instance.provideAlipayService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
