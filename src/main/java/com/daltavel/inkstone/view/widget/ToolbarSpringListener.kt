package com.daltavel.inkstone.view.widget

class ToolbarSpringListener(private val toolbar: InkstoneToolbar) : com.facebook.j.f_2() {

    /**
     * On each update, passes the value of spring.b() to the toolbar.
     */
    override fun a(spring: com.facebook.j.h_2) {
        val value = spring.b()

        toolbar.applySpringValue(value)
    }
}
