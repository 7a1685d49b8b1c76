package account

import com.britefen.user.datastore.User

/**
 * VIP while the stored expiry (epoch ms, from the server) lies ahead; -1 means forever.
 */
fun User.isVip(): Boolean =
    expirationTime == -1L || expirationTime > System.currentTimeMillis()

/** Logged in when a WeChat user id is stored. */
fun User.isLogin(): Boolean = wechatUserId.isNotBlank()
