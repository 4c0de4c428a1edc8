/*
 * Wraps the time service's JSON reply; Gson maps its currentDateTime field to currentDateString.
 */
package com.garlador.makemoney.core.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CurrentDate(
        @SerializedName("currentDateTime") @Expose val currentDateString: String
)
