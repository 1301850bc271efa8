/*
 * Copies a DC-model document's style registry, list numbering and theme into the style section of
 * the ZW document held by the emit context. populate runs three passes that each write a separate
 * part of ctx.zwDocument.style: styles go into the para and char maps, abstract and instance lists
 * go into listFormat, and theme colors and fonts go onto the theme. Paragraph and text formatting
 * for both styles and list levels is delegated to a shared ZwStyleConverter. Picture bullets are
 * stored in the document's images and in numPicBullets, with a per-pass cache keyed by media id so
 * that each image is registered only once.
 */
package com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters

import com.zoho.writer.conversion.getRandomNumber
import com.zoho.writer.conversion.documentConversion.model.DCDocument
import com.zoho.writer.conversion.documentConversion.model.numbering.DCAbstractList
import com.zoho.writer.conversion.documentConversion.model.numbering.DCListInstance
import com.zoho.writer.conversion.documentConversion.model.numbering.DCListLevel
import com.zoho.writer.conversion.documentConversion.model.numbering.DCNumbering
import com.zoho.writer.conversion.documentConversion.model.style.DCAlignment
import com.zoho.writer.conversion.documentConversion.model.style.DCNumberFormat
import com.zoho.writer.conversion.documentConversion.model.style.DCStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCStyleType
import com.zoho.writer.conversion.documentConversion.model.theme.DCTheme
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.ZwEmitContext
import com.zoho.writer.conversion.utils.msLvlTextToZWLvlText
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.docTree.styles.bodyFormat.ListObj
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.ZWBulletImageStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevel
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevelOverride
import com.zoho.writer.docTree.styles.bodyFormat.ZWListNumsObj
import com.zoho.writer.docTree.styles.bodyFormat.ZWListType
import com.zoho.writer.docTree.styles.bodyFormat.ZWNumPicBulletStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWStartOverride
import com.zoho.writer.docTree.styles.bodyFormat.ZWStartOverrideValue

/**
 * Populates `document.style` (styles map, listFormat, theme) on the ZW model.
 */
internal class ZwRegistryConverter(private val ctx: ZwEmitContext) {

    /**
     * Built on the same ctx, so formatting it applies targets the same ZW document this converter
     * fills.
     */
    private val styleFormat = ZwStyleConverter(ctx)

    /** Media id → picture-bullet key (avoids registering the same image twice). */
    private val picBulletKeysByMediaId: MutableMap<String, Int> = mutableMapOf()

    /**
     * Entries are keyed by source id, so a repeated call overwrites entries with matching ids and
     * leaves all others in place.
     */
    fun populate(document: DCDocument) {
        populateStyles(document)
        populateNumbering(document)
        populateTheme(document.theme)
    }

    // ── Style registry ────────────────────────────────────────────────────────

    private fun populateStyles(document: DCDocument) {
        val styles: List<DCStyle> = document.styles.all
        if (styles.isEmpty()) return
        // Collected before the loop so buildInfo can drop basedOn and next references to styles
        // that are not in this list.
        val knownIds: Set<String> = styles.mapTo(mutableSetOf()) { it.id() }
        val zwParaMap = ctx.zwDocument.style.styles.para
        val zwCharMap = ctx.zwDocument.style.styles.char

        for (s in styles) {
            // Every style type other than CHARACTER becomes a paragraph style, whatever that type
            // is.
            when (s.type()) {
                DCStyleType.CHARACTER -> {
                    val ts = ZWTextStyle()
                    s.textStyle()?.let { styleFormat.applyTextFormat(it, ts) }
                    ts.info = buildInfo(s, knownIds)
                    // If two styles share an id, the later one replaces the earlier one in the
                    // map.
                    zwCharMap[s.id()] = ts
                }
                else -> {
                    // The style's text formatting is nested in the paragraph style as its
                    // textFormat instead of being registered as a separate character style.
                    val zwPs = ZWDefaultParaStyle(info = buildInfo(s, knownIds))
                    s.paragraphStyle()?.let { styleFormat.applyParagraphFormat(it, zwPs) }
                    s.textStyle()?.let { tStyle ->
                        val ts = ZWDefaultTextStyle()
                        styleFormat.applyTextFormat(tStyle, ts)
                        zwPs.textFormat = ts
                    }
                    zwParaMap[s.id()] = zwPs
                }
            }
        }
    }

    private fun buildInfo(s: DCStyle, knownIds: Set<String>): Info {
        val info = Info()
        // Display name, falling back to the style id when the source has no name.
        info.csName = s.name() ?: s.id()
        // For example, basedOn "Heading1" with no style of that id in the document leaves
        // info.basedOn at its default.
        s.basedOn()?.let { b -> if (b in knownIds) info.basedOn = b }
        s.next()?.let { n -> if (n in knownIds) info.next = n }
        return info
    }

