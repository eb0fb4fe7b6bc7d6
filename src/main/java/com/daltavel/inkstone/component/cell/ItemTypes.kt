/*
 * Holds the view type ids used for cells and the map from each id to the renderer that builds and
 * binds that type. The ids themselves are private vals. Public vals, getters and the nested
 * CellDimensions object return the same numbers under the names that pages and cells use, and many
 * of these names share one id. A caller takes an id from here and looks it up in itemFactories.
 */
package com.daltavel.inkstone.component.cell

/**
 * Properties are initialised in declaration order when the object is first used, so itemFactories
 * and the aliases must stay below the ids they read.
 */
object ItemTypes {

    /**
     * Each id must differ from the others because they are keys of itemFactories, and mapOf keeps
     * only the last pair for a repeated key.
     */
    private val TYPE_PHOTO_A                 = 201
    private val TYPE_PHOTO_B                 = 202
    private val TYPE_PHOTO_C                 = 203
    private val TYPE_PHOTO_D                 = 204

    private val TYPE_VIDEO_A                 = 301
    /**
     * Unlike their neighbours, TYPE_VIDEO_B and TYPE_CHILD_NODE are public, so callers read them
     * directly; TYPE_CHILD_NODE has no other name here.
     */
    val TYPE_VIDEO_B                         = 302
    private val TYPE_VIDEO_C                 = 303
    private val TYPE_VIDEO_D                 = 304
    private val TYPE_VIDEO_E                 = 305
    val TYPE_CHILD_NODE                      = 306
    private val TYPE_EPAPER                  = 310
    private val TYPE_EPAPER_LIST             = 311
    private val TYPE_EPAPER_FOOTER           = 312


    private val TYPE_CATEGORY                = 400
    private val TYPE_CATEGORY_A              = 401
    private val TYPE_CATEGORY_B              = 402
    private val TYPE_CATEGORY_C              = 403

    private val TYPE_LOADING                 = 404

    private val TYPE_GROUP                   = 500
    private val TYPE_GROUP_ITEM              = 501

    private val TYPE_ARTICLE_LOAD            = 601

    private val TYPE_BASIC                   = 1
    private val TYPE_SECOND                  = 2
    private val TYPE_THIRD                   = 3
    private val TYPE_FOURTH                  = 4

    private val TYPE_ARCHIVE_TITLE           = 11
    private val TYPE_LABEL                   = 12
    private val TYPE_NOTIFICATION_SWITCH     = 13

    private val TYPE_SIDE_HEADER             = 15
    private val TYPE_ARCHIVE_DATE            = 16

    private val TYPE_GALLERY                 = 103
    private val TYPE_LIST_ITEM               = 104
    private val TYPE_BANNER                  = 105
    private val TYPE_PROMO                   = 106
    private val TYPE_AD                      = 107
    private val TYPE_FOOTER                  = 108
    private val TYPE_ARTICLE_TAG             = 109
    private val TYPE_SECTION                 = 110
    private val TYPE_SEARCH                  = 111
    private val TYPE_LOAD_STATE              = 112
    private val TYPE_DIVIDER                 = 113
    private val TYPE_SETTINGS                = 114
    private val TYPE_HEADER                  = 115
    private val TYPE_MENU_ITEM               = 160
    private val TYPE_MENU_SECTION            = 161
    private val TYPE_MENU_FOOTER             = 162
    /**
     * In itemFactories below, every entry passes null as the second constructor argument, which
     * the subclasses here name dataId. The two TYPE_MENU_SECTION pairs are identical and give one
     * entry. TYPE_THIRD and TYPE_GROUP_ITEM share the same first argument and 30 as third, but
     * they use different renderer classes.
     */
    private val TYPE_ARTICLE                 = 200


