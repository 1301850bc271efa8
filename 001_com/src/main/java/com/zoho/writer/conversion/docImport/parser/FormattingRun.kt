package com.zoho.writer.conversion.docImport.parser

import com.zoho.writer.conversion.docImport.model.Sprm

/**
 * Groups consecutive characters sharing the same character and paragraph formatting.
 * Each run covers a CP range [cpStart, cpEnd) and stores its associated sprms.
 */
data class FormattingRun(
    val cpStart: Int,
    val cpEnd: Int,
    val styleIndex: Int,
    val sprms: List<Sprm>
) {
    /** Nesting depth from sprmPItap (0x6649). 0 = no table info. */
    val itap: Int get() {
        // Primary source: explicit itap sprm
        val itapSprm = sprms.firstOrNull { it.opcode == 0x6649 }
        // An itap operand shorter than 4 bytes is ignored and the flag fallback is used. Negative
        // values clamp to 0.
        if (itapSprm != null && itapSprm.operand.size >= 4) {
            return itapSprm.operandInt.coerceAtLeast(0)
        }

        // Fallback: infer from depth-aware table flags (used when itap sprm is absent)
        // Inner table cell / inner row end: 0x244B / 0x244C
        val inTable = sprms.any {
            (it.opcode == 0x244B ||
                it.opcode == 0x244C) && it.operandBool
        }
        // Inner-table flags only show a depth of at least 2, so deeper nesting is also reported as
        // 2.
        if (inTable) return 2

        // Outer table cell / row end: 0x2416 / 0x2417
        val tableMarker = sprms.any {
            (it.opcode == 0x2416 ||
                it.opcode == 0x2417) && it.operandBool
        }
        return if (tableMarker) 1 else 0
    }

    /** True if this run contains a row terminator for its nesting depth. */
    fun isRowTerminator(): Boolean {
        val depth = itap
        // Depth picks the terminator flag. At depth 1, 0x244C is not checked, and at depth 2 or
        // more, 0x2417 is not checked.
        return if (depth >= 2) {
            sprms.any { it.opcode == 0x244C && it.operandBool }
        } else if (depth == 1) {
            sprms.any { it.opcode == 0x2417 && it.operandBool }
        } else {
            false
        }
    }

    /** True if this run contains an inner cell mark (0x244B set). */
    fun isInnerCellMark(): Boolean = sprms.any { it.opcode == 0x244B && it.operandBool }
}
