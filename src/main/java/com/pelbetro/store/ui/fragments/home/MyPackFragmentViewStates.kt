/*
 * Outcomes of loading a screen template: both carry the request's screen context, template id and
 * bus view-model id, and only success also carries the template blocks.
 */
package com.pelbetro.store.ui.fragments.home

import com.pelbetro.store.comm.retrofit.dto.homepage.template.TemplateBlockValue
import com.pelbetro.store.ui.BaseViewStates

sealed class MyPackFragmentViewStates: BaseViewStates {

    class GetTemplateSuccess(val screenContext : String, val templateId : String, val listTemplate : List<TemplateBlockValue>, val busViewModelId : String) : MyPackFragmentViewStates()
    class GetTemplateInsuccess(val screenContext : String, val templateId : String, val busViewModelId : String) : MyPackFragmentViewStates()

}
