package com.daltavel.inkstone.component.cell

/**
 * Maps each view type id to the renderer that builds its row. Each renderer is a single instance
 * in this map, so one object serves every row of its type and must keep no per-row state.
 */
object ItemTypes {

    /**
     * Ids are grouped by hundreds (1–16 basic and side menu, 103–162 list and menu, 200–204
     * article and photo, 301–312 video and epaper, 400–404, 500–501, 601). A new id must not reuse
     * any existing value.
     */
    private val TYPE_PHOTO_A                 = 201
    private val TYPE_PHOTO_B                 = 202
    private val TYPE_PHOTO_C                 = 203
    private val TYPE_PHOTO_D                 = 204

    private val TYPE_VIDEO_A                 = 301
    private val TYPE_VIDEO_B                 = 302
    private val TYPE_VIDEO_C                 = 303
    private val TYPE_VIDEO_D                 = 304
    private val TYPE_VIDEO_E                 = 305
    private val TYPE_VIDEO_F                 = 306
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

    /**
     * These small ids share the key space with the larger groups. If the same key appears twice in
     * mapOf, the later pair replaces the earlier one, so a repeated id silently drops a renderer.
     */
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
     * TYPE_ARTICLE (200) sits directly below the photo range (201–204) and is a separate type.
     */
    private val TYPE_ARTICLE                 = 200


    // view type to cell renderer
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
            TYPE_VIDEO_F                to BubbleCell(2131427431, null, 1),
            TYPE_EPAPER                 to BaseCellRenderer(2131427436, null, 43),
            TYPE_EPAPER_LIST            to NodeMetaCell(2131427438, null, 43),
            TYPE_EPAPER_FOOTER          to BaseCellRenderer(2131427437, null, 43),
            TYPE_GALLERY                to TextNodeCell(2131427446, null, 32),
            TYPE_LOADING                to SummaryCellBinder(2131427447,  null, 9),
            TYPE_LIST_ITEM              to BaseCellRenderer(2131427413, null, 17),
            TYPE_BANNER                 to BaseCellRenderer(2131427414, null, 45),
            TYPE_PROMO                  to BaseCellRenderer(2131427415, null, 45),
            TYPE_HEADER                 to BoxSectionCell(2131427416, null, 19),
            TYPE_ARTICLE                to ImageNodeCell(2131427423, null, 28),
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
     */
    fun getVideoBType() = TYPE_VIDEO_B
    fun getEpaperType() = TYPE_EPAPER
    fun getEpaperFooterType() = TYPE_EPAPER_FOOTER
    fun getEpaperListType() = TYPE_EPAPER_LIST
    fun getBannerType() = TYPE_BANNER
    fun getPromoType() = TYPE_PROMO
    fun getDividerType() = TYPE_DIVIDER
    fun getGroupItemType() = TYPE_GROUP_ITEM
    fun getGroupType() = TYPE_GROUP
    fun getSideHeaderType() = TYPE_SIDE_HEADER
    fun getArchiveDateType() = TYPE_ARCHIVE_DATE
    fun getLabelType() = TYPE_LABEL
    fun getNotificationSwitchType() = TYPE_NOTIFICATION_SWITCH
    fun getArchiveTitleType() = TYPE_ARCHIVE_TITLE
    fun getGalleryType() = TYPE_GALLERY
    fun getSettingsType() = TYPE_SETTINGS
    fun getArticleTagType() = TYPE_ARTICLE_TAG
    fun getAdType() = TYPE_AD
    fun getSectionType() = TYPE_SECTION
    fun getLoadStateType() = TYPE_LOAD_STATE
    fun getLoadingType() = TYPE_LOADING
    fun getCategoryCType() = TYPE_CATEGORY_C
    fun getCategoryType() = TYPE_CATEGORY
    fun getCategoryAType() = TYPE_CATEGORY_A
    fun getCategoryBType() = TYPE_CATEGORY_B
    fun getListItemType() = TYPE_LIST_ITEM
    fun getHeaderType() = TYPE_HEADER
    fun getArticleLoadType() = TYPE_ARTICLE_LOAD

    fun getFooterType() = TYPE_FOOTER
    fun getFourthType() = TYPE_FOURTH
    fun getSecondType() = TYPE_SECOND
    fun getThirdType() = TYPE_THIRD
    fun getPhotoAType() = TYPE_PHOTO_A
    fun getPhotoBType() = TYPE_PHOTO_B
    fun getPhotoCType() = TYPE_PHOTO_C
    fun getPhotoDType() = TYPE_PHOTO_D
    fun getMenuItemType() = TYPE_MENU_ITEM
    fun getSearchType() = TYPE_SEARCH
    fun getMenuSectionType() = TYPE_MENU_SECTION
    fun getMenuFooterType() = TYPE_MENU_FOOTER
    fun getVideoAType() = TYPE_VIDEO_A
    fun getVideoFType() = TYPE_VIDEO_F
    fun getVideoEType() = TYPE_VIDEO_E
    fun getVideoDType() = TYPE_VIDEO_D
    fun getVideoCType() = TYPE_VIDEO_C


}