    // ── Numbering ─────────────────────────────────────────────────────────────

    private fun populateNumbering(document: DCDocument) {
        val numbering: DCNumbering = document.numbering
        val abstracts: Collection<DCAbstractList> = numbering.allAbstracts
        val instances: Collection<DCListInstance> = numbering.allInstances
        // Returning here leaves listFormat untouched and the picture-bullet cache uncleared.
        if (abstracts.isEmpty() && instances.isEmpty()) return

        // Because the cache is cleared on each pass, a second populate call registers each picture
        // bullet again with a new key and a new image.
        picBulletKeysByMediaId.clear()
        val listFormat: ListObj = ctx.zwDocument.style.listFormat
        for (a in abstracts) {
            // Abstract and instance ids go into separate maps, and a repeated id overwrites the
            // earlier entry.
            listFormat.abstractNums[a.id] = toZwAbstract(a)
        }
        for (n in instances) {
            listFormat.nums[n.id] = toZwInstance(n)
        }
    }

    /**
     * Resolves (or registers) the picture-bullet key for a level's `picBulletId`.
     * Returns null when the referenced media isn't in the media store or yields
     * no image source; the level then keeps its own type.
     */
    private fun registerPictureBullet(picBulletId: String): Int? {
        // A cache hit returns the existing key without adding the image to the document a second
        // time.
        picBulletKeysByMediaId[picBulletId]?.let { return it }
        val store = ctx.mediaStore ?: return null
        val bytes = store[picBulletId] ?: return null
        val img = ZWImage(
            bytes = bytes,
            height = PIC_BULLET_DEFAULT_SIZE,
            width = PIC_BULLET_DEFAULT_SIZE,
            format = sniffImageExtension(bytes)
        )
        val src = img.style.src
        // On this path nothing is added and nothing is cached, so a later level with the same id
        // tries the registration again.
        if (src.isNullOrEmpty()) return null
        ctx.zwDocument.images.add(img)

        // Random 6-digit key under which the bullet image is registered in the list format.
        val imgKey = getRandomNumber(6).toInt()
        val bulletImg = ZWBulletImageStyle().also {
            it.src = src
            it.wid = PIC_BULLET_DEFAULT_SIZE
            it.ht = PIC_BULLET_DEFAULT_SIZE
        }
        // Written directly to the ctx document's listFormat, the same object populateNumbering
        // fills.
        ctx.zwDocument.style.listFormat.numPicBullets[imgKey.toString()] =
            ZWNumPicBulletStyle(bulletImg)
        picBulletKeysByMediaId[picBulletId] = imgKey
        return imgKey
    }

    /**
     * Compares the leading bytes with a few known image signatures in order, and each check first
     * confirms that the array is long enough.
     */
    private fun sniffImageExtension(bytes: ByteArray): String {
        if (bytes.size >= 4 && bytes[0] == 0x89.toByte() && bytes[1] == 0x50.toByte() && bytes[2] == 0x4E.toByte() && bytes[3] == 0x47.toByte()) return "png"
        if (bytes.size >= 3 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte() && bytes[2] == 0xFF.toByte()) return "jpeg"
        if (bytes.size >= 3 && bytes[0] == 'G'.code.toByte() && bytes[1] == 'I'.code.toByte() && bytes[2] == 'F'.code.toByte()) return "gif"
        if (bytes.size >= 2 && bytes[0] == 'B'.code.toByte() && bytes[1] == 'M'.code.toByte()) return "bmp"
        // This also covers empty arrays and arrays too short for any of the checks.
        return "png" // unknown formats default to png
    }

    private fun toZwAbstract(a: DCAbstractList): ListObject {
        val obj = ListObject()
        for (lvl in a.levels) {
            // Only levels 0 to 8 are kept, under keys such as "level3", so a level with ilvl 9 is
            // silently skipped.
            if (lvl.ilvl() in 0..8) obj["level${lvl.ilvl()}"] = toZwLevel(lvl)
        }
        return obj
    }

