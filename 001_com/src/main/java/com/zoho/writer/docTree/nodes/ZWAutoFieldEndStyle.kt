/*
 * Serializable style for an auto field's end run, holding the field id, a type string and an
 * optional auto field kind.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.AbsZWStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldType
import com.zoho.writer.docTree.styles.ZWCommonFieldStyle

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * EncodeDefault forces type into the output even at its default value, while ftype, defaulting to
 * null, has no such marker.
 */
@Serializable
data class ZWAutoFieldEndStyle(
        override var id: String,
        @EncodeDefault
        override var type: String = "autofield",
        val ftype: ZWAutoFieldType? = null
) : AbsZWStyle(), ZWCommonFieldStyle
