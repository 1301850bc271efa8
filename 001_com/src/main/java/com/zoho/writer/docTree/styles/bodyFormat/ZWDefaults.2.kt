/*
 * Holds the document-level default settings as nullable properties and turns each assignment
 * through a public setter into a change notification. A setter writes its backing field first.
 * Then, if the inherited listener is set, it builds a fresh ZWOpDefaults op carrying just that one
 * property and passes it to onStyleChange. The class is Serializable, so the same properties map
 * to and from JSON, and SerialName supplies the JSON key where it differs from the Kotlin name.
 * tourInfo has no public setter and sends no op, and listFormat additionally hands the listener to
 * the list object it receives.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.docTree.styles.AbsZWStyle
import com.zoho.writer.ops.ZWOpDefaults
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

// Each setter stores the new value and reports it to the style listener
// as a ZWOpDefaults op.
@Serializable
class ZWDefaults : AbsZWStyle() {

    var hideruler: String? = null
        set(value) {
            // The field is written before the listener call, so a listener that reads this style
            // back during onStyleChange already sees the new value. Nothing compares against the
            // old value, so assigning the same value again still sends an op.
            field = value
            // With no listener attached, the safe call skips the notification entirely and the new
            // value is only kept locally.
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    // Inside apply this name resolves to the op's property, not this class's. The
                    // op therefore carries only this one value, and its other properties keep
                    // whatever ZWOpDefaults starts them with.
                    hideruler = value
                }
            )
        }

    var smarttoolbar: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    smarttoolbar = value
                }
            )
        }

    var bannerver: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    bannerver = value
                }
            )
        }

    var imageCompression: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    imageCompression = value
                }
            )
        }

    var pgbrk: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    pgbrk = value
                }
            )
        }

    var ml: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    ml = value
                }
            )
        }

    var bANNERMORETEXT: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    bANNERMORETEXT = value
                }
            )
        }

    var comm: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    comm = value
                }
            )
        }

    var mr: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    mr = value
                }
            )
        }

    var mt: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    mt = value
                }
            )
        }

    var autoendash: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    autoendash = value
                }
            )
        }

    /**
     * SerialName maps the snake_case JSON key onto this camelCase property, while the op built in
     * the setter uses the op's own property of the same Kotlin name.
     */
    @SerialName("wq_informalwriting")
    var wqInformalwriting: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    wqInformalwriting = value
                }
            )
        }

    @SerialName("autocaps_correct")
    var autocapsCorrect: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    autocapsCorrect = value
                }
            )
        }

    @SerialName("focus_typing")
    var focusTyping: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    focusTyping = value
                }
            )
        }

    var fb: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    fb = value
                }
            )
        }

    @SerialName("wq_noninclusivelanguage")
    var wqNoninclusivelanguage: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    wqNoninclusivelanguage = value
                }
            )
        }

    var bgc: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    bgc = value
                }
            )
        }

    var showNonPrintingChar: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    showNonPrintingChar = value
                }
            )
        }

    var timezone: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    timezone = value
                }
            )
        }

    /**
     * Unlike the other scalar settings this one is an Int, so both a number and a null assignment
     * go into the op as an Int?.
     */
    var migraVerInSavesDes: Int? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    migraVerInSavesDes = value
                }
            )
        }

    var dsPref: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    dsPref = value
                }
            )
        }

    /**
     * There is no custom setter, so changes to this value never produce an op, and private set
     * limits assignment to code inside this class.
     */
    var tourInfo: JsonElement? = null
        private set

    var mmCompleteEmail: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    mmCompleteEmail = value
                }
            )
        }

    var wqWordyphrases: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    wqWordyphrases = value
                }
            )
        }

    var autoemdash: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    autoemdash = value
                }
            )
        }

    @SerialName("tc_isEnabled")
    var tcIsEnabled: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    tcIsEnabled = value
                }
            )
        }

    var autocaps: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    autocaps = value
                }
            )
        }

    /**
     * This property is non-null and starts as an empty ListObj, so callers can change it in place
     * without passing through this setter. The initial ListObj never has its listener set by this
     * class; only an object assigned through this setter receives one.
     */
    var listFormat: ListObj = ListObj()
        set(value) {
            field = value
            // The listener is read at assignment time. A listener attached to this style later
            // does not reach a ListObj that was already assigned, and a null listener here leaves
            // the list object without one.
            value.listener = listener
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    // This is the only setter that sets subType, so its op is tagged listFormat
                    // alongside the new list object, while every other op leaves subType as
                    // ZWOpDefaults starts it.
                    subType = "listFormat"
                    listFormat = value
                }
            )
        }

    var bANNERSTRING: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    bANNERSTRING = value
                }
            )
        }

    var customFont: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    customFont = value
                }
            )
        }

    var sp: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    sp = value
                }
            )
        }

    /**
     * The assigned ZWCols goes into the op as given, and unlike listFormat no listener is passed
     * to it.
     */
    var cols: ZWCols? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    cols = value
                }
            )
        }

    var autocapsDays: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    autocapsDays = value
                }
            )
        }

    /**
     * Like every reported setting, assigning null is still sent as an op with docType null, so
     * clearing a value reaches the listener as a change.
     */
    var docType: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    docType = value
                }
            )
        }
}
