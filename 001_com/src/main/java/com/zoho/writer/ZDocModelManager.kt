/*
 * Applies collections of document ops to a ZDocModel, whose content string and styles list are
 * spliced together so each character has a style slot; a non-null slot starts a style run that the
 * null slots after it continue. applyOps walks the ops with a running content index. Retains
 * advance the index and, while style-start ops are open, merge those styles over the retained
 * range. Inserts and deletes splice text and style slots together, style start and end ops push
 * and pop a stack of open styles, and lock ops fold into model.lockOpCollection and may swap in
 * redact content. Style merging round-trips styles through JSON maps, where updateStyles applies
 * per-key rules, and events are triggered before and after each change.
 */
package com.zoho.writer

import com.zoho.writer.constants.ATTR_TEXT
import com.zoho.writer.constants.CONT_REGEXP
import com.zoho.writer.docTree.ZDocModel
import com.zoho.writer.docTree.nodes.ZWEndFootNoteStyle
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWTabStyle
import com.zoho.writer.docTree.nodes.ZWTextBoxSectionStyle
import com.zoho.writer.docTree.styles.ZWDummyStyle
import com.zoho.writer.docTree.styles.ZWFieldStyle
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWSectionStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.ListObj
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ops.ZWOpStyle
import com.zoho.writer.ops.ZWParaOpStyle
import com.zoho.writer.ops.zwDocOp.ZWDeleteDocOp
import com.zoho.writer.ops.zwDocOp.ZWDocOp
import com.zoho.writer.ops.zwDocOp.ZWDocOpBuilder
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection
import com.zoho.writer.ops.zwDocOp.ZWInsertDocOp
import com.zoho.writer.ops.zwDocOp.ZWLockDocOp
import com.zoho.writer.ops.zwDocOp.ZWRetainDocOp
import com.zoho.writer.ops.zwDocOp.ZWStartOpStyle
import com.zoho.writer.ops.zwDocOp.ZWStyleDocOp
import com.zoho.writer.ops.zwDocOp.ZWStyleEndDocOp
import com.zoho.writer.ops.zwDocOp.ZWStyleStartDocOp
import com.zoho.writer.utils.DocUtil
import com.zoho.writer.utils.ZWJsonUtils

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Its own state is totalLength, imageCount, cellCount and applyToSequenceNumber; the document, its
 * defaults and its locks all live in model, which every method reads and writes directly.
 */
class ZDocModelManager(val model: ZDocModel) : EventHandler() {


    /**
     * applyOps reads totalLength, imageCount and cellCount at its start and passes those old
     * values in the final model/checklimitexceedtrigger event; this class only reads them, so
     * whoever sets them decides what that check compares.
     */
    var totalLength: Int = 0
    var imageCount: Int = 0
    var cellCount: Int = 0
    /**
     * Returns the length of document
     *
     * Returns the length of the document directly from the ZDocModel.
     */
    fun getDocumentLength(): Int {
        // Measures the content string; inserts and deletes in applyOps splice the styles list by
        // the same amounts, and applyOps uses this length to reject an op position outside
        // 0..length.
        return model.content.length
    }


    /**
     * Body style of the document, kept in model.defaults.
     */

    private var bodyFormat: ZWDefaults
        get() = model.defaults
        set(defaults) {
            model.defaults = defaults
        }


    /**
     * Returns null for any index below 0 or at or past styles.length instead of throwing, so the
     * backward scans can step to -1 or start past the end; inside the range, null means no run
     * starts at that character.
     */
    fun getFormatAt(idx: Int): ZWStyle? {
        return if (idx < model.styles.length && idx >= 0) model.styles.get(idx) else null
    }

    /**
     * Has no bounds check, unlike getFormatAt. Writing null removes a run start so the character
     * falls back into the run before it, which is how setStylesInRange folds equal neighbours
     * together.
     */
    fun setFormatAt(idx: Int, style: ZWStyle?) {
        model.styles.set(idx, style)
    }

    /**
     * Returns the character at given index.
     *
     * Gets the char in the model.
     */
    private fun getCharAt(idx: Int): Char? {
        // Same bounds rule as getFormatAt: null outside 0 until content.length, which callers
        // treat as no character at all rather than as a boundary.
        return if (idx < model.content.length && idx >= 0) model.content[idx] else null
    }

    /**
     * Incremented once at the end of each applyOps that runs through all ops. The early returns
     * after a failed lock transform or a lock error, and any thrown Error, leave it unchanged.
     */
    var applyToSequenceNumber: Int = 0

    /**
     * Read-only view of applyToSequenceNumber for callers.
     */
    val applyToSequence: Int
        get() = applyToSequenceNumber


    /**
     * Collapses the stack of open styles into one style per type. The first style of a type is
     * stored as is. Each later one of the same type is merged onto it by encoding both to JSON,
     * calling ZWJsonUtils.mergeJsonElement with the stored style first and the newer one second,
     * and decoding the result. Example: [text A, paragraph P, text B] gives {text: merge(A, B),
     * paragraph: P}.
     */
    private fun getAnnotationStartOp(styleArr: ZWArrayList<ZWOpStyle>): ZWMap<String, ZWOpStyle> {
        val annotatedMap = ZWMap<String, ZWOpStyle>()
        for (style in styleArr) {
            // Null entries of the stack are skipped and add no key.
            if (style == null) {
                continue
            }
            if (annotatedMap.contains(style.type)) {
                val existingStyle = annotatedMap.get(style.type)
                if (existingStyle != null) {
                    // A lenient decoder that ignores unknown keys is built for every merge, so the
                    // merged JSON can decode back into ZWOpStyle even when it carries keys the
                    // serializer lacks.
                    val json = Json { ignoreUnknownKeys = true; isLenient = true }
                    val newJson = ZWJsonUtils.mergeJsonElement(
                        json.encodeToJsonElement(
                            ZWOpStyle.serializer(),
                            existingStyle
                        ),
                        json.encodeToJsonElement(
                            ZWOpStyle.serializer(),
                            style
                        )
                    )
                    annotatedMap.put(
                        style.type,
                        json.decodeFromJsonElement(
                            ZWOpStyle.serializer(),
                            newJson
                        )
                    )

                }
            } else {
                annotatedMap.put(style.type, style)
            }
        }
        return annotatedMap
    }

