/*
 * Supplies ActivationCodeService instances to the Dagger graph. get() pulls a Retrofit from the
 * injected provider and hands it to ApiServiceModule.provideActivationCodeService, and a null
 * result is rejected. The component builds this factory through create, and it may call the static
 * method directly when it already holds a Retrofit.
 */
package com.britefen.user.di;

import com.britefen.user.data.api.ActivationCodeService;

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
public final class ApiServiceModule_ProvideActivationCodeServiceFactory implements Factory<ActivationCodeService> {
  /**
   * Module instance whose provideActivationCodeService builds the service; it is held for the
   * factory's lifetime.
   */
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideActivationCodeServiceFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActivationCodeService get() {
    // Each call resolves retrofitProvider anew, so whether the same Retrofit comes back depends on
    // how that provider is bound.
    return provideActivationCodeService(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideActivationCodeServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideActivationCodeServiceFactory(module, retrofitProvider);
  }

  public static ActivationCodeService provideActivationCodeService(ApiServiceModule instance,
      Retrofit retrofit) {
    // The binding is not marked nullable, so a null from the module throws NullPointerException
    // with this message.
    return Objects.requireNonNull(instance.provideActivationCodeService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
