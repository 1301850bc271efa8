/*
 * Chooses which concrete op style class decodes each JSON object by reading its "type" field
 * first, so mixed style objects can all be read as ZWOpStyle values. The library calls
 * selectDeserializer on the parsed element, then decodes the whole object with the serializer it
 * returns.
 */
package com.zoho.writer.ops

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Works only with JSON formats, because choosing by content needs the parsed element tree.
 */
internal object ZWOpStyleSerializer : JsonContentPolymorphicSerializer<ZWOpStyle>(ZWOpStyle::class) {
    /**
     * Matching is exact and case-sensitive. Several names share one class: footnote, endnote,
     * comment and placeholder all decode as ZWFieldOpStyles, and the else separator and the if-end
     * both decode as ZWOpOptionalConditionalFieldStyle. A missing or unlisted type throws an
     * Error, which handlers catching only Exception will not stop.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ZWOpStyle> = when(element.jsonObject["type"]?.jsonPrimitive?.content) {
        "text" -> ZWTextOpStyle.serializer()
        "link" -> ZWLinkOpStyle.serializer()
        "image" -> ZWImageOpStyle.serializer()
        "br" -> ZWOpLineBreakStyle.serializer()
        "hr" -> ZWHrOpStyle.serializer()
        "mergeField" -> ZWMergeFieldOpStyle.serializer()
        "autofield" -> ZWAutoFieldOpStyle.serializer()
        "paragraph" -> ZWParaOpStyle.serializer()
        "table" -> ZWOpTableStyle.serializer()
        "row" -> ZWOpRowStyle.serializer()
        "cell" -> ZWOpCellStyle.serializer()
        "section" -> ZWOpSectionStyle.serializer()
        "toc" -> ZWOpTocStartStyle.serializer()
        "tocend" -> ZWOpTocEndStyle.serializer()
        "tofstart" -> ZWOpTofStartStyle.serializer()
        "tofend" -> ZWOpTofEndStyle.serializer()
        "tableend" -> ZWOpTableEndStyle.serializer()
        "footnote" -> ZWFieldOpStyles.serializer()
        "endnote" -> ZWFieldOpStyles.serializer()
        "comment" -> ZWFieldOpStyles.serializer()
        "fillablefield" -> ZWFillableFieldOpStyle.serializer()
        "signerfield" -> ZWSignerFieldOpStyles.serializer()
        "placeholder" -> ZWFieldOpStyles.serializer()
        "repeat_start" -> ZWOpRepeatStartStyle.serializer()
        "repeat_end" -> ZWOpRepeatEndStyle.serializer()
        "conditional_if_start" -> ZWOpConditionFieldStyle.serializer()
        "conditional_else_seperator" -> ZWOpOptionalConditionalFieldStyle.serializer()
        "conditional_if_end" -> ZWOpOptionalConditionalFieldStyle.serializer()
        "bookmark" -> ZWBookmarkOpStyle.serializer()
        "body" -> ZWOpDefaults.serializer()
        "cursor" -> ZWOpCursorStyle.serializer()
        else -> throw Error("UnHandledStyle")
    }

}
