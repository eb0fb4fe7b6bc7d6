/*
 * Gson type token naming a list of Node, used to parse pages.
 */
package com.daltavel.inkstone.component.data

import com.google.gson.reflect.TypeToken
import com.daltavel.inkstone.model.Node

class NodeListTypeToken : TypeToken<List<Node>>()
