package com.zoho.writer.docTree.nodes

import com.zoho.writer.utils.Utils

import kotlin.jvm.JvmOverloads

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class ZWFootNoteSectionStyle @JvmOverloads constructor(override var sid: String = Utils.getRandomString(6)) : ZWNoteSectionStyle() {
    // Always written, even when it holds the default value
    @EncodeDefault
    override val st: String = "footnote"
}
