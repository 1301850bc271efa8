/*
 * Translates RTF paragraph control words into fields of a mutable RtfParagraphFormat, one word per
 * call. The caller passes each word's name and optional numeric parameter, and the matching branch
 * writes alignment, indents, spacing, list, style, shading, border or tab state onto that format.
 * The Boolean result tells the caller whether the word was consumed. Borders and tab stops are
 * assembled across several calls: style, width, leader and alignment words only set pending
 * values, and a later side or position word turns them into a finished entry, so the order in
 * which words arrive decides where each setting lands. Lengths arrive in twips and are divided by
 * 20 to give points.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.propertyFillers

import com.zoho.writer.conversion.documentConversion.model.style.DCAlignment
import com.zoho.writer.conversion.documentConversion.model.value.DCBorderStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCTabAlignment
import com.zoho.writer.conversion.documentConversion.model.value.DCTabLeader
import com.zoho.writer.conversion.documentConversion.model.value.DCTabStop
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.RtfParagraphFormat

/**
 * Holds no state of its own; everything read or written lives in the format object the caller
 * supplies.
 */
object RtfParaPropertyFiller {

    /**
     * param is null when the word carried no number. For example, "li" with 720 stores
     * DCLength(36.0). The call returns false for unknown names and for "tx" or "tb" without a
     * position. colorResolver defaults to a lambda returning null and is used only by the border
     * side branch.
     */
    fun applyControlWord(
        name: String,
        param: Int?,
        format: RtfParagraphFormat,
        colorResolver: (Int) -> DCColor? = { null },
    ): Boolean {
        // A missing parameter means different things per branch. Length fields become null,
        // "slmult" and "ilvl" fall back to 0, and "hyphpar" falls back to 1, so only an explicit
        // "hyphpar0" sets suppressAutoHyphens to true.
        when (name) {
            // ── Alignment ─────────────────────────────────────────────────────────
            "qc"  -> format.alignment = DCAlignment.CENTER
            "qj"  -> format.alignment = DCAlignment.JUSTIFY
            "ql"  -> format.alignment = DCAlignment.START
            "qr"  -> format.alignment = DCAlignment.END

            // ── Indentation ───────────────────────────────────────────────────────
            "li"  -> format.indentLeft  = param?.let { DCLength(it / 20.0) }
            "ri"  -> format.indentRight = param?.let { DCLength(it / 20.0) }
            "fi"  -> format.indentFirstLine = param?.let { DCLength(it / 20.0) }

            // ── Spacing ───────────────────────────────────────────────────────────
            "sb"  -> format.spaceBefore = param?.let { DCLength(it / 20.0) }
            "sa"  -> format.spaceAfter  = param?.let { DCLength(it / 20.0) }

            // ── Line spacing ──────────────────────────────────────────────────────
            "sl"  -> format.lineSpaceValue = param
            "slmult" -> format.lineSpaceMult = (param ?: 0) != 0

            // ── Keep / widow ──────────────────────────────────────────────────────
            "keep"    -> format.keepLines     = true
            "keepn"   -> format.keepWithNext  = true
            "nowidctlpar" -> format.widowControl = false
            "widctlpar"   -> format.widowControl = true

            // ── Table / cell ──────────────────────────────────────────────────────
            "intbl"  -> format.inTableCell = true

            // ── List / numbering ──────────────────────────────────────────────────
            "ilvl"  -> format.listLevel = param ?: 0
            "ls"    -> format.listOverrideIndex = param
            "outlinelevel" -> format.outlineLevel = param ?: 0

            // ── Paragraph style ───────────────────────────────────────────────────
            "s"   -> format.styleIndex = param
            "pard"-> format.reset()

            // ── Drop cap ──────────────────────────────────────────────────────────
            "dropcapt" -> format.dropCapType  = param
            "dropcapli"-> format.dropCapLines = param

            // ── Hyphenation ───────────────────────────────────────────────────────
            "hyphpar" -> format.suppressAutoHyphens = (param ?: 1) == 0

            // ── Table style index ─────────────────────────────────────────────────
            "yts" -> format.tableStyleIndex = param

            // ── Paragraph borders ─────────────────────────────────────────────────
            "brdrt","brdrb","brdrl","brdrr","box" -> {
                // Finishes the border built so far before a new side starts. This way the style,
                // width and colour words that followed the previous side word stay with that side
                // instead of being overwritten. It is also the only call here that receives
                // colorResolver.
                format.commitActiveBorder(colorResolver)
                // Records which side the following brdr* words describe. The else arm can only be
                // reached by "box" within this branch.
                format.activeBorderSide = when (name) {
                    "brdrt" -> "top"
                    "brdrb" -> "bottom"
                    "brdrl" -> "left"
                    "brdrr" -> "right"
                    else -> "box"
                }
            }
            "brdrs"          -> format.activeBorderStyle = DCBorderStyle.SINGLE
            "brdrdash"       -> format.activeBorderStyle = DCBorderStyle.DASHED
            "brdrdb"         -> format.activeBorderStyle = DCBorderStyle.DOUBLE
            "brdrth"         -> format.activeBorderStyle = DCBorderStyle.THICK
            "brdrtriple"     -> format.activeBorderStyle = DCBorderStyle.TRIPLE
            "brdrwave"       -> format.activeBorderStyle = DCBorderStyle.WAVE
            "brdrwavy"       -> format.activeBorderStyle = DCBorderStyle.WAVE
            "brdrwavydb"     -> format.activeBorderStyle = DCBorderStyle.DOUBLE_WAVE
            "brdrdot"        -> format.activeBorderStyle = DCBorderStyle.DOTTED
            "brdrdashd"      -> format.activeBorderStyle = DCBorderStyle.DOT_DASH
            "brdrdashdd"     -> format.activeBorderStyle = DCBorderStyle.DOT_DOT_DASH
            "brdrdashdotstr" -> format.activeBorderStyle = DCBorderStyle.DASHED
            "brdrdashsm"     -> format.activeBorderStyle = DCBorderStyle.DASHED
            "brdremboss"     -> format.activeBorderStyle = DCBorderStyle.THREE_D_EMBOSS
            "brdrengrave"    -> format.activeBorderStyle = DCBorderStyle.THREE_D_ENGRAVE
            "brdroutset"     -> format.activeBorderStyle = DCBorderStyle.OUTSET
            "brdrinset"      -> format.activeBorderStyle = DCBorderStyle.INSET
            "brdrnone"       -> format.activeBorderStyle = DCBorderStyle.NONE
            "brdrw"  -> format.activeBorderWidth = param?.let{DCLength(it/20.0)}
            "brsp"   -> format.activeBorderSpace = param?.let{DCLength(it/20.0)}
            "brdrcf" -> format.activeBorderColor = param

            // ── Shading ───────────────────────────────────────────────────────────
            "cbpat"   -> format.shadingBgColorIndex = param
            "cfpat"   -> format.shadingFgColorIndex = param
            "shading" -> format.shadingValue        = param

            // ── Tab stops ─────────────────────────────────────────────────────────
            "tx"     -> {
                // A tab position without a value is not handled
                if (param == null) return false
                // Combines the position with any alignment or leader set by earlier tq* and tl*
                // words. For example, "tqr" then "tx1440" gives a right-aligned stop at 72 points.
                // Stops are appended in arrival order, with no check for duplicates.
                format.tabStops.add(
                    DCTabStop(
                        DCLength(param / 20.0),
                        format.pendingTabAlign,
                        format.pendingTabLeader,
                    )
                )
                // Resets the pending values so the next stop does not inherit them. With "tqr
                // tx1440 tx2880", only the first stop is right-aligned.
                format.pendingTabAlign  = DCTabAlignment.LEFT
                format.pendingTabLeader = DCTabLeader.NONE
            }
            "tqr"    -> format.pendingTabAlign  = DCTabAlignment.RIGHT
            "tqc"    -> format.pendingTabAlign  = DCTabAlignment.CENTER
            "tqdec"  -> format.pendingTabAlign  = DCTabAlignment.DECIMAL
            "tb"     -> {
                // A bar tab without a position is rejected, and the pending alignment and leader
                // are kept for a later stop.
                if (param == null) return false
                // The alignment is always BAR here, so any pending tq* alignment is ignored, while
                // the pending leader is still applied.
                format.tabStops.add(
                    DCTabStop(
                        DCLength(param / 20.0),
                        DCTabAlignment.BAR,
                        format.pendingTabLeader,
                    )
                )
                // Clears the unused pending alignment too, so a "tqc" placed before "tb" cannot
                // carry over to the next "tx" stop.
                format.pendingTabAlign  = DCTabAlignment.LEFT
                format.pendingTabLeader = DCTabLeader.NONE
            }
            "tlhyph" -> format.pendingTabLeader = DCTabLeader.HYPHEN
            "tldot"  -> format.pendingTabLeader = DCTabLeader.DOT
            "tlth"   -> format.pendingTabLeader = DCTabLeader.HEAVY
            "tlul"   -> format.pendingTabLeader = DCTabLeader.UNDERSCORE
            "tleq"   -> format.pendingTabLeader = DCTabLeader.UNDERSCORE // equal tab will be treated as underline
            "tlmdot" -> format.pendingTabLeader = DCTabLeader.MIDDLE_DOT

            else -> return false
        }
        // Reached by every recognised word except the early false returns from the tab position
        // branches.
        return true
    }
}
