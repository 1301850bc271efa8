/*
 * Holds a flat set of settings values for an AbsZWStyle subclass and writes them through
 * kotlinx.serialization. The values are mostly nullable strings, plus a few integers, one boolean,
 * raw JSON trees and nested setting objects, and most of them start as null. styleUIInfo, styles,
 * theme and zoomfactor are lateinit, so they have to be assigned before the object is encoded. The
 * companion's write$Self first calls AbsZWStyle's writer, then emits this class's elements in
 * ascending index from 2 to 85. Nine of those elements are written on every call; each of the
 * others is written only when it differs from its initial value or the encoder asks for defaults.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.docTree.styles.AbsZWStyle
import kotlin.jvm.JvmStatic
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Serializable style subclass whose settings are all private. Apart from un, which comes from the
 * primary constructor, they are mutable properties, so only this class's own code or the generated
 * serialization code can fill or read them.
 */
@Serializable
class ZWDefaults(private val un: String? = null):AbsZWStyle() {
    /**
     * Element 2, written on every encode with no default check, so an unset language is emitted as
     * an explicit null rather than omitted.
     */
    private var language: String? = null
    /**
     * styleUIInfo, styles and theme have no initial value and are written unconditionally at
     * indices 4 to 6. If any of them has not been assigned, for example by decoding, write$Self
     * throws UninitializedPropertyAccessException partway through the output.
     */
    private lateinit var styleUIInfo: StyleUIInfo
    private lateinit var styles: ZWDefaultStyles
    private lateinit var theme: ZWTheme
    /**
     * Declaration order from here down matches the element indices 7 to 85, with the inherited
     * type slotted in at 14. A property moved in this list gets a different index, and the numbers
     * passed in write$Self would then pair values with the wrong property names.
     */
    private var fileVersion: String? = null
    private var autolist: String? = null
    private var clouduploadRecent: String? = null
    private var onboardMsgVersion: String? = null
    private var ps: String? = null
    private var pw: String? = null
    private var ht: String? = null
    private var AUDIO: String? = null
    private var viewWidth: String? = null
    private var SOUNDPREF: String? = null
    private var wqImproperwordchoices: String? = null
    /**
     * Element 19 is one of the nullable values written with no default check, so a null view
     * always appears as an explicit null.
     */
    private var view: String? = null
    private var mmInitiateEmail: String? = null
    private var disabledTools: String? = null
    /**
     * Encoded with Int.serializer, so it becomes a JSON number rather than a string. A value of 0
     * is still non-null and is written.
     */
    private var BANNERINDEX: Int? = null
    private var grammar: String? = null
    private var mb: String? = null
    private var autosmartquotes: Int? = null
    /**
     * Nested object encoded through its own serializer. Any non-null instance is written in full,
     * even if its own fields are all empty.
     */
    private var languagedetails: LanguageDetails? = null
    /**
     * Boolean guarded only by a null check, so false is treated as set and written; only null is
     * omitted.
     */
    private var mmRemoveBlankparas: Boolean? = null
    private var hideruler: String? = null
    /**
     * Like view, element 29 is written without a default check, so null is emitted explicitly.
     */
    private var smarttoolbar: String? = null
    private var bannerver: String? = null
    private var imageCompression: String? = null
    private var pgbrk: String? = null
    private var ml: String? = null
    private var bANNERMORETEXT: String? = null
    private var comm: String? = null
    private var mr: String? = null
    private var mt: String? = null
    private var autoendash: String? = null
    private var wqInformalwriting: String? = null
    private var autocapsCorrect: String? = null
    private var focusTyping: String? = null
    private var fb: String? = null
    private var wqNoninclusivelanguage: String? = null
    private var bgc: String? = null
    private var showNonPrintingChar: String? = null
    private var timezone: String? = null
    private var migraVerInSavesDes: Int? = null
    private var dsPref: String? = null
    /**
     * Accepts any JSON value. A JsonNull value here is a real object, not a Kotlin null, so it
     * passes the null check and is written as null even when defaults are not encoded.
     */
    private var tourInfo: JsonElement? = null
    private var mmCompleteEmail: String? = null
    private var wqWordyphrases: String? = null
    private var autoemdash: String? = null
    private var tcIsEnabled: String? = null
    private var autocaps: String? = null
    /**
     * The only optional property that starts non-null. write$Self omits it only when it equals a
     * freshly built ListObj() under ListObj's equals.
     */
    private var listFormat: ListObj = ListObj()
    private var bANNERSTRING: String? = null
    private var customFont: String? = null
    private var sp: String? = null
    private var cols: ZWCols? = null
    private var autocapsDays: String? = null
    private var docType: String? = null
    private var spIgnorenumbered: String? = null
    private var or: String? = null
    private var notifyRule: String? = null
    private var autolink: String? = null
    private var autocomplete: String? = null
    private var wqRephrasablesentences: String? = null
    private var showchatbar: String? = null
    private var typewriterSound: String? = null
    private var savver: String? = null
    private var spIgnoreuppercase: String? = null
    private var bANNERMORELINK: String? = null
    private var tps: String? = null
    private var rESERVESPACETYPE: String? = null
    private var ph: String? = null
    private var spIgnoremixedcase: String? = null
    private var colsp: String? = null
    private var pasteOptions: String? = null
    private var transliteration: Transliteration? = null
    /**
     * Written with encodeStringElement on every call. It must be assigned before encoding, or
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var zoomfactor: String
    /**
     * An empty JsonObject is still non-null, so it passes the guard and is written as an empty
     * object.
     */
    private var SavedStyles: JsonObject? = null
    private var conversion: String? = null
    private var dateFmt: String? = null
    private var specialMargins: SpecialMargins? = null
    private var contentMarking: ContentMarking? = null

