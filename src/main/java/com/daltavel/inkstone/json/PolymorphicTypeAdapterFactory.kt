/*
 * Gson asks this factory for adapters, and it answers only for the base class. Its adapter parses
 * each value into a JSON tree, picks a subtype from the tree's label, and hands the whole tree to
 * that subtype's own adapter. Writing runs the other way: the runtime class's adapter builds the
 * tree, and that class's label is added when the tree lacks one. create builds the delegate table
 * from the registrations present at that moment, so every register call must come before Gson
 * first asks for the base type.
 */
package com.daltavel.inkstone.json

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads a polymorphic [baseClass] by the string in its [typeFieldName] field: each registered
 * label picks its subtype, any other (or missing) label picks the default subtype. The label
 * stays in the object, so the subtype's own `type` field is filled too.
 */
class PolymorphicTypeAdapterFactory<T : Any> private constructor(
        private val baseClass: Class<T>,
        private val typeFieldName: String) : TypeAdapterFactory {

    /**
     * Several labels may map to one subtype. Registering a label again overwrites its earlier
     * subtype.
     */
    private val labelToSubtype = LinkedHashMap<String, Class<out T>>()
    /**
     * getOrPut keeps a subtype's first label for good. For example, registerSubtype(A, ["x", "y"])
     * followed by registerSubtype(A, ["z"]) still writes A with "x".
     */
    private val subtypeToLabel = LinkedHashMap<Class<out T>, String>()
    private var defaultSubtype: Class<out T>? = null

    fun registerSubtype(type: Class<out T>, labels: List<String>): PolymorphicTypeAdapterFactory<T> {
        labels.forEach { labelToSubtype[it] = type }
        // An empty label list adds nothing to either map, so such a subtype gets no delegate
        // unless it is also the default.
        labels.firstOrNull()?.let { subtypeToLabel.getOrPut(type) { it } }
        return this
    }

    fun registerDefaultSubtype(type: Class<out T>): PolymorphicTypeAdapterFactory<T> {
        defaultSubtype = type
        return this
    }

    override fun <R : Any?> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Only the base class itself is dispatched; subtypes read with their own adapters.
        if (type.rawType != baseClass) return null

        val elementAdapter = gson.getAdapter(com.google.gson.JsonElement::class.java)
        val delegates = LinkedHashMap<Class<out T>, TypeAdapter<out T>>()
        (labelToSubtype.values + listOfNotNull(defaultSubtype)).forEach {
            // getDelegateAdapter skips this factory, so a subtype is read reflectively instead of
            // recursing here. getOrPut makes one adapter per subtype, however many labels it has.
            delegates.getOrPut(it) { gson.getDelegateAdapter(this, TypeToken.get(it)) }
        }

        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<T>() {
            override fun read(reader: JsonReader): T? {
                val element = Streams.parse(reader)
                if (element.isJsonNull) return null
                if (!element.isJsonObject) throw JsonParseException("cannot read ${baseClass.simpleName} from $element")
                // A missing label or a non-primitive value gives null and falls to the default
                // subtype. A number such as 3 is looked up as the string "3".
                val label = element.asJsonObject.get(typeFieldName)
                        ?.takeIf { it.isJsonPrimitive }?.asString
                val subtype = label?.let { labelToSubtype[it] } ?: defaultSubtype
                        ?: throw JsonParseException("cannot read ${baseClass.simpleName} of type $label; no default subtype")
                return delegates.getValue(subtype).fromJsonTree(element)
            }

            override fun write(out: JsonWriter, value: T?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                // The lookup uses the exact runtime class, so a subclass of a registered subtype
                // is not found and throws.
                val delegate = delegates[value.javaClass]
                        ?: throw JsonParseException("cannot write ${value.javaClass.name}; it is not registered")
                val tree = (delegate as TypeAdapter<T>).toJsonTree(value)
                val label = subtypeToLabel[value.javaClass]
                // A type field that the delegate already wrote is kept as it is, and the
                // registered label does not replace it.
                if (tree is JsonObject && label != null && !tree.has(typeFieldName)) {
                    tree.add(typeFieldName, JsonPrimitive(label))
                }
                elementAdapter.write(out, tree)
            }
        }.nullSafe() as TypeAdapter<R>
    }

    companion object {
        /**
         * Lets Java callers write PolymorphicTypeAdapterFactory.of(...) without going through
         * Companion.
         */
        @JvmStatic
        fun <T : Any> of(baseClass: Class<T>, typeFieldName: String): PolymorphicTypeAdapterFactory<T> =
                PolymorphicTypeAdapterFactory(baseClass, typeFieldName)
    }
}
