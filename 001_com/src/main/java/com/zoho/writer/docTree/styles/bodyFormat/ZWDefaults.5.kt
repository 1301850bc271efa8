/*
 * Models a document's body-level defaults as a kotlinx.serialization class. Each constructor
 * property is tied to a JSON key, usually through @SerialName. Decoding goes through the generated
 * serializer: the five parameters without defaults (LANG, UNIT, StyleUIInfo, STYLES, THEME) must
 * be present as keys. Every other key may be missing and then takes its declared default. Nested
 * values are handled by their own serializable types, and TOURINFO and SavedStyles are kept as raw
 * JSON trees without further parsing. A transient observer field sits beside the data and is not
 * part of the serialized form.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.docTree.styles.AbsZWStyle
import com.zoho.writer.docTree.styles.StyleChangeObserver
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

@Serializable
class ZWDefaults(@SerialName("LANG") private var language: String?, @SerialName("UNIT") private val unit: String?, @SerialName("StyleUIInfo") private var styleUIInfo: StyleUIInfo, @SerialName("STYLES") private var styles: ZWDefaultStyles, @SerialName(
    "THEME") private var theme: ZWTheme, @SerialName("FILEVERSION") private var fileVersion: String? = null, @SerialName("AUTOLIST") private var autolist: String? = null, @SerialName("CLOUDUPLOAD-RECENT") private var clouduploadRecent: String? = null,
                           @SerialName("ONBOARDMSGVERSION") private var onboardMsgVersion: String? = null, @SerialName("PAGESETUP") private var pageSetup: String? = null, @SerialName("PageWidth") private var pageWidth: String? = null, @SerialName("PageHeight") private var pageHeight: String? = null,
                           @SerialName("TYPE") private val type: String = "body", @SerialName("AUDIO") private var AUDIO: String? = null, @SerialName("ViewWidth") private var viewWidth: String? = null, @SerialName("SOUNDPREF") private var SOUNDPREF: String? = null,
                           @SerialName("wq-improperword-choices") private var wqImproperwordchoices: String? = null,
                           @SerialName("View") private var view: String? = "Page View", @SerialName("MMINITIATEEMAIL") private var mmInitiateEmail: String? = null, @SerialName("disabledTools") private var disabledTools: String? = null,
                           @SerialName("BANNERINDEX") private var BANNERINDEX: Int? = null, @SerialName("GRAMMAR") private var grammar: String? = null, @SerialName("marginBottom") private var marginBottom: String? = null,
                           @SerialName("autosmartquotes") private var autosmartquotes: Int? = null, @SerialName("languagedetails") private var languagedetails: LanguageDetails? = null, @SerialName("MMREMOVEBLANKPARAS") private var mmRemoveBlankparas: Boolean? = null,
                           @SerialName("HideRuler") private var hideruler: String? = null, @SerialName("SMARTTOOLBAR") private var smarttoolbar: String? = "0", @SerialName("BANNERVER") private var bannerver: String? = null, @SerialName("IMAGECOMPRESSION") private var imageCompression: String? = null,
                           @SerialName("PGBRK") private var pgbrk: String? = null, @SerialName("marginLeft") private var marginLeft: String? = null, @SerialName("BANNERMORETEXT") private var bANNERMORETEXT: String? = null,
                           @SerialName("COMM") private var comm: String? = null, @SerialName("marginRight") private var marginRight: String? = null, @SerialName("marginTop") private var marginTop: String? = null, @SerialName("autoendash") private var autoendash: String? = null,
                           @SerialName("wq-informal-writing") private var wqInformalwriting: String? = null, @SerialName("autocaps-Correct") private var autocapsCorrect: String? = null, @SerialName("FocusTyping") private var focusTyping: String? = null, @SerialName("feedback") private var feedback: String? = null,
                           @SerialName("wq-non-inclusive-language") private var wqNoninclusivelanguage: String? = null, @SerialName("background-color") private var backgroundColor: String? = null, @SerialName("ShowNonPrintingChar") private var showNonPrintingChar: String? = null,
                           @SerialName("timezone") private var timezone: String? = null, @SerialName("MIGRAVERINSAVESDES") private var migraVerInSavesDes: Int? = null, @SerialName("dsPref") private var dsPref: String? = null, @SerialName("TOURINFO") private var tourInfo: JsonElement? = null, @SerialName("MMCOMPLETEEMAIL") private var mmCompleteEmail: String? = null,
                           @SerialName("wq-wordy-phrases") private var wqWordyphrases: String? = null, @SerialName("autoemdash") private var autoemdash: String? = null, @SerialName("TCISENABLED") private var tcIsEnabled: String? = null, @SerialName(
    "autocaps") private var autocaps: String? = null, @SerialName("LISTFORMAT") private var listFormat: ListObj = ListObj(), @SerialName("BANNERSTRING") private var bANNERSTRING: String? = null, @SerialName(
    "customFont") private var customFont: String? = null, @SerialName("SPACING") private var spacing: String? = null, @SerialName("COLS") private var cols: ZWCols? = null, @SerialName("autocaps-Days") private var autocapsDays: String? = null, @SerialName(
        "DOCTYPE") private var docType: String? = null, @SerialName("SP_IgnoreNumbered") private var spIgnorenumbered: String? = null, @SerialName("orientation") private var orientation: String? = null, @SerialName("notifyRule") private var notifyRule: String? = null, @SerialName(
    "autolink") private var autolink: String? = null, @SerialName("autocomplete") private var autocomplete: String? = null, @SerialName("wq-rephrasable-sentences") private var wqRephrasablesentences: String? = null, @SerialName("showchatbar") private var showchatbar: String? = null, @SerialName(
    "TYPEWRITERSOUND") private var typewriterSound: String? = null, @SerialName("SAVVER") private var savver: String? = null, @SerialName("SP_IgnoreUppercase") private var spIgnoreuppercase: String? = null, @SerialName(
    "BANNERMORELINK") private var bANNERMORELINK: String? = null, @SerialName("TABSTOPS") private var tabStops: String? = null, @SerialName("RESERVESPACETYPE") private var rESERVESPACETYPE: String? = null, @SerialName("PH") private var ph: String? = null, @SerialName(
    "SP_IgnoreMixedcase") private var spIgnoremixedcase: String? = null, @SerialName("COLSP") private var colsp: String? = null, @SerialName("PASTE-OPTIONS") private var pasteOptions: String? = null, @SerialName("transliteration") private var transliteration: Transliteration? = null,
                           var zoomfactor: String = "1.0", @SerialName("SavedStyles") private var SavedStyles: JsonObject? = null, @SerialName("CONVERSION") private var conversion: String? = null, @SerialName("DATEFMT") private var dateFmt: String? = null,
                           @SerialName("MARGINS") private var specialMargins: SpecialMargins? = null, @SerialName("CONTENTMARKING") private var contentMarking: ContentMarking? = null) :
    AbsZWStyle() {
    // Runtime-only observer; never part of the serialized form.
    @Transient
    private var listener: StyleChangeObserver? = null

}
