/*
 * Maps a load state to true for Loaded or Error, and to false otherwise, so Empty and Loading both
 * give false.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Issue
import io.reactivex.functions.Function

object IssueResultSelector : Function<DataLoadState<Issue>, Boolean> {

    override fun apply(it: DataLoadState<Issue>): Boolean = it is DataLoadState.Loaded || it is DataLoadState.Error

}
