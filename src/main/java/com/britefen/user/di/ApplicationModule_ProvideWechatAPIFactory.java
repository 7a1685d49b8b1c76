/*
 * Supplies the IWXAPI handle from the Tencent WeChat SDK, built by
 * ApplicationModule.provideWechatAPI from a Context and a BuyConfig. Unlike the network factories,
 * it belongs to ApplicationModule and needs no Retrofit. Both inputs are resolved on each get().
 */
package com.britefen.user.di;

import android.content.Context;

import com.britefen.user.data.model.BuyConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Objects;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideWechatAPIFactory implements Factory<IWXAPI> {
  private final ApplicationModule module;

  /**
   * Context handed to the module for creating the SDK handle.
   */
  private final Provider<Context> appContextProvider;

  /**
   * Config also passed to the module; what the module reads from it is decided there.
   */
  private final Provider<BuyConfig> buyConfigProvider;

  public ApplicationModule_ProvideWechatAPIFactory(ApplicationModule module,
      Provider<Context> appContextProvider, Provider<BuyConfig> buyConfigProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.buyConfigProvider = buyConfigProvider;
  }

  @Override
  public IWXAPI get() {
    // Context is resolved before BuyConfig, then both go to the module.
    return provideWechatAPI(module, appContextProvider.get(), buyConfigProvider.get());
  }

  public static ApplicationModule_ProvideWechatAPIFactory create(ApplicationModule module,
      Provider<Context> appContextProvider, Provider<BuyConfig> buyConfigProvider) {
    return new ApplicationModule_ProvideWechatAPIFactory(module, appContextProvider, buyConfigProvider);
  }

  public static IWXAPI provideWechatAPI(ApplicationModule instance, Context appContext,
      BuyConfig buyConfig) {
    // A null handle from the module becomes NullPointerException with this message.
    return Objects.requireNonNull(instance.provideWechatAPI(appContext, buyConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
