/*
 * Singleton of four style type names, readable anywhere but settable only inside the object.
 */
package com.daltavel.inkstone.model.renderNode

object StyleTypeNames {
    var styleType1 = "style_type_1"
        private set
    var styleType2 = "style_type_2"
        private set
    var styleType3 = "style_type_3"
        private set
    var styleType4 = "style_type_4"
        private set
}
