package com.daltavel.inkstone.model

/**
 * Article type ids, compared against [Article.typeId]
 */
object ContentIds {

    /**
     * Ids are strings, so they must match Article.typeId exactly, character for character.
     */
    val typeIdP = "325187"

    private val typeIdO = "325185"

    val typeIdN = "325062"

    val typeIdE = "325186"

    val typeIdD = "325060"

    val typeIdC = "325059"

    val typeIdB = "325058"

    val typeIdA = "325056"

    private val typeIdM = "324880"

    val typeIdF = "325060"

    val typeIdG = "325057"

    val typeIdH = "324881"

    val typeIdI = "324882"

    val typeIdJ = "325836"

    val typeIdK = "325837"

    val typeIdL = "325838"
}
