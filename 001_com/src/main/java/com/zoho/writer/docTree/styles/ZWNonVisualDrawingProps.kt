/*
 * Holds a drawing's non-visual properties, such as its id, naming and click and hover links, as a
 * mutable serializable data class with a factory for a visible default.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class serializes as nvDProps, and description, hyperLink and isCustomName use the keys
 * descr, hover and nameIsUserDefined, so renaming those properties leaves the format unchanged.
 */
@SerialName("nvDProps")
@Serializable
data class ZWNonVisualDrawingProps @JvmOverloads constructor(var id: String = Utils.getRandomString(8),
                              var name: String? = null,
                              @SerialName("descr")
                              var description: String? = null,
                              var title: String? = null,
                              var hidden: Boolean? = null,
                              var click: ZWShapeNVDPropsHyperLink? = null,
                              @SerialName("hover")
                              var hyperLink: ZWShapeNVDPropsHyperLink? = null,
                              var versionId: String? = null,
                              @SerialName("nameIsUserDefined")
                              var isCustomName: Boolean? = null) {
    companion object {

        /**
         * Sets only hidden to false; each call still gets a fresh id from
         * Utils.getRandomString(8), because default arguments are evaluated per construction.
         */
        fun getDefault(): ZWNonVisualDrawingProps {
            return ZWNonVisualDrawingProps(
                hidden = false
            )
        }
    }
}
