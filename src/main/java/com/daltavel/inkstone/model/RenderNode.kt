package com.daltavel.inkstone.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A node of an article's body tree. Gson reads every render node as
 * [com.daltavel.inkstone.model.renderNode.Body].
 */
abstract class RenderNode : Serializable {
    @SerializedName("type")
    var type: String? = null
}