    companion object
    {
        // Writes the serialized properties; optional ones are skipped while they still hold their defaults.
        @JvmStatic
        internal fun `write$Self`(
            self: ZWDefaults,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor
        ) {
            // The parent writes its own elements first, into the same descriptor. This method
            // starts at index 2 and writes nothing below it.
            AbsZWStyle.`write$Self`(self, output, serialDesc)
            // The writes for indices 2 and 3 have no guard. With a null language and un, both keys
            // still appear with null values.
            output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.language)
            output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), self.un)
            // These three lateinit reads happen unguarded. If any property is still unassigned,
            // the exception surfaces here, after the parent's elements and indices 2 and 3 have
            // already been written.
            output.encodeSerializableElement(serialDesc, 4, StyleUIInfo.serializer(), self.styleUIInfo)
            output.encodeSerializableElement(serialDesc, 5, ZWDefaultStyles.serializer(), self.styles)
            output.encodeSerializableElement(serialDesc, 6, ZWTheme.serializer(), self.theme)
            // Each optional element is written if the encoder wants defaults (Json returns true
            // here when encodeDefaults is enabled) or if the value is non-null. With
            // encodeDefaults off, a null fileVersion fails both tests and key 7 is left out, while
            // fileVersion = "x" is written as "x". With encodeDefaults on, the null is written
            // explicitly.
            if ((output.shouldEncodeElementDefault(serialDesc, 7)) || (self.fileVersion != null)) {
                output.encodeNullableSerializableElement(serialDesc, 7, String.serializer(), self.fileVersion)
            }
            // Each index passed to the encoder must match the property's position in the
            // descriptor. Json looks up the key name by this number, so a wrong index would write
            // the value under another property's name.
            if ((output.shouldEncodeElementDefault(serialDesc, 8)) || (self.autolist != null)) {
                output.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), self.autolist)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 9)) || (self.clouduploadRecent != null)) {
                output.encodeNullableSerializableElement(serialDesc, 9, String.serializer(), self.clouduploadRecent)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 10)) || (self.onboardMsgVersion != null)) {
                output.encodeNullableSerializableElement(serialDesc, 10, String.serializer(), self.onboardMsgVersion)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 11)) || (self.ps != null)) {
                output.encodeNullableSerializableElement(serialDesc, 11, String.serializer(), self.ps)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 12)) || (self.pw != null)) {
                output.encodeNullableSerializableElement(serialDesc, 12, String.serializer(), self.pw)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 13)) || (self.ht != null)) {
                output.encodeNullableSerializableElement(serialDesc, 13, String.serializer(), self.ht)
            }
            // type is not declared in this class, so it is inherited. Because it is written with
            // encodeStringElement and no guard, it is a non-null String and always present in the
            // output.
            output.encodeStringElement(serialDesc, 14, self.type)
            if ((output.shouldEncodeElementDefault(serialDesc, 15)) || (self.AUDIO != null)) {
                output.encodeNullableSerializableElement(serialDesc, 15, String.serializer(), self.AUDIO)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 16)) || (self.viewWidth != null)) {
                output.encodeNullableSerializableElement(serialDesc, 16, String.serializer(), self.viewWidth)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 17)) || (self.SOUNDPREF != null)) {
                output.encodeNullableSerializableElement(serialDesc, 17, String.serializer(), self.SOUNDPREF)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 18)) || (self.wqImproperwordchoices != null)
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    18,
                    String.serializer(),
                    self.wqImproperwordchoices
                )
            }
            // view is nullable but written without shouldEncodeElementDefault, so its key is
            // emitted on every encode, as null when unset.
            output.encodeNullableSerializableElement(serialDesc, 19, String.serializer(), self.view)
            if ((output.shouldEncodeElementDefault(serialDesc, 20)) || (self.mmInitiateEmail != null)) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    20,
                    String.serializer(),
                    self.mmInitiateEmail
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 21)) || (self.disabledTools != null)) {
                output.encodeNullableSerializableElement(serialDesc, 21, String.serializer(), self.disabledTools)
            }
            // The nullable Int values, BANNERINDEX (22), autosmartquotes (25) and
            // migraVerInSavesDes (47), use Int.serializer. The same non-null test applies, so 0 is
            // written.
            if ((output.shouldEncodeElementDefault(serialDesc, 22)) || (self.BANNERINDEX != null)) {
                output.encodeNullableSerializableElement(serialDesc, 22, Int.serializer(), self.BANNERINDEX)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 23)) || (self.grammar != null)) {
                output.encodeNullableSerializableElement(serialDesc, 23, String.serializer(), self.grammar)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 24)) || (self.mb != null)) {
                output.encodeNullableSerializableElement(serialDesc, 24, String.serializer(), self.mb)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 25)) || (self.autosmartquotes != null)) {
                output.encodeNullableSerializableElement(serialDesc, 25, Int.serializer(), self.autosmartquotes)
            }
            // The nested value is handed to LanguageDetails' serializer, which decides how its
            // inner fields appear. This block only decides whether the key is present.
            if ((output.shouldEncodeElementDefault(serialDesc, 26)) || (self.languagedetails != null)) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    26,
                    LanguageDetails.serializer(),
                    self.languagedetails
                )
            }
            // Boolean.serializer writes true or false. Only null skips the element when defaults
            // are off, so an explicit false survives a round trip.
            if ((output.shouldEncodeElementDefault(serialDesc, 27)) || (self.mmRemoveBlankparas != null)
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    27,
                    Boolean.serializer(),
                    self.mmRemoveBlankparas
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 28)) || (self.hideruler != null)) {
                output.encodeNullableSerializableElement(serialDesc, 28, String.serializer(), self.hideruler)
            }
            // smarttoolbar is unguarded, like language, un and view, so element 29 is always
            // written.
            output.encodeNullableSerializableElement(serialDesc, 29, String.serializer(), self.smarttoolbar)
            if ((output.shouldEncodeElementDefault(serialDesc, 30)) || (self.bannerver != null)) {
                output.encodeNullableSerializableElement(serialDesc, 30, String.serializer(), self.bannerver)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 31)) || (self.imageCompression != null)
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    31,
                    String.serializer(),
                    self.imageCompression
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 32)) || (self.pgbrk != null)) {
                output.encodeNullableSerializableElement(serialDesc, 32, String.serializer(), self.pgbrk)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 33)) || (self.ml != null)) {
                output.encodeNullableSerializableElement(serialDesc, 33, String.serializer(), self.ml)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 34)) || (self.bANNERMORETEXT != null)) {
                output.encodeNullableSerializableElement(serialDesc, 34, String.serializer(), self.bANNERMORETEXT)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 35)) || (self.comm != null)) {
                output.encodeNullableSerializableElement(serialDesc, 35, String.serializer(), self.comm)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 36)) || (self.mr != null)) {
                output.encodeNullableSerializableElement(serialDesc, 36, String.serializer(), self.mr)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 37)) || (self.mt != null)) {
                output.encodeNullableSerializableElement(serialDesc, 37, String.serializer(), self.mt)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 38)) || (self.autoendash != null)) {
                output.encodeNullableSerializableElement(serialDesc, 38, String.serializer(), self.autoendash)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 39)) || (self.wqInformalwriting != null)
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    39,
                    String.serializer(),
                    self.wqInformalwriting
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 40)) || (self.autocapsCorrect != null)) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    40,
                    String.serializer(),
                    self.autocapsCorrect
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 41)) || (self.focusTyping != null)) {
                output.encodeNullableSerializableElement(serialDesc, 41, String.serializer(), self.focusTyping)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 42)) || (self.fb != null)) {
                output.encodeNullableSerializableElement(serialDesc, 42, String.serializer(), self.fb)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 43)) || (self.wqNoninclusivelanguage != null)
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    43,
                    String.serializer(),
                    self.wqNoninclusivelanguage
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 44)) || (self.bgc != null)) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    44,
                    String.serializer(),
                    self.bgc
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 45)) || (self.showNonPrintingChar != null)
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    45,
                    String.serializer(),
                    self.showNonPrintingChar
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 46)) || (self.timezone != null)) {
                output.encodeNullableSerializableElement(serialDesc, 46, String.serializer(), self.timezone)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 47)) || (self.migraVerInSavesDes != null)
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    47,
                    Int.serializer(),
                    self.migraVerInSavesDes
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 48)) || (self.dsPref != null)) {
                output.encodeNullableSerializableElement(serialDesc, 48, String.serializer(), self.dsPref)
            }
            // tourInfo is passed through as a JSON tree with JsonElement.serializer, so its
            // structure is kept unchanged. A JsonNull value counts as non-null here.
            if ((output.shouldEncodeElementDefault(serialDesc, 49)) || (self.tourInfo != null)) {
                output.encodeNullableSerializableElement(serialDesc, 49, JsonElement.serializer(), self.tourInfo)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 50)) || (self.mmCompleteEmail != null)) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    50,
                    String.serializer(),
                    self.mmCompleteEmail
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 51)) || (self.wqWordyphrases != null)) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    51,
                    String.serializer(),
                    self.wqWordyphrases
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 52)) || (self.autoemdash != null)) {
                output.encodeNullableSerializableElement(serialDesc, 52, String.serializer(), self.autoemdash)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 53)) || (self.tcIsEnabled != null)) {
                output.encodeNullableSerializableElement(serialDesc, 53, String.serializer(), self.tcIsEnabled)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 54)) || (self.autocaps != null)) {
                output.encodeNullableSerializableElement(serialDesc, 54, String.serializer(), self.autocaps)
            }
            // The guard compares listFormat to a newly constructed ListObj() on every encode. If
            // the two are equal by ListObj's equals and defaults are off, key 55 is omitted; any
            // difference writes the whole object with ListObj.serializer. Because the property is
            // non-null, the non-nullable encode call is used.
            if ((output.shouldEncodeElementDefault(serialDesc, 55)) || (self.listFormat != ListObj())) {
                output.encodeSerializableElement(serialDesc, 55, ListObj.serializer(), self.listFormat)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 56)) || (self.bANNERSTRING != null)) {
                output.encodeNullableSerializableElement(serialDesc, 56, String.serializer(), self.bANNERSTRING)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 57)) || (self.customFont != null)) {
                output.encodeNullableSerializableElement(serialDesc, 57, String.serializer(), self.customFont)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 58)) || (self.sp != null)) {
                output.encodeNullableSerializableElement(serialDesc, 58, String.serializer(), self.sp)
            }
            // cols, like the other nested objects at 26, 79, 84 and 85, is written only when
            // non-null or when defaults are requested. It is then encoded by its own serializer.
            if ((output.shouldEncodeElementDefault(serialDesc, 59)) || (self.cols != null)) {
                output.encodeNullableSerializableElement(serialDesc, 59, ZWCols.serializer(), self.cols)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 60)) || (self.autocapsDays != null)) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    60,
                    String.serializer(),
                    self.autocapsDays
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 61)) || (self.docType != null)) {
                output.encodeNullableSerializableElement(serialDesc, 61, String.serializer(), self.docType)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 62)) || (self.spIgnorenumbered != null)
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    62,
                    String.serializer(),
                    self.spIgnorenumbered
                )
            }
            // The short-named string settings (ps, pw, ht, mb, ml, mr, mt, fb, sp, or, ph and
            // others) all follow the same rule: they are omitted while null unless defaults are
            // requested.
            if ((output.shouldEncodeElementDefault(serialDesc, 63)) || (self.or != null)) {
                output.encodeNullableSerializableElement(serialDesc, 63, String.serializer(), self.or)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 64)) || (self.notifyRule != null)) {
                output.encodeNullableSerializableElement(serialDesc, 64, String.serializer(), self.notifyRule)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 65)) || (self.autolink != null)) {
                output.encodeNullableSerializableElement(serialDesc, 65, String.serializer(), self.autolink)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 66)) || (self.autocomplete != null)) {
                output.encodeNullableSerializableElement(serialDesc, 66, String.serializer(), self.autocomplete)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 67)) || (self.wqRephrasablesentences != null)
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    67,
                    String.serializer(),
                    self.wqRephrasablesentences
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 68)) || (self.showchatbar != null)) {
                output.encodeNullableSerializableElement(serialDesc, 68, String.serializer(), self.showchatbar)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 69)) || (self.typewriterSound != null)) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    69,
                    String.serializer(),
                    self.typewriterSound
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 70)) || (self.savver != null)) {
                output.encodeNullableSerializableElement(serialDesc, 70, String.serializer(), self.savver)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 71)) || (self.spIgnoreuppercase != null)
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    71,
                    String.serializer(),
                    self.spIgnoreuppercase
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 72)) || (self.bANNERMORELINK != null)) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    72,
                    String.serializer(),
                    self.bANNERMORELINK
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 73)) || (self.tps != null)) {
                output.encodeNullableSerializableElement(serialDesc, 73, String.serializer(), self.tps)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 74)) || (self.rESERVESPACETYPE != null)) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    74,
                    String.serializer(),
                    self.rESERVESPACETYPE
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 75)) || (self.ph != null)) {
                output.encodeNullableSerializableElement(serialDesc, 75, String.serializer(), self.ph)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 76)) || (self.spIgnoremixedcase != null)
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    76,
                    String.serializer(),
                    self.spIgnoremixedcase
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 77)) || (self.colsp != null)) {
                output.encodeNullableSerializableElement(serialDesc, 77, String.serializer(), self.colsp)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 78)) || (self.pasteOptions != null)) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    78,
                    String.serializer(),
                    self.pasteOptions
                )
            }
            // Transliteration is a nested object encoded with its own serializer. Element 79 is
            // the last guarded entry before the unconditional zoomfactor.
            if ((output.shouldEncodeElementDefault(serialDesc, 79)) || (self.transliteration != null)) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    79,
                    Transliteration.serializer(),
                    self.transliteration
                )
            }
            // zoomfactor is lateinit String, written with encodeStringElement and no guard. Unlike
            // the nullable elements, it can never be emitted as null, and it throws if it was
            // never set.
            output.encodeStringElement(serialDesc, 80, self.zoomfactor)
            // SavedStyles is a raw JsonObject encoded with JsonObject.serializer, so its keys and
            // values pass through unchanged. An empty object still counts as present.
            if ((output.shouldEncodeElementDefault(serialDesc, 81)) || (self.SavedStyles != null)) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    81,
                    JsonObject.serializer(),
                    self.SavedStyles
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 82)) || (self.conversion != null)) {
                output.encodeNullableSerializableElement(serialDesc, 82, String.serializer(), self.conversion)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 83)) || (self.dateFmt != null)) {
                output.encodeNullableSerializableElement(serialDesc, 83, String.serializer(), self.dateFmt)
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 84)) || (self.specialMargins != null)) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    84,
                    SpecialMargins.serializer(),
                    self.specialMargins
                )
            }
            // Index 85 is the highest element this method writes. A new property has to take the
            // next index and be written after this block to keep the calls in ascending index
            // order.
            if ((output.shouldEncodeElementDefault(serialDesc, 85)) || (self.contentMarking != null)) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    85,
                    ContentMarking.serializer(),
                    self.contentMarking
                )
            }
        }
    }
}
