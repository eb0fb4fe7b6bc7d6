/*
 * Builds a new c_2 on every invocation holding only a fresh d_2, with no placeholder or listener.
 */
package com.daltavel.inkstone.binding

private object DefaultConfigProvider : () -> f.a.a.a.c_2 {
    override fun invoke(): f.a.a.a.c_2 {
        val pipelineComponent = f.a.a.a.d_2()
        val builder = f.a.a.a.c_2.a_2()
        builder.a(pipelineComponent)
        return builder.a()
    }
}
