/*
 * Turns articles, issues and menu state into the ordered CellItem lists that the home, side-menu
 * and article-detail lists render. buildArticleCells is the main path: it appends top, author and
 * body cells, opinion cells, trailing or web content, then poll, author and issue cells, and
 * passes most of them to the bindingCellItem callback as it goes. Body and trailing nodes go
 * through parseRenderNodes, which walks RenderNode arrays in order. Nested nodes such as links,
 * inline styles and list items are not given cells of their own; they are attached to the last
 * matching container cell found by the findLast helpers.
 */
package com.daltavel.inkstone.component.cell

import android.content.Context
import com.daltavel.inkstone.component.articles.ArticleAuthorsCell
import com.daltavel.inkstone.component.articles.ArticleInfoViewModel
import com.daltavel.inkstone.component.articles.ArticleNodeViewModel
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.component.articles.InteractionDispatcher
import com.daltavel.inkstone.component.articles.LoadingNode
import com.daltavel.inkstone.component.articles.LoadingNodeModel
import com.daltavel.inkstone.component.articles.NodeContentViewModelState
import com.daltavel.inkstone.component.articles.cell.ArticleHeaderCellVM
import com.daltavel.inkstone.component.articles.cell.BodyTextNode
import com.daltavel.inkstone.component.articles.cell.BoxSectionCell
import com.daltavel.inkstone.component.articles.cell.DividerStyle
import com.daltavel.inkstone.component.articles.cell.EditorOpinionCellVM
import com.daltavel.inkstone.component.articles.cell.EscapeBridge
import com.daltavel.inkstone.component.articles.cell.ArticleMapCell
import com.daltavel.inkstone.component.articles.cell.ImageNodeCell
import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeCell
import com.daltavel.inkstone.component.articles.cell.InlineVideo
import com.daltavel.inkstone.component.articles.cell.InstagramCell
import com.daltavel.inkstone.component.articles.cell.SpacerCellVM
import com.daltavel.inkstone.component.articles.cell.StyledTextNodeCell
import com.daltavel.inkstone.component.articles.cell.TextNodeCell
import com.daltavel.inkstone.component.articles.cell.TitleCell
import com.daltavel.inkstone.component.articles.cell.TweetEmbed
import com.daltavel.inkstone.component.articles.cell.WebViewCell
import com.daltavel.inkstone.component.articles.detail.ArticleBodyWidget
import com.daltavel.inkstone.component.articles.detail.ArticleCell
import com.daltavel.inkstone.component.articles.detail.ArticleWidget
import com.daltavel.inkstone.component.articles.detail.TranslationWidget
import com.daltavel.inkstone.component.articles.detail.WidgetGroup
import com.daltavel.inkstone.component.home.ArticleItemViewModel
import com.daltavel.inkstone.component.home.SnsButtonActions
import com.daltavel.inkstone.component.home.SnsButtonViewModel
import com.daltavel.inkstone.component.readcount.ReadCountCell
import com.daltavel.inkstone.component.sidemenu.CellGroupItem
import com.daltavel.inkstone.component.sidemenu.IssueCell
import com.daltavel.inkstone.component.sidemenu.IssueCellItem
import com.daltavel.inkstone.component.sidemenu.NotificationToggleItem
import com.daltavel.inkstone.component.sidemenu.SideMenuItemBase
import com.daltavel.inkstone.component.sidemenu.SideMenuViewModel2
import com.daltavel.inkstone.config.HtmlTagNames
import com.daltavel.inkstone.config.ViewStates
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.model.Issue
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.model.PollSetting
import com.daltavel.inkstone.model.ReadState
import com.daltavel.inkstone.model.RenderNode
import com.daltavel.inkstone.model.displayPollItem
import com.daltavel.inkstone.model.renderNode.Body
import com.daltavel.inkstone.model.renderNode.LinkItem
import com.daltavel.inkstone.model.renderNode.StyleTypeNames
import com.daltavel.inkstone.model.toOpinionContent
import com.daltavel.inkstone.tracker.Tracker.CellLocation
import com.daltavel.inkstone.util.replaceZeroWidthSpaceCharacters
import com.daltavel.inkstone.util.logMessage
import com.daltavel.inkstone.view.widget.DataLoadStateView
import com.daltavel.inkstone.view.widget.OpinionContent
import io.reactivex.ObservableEmitter
import java.util.Date
import timber.log.Timber

object ArticleCellFactory {