    private fun toZwLevel(lvl: DCListLevel): ZWListLevel {
        // The type set from the number format stays unless a picture bullet is registered below.
        val zw = ZWListLevel(type = toZwListType(lvl.numberFormat()))
        lvl.startAt()?.let { zw.startsWith = it }
        lvl.levelText()?.let { zw.c = it.msLvlTextToZWLvlText() }
        lvl.alignment()?.let { zw.lvlJc = toLvlJc(it) }
        lvl.linkedStyleId()?.let { zw.pStyle = it }
        // Paragraph and text formatting of the level.
        val pStyle = lvl.paragraphStyle()
        val tStyle = lvl.textStyle()
        // paraFormat is created only when the level has paragraph or text formatting, and it stays
        // unset otherwise.
        if (pStyle != null || tStyle != null) {
            val ps = ZWDefaultParaStyle()
            pStyle?.let { styleFormat.applyParagraphFormat(it, ps) }
            tStyle?.let {
                val ts = ZWDefaultTextStyle()
                styleFormat.applyTextFormat(it, ts)
                ps.textFormat = ts
            }
            zw.paraFormat = ps
        }
        // Picture bullet: register the image and switch the level to the image type.
        lvl.picBulletId()?.let { picId ->
            registerPictureBullet(picId)?.let { pictureKey ->
                zw.type = ZWListType.image.value
                zw.bullet_id = pictureKey
            }
        }
        return zw
    }

    /**
     * A null format and CHICAGO produce the same value as DECIMAL.
     */
    private fun toZwListType(fmt: DCNumberFormat?): Int = when (fmt) {
        null, DCNumberFormat.DECIMAL -> 0
        DCNumberFormat.UPPER_ROMAN -> 1
        DCNumberFormat.LOWER_ROMAN -> 2
        DCNumberFormat.UPPER_LETTER -> 3
        DCNumberFormat.LOWER_LETTER -> 4
        DCNumberFormat.BULLET -> 6
        DCNumberFormat.CIRCLE -> ZWListType.circle.value
        DCNumberFormat.SQUARE -> ZWListType.square.value
        DCNumberFormat.NONE -> 255
        DCNumberFormat.CHICAGO -> 0 // same as decimal
    }

    private fun toLvlJc(a: DCAlignment): String = when (a) {
        DCAlignment.START -> "left"
        DCAlignment.CENTER -> "center"
        DCAlignment.END -> "right"
        DCAlignment.JUSTIFY -> "justify"
    }

    /**
     * The abstract id is copied as it is, without checking that such an abstract was registered.
     */
    private fun toZwInstance(n: DCListInstance): ZWListNumsObj {
        val zw = ZWListNumsObj(abstractNumId = n.abstractId)
        for (ov in n.overrides) {
            val key = "level${ov.ilvl}"
            // An override outside levels 0 to 8 is skipped, so its key is built but never used.
            if (ov.ilvl !in 0..8) continue
            // The startOverride container is created on the first override that has a start value,
            // so instances without one leave it null.
            ov.startOverride?.let {
                (zw.startOverride ?: ZWStartOverride().also { zw.startOverride = it })
                    .set(key, ZWStartOverrideValue(it))
            }
            // A level override goes through toZwLevel too, so it can also register a picture
            // bullet.
            ov.level?.let { lvl ->
                (zw.levelOverride ?: ZWListLevelOverride().also { zw.levelOverride = it })
                    .set(key, toZwLevel(lvl))
            }
        }
        return zw
    }

    // ── Theme ─────────────────────────────────────────────────────────────────

    private fun populateTheme(t: DCTheme) {
        // Only values the theme defines overwrite the ZW theme, and any value that is null keeps
        // what the ZW theme already holds.
        val zwTheme = ctx.zwDocument.style.theme
        val color = zwTheme.color
        t.dark1()?.let { color.dark1 = ctx.toRgb(it) }
        t.light1()?.let { color.light1 = ctx.toRgb(it) }
        t.dark2()?.let { color.dark2 = ctx.toRgb(it) }
        t.light2()?.let { color.light2 = ctx.toRgb(it) }
        t.accent1()?.let { color.accent1 = ctx.toRgb(it) }
        t.accent2()?.let { color.accent2 = ctx.toRgb(it) }
        t.accent3()?.let { color.accent3 = ctx.toRgb(it) }
        t.accent4()?.let { color.accent4 = ctx.toRgb(it) }
        t.accent5()?.let { color.accent5 = ctx.toRgb(it) }
        t.accent6()?.let { color.accent6 = ctx.toRgb(it) }
        t.hyperlink()?.let { color.hlink = ctx.toRgb(it) }
        t.followedHyperlink()?.let { color.folHlink = ctx.toRgb(it) }
        // Only the latin font slot is set for the major and minor fonts.
        t.majorFont()?.let { zwTheme.font.major.latin = it }
        t.minorFont()?.let { zwTheme.font.minor.latin = it }
    }

    /**
     * A single size is used for both the stored image and the bullet style, which keeps their
     * dimensions the same.
     */
    private companion object {
        /**
         * Width and height of picture bullets, used for both the registered
         * image and the bullet image style.
         */
        const val PIC_BULLET_DEFAULT_SIZE: Float = 100f
    }
}