    /**
     * Folds a lock or unlock collection into model.lockOpCollection. Locking composes the new
     * collection onto the existing locks and concises the result, or adopts the new collection
     * object itself when there are no locks yet. Unlocking changes the locks only when some exist,
     * and then also runs cleanUpUnlockOp on the composed result. Either way model/lockUpdated
     * fires with the range.
     */
    private fun updateLock(lockSt: Int, lockEnd: Int, lockDocOpBuilder: ZWDocOpCollection, isLock: Boolean = false) {
        if (isLock) {
            if (model.lockOpCollection.docOps.length > 0) {
                model.lockOpCollection = ZWDocOpBuilder.compose(model.lockOpCollection, lockDocOpBuilder)
                model.lockOpCollection = ZWDocOpBuilder.concise(model.lockOpCollection)
            } else {
                model.lockOpCollection = lockDocOpBuilder
            }
        } else {
            if (model.lockOpCollection.docOps.length > 0) {
                model.lockOpCollection =
                    ZWDocOpBuilder.concise(ZWDocOpBuilder.compose(model.lockOpCollection, lockDocOpBuilder))
                model.lockOpCollection = ZWDocOpBuilder.cleanUpUnlockOp(model.lockOpCollection)
            }
        }
        // Fires even when an unlock found no existing locks and changed nothing.
        trigger("model/lockUpdated", lockSt, lockEnd)
    }

    /**
     * Finds the text style in effect at idx by scanning back from idx to the nearest slot that
     * decides it. A section style stops the scan and yields an empty ZWTextStyle. A paragraph
     * style stops it and yields the paragraph's ts only when the character at idx is a newline,
     * else an empty style. A text style that is neither a tab nor an end-footnote style yields a
     * copy. Example: slots [P, null, T, null] give a copy of T for idx 3; for idx 1 the scan
     * reaches P and yields P's ts only if character 1 is '\n'.
     */
    private fun getTextStyle(idx: Int): ZWTextStyle {
        var format: ZWStyle? = null
        // Returned unchanged when the scan passes index 0 without a deciding slot, so text with no
        // styles before it still gets an empty text style.
        var retFormat = ZWTextStyle()
        for (i in idx downTo 0) {
            format = getFormatAt(i)
            if (format == null) {
                continue
            }
            if (format is ZWSectionStyle) {
                break
            }
            if (format is ZWParaStyle) {
                val charAt = getCharAt(idx)
                if (charAt != null && charAt == '\n') {
                    // The paragraph's own ts object is returned here, not a copy as in the
                    // text-style branch; a missing ts is replaced by an empty style.
                    var ts = format.ts
                    if (ts == null) {
                        ts = ZWTextStyle()
                    }
                    retFormat = ts
                }
                break
            }
            // Tab styles and end-footnote styles do not decide the text style, so the scan goes on
            // past them to the run before.
            if (format is ZWTextStyle && format.st != "tab" && format !is ZWEndFootNoteStyle) {
                retFormat = DocUtil.copyStyle(format) as ZWTextStyle
                if (format is ZWLinkTextStyle || format is ZWFieldStyle) {
                    // link and field styles end the search as well
                }
                break
            }
        }
        return retFormat
    }

    /**
     * Returns the index of the nearest non-null slot at or before offset, of any style type, not
     * only text styles. Example: with slots at 2 and 9, offset 5 gives 2, and offset 9 returns at
     * once.
     */
    private fun getTextStyleStart(offset: Int): Int {
        var format: ZWStyle? = getFormatAt(offset)
        if (format != null) { // Optimization to ensure no backward search is done if already at StyleStart
            return offset
        }
        for (i in offset downTo 0) {
            format = getFormatAt(i)
            if (format == null) {
                continue
            }
            return i
        }
        // Reached when no slot at or before offset holds a style. styles.length lies outside the
        // list, so the delete step, which calls this only for an index below the document length,
        // then copies nothing.
        return model.styles.length
    }

    /**
     * Merges newFormatStyle into oldFormatStyle through their JSON forms.
     *
     * @param oldFormatStyle    Style to be updated
     * @param newFormatStyle    Style to be merged into the oldFormat
     */
    private fun updateStyles(oldFormatStyle: ZWStyle?, newFormatStyle: ZWOpStyle): ZWStyle {
        // Converts both styles to JSON text, parses them with KorLibsJson into mutable maps,
        // merges the op style into the old map with the map form of updateStyles, and decodes the
        // merged map into a new ZWStyle. The merge works on parsed maps, so oldFormatStyle is not
        // changed; callers must store the returned object, as the setFormatAt calls do.
        val oldFormat = KorLibsJson.parse(Json.encodeToString<ZWStyle?>(oldFormatStyle)) as MutableMap<String, Any>?
        val newFormat = KorLibsJson.parse(Json.encodeToString<ZWOpStyle>(newFormatStyle)) as MutableMap<String, Any>
        val result = updateStyles(oldFormat, newFormat)
        val string = KorLibsJson.stringify(result)
        return ZWJsonUtils.json.decodeFromString<ZWStyle>(string)
    }

    /**
     * Same JSON round trip as updateStyles, but it decodes the merged map as ZWDefaults; applyOps
     * uses it to replace the body defaults when a body style is applied.
     */
    private fun updateDefaults(oldFormatStyle: ZWStyle, newFormatStyle: ZWOpStyle): ZWDefaults {
        val oldFormat = KorLibsJson.parse(Json.encodeToString<ZWStyle?>(oldFormatStyle)) as MutableMap<String, Any>?
        val newFormat = KorLibsJson.parse(Json.encodeToString<ZWOpStyle>(newFormatStyle)) as MutableMap<String, Any>
        val result = updateStyles(oldFormat, newFormat)
        val string = KorLibsJson.stringify(result)
        return ZWJsonUtils.json.decodeFromString<ZWDefaults>(string)
    }