    /**
     * Block-level tags whose text becomes a paragraph-style cell, unless it belongs inside a
     * translation section.
     */
    private val textTags = listOf(HtmlTagNames.pTag, HtmlTagNames.h1Tag, HtmlTagNames.h2Tag, HtmlTagNames.h3Tag,
            HtmlTagNames.h4Tag, HtmlTagNames.h5Tag, HtmlTagNames.h6Tag)
    /**
     * Inline style tags. At body level they get their own cell; otherwise their text is applied as
     * a font style to an enclosing cell.
     */
    private val listTags = listOf(HtmlTagNames.strongTag, HtmlTagNames.emTag, HtmlTagNames.uTag, HtmlTagNames.supTag,
            HtmlTagNames.subTag, HtmlTagNames.sTag, HtmlTagNames.markTag)
    /**
     * Embed tags that are rendered as InlineVideo cells.
     */
    private val tableTags = listOf(HtmlTagNames.vidlyEmbed, HtmlTagNames.youtubeEmbed)

    /**
     * Row for an article in the home list; index and position are handed straight to the view
     * model.
     */
    fun newHomeCell(article: Article, index: Int, position: Int, readState: ReadState): CellItem {
        return ArticleItemViewModel(article, index, position, readState)
    }

    /**
     * Builds the same ArticleItemViewModel, with the same arguments, as newHomeCell.
     */
    fun newHomeCellForRead(article: Article, index: Int, position: Int, readState: ReadState): CellItem {
        return ArticleItemViewModel(article, index, position, readState)
    }

    /**
     * Row showing an article together with its read state in the read-count list.
     */
    fun newReadCountCell(article: Article, index: Int, position: Int, readState: ReadState): CellItem {
        return ReadCountCell(article, index, position, readState)
    }

    /**
     * The returned cell is typed as SnsButtonActions rather than CellItem, so callers reach its
     * button actions directly.
     */
    fun newHomeEmptyCell(): SnsButtonActions {
        return SnsButtonViewModel()
    }

    fun newMenuCell(): CellItem {
        // The menu newsletter cell is built without a Context or content type and is tagged with
        // the MENU location.
        return InlineNewsletterNodeCell(null, null, false, true, false, CellLocation.MENU)
    }

    fun newSideMenuCell(index: Int, cellItem: List<CellItem>, count: Int?, collapsible: Boolean): CellItem {
        return CellGroupItem(index, cellItem, count, collapsible)
    }

    /**
     * Returns a one-element list holding the article's meta cell. The list shape lets
     * buildArticleCells add and bind it like the other groups.
     */
    fun createAuthorCells(context: Context, article: Article, interactionDispatcher: ChildNodePresentViewAction?): List<CellItem> {
        val itemList = ArrayList<CellItem>()
        // The byline flag is true only when the first author has a non-blank name. A null or empty
        // author list gives false.
        val hasByline = !article.authors?.firstOrNull()?.name.isNullOrBlank()
        val finalMetaCell = ArticleInfoViewModel(
                context,
                article,
                article.typeId,
                interactionDispatcher,
                hasByline
        )
        itemList.add(finalMetaCell)
        return itemList
    }

    fun newSideMenuTitleCell(title: String, hasChinese: Boolean): CellItem {
        return SideMenuItemBase(title, hasChinese)
    }

    fun newNotificationCell(hasChinese: Boolean, isOn: Boolean): CellItem {
        Timber.d("isEnableNotification : $isOn")
        return NotificationToggleItem(hasChinese, isOn)
    }

    fun newSideMenuItemCell(isDefaultChinese: Boolean): CellItem {
        return SideMenuViewModel2(isDefaultChinese)
    }

    fun newSideMenuIssueCell(issueInfo: IssueInfo, shouldShowMonth: Boolean, isCurrent: Boolean): IssueCellItem {
        // Maps the caller's flags onto IssueCell: isCurrent marks the selected row and
        // shouldShowMonth shows the month header.
        return IssueCell(issueInfo, isSelected = isCurrent, isShowHeader = shouldShowMonth)
    }

    /**
     * Returns a one-element list with the article's top node cell, which is always the first cell
     * of an article page.
     */
    fun createTopCells(context: Context, article: Article, interactionDispatcher: ChildNodePresentViewAction?): List<CellItem> {
        val itemList = ArrayList<CellItem>()
        val finalNodeCell = ArticleNodeViewModel(context, article, article.typeId, interactionDispatcher)
        itemList.add(finalNodeCell)
        return itemList
    }

