/*
 * Records the privacy agreement in app preferences; must run inside a coroutine.
 */
package com.britefen.welderex

class AgreePrivacy(val model: MainViewModel) {
  suspend operator fun invoke() {
    model.appPrefs.agreePrivacy()
  }
}