    /**
     * Merges newFormat into oldFormat key by key and returns oldFormat itself, changed in place,
     * or null when oldFormat is null. The rule for a key depends on the incoming type and st, on
     * the key, and on the old map's type. An empty string value, or the key textFormat, means
     * removal rather than assignment. Body defaults, list formats and page backgrounds also raise
     * events from here, and list formats are merged into model.defaults directly.
     */
    private fun updateStyles(oldFormat: MutableMap<String, Any>?, newFormat: MutableMap<String, Any>): MutableMap<String, Any>? {
        val type = newFormat["type"]
        val subType = newFormat["st"]
        val isBodyFormat = oldFormat?.get("type") == "body"
        val isListOrBulletSubType =
            type == "body" && (subType == "listFormat" || subType == "bulletStyles")
        // For paragraph updates, a heading level in hd is dropped when the body defaults mark that
        // heading style as deleted. Example: hd = 2 looks up styleUIInfo.para["h2"], and if its
        // deleted flag is true the incoming change carries no hd.
        if (type == "paragraph") {
            val bodyFmt = bodyFormat
            // drop the heading when its style has been deleted
            if (newFormat.containsKey("hd") && newFormat["hd"] is Int) {
                val headingVal = "h${newFormat["hd"]}"
                val isDeletedPara =
                    bodyFmt.styleUIInfo.para[headingVal]?.deleted ?: false
                if (isDeletedPara) {
                    newFormat.remove("hd")
                }
            }
            if (newFormat["ls_data"] != null && (newFormat["ls_data"] as MutableMap<*, *>).isNotEmpty()) {
            }
        }

        // Since && binds tighter than ||, this reads as ps_null on a paragraph or TS_NULL on a
        // text style. Either one clears the old style down to its identity, link, field and tc
        // keys, keeping st only when it is "tab", before the new keys are applied.
        if (newFormat["ps_null"] != null && oldFormat?.get("type") == "paragraph" || newFormat[ATTR_TEXT.TS_NULL] != null && oldFormat?.get("type") == "text") {
            // Iterates over a copied key list, because keys are removed from the map inside the
            // loop.
            for (key in oldFormat!!.keys.toList()) {
                if (oldFormat.containsKey(key) && (key != "type" && key != "id" && key != "cls" && key != "fieldinfo" && key != "lnktype" && key != "url" && key != "target" && key != "tooltip" && key != "tc" && (key != "st" || oldFormat[key] != "tab")) //to not remove attribute tab
                ) {
                    oldFormat.remove(key)
                }
            }
        }

        for ((key, value) in newFormat) {
            // The ps_null and TS_NULL markers only trigger the clearing above and are never copied
            // into the style.
            if (newFormat.containsKey(key) && key != "ps_null" && key != ATTR_TEXT.TS_NULL) {
                // content_type "none" removes the key instead of storing the word none.
                if ((key == "content_type") && (value == "none")) {
                    oldFormat?.remove(key)
                }
                else if (value != "" && key != "textFormat") {
                    if (type == "text" && subType != "link") {
                        // Text decoration combines underline and line-through into "underline
                        // line-through", whichever one was set first; any other pair simply
                        // replaces the old value. Example: old "line-through" with new "underline"
                        // gives "underline line-through".
                        if (key == ATTR_TEXT.TS_TD) {
                            val oldValue = oldFormat?.get(key)
                            if (oldValue == "underline" && value == "line-through") {
                                oldFormat?.put(key, "${oldValue} ${value}")
                            } else if (oldValue == "line-through" && value == "underline") {
                                oldFormat?.put(key, "${value} ${oldValue}")
                            } else {
                                oldFormat?.put(key, value)
                            }
                        } else if (key == "cls") {
                            // Unlinking strips the text "link" from the old class string, trims
                            // it, and drops url, target and tooltip; nothing happens when the old
                            // class is missing or is not a String. Example: "link bold" becomes
                            // "bold".
                            if (value == "unlink") {
                                val oldVal = oldFormat?.get(key)
                                if (oldVal is String) {
                                    val checkStr = if (value == "unlink") "link" else ""
                                    val modifiedVal = oldVal.replace(checkStr, "").trim()
                                    if (value == "unlink") {
                                        oldFormat?.remove("url")
                                        oldFormat?.remove("target")
                                        oldFormat?.remove("tooltip")
                                    }
                                    oldFormat?.put(key, modifiedVal)
                                }
                            } else if ((oldFormat?.get(key) != null)) {
                                // Class lists are combined as space-separated words. New classes
                                // that share no word with the old ones are appended, while an
                                // overlap, or an endnote or footnote value, replaces the whole
                                // list. Example: old "a b" with new "c" gives "a b c", and with
                                // new "b" gives "b".
                                val oldClasses = (oldFormat.get(key) as String).split(" ")
                                val newClasses = (value as String).split(" ")
                                val hasCommonCls = oldClasses.toSet().intersect(newClasses.toSet()).isNotEmpty()
                                if (!hasCommonCls && value != "endnote" && value != "footnote") {
                                    oldFormat.put(key, "${oldFormat.get(key)} ${value}")
                                } else {
                                    oldFormat.put(key, value)
                                }
                            } else if (((oldFormat?.get(key) == null) && value != null) || ((oldFormat?.get(key) != null) && (value == null))) {
                                if (oldFormat != null) {
                                    oldFormat.put(key, value)
                                }
                            }
                        } else if (key == "tc") {
                            // "tc" is not merged
                        } else {
                            // Any other text key replaces its old value.
                            oldFormat?.put(key, value)
                        }
                    } else if (type == "paragraph" && (key == "ps_type" || key == "ls_data")) {
                        if (value == "") {
                            oldFormat?.remove("ls_data")
                            oldFormat?.remove("ps_type")
                        } else if (((newFormat["ls_data"] as MutableMap<String, Any>?)?.get("l") as Int? ?: -1) >= 0) {
                            val listObj = newFormat["ls_data"] as MutableMap<String, Any>
                            // The t entry is removed from the incoming ls_data map itself, so when
                            // the key is ls_data the stored value lacks it.
                            listObj.remove("t")
                            oldFormat?.put(key, value)
                        } else {
                            oldFormat?.remove("ls_data")
                            oldFormat?.remove("ps_type")
                            oldFormat?.remove("sa")
                        }
                    } else if (type == "paragraph" && key == "ts") {
                        val newVal = newFormat["ts"]
                        if (oldFormat?.get("ts") == null && oldFormat != null) {
                            oldFormat?.put("ts", mapOf<String, Any?>())
                        }
                        if ((newVal as MutableMap<String, Any>).isEmpty()) {
                            oldFormat?.put("ts", newVal)
                        } else {
                            val styleVal = updateStyles(
                                (oldFormat?.get("ts") as Map<String, Any>?)?.toMutableMap(),
                                newVal
                            )
                            if (styleVal != null) {
                                oldFormat?.put("ts", styleVal)
                            }
                        }
                    } else if (key == "tc") {
                        // "tc" is not merged
                    } else if (type == "image" && key == "rotation" && value == 0) {
                        oldFormat?.remove(key)
                    } else if (key == "tc_isEnabled") {
                        oldFormat?.put(key, value)
                        if (oldFormat?.containsKey("tc_collab_list") == true && value == "true") {
                            oldFormat.put("tc_collab_list", ArrayList<Any>())
                        }
                    } else if (key == "tc_on_by_collab") {
                        if (oldFormat?.containsKey("tc_collab_list") == true) {
                            (oldFormat.get("tc_collab_list") as ArrayList<Any>).add(value)
                        } else if (oldFormat != null) {
                            oldFormat.put("tc_collab_list", arrayListOf<Any>(value))
                        }
                    } else if (key == "tc_off_by_collab" && oldFormat?.containsKey("tc_collab_list") == true) {
                        val list = (oldFormat.get("tc_collab_list") as ZWArrayList<Any>)
                        if (list.contains(value)) {
                            list.splice(list.indexOf(value), 1)
                        }
                    } else if (key == "resetBorder" && (oldFormat?.get("type") == "body" || oldFormat?.get("type") == "cell" || oldFormat?.get("type") == "table" || oldFormat?.get("type") == "image" || oldFormat?.get("type") == "paragraph")) {
                        if (oldFormat!!.get("borders") != null) {
                            oldFormat.remove("borders")
                        }
                    } else if (key == "resetBackground") {
                        val type = oldFormat?.get("type")
                        if (type == "cell") {
                            oldFormat?.remove("bgimg")
                            oldFormat?.remove("bgimg-name")
                            oldFormat?.remove("z_td_bgc")
                        } else if (type == "table") {
                            oldFormat?.remove("bgimg")
                            oldFormat?.remove("bgimg-name")
                            oldFormat?.remove("z_tbl_bgc")
                        } else {
                            oldFormat?.remove("bgc")
                            if (oldFormat?.get("type") == "body") {
                                trigger("page/background/changed")
                            }
                        }
                    } else if (key == "resetSpecialMargins") {
                        // Special margins are reset only on body styles.
                        if (oldFormat?.get("type") == "body") {
                            oldFormat.remove("specialMargins")
                        }
                    } else if (key == "sheetRangeInfo" && oldFormat?.get("type") == "table" && value == null) {
                        oldFormat.remove("sheetRangeInfo")
                    } else if (key == "theme" && oldFormat?.get("type") == "table") {
                        oldFormat.put(key, newFormat["theme"] as Any)
                        if (oldFormat.get("borders") != null) {
                            oldFormat.remove("borders")
                        }
                        if (oldFormat.get("z_tbl_bgc") != null) {
                            oldFormat.remove("z_tbl_bgc")
                        }
                    } else if (isBodyFormat && key != "id" && key != "level" && key != "st" && key.toIntOrNull() == null && !isListOrBulletSubType) {
                        if (isBodyFormat && oldFormat!!.get(key) != null) {
                            trigger("model/body/updateStyles", key, value, oldFormat.get(key), newFormat)
                        }
                        // styles is merged one level deep, and para one level deeper: each
                        // incoming heading entry replaces its counterpart in the old para map, and
                        // each other property replaces the old one. Example: {para: {h1: X}}
                        // replaces h1 and keeps h2. This expects the old styles map, and its para
                        // map when para comes in, to exist already.
                        if (key == "styles") {
                            for ((propName, _) in newFormat[key] as MutableMap<String, Any>) {
                                if (propName == "para") {
                                    for ((hd, _) in (newFormat[key] as MutableMap<String, Any>)[propName] as MutableMap<String, Any>) {
                                        ((oldFormat!![key] as MutableMap<String, Any>)[propName] as MutableMap<String, Any>)[hd] =
                                            ((newFormat[key] as MutableMap<String, Any>)[propName] as MutableMap<String, Any>)[hd] as Any
                                    }
                                } else {
                                    (oldFormat!![key] as MutableMap<String, Any>)[propName] =
                                        (newFormat[key] as MutableMap<String, Any>)[propName] as Any
                                }
                            }
                        } else {
                            oldFormat!!.put(key, value)
                        }
                        if (key == "bgc") {
                            trigger("page/background/changed")
                        }
                    } else if (isListOrBulletSubType) {
                        if (key != "st" && key != "type" && newFormat[key] != null) {
                            var string = KorLibsJson.stringify(newFormat)
                            var retval = ZWJsonUtils.json.decodeFromString<ListObj>(string)
                            model.defaults.listFormat.merge(retval)

                            retval.nums?.forEach {
                                trigger("List/newList/added", key)
                            }
                        }
                    } else if (type == "section") {
                        oldFormat?.put(key, value)
                    } else if (type == "fillablefield" && key == "ffInfo" && oldFormat?.get(key) != null) {
                        for ((propName, _) in value as Map<String, Any>) {
                            val ffInfo = (oldFormat.get(key) as MutableMap<String, Any>?) ?: ZWMap<String, Any>()
                            ffInfo[propName] = value[propName] as Any
                        }
                    } else if (oldFormat != null) {
                        oldFormat.put(key, value)
                    }
                } else {
                    // An empty src on a plain image, one with no subType, shapeData, mminfo,
                    // latexexp or fieldinfo, is stored rather than removed.
                    if (key == "src" && oldFormat != null && oldFormat.get("type") == "image" && !oldFormat.containsKey("subType") && !oldFormat.containsKey("shapeData") && !oldFormat.containsKey("mminfo") && !oldFormat.containsKey("latexexp") && !oldFormat.containsKey("fieldinfo")) {
                        oldFormat.put(key, value)
                    } else {
                        // Removing wrapType also removes fid, and removes pl unless the old style
                        // is a textbox.
                        if (key == "wrapType") {
                            oldFormat?.remove("fid")
                            if (oldFormat?.get("subType") != "textbox" && oldFormat != null) {
                                oldFormat.remove("pl")
                            }
                        }
                        oldFormat?.remove(key)
                    }
                }
            }
        }
        // This is the same map that came in, changed in place, and both the recursive ts merge and
        // the JSON wrappers use it as the result.
        return oldFormat
    }

