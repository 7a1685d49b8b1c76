/*
 * Contract to set up an ad SDK with an app id, start it, release it and give it a nullable user
 * id.
 */
package com.britefen.ad

interface AdSDKInitializer {
    fun initialize(appId: String)

    fun start()

    fun release()

    fun setUserId(userId: String?)

    interface InitListener
}
