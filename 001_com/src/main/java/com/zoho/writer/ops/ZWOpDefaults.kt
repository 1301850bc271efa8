/*
 * Holds document-wide settings for the "body" style as a kotlinx.serialization model that extends
 * AbsZWOpStyle and fixes the inherited type to "body". It declares only properties and no methods,
 * so no call order applies. JSON decodes straight into the fields, and encoding writes them back
 * under the same keys. Most settings are kept as raw strings, and nested objects such as themes,
 * columns and list definitions are delegated to their own serializable types.
 */
package com.zoho.writer.ops

import com.zoho.writer.docTree.styles.bodyFormat.ContentMarking
import com.zoho.writer.docTree.styles.bodyFormat.LanguageDetails
import com.zoho.writer.docTree.styles.bodyFormat.ListObj
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.SpecialMargins
import com.zoho.writer.docTree.styles.bodyFormat.StyleUIInfo
import com.zoho.writer.docTree.styles.bodyFormat.Transliteration
import com.zoho.writer.docTree.styles.bodyFormat.ZWCols
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaultStyles
import com.zoho.writer.docTree.styles.bodyFormat.ZWListNumsObj
import com.zoho.writer.docTree.styles.bodyFormat.ZWNumPicBulletStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme
import com.zoho.writer.ds.ZWMap

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

@Serializable
class ZWOpDefaults : AbsZWOpStyle() {
    /**
     * The SerialName is the JSON key and the Kotlin name is only local, so the property can be
     * renamed freely but changing the annotation changes the wire format.
     */
    @SerialName("file_version")
    var fileVersion: String? = null
    var autolist: String? = null
    @SerialName("cloudupload_recent")
    var clouduploadRecent: String? = null
    @SerialName("onboard_msg_version")
    var onboardMsgVersion: String? = null
    var ps: String? = null
    var pw: String? = null
    var language: String? = null
    var ht: String? = null
    // always written, even when it holds the default
    @EncodeDefault
    override val type: String = "body"
    /**
     * With no SerialName, the key is the Kotlin name exactly as written, so renaming this property
     * or any other unannotated one, such as SOUNDPREF or SavedStyles, changes the JSON key it
     * reads and writes.
     */
    var AUDIO: String? = null
    @SerialName("view_width")
    var viewWidth: String? = null
    var SOUNDPREF: String? = null
    @SerialName("wq_improperwordchoices")
    var wqImproperwordchoices: String? = null
    var view: String? = null
    @SerialName("mm_initiate_email")
    var mmInitiateEmail: String? = null
    @SerialName("disabled_tools")
    var disabledTools: String? = null
    @SerialName("BANNER_INDEX")
    var BANNERINDEX: Int? = null
    var grammar: String? = null
    var mb: String? = null
    var autosmartquotes: Int? = null
    /**
     * Nested settings objects are decoded by their own serializers, and they stay null when the
     * key is absent.
     */
    var languagedetails: LanguageDetails? = null
    var un: String? = null
    @SerialName("mm_remove_blankparas")
    var mmRemoveBlankparas: Boolean? = null
    var hideruler: String? = null
    var smarttoolbar: String? = null
    var bannerver: String? = null
    @SerialName("image_compression")
    var imageCompression: String? = null
    var pgbrk: String? = null
    var ml: String? = null
    @SerialName("BANNER_MORE_TEXT")
    var bANNERMORETEXT: String? = null
    var comm: String? = null
    var mr: String? = null
    var mt: String? = null
    var autoendash: String? = null
    @SerialName("wq_informalwriting")
    var wqInformalwriting: String? = null
    @SerialName("autocaps_correct")
    var autocapsCorrect: String? = null
    var styleUIInfo: StyleUIInfo? = null
    var styles: ZWDefaultStyles? = null
    @SerialName("focus_typing")
    var focusTyping: String? = null
    var fb: String? = null
    @SerialName("wq_noninclusivelanguage")
    var wqNoninclusivelanguage: String? = null
    var bgc: String? = null
    @SerialName("show_non_printing_char")
    var showNonPrintingChar: String? = null
    var timezone: String? = null
    @SerialName("migra_ver_in_saves_des")
    var migraVerInSavesDes: Int? = null
    @SerialName("ds_pref")
    var dsPref: String? = null
    /**
     * A JsonElement accepts any JSON shape, whether object, array or primitive, and keeps it as a
     * tree without interpreting it.
     */
    var tourInfo: JsonElement? = null
    @SerialName("mm_complete_email")
    var mmCompleteEmail: String? = null
    @SerialName("wq_wordyphrases")
    var wqWordyphrases: String? = null
    var autoemdash: String? = null
    @SerialName("tc_isEnabled")
    var tcIsEnabled: String? = null
    var autocaps: String? = null
    var listFormat: ListObj? = null
    @SerialName("BANNER_STRING")
    var bANNERSTRING: String? = null
    var theme: ZWTheme? = null
    @SerialName("custom_font")
    var customFont: String? = null
    var sp: String? = null
    var cols: ZWCols? = null
    @SerialName("autocaps_days")
    var autocapsDays: String? = null
    @SerialName("DocType")
    var docType: String? = null
    @SerialName("sp_ignorenumbered")
    var spIgnorenumbered: String? = null
    var or: String? = null
    @SerialName("NotifyRule")
    var notifyRule: String? = null
    var autolink: String? = null
    var autocomplete: String? = null
    @SerialName("wq_rephrasablesentences")
    var wqRephrasablesentences: String? = null
    var showchatbar: String? = null
    @SerialName("typewriter_sound")
    var typewriterSound: String? = null
    var savver: String? = null
    @SerialName("sp_ignoreuppercase")
    var spIgnoreuppercase: String? = null
    @SerialName("BANNER_MORE_LINK")
    var bANNERMORELINK: String? = null
    var tps: String? = null
    @SerialName("RESERVE_SPACE_TYPE")
    var rESERVESPACETYPE: String? = null
    var ph: String? = null
    @SerialName("sp_ignoremixedcase")
    var spIgnoremixedcase: String? = null
    var colsp: String? = null
    var pasteOptions: String? = null
    var transliteration: Transliteration? = null
    /**
     * This is the only non-null setting besides type. A missing key leaves "1.0". An explicit JSON
     * null fails decoding unless the Json instance coerces input values.
     */
    var zoomfactor: String = "1.0"
    /**
     * This must decode from a JSON object, so an array or primitive under this key fails decoding.
     */
    var SavedStyles: JsonObject? = null
    var conversion: String? = null
    var dateFmt: String? = null
    /**
     * The property is named subType in code, but its JSON key is "st".
     */
    @SerialName("st")
    var subType: String? = null
    /**
     * These maps are keyed by string ids, and their values are decoded with the list, numbering
     * and picture-bullet serializers.
     */
    var nums: ZWMap<String, ZWListNumsObj>? = null
    var abstractNums: ZWMap<String, ListObject>? = null
    var numPicBullets: ZWMap<String, ZWNumPicBulletStyle>? = null
    var defaultAbstractNums: ZWMap<String, ListObject>? = null
    var specialMargins: SpecialMargins? = null
    var contentMarking: ContentMarking? = null
}