    /**
     * Applies the stack of open styles to every run start in [annotationStartIndex, contentIndex),
     * going from the last style in the list to the first. Text styles merge into text runs, and
     * text or paragraph styles into paragraph slots. Any style replaces a ZWDummyStyle. Otherwise
     * a style merges only into a slot of the same type, or across footnote and endnote. Null slots
     * are left alone, since they continue a run that starts earlier.
     */
    private fun setStylesInRange(annotationStartIndex: Int, contentIndex: Int, annotationStyles: ZWArrayList<ZWOpStyle>) {
        val asLen = annotationStyles.length
        var asOp: ZWOpStyle? = null
        var prevFormat: ZWStyle? = null
        var isSameFmt: Boolean
        val json = Json { ignoreUnknownKeys = true; isLenient = true }

        for (i in annotationStartIndex until contentIndex) {
            var format = getFormatAt(i)
            if (format == null) {
                continue
            }
            for (asPos in asLen - 1 downTo 0) {
                asOp = annotationStyles.get(asPos)
                if (format is ZWTextStyle && asOp is ZWTextStyle) {
                    // format is reassigned so the next style in the stack merges onto this result
                    // and not onto the slot's older value.
                    format = updateStyles(format, asOp) //format is always the latest assigned value
                    setFormatAt(i, format)

                    // After the last merge into a text run, the run is compared by JSON with the
                    // previous merged text run in this range. If the two are equal and the
                    // previous one is not a tab style, this slot is set to null so the earlier run
                    // covers it. Example: runs at 4 and 7 that both end up as the same style leave
                    // only the run at 4.
                    if (asPos == 0) {
                        isSameFmt = if (prevFormat != null) {
                            ZWJsonUtils.compareJsonElement(
                                json.encodeToJsonElement(
                                    ZWStyle.serializer(),
                                    prevFormat
                                ), json.encodeToJsonElement(
                                    ZWStyle.serializer(),
                                    format
                                )
                            )
                        } else {
                            false
                        }
                        // an equal style following the previous one is not stored again
                        if (prevFormat == null || (prevFormat is ZWTabStyle) || !isSameFmt) {
                            prevFormat = format
                        } else {
                            setFormatAt(i, null)
                        }
                    }
                } else {
                    // A slot that is not a text-on-text merge breaks the chain, so runs on either
                    // side of it are never folded together.
                    prevFormat = null

                    // A text style applied to a paragraph slot is wrapped as the ts of a new
                    // ZWParaOpStyle, so updateStyles merges it into the paragraph's nested text
                    // style; a paragraph style merges into the paragraph directly.
                    if (format is ZWParaStyle && (asOp is ZWTextStyle || asOp is ZWParaStyle)) {
                        if (asOp is ZWTextStyle) {
                            val newObj = ZWParaOpStyle()
                            var obj = DocUtil.copyStyle(asOp)
                            newObj.ts = obj as ZWTextStyle
                            setFormatAt(i, updateStyles(format, newObj))

                        } else if (asOp is ZWParaStyle) {
                            val newfmt = updateStyles(format, asOp)
                            setFormatAt(i, newfmt)
                            format = newfmt
                        }
                    } else if (format is ZWDummyStyle) {
                        val newJson = json.encodeToJsonElement(ZWOpStyle.serializer().nullable, asOp)
                        val newStyle = json.decodeFromJsonElement(ZWStyle.serializer(), newJson)
                        setFormatAt(i, newStyle)
                        format = newStyle
                    }
                    else if (asOp?.type == format?.type) {
                        if (format != null && asOp != null) {
                            val newfmt = updateStyles(format, asOp!!)
                            setFormatAt(i, newfmt)
                            format = newfmt
                        }
                    }
                    else if (format?.type == "footnote" && asOp?.type == "endnote") {
                            val newfmt = updateStyles(format, asOp!!)
                            setFormatAt(i, newfmt)
                            format = newfmt
                    }
                    else if (format?.type == "endnote" && asOp?.type == "footnote") {
                            val newfmt = updateStyles(format, asOp!!)
                            setFormatAt(i, newfmt)
                            format = newfmt
                    }
                }
            }
        }
    }


