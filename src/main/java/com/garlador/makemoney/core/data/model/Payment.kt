/*
 * Holds one payment record; every field has a default, so Kotlin also generates a no-argument
 * constructor.
 */
package com.garlador.makemoney.core.data.model

data class Payment(val userId: String = "", val dollars: Int = 0,
                        val coins: Int = 0,
                        val email: String = "",
                        val status: String = "",
                        val date: String = ""
)
