package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ZWFillableFieldFloatStyle @JvmOverloads constructor(override var name: String? = null,
				@SerialName("ffInfo") @Serializable(with = FFInfoSerializer::class) override var zwFillableFieldInfo: ZWCommonFillableFieldInfo,
				@SerialName("ffType") override val fillableFieldType: ZWFillableFieldType, override var ht: Float, override var wid: Float,
				override var disabled: Boolean? = null, override var mandatory: Boolean? = null,
				override var helpText: String? = null, override var id: String = Utils.getRandomString(6)) : ZWFloatObjectFieldStyle(),
	ZWCommonFillableFieldStyle {

	/**
	 * Always reports "float"; assignments are discarded, so a decoded or set value never changes
	 * it.
	 */
	override var render_type: String?
		get() = "float"
		set(value) {}
	/**
	 * Forces "type" into the output even though it equals the default, which would otherwise be
	 * omitted.
	 */
	@EncodeDefault
	override var type = "fillablefield"

	// Fillable field behaviour is forwarded to an inline style built from the same values; it is not serialized
	@Transient
	private val inlineStyle = ZWFillableFieldInlineStyle(name, zwFillableFieldInfo, fillableFieldType, disabled, mandatory)

	/**
	 * Listener, tc and nodeId live only on inlineStyle; this class keeps no copy of them.
	 */
	override var listener: StyleChangeObserver?
		get() = inlineStyle.listener
		set(value) {
			inlineStyle.listener = value
		}

	override var tc: ZWArrayList<TCStyle>?
		get() = inlineStyle.tc
		set(value) {
			inlineStyle.tc = value
		}

	override var nodeId: String?
		get() = inlineStyle.nodeId
		set(value) {
			inlineStyle.nodeId = value
		}

	/**
	 * clone, equals and JSON output come from inlineStyle, which is built only from name, info,
	 * type and the disabled and mandatory flags.
	 */
	override fun clone() = inlineStyle.clone()

	override fun equals(comparedStyle: ZWStyle?) = inlineStyle.equals(comparedStyle)

	override fun toJsonString() = inlineStyle.toJsonString()

	override fun toStyleJsonElement() = inlineStyle.toStyleJsonElement()

	override val styleKeys get() = inlineStyle.styleKeys

	override val asOpStyle get() = inlineStyle.asOpStyle

	override fun setMandatoryToFill(bool: Boolean) = inlineStyle.setMandatoryToFill(bool).also { copyFlagsFromInlineStyle() }

	override fun setReadOnly(bool: Boolean) = inlineStyle.setReadOnly(bool).also { copyFlagsFromInlineStyle() }

	// Either setter above may change both flags on inlineStyle, so both are copied back.
	private fun copyFlagsFromInlineStyle() {
		mandatory = inlineStyle.mandatory
		disabled = inlineStyle.disabled
	}
}
