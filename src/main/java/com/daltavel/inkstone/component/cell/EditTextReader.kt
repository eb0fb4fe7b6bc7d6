/*
 * Reads the wrapped EditText's current contents as a String each time it is applied to a Unit
 * event.
 */
package com.daltavel.inkstone.component.cell

import android.widget.EditText

internal class EditTextReader(private val textInput: EditText) : io.reactivex.functions.Function<Unit, String> {
    override fun apply(it: Unit): String = textInput.text.toString()
}
