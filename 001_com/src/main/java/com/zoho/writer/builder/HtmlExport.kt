/*
 * Exports HTML by repairing the document string with ZWClientRepair while charts and shadow shapes
 * are flagged as unsupported. If the repair finds either one, the export stops with a 422
 * ZWException.
 */
package com.zoho.writer.builder

import com.zoho.writer.ZWException
import com.zoho.writer.ds.zwArrayListOf
import com.zoho.writer.repair.ZWClientRepair

class HtmlExport @JvmOverloads constructor(
    byteArray: ByteArray,
    userInfoString: String? = null,
    tcMode: String? = null,
) : Export(byteArray, userInfoString, tcMode) {

    override fun getRepairedDoc(docString: String, timezone: String): Pair<String, Boolean> {
        val unsupportedFeatures =
            ZWClientRepair.UnsupportedFeaturesData(
                zwArrayListOf(
                    "chart",
                    "shadowShape"
                )
            )
        val clientRepair = ZWClientRepair(docString, timezone, unsupportedFeatures)
        val repairedHTML = clientRepair.repairDoc()
        // The check throws whenever the flag is set, so the Boolean returned below is false on
        // every normal return.
        if (unsupportedFeatures.isUnsupported) {
            throw ZWException(422, "Unsupported Feature Found")
        }
        return Pair(repairedHTML, unsupportedFeatures.isUnsupported)
    }
}
