package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.propertyFillers

import com.zoho.writer.conversion.documentConversion.model.style.DCStyleType

/**
 * Handles RTF stylesheet control words.
 *
 * These control words appear inside `{\stylesheet ...}` groups; each one is forwarded
 * to the matching callback.
 */
internal object RtfStylePropertyFiller {

    /**
     * Applies a stylesheet-specific control word [name] with optional [param].
     *
     * @param onType        called when `\s<n>`, `\cs<n>`, or `\ts<n>` sets the style type and number
     * @return true when the word was consumed
     */
    fun applyControlWord(
        name: String,
        param: Int?,
        onType: (DCStyleType, Int?) -> Unit,
        onBasedOn: (Int?) -> Unit,
        onNext: (Int?) -> Unit,
        onLink: (Int?) -> Unit,
        onQuickFormat: () -> Unit,
        onSemiHidden: () -> Unit,
        onPriority: (Int?) -> Unit
    ): Boolean {
        // The style-number words pass param through unchanged, so a bare \s gives onType a null
        // number. Each callback runs before true is returned. \sqformat and \ssemihidden ignore
        // any param. Every word not listed returns false without calling anything, so the caller
        // can handle it.
        return when (name) {

            // ------------------------------------------------------------------
            // Style type — sets the style's applicability (paragraph/character/table)
            // ------------------------------------------------------------------
            "s"   -> { onType(DCStyleType.PARAGRAPH, param); true }
            "cs"  -> { onType(DCStyleType.CHARACTER, param); true }
            "ts"  -> { onType(DCStyleType.TABLE, param); true }

            // ------------------------------------------------------------------
            // Inheritance and next style
            // ------------------------------------------------------------------
            "sbasedon" -> { onBasedOn(param); true }
            "snext"    -> { onNext(param); true }

            // ------------------------------------------------------------------
            // Linked style
            // ------------------------------------------------------------------
            "slink" -> { onLink(param); true }

            // ------------------------------------------------------------------
            // Style flags and priority
            // ------------------------------------------------------------------
            "sqformat"    -> { onQuickFormat(); true }
            "ssemihidden" -> { onSemiHidden(); true }
            "spriority"   -> { onPriority(param); true }

            else -> false
        }
    }

}