    /**
     * Builds the full cell list for one article page. The order of cells in the result is the
     * display order. A non-null interactionDispatcher marks the article as a child node, which
     * adds a leading spacer and skips poll, related and issue cells. A locked article keeps only
     * its top cells plus any P-type web content or trailing nodes. The emitter is checked only
     * once, before the issue cell is added: if it has been disposed, the whole result is discarded
     * and an empty list is returned.
     */
    fun buildArticleCells(context: Context, pollSetting: PollSetting, appScheme: Int,
                          article: Article, currentIssue: Issue?, selectedIssueInfo: IssueInfo?,
                          interactionDispatcher: ChildNodePresentViewAction?, observableEmitter: ObservableEmitter<List<CellItem>>,
                          bindingCellItem: (CellItem) -> Unit, actionViewDispatcher: InteractionDispatcher?): List<CellItem> {

        // Every later decision about spacing, themes and the closing cells depends on this flag.
        val isChildNode = interactionDispatcher != null
        val isLocked = article.isLocked
        val itemList = ArrayList<CellItem>()

        // Top cells are added and bound before anything else, so they are first even when the
        // article is locked.
        val topCells = ArticleCellFactory.createTopCells(context, article, interactionDispatcher)
        itemList.addAll(topCells)
        topCells.forEach(bindingCellItem)

        // P-type articles get no author, body or body-text cells, because their content comes from
        // the WebViewCell added further down.
        if (article.typeId != ContentIds.typeIdP && !isLocked) {

            val authorMetaCells = ArticleCellFactory.createAuthorCells(context, article, interactionDispatcher)
            itemList.addAll(authorMetaCells)
            authorMetaCells.forEach(bindingCellItem)


            if (!article.bodyNodes.isNullOrEmpty()) {
                // A child node gets an extra spacer above its body, so an unlocked child article
                // with body nodes has a spacer on each side. Spacers are not passed to
                // bindingCellItem.
                if (isChildNode) {
                    val emptyCell = SpacerCellVM(context, isChildNode, null)
                    itemList.add(emptyCell)
                }
                // Passing true makes standalone list items use BodyTextNode. parseRenderNodes
                // binds its own cells, so the returned list is not bound again here.
                val renderedCells = ArticleCellFactory.parseRenderNodes(context, article.bodyNodes!!, article, interactionDispatcher, bindingCellItem, true, actionViewDispatcher)
                itemList.addAll(renderedCells)
                val emptyCell = SpacerCellVM(context, isChildNode, null)
                itemList.add(emptyCell)
            }

            // A blank bodyText is turned into null so that it adds no cell. Non-blank text becomes
            // a subheading TextNodeCell built from a Body that carries only the text.
            article.bodyText?.let { if (it.isBlank()) null else it }.also { sb ->
                if (sb != null) {
                    val result = TextNodeCell(context,
                            Body(null, null, null, null, null, sb), null, HtmlTagNames.subheadingTag, article.typeId, interactionDispatcher, actionViewDispatcher)
                    itemList.add(result)
                }
            }
        }

        // The commentary cells appear only for J-type articles. A Single opinion gives one
        // full-size cell. A Multiple gives a compact editor-pick cell followed by a full cell. A
        // null opinion gives none.
        if (article.typeId == ContentIds.typeIdJ && !isLocked) {
            val commentaryCells = article.toOpinionContent()?.let {
                when (it) {
                    is OpinionContent.Single -> {
                        listOf(EditorOpinionCellVM(context, article, it.content, editorPick = false, compact = false))
                    }
                    is OpinionContent.Multiple -> {
                        listOf(
                                EditorOpinionCellVM(context, article, it.leftContent, editorPick = true, compact = true),
                                EditorOpinionCellVM(context, article, it.rightContent, editorPick = false, compact = false)
                        )
                    }
                }
            } ?: listOf()
            itemList.addAll(commentaryCells)
            commentaryCells.forEach(bindingCellItem)
        }

        // P-type articles render their raw html in a WebViewCell with a fresh EscapeBridge. For
        // these articles trailing nodes are never parsed.
        if (article.typeId == ContentIds.typeIdP) {
            val html = article.html
            val cell = WebViewCell(context = context, body = null, html = html, isFixed = false, sizeMode = article.typeId, styleOverride = interactionDispatcher, escapeBridge = EscapeBridge())
            itemList.add(cell)
            bindingCellItem(cell)
        } else {
            // Trailing nodes are parsed with useBodyMatchParent false, so standalone list items
            // become TextNodeCell instead of BodyTextNode.
            article.trailingNodes?.let {
                if (it.isNotEmpty()) {
                    val trailingCells = ArticleCellFactory.parseRenderNodes(context, it, article, interactionDispatcher, bindingCellItem, false, actionViewDispatcher)
                    itemList.addAll(trailingCells)
                }
            }
        }

        if (!isChildNode && !isLocked) {
            // The poll cell is only added when displayPollItem allows it for this article, and it
            // is not passed to bindingCellItem.
            if (article.displayPollItem()) {
                ArticleCellFactory.addPollCell(itemList, context, article.typeId,
                        article.articlePath,
                        interactionDispatcher, pollSetting, appScheme)
            }

            // related story
            if (article.typeId != ContentIds.typeIdB && article.typeId != ContentIds.typeIdP && article.relatedArticles.isNotEmpty()) {
                // Added only when the article has related articles and is neither B- nor P-type.
                val authorCell = ArticleAuthorsCell(context, article.authors, article.typeId, actionViewDispatcher)
                itemList.add(authorCell)
                bindingCellItem(authorCell)
            }

            // issues
            if (observableEmitter.isDisposed) {
                // Stops a disposed subscription from receiving a list. The issue cell is never
                // built in that case.
                return emptyList()
            }

            // The issue cell is always the last cell of a top-level, unlocked article.
            ArticleCellFactory.addIssueCell(itemList, context, article, currentIssue, selectedIssueInfo, bindingCellItem)
        }

        return itemList
    }

