/*
 * Function object that builds a new c_2 on every invocation from a fresh d_2 and a placeholder
 * color resolved through the application context.
 */
package com.daltavel.inkstone.binding

import com.daltavel.inkstone.util.applicationContext
import com.daltavel.inkstone.util.getCompatColor

private object ContextConfigProvider : () -> f.a.a.a.c_2 {
    override fun invoke(): f.a.a.a.c_2 {
        val pipelineComponent = f.a.a.a.d_2()
        val appContext = ImageBindingAdapters.applicationContext()
        val color = getCompatColor(appContext, 2131034345)
        val placeholder = ImageBindingAdapters.PlaceholderColor(color)
        val builder = f.a.a.a.c_2.a_2()
        builder.a(pipelineComponent)
        // Same builder steps as DefaultConfigProvider, plus this placeholder.
        builder.a(placeholder)
        return builder.a()
    }
}
