/*
 * Defines a fixed set of default paragraph styles as shared properties of one singleton object.
 * Each property first gets a ZWDefaultParaStyle holding an empty Info. The init block then changes
 * each instance in place through apply, setting line spacing, alignment, spacing, text format,
 * borders and Info. Kotlin runs the object's property initializers and init block once, on first
 * access, so callers only ever see the configured styles. h0 is the root: every other style names
 * "h0" as both basedOn and next. The styles are shared mutable instances, so a change made through
 * one reference is seen by every user.
 */
package com.zoho.writer.design.model

import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.docTree.styles.bodyFormat.ZWInfoLink

object DefParaStyles {
    /**
     * h0 is the only style whose Info is never replaced in init, so it keeps the Info() built here
     * and has no link to a character style.
     */
    val h0= ZWDefaultParaStyle(info = Info())
    val h1= ZWDefaultParaStyle(info = Info())
    val h2= ZWDefaultParaStyle(info = Info())
    val h3= ZWDefaultParaStyle(info = Info())
    val h4= ZWDefaultParaStyle(info = Info())
    val h5= ZWDefaultParaStyle(info = Info())
    val h6= ZWDefaultParaStyle(info = Info())
    val h7= ZWDefaultParaStyle(info = Info())
    val h8= ZWDefaultParaStyle(info = Info())
    val h9= ZWDefaultParaStyle(info = Info())
    val h101= ZWDefaultParaStyle(info = Info())
    val h102= ZWDefaultParaStyle(info = Info())
    val h103= ZWDefaultParaStyle(info = Info())
    val h104= ZWDefaultParaStyle(info = Info())
    val h105= ZWDefaultParaStyle(info = Info())
    val h106= ZWDefaultParaStyle(info = Info())

