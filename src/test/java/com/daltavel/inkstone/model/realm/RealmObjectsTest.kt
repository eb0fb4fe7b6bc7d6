/*
 * Opens the Realm that RealmModule provides, writes ArticleRO and NodeReadState rows, closes it,
 * and opens it again to check that the rows persist and are found by their fields. Keys are built
 * from each row's own fields, so copyToRealmOrUpdate replaces a row with the same key instead of
 * adding one.
 */
package com.daltavel.inkstone.model.realm

import com.daltavel.inkstone.di.RealmModule
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RealmObjectsTest {

    private fun startApp(): Realm = RealmModule().provideRealm(RuntimeEnvironment.getApplication())

    private fun article(env: String, nid: String, lite: Boolean, json: String) = ArticleRO().apply {
        // Example: env prod, nid 42 and lite false give the key prod_42_full, so the second full
        // write for 42 replaces the first.
        key = env + "_" + nid + (if (lite) "_lite" else "_full")
        this.env = env
        this.nid = nid
        isLite = lite
        this.json = json
    }

    private fun read(nid: String, time: String) = NodeReadState().apply {
        // The key joins nid and time, so one nid read at two times makes two rows, while a
        // repeated nid and time overwrites.
        key = nid + "_" + time
        this.nid = nid
        this.time = time
    }

    @Test
    fun cachedArticlesAreFoundAfterARestartByEnvNidAndForm() {
        startApp().apply {
            executeTransaction {
                it.copyToRealmOrUpdate(article("prod", "42", true, """{"id":"42"}"""))
                it.copyToRealmOrUpdate(article("prod", "42", false, """{"id":"42","body":"old"}"""))
                it.copyToRealmOrUpdate(article("prod", "42", false, """{"id":"42","body":"new"}"""))
                it.copyToRealmOrUpdate(article("staging", "7", false, """{"id":"7"}"""))
            }
        }.close()

        val realm = startApp()
        fun stored(env: String, lite: Boolean) = realm.where(ArticleRO::class.java)
                .equalTo("env", env).equalTo("nid", "42").equalTo("isLite", lite).findFirst()?.json
        assertEquals("""{"id":"42","body":"new"}""", stored("prod", false))
        assertEquals("""{"id":"42"}""", stored("prod", true))
        // No row for nid 42 exists under staging, so the query gives null.
        assertEquals(null, stored("staging", false))
        val full = realm.where(ArticleRO::class.java).apply {
            equalTo("isLite", false)
            // 99 has no row and adds nothing to the result.
            `in`("nid", arrayOf("42", "7", "99"))
        }.findAll()
        assertEquals(listOf("prod_42_full", "staging_7_full"), full.map { it.key })
        realm.close()
    }

    @Test
    fun readStatesCountReadsPerNidAfterARestartAndObservedQueriesSeeNewReads() {
        startApp().apply {
            executeTransaction {
                it.copyToRealmOrUpdate(read("1", "2026-01-05T10:00"))
                it.copyToRealmOrUpdate(read("1", "2026-01-06T10:00"))
                it.copyToRealmOrUpdate(read("2", "2026-01-05T10:00"))
            }
        }.close()

        val realm = startApp()
        val readsOfOne = realm.where(NodeReadState::class.java).apply { `in`("nid", arrayOf("1")) }
                .findAll().asFlowable().filter { it.isLoaded }.map { it.size }.test()
        realm.executeTransaction {
            it.copyToRealmOrUpdate(read("1", "2026-01-07T10:00"))
            it.copyToRealmOrUpdate(read("2", "2026-01-05T10:00"))
        }
        readsOfOne.assertValues(2, 3)
        // Worked: nid 1 has three distinct times and nid 2 one key written twice, giving 3 and 1.
        assertEquals(mapOf("1" to 3, "2" to 1),
                realm.where(NodeReadState::class.java).findAll().groupBy { it.nid }.mapValues { it.value.size })
        realm.close()
    }
}
