/*
 * Declares an empty Dagger module marked for Hilt installation, providing no bindings.
 */
package hilt

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
class HiltInstallModule