    /**
     * Walks the nodes in order and returns the cells for them. Containers such as box sections and
     * translation widgets are added to the list first, so later nodes can find them with the
     * findLast helpers and attach to them. Non-Body nodes and Body nodes that match no branch add
     * nothing. Only some branches call onBindCell, so some cells reach the caller unbound.
     */
    private fun parseRenderNodes(context: Context, renderNodes: Array<RenderNode>,
                                 article: Article,
                                 actionViewDispatcher: ChildNodePresentViewAction?, onBindCell: (CellItem) -> Unit,
                                 useBodyMatchParent: Boolean, viewActionDispatcher: InteractionDispatcher?): List<CellItem> {
        val itemList = ArrayList<CellItem>()
        for (textNode in renderNodes) {
            // The when branches are tried top to bottom and the first match wins. Exact list
            // lookups and prefix checks are mixed, so moving a branch can change which one handles
            // a tag.
            when (textNode) {
                is Body -> {
                    // Falls back to fallbackTag and then to an empty string. An empty tag name
                    // matches no textTags entry, although any prefix check whose constant is
                    // itself empty would match it.
                    val tagName = textNode.tagName ?: textNode.fallbackTag ?: ""
                    // Zero-width space characters are stripped before the blank check, so text
                    // made only of those characters counts as empty.
                    val text = textNode.text?.let { it.replaceZeroWidthSpaceCharacters() } ?: ""
                    val hasText = text.isNotBlank()
                    val nodeType = textNode.nodeType
                    val parentNodeId = textNode.parentId
                    val path = textNode.path
                    val order = textNode.order
                    val isChildNode = actionViewDispatcher != null
                    val attributeParentNodeId = textNode.attribute?.parentNodeId
                    attributeParentNodeId?.let {
                        Timber.d("Check the parent id $it")
                    }

                    when {
                        // The parent id is matched against translation widget titles before
                        // anything else. If one matches, the text becomes a widget in that
                        // widget's section for the same parent id, and is silently dropped if no
                        // such section exists.
                        textTags.contains(tagName) && hasText -> {
                            Timber.d("Check the parent id $parentNodeId")
                            val lastTranslationCell: TranslationWidget? = findLastTranslationCell(itemList, parentNodeId)
                            if (lastTranslationCell != null) {
                                val cell = ArticleBodyWidget(context, textNode, path, tagName, lastTranslationCell.styleType, actionViewDispatcher)
                                lastTranslationCell.findSection(parentNodeId)?.widgets?.add(cell) ?: Unit
                            } else {
                                // Outside translation widgets, only nodes whose nodeType is the
                                // body tag become cells. Nested paragraph-like nodes are skipped.
                                if (nodeType == HtmlTagNames.bodyTag) {
                                    val cell = TextNodeCell(context, textNode, path, tagName, article.typeId, actionViewDispatcher, viewActionDispatcher)
                                    itemList.add(cell)
                                    onBindCell(cell)
                                }
                            }
                        }

                        // Where a list item goes: into a matching box section first, then into a
                        // translation section, and otherwise into a standalone cell. Box sections
                        // and translation widgets place it themselves through applyListIndex.
                        tagName.startsWith(HtmlTagNames.liTag) && hasText -> {
                            val lastBoxSectionNodeCell = findLastBoxSectionCell(itemList, parentNodeId)
                            val lastTranslationCell: TranslationWidget? = findLastTranslationCell(itemList, parentNodeId)
                            if (lastBoxSectionNodeCell != null) {
                                lastBoxSectionNodeCell.applyListIndex(nodeType,
                                        StyledTextNodeCell(context, textNode, path, tagName, lastBoxSectionNodeCell.contentType, actionViewDispatcher),
                                        lastBoxSectionNodeCell.cells)
                            } else if (lastTranslationCell != null) {
                                val cell = ArticleBodyWidget(context, textNode, path, tagName, lastTranslationCell.styleType, actionViewDispatcher)
                                lastTranslationCell.findSection(parentNodeId)?.widgets?.run {
                                    lastTranslationCell.applyListIndex(nodeType, cell, this)
                                } ?: Unit
                            } else {
                                // Standalone list-item cells are added to the list but not passed
                                // to onBindCell.
                                val cell = if (useBodyMatchParent) {
                                    BodyTextNode(context, textNode, path, tagName, article.typeId, actionViewDispatcher)
                                } else {
                                    TextNodeCell(context, textNode, path, tagName, article.typeId, actionViewDispatcher, viewActionDispatcher)
                                }
                                // For ordered lists the bullet defaults to "1." and is replaced
                                // when a path is present. A path with no number in its last
                                // segment also gives "1.".
                                if (nodeType == HtmlTagNames.olTag) {
                                    cell.bullet = "1."
                                    // Ordered items take their number from the last path segment, e.g. "li[3]"
                                    path?.let {
                                        // String.split always returns at least one element, so
                                        // lastOrNull only returns null here in theory. For
                                        // example, the path "div/ol/li[3]" gives "li[3]", which
                                        // becomes "3" and the bullet "3.". A bare "li" gives an
                                        // empty string, which falls back to "1".
                                        val lastPathKey = it.split("/").lastOrNull()
                                        var numberText = "1"
                                        lastPathKey?.let { key ->
                                            numberText = key.replace("li", "")
                                                    .replace("[", "")
                                                    .replace("]", "")
                                                    .let { s -> if (s.isEmpty()) "1" else s }
                                        }
                                        cell.bullet = "$numberText."
                                    }
                                }
                                itemList.add(cell)
                            }
                        }

                        tagName.startsWith(HtmlTagNames.aTag) && hasText -> {
                            // A link node with no url is ignored. Otherwise it attaches to a box
                            // section, then a translation section, then the last TextNodeCell
                            // whose node id is contained in the parent id. If none matches, the
                            // link is dropped.
                            textNode.attribute?.url?.let {
                                val linkItem = LinkItem(text, it, order)
                                val lastBoxSectionNodeCell = findLastBoxSectionCell(itemList, parentNodeId)
                                val lastTranslationCell: TranslationWidget? = findLastTranslationCell(itemList, parentNodeId)
                                if (lastBoxSectionNodeCell != null) {
                                    lastBoxSectionNodeCell.addLink(parentNodeId, linkItem, lastBoxSectionNodeCell.cells)
                                } else if (lastTranslationCell != null) {
                                    lastTranslationCell.findSection(parentNodeId)?.widgets?.run {
                                        lastTranslationCell.addLink(parentNodeId, linkItem, this)
                                    } ?: Unit
                                } else {
                                    val lastTextNode = findLastTextNodeCell(itemList, parentNodeId)
                                    lastTextNode?.linkItems?.add(linkItem)
                                }
                            }
                        }

                        listTags.contains(tagName) && hasText -> {
                            // A body-level style node gets its own TextNodeCell. Nested ones
                            // change the font of an existing cell, looked up in the same order as
                            // links.
                            if (nodeType == HtmlTagNames.bodyTag) {
                                val cell = TextNodeCell(context, textNode, path, tagName, article.typeId, actionViewDispatcher, viewActionDispatcher)
                                itemList.add(cell)
                                onBindCell(cell)
                            } else {
                                val lastBoxSectionNodeCell = findLastBoxSectionCell(itemList, parentNodeId)
                                val lastTranslationCell: TranslationWidget? = findLastTranslationCell(itemList, parentNodeId)
                                if (lastBoxSectionNodeCell != null) {
                                    lastBoxSectionNodeCell.addFontStyle(parentNodeId, nodeType, tagName, text, order, lastBoxSectionNodeCell.cells)
                                } else if (lastTranslationCell != null) {
                                    lastTranslationCell.findSection(parentNodeId)?.widgets?.run {
                                        lastTranslationCell.addFontStyle(parentNodeId, nodeType, tagName, text, order, this, true)
                                    } ?: Unit
                                } else {
                                    val lastTextNode = findLastTextNodeCell(itemList, parentNodeId)
                                    // The two false flags and the attribute parent id are passed
                                    // to the plain text cell. Translation widgets receive true as
                                    // their last argument instead.
                                    lastTextNode?.addFontStyle(tagName, text, order, false, false, attributeParentNodeId)
                                }
                            }
                        }

                        // A quote opens a new TitleCell. The author node that follows fills in its
                        // subtitle.
                        tagName.startsWith(HtmlTagNames.blockquoteQuoteClass) && hasText -> {
                            val cell = TitleCell(context,
                                    article.typeId,
                                    actionViewDispatcher)
                            cell.title = text
                            itemList.add(cell)
                            onBindCell(cell)
                        }


                        tagName.startsWith(HtmlTagNames.blockquoteAuthorClass) && hasText -> {
                            // The author text is applied only if the cell just before is a
                            // TitleCell; otherwise it is discarded.
                            val lastCell = itemList.lastOrNull()
                            (lastCell as? TitleCell)?.subtitle = text
                        }
                        ((tagName.startsWith(HtmlTagNames.blockquoteStyle1TitleClass) || tagName.startsWith(HtmlTagNames.blockquoteStyle2TitleClass)) && hasText) -> {
                            // Both header styles are matched by prefix, but the border style is
                            // picked by exact equality. A tag that only starts with the style-1
                            // class therefore gets LINE.
                            val cell = ArticleHeaderCellVM(context, article.typeId, actionViewDispatcher).apply {
                                title = text
                                borderStyle = if (tagName == HtmlTagNames.blockquoteStyle1TitleClass) DividerStyle.BORDER else DividerStyle.LINE
                            }
                            itemList.add(cell)
                        }
                        (tagName.startsWith(HtmlTagNames.blockquoteStyle1DescriptionClass) || tagName.startsWith(HtmlTagNames.blockquoteStyle2DescriptionClass)) && hasText -> {
                            // A description is kept only when the previous cell is the header it
                            // belongs to.
                            val lastCell = itemList.lastOrNull()
                            (lastCell as? ArticleHeaderCellVM)?.subtitle = text
                        }
                        // Box sections are created even when they have no text, because later
                        // title, subtitle, content, list, link and style nodes attach to them.
                        tagName.startsWith(HtmlTagNames.boxSectionClass) -> {
                            val cell = BoxSectionCell(context, path, article.typeId, actionViewDispatcher)
                            itemList.add(cell)
                        }
                        (tagName.startsWith(HtmlTagNames.blockquoteTitleClass)
                                || tagName.startsWith(HtmlTagNames.blockquoteSubTitleClass)
                                || tagName.startsWith(HtmlTagNames.blockquoteContentClass)) && hasText -> {
                            // These blockquote parts only render inside a matching box section.
                            // Without one they produce no cell.
                            val lastBoxSectionNodeCell: BoxSectionCell? = findLastBoxSectionCell(itemList, parentNodeId)
                            if (lastBoxSectionNodeCell != null) {
                                lastBoxSectionNodeCell.applyListIndex(nodeType,
                                        StyledTextNodeCell(context, textNode, path, tagName, lastBoxSectionNodeCell.contentType, actionViewDispatcher),
                                        lastBoxSectionNodeCell.cells)
                            }
                        }
                        tagName.startsWith(HtmlTagNames.imgTag) -> {
                            // Maps the image's style type to a cell size, with small as the
                            // default for unknown or missing types. Child nodes force the image to
                            // full width.
                            val cellDimen = when (textNode.attribute?.styleType) {
                                StyleTypeNames.styleType1 -> ItemTypes.CellDimensions.small
                                StyleTypeNames.styleType2 -> ItemTypes.CellDimensions.medium
                                StyleTypeNames.styleType3 -> ItemTypes.CellDimensions.large
                                StyleTypeNames.styleType4 -> ItemTypes.CellDimensions.xlarge
                                else -> ItemTypes.CellDimensions.small
                            }
                            itemList.add(
                                    ImageNodeCell(context = context,
                                            body = textNode,
                                            contentType = article.typeId,
                                            forceFullWidth = isChildNode,
                                            cellType = cellDimen,
                                            childNodeAction = actionViewDispatcher)
                            )
                        }

                        // These embeds are checked by exact tag, not by prefix.
                        tableTags.contains(tagName) -> {
                            val cell = InlineVideo(textNode, tagName)
                            itemList.add(cell)
                            onBindCell(cell)
                        }

                        // Map embeds with both coordinates render natively. Without coordinates
                        // they become a full-bleed web view, but only when the fallback tag is an
                        // iframe; otherwise nothing is added.
                        tagName.startsWith(HtmlTagNames.gmapEmbed) -> {
                            if (textNode.latitude != null && textNode.longitude != null) {
                                itemList.add(ArticleMapCell(textNode))
                            } else if (textNode.fallbackTag == HtmlTagNames.iframeTag) {
                                val cell = WebViewCell(context = context,
                                        body = textNode, html = null, isFixed = false, sizeMode = article.typeId,
                                        styleOverride = actionViewDispatcher,
                                        escapeBridge = EscapeBridge(), fullBleed = true)
                                itemList.add(cell)
                                onBindCell(cell)
                            }
                        }

                        // A tweet renders only when tweetType is not 1 and tweetId is not blank.
                        // Otherwise the later branches are still tried for this tag.
                        tagName.startsWith(HtmlTagNames.twitterEmbed) && (textNode.tweetType != 1 && !textNode.tweetId.isNullOrBlank()) -> {
                            itemList += TweetEmbed(textNode)
                        }

                        // Plain iframes use the default width, while iframe-wrapper nodes are
                        // full-bleed. Both are bound immediately.
                        tagName.startsWith(HtmlTagNames.iframeTag) -> {
                            val cell = WebViewCell(context = context, body = textNode, html = null, isFixed = false, sizeMode = article.typeId, styleOverride = actionViewDispatcher, escapeBridge = EscapeBridge())
                            itemList.add(cell)
                            onBindCell(cell)
                        }

                        tagName.startsWith(HtmlTagNames.iframeWrapperClass) -> {
                            val cell = WebViewCell(context = context, body = textNode, html = null, isFixed = false, sizeMode = article.typeId, styleOverride = actionViewDispatcher, escapeBridge = EscapeBridge(), fullBleed = true)
                            itemList.add(cell)
                            onBindCell(cell)
                        }

                        tagName.startsWith(HtmlTagNames.instagramEmbed) -> {
                            itemList += InstagramCell(context, textNode, article.typeId, actionViewDispatcher)
                        }

                        // A definition list starts a TranslationWidget, which later paragraph,
                        // list, link, style and term nodes fill in. Inside a child node it uses
                        // the E type instead of the article's type.
                        tagName.startsWith(HtmlTagNames.dlTag) -> {
                            val type = if (isChildNode) ContentIds.typeIdE else article.typeId
                            val groupCell = TranslationWidget(context, path, type, actionViewDispatcher, isChildNode)
                            itemList.add(groupCell)
                            onBindCell(groupCell)
                        }

                        tagName.startsWith(HtmlTagNames.dtTag) -> {
                            // A term adds a new section to the matching widget, titled with its
                            // text minus a leading or trailing CR-LF-tab sequence and keyed by its
                            // path. Paragraphs find that section later through findSection with
                            // their parent id.
                            val lastTranslationCell: TranslationWidget? = findLastTranslationCell(itemList, parentNodeId)
                            lastTranslationCell?.run {
                                val title = text.removePrefix("\r\n\t").removeSuffix("\r\n\t")
                                sections.add(WidgetGroup(path.orEmpty(), title))
                            }
                        }
                        tagName.startsWith(HtmlTagNames.ddTag) -> {

                        }
                    }
                }
            }
        }
        return itemList
    }