    /**
     * This block must follow the sixteen declarations, because it mutates those instances and
     * relies on them already holding their starting values.
     */
    init {
        h0.apply {
            ls=1.2f
            paragraphAlignment= ZWAlignmentType.left
            sa="0pt"
            // Each style gets its own new ZWTextStyle, so no two styles share a text format object
            // and editing one cannot change another.
            textFormat= ZWTextStyle().apply {
                ff="zwminor"
                fgc="zwdark1"
                size=12f
            }
        }
        // h1 to h9 step down in size: 24, 18, 16 and 14 points, then 12 for h5, 11 for h6 and 10.5
        // for h7 to h9. h1 also uses tighter line spacing, 1.0 against the body's 1.2.
        h1.apply {
            ls=1.0f
            paragraphAlignment= ZWAlignmentType.left
            sa="10pt"
            textFormat= ZWTextStyle().apply {
                ff="zwmajor"
                fw="bold"
                fgc="zwdark1/95"
                size=24f
            }
            // Info is replaced as a whole, not merged. Each heading links to a character style of
            // type "char" with an id matching its level. The same pattern repeats through h9.
            info= Info(
                next = "h0",
                basedOn = "h0",
                link = ZWInfoLink(
                    type = "char",
                    id = "Heading1Char"
                )
            )
        }
        h2.apply {
            ls=1.2f
            paragraphAlignment= ZWAlignmentType.left
            sa="8pt"
            textFormat= ZWTextStyle().apply {
                ff="zwmajor"
                fw="bold"
                fgc="zwdark1"
                size=18f
            }
            info= Info(
                next = "h0",
                basedOn = "h0",
                link = ZWInfoLink(
                    type = "char",
                    id = "Heading2Char"
                )
            )
        }
        h3.apply {
            ls=1.2f
            paragraphAlignment= ZWAlignmentType.left
            sa="8pt"
            textFormat= ZWTextStyle().apply {
                ff="zwmajor"
                fw="bold"
                fgc="zwdark1"
                size=16f
            }
            info= Info(
                next = "h0",
                basedOn = "h0",
                link = ZWInfoLink(
                    type = "char",
                    id = "Heading3Char"
                )
            )
        }
        h4.apply {
            ls=1.2f
            paragraphAlignment= ZWAlignmentType.left
            sa="8pt"
            textFormat= ZWTextStyle().apply {
                ff="zwmajor"
                fw="bold"
                fgc="zwdark1"
                size=14f
                // h4 is the first heading level to add italic on top of bold.
                fs="italic"
            }
            info= Info(
                next = "h0",
                basedOn = "h0",
                link = ZWInfoLink(
                    type = "char",
                    id = "Heading4Char"
                )
            )
        }
        // h5 is the only heading with a background colour and borders. It sets a light text colour
        // to go with its dark fill.
        h5.apply {
            ls = 1.3f
            paragraphAlignment= ZWAlignmentType.left
            sa = "8pt"
            bgc = "zwdark1/75"
            textFormat = ZWTextStyle().apply {
                ff="zwmajor"
                fgc="zwlight1"
                size = 12f
            }
            ZWBorders()
            // The top and bottom borders are assigned the same value object, and so are the left
            // and right. They differ only in space, 1px against 5px.
            borders = ZWBorders().apply {
                val borderTopBottom = ZWBorderValue.defaultBorder.apply {
                    space = "1px"
                    color = "zwdark1"
                }
                val borderLeftRight = ZWBorderValue.defaultBorder.apply {
                    space = "5px"
                    color = "zwdark1"
                }
                borderTop = borderTopBottom
                borderBottom = borderTopBottom
                borderLeft = borderLeftRight
                borderRight = borderLeftRight
            }
            info= Info(
                next = "h0",
                basedOn = "h0",
                link = ZWInfoLink(
                    type = "char",
                    id = "Heading5Char"
                )
            )
        }
        h6.apply {
            ls=1.2f
            paragraphAlignment= ZWAlignmentType.left
            sa="6pt"
            textFormat= ZWTextStyle().apply {
                ff="zwmajor"
                fw="underline"
                fgc="zwdark1"
                size=11f
                fs="italic"
            }
            info= Info(
                next = "h0",
                basedOn = "h0",
                link = ZWInfoLink(
                    type = "char",
                    id = "Heading6Char"
                )
            )
        }
        // h7 to h9 assign only space before and a text format. Line spacing, alignment and space
        // after are not set here, so they stay as the constructor left them.
        h7.apply {
            sb="2.0pt"
            textFormat= ZWTextStyle().apply {
                ff="zwmajor"
                fgc="zwaccent1*50"
                size=10.5f
                fs="italic"
            }
            info= Info(
                next = "h0",
                basedOn = "h0",
                link = ZWInfoLink(
                    type = "char",
                    id = "Heading7Char"
                )
            )
        }
        // h8 and h9 share every text setting except italic, which only h9 adds.
        h8.apply {
            sb="2.0pt"
            textFormat= ZWTextStyle().apply {
                ff="zwmajor"
                fw="bold"
                fgc="zwdark2"
                size=10.5f
            }
            info= Info(
                next = "h0",
                basedOn = "h0",
                link = ZWInfoLink(
                    type = "char",
                    id = "Heading8Char"
                )
            )
        }
        h9.apply {
            sb="2.0pt"
            textFormat= ZWTextStyle().apply {
                ff="zwmajor"
                fw="bold"
                fgc="zwdark2"
                size=10.5f
                fs="italic"
            }
            info= Info(
                next = "h0",
                basedOn = "h0",
                link = ZWInfoLink(
                    type = "char",
                    id = "Heading9Char"
                )
            )
        }

        // h101 and h102 are the last two styles that link to a character style, here "TitleChar".
        // h103 to h106 have a next and basedOn but no link.
        h101.apply {
            ls=1.0f
            paragraphAlignment= ZWAlignmentType.left
            sa="18pt"
            textFormat=ZWTextStyle().apply {
                ff = "zwmajor"
                fw = "bold"
                fgc = "zwdark2"
                size = 10.5f
                fs = "italic"
            }
            info= Info(
                next = "h0",
                basedOn = "h0",
                link = ZWInfoLink(
                    type = "char",
                    id = "TitleChar"
                )
            )
        }
        // h102 is the only style that sets both space before (12pt) and space after (24pt). It
        // also uses an explicit rgb colour instead of a named theme colour.
        h102.apply {
            ls=1.0f
            paragraphAlignment= ZWAlignmentType.left
            sa="24pt"
            sb="12pt"
            textFormat= ZWTextStyle().apply {
                ff="zwminor"
                fw="bold"
                fgc="rgb(64,64,64)"
                size=12f
                fs="italic"
            }
            info= Info(
                next = "h0",
                basedOn = "h0",
                link = ZWInfoLink(
                    type = "char",
                    id = "SubtitleChar"
                )
            )
        }
        // h103 keeps the body's minor font and dark colour and adds a background fill and 18pt
        // space after.
        h103.apply {
            ls=1.3f
            paragraphAlignment= ZWAlignmentType.left
            sa="18pt"
            bgc="zwaccent1/20"
            textFormat= ZWTextStyle().apply {
                ff="zwminor"
                fgc="zwdark1"
                size=12f
            }
            info= Info(
                next = "h0",
                basedOn = "h0"
            )
        }
        // Equal left and right margins of 0.85in inset the paragraph 1.7in in total. Only the left
        // side gets a border, a 3px solid line in the accent colour, set through the left property
        // rather than borderLeft.
        h104.apply {
            mr="0.85in"
            borders=ZWBorders().apply {
                left=ZWBorderValue("zwaccent1", "3px", "solid")
            }
            textFormat= ZWTextStyle().apply {
                ff="zwmajor"
                fgc="zwaccent1"
                size=14f
            }
            ls=1.25f
            sb="5.0pt"
            ml="0.85in"
            info= Info(
                next = "h0",
                basedOn = "h0"
            )
        }
        // h105 sets only a text format and Info. Spacing and alignment stay as constructed.
        h105.apply {
            textFormat= ZWTextStyle().apply {
                ff="zwmajor"
                fgc="zwaccent1"
                size=11f
                fs="italic"
            }
            info= Info(
                next = "h0",
                basedOn = "h0"
            )
        }
        // h106 sets nothing but line spacing and Info, so all of its text and spacing values come
        // from the constructor defaults.
        h106.apply {
            ls=1.0f
            info= Info(
                next = "h0",
                basedOn = "h0"
            )
        }

    }
}
