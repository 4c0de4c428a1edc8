/*
 * Retrofit interface whose single GET call fetches the current UTC time as a CurrentDate.
 */
package com.garlador.makemoney.core.data.network

import com.garlador.makemoney.core.data.model.CurrentDate
import retrofit2.Call
import retrofit2.http.GET

interface NetworkService {

    @GET("api/json/utc/now")
    fun getDate(): Call<CurrentDate>
}
