package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/***
 * @property mapping key value pairs of keys and their corresponding mm info objects
 * @property value value of the mm info
 */
@Serializable
class MMInfo @JvmOverloads constructor(
    override var id: String,
    override var display_name: String,
    override var type: String,
    @EncodeDefault
    override var category: String? = "created",
    override var shorten_name: String? = null,
    override var group_name: String? = null,
    override val mapping: ZWMap<String, @Serializable(with = MMInfoSerializer::class) CommonMMInfo>? = null,
    override var value: String? = null
) : MMInfoGeneral
