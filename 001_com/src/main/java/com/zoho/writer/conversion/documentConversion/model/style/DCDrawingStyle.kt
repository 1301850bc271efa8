/*
 * Declares the drawing properties shared by image and embedded-object styles. Their fluent setters
 * return the subclass type T, so a chain such as DCImageStyle().floating(true).cropTop(x) stays
 * typed as DCImageStyle and can mix base and subclass setters. Nullable fields mean unset, and the
 * Boolean flags default to false. Subclasses build copy() by creating a fresh instance, passing it
 * to copyDrawingInto, and then copying their own fields.
 */
package com.zoho.writer.conversion.documentConversion.model.style

import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCSize

/**
 * Shared base for [DCImageStyle] and [DCEmbeddedObjectStyle] — both
 * share the drawing fields (anchoring, offsets, wrap, transparency,
 * alt-text/alignment) as flat properties.
 */
abstract class DCDrawingStyle<T : DCDrawingStyle<T>> {

    // ── Anchoring ─────────────────────────────────────────────────────

    var wrapType: DCWrapType? = null
    /**
     * Kept separately from wrapType; setting one does not change the other.
     */
    var floating: Boolean = false

    /**
     * Stored as free-form strings with no validation, like alignH and alignV below.
     */
    var relativeFromH: String? = null
    var relativeFromV: String? = null
    var offsetX: DCLength? = null
    var offsetY: DCLength? = null

    /**
     * Plain integers with no range or unit check in this class.
     */
    var rotation: Int? = null
    var flipH: Boolean = false
    var flipV: Boolean = false
    var opacity: Int? = null

    /**
     * Four per-side values, each nullable and set independently of the others.
     */
    var distTop: DCLength? = null
    var distBottom: DCLength? = null
    var distLeft: DCLength? = null
    var distRight: DCLength? = null

    var rotatedBounds: DCSize? = null

    // ── Alt text / alignment ──────────────────────────────────────────

    var altText: String? = null
    var title: String? = null
    var alignH: String? = null
    var alignV: String? = null

    var watermark: Boolean = false

    // ── Getters ───────────────────────────────────────────────────────

    fun wrapType(): DCWrapType? = wrapType
    fun floating(): Boolean = floating
    fun relativeFromH(): String? = relativeFromH
    fun relativeFromV(): String? = relativeFromV
    fun offsetX(): DCLength? = offsetX
    fun offsetY(): DCLength? = offsetY
    fun rotation(): Int? = rotation
    fun flipH(): Boolean = flipH
    fun flipV(): Boolean = flipV
    fun opacity(): Int? = opacity
    fun distTop(): DCLength? = distTop
    fun distBottom(): DCLength? = distBottom
    fun distLeft(): DCLength? = distLeft
    fun distRight(): DCLength? = distRight
    fun rotatedBounds(): DCSize? = rotatedBounds
    fun altText(): String? = altText
    fun title(): String? = title
    fun alignH(): String? = alignH
    fun alignV(): String? = alignV
    fun watermark(): Boolean = watermark

    // ── Setters (fluent, typed back to subclass) ──────────────────────

    private fun self(): T = @Suppress("UNCHECKED_CAST") (this as T)

    /**
     * Every setter assigns its field and then returns self(), which is an unchecked cast of this
     * to T. That cast holds only when each subclass names itself as T, as DCImageStyle and
     * DCEmbeddedObjectStyle do. Otherwise the mismatch surfaces as a ClassCastException where the
     * caller uses the returned value.
     */
    fun wrapType(value: DCWrapType?): T { wrapType = value; return self() }
    fun floating(value: Boolean): T { floating = value; return self() }
    fun relativeFromH(value: String?): T { relativeFromH = value; return self() }
    fun relativeFromV(value: String?): T { relativeFromV = value; return self() }
    fun offsetX(value: DCLength?): T { offsetX = value; return self() }
    fun offsetY(value: DCLength?): T { offsetY = value; return self() }
    fun rotation(value: Int?): T { rotation = value; return self() }
    fun flipH(value: Boolean): T { flipH = value; return self() }
    fun flipV(value: Boolean): T { flipV = value; return self() }
    fun opacity(value: Int?): T { opacity = value; return self() }
    fun distTop(value: DCLength?): T { distTop = value; return self() }
    fun distBottom(value: DCLength?): T { distBottom = value; return self() }
    fun distLeft(value: DCLength?): T { distLeft = value; return self() }
    fun distRight(value: DCLength?): T { distRight = value; return self() }
    fun rotatedBounds(value: DCSize?): T { rotatedBounds = value; return self() }
    fun altText(value: String?): T { altText = value; return self() }
    fun title(value: String?): T { title = value; return self() }
    fun alignH(value: String?): T { alignH = value; return self() }
    fun alignV(value: String?): T { alignV = value; return self() }
    fun watermark(value: Boolean): T { watermark = value; return self() }

    /** Copy all drawing fields into [target]. */
    protected fun copyDrawingInto(target: T) {
        // Writes every base field into target through its setters, nulls included, so any value
        // already on target is overwritten. Subclass-only fields are left untouched and must be
        // copied by the subclass. Nested values are passed by reference, not duplicated.
        target.wrapType(wrapType).floating(floating)
            .relativeFromH(relativeFromH).relativeFromV(relativeFromV)
            .offsetX(offsetX).offsetY(offsetY)
            .rotation(rotation).flipH(flipH).flipV(flipV).opacity(opacity)
            .distTop(distTop).distBottom(distBottom).distLeft(distLeft).distRight(distRight)
            .rotatedBounds(rotatedBounds)
            .altText(altText).title(title).alignH(alignH).alignV(alignV)
            .watermark(watermark)
    }
}
