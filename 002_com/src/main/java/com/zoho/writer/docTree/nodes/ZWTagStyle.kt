/*
 * Serializable style for a tag field, holding a display style and display type and always writing
 * its type as "tag".
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.TCAction
import com.zoho.writer.docTree.styles.ZWCommonFieldStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * When no id is passed, Utils.getRandomString(7) runs again for each new instance.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
class ZWTagStyle(val display_style: TagDisplayStyle, val display_type: String, override val id: String = Utils.getRandomString(7)) : ZWCommonFieldStyle {
    // Always written, even though it has a default value
    @EncodeDefault
    override val type: String = "tag"

    /**
     * Starts null, and its setter is private, so outside code can only read it.
     */
    override var tc: ZWArrayList<TCAction>? = null
        private set
}
