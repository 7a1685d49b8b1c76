/*
 * Sealed root of every main list item; each item is parcelable and gives its own view type.
 */
package com.britefen.welderex.ui.main.adapter

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

sealed interface MainItem : MultiItemEntity, Parcelable
