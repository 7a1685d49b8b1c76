/*
 * Hands the given user to the analytics setUserProperties call on the caller's thread.
 */
package com.britefen.welderex

import com.britefen.user.datastore.User

class ReportUserProfile(val model: MainViewModel, val user: User) {
  operator fun invoke() {
    model.analyse.setUserProperties(user)
  }
}
