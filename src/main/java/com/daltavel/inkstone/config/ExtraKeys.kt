package com.daltavel.inkstone.config

/**
 * Configuration for extra keys used in bundle arguments and intent extras.
 */
object ExtraKeys {
    // ==================== Common Bundle Keys ====================

    /**
     * Key for node ID in bundle arguments.
     */
    private val nodeIdKey = "nodeId"

    /**
     * Key for node IDs list in bundle arguments.
     */
    val nodeIdsKey = "nodeIds"

    /**
     * Key for issue date in bundle arguments.
     */
    val issueDateKey = "issueDate"

    /**
     * Key for selected position in bundle arguments.
     */
    val selectedPositionKey = "selectedPosition"

    /**
     * Key for child article style type in bundle arguments.
     */
    val childArticleStyleTypeKey = "childArticleStyleType"

    /**
     * Key for useDummyData flag in bundle arguments.
     */
    private val useDummyDataKey = "useDummyData"

    /**
     * Unlike its neighbours, this name has no Key suffix; its string is the name itself.
     */
    val isDeferDeeplinkAction = "isDeferDeeplinkAction"
    val deeplinkSourceKey = "deeplinkSource"

    /**
     * Keys of a deep link's origin: the context it was started from, and whether the app sent it.
     */
    val source = "source"
    val fromAppKey = "fromApp"
    val fromDeepLink = "fromDeepLink"
    val debugNeedRestartHomeKey = "debugNeedRestartHome"

    /**
     * Strings must stay distinct, since a Bundle keeps one value per key and a repeat overwrites
     * it.
     */
    val currPageIndexKey = "currPageIndex"
    /**
     * Key for hasExtraContent  in bundle arguments.
     */
    val hasExtraContentKey = "hasExtraContent"

    /**
     * Key for share type in bundle arguments.
     */
    val shareTypeKey = "shareType"
}
