/*
 * Exception whose error string is also passed on as its message.
 */
package com.britefen.welderex.util.hms

data class FaceDetectorException(val error: String) : Exception(error)
