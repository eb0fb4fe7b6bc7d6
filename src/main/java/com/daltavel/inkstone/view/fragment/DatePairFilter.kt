/*
 * Maps a date and flag pair to its flag, dropping the date.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Function
import java.util.Date

object DatePairFilter : Function<Pair<Date, Boolean>, Boolean> {

    override fun apply(it: Pair<Date, Boolean>) = it.second

}
