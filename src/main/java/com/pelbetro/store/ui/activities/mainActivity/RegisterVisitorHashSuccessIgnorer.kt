/*
 * Takes a visitor-hash registration result and drops it; the EventInitDto it receives is never
 * read.
 */
package com.pelbetro.store.ui.activities.mainActivity

import com.pelbetro.store.comm.retrofit.dto.events.EventInitDto

object RegisterVisitorHashSuccessIgnorer : ((EventInitDto) -> Unit) {
    override fun invoke(dto: EventInitDto) {
    }
}
