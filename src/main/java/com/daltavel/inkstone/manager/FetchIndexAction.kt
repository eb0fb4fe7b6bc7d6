package com.daltavel.inkstone.manager

/**
 * Each case picks which index to fetch; only Nodes and ArchiveEdition carry input.
 */
sealed class FetchIndexAction {

    /**
     * Fetch index for index nodes
     */
    data class Nodes(val nids: List<String>) : FetchIndexAction()

    /**
     * Fetch index for latest edition
     */
    object LatestEdition : FetchIndexAction()

    /**
     * Fetch index for archive edition
     */
    data class ArchiveEdition(val dateString: String) : FetchIndexAction()

}