    /**
     * Appends a fixed-size WebViewCell that loads the poll page for the article. Unlike most
     * cells, it has no escape bridge and is not bound by the caller.
     */
    private fun addPollCell(itemList: MutableList<CellItem>,
                            context: Context, articleType: String?, articlePath: String?,
                            viewActionDispatcher: ChildNodePresentViewAction?,
                            pollConfig: PollSetting?, appScheme: Int) {
        // When the app scheme equals the default state, the staging host is used; otherwise the
        // production host is used. Either falls back to the same literal when the setting or its
        // field is null.
        val host = if (appScheme == ViewStates.defaultState)
            (pollConfig?.stagingHost ?: "www.media.example/poll/")
        else
            (pollConfig?.host ?: "www.media.example/poll/")

        // The host is expected to end with a slash, since the article path is appended directly
        // after it.
        val htmlString = "https://$host$articlePath"
        val pollItem = WebViewCell(context = context, body = null, html = htmlString, isFixed = true, sizeMode = articleType, styleOverride = viewActionDispatcher, escapeBridge = null)
        itemList.add(pollItem)
    }

    /**
     * Builds the closing issue widget for the article and binds it immediately through onBindCell.
     */
    private fun addIssueCell(itemList: MutableList<CellItem>, context: Context,
                             article: Article, monthArchive: Issue?,
                             issueInfo: IssueInfo?, onBindCell: (CellItem) -> Unit) {
        // An issue still processing passes a null issue date; the month archive is passed either way.
        val nodeCell = ArticleWidget(context, article.typeId, article.id,
                if (issueInfo?.isProcessing == true) null else issueInfo?.date,
                monthArchive)
        itemList.add(nodeCell)
        onBindCell(nodeCell)
    }

