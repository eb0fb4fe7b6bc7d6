/*
 * A display contract for one article cell in a list. It joins CellItem and CellRefreshListener and
 * adds read-only values the cell draws: titles, authors, colors, ids, image URLs, header size and
 * style. User actions travel as Observables: image sets, meta clicks, article clicks, scroll-down
 * and photo taps. The load and on methods are how callers trigger those streams; in
 * ArticleNodeViewModel each one pushes onto the matching stream.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.articles.cell.VideoInfo
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.cell.CellRefreshListener
import com.daltavel.inkstone.model.ImageSet
import io.reactivex.Observable

interface ArticleNodeView : CellItem, CellRefreshListener {
    val imageSets: Observable<List<ImageSet>>
    val videoTitle: String?
    val firstAuthor: String?
    val secondAuthor: String?
    val author: String?
    val firstTitle: String?
    val secondTitle: String?
    val nodeTitle: String?
    val displayTitle: String
    val firstColor: Int
    val secondTextColor: Int
    val firstTextColor: Int
    val sectionName: String?
    val metaColor: Int
    val currentNid: String
    val relatedNid: String
    val firstNid: String
    val authorImage: String?
    val firstAuthorImage: String?
    val secondAuthorImage: String?
    val photoPadding: Int
    val photoCaption: String?
    val isLoadingState: Boolean
    val metaClicks: Observable<ChildNodePresentViewAction>
    val isHeaderType: Boolean
    val headerHeight: Int
    val headerThumbnailUrl: String?
    val headerImageUrl: String?
    val cellStyle: NodeHeaderCellStyle
    val articleClicks: Observable<VideoInfo>
    val scrollDownClicks: Observable<Unit>
    val photoClicks: Observable<Unit>
    fun hasVideoCaption(): Boolean
    fun loadVideos()
    fun loadImageSets()
    fun onScrollDownClick()
    fun onFromNidSelected(fromNid: String)
    fun onPhotoClick()
}
