/*
 * Builds the app's networking stack for Hilt: one shared Gson, one OkHttpClient and one Retrofit,
 * from which each API service interface is created, plus bindings of the two payment repositories
 * to their implementations. Every request passes through AddTokenInterceptor, which adds the
 * stored bearer token and reads the result code in the reply body. For code 10000 or 10004 it
 * posts to the refresh endpoint, saves the new token and replays the request. The same Gson parses
 * those replies and serves as the Retrofit converter, so JsonIgnore fields and the Currency and
 * TimeType adapters apply in both places.
 */
package com.britefen.user.di

import logging.Logger
import androidx.annotation.Keep
import com.britefen.user.data.api.ActivationCodeService
import com.britefen.user.data.api.ReviewService
import com.britefen.user.data.api.UserActivityService
import com.britefen.user.data.api.alipay.AlipayService
import com.britefen.user.data.api.wechat.WechatService
import com.britefen.user.data.model.BuyConfig
import com.britefen.user.data.model.Currency
import com.britefen.user.data.model.Result
import com.britefen.user.data.model.SimpleResult
import com.britefen.user.data.model.TimeType
import com.britefen.user.data.model.UserTokenModel
import com.britefen.user.data.model.copyBodyString
import com.britefen.user.data.prefs.UserPreference
import com.britefen.user.data.repository.AlipayRepository
import com.britefen.user.data.repository.AlipayRepositoryImpl
import com.britefen.user.data.repository.WechatRepository
import com.britefen.user.data.repository.WechatRepositoryImpl
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.IOException
import java.net.Proxy
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@Keep
@InstallIn(SingletonComponent::class)
class ApiServiceModule {

