/*
 * Builds a new c_2 on every invocation like ContextConfigProvider, with the same color resource as
 * placeholder.
 */
package com.daltavel.inkstone.binding

import com.daltavel.inkstone.util.applicationContext
import com.daltavel.inkstone.util.getCompatColor

private object ExtendedConfigProvider : () -> f.a.a.a.c_2 {
    override fun invoke(): f.a.a.a.c_2 {
        val pipelineComponent = f.a.a.a.d_2()
        val appContext = ImageBindingAdapters.applicationContext()
        val color = getCompatColor(appContext, 2131034345)
        val placeholder = ImageBindingAdapters.PlaceholderColor(color)
        val builder = f.a.a.a.c_2.a_2()
        // ImageBindingAdapters.requestListener() goes to the builder first, ahead of the d_2 and
        // the placeholder.
        builder.a(ImageBindingAdapters.requestListener())
        builder.a(pipelineComponent)
        builder.a(placeholder)
        return builder.a()
    }
}
