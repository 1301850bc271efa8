/*
 * Hands back the override list held by the MSTypes object itself; the !! throws
 * NullPointerException when msOverride is null.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.mswModel.MSOverride
import com.zoho.writer.conversion.mswModel.MSTypes

class MSTypesBuilder {
    fun getMSOverRide(msTypes: MSTypes): MutableList<MSOverride> {
        return msTypes.msOverride!!
    }
}
