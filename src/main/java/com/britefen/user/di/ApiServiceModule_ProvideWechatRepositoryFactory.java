/*
 * Exposes WechatRepository to the graph by taking a WechatRepositoryImpl from its provider and
 * returning what ApiServiceModule.provideWechatRepository makes of it. Code that depends on the
 * interface therefore gets the module's result for the concrete class. The factory adds only a
 * non-null check.
 */
package com.britefen.user.di;

import com.britefen.user.data.repository.WechatRepository;
import com.britefen.user.data.repository.WechatRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Objects;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideWechatRepositoryFactory implements Factory<WechatRepository> {
  private final ApiServiceModule module;

  /**
   * Yields the concrete repository; its construction and sharing follow that binding, not this
   * factory.
   */
  private final Provider<WechatRepositoryImpl> wechatRepositoryImplProvider;

  public ApiServiceModule_ProvideWechatRepositoryFactory(ApiServiceModule module,
      Provider<WechatRepositoryImpl> wechatRepositoryImplProvider) {
    this.module = module;
    this.wechatRepositoryImplProvider = wechatRepositoryImplProvider;
  }

  @Override
  public WechatRepository get() {
    // The implementation is obtained before the module call, so errors building it arise here.
    return provideWechatRepository(module, wechatRepositoryImplProvider.get());
  }

  public static ApiServiceModule_ProvideWechatRepositoryFactory create(ApiServiceModule module,
      Provider<WechatRepositoryImpl> wechatRepositoryImplProvider) {
    return new ApiServiceModule_ProvideWechatRepositoryFactory(module, wechatRepositoryImplProvider);
  }

  public static WechatRepository provideWechatRepository(ApiServiceModule instance,
      WechatRepositoryImpl wechatRepositoryImpl) {
    // A null from the module raises NullPointerException with the message below.
    return Objects.requireNonNull(instance.provideWechatRepository(wechatRepositoryImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
