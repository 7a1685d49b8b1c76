/*
 * Wraps the raw Alipay result map into typed fields, with a status check on the status code.
 */
package com.britefen.user.data.model

import android.text.TextUtils

data class AlipayPayResult(val resultStatus: String, val result: String, val memo: String) {
    fun isSuccess(): Boolean {
        return resultStatus == "9000"
    }

    companion object {
        /**
         * Copies only the three known keys, so other keys are ignored; a missing key or null value
         * leaves its field as an empty string.
         */
        fun create(rawResult: Map<String, String>): AlipayPayResult {
            var resultStatus = ""
            var result = ""
            var memo = ""
            for (key in rawResult.keys) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult[key] ?: ""
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult[key] ?: ""
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult[key] ?: ""
                }
            }
            return AlipayPayResult(resultStatus, result, memo)
        }
    }
}
