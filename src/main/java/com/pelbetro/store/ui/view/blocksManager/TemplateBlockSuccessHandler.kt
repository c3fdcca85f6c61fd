/*
 * A function object of type (TemplateBlockDto?) -> Unit, passable where a nullable template block
 * result callback is expected.
 */
package com.pelbetro.store.ui.view.blocksManager

import com.pelbetro.store.comm.retrofit.dto.homepage.template.TemplateBlockDto

internal class TemplateBlockSuccessHandler : (TemplateBlockDto?) -> Unit {

    override fun invoke(templateBlock: TemplateBlockDto?) {

        throw NullPointerException()
    }
}
