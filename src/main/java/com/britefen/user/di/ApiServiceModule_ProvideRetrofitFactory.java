/*
 * Produces the Retrofit instance from a BuyConfig and an OkHttpClient by calling
 * ApiServiceModule.provideRetrofit. Unlike the other factories here, it passes the client as a
 * dagger.Lazy. The module therefore receives a handle, and the client is only resolved if and when
 * the module calls get on it.
 */
package com.britefen.user.di;

import okhttp3.OkHttpClient;

import com.britefen.user.data.model.BuyConfig;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.DoubleCheck;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiServiceModule module;

  /**
   * This provider is neither resolved in the constructor nor called directly in get(); it is
   * wrapped in a Lazy on each call.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuyConfig> buyConfigProvider;

  public ApiServiceModule_ProvideRetrofitFactory(ApiServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<BuyConfig> buyConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buyConfigProvider = buyConfigProvider;
  }

  @Override
  public Retrofit get() {
    // DoubleCheck.lazy makes repeated get() calls on one Lazy return the same client. A fresh Lazy
    // is made on each call here, so that caching spans only a single Retrofit build.
    return provideRetrofit(module, DoubleCheck.lazy(okHttpClientProvider), buyConfigProvider.get());
  }

  public static ApiServiceModule_ProvideRetrofitFactory create(ApiServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<BuyConfig> buyConfigProvider) {
    return new ApiServiceModule_ProvideRetrofitFactory(module, okHttpClientProvider, buyConfigProvider);
  }

  public static Retrofit provideRetrofit(ApiServiceModule instance,
      Lazy<OkHttpClient> okHttpClient, BuyConfig buyConfig) {
    // A null from the module becomes NullPointerException.
    return Objects.requireNonNull(instance.provideRetrofit(okHttpClient, buyConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
