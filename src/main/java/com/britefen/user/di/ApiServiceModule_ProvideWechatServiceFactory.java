/*
 * Creates WechatService from a Retrofit via ApiServiceModule.provideWechatService, resolving the
 * Retrofit on each get() and keeping nothing between calls. The static method performs the same
 * build with a caller-supplied Retrofit.
 */
package com.britefen.user.di;

import com.britefen.user.data.api.wechat.WechatService;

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
public final class ApiServiceModule_ProvideWechatServiceFactory implements Factory<WechatService> {
  private final ApiServiceModule module;

  /**
   * Retrofit source that the service is created from.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideWechatServiceFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WechatService get() {
    // A new provider lookup happens on every call.
    return provideWechatService(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideWechatServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideWechatServiceFactory(module, retrofitProvider);
  }

  public static WechatService provideWechatService(ApiServiceModule instance, Retrofit retrofit) {
    // Refuses a null service with NullPointerException.
    return Objects.requireNonNull(instance.provideWechatService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
