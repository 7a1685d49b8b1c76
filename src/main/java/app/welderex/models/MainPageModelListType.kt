/*
 * Carries the full generic type List<MainPageModel> for Gson, which type erasure would otherwise
 * lose at runtime.
 */
package app.welderex.models

import com.britefen.welderex.data.MainPageModel
import com.google.gson.reflect.TypeToken

class MainPageModelListType : TypeToken<List<MainPageModel>>()