    fun newArticleDateCell(context: Context, article: Article, currentLocale: String?, startingIndex: Int, currentPage: Int, readState: ReadState, pubDate: Date?): CellItem {
        return ArticleCell(context, article, currentLocale, startingIndex, currentPage, readState, pubDate)
    }

    /**
     * Create a newsletter node cell
     *
     * @param article The [Article] to be created the view
     * @param isLightBackground Use light background if true. Default value is true
     * @param cellLocation The location of cell view in the screen
     *
     * @return The article row view
     */
    fun newArticleCell(context: Context, article: Article?, isLightBackground: Boolean = true, cellLocation: CellLocation) : InlineNewsletterNodeCell {
        return InlineNewsletterNodeCell(context, article?.typeId, false, false, isLightBackground, cellLocation)
    }

    /**
     * Create a load state loading cell
     *
     * @param article The related [Article] to be created the cell
     * @param isChildNode the related [Article] is child node
     * @param state The [NodeContentViewModelState] content view model state
     *
     * @return The loading cell
     */
    fun createLoadStateCell(
            article: Article?,
            isChildNode: Boolean,
            state: NodeContentViewModelState
    ) : LoadingNode? {
        // The theme is always dark for child nodes or a null article. Otherwise a null typeId is
        // treated as the commentary default, and C, F, E and N types get the dark variant. For
        // example, a top-level article whose type is F gives false.
        val isLightTheme = !isChildNode && article?.let {
            when (it.typeId ?: ContentIds.Commentary.defaultTypeId) {
                ContentIds.typeIdC, ContentIds.typeIdF,
                ContentIds.typeIdE, ContentIds.typeIdN -> false
                else -> true
            }
        } ?: false
        logMessage("use isLightTheme: $isLightTheme, article = $article, isChildNode = $isChildNode, state = $state")
        // Only the loading, request-error and no-network states produce a cell. Any other state
        // makes the function return null.
        val loadState = when (state) {
            is NodeContentViewModelState.Loading -> DataLoadStateView.LoadState.Loading(isLightTheme, isChildNode)
            is NodeContentViewModelState.RequestError -> DataLoadStateView.LoadState.RequestError(isLightTheme, isChildNode)
            is NodeContentViewModelState.NoNetworkConnection -> DataLoadStateView.LoadState.NoNetworkConnection(isLightTheme, isChildNode)
            else -> null
        }
        return loadState?.let { LoadingNodeModel(it) }
    }

