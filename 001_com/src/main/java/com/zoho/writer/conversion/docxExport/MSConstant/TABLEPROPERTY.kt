package com.zoho.writer.conversion.docxExport.MSConstant

import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.docTree.styles.ZWTableAlign

/**
 * Mimalaya table property constants
 * */
object TABLEPROPERTY {

    /**
     * Map of ztAlign and mswValue
     * */
    var JustificationMap: Map<ZWTableAlign, MSValue> = mapOf(
        ZWTableAlign.left to MSValue("left"), ZWTableAlign.center to MSValue("center"),
        ZWTableAlign.right to MSValue("right")
    )
}
