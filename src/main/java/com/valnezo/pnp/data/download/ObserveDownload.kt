/*
 * Turns repeated status lookups into a cold flow. The first status is emitted at once. After that,
 * lookups repeat every 500 ms until Completed or Failed is emitted, and then the flow ends.
 */
package com.valnezo.pnp.data.download

import com.valnezo.pnp.DownloadId
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ObserveDownload (
    private val getDownloadStatus: GetDownloadStatus,
) {

    // Polls the status every 500 ms until the download completes or fails.
    operator fun invoke(id: DownloadId): Flow<Status> = flow {
        var status = getDownloadStatus(id)
        emit(status)
        while(status !is Status.Completed && status !is Status.Failed) {
            delay(500)
            status = getDownloadStatus(id)
            emit(status)
        }
    }

    /**
     * A Downloading status with null progress reports 0 as its integer and an empty string when
     * formatted. Completed and Failed keep these same base defaults.
     */
    sealed class Status private constructor(){
        open fun getProgressInt(): Int = 0
        open fun getProgressFormatted(): String = ""
        data class Downloading(private val progress: Int?): Status() {
            override fun getProgressInt(): Int {
                return progress ?: 0
            }

            override fun getProgressFormatted(): String {
                return progress?.toString() ?: ""
            }
        }
        data class Completed(val fileName: String): Status()
        object Failed: Status()
    }
}