    /**
     * Returns -1 when ch does not occur at or after startIdx.
     */
    fun findNextIndexOf(ch: String, startIdx: Int = 0): Int {
        return model.content.indexOf(ch, startIdx)
    }

    /**
     * Get the text style end index of given location.
     *
     * Gets the text style end index of a given location in the document.
     * Used in applyOps.
     */
    fun getTextStyleEnd(offset: Int): Int {
        // Returns the first run start after offset and before the next CONT_REGEXP.PORTION_END, or
        // the index of that PORTION_END when there is none. Example: offset 3, PORTION_END at 10
        // and a run start at 6 give 6. With no PORTION_END after offset, len is -1, the loop is
        // empty and -1 is returned.
        val len = findNextIndexOf(CONT_REGEXP.PORTION_END, offset + 1)
        for (i in (offset + 1) until len) {
            val format = getFormatAt(i)
            if (format != null) {
                return i
            }
        }
        return len
    }

    /**
     * Apply op changes to the model data.
     *
     * Applies the ops of the collection to the content and styles of the model.
     * Unless the collection is a lock op, it is first transformed against the current locks.
     * Model events are triggered before and after each content or style change.
     *
     * @param collection                ops to apply
     * @param includeNamedRangeStyle    whether named range styles are applied as well
     */
    fun applyOps(collection: ZWDocOpCollection, includeNamedRangeStyle: Boolean = false) {
        var docOpCollection = collection
        // The three counters are captured before any op runs, so the final limit check gets the
        // values from before this collection.
        val oldTextLength = totalLength
        val oldImageCount = imageCount
        val oldCellCount = cellCount

        var charAtIdx: Char?
        var startStyleEndIdx: Int
        var endStyleEndIdx: Int
        var asOp: Boolean
        var oldFormat: ZWStyle?
        var asopLen: Int


        try {
            // Collections not flagged as lock ops, with isLock false or null, are transformed
            // against the current locks. The second part of the xForm result is what gets applied,
            // and the first part replaces model.lockOpCollection; both are made concise.
            if (model.lockOpCollection.docOps.length > 0 && docOpCollection.isLock != true) {
                val xFmdOp = ZWDocOpBuilder.xForm(model.locksInternal, docOpCollection)
                docOpCollection = ZWDocOpBuilder.concise(xFmdOp.second)
                model.lockOpCollection = ZWDocOpBuilder.concise(xFmdOp.first)
            }
        } catch (ex: Exception) {
            // If the transform throws, nothing is applied, no event fires and the sequence number
            // stays the same.
            return
        }
        var i: Int
        var opIndex = 0
        var contentIndex = 0
        var format: ZWOpStyle?
        var currentFormat: ZWOpStyle?
        var endFormat: ZWStyle?
        var stylesToCarry: ZWStyle?
        var stylesArray = ZWArrayList<ZWOpStyle>()
        // stylesArray, styleIdArray and annotationStartArray are parallel: index i holds the
        // style, id and start position of the same open style-start op.
        var styleIdArray = ZWArrayList<String?>()
        var annotationStartArray = ZWArrayList<Int>()
        val namedRangeMap = ZWMap<String, Any>()
        var annotationStyles: ZWMap<String, ZWOpStyle>
        var annotationStartIndex: Int
        var delChars: String
        var deletedFormat: ZWStyle?
        var op: ZWDocOp
        var operation: String
        var endCharStyleIndex: Int
        var retainCount = 0

        val opsLen = docOpCollection.docOps.size

        // Accumulates the text of every delete op in this collection.
        var deletedStr = ""
        var charAtContentIdx: Char?
        var styleArrayLength = 0
        var tableStack = ZWArrayList<Int>()
        var textBoxIds = ZWArrayList<Any?>()
        // Position for the pre-pass below. Only retain and delete ops move it, because an insert
        // takes up no character of the current document.
        var index1 = 0
        // Textbox and textbox section marks have to be deleted in pairs; an id left over means a broken deletion
        for (x in 0 until docOpCollection.docOps.size) {
            op = docOpCollection.docOps[x]
            if (op is ZWRetainDocOp) {
                index1 += op.retainCount
            }
            if (op is ZWDeleteDocOp) {
                val length = op.deleteCharacters.length
                for (i in 0 until length) {
                    val format = getFormatAt(index1 + i)
                    if (op.deleteCharacters[i].toString() == "\u0013" && format is ZWTextBoxStyle) {
                        if (textBoxIds.contains(format.id)) {
                            val idIndex = textBoxIds.indexOf(format.id)
                            textBoxIds.removeAt(idIndex)
                        } else {
                            textBoxIds.add(format.id)
                        }
                    } else if (op.deleteCharacters[i].toString() == "\u0003" && format is ZWTextBoxSectionStyle) {
                        if (textBoxIds.contains(format.sid)) {
                            val idIndex = textBoxIds.indexOf(format.sid)
                            textBoxIds.removeAt(idIndex)
                        } else {
                            textBoxIds.add(format.sid)
                        }
                    }
                }
                index1 += op.deleteCharacters.length
            }

        }
        // A leftover id only raises model/error; the ops are still applied.
        if (textBoxIds.length != 0) {
            trigger("model/error", "DOCUMENT_CORRUPTED_DURING_TEXTBOX_DELETION")
        }
        while (opIndex < opsLen) {
            // Checked before each op. A retain or lock that goes past the end leaves contentIndex
            // outside 0..length, and the next op then throws an Error, with the ops before it
            // already applied to the model.
            if (contentIndex > getDocumentLength() || contentIndex < 0) {
                throw Error("Op Index Out Of Bound")
            }

            op = docOpCollection.docOps[opIndex]
            if (op is ZWRetainDocOp) {
                contentIndex += op.retainCount
                // Kept for the model/retainBackUp event at the end of this branch.
                retainCount = op.retainCount
                asOp = false

                // A retain applies styles only while style-start ops are open. The range is the
                // retained text, from contentIndex - retainCount to the new contentIndex. Example:
                // contentIndex 10 and a retain of 5 style [10, 15).
                if (stylesArray.getLength() > 0) {
                    asOp = true
                    annotationStyles = getAnnotationStartOp(stylesArray)
                    annotationStartIndex = contentIndex - op.retainCount
                    oldFormat = null

                    // Body styles replace the document defaults

                    if (annotationStyles.get("body") != null) {

                        // A body style replaces the model defaults and leaves content styles
                        // untouched. When a body style is present, the other open styles are not
                        // applied for this retain.
                        format = annotationStyles.get("body")


                        if (format != null) {
                            trigger(
                                "model/beforeStyleChange",
                                contentIndex,
                                ZWStyleStartDocOp(ZWStartOpStyle(format), ""),
                                true
                            )
                            // The old defaults are copied before they are replaced, so
                            // model/bodyStyleChanged receives the earlier values.
                            oldFormat = bodyFormat
                            oldFormat = DocUtil.copyStyle(oldFormat!!)
                            bodyFormat = updateDefaults(bodyFormat, format)
                            trigger(
                                "model/bodyStyleChanged",
                                annotationStartIndex,
                                contentIndex,
                                oldFormat,
                                annotationStyles
                            )
                        } else {
                            throw Error("Style is null")
                        }
                    } else {

                        // A copy of the style at the range start, taken before any change, for
                        // model/styleChanged; when there is none, a ZWDummyStyle is sent instead.
                        oldFormat = getFormatAt(annotationStartIndex)
                        oldFormat = if (oldFormat != null) {
                            DocUtil.copyStyle(oldFormat)
                        } else {
                            null
                        }


                        // Some paragraph styles need pagination to run again
                        if (annotationStyles.get("paragraph") != null) {

                            val tempParaStyle = annotationStyles.get("paragraph")
                            // Pagination is flagged once per collection when a paragraph style
                            // sets en_pb, or sets both en_bl and en_wo, since && binds tighter
                            // than ||.
                            if (!docOpCollection.triggerPagination && tempParaStyle is ZWParaStyle && (tempParaStyle.en_pb != null || tempParaStyle.en_bl !=null && tempParaStyle.en_wo !=null )) {
                                docOpCollection.triggerPagination = true
                            }

                        }

                        // Text styles are split at both ends of the range
                        if (annotationStyles.get("text") != null) {

                            // A text change has to start and stop at the range edges. The range
                            // start gets its own run: a copy of its slot, or of the text style in
                            // effect there. The first character after the range gets the style it
                            // had before, unless it is a boundary character or already starts a
                            // run, so the change does not spill past contentIndex. Example: one
                            // run over 0..20 and a change on [5, 10) put copies of that run at 5
                            // and 10.
                            var startStyle: ZWStyle?
                            var newStyles: ZWStyle?
                            startStyle = getFormatAt(annotationStartIndex)
                            if (startStyle == null) {
                                startStyle = getTextStyle(annotationStartIndex)
                            }
                            newStyles = DocUtil.copyStyle(startStyle)


                            charAtIdx = getCharAt(contentIndex)
                            endFormat = getFormatAt(contentIndex)
                            if (charAtIdx != null && !DocUtil.isBoundaryChar(charAtIdx) && endFormat == null) {
                                endFormat = getTextStyle(contentIndex)
                                setFormatAt(contentIndex, endFormat)
                            }
                            if (newStyles != null) {
                                setFormatAt(annotationStartIndex, newStyles)
                            }
                        }
                        // model/styleInRange fires before the merge, and model/styleChanged fires
                        // after it with the old start style.
                        trigger(
                            "model/styleInRange",
                            annotationStartIndex,
                            contentIndex,
                            annotationStyles
                        )
                        // The full stack is passed, not the per-type map, so setStylesInRange
                        // merges each open style in turn.
                        setStylesInRange(annotationStartIndex, contentIndex, stylesArray)
                        trigger(
                            "model/styleChanged",
                            annotationStartIndex,
                            contentIndex,
                            oldFormat ?: ZWDummyStyle(),
                            annotationStyles
                        )
                    }
                }
                // Fires after every retain; asOp tells whether styles were applied over it.
                trigger("model/retainBackUp", asOp, retainCount)
            } else if (op is ZWInsertDocOp) {
                operation = "is"
                var insertStrLen: Int = 0
                format = null
                insertStrLen = op.characters.length
                currentFormat = null
                // The newest open style, if there is one, becomes the run start of the inserted
                // text.
                asopLen = stylesArray.length
                if (asopLen > 0) {
                    currentFormat = stylesArray.get(asopLen - 1)
                }
                annotationStyles = ZWMap()
                stylesToCarry = null
                // The slot at the insert position, read before the splice, tells whether the
                // character there already starts a run.
                endFormat = getFormatAt(contentIndex) //format of insert position


                trigger("model/beforeContentInsertion", op.characters)
                if (currentFormat != null) {
                    format = currentFormat
                    charAtContentIdx = getCharAt(contentIndex)
                    // Before the splice, the character at contentIndex is the one the insert
                    // pushes right. Its current text style is saved so it keeps its look once the
                    // new run start is put before it.
                    if (charAtContentIdx != null && !DocUtil.isBoundaryChar(charAtContentIdx)) {
                        stylesToCarry = (getTextStyle(contentIndex))
                    }

                    // Only the merged style of the newest style's type goes out with
                    // model/contentAdded.
                    val tempMap = ZWMap<String, ZWOpStyle>()
                    tempMap.put(
                        currentFormat.type,
                        getAnnotationStartOp(stylesArray)
                            .get(currentFormat.type) as ZWOpStyle
                    )
                    annotationStyles = tempMap


                }

                // Fires before the content and styles change, with the range the new text will
                // take.
                trigger(
                    "model/contentAdded",
                    contentIndex,
                    contentIndex + op.characters.length,
                    op.characters,
                    annotationStyles
                )

                // The pushed character gets its old style as its own run start, and the slot
                // insertions below shift it right. Example: inserting "ab" at 5 inside a run that
                // starts at 2, with a text style open, sets slot 5 to that run's style; the new
                // style then goes in at 5 and a null at 6, so the old character sits at 7 with its
                // old style.
                if (endFormat == null && stylesToCarry != null) {
                    setFormatAt(contentIndex, stylesToCarry as ZWStyle?)
                }

                model.content =
                    model.content.substring(0, contentIndex) + op.characters + model.content.substring(
                        contentIndex
                    )

                if (format != null) {

                    // The op style object is inserted as the first slot, and setStylesInRange then
                    // merges the whole stack into that single slot.
                    model.styles.add(contentIndex, format!!)
                    setStylesInRange(contentIndex, contentIndex + 1, stylesArray)


                } else {
                    // Without an open style, the inserted text continues the run before it.
                    model.styles.add(contentIndex, null)
                }


                // The other inserted characters get null slots, so styles grows by exactly the
                // inserted length.
                i = 1
                val l = insertStrLen
                while (i < l) {
                    model.styles.add((contentIndex + i), null)
                    i++
                }

                // Text typed right after a boundary takes the style of the following text
                if (currentFormat == null) {
                    // With no open style, the first inserted character is checked after the
                    // splice. If it follows a boundary character and is not a boundary itself, it
                    // takes a copy of the run start that getTextStyleEnd finds. It takes an empty
                    // ZWTextStyle when that slot is null, for example when getTextStyleEnd returns
                    // -1.
                    charAtIdx = getCharAt(contentIndex - 1)
                    if (charAtIdx != null && DocUtil.isBoundaryChar(charAtIdx)) {
                        charAtContentIdx = getCharAt(contentIndex)
                        if (charAtContentIdx == null || !DocUtil.isBoundaryChar(charAtContentIdx)) {
                            val nextCharStyleIndex = getTextStyleEnd(contentIndex)
                            var fmt = getFormatAt(nextCharStyleIndex)
                            if (fmt == null) {
                                fmt = ZWTextStyle()
                            }
                            setFormatAt(contentIndex, DocUtil.copyStyle(fmt))
                        }
                    }
                }
                // Moves past the inserted text, so the next op continues after it.
                contentIndex += op.characters.length
                trigger("model/afterContentInsertion")
            } else if (op is ZWDeleteDocOp) {
                trigger("model/beforeContentDeletion", contentIndex, contentIndex + op.deleteCharacters.length)
                startStyleEndIdx = contentIndex
                endStyleEndIdx = contentIndex + op.deleteCharacters.length

                val tableRegex = Regex("\u0010" + "|" + "\u0011")
                var count = 0
                val str = op.deleteCharacters
                for (m in tableRegex.findAll(str)) {
                    count = m.range.first
                    val match = str[count]
                    if (match == '\u0010') {
                        tableStack.add(count)
                    }
                    if (match == '\u0011') {
                        if (tableStack.length == 0) {
                            trigger("model/error", "TABLESTART_END_CHARS_COUNT_MISMATCH")
                            throw Error("error in document applyTo")
                        } else
                            tableStack.removeLastOrNull()
                    }

                }

                // The delete must fit inside the current content, or DELETESTRING_IDX_EXCEEDS is
                // raised with an Error.
                if (endStyleEndIdx > getDocumentLength()) {
                    trigger("model/error", "DELETESTRING_IDX_EXCEEDS")
                    throw Error("error in document applyTo")
                }

                delChars = model.content.substring(startStyleEndIdx, endStyleEndIdx)
                // The op's text must equal the model text it removes; a mismatch raises
                // DELETESTRING_MISMATCH and throws before anything is removed.
                if (delChars != op.deleteCharacters) {
                    trigger("model/error", "DELETESTRING_MISMATCH")
                    throw Error("error in document applyTo")
                }

                deletedStr += delChars
                // Fires before the content and styles change.
                trigger(
                    "model/contentDeleted",
                    startStyleEndIdx,
                    startStyleEndIdx + op.deleteCharacters.length,
                    delChars
                )

                // The style covering the text after the deletion is moved to its new start
                if (endStyleEndIdx < getDocumentLength() && getFormatAt(endStyleEndIdx) == null) {

                    // If the first character after the deleted range has no run start, and its run
                    // starts inside the range, that run's style is copied onto it so it survives
                    // the removal. Example: a run at 6 and a delete of [4, 8) give slot 8 that
                    // style, and it ends up at 4. A run that starts before 4 survives on its own.
                    endCharStyleIndex = getTextStyleStart(endStyleEndIdx)
                    deletedFormat = (getFormatAt(endCharStyleIndex))
                    deletedFormat = if (deletedFormat != null) {
                        DocUtil.copyStyle(deletedFormat)
                    } else {
                        null
                    }

                    if (deletedFormat is ZWParagraph) {
                    }
                    if (startStyleEndIdx <= endCharStyleIndex && endCharStyleIndex < endStyleEndIdx) {
                        setFormatAt(endStyleEndIdx, deletedFormat)
                    }
                }

                // Removing at the same index each time shifts the next slot down; the length check
                // keeps a shorter styles list from throwing.
                for (il in startStyleEndIdx until (startStyleEndIdx + op.deleteCharacters.length)) {
                    if (startStyleEndIdx < model.styles.length) {
                        model.styles.removeAt(startStyleEndIdx)
                    }
                }

                // Content loses the same range as styles did, so the two stay aligned.
                model.content = model.content.substring(0, startStyleEndIdx) + model.content.substring(
                    endStyleEndIdx
                )
                trigger("model/afterContentDeletion")


            } else if (op is ZWStyleDocOp) {
                // A style start pushes its style, id and current position; namedrange styles are
                // pushed only when includeNamedRangeStyle is true.
                if (op is ZWStyleStartDocOp) {
                    trigger("model/applyStyle", op)
                    if (op.styles.begin.type == "namedrange" && !includeNamedRangeStyle) {
                        // named range styles are skipped unless requested
                    } else {
                        annotationStartArray.add(contentIndex)
                        stylesArray.add(op.styles.begin)

                        val id = op.styles.id
                        styleIdArray.add(id)
                    }

                } else if (op is ZWStyleEndDocOp) {
                    // An end op removes the newest open style with its id, searching down from the
                    // top of the stack.
                    val opId = op.styles.id
                    var spliced = false
                    styleArrayLength = stylesArray.getLength()
                    var i = styleArrayLength - 1
                    while (-1 < i) {
                        if (styleIdArray.get(i) == opId) {
                            stylesArray.removeAt(i)
                            annotationStartArray.removeAt(i)
                            styleIdArray.removeAt(i)
                            spliced = true
                            break
                        }
                        i--
                    }
                    // When no id matches, the newest entry is popped instead, unless namedRangeMap
                    // holds the id.
                    if ((namedRangeMap.isEmpty() || namedRangeMap.get(opId) == null) && !spliced) {
                        stylesArray.removeLastOrNull()
                        styleIdArray.removeLastOrNull()
                        annotationStartArray.removeLastOrNull()
                    }
                }
            } else if (op is ZWLockDocOp) {
                // Lock and unlock ops cover length() characters from contentIndex, and
                // contentIndex advances past them afterwards. The whole collection, not only this
                // op, is folded into the locks.
                endCharStyleIndex = op.length()
                if (op.isUnLock()) {
                    // An unlock puts redactContent over the range when the op is not a redact and
                    // the collection carries redactContent. Any exception raises LOCK_ERROR and
                    // returns, leaving the later ops unapplied.
                    try {
                        updateLock(contentIndex, contentIndex + endCharStyleIndex, docOpCollection, false)//Append Lock DocOp data to Lock ops collection
                        if (!op.isRedact() && docOpCollection.redactContent != null) {
                            model.content =
                                model.content.substring(0, contentIndex) + docOpCollection.redactContent + model.content.substring(
                                    contentIndex + endCharStyleIndex
                                )
                            trigger("model/contentUnMasked")
                        }
                    } catch (ex: Exception) {
                        trigger("model/error", "LOCK_ERROR")
                        return
                    }
                } else {
                    // A redact lock masks its range with redactContent, and a plain lock that
                    // carries redactContent unmasks it. Only the content changes here, so content
                    // and styles keep the same length only when redactContent is as long as the
                    // range.
                    updateLock(contentIndex, contentIndex + endCharStyleIndex, docOpCollection, true)//Append Lock DocOp data to Lock ops collection
                    if (op.isRedact() && docOpCollection.redactContent != null) {
                        model.content =
                            model.content.substring(0, contentIndex) + docOpCollection.redactContent + model.content.substring(
                                contentIndex + endCharStyleIndex
                            ) //Apply redact content to hide the text
                        trigger("model/contentMasked")
                    } else if (!op.isRedact() && docOpCollection.redactContent != null) {
                        model.content =
                            model.content.substring(0, contentIndex) + docOpCollection.redactContent + model.content.substring(
                                contentIndex + endCharStyleIndex
                            )
                        trigger("model/contentUnMasked")
                    }
                }

                contentIndex += endCharStyleIndex
            }
            opIndex++
        }

        // Table starts still open after all the deletes raise the mismatch error and throw; at
        // this point the ops are already applied.
        if (tableStack.length > 0) {
            trigger("model/error", "TABLESTART_END_CHARS_COUNT_MISMATCH")
            throw Error("error in document applyTo")
        }
        // Counted only for collections that get this far.
        applyToSequenceNumber++
        trigger("model/applyToComplete")
        // Sends the counters from before this collection, so listeners can compare them with the
        // current values.
        trigger("model/checklimitexceedtrigger", oldTextLength, oldImageCount, oldCellCount)
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getModel_") fun getModel() = model
}
