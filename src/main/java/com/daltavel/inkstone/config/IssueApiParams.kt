/*
 * Holds the query keys and values for issue requests; option keys use bracketed names such as
 * option[date].
 */
package com.daltavel.inkstone.config

object IssueApiParams {
    val typeKey = "type"
    val issueValue = "issue"
    private val issueArchivesValue = "issue_archives"

    val idKey = "id"

    val dateKey = "date"
    val dateOptionKey = "option[date]"

    val appIdOptionKey = "option[app_id]"

    val imageStylesOptionKey = "option[image_styles]"

    val htmlOptionKey = "option[html]"

    val nodeKey = "node"

    val latestKey = "latest"
    /**
     * Flag values are the strings 1 and 0, not booleans.
     */
    val enabledValue = "1"
    private val disabledValue = "0"
}
