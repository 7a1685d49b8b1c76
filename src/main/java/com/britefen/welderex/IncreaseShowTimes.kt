/*
 * Asks app preferences to increase the photo tips count; must run inside a coroutine.
 */
package com.britefen.welderex

class IncreaseShowTimes(val model: MainViewModel) {
  suspend operator fun invoke() {
    model.appPrefs.increasePhotoTipsTimes()
  }
}
