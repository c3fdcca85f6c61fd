/*
 * Lists every outcome posted on the shared bus of MagicCartBlocksManagerViewModel; because the
 * class is sealed, a subscriber's when over it can be exhaustive.
 */
package com.pelbetro.store.ui.view.magicCardBlockManager

import com.pelbetro.store.comm.retrofit.dto.homepage.template.TemplateBlockValue

sealed class MagicCartBlockManagerViewStates {

     class GetMagicCartPalleteSuccess : MagicCartBlockManagerViewStates()
     class GetMagicCartPalleteInsuccess : MagicCartBlockManagerViewStates()

     /**
      * Success means the held blocks were replaced; SuccessCached, below, means the new list
      * equalled them.
      */
     object GetMagicCartBlocksSuccess : MagicCartBlockManagerViewStates()
     object GetMagicCartBlocksSuccessCached : MagicCartBlockManagerViewStates()
     class  GetMagicCartBlocksInsuccess(val error : String) : MagicCartBlockManagerViewStates()

     /**
      * blocks arrives already sorted by order.
      */
     class GetMagicCartTemplateSuccess(val templateId : String?, val blocks : List<TemplateBlockValue>?) : MagicCartBlockManagerViewStates()

     class  GetNeedUpdateMagicCartSuccess(val needUpdate : Boolean) : MagicCartBlockManagerViewStates()
     class  GetNeedUpdateMagicCartInsuccess(val error : String) : MagicCartBlockManagerViewStates()
}
