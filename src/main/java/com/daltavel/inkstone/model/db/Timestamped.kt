/*
 * Lets a caller stamp an object with a given Date.
 */
package com.daltavel.inkstone.model.db

import java.util.Date

interface Timestamped {
    fun setTimestamp(date: Date)
}
