/*
 * Keeps the rating prompt's launch count and answer status in the default shared preferences, so
 * both survive restarts; each setter writes asynchronously with apply().
 */
package com.garlador.makemoney.ui.main

import android.content.Context
import android.preference.PreferenceManager

const val NEVER = 1
const val OK = 2
const val DONE = 3

class RateManager(context: Context) {
    private val shared = PreferenceManager.getDefaultSharedPreferences(context)

    var count: Int
        get() = shared.getInt("count", 0)
        set(value) = shared.edit().putInt("count", value).apply()

    /**
     * A missing status reads as OK, so a fresh install is eligible for the prompt.
     */
    var status: Int
        get() = shared.getInt("status", OK)
        set(value) = shared.edit().putInt("status", value).apply()
}
