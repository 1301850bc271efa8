/*
 * Serializable endnote section style whose sid defaults to a random six-character string;
 * EncodeDefault keeps the fixed st value in serialized output.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.utils.Utils

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
class ZWEndNoteSectionStyle @JvmOverloads constructor(
    override var sid: String = Utils.getRandomString(6)
): ZWNoteSectionStyle() {
    @EncodeDefault
    override val st: String = "endnote"
}
