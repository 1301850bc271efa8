/*
 * Holds one document style: its kind code, the indexes of its base and next styles, and its
 * paragraph, character and table sprm lists. Derived flags report the style's kind and, for sti 1
 * to 9, its built-in heading level.
 */
package com.zoho.writer.conversion.docImport.model

data class DocStyle(
    val index: Int,
    val sti: Int,
    val stk: Int, // 1=paragraph, 2=character, 3=table
    val istdBase: Int,
    val istdNext: Int,
    val name: String,
    val papxSprms: List<Sprm>,   // paragraph sprms
    val chpxSprms: List<Sprm>,   // character sprms
    val tapxSprms: List<Sprm> = emptyList(), // table sprms
) {
    /**
     * Only the name and the three sprm lists are checked, so a style with nonzero indexes but no
     * name or sprms still counts as empty.
     */
    val isEmpty: Boolean get() = name.isEmpty() && papxSprms.isEmpty() && chpxSprms.isEmpty() && tapxSprms.isEmpty()
    val isParagraphStyle: Boolean get() = stk == 1
    val isCharacterStyle: Boolean get() = stk == 2
    val isTableStyle: Boolean get() = stk == 3

    // Built-in heading styles occupy STI 1..9.
    val isHeading: Boolean get() = sti in STI_HEADING_1..STI_HEADING_9

    // 0-based heading level (STI 1 → 0), or -1 when not a heading.
    val headingLevel: Int get() = if (isHeading) sti - 1 else -1

    companion object {
        const val STI_HEADING_1 = 1
        const val STI_HEADING_9 = 9

        /**
         * stk 0 makes every kind flag false, and sti 0 makes headingLevel -1.
         */
        val EMPTY = DocStyle(
            index = 0,
            sti = 0,
            stk = 0,
            istdBase = 0x0FFF,
            istdNext = 0,
            name = "",
            papxSprms = emptyList(),
            chpxSprms = emptyList(),
            tapxSprms = emptyList()
        )
    }
}
