/*
 * Handles a template reply: sorts its block values by order, logs each one's grid position and
 * size, and posts them with the requested id as GetMagicCartTemplateSuccess on the shared bus.
 */
package com.pelbetro.store.ui.view.magicCardBlockManager

import com.pelbetro.store.comm.retrofit.dto.homepage.template.TemplateBlockDto
import timber.log.Timber

internal class MagicCartTemplateSuccessHandler(val templateName: String?) :
    Function1<TemplateBlockDto?, Unit> {
    override operator fun invoke(templateBlockDto: TemplateBlockDto?) {
        Timber.i("Staggered MagicCartBlockFragmentViewStates.GetTemplateSuccess   $templateBlockDto")
        // A null reply throws here, before anything is posted.
        val vt = templateBlockDto!!.values.sortedBy{ it.order }

        for ( t in vt )
            Timber.i("Template ${t.line} ${t.column} ${t.width} ${t.height} :: ${t.id} ${t.order}")

        MagicCartBlocksManagerViewModel.BusBaseViewModel.post(
            MagicCartBlockManagerViewStates.GetMagicCartTemplateSuccess(
                templateName,
                vt
            )
        )
    }
}
