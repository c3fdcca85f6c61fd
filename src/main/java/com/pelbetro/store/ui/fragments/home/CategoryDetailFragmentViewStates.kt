/*
 * States the category detail screen reacts to: a category detail load that succeeds with a list of
 * values, fails, or returns 204, and a template load that succeeds with blocks or fails.
 */
package com.pelbetro.store.ui.fragments.home

import com.pelbetro.store.comm.retrofit.dto.categoryDetail.CategoryDetailValue
import com.pelbetro.store.comm.retrofit.dto.homepage.template.TemplateBlockValue
import com.pelbetro.store.ui.BaseViewStates

sealed class CategoryDetailFragmentViewStates : BaseViewStates {

    class GetCategoryDetailSuccess(val list: List<CategoryDetailValue>) : CategoryDetailFragmentViewStates()
    object GetCategoryDetailInsuccess : CategoryDetailFragmentViewStates()
    /**
     * Kept apart from the failure state for a 204 No Content reply, which carries no values.
     */
    object GetCategoryDetail204 : CategoryDetailFragmentViewStates()

    class GetTemplateSuccess(val screenContext: String, val templateId: String, val listTemplate: List<TemplateBlockValue>, val busViewModelId: String) : CategoryDetailFragmentViewStates()
    /**
     * Carries the same identifiers as GetTemplateSuccess, without the block list, so a failure
     * maps back to its request.
     */
    class GetTemplateInsuccess(val screenContext: String, val templateId: String, val busViewModelId: String) : CategoryDetailFragmentViewStates()

}