    /**
     * Returns the last TextNodeCell whose non-blank node id occurs as a substring of the given id.
     * A null id is treated as empty, so it matches nothing.
     */
    private fun findLastTextNodeCell(itemList: List<CellItem>, nodeId: String?): TextNodeCell? {
        return itemList.filterIsInstance(TextNodeCell::class.java).lastOrNull {
            !it.nodeId.isNullOrBlank() && nodeId.orEmpty().contains(it.nodeId.orEmpty())
        }
    }

    /**
     * Same substring match, but on the widget's title. For example, a node id "x/dl[1]/dt" matches
     * a widget titled "x/dl[1]".
     */
    private fun findLastTranslationCell(itemList: List<CellItem>, nodeId: String?): TranslationWidget? {
        return itemList.filterIsInstance(TranslationWidget::class.java).lastOrNull {
            !it.title.isNullOrBlank() && nodeId.orEmpty().contains(it.title.orEmpty())
        }
    }

    /**
     * Same substring match on the box section's contentId. When several box sections match, the
     * latest one wins, so nested content goes to the most recently opened box.
     */
    private fun findLastBoxSectionCell(itemList: List<CellItem>, nodeId: String?) : BoxSectionCell? {
        return itemList.filterIsInstance(BoxSectionCell::class.java).lastOrNull {
            !it.contentId.isNullOrBlank() && nodeId.orEmpty().contains(it.contentId.orEmpty())
        }
    }

}