    // view type to cell renderer
    // An entry written "//- " waits for its renderer to come into the build; remove the mark
    // when the renderer compiles.
    val itemFactories: Map<Int, BaseCellRenderer> = mapOf(

            TYPE_BASIC                  to BaseCellRenderer(2131427419, null, 30),
            TYPE_SECOND                 to BaseCellRenderer(2131427421, null, 30),
            TYPE_THIRD                  to BaseCellRenderer(2131427422, null, 30),
            TYPE_FOURTH                 to BaseCellRenderer(2131427420, null, 26),

            TYPE_ARCHIVE_TITLE          to SideMenuSectionCell(2131427445, null, 37),
            TYPE_LABEL                  to BaseCellRenderer(2131427443, null, 12),
            TYPE_NOTIFICATION_SWITCH    to NotificationSwitchItem(2131427444, null, 4),
            TYPE_SIDE_HEADER            to SideMenuCellAdapter(2131427441, null, 39),
            TYPE_ARCHIVE_DATE           to ArchiveDateItem(2131427442, null, 41),

            TYPE_VIDEO_A                to BubbleCell(2131427430, null, 1),
            TYPE_VIDEO_B                to BubbleCell(2131427435, null, 1),
            TYPE_VIDEO_C                to BubbleCell(2131427434, null, 1),
            TYPE_VIDEO_D                to BubbleCell(2131427433, null, 1),
            TYPE_VIDEO_E                to BubbleCell(2131427432, null, 1),
            TYPE_CHILD_NODE             to BubbleCell(2131427431, null, 1),
            TYPE_EPAPER                 to BaseCellRenderer(2131427436, null, 43),
            TYPE_EPAPER_LIST            to NodeMetaCell(2131427438, null, 43),
            TYPE_EPAPER_FOOTER          to BaseCellRenderer(2131427437, null, 43),
            TYPE_GALLERY                to TextNodeCell(2131427446, null, 32),
            TYPE_LOADING                to SummaryCellBinder(2131427447,  null, 9),
            TYPE_LIST_ITEM              to BaseCellRenderer(2131427413, null, 17),
            TYPE_BANNER                 to BaseCellRenderer(2131427414, null, 45),
            TYPE_PROMO                  to BaseCellRenderer(2131427415, null, 45),
            TYPE_HEADER                 to BoxSectionCell(2131427416, null, 19),
//-         TYPE_ARTICLE                to ImageNodeCell(2131427423, null, 28),
            TYPE_PHOTO_A                to ImageCell(2131427424, null, 28),
            TYPE_PHOTO_B                to ImageCell(2131427425, null, 28),
            TYPE_PHOTO_C                to ImageCell(2131427426, null, 28),
            TYPE_PHOTO_D                to ImageCell(2131427427, null, 28),
            TYPE_AD                     to VideoCellPresenter(2131427450, null, 36),
            TYPE_LOAD_STATE             to ArticleBoxCell(2131427452, null, 36),

            TYPE_FOOTER                 to BaseCellRenderer(2131427418, null, 29),
            TYPE_ARTICLE_TAG            to TwitterCell(2131427449, null, 5),
            TYPE_SECTION                to WebViewCell(2131427451, null, 10),

            TYPE_SEARCH                 to InstagramCellBinder(2131427428, null, 14),
            TYPE_MENU_ITEM              to NewsletterCellBinder(2131427429, null, 47),
            TYPE_MENU_SECTION           to ArticleAuthorCell(2131427411, null, 15),
            TYPE_MENU_FOOTER            to AuthorCellsBinder(2131427412, null, 23),


            TYPE_DIVIDER                to BaseCellRenderer(2131427439, null, 7),
            TYPE_MENU_SECTION           to ArticleAuthorCell(2131427411, null, 15),

            TYPE_SETTINGS               to TabbedCell(2131427448, null, 35),
            TYPE_CATEGORY               to IssueWidgetBinder(2131427409, null, 20),
            TYPE_CATEGORY_A             to BaseCellRenderer(2131427408, null, 38),
            TYPE_CATEGORY_B             to BaseCellRenderer(2131427410, null, 38),
            TYPE_CATEGORY_C             to BaseCellRenderer(2131427502, null, 24),
            TYPE_GROUP                  to BaseCellRenderer(2131427440, null, 46),
            TYPE_GROUP_ITEM             to HomeItemRenderer(2131427422, null, 30),
            TYPE_ARTICLE_LOAD           to ArticleLoadItem(2131427417, null, 22)
    )


    /**
     * The ids are private, so callers must use these getters to get the same values the map is
     * keyed on. A type with no map entry gets null from itemFactories.
     * The names callers give a type follow the cell each one serves: the view type whose layout
     * binds that cell's interface.
     */
    val TYPE_VIDEO_F = TYPE_VIDEO_A
    val TYPE_VIDEO_J = TYPE_VIDEO_C
    val TYPE_VIDEO_I = TYPE_VIDEO_D
    val TYPE_VIDEO_H = TYPE_VIDEO_E
    /**
     * videoBType and the public TYPE_VIDEO_B both give 302.
     */
    val videoBType = TYPE_VIDEO_B
    val videoJType = TYPE_VIDEO_J
    val videoHType = TYPE_VIDEO_H
    val videoIType = TYPE_VIDEO_I
    fun getEpaperType() = TYPE_EPAPER
    fun getEpaperFooterType() = TYPE_EPAPER_FOOTER
    fun getEpaperListType() = TYPE_EPAPER_LIST
    fun getBannerType() = TYPE_BANNER
    fun getPromoType() = TYPE_PROMO
    fun getDividerType() = TYPE_DIVIDER
    val groupItemType = TYPE_GROUP_ITEM
    val groupType = TYPE_GROUP
    fun getSideHeaderType() = TYPE_SIDE_HEADER
    fun getArchiveDateType() = TYPE_ARCHIVE_DATE
    val labelType = TYPE_LABEL
    fun getNotificationSwitchType() = TYPE_NOTIFICATION_SWITCH
    val archiveTitleType = TYPE_ARCHIVE_TITLE
    val galleryType = TYPE_GALLERY
    // notification toggle row
    val settingsType = TYPE_NOTIFICATION_SWITCH
    val articleTagType = TYPE_ARTICLE_TAG
    fun getAdType() = TYPE_AD
    // translation widget
    val sectionType = TYPE_SETTINGS
    val loadStateType = TYPE_LOAD_STATE
    val loadingType = TYPE_LOADING
    /**
     * getCategoryCType(), HeaderSpacing and CellDimensions.spacerType() all give 403.
     */
    fun getCategoryCType() = TYPE_CATEGORY_C
    // web view cell
    val categoryType = TYPE_SECTION
    fun getCategoryAType() = TYPE_CATEGORY_A
    fun getCategoryBType() = TYPE_CATEGORY_B
    val listItemType = TYPE_LIST_ITEM
    // side menu archive row
    val headerType = TYPE_SIDE_HEADER
    /**
     * articleLoadType and Loading both give 601, the ArticleLoadItem entry that sets up the reload
     * callbacks.
     */
    val articleLoadType = TYPE_ARTICLE_LOAD

