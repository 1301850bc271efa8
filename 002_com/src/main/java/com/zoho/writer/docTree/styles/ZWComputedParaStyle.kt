/*
 * Holds a paragraph's computed style (text formats, list data, link, style type and info) as one
 * serializable object whose type is always "paragraph".
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The opt-in is needed because EncodeDefault is experimental serialization API.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
internal class ZWComputedParaStyle @JvmOverloads constructor(
        var textFormat:ZWTextStyle? = null,
        var ls_data:ZWListStyleData? = null,
        var link:Link? = null,
        var ps_type: String? = null,
        // always written, even when it holds the default
        @EncodeDefault
        override val type: String = "paragraph",
        var info: Info = Info(),
        var ts: ZWTextStyle = ZWTextStyle()
):PStyle(),ZWStyle{
        /**
         * Fixed at null outside the constructor, so callers cannot supply it.
         */
        override val tc: ZWArrayList<TCAction>? = null
}
