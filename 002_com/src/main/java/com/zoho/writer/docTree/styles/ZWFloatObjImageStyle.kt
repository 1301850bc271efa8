package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@Serializable
abstract class ZWFloatObjImageStyle : ZWFloatObjStyle() {
    /**
     * Starts null, and as a default it is left out of output unless defaults are encoded.
     */
    override var tc: ZWArrayList<TCAction>? = null

    // Always written, even when it still holds the default value
    @OptIn(ExperimentalSerializationApi::class)
    @EncodeDefault
    override val type: String = "image"
}
