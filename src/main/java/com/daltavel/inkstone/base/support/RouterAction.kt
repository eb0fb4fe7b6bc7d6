package com.daltavel.inkstone.base.support

import android.content.Intent
import com.daltavel.inkstone.config.ExtraKeys

sealed class RouterAction {
    abstract fun configure(intent: Intent)
    abstract fun uri(): String

    object OpenApp: RouterAction() {
        override fun configure(intent: Intent) {

        }

        override fun uri(): String {
            return "inkstone://default"
        }
    }

    data class OpenIndex(val issueDate: String?): RouterAction() {
        override fun configure(intent: Intent) {
            if(issueDate != null) intent.putExtra(ExtraKeys.issueDateKey, issueDate)
        }

        override fun uri(): String {
            // A null date renders as latest, matching how the router maps latest to
            // OpenIndex(null).
            return "inkstone://issue/${issueDate ?: "latest"}"
        }
    }

    data class OpenIndexWithArticleId(
        val issueDate: String, val idList: List<String>
    ): RouterAction() {
        override fun configure(intent: Intent) {
            intent.apply {
                putExtra(ExtraKeys.issueDateKey, issueDate)
                putExtra(ExtraKeys.nodeIdsKey, idList.toTypedArray())
            }
        }

        override fun uri(): String {
            // Needs a non-empty idList, since last throws on an empty list; only the last ID
            // appears in the uri.
            return "inkstone://issue/${issueDate}/${idList.last()}"
        }
    }


    data class OpenArticlesDetail(
        val idList: List<String>,
        val selectedPosition: Int,
        val childArticleStyleType: String = ""
    ): RouterAction() {
        override fun configure(intent: Intent) {
            intent.apply {
                putExtra(ExtraKeys.nodeIdsKey, idList.toTypedArray())
                putExtra(ExtraKeys.selectedPositionKey, selectedPosition)
                // The style type is always written, as an empty string when none was given.
                putExtra(ExtraKeys.childArticleStyleTypeKey, childArticleStyleType)
            }
        }

        override fun uri(): String {
            val base = "inkstone://article/${idList.getOrNull(selectedPosition)}"
            return if(childArticleStyleType.isNotBlank()) "$base?tid=$childArticleStyleType"
            else base
        }
    }

    data class OpenInBrowser(val url: String = ""): RouterAction() {
        override fun configure(intent: Intent) {

        }

        override fun uri(): String {
            return url
        }
    }
}
