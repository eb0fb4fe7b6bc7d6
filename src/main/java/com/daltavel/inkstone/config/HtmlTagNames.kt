/*
 * Holds, as plain string constants, the HTML element names, class names and embed-type names used
 * for article markup.
 */
package com.daltavel.inkstone.config

object HtmlTagNames {
    val bodyTag = "body"
    val h1Tag = "h1"
    val h2Tag = "h2"
    val h3Tag = "h3"
    val h4Tag = "h4"
    val h5Tag = "h5"
    val h6Tag = "h6"
    val pTag = "p"
    val aTag = "a"
    /**
     * Unlike the names around it, subheading is not a standard HTML element name.
     */
    val subheadingTag = "subheading"
    val strongTag = "strong"
    val uTag = "u"
    val emTag = "em"
    val olTag = "ol"
    private val ulTag = "ul"
    private val divTag = "div"
    val liTag = "li"
    val supTag = "sup"
    val subTag = "sub"
    val sTag = "s"

    /**
     * Class attribute values for the parts of a blockquote, not tag names.
     */
    val blockquoteQuoteClass = "blockquote-quote"
    val blockquoteAuthorClass = "blockquote-author"
    val blockquoteStyle1TitleClass = "blockquote-style-1-title"
    val blockquoteStyle1DescriptionClass = "blockquote-style-1-description"
    val blockquoteStyle2TitleClass = "blockquote-style-2-title"
    val blockquoteStyle2DescriptionClass = "blockquote-style-2-description"

    val imgTag = "img"
    val iframeTag = "iframe"

    /**
     * The group and advert class names are private, so no code outside this object can read them.
     */
    private val groupClass = "group"
    private val advertClass = "advert"
    val iframeWrapperClass = "iframe_wrapper"
    /**
     * Embed-type names, given as bare words with no tag or class prefix.
     */
    val instagramEmbed = "instagram"
    val vidlyEmbed = "vidly"
    val youtubeEmbed = "youtube"
    val gmapEmbed = "gmap"
    val twitterEmbed = "twitter"

    /**
     * Definition-list tags plus mark, which highlights text.
     */
    val dlTag = "dl"
    val dtTag = "dt"
    val ddTag = "dd"
    val markTag = "mark"

    /**
     * More class names, for box sections and blockquote parts.
     */
    val boxSectionClass = "boxsection"
    val blockquoteTitleClass = "blockquote-title"
    val blockquoteSubTitleClass = "blockquote-sub-title"
    val blockquoteContentClass = "blockquote-content"
}
