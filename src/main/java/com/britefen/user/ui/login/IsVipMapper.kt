/*
 * Adapts UserHelper.isVip to the androidx Function interface, mapping a User to a nullable
 * Boolean.
 */
package com.britefen.user.ui.login

import androidx.arch.core.util.Function
import app.helper.common.UserHelper
import com.britefen.user.datastore.User

object IsVipMapper : Function<User, @kotlin.jvm.JvmSuppressWildcards Boolean?> {
    override fun apply(input: User): Boolean? = UserHelper.isVip(input)
}
