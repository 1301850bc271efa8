/*
 * Picks, for each JSON object that describes a style in the document tree, the concrete ZWStyle
 * subclass serializer that kotlinx.serialization should use to decode it. The choice starts from
 * the "type" string and then narrows it by which keys are present and by secondary values such as
 * "cls", "st", "subType", "ftype" and "render_type". Only the choice is made here: the returned
 * serializer then decodes the same element. The object holds no fields of its own, so each call
 * depends only on its argument. A missing or unlisted "type" falls back to UnHandledStyle.
 */
package com.zoho.writer.docTree

import com.zoho.writer.docTree.nodes.ZWAutoFieldEndStyle
import com.zoho.writer.docTree.nodes.ZWEndFootNoteStyle
import com.zoho.writer.docTree.nodes.ZWEndNoteSectionStyle
import com.zoho.writer.docTree.nodes.ZWFootNoteSectionStyle
import com.zoho.writer.docTree.nodes.ZWTabStyle
import com.zoho.writer.docTree.nodes.ZWTagEndStyle
import com.zoho.writer.docTree.nodes.ZWTagStyle
import com.zoho.writer.docTree.nodes.ZWTextBoxFieldStyle
import com.zoho.writer.docTree.nodes.ZWTextBoxSectionStyle
import com.zoho.writer.docTree.styles.UnHandledStyle
import com.zoho.writer.docTree.styles.ZWAuthorNameAutoFieldStyle
import com.zoho.writer.docTree.styles.ZWAutoDocNameStyle
import com.zoho.writer.docTree.styles.ZWAutoDocSequenceFloatStyle
import com.zoho.writer.docTree.styles.ZWAutoDocSequenceInlineStyle
import com.zoho.writer.docTree.styles.ZWAutoDocVerisonStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldDateStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldEmailStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldFirstNameStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldFormulaStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldLastNameStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldPageNoCountStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldPageNoStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldPageRefStyle
import com.zoho.writer.docTree.styles.ZWBarcodeStyle
import com.zoho.writer.docTree.styles.ZWBookmarkStyle
import com.zoho.writer.docTree.styles.ZWBreakStyle
import com.zoho.writer.docTree.styles.ZWCaptionStyle
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWChartStyle
import com.zoho.writer.docTree.styles.ZWComputedParaStyle
import com.zoho.writer.docTree.styles.ZWConditionFieldStyle
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWCrossReferenceFieldStyle
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWFieldStyle
import com.zoho.writer.docTree.styles.ZWFieldStyleWithType
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldFloatStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWFooterSectionStyle
import com.zoho.writer.docTree.styles.ZWGroupShapeStyle
import com.zoho.writer.docTree.styles.ZWHeaderSectionStyle
import com.zoho.writer.docTree.styles.ZWHorizontalRuleStyle
import com.zoho.writer.docTree.styles.ZWImageFieldStyle
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.ZWLineBreakStyle
import com.zoho.writer.docTree.styles.ZWLinkEndStyle
import com.zoho.writer.docTree.styles.ZWLinkStyle
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWMMBarcodeFieldStyle
import com.zoho.writer.docTree.styles.ZWMMImageFieldStyle
import com.zoho.writer.docTree.styles.ZWMMQRCodeFieldStyle
import com.zoho.writer.docTree.styles.ZWMMWidgetStyle
import com.zoho.writer.docTree.styles.ZWMergeFieldFloatStyle
import com.zoho.writer.docTree.styles.ZWMergeFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWOptionalConditionalFieldStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWPlaceHolderStyle
import com.zoho.writer.docTree.styles.ZWQRCodeStyle
import com.zoho.writer.docTree.styles.ZWRepeatEndStyle
import com.zoho.writer.docTree.styles.ZWRepeatStartStyle
import com.zoho.writer.docTree.styles.ZWRowStyle
import com.zoho.writer.docTree.styles.ZWShapeStyle
import com.zoho.writer.docTree.styles.ZWSignerFieldFloatStyle
import com.zoho.writer.docTree.styles.ZWSignerFieldImageCharStyle
import com.zoho.writer.docTree.styles.ZWSignerFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWStyleRef
import com.zoho.writer.docTree.styles.ZWTableEndStyle
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.ZWTocEndStyle
import com.zoho.writer.docTree.styles.ZWTocStartStyle
import com.zoho.writer.docTree.styles.ZWTofEndStyle
import com.zoho.writer.docTree.styles.ZWTofStartStyle
import com.zoho.writer.docTree.styles.ZWUnknownTypeFieldStyle
import com.zoho.writer.docTree.styles.ZWWidgetStyle
import com.zoho.writer.docTree.styles.chart.ZWMMChartStyle

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * As a JsonContentPolymorphicSerializer it reads the whole style object as a JsonElement before
 * deciding, so it works only with the Json format and not with other kotlinx encoders or decoders.
 */
