/*
 * Common base for the main list's items, which must also be Parcelable.
 */
package com.britefen.welderex.ui.main

import android.os.Parcelable
import d.b.a.a.a.g.a

abstract class MainItem: a, Parcelable
