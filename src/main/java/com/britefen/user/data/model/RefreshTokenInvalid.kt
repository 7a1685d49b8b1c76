/*
 * Singleton exception thrown when the server rejects the refresh token.
 */
package com.britefen.user.data.model

object RefreshTokenInvalid : Exception("刷新令牌失效,请重新登录获取授权信息")
