/*
 * Lists the states the categories screen can emit. Outcomes with no data are singleton objects;
 * ShowMaskNoInteret carries a flag and GetTemplateSuccess carries a template id and checksum.
 * Because the class is sealed, a when over these states can cover every case without an else
 * branch.
 */
package com.pelbetro.store.ui.fragments.categories

import com.pelbetro.store.ui.BaseViewStates

sealed class CategoriesFragmentViewStates : BaseViewStates {

    object GetPalletteSuccess : CategoriesFragmentViewStates()
    object GetCategoriesSuccess : CategoriesFragmentViewStates()
    object GetCategoriesInsuccess : CategoriesFragmentViewStates()
    object GetBlockCategoriesSuccess : CategoriesFragmentViewStates()
    object GetBlockCategoriesInsuccess : CategoriesFragmentViewStates()
    class ShowMaskNoInteret(val show: Boolean) : CategoriesFragmentViewStates()

    class GetTemplateSuccess(val templateId: String, val checkSum: String) : CategoriesFragmentViewStates()

    object GetTemplateInsuccess : CategoriesFragmentViewStates()

}
