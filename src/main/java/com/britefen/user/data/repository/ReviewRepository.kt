/*
 * Contract with one suspending call that syncs the review version.
 */
package com.britefen.user.data.repository

interface ReviewRepository {
    suspend fun syncVersion()
}
