package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null so absent keys decode; savedStyle's key is its property name.
 */
@Serializable
class Info @JvmOverloads constructor(
    @SerialName("next")
    var next: String? = null,
    @SerialName("basedOn")
    var basedOn: String? = null,
    @SerialName("cs_name")
    var csName: String? = null,
    @SerialName("link")
    var link: ZWInfoLink? = null,
    var savedStyle: Boolean? = null,
    // the id, name and custom flag of a style the user saved
    var Id: String? = null,
    var Name: String? = null,
    var Custom: Boolean? = null
)
