package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWSectionStyle
import com.zoho.writer.utils.Utils

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Each style made without an sid gets a fresh random 6-character one.
 */
@Serializable
class ZWEndNoteSectionStyle @JvmOverloads constructor(override val sid:String = Utils.getRandomString(6)):ZWSectionStyle(){
    // Always written, even when it holds the default value
    @EncodeDefault
    override val st: String = "endnote"
}
