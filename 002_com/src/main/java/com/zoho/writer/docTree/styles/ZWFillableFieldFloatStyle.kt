/*
 * Describes a fillable form field placed as a floating object with size, flags and help text,
 * serialized via kotlinx.serialization. A private inline fillable-field style built from the same
 * name, info and type supplies track-change actions and receives each mandatory or read-only
 * change first.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Utils

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ZWFillableFieldFloatStyle @JvmOverloads constructor(
    override val name: String,
    @SerialName("ffInfo")
    @Serializable(with = FFInfoSerializer::class)
    override var zwFillableFieldInfo: ZWCommonFillableFieldInfo,
    @SerialName("ffType")
    override val fillableFieldType: ZWFillableFieldType,
    override var ht: Float,
    override var wid: Float,
    override var disabled: Boolean? = null,
    override var mandatory: Boolean? = null,
    override var helpText: String? = null,
    override val id: String = Utils.getRandomString(6),
) : ZWFloatObjectFieldStyle(), ZWCommonFillableFieldStyle {

    /**
     * Skipped by serialization; the constructor rebuilds it, so decoding and clone each get a
     * fresh one.
     */
    @Transient
    private val inlineStyle = ZWFillableFieldInlineStyle(
        name = name,
        zwFillableFieldInfo = zwFillableFieldInfo,
        fillableFieldType = fillableFieldType,
    )

    /**
     * The getter returns "float" whatever is assigned, because the setter discards its value.
     */
    override var render_type: String?
        get() = "float"
        set(value) {}

    override val tc: ZWArrayList<TCAction>? get() = inlineStyle.tc

    override fun clone(): ZWStyle {
        // The constructor does not take type, so it is copied afterwards.
        return ZWFillableFieldFloatStyle(
            name, zwFillableFieldInfo, fillableFieldType, ht, wid, disabled, mandatory, helpText, id,
        ).also { it.type = type }
    }

    override fun setMandatoryToFill(mandatory: Boolean) {
        inlineStyle.setMandatoryToFill(mandatory)
        this.mandatory = mandatory
    }

    override fun setReadOnly(readonly: Boolean) {
        inlineStyle.setReadOnly(readonly)
        disabled = readonly
    }

    /**
     * EncodeDefault makes the encoder write "fillablefield" even when it is unchanged.
     */
    @EncodeDefault
    override var type: String = "fillablefield"
}
