/*
 * Gson type token naming a single Node, used to parse node responses.
 */
package com.daltavel.inkstone.component.data

import com.google.gson.reflect.TypeToken
import com.daltavel.inkstone.model.Node

class NodeTypeToken : TypeToken<Node>()