object ZWStylesSerializer : JsonContentPolymorphicSerializer<ZWStyle>(ZWStyle::class) {

    /**
     * Branch order matters throughout: the first key test that matches wins, so an object carrying
     * several marker keys gets the class of the earliest test. If the element is not a JSON
     * object, jsonObject throws; if "type" is an object or array, jsonPrimitive throws.
     */
    override fun selectDeserializer(element: JsonElement): KSerializer<out ZWStyle> {
        // A missing "type" gives null and reaches the else branch. A JSON null value is a
        // JsonPrimitive whose content is the text "null", so it also falls to UnHandledStyle. For
        // example, {"type":"text","cls":"link"} resolves to ZWLinkTextStyle.
        return when (element.jsonObject["type"]?.jsonPrimitive?.content) {
            "table" -> ZWTableStyle.serializer()
            "tableend" -> ZWTableEndStyle.serializer()
            "text" -> {
                // "fieldinfo" is tested before "cls" and "st", so a text run that has both
                // "fieldinfo" and "cls" is decoded as a field, not as a link or note.
                if (element.jsonObject.containsKey("fieldinfo")) {
                    ZWFieldTextStyle.serializer()
                } else if (element.jsonObject.containsKey("cls")) {
                    // "link" must match exactly, while the note test below only needs a substring.
                    // A cls of "hyperlink" is not equal to "link" and contains neither note word,
                    // so it ends at ZWTextStyle.
                    if (element.jsonObject["cls"]?.jsonPrimitive?.content == "link") {
                        ZWLinkTextStyle.serializer()
                    } else if (element.jsonObject["cls"]?.jsonPrimitive?.content?.contains("endnote") == true || element.jsonObject["cls"]?.jsonPrimitive?.content?.contains(
                            "footnote"
                        ) == true
                    ) {
                        // Substring match: a cls such as "footnote_ref" or "endnote1" lands here.
                        ZWEndFootNoteStyle.serializer()
                    } else if (element.jsonObject["cls"]?.jsonPrimitive?.content == "placeholder") {
                        ZWPlaceHolderStyle.serializer()
                    } else {
                        // Any other cls value, including "placeholder" written in another case, is
                        // treated as plain text.
                        ZWTextStyle.serializer()
                    }
                } else if (element.jsonObject.containsKey("st")) {
                    // "st" is only consulted when "cls" is absent. Any st value other than exactly
                    // "tab" gives plain text.
                    if (element.jsonObject["st"]?.jsonPrimitive?.content == "tab") {
                        ZWTabStyle.serializer()
                    } else {
                        ZWTextStyle.serializer()
                    }
                } else {
                    ZWTextStyle.serializer()
                }
            }
            "br" -> ZWLineBreakStyle.serializer()
            "image" -> {
                // Image objects are checked in this order: "mminfo", "subType", "ffInfo",
                // "sfInfo", "shapeData", and then a plain image. An image with both "subType" and
                // "ffInfo" therefore takes the subType branch.
                if (element.jsonObject.containsKey("mminfo")) {
                    ZWMMImageFieldStyle.serializer()
                    // The value of this when is the result of the mminfo branch. For example,
                    // subType "BarCode" gives ZWMMBarcodeFieldStyle, and a missing or unknown
                    // subType gives ZWMMImageFieldStyle.
                    when (element.jsonObject["subType"]?.jsonPrimitive?.content) {
                        "QRCode" -> ZWMMQRCodeFieldStyle.serializer()
                        "widget" -> ZWMMWidgetStyle.serializer()
                        "BarCode" -> ZWMMBarcodeFieldStyle.serializer()
                        else -> ZWMMImageFieldStyle.serializer()
                    }
                } else if (element.jsonObject.containsKey("subType")) {
                    // The subType values are compared case-sensitively, so "qrcode" would not
                    // match "QRCode" and would drop to the else branch.
                    when (element.jsonObject["subType"]?.jsonPrimitive?.content) {
                        "widget" -> ZWWidgetStyle.serializer()
                        "QRCode" -> ZWQRCodeStyle.serializer()
                        "textbox" -> if (element.jsonObject.containsKey("ffInfo")) ZWTextBoxFieldStyle.serializer() else ZWTextBoxStyle.serializer()
                        "BarCode" -> ZWBarcodeStyle.serializer()
                        "chart" -> ZWChartStyle.serializer()
                        else -> {
                            if (element.jsonObject.containsKey("mminfo"))
                                return ZWMMImageFieldStyle.serializer()

                            // With an unlisted subType, any shapeData gives ZWShapeStyle. The
                            // GROUPSHAPE test further down only runs when subType is absent.
                            if (element.jsonObject.containsKey("shapeData")) {
                                ZWShapeStyle.serializer()
                            } else
                                try {
                                    ZWImageStyle.serializer()
                                } catch (e: Exception) {
                                    ZWImageStyle.serializer()
                                }
                        }
                    }
                } else if (element.jsonObject.containsKey("ffInfo")) {
                    // Only reached when neither "mminfo" nor "subType" is present.
                    ZWImageFieldStyle.serializer()
                } else if (element.jsonObject.containsKey("sfInfo")) {
                    ZWSignerFieldImageCharStyle.serializer()
                } else if (element.jsonObject.containsKey("shapeData")) {
                    // If shapeData is present but is not an object (JSON null included, since
                    // JsonNull is not Kotlin null), jsonObject throws. A shapeData without a
                    // "type" gives ZWShapeStyle.
                    val shapeData = element.jsonObject["shapeData"]?.jsonObject
                    val type = shapeData?.get("type")?.jsonPrimitive?.content
                    if (type == "GROUPSHAPE"){
                        ZWGroupShapeStyle.serializer()
                    } else {
                        ZWShapeStyle.serializer()
                    }
                } else {
                    try {
                        ZWImageStyle.serializer()
                    } catch (e: Exception) {
                        ZWImageStyle.serializer()
                    }
                }
            }
            "link" -> {
                // The presence of "lnktype" marks the opening of a link, whatever its value. A
                // link object without it is taken as the closing marker.
                if (element.jsonObject.containsKey("lnktype")) {
                    ZWLinkStyle.serializer()
                } else {
                    ZWLinkEndStyle.serializer()
                }
            }
            "hr" -> {
                // This tests presence, not value: "cls": null is still a JsonNull element rather
                // than Kotlin null, so it selects ZWBreakStyle.
                if (element.jsonObject["cls"] != null)
                    ZWBreakStyle.serializer()
                else
                    ZWHorizontalRuleStyle.serializer()
            }
            "section" -> {
                // A section with a missing or unlisted "st" is treated as a content section. For
                // example, st "textbox" gives ZWTextBoxSectionStyle.
                when (element.jsonObject["st"]?.jsonPrimitive?.content) {
                    "header" -> ZWHeaderSectionStyle.serializer()
                    "footer" -> ZWFooterSectionStyle.serializer()
                    "footnote" -> ZWFootNoteSectionStyle.serializer()
                    "textbox" -> ZWTextBoxSectionStyle.serializer()
                    "endnote" -> ZWEndNoteSectionStyle.serializer()
                    else -> ZWContentSectionStyle.serializer()
                }
            }

            "paragraph" -> {
                // Both "textFormat" and "ts" give the computed variant, "textFormat" alone gives
                // the default variant, and only paragraphs without "textFormat" look at "ps_type".
                // For example, {"type":"paragraph","ps_type":"list"} gives ZWListParaStyle.
                if (element.jsonObject.containsKey("textFormat") && element.jsonObject.containsKey("ts"))
                    ZWComputedParaStyle.serializer()
                else if (element.jsonObject.containsKey("textFormat"))
                    ZWDefaultParaStyle.serializer()
                else {
                    when (element.jsonObject["ps_type"]?.jsonPrimitive?.content) {
                        "list" -> ZWListParaStyle.serializer()
                        else -> ZWParaStyle.serializer()
                    }
                }
            }

            "row" -> ZWRowStyle.serializer()
            "cell" -> ZWCellStyle.serializer()
            "tofstart" -> ZWTofStartStyle.serializer()
            "tofend" -> ZWTofEndStyle.serializer()
            "autofield" -> if (element.jsonObject.containsKey("ftype")) {
                // Several ftype values share one class: the three date kinds share
                // ZWAutoFieldDateStyle, and ref, pageref and noteref share
                // ZWCrossReferenceFieldStyle. "sequence" maps to ZWCaptionStyle.
                when (element.jsonObject["ftype"]?.jsonPrimitive?.content) {
                    "first_name" -> ZWAutoFieldFirstNameStyle.serializer()
                    "last_name" -> ZWAutoFieldLastNameStyle.serializer()
                    "lastmodifieddate" -> ZWAutoFieldDateStyle.serializer()
                    "createddate" -> ZWAutoFieldDateStyle.serializer()
                    "user_email" -> ZWAutoFieldEmailStyle.serializer()
                    "autodate" -> ZWAutoFieldDateStyle.serializer()
                    "autoformula" -> ZWAutoFieldFormulaStyle.serializer()
                    "autopno" -> ZWAutoFieldPageNoStyle.serializer()
                    "autopcnt" -> ZWAutoFieldPageNoCountStyle.serializer()
                    "autopageref" -> ZWAutoFieldPageRefStyle.serializer()
                    "autodocversion" -> ZWAutoDocVerisonStyle.serializer()
                    "autoauthor" -> ZWAuthorNameAutoFieldStyle.serializer()
                    "autodocname" -> ZWAutoDocNameStyle.serializer()
                    "sequence" -> ZWCaptionStyle.serializer()
                    "ref" -> ZWCrossReferenceFieldStyle.serializer()
                    "pageref" -> ZWCrossReferenceFieldStyle.serializer()
                    "noteref" -> ZWCrossReferenceFieldStyle.serializer()
                    "doc_sequence_number" -> {
                        // Only the exact string "float" selects the float variant. A missing
                        // render_type or any other value, such as "inline" or "Float", gives the
                        // inline one.
                        val renderType = element.jsonObject["render_type"]?.jsonPrimitive?.content
                        if (renderType == "float") ZWAutoDocSequenceFloatStyle.serializer() else ZWAutoDocSequenceInlineStyle.serializer()
                    }
                    "styleref" -> ZWStyleRef.serializer()
                    else -> return ZWUnknownTypeFieldStyle.serializer()
                }
            } else if (element.jsonObject.containsKey("bookmarkId")) {
                // An autofield without "ftype" but with "bookmarkId" is read as a page reference.
                // One with neither key falls through to ZWAutoFieldEndStyle below, so an
                // autofield's end marker is identified by having no ftype and no bookmarkId.
                ZWAutoFieldPageRefStyle.serializer()
            } else if (element.jsonObject["ftype"]?.jsonPrimitive?.content == "autoformula") {
                ZWAutoFieldFormulaStyle.serializer()
            } else {
                ZWAutoFieldEndStyle.serializer()
            }

            "mergeField" -> {
                // Only merge fields that carry "mminfo" are split by render_type. Those without it
                // decode as ZWFieldStyleWithType. For example, mminfo plus render_type "float"
                // gives ZWMergeFieldFloatStyle.
                if(element.jsonObject.containsKey("mminfo")){
                    val renderType = element.jsonObject["render_type"]?.jsonPrimitive?.content
                    if (renderType == "float") ZWMergeFieldFloatStyle.serializer() else ZWMergeFieldInlineStyle.serializer()
                } else ZWFieldStyleWithType.serializer()
            }

            "signerfield" -> {
                // Signer fields follow the same pattern keyed on "sfInfo": float or inline when it
                // is present, and the generic ZWFieldStyle when it is absent.
                if(element.jsonObject.containsKey("sfInfo")) {
                    val renderType = element.jsonObject["render_type"]?.jsonPrimitive?.content
                    if (renderType == "float") ZWSignerFieldFloatStyle.serializer() else ZWSignerFieldInlineStyle.serializer()
                } else ZWFieldStyle.serializer()
            }
            "fillablefield" -> {
                // Fillable fields use "ffInfo" in the same way, so a fillable field without it is
                // decoded with the same generic ZWFieldStyle as placeholder, comment, footnote and
                // endnote objects.
                if(element.jsonObject.containsKey("ffInfo")) {
                    val renderType = element.jsonObject["render_type"]?.jsonPrimitive?.content
                    if (renderType == "float") ZWFillableFieldFloatStyle.serializer() else ZWFillableFieldInlineStyle.serializer()
                } else ZWFieldStyle.serializer()
            }
            "placeholder" -> ZWFieldStyle.serializer()

            "comment" -> ZWFieldStyle.serializer()

            "toc" -> ZWTocStartStyle.serializer()
            "tocend" -> ZWTocEndStyle.serializer()

            "conditional_if_start" -> ZWConditionFieldStyle.serializer()
            "conditional_else_seperator" -> ZWOptionalConditionalFieldStyle.serializer()
            "conditional_if_end" -> ZWOptionalConditionalFieldStyle.serializer()

            "tag" -> if (element.jsonObject.containsKey("display_style")) ZWTagStyle.serializer() else ZWTagEndStyle.serializer()

            "repeat_start" -> ZWRepeatStartStyle.serializer()
            "repeat_end" -> ZWRepeatEndStyle.serializer()
            "footnote" -> ZWFieldStyle.serializer()
            "endnote" -> ZWFieldStyle.serializer()
            "bookmark" -> ZWBookmarkStyle.serializer()

            "chart" -> ZWMMChartStyle.serializer()

            else -> UnHandledStyle.serializer()
        }
    }
}
