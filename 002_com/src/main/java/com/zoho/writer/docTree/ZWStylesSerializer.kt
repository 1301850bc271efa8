/*
 * Chooses which concrete ZWStyle serializer kotlinx.serialization should use to decode one style
 * JSON object. It reads the "type" string first. Within many types it then refines the choice by
 * whether secondary keys are present, or by their string values: "cls", "st", "ps_type", "mminfo",
 * "subType", "ffInfo", "sfInfo", "shapeData", "render_type" and "ftype". Only keys are inspected
 * here, and the chosen serializer then decodes the same element. Inside each branch the order of
 * checks decides the result whenever an object carries more than one of the refining keys.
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
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWChartStyle
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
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
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWPlaceHolderStyle
import com.zoho.writer.docTree.styles.ZWQRCodeStyle
import com.zoho.writer.docTree.styles.ZWRowStyle
import com.zoho.writer.docTree.styles.ZWShapeStyle
import com.zoho.writer.docTree.styles.ZWSignerFieldFloatStyle
import com.zoho.writer.docTree.styles.ZWSignerFieldImageCharStyle
import com.zoho.writer.docTree.styles.ZWSignerFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTableEndStyle
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.ZWTocEndStyle
import com.zoho.writer.docTree.styles.ZWTocStartStyle
import com.zoho.writer.docTree.styles.ZWUnknownTypeFieldStyle
import com.zoho.writer.docTree.styles.ZWWidgetStyle

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// Picks the style serializer from the node's "type" key and the keys that refine it.
object ZWStylesSerializer : JsonContentPolymorphicSerializer<ZWStyle>(ZWStyle::class) {
    /**
     * JsonContentPolymorphicSerializer calls this with the already parsed element and then decodes
     * that element with the returned serializer. Every lookup goes through jsonObject, which
     * throws IllegalArgumentException when the element is not a JSON object, so each style entry
     * has to be an object.
     */
    override fun selectDeserializer(element: JsonElement): KSerializer<out ZWStyle> {
        // A missing "type" key yields null, which matches no case below and ends in
        // UnHandledStyle. A "type" that is an object or array makes jsonPrimitive throw. A number
        // or boolean is compared by its text, so 5 is seen as "5".
        val value = element.jsonObject["type"]?.jsonPrimitive?.content

        return when (value) {

            "text" -> {
                // The checks run in a fixed order: "fieldinfo" wins over "cls", and "cls" wins
                // over "st". For example, {"type":"text","cls":"link","st":"tab"} selects
                // ZWLinkTextStyle, never ZWTabStyle.
                when {
                    element.jsonObject.containsKey("fieldinfo") -> {
                        ZWFieldTextStyle.serializer()
                    }

                    element.jsonObject.containsKey("cls") -> {
                        // The "cls" value is matched exactly for "link" and "placeholder", but
                        // only by substring for the note check below.
                        val type = element.jsonObject["cls"]?.jsonPrimitive?.content
                        when {
                            type == "link" -> {
                                ZWLinkTextStyle.serializer()
                            }

                            // This is a substring test, so any "cls" containing either word
                            // matches. For example, "footnote-ref" or "myendnote" selects
                            // ZWEndFootNoteStyle. "link" is caught first only when it is the whole
                            // value.
                            type?.contains("endnote") == true || type?.contains("footnote") == true -> {
                                ZWEndFootNoteStyle.serializer()
                            }
                            type == "placeholder" -> {
                                ZWPlaceHolderStyle.serializer()
                            }

                            else -> {
                                // Any other "cls" value decodes as plain text.
                                ZWTextStyle.serializer()
                            }
                        }
                    }

                    // Reached only when neither "fieldinfo" nor "cls" is present. Here only the
                    // exact value "tab" changes the result.
                    element.jsonObject.containsKey("st") -> {
                        val type = element.jsonObject["st"]?.jsonPrimitive?.content
                        when (type) {
                            "tab" -> {
                                ZWTabStyle.serializer()
                            }

                            else -> {
                                ZWTextStyle.serializer()
                            }
                        }
                    }

                    else -> {
                        // A text object with none of the three refining keys decodes as plain
                        // text.
                        ZWTextStyle.serializer()
                    }
                }
            }

            "br" -> {
                // Line breaks need no further keys; every "br" object uses the same serializer.
                ZWLineBreakStyle.serializer()
            }

            "hr" -> {
                // This compares the JsonElement, not its content. A "cls" key whose value is JSON
                // null still counts as present and selects ZWBreakStyle. Only an absent key gives
                // ZWHorizontalRuleStyle.
                if (element.jsonObject["cls"] != null) {
                    ZWBreakStyle.serializer()
                } else {
                    ZWHorizontalRuleStyle.serializer()
                }
            }

            "paragraph" -> {

                // A missing "ps_type" gives null and falls to ZWParaStyle. Only the exact string
                // "list" selects the list paragraph style.
                when (element.jsonObject["ps_type"]?.jsonPrimitive?.content) {
                    "list" -> {
                        ZWListParaStyle.serializer()
                    }

                    else -> {
                        ZWParaStyle.serializer()
                    }
                }
            }

            "tag" -> {
                // Presence of "display_style" alone decides the result, whatever its value. A tag
                // object without it decodes as ZWTagEndStyle.
                if (element.jsonObject.containsKey("display_style")) {
                    ZWTagStyle.serializer()
                } else {
                    ZWTagEndStyle.serializer()
                }
            }

            "row" -> {
                // "row", "tableend", "table" and "cell" each map to one serializer with no extra
                // checks. Each case is an exact string match, so the order among them does not
                // matter.
                ZWRowStyle.serializer()
            }

            "tableend" -> {
                ZWTableEndStyle.serializer()
            }

            "table" -> {
                ZWTableStyle.serializer()
            }
            "link" -> {
                // Presence of "lnktype" alone separates ZWLinkStyle from ZWLinkEndStyle. A link
                // object with no "lnktype" is always decoded as the end style.
                when {
                    element.jsonObject.containsKey("lnktype") -> {
                        ZWLinkStyle.serializer()
                    }

                    else -> {
                        ZWLinkEndStyle.serializer()
                    }
                }
            }

            "cell" -> {
                ZWCellStyle.serializer()
            }

            "placeholder" -> {
                // Several types share ZWFieldStyle: "placeholder", "footnote", "endnote" and
                // "comment". So do the key-less fallbacks of "fillablefield" and "signerfield".
                ZWFieldStyle.serializer()
            }

            "section" -> {
                // A missing "st" gives null and falls to ZWContentSectionStyle, as does any value
                // not listed. For example, "st":"Header" is case sensitive and also lands there.
                val style = element.jsonObject["st"]?.jsonPrimitive?.content
                when (style) {
                    "textbox" -> {
                        ZWTextBoxSectionStyle.serializer()
                    }

                    "footer" -> {
                        ZWFooterSectionStyle.serializer()
                    }

                    "header" -> {
                        ZWHeaderSectionStyle.serializer()
                    }

                    "endnote" -> {
                        ZWEndNoteSectionStyle.serializer()
                    }

                    "footnote" -> {
                        ZWFootNoteSectionStyle.serializer()
                    }

                    else -> {
                        ZWContentSectionStyle.serializer()
                    }
                }
            }

            "tocend" -> {
                // "tocend" and "toc" are exact matches, so "tocend" can never be taken as "toc"
                // whatever order the cases appear in.
                ZWTocEndStyle.serializer()
            }
            "toc" -> {
                ZWTocStartStyle.serializer()
            }

            "footnote" -> {
                // A top-level "footnote" type is separate from a section whose "st" is "footnote"
                // and from a text whose "cls" contains "footnote". Each of those selects a
                // different serializer.
                ZWFieldStyle.serializer()
            }

            "endnote" -> {
                ZWFieldStyle.serializer()
            }

            "bookmark" -> {
                // Bookmarks use one serializer regardless of other keys.
                ZWBookmarkStyle.serializer()
            }

            "mergeField" -> {
                // With "mminfo", only a "render_type" of exactly "float" gives the float style. A
                // missing or different value, such as "inline", gives ZWMergeFieldInlineStyle.
                // Without "mminfo" the object decodes as ZWFieldStyleWithType.
                when {
                    element.jsonObject.containsKey("mminfo") -> {
                        when{
                            element.jsonObject["render_type"]?.jsonPrimitive?.content == "float" ->{
                                ZWMergeFieldFloatStyle.serializer()
                            }
                            else -> {
                                ZWMergeFieldInlineStyle.serializer()
                            }
                        }
                    }

                    else -> {
                        ZWFieldStyleWithType.serializer()
                    }
                }

            }

            "image" -> {
                // The image checks run in this order: "mminfo", "subType", "ffInfo", "sfInfo",
                // "shapeData", then the plain image. For example, an object with "subType":"chart"
                // and "ffInfo" selects ZWChartStyle, because "subType" is checked first.
                when {
                    element.jsonObject.containsKey("mminfo") -> {
                        // Under "mminfo", only "widget", "QRCode" and "BarCode" get their own
                        // styles. Any other subType, such as "chart" or "textbox", and a missing
                        // subType all decode as ZWMMImageFieldStyle.
                        when (element.jsonObject["subType"]?.jsonPrimitive?.content) {
                            "widget" -> {
                                ZWMMWidgetStyle.serializer()
                            }

                            "QRCode" -> {
                                ZWMMQRCodeFieldStyle.serializer()
                            }

                            "BarCode" -> {
                                ZWMMBarcodeFieldStyle.serializer()
                            }

                            else -> {
                                ZWMMImageFieldStyle.serializer()
                            }
                        }

                    }

                    // Once "subType" is present, the "ffInfo", "sfInfo" and "shapeData" branches
                    // further down are never reached for this object. Any unlisted subType goes to
                    // the inner else instead.
                    element.jsonObject.containsKey("subType") -> {
                        when (element.jsonObject["subType"]?.jsonPrimitive?.content) {
                            "widget" -> {
                                ZWWidgetStyle.serializer()
                            }

                            "chart" -> {
                                ZWChartStyle.serializer()
                            }

                            "textbox" -> {
                                // For a textbox subType, "ffInfo" turns it into
                                // ZWTextBoxFieldStyle. Without it the object is a plain
                                // ZWTextBoxStyle.
                                when {
                                    element.jsonObject.containsKey("ffInfo") -> {
                                        ZWTextBoxFieldStyle.serializer()
                                    }

                                    else -> {
                                        ZWTextBoxStyle.serializer()
                                    }
                                }

                            }

                            "QRCode" -> {
                                // Subtype names are case sensitive. "QRCode" and "BarCode" match
                                // here, but "qrcode" falls to the inner else.
                                ZWQRCodeStyle.serializer()
                            }

                            "BarCode" -> {
                                ZWBarcodeStyle.serializer()
                            }

                            else -> {
                                when {
                                    element.jsonObject.containsKey("mminfo") -> {

                                        ZWMMImageFieldStyle.serializer()

                                    }

                                    // In this branch "shapeData" always yields ZWShapeStyle,
                                    // without the group check done later. For example, subType
                                    // "other" with shapeData type "GROUPSHAPE" gives ZWShapeStyle.
                                    element.jsonObject.containsKey("shapeData") -> {
                                        ZWShapeStyle.serializer()
                                    }

                                    else -> {
                                        try {
                                            ZWImageStyle.serializer()
                                        } catch (e: Exception) {
                                            ZWImageStyle.serializer()
                                        }

                                    }
                                }
                            }
                        }
                    }

                    // Reached only without "mminfo" and "subType". Here "ffInfo" is checked before
                    // "sfInfo", so an object with both selects ZWImageFieldStyle.
                    element.jsonObject.containsKey("ffInfo") -> {
                        ZWImageFieldStyle.serializer()
                    }

                    element.jsonObject.containsKey("sfInfo") -> {
                        ZWSignerFieldImageCharStyle.serializer()
                    }

                    element.jsonObject.containsKey("shapeData") -> {

                        // "shapeData" must itself be an object, or jsonObject throws. Only the
                        // exact uppercase "GROUPSHAPE" selects the group style. A missing inner
                        // "type" gives ZWShapeStyle.
                        when (element.jsonObject["shapeData"]?.jsonObject?.get("type")?.jsonPrimitive?.content) {
                            "GROUPSHAPE" -> {
                                ZWGroupShapeStyle.serializer()
                            }

                            else -> {
                                ZWShapeStyle.serializer()
                            }
                        }

                    }

                    else -> {
                        // An image object with none of the refining keys decodes as a plain image.
                        try {
                            ZWImageStyle.serializer()
                        } catch (e: Exception) {
                            ZWImageStyle.serializer()
                        }
                    }
                }
            }

            "fillablefield" -> {
                // A fillable field needs "ffInfo" to get a float or inline style. Only
                // "render_type" equal to "float" gives the float style, and a missing render_type
                // counts as inline.
                when {
                    element.jsonObject.containsKey("ffInfo") -> {
                        when (element.jsonObject["render_type"]?.jsonPrimitive?.content) {
                            "float" -> {
                                ZWFillableFieldFloatStyle.serializer()
                            }

                            else -> {
                                ZWFillableFieldInlineStyle.serializer()
                            }
                        }
                    }

                    else -> {
                        ZWFieldStyle.serializer()
                    }
                }
            }

            "autofield" -> {
                when {
                    // With "ftype", the value picks the field style. "autodate", "createddate" and
                    // "lastmodifieddate" all share ZWAutoFieldDateStyle. Any unlisted value,
                    // including a missing one, reaches ZWUnknownTypeFieldStyle.
                    element.jsonObject.containsKey("ftype") -> {
                        when (element.jsonObject["ftype"]?.jsonPrimitive?.content) {
                            "autoauthor" -> {
                                ZWAuthorNameAutoFieldStyle.serializer()
                            }

                            "autodocversion" -> {
                                ZWAutoDocVerisonStyle.serializer()
                            }

                            "autodocname" -> {
                                ZWAutoDocNameStyle.serializer()
                            }

                            "autoformula" -> {
                                ZWAutoFieldFormulaStyle.serializer()
                            }

                            "autodate" -> {
                                ZWAutoFieldDateStyle.serializer()
                            }

                            "autopageref" -> {
                                ZWAutoFieldPageRefStyle.serializer()
                            }

                            "autopcnt" -> {
                                ZWAutoFieldPageNoCountStyle.serializer()
                            }

                            "autopno" -> {
                                ZWAutoFieldPageNoStyle.serializer()
                            }

                            "createddate" -> {
                                ZWAutoFieldDateStyle.serializer()
                            }

                            "lastmodifieddate" -> {
                                ZWAutoFieldDateStyle.serializer()
                            }

                            "user_email" -> {
                                ZWAutoFieldEmailStyle.serializer()
                            }

                            "first_name" -> {
                                ZWAutoFieldFirstNameStyle.serializer()
                            }

                            "last_name" -> {
                                ZWAutoFieldLastNameStyle.serializer()
                            }

                            else -> {
                                //This serialiser is for handling unknown field type
                                ZWUnknownTypeFieldStyle.serializer()
                            }
                        }
                    }

                    // Without "ftype", a "bookmarkId" key gives the same page-reference style as
                    // an ftype of "autopageref". An object with both is decided by "ftype" alone.
                    element.jsonObject.containsKey("bookmarkId") -> {
                        ZWAutoFieldPageRefStyle.serializer()
                    }

                    else -> {
                        // default fallback
                        ZWAutoFieldEndStyle.serializer()
                    }
                }
            }

            "signerfield" -> {
                // This mirrors the fillable field logic, keyed on "sfInfo" instead of "ffInfo".
                // "render_type" equal to "float" gives the float style, and anything else,
                // including a missing value, gives the inline style.
                when {
                    element.jsonObject.containsKey("sfInfo") -> {
                        when (element.jsonObject["render_type"]?.jsonPrimitive?.content) {
                            "float" -> {
                                ZWSignerFieldFloatStyle.serializer()
                            }

                            else -> {
                                ZWSignerFieldInlineStyle.serializer()
                            }
                        }
                    }

                    else -> {
                        ZWFieldStyle.serializer()
                    }
                }
            }

            "comment" -> {
                // Comments carry no refining keys and always use the shared ZWFieldStyle.
                ZWFieldStyle.serializer()
            }

            else -> {
                // Any other "type" value, and a missing or null "type", decodes as UnHandledStyle
                // rather than making selection fail.
                UnHandledStyle.serializer()
            }
        }
    }
}
