/*
 * Declares a Hilt module in the singleton component; it provides no bindings of its own.
 */
package app.welderex.purchase

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AnalyticsModule
