/*
 * Opens the app's persistent Room database under a plain Application, with DAO writes sent to one
 * worker thread. It checks the declared schema version, and that two user updates leave only the
 * last user and its price id. It also checks that replacing the last searches drops the old list
 * and keeps the first entry of a repeated id.
 */
package com.pelbetro.store.data.source.local

import android.app.Application
import com.pelbetro.store.data.source.local.entities.LastSearchesEntity
import com.pelbetro.store.data.source.local.entities.UserEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PelbetroRoomDbTest {

    private val db = PelbetroRoomDb.createPersistentDatabase(RuntimeEnvironment.getApplication())
    /**
     * A single thread, so every write runs off the test thread and in the order submitted.
     */
    private val worker = Executors.newSingleThreadExecutor()

    @After
    fun close() {
        db.close()
        worker.shutdown()
    }

    /** Room refuses queries on the main thread, which the test thread is. */
    private fun <T> io(block: () -> T): T = worker.submit(Callable { block() }).get()

    private fun user(id: String, priceId: Int?) =
        UserEntity(id, "Ana", "Gil", "", "ana@example.com", false, true, priceId)

    @Test
    fun databaseOpensAtTheSchemaVersionItDeclares() {
        assertEquals(3, io { db.openHelper.readableDatabase.version })
    }

    @Test
    fun updateUserKeepsOneRowAndItsPriceIdIsRead() {
        io { db.userDao().updateUser(user("1", 7)) }
        io { db.userDao().updateUser(user("2", 9)) }

        // Read with blockingFirst on the test thread: Room runs its reactive queries on its own
        // executor, so no io wrapper is needed.
        assertEquals("2", db.userDao().findUser().blockingFirst().user_id)
        assertEquals(9, io { db.userDao().findPriceIdPartner() })
    }

    @Test
    fun updateLastSearchesReplacesTheListAndKeepsTheFirstOfADuplicateKey() {
        io { db.lastSearchesDao().updateLastSearches(arrayOf(LastSearchesEntity(1, "old"))) }
        io {
            db.lastSearchesDao().updateLastSearches(
                arrayOf(LastSearchesEntity(2, "shoes"), LastSearchesEntity(2, "hats"), LastSearchesEntity(3, "bags"))
            )
        }

        // Ids 2, 2, 3 leave shoes then bags: the second id-2 entry is not kept and the earlier old
        // entry is gone.
        assertEquals(listOf("shoes", "bags"), db.lastSearchesDao().findLastSearches().blockingFirst().map { it.name })
    }
}
