/*
 * Reads JSON files from the test classpath under /content with the Gson that NetworkModule
 * provides, and checks how they become typed models. Issue pages become IssueInfo, Article,
 * ArchivesList and GenericNode, article bodies become Body nodes, and unknown or missing types
 * become GenericNode. A last test compares two copies of one article that differ only in update
 * time.
 */
package com.daltavel.inkstone.model

import com.daltavel.inkstone.component.data.NodeListTypeToken
import com.daltavel.inkstone.component.data.NodeTypeToken
import com.daltavel.inkstone.di.NetworkModule
import com.daltavel.inkstone.model.renderNode.Body
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/**
 * The content JSON as the app's Gson (di/NetworkModule.provideGson) reads it.
 */
class NodeJsonTest {

    private val gson: Gson = NetworkModule().provideGson()

    /**
     * getResource returns null for a missing file, which the !! turns into an immediate failure.
     */
    private fun resource(name: String) = javaClass.getResource("/content/$name")!!.readText()

    @Test
    fun issuePageReadsIntoItsNodeTypes() {
        // NodeListTypeToken supplies the full generic list type Gson needs, since List<Node> is
        // erased at runtime.
        val nodes: List<Node> = gson.fromJson(resource("issue_latest.json"), NodeListTypeToken().type)

        assertEquals(listOf(IssueInfo::class, Article::class, Article::class, ArchivesList::class, GenericNode::class),
                nodes.map { it::class })

        val info = nodes[0] as IssueInfo
        assertEquals("1001", info.id)
        // Date.UTC counts years from 1900 and months from zero and returns epoch milliseconds,
        // which are compared with the parsed date's getTime.
        assertEquals(Date.UTC(126, 11, 15, 0, 0, 0), info.date!!.time)
        assertTrue(info.isLatestIssue)
        assertEquals("See you tomorrow", info.completionMessage?.message)

        val story = nodes[1] as Article
        assertEquals("article", story.type)
        assertEquals(ContentIds.typeIdA, story.typeId)
        assertEquals("Mei Chan", story.authors!!.single().name)
        assertEquals("https://content.example/img/2001-s.jpg", story.images!!.single().thumbnailUrl)
        assertEquals(listOf("News", "City"), story.sectionNames)

        val video = nodes[2] as Article
        assertEquals("video", video.type)
        assertTrue(video.isLocked)
        assertEquals("v-77", video.videos!!.single().videoid)

        val archives = nodes[3] as ArchivesList
        assertEquals(listOf("1001", "1000"), archives.issues!!.map { it.id })

        assertEquals("weather", (nodes[4] as GenericNode).stid)
    }

    @Test
    fun articleBodyReadsIntoBodyNodes() {
        val article = gson.fromJson<Node>(resource("node_2001.json"), NodeTypeToken().type) as Article

        val body = article.bodyNodes!!.map { it as Body }
        assertEquals(listOf("h2", "p", "a", "img", "gmap"), body.map { it.tagName })
        assertEquals("The bridge opened at dawn, said the city.", body[1].text)
        assertEquals("/body/p[1]", body[2].parentId)
        assertEquals("https://content.example/article/1990", body[2].attribute?.url)
        assertEquals("640px", body[3].attribute?.width)
        assertEquals("22.28", body[4].latitude)
    }

    @Test
    fun unknownOrMissingTypeReadsAsGenericNode() {
        val unknown = gson.fromJson<Node>("""{"type": "podcast", "id": "9", "title": "Later"}""", NodeTypeToken().type)
        val untyped = gson.fromJson<Node>("""{"id": "10"}""", NodeTypeToken().type)

        // Equality is checked against a GenericNode whose first argument is null, while
        // unknown.type still reports podcast below.
        assertEquals(GenericNode(null, "9", "Later"), unknown)
        assertEquals("podcast", unknown.type)
        assertEquals(GenericNode(null, "10", null), untyped)
    }

    @Test
    fun aNewerCopyOfTheSameArticleCountsAsChanged() {
        val cached = gson.fromJson<Node>(resource("node_2001.json"), NodeTypeToken().type) as Article
        // The fetched copy is 60,000 ms newer; node_2001.json must carry an updatedDate, or the !!
        // fails.
        val fetched = cached.copy(updatedDate = Date(cached.updatedDate!!.time + 60_000))

        // isUpdated is directional and holds only when the argument is newer, while an identical
        // copy counts as unchanged.
        assertFalse(cached isNodeChanged cached.copy())
        assertTrue(cached isUpdated fetched)
        assertTrue(cached isNodeChanged fetched)
        assertFalse(fetched isUpdated cached)
    }
}