    /**
     * Created on first use and then reused, so the Retrofit converter and the interceptor share
     * one instance; nulls are written out rather than dropped, and a field is skipped only when it
     * carries JsonIgnore.
     */
    private val gson by lazy {
        GsonBuilder().apply {
            serializeNulls()
            setExclusionStrategies(object : ExclusionStrategy {
                override fun shouldSkipField(f: FieldAttributes?): Boolean {
                    return f?.getAnnotation(JsonIgnore::class.java) != null
                }

                // No whole class is excluded, so exclusion works per field only.
                override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                    return false
                }

            })
            // Currency and TimeType go through their own adapters instead of Gson's reflection.
            registerTypeAdapter(Currency::class.java, Currency.typeAdapter)
            registerTypeAdapter(TimeType::class.java, TimeType.typeAdapter)
        }.create()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        userPreference: UserPreference,
        buyConfig: BuyConfig
    ): OkHttpClient {
        val builder = OkHttpClient().newBuilder()

        // As a network interceptor it logs each call that reaches the network, with full bodies
        // but the Authorization value hidden. That includes the refresh and replay calls made by
        // AddTokenInterceptor.
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
            redactHeader("Authorization")
        }.also(builder::addNetworkInterceptor)

        // An application interceptor runs once per call, ahead of the network interceptors, and
        // may call proceed more than once; the refresh-and-replay path relies on this.
        builder.addInterceptor(
            AddTokenInterceptor(
                userPreference = userPreference,
                gson = gson,
                baseUrl = buyConfig.baseUrl
            )
        )
        // Connect and read each give up after 15 seconds, which surfaces as an IOException from
        // the call.
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.readTimeout(15, TimeUnit.SECONDS)
        builder.apply {
            // Connections go direct and ignore any system proxy setting.
            proxy(Proxy.NO_PROXY)
        }

        return builder.build()
    }

    /**
     * The client comes through dagger.Lazy and is resolved inside the call factory, so the
     * OkHttpClient, with its preference and interceptor, is built on the first request rather than
     * when Retrofit is created. Later get() calls return the same instance.
     */
    @Provides
    @Singleton
    fun provideRetrofit(
        okHttpClient: dagger.Lazy<OkHttpClient>,
        buyConfig: BuyConfig
    ): Retrofit = Retrofit.Builder()
        .baseUrl(buyConfig.baseUrl)
        .callFactory { request ->
            okHttpClient.get().newCall(request)
        }
        .addConverterFactory(
            GsonConverterFactory.create(
                gson
            )
        )
        .build()

    /**
     * Each service is a Retrofit proxy over the shared client and base URL; Singleton keeps one
     * proxy per app.
     */
    @Provides
    @Singleton
    fun provideReviewService(retrofit: Retrofit): ReviewService =
        retrofit.create(ReviewService::class.java)

    /**
     * Whatever Hilt supplies for the implementation is exposed under its interface, so callers
     * depend only on WechatRepository.
     */
    @Provides
    @Singleton
    fun provideWechatRepository(
        wechatRepositoryImpl: WechatRepositoryImpl
    ): WechatRepository = wechatRepositoryImpl

    @Provides
    @Singleton
    fun provideAlipayRepository(
        alipayRepositoryImpl: AlipayRepositoryImpl
    ): AlipayRepository = alipayRepositoryImpl

    @Provides
    @Singleton
    fun provideActivationCodeService(retrofit: Retrofit): ActivationCodeService =
        retrofit.create(ActivationCodeService::class.java)

    @Provides
    @Singleton
    fun provideWechatService(retrofit: Retrofit): WechatService =
        retrofit.create(WechatService::class.java)

    @Provides
    @Singleton
    fun provideAlipayService(retrofit: Retrofit): AlipayService =
        retrofit.create(AlipayService::class.java)

    @Provides
    @Singleton
    fun provideUserActivityService(retrofit: Retrofit): UserActivityService =
        retrofit.create(UserActivityService::class.java)

    /**
     * The refresh URL is built by joining baseUrl and a relative path as plain strings, so baseUrl
     * must end with a slash.
     */
    class AddTokenInterceptor(
        private val userPreference: UserPreference,
        private val gson: Gson,
        private val baseUrl: String
    ) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            Logger.forest.debug(
                "thread: ${Thread.currentThread()}, url: ${chain.request().url}"
            )
            // Every outgoing call gets the token currently saved in the preference; header()
            // replaces any Authorization header already on the request.
            var request = chain.bearerAuthRequest(token)
            val response = chain.proceed(request)
            // An absent body gives an empty string. Gson returns null for empty input and throws
            // on malformed JSON, and both cases fall back to SimpleResult with an empty code. For
            // example, a body of "" becomes SimpleResult("", null), misses both refresh codes, and
            // the response is returned untouched.
            val resultJson = response.body?.copyBodyString() ?: ""
            val simpleResult = try {
                gson.fromJson(resultJson, SimpleResult::class.java) ?: SimpleResult("", null)
            } catch (e: Exception) {
                SimpleResult("", null)
            }
            Logger.forest.debug("result code is ${simpleResult.code}, msg: ${simpleResult.message}")

            // Only codes 10000 and 10004 trigger a refresh. The caller then gets whatever
            // refreshTokenAndRetry returns in place of the original response.
            return when (simpleResult.code) {
                "10000", "10004" -> {
                    // The replaced response is closed before the refresh call goes out.
                    response.close()
                    refreshTokenAndRetry(chain)
                }

                else -> {
                    response
                }
            }
        }

        // Falls back to an empty string when no WeChat user id is stored, so the form field is
        // always sent.
        private val platformUserId: String
            get() {
                return userPreference.user.wechatUserId ?: ""
            }

        // Read on every access rather than cached, so a token saved by refreshTokenAndRetry is
        // picked up by later calls.
        private val token: String
            get() = userPreference.token

        private fun Interceptor.Chain.bearerAuthRequest(token: String): Request =
            request().newBuilder()
                .header("Authorization", "Bearer $token")
                .build()

        // Built from scratch, so the request carries no Authorization header; the current token
        // goes in the form body instead. Proceeding on the chain sends it only through the later
        // interceptors and the network, never back through this one, so it cannot loop into
        // another refresh.
        private fun refreshToken(chain: Interceptor.Chain): Response {
            val requestBody = FormBody.Builder()
                .add("platformUserId", platformUserId)
                .add("accessToken", token)
                .build()
            val refreshTokenRequest = Request.Builder()
                .url(baseUrl + "auth/wechat/refresh_token")
                .method("POST", requestBody)
                .build()
            return chain.proceed(refreshTokenRequest)
        }

        // The caller gets the refresh reply itself when it fails to parse, has an unsuccessful
        // HTTP status or has null data. Otherwise it gets the replay of the original request under
        // the new token.
        private fun refreshTokenAndRetry(chain: Interceptor.Chain): Response {
            var response = refreshToken(chain)
            val userTokenType = object : TypeToken<Result<UserTokenModel>>() {}.type
            val resultJson = response.body?.copyBodyString() ?: ""
            val result = try {
                gson.fromJson<Result<UserTokenModel>>(resultJson, userTokenType) ?: return response
            } catch (_: Exception) {
                return response
            }
            Logger.forest.warn("无效的访问令牌,尝试刷新令牌-----------response body: ")
            if (!response.isSuccessful) {
                Logger.forest.warn("刷新令牌失败, response body: ${resultJson}")
            } else {
                result.data?.let { data ->
                    val newToken = data.access.content
                    Logger.forest.debug("刷新令牌成功, 并使用最新的令牌进行请求")
                    // Blocks this OkHttp thread until the new token is stored, so saving finishes
                    // before the replay is sent.
                    runBlocking(EmptyCoroutineContext) {
                        userPreference.saveAccessToken(newToken)
                        Logger.forest.debug("缓存最新的令牌")
                    }
                    val refreshSuccessRequest = chain.bearerAuthRequest(newToken)
                    // The refresh reply is closed because only the replay is handed back to the
                    // caller.
                    response.close()
                    // The replay passes only through later interceptors, so its body is not
                    // checked for refresh codes again. A second expired-token reply reaches the
                    // caller as is.
                    response = chain.proceed(refreshSuccessRequest)
                    Logger.forest.debug("使用最新的令牌请求: 结果为: ${response.code} ")
                }
            }

            return response
        }
    }
    companion object {
        /**
         * Sends each message to the logger under the okHttp tag at debug level.
         */
        private val logOkHttpMessage: (String) -> Unit = { message ->
            Logger.forest.tag("okHttp").debug(message)
        }
    }
}