    // side menu issue row
    val footerType = TYPE_ARCHIVE_DATE
    fun getFourthType() = TYPE_FOURTH
    fun getSecondType() = TYPE_SECOND
    fun getThirdType() = TYPE_THIRD
    fun getPhotoAType() = TYPE_PHOTO_A
    fun getPhotoBType() = TYPE_PHOTO_B
    fun getPhotoCType() = TYPE_PHOTO_C
    fun getPhotoDType() = TYPE_PHOTO_D
    /**
     * getMenuItemType(), Footer and CellDimensions.inlineNewsletterType() all give 160, which maps
     * to NewsletterCellBinder.
     */
    fun getMenuItemType() = TYPE_MENU_ITEM
    fun getSearchType() = TYPE_SEARCH
    fun getMenuSectionType() = TYPE_MENU_SECTION
    /**
     * getMenuFooterType(), Author and CellDimensions.authorsSpanCount all give 162, which maps to
     * AuthorCellsBinder.
     */
    fun getMenuFooterType() = TYPE_MENU_FOOTER
    // home list footer (share buttons)
    val snsType = TYPE_FOURTH
    // vidly video; youtube video is loadStateType
    val videoPlaceholderType = TYPE_AD

    /**
     * The view types the article page leaves out of its spacing decoration.
     */
    val HeaderSpacing = TYPE_CATEGORY_C
    val Title = TYPE_LIST_ITEM
    val Subtitle = TYPE_LOADING
    val Author = TYPE_MENU_FOOTER
    val Date = TYPE_EPAPER
    /**
     * CoverImage gives 200, whose map entry is marked out, so itemFactories returns null for it.
     */
    val CoverImage = TYPE_ARTICLE
    val Video = TYPE_AD
    /**
     * Quote, getBannerType() and CellDimensions.articleHeaderBorderType() all give 105.
     */
    val Quote = TYPE_BANNER
    val RelatedArticles = TYPE_CATEGORY
    val Footer = TYPE_MENU_ITEM
    // No cell has an annotation or advertisement view type: these two keep values of their own.
    val Annotation = 701
    val Advertisement = 702
    val Loading = TYPE_ARTICLE_LOAD

    /**
     * View types and spans of the article cells, by the names the cells use.
     */
    object CellDimensions {
        /**
         * Every value here, including those named span or count, is one of the outer view type
         * ids; for example, dateSpan is 401 and articleSpan is 402.
         */
        val viewType = TYPE_CATEGORY
        val dateSpan = TYPE_CATEGORY_A
        val articleSpan = TYPE_CATEGORY_B
        val boxSectionType = TYPE_HEADER
        val mapType = TYPE_FOOTER
        val listCell = TYPE_BASIC
        val imageCell = TYPE_SECOND
        // image style types 1 to 4
        val small = TYPE_PHOTO_A
        val medium = TYPE_PHOTO_B
        val large = TYPE_PHOTO_C
        val xlarge = TYPE_PHOTO_D
        /**
         * The image*Type names repeat small to xlarge in order, so imageFullType and small are
         * both 201, and imageAltType and xlarge are both 204.
         */
        val imageFullType = TYPE_PHOTO_A
        val imageHalfType = TYPE_PHOTO_B
        val imageCaptionType = TYPE_PHOTO_C
        val imageAltType = TYPE_PHOTO_D
        /**
         * These read the outer video aliases and give 305 and 304, the same as the outer
         * videoHType and videoIType.
         */
        val videoHType = TYPE_VIDEO_H
        val videoIType = TYPE_VIDEO_I
        // the authors group is one row of the list
        val authorsSpanCount = TYPE_MENU_FOOTER
        fun spacerType() = TYPE_CATEGORY_C
        fun editorOpinionType() = TYPE_DIVIDER
        fun articleHeaderBorderType() = TYPE_BANNER
        fun articleHeaderLineType() = TYPE_PROMO
        fun inlineNewsletterType() = TYPE_MENU_ITEM
        /**
         * instagramType() gives 111, the same as getSearchType(), which maps to
         * InstagramCellBinder.
         */
        fun instagramType() = TYPE_SEARCH
    }
}
