package app.welderex.models

import com.britefen.welderex.data.MainPageModel

/**
 * Carries List<MainPageModel> as the type argument of a concrete subclass.
 */
class MainPageModelListType : c4.a_2<List<MainPageModel>>()
