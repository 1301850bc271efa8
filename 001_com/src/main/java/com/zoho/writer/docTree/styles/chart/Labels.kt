/*
 * Serializable enabled flag plus a string list, which kotlinx.serialization encodes through
 * ZWArrayTransformer and fills from zwArrayListOf() when the input omits it.
 */
package com.zoho.writer.docTree.styles.chart

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.zwArrayListOf
import kotlinx.serialization.Serializable

@Serializable
class Labels(
    var enabled: Boolean,
    @Serializable(with = ZWArrayTransformer::class)
    var value: ZWArrayList<String> = zwArrayListOf()
)
