package com.zoho.writer.ops

import com.zoho.writer.docTree.styles.TCStyle
import com.zoho.writer.docTree.styles.ZWCommonTableStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTableCol
import com.zoho.writer.docTree.styles.ZWTableTheme
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Serializable table style whose shared members are routed to the ZWOpStyle interface's
 * implementations rather than the ZWCommonTableStyle ones.
 */
@Serializable
class ZWOpTableStyle() : ZWCommonTableStyle(), ZWOpStyle {

	// always written, even when it still holds the default
	@EncodeDefault
	override val type = "table"
	/**
	 * The setter is private, so outside code can only read this; deserialization can still fill
	 * it.
	 */
	var ver:String? = null
		private set
	var name:String? = null
	var wid:String? = null
	var theme:ZWTableTheme? = null
	/**
	 * Each new instance starts with "tb_" plus a four-character random string; a value read from
	 * JSON replaces it.
	 */
	var id:String = "tb_" + Utils.getRandomString(4)
	var cols:ZWArrayList<ZWTableCol>? = null
	var theader:Int? = null
	var bgimg:String? = null
	var z_tbl_bgc:String? = null
	override var tc: ZWArrayList<TCStyle>?=null
	override var nodeId:String? = null
	var allowbreaktable:Boolean? = null

	override fun clone_2(): ZWStyle = super<ZWOpStyle>.clone_2()

	/**
	 * This overloads equals for ZWStyle arguments and does not replace equals(Any?).
	 */
	override fun equals(other: ZWStyle?): Boolean = super<ZWOpStyle>.equals(other)

	override fun toJsonString(): String = super<ZWOpStyle>.toJsonString()

	override fun toStyleJsonElement(): JsonElement = super<ZWOpStyle>.toStyleJsonElement()

	/**
	 * A getter with no backing field, so the key list is fetched from ZWOpStyle on every access.
	 */
	override val styleKeys: ZWArrayList<String> get() = super<ZWOpStyle>.styleKeys

	override val asOpStyle: ZWOpStyle
		get() = super<ZWOpStyle>.asOpStyle


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getType_") fun getType() = type
}
