/*
 * Holds one haircut as shown in the app: an image source plus gender, priority, category and flag
 * fields, along with good, curl and bang tags, a style and a loading state that the Room row does
 * not store. It is Parcelable so it can be passed between components, and toEntity turns it back
 * into the row type.
 */
package com.britefen.welderex.data

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import androidx.room.Embedded
import kotlinx.parcelize.Parcelize

@Parcelize
@Immutable
data class HairCut(
    @Embedded
    val source: ImageSource,
    val isFemale: Boolean,
    val priority: Double,
    val isTop: Boolean,
    val canTry: Boolean,
    val isFromNet: Boolean,
    val isFree: Boolean,
    val isPersonal: Boolean,
    val hairLengthStyle: HairCutCategory,
    val id: Long,
    val isUnlock: Boolean,
    val loadingState: LoadingState,
    val isGood: Boolean,
    val isCurl: Boolean,
    val isBang: Boolean,
    var isCollected: Boolean,

    val style: HairStyle?
) : Parcelable {

    /**
     * True only when the cut came from the network and its image is not stored locally, so a
     * downloaded cut whose source type is Local counts as not remote.
     */
    val isRemote: Boolean
        get() = isFromNet && source.type != ImageSourceType.Local

    val cutId: Long
        get() = id

    /**
     * The id becomes createTime, the entity's primary key. Unlock and collected state are reset to
     * false rather than copied. The tags, style and loading state are dropped because toHairCut
     * rebuilds them.
     */
    fun toEntity(): HairCutEntity {
        return HairCutEntity(
            source = source,
            isFemale = isFemale,
            priority = priority,
            isTop = isTop,
            canTry = canTry,
            isFromNet = isFromNet,
            isFree = isFree,
            isPersonal = isPersonal,
            hairLengthStyle = hairLengthStyle,
            createTime = id,
            isUnlock = false,
            isCollected = false
        )
    }

    companion object {
        private val Empty = HairCut(
            source = ImageSource(
                "/data/user/0/com.britefen.welderex/files/haircut/997.1003_W_Top_F_Ba_Sh_Gs_Net.png",
                "997.1003_W_Top_F_Ba_Sh_Gs_Net.png",
                ImageSourceType.Local,
                "/data/user/0/com.britefen.welderex/files/haircut/997.1003_W_Top_F_Ba_Sh_Gs_Net.png",
            ),
            isFemale = true,
            priority = 997.1003,
            isTop = true,
            canTry = false,
            isFromNet = true,
            isFree = true,
            isPersonal = true,
            hairLengthStyle = HairCutCategory.Short,
            id = 3,
            isUnlock = false,
            loadingState = LoadingState.Complete,

            isGood = false,
            isCurl = false,
            isBang = true,
            isCollected = false,
            style = HairStyle.GsF
        )
    }

}
