/*
 * Turns the clock service's reply into a Date and runs its blocking execute() on the IO context.
 */
package com.garlador.makemoney.ui.util

import com.garlador.makemoney.core.data.network.NetworkService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext

@Singleton
class DateUtil @Inject constructor(
    private val appExecutors: AppExecutors,
    private val networkService: NetworkService
) {

    /**
     * The current UTC time from the world clock API, read off the main thread; null when the call
     * or the parse fails.
     */
    suspend fun currentDate(): Date? = withContext(appExecutors.io) {
        try {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.ROOT)
            // The Z is literal text, not an offset, so without UTC here the time would be read in
            // the device's zone.
            format.timeZone = TimeZone.getTimeZone("UTC")
            // A null body gives null without any parsing.
            networkService.getDate().execute().body()?.let { format.parse(it.currentDateString) }
        } catch (e: Exception) {
            null
        }
    }
}
