/*
 * Rendition names kept as one comma-separated string.
 */
package com.daltavel.inkstone.config

object ImageRenditions {
    val renditionSpecs = "portrait_mq,portrait_lq,portrait,750x470,750x470_lq,540x960,540x960_lq"
}
