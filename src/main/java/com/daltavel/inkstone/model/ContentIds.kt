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

    // Named content types, compared with the type strings the server sends (node types, author
    // roles and content types).
    val analysisType = "analysis"
    val briefType = "brief"
    val columnType = "column"
    val commentaryType = "commentary"
    val editorialType = "editorial"
    val explainerType = "explainer"
    val featureType = "feature"
    val newsType = "news"
    val opinionType = "opinion"
    val opinionTypeId = "opinion"
    val featureTypeId = "feature"
    val featureAltTypeId = "feature_alt"
    val specialTypeId = "special"
    val specialAltTypeId = "special_alt"
    val gameTypeId = "game"
    val pollTypeId = "poll"
    val quizTypeId = "quiz"
    val surveyTypeId = "survey"

    /**
     * Node types of commentary and story pages, and the type ids that stand for a role: the two
     * debate types that carry child articles, and the dark-section types.
     */
    object Commentary {
        val analysis = "analysis"
        val column = "column"
        val commentary = "commentary"
        val explainer = "explainer"
        val feature = "feature"
        val header = "header"
        val letter = "letter"
        val longRead = "long_read"
        val opinion = "opinion"
        val story = "story"
        val video = typeIdG

        val defaultTypeId = typeIdA

        fun defaultNewsletterKey() = typeIdA

        fun primaryTypeId() = typeIdG

        fun secondaryTypeId() = typeIdJ

        fun darkSectionOne() = typeIdC

        fun darkSectionTwo() = typeIdE

        fun darkSectionThree() = typeIdF

        fun darkSectionFour() = typeIdN
    }
}
