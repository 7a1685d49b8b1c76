/*
 * One shared exception instance with a fixed message signals empty data.
 */
package com.britefen.user.data.model

object EmptyDataException : Exception("data 数据为空")
