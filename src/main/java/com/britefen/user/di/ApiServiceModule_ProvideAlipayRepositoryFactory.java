/*
 * Binds the AlipayRepository interface for injection. get() obtains an AlipayRepositoryImpl from
 * its provider and passes it through ApiServiceModule.provideAlipayRepository, whose result
 * becomes the interface-typed instance. Consumers asking for AlipayRepository therefore get
 * whatever that module method returns for the implementation, and a null return fails at once.
 */
package com.britefen.user.di;

import com.britefen.user.data.repository.AlipayRepository;
import com.britefen.user.data.repository.AlipayRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Objects;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideAlipayRepositoryFactory implements Factory<AlipayRepository> {
  private final ApiServiceModule module;

  /**
   * Supplies the concrete implementation; how it is built and whether it is shared is decided by
   * its own binding.
   */
  private final Provider<AlipayRepositoryImpl> alipayRepositoryImplProvider;

  public ApiServiceModule_ProvideAlipayRepositoryFactory(ApiServiceModule module,
      Provider<AlipayRepositoryImpl> alipayRepositoryImplProvider) {
    this.module = module;
    this.alipayRepositoryImplProvider = alipayRepositoryImplProvider;
  }

  @Override
  public AlipayRepository get() {
    // The implementation is fetched before the module method runs, so any failure constructing it
    // surfaces here rather than inside the module.
    return provideAlipayRepository(module, alipayRepositoryImplProvider.get());
  }

  public static ApiServiceModule_ProvideAlipayRepositoryFactory create(ApiServiceModule module,
      Provider<AlipayRepositoryImpl> alipayRepositoryImplProvider) {
    return new ApiServiceModule_ProvideAlipayRepositoryFactory(module, alipayRepositoryImplProvider);
  }

  public static AlipayRepository provideAlipayRepository(ApiServiceModule instance,
      AlipayRepositoryImpl alipayRepositoryImpl) {
    // A null from the module raises NullPointerException with the message below instead of
    // injecting null.
    return Objects.requireNonNull(instance.provideAlipayRepository(alipayRepositoryImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
