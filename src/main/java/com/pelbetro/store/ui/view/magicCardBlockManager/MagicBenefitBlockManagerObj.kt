package com.pelbetro.store.ui.view.magicCardBlockManager

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.comm.retrofit.dto.magicCart.MagicBenefitValue

/**
 * One magic cart block: its id (also the index its promotion answers carry), the benefit it
 * shows, and the views it was bound to, so the block can be hidden later.
 */
class MagicBenefitBlockManagerObj(
    val id: Int,
    var benefitContent: MagicBenefitValue?
) {
    var blockView: RecyclerView? = null
    var blockLayout: LinearLayout? = null

    override fun toString(): String = "MagicBenefitBlockManagerObj id $id benefit ${benefitContent?.benefitId}"
}
