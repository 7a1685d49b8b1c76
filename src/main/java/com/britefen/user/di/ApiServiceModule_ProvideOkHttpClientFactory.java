/*
 * Builds the OkHttpClient for the graph from a UserPreference and a BuyConfig, both resolved from
 * providers and passed to ApiServiceModule.provideOkHttpClient. The Retrofit factory in this
 * package accepts a Provider<OkHttpClient>, which is the type this factory produces.
 */
package com.britefen.user.di;

import okhttp3.OkHttpClient;

import com.britefen.user.data.model.BuyConfig;
import com.britefen.user.data.prefs.UserPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Objects;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiServiceModule module;

  /**
   * Source of the user preferences the module receives when configuring the client.
   */
  private final Provider<UserPreference> userPreferenceProvider;

  private final Provider<BuyConfig> buyConfigProvider;

  public ApiServiceModule_ProvideOkHttpClientFactory(ApiServiceModule module,
      Provider<UserPreference> userPreferenceProvider, Provider<BuyConfig> buyConfigProvider) {
    this.module = module;
    this.userPreferenceProvider = userPreferenceProvider;
    this.buyConfigProvider = buyConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both dependencies are resolved on each call, preference first and then config, before the
    // module builds the client.
    return provideOkHttpClient(module, userPreferenceProvider.get(), buyConfigProvider.get());
  }

  public static ApiServiceModule_ProvideOkHttpClientFactory create(ApiServiceModule module,
      Provider<UserPreference> userPreferenceProvider, Provider<BuyConfig> buyConfigProvider) {
    return new ApiServiceModule_ProvideOkHttpClientFactory(module, userPreferenceProvider, buyConfigProvider);
  }

  public static OkHttpClient provideOkHttpClient(ApiServiceModule instance,
      UserPreference userPreference, BuyConfig buyConfig) {
    // A null client is turned into NullPointerException with this message.
    return Objects.requireNonNull(instance.provideOkHttpClient(userPreference, buyConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
