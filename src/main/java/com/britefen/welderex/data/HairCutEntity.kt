/*
 * Defines the row stored in the HairCut table and turns it into the HairCut shown in the app.
 * toHairCut strips a segment from non-local image paths and infers good, curl and bang tags and a
 * HairStyle from substrings of the file name. It also marks the result as fully loaded.
 */
package com.britefen.welderex.data

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.welderex.purchase.StringMasker
import logging.Logger
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "HairCut")
data class HairCutEntity(
    @Embedded
    val source: ImageSource,
    // W-女
    val isFemale: Boolean,
    val priority: Double,
    val isTop: Boolean,
    val canTry: Boolean,
    val isFromNet: Boolean,
    val isFree: Boolean,
    val isPersonal: Boolean,
    val hairLengthStyle: HairCutCategory,
    @PrimaryKey(autoGenerate = true)
    val createTime: Long,
    val isUnlock: Boolean,
    val isCollected: Boolean,
): Parcelable {
    fun toHairCut(forceFree: Boolean): HairCut {
        // Local sources keep their paths; any other type has both original and thumbnail passed
        // through the masker, while fileName stays as stored.
        val source: ImageSource = if (this.source.type != ImageSourceType.Local) {
            this.source.copy(
                original =
                StringMasker.instance.removeSegment(
                    this.source.original
                ),
                thumbnail =
                StringMasker.instance.removeSegment(
                    this.source.thumbnail
                ),
            )
        } else {
            this.source
        }
        // Plain substring checks, so a name such as a_Ba_Cu_x.png sets isBang and isCurl but not
        // isGood.
        val isGood = this.source.fileName.contains("_G_")
        val isCurl = this.source.fileName.contains("Cu_")
        val isBang = this.source.fileName.contains("Ba_")
        // Match the style by its file name tag and gender, falling back to Sn for "_Sv_" files
        val style = HairStyle.values().firstOrNull {
            // The first HairStyle in declaration order whose assetPrefix matches wins, so reordering
            // the styles can change the result.
            source.fileName.contains(it.assetPrefix) && isFemale == it.isFemale
        } ?: if (source.fileName.contains("_Sv_")) HairStyle.Sn else null

        // A file matching no style is still returned with style null; only its name is logged.
        if (style == null) {
            Logger.forest.debug("hairCut fileName: ${this.source.fileName}")
        }

        // forceFree true makes the result free whatever isFree holds, and loadingState is always
        // Complete.
        return HairCut(
            source = source,
            isFemale = isFemale,
            priority = priority,
            isTop = isTop,
            canTry = canTry,
            isFromNet = isFromNet,
            isFree = if (forceFree) true else isFree,
            isPersonal = isPersonal,
            hairLengthStyle = hairLengthStyle,
            id = createTime,
            isUnlock = isUnlock,
            loadingState = LoadingState.Complete,
            isGood = isGood,
            isCurl = isCurl,
            isBang = isBang,
            isCollected = isCollected,
            style = style
        )
    }
}
