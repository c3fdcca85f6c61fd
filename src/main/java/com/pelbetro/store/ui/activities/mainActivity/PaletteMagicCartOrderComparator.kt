/*
 * Orders palette values ascending by paletteMagicCartOrder using compareValues, which puts a null
 * order before any non-null one.
 */
package com.pelbetro.store.ui.activities.mainActivity

import com.pelbetro.store.comm.retrofit.dto.homepage.palette.PaletteValueDto

class PaletteMagicCartOrderComparator : Comparator<PaletteValueDto> {
    override fun compare(o1: PaletteValueDto, o2: PaletteValueDto): Int =
        compareValues(o1.paletteMagicCartOrder, o2.paletteMagicCartOrder)

}
