/*
 * Holds the style of a floating or inline object in a serializable form: size, margins, rotation,
 * opacity, borders, position, wrapping and link data. Each backed property's setter stores the
 * value and then, if a listener is attached, sends it a fresh ZWImageOpStyle built from type that
 * carries only the changed field, so every assignment reports one small delta. The set-prefixed
 * helpers and the property aliases assign through those setters, so they report as well. Height,
 * width, their units, fid, id and render_type are declared abstract, so each subclass supplies
 * them.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ZWWrapType
import com.zoho.writer.ops.ZWImageOpStyle
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
abstract class ZWFloatObjStyle: AbsZWStyle() {

    abstract val fid: String?

    abstract val id: String?

    var wrapType: ZWWrapType? = null
        set(value) {
            // render_type is updated before the field so that it stays in step with wrapType. Any
            // non-null wrap type gives "float" and null gives "inline", the same rule that
            // getRenderType applies.
            if(value != null) {
                render_type = "float"
            }
            else {
                render_type = "inline"
            }

            field = value
            // The notice carries only wrapType, not the render_type that was just changed.
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.wrapType = value
            })
        }

    var borders: ZWBorders? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.borders = value
            })
        }

    open var positionV: ZWPositionV? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.positionV = value
            })
        }

    open var positionH: ZWPositionH? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.positionH = value
            })
        }

    /**
     * Encoded and decoded through ZWFloatTransformer rather than the default Float serializer.
     */
    @Serializable(with = ZWFloatTransformer::class)
    var op: Float? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.op = value
            })
        }

    var rotation: Int? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.rotation = value
            })
        }

    var rot_ht: Double? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.rot_ht = value
            })
        }

    var rot_width: Double? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.rot_width = value
            })
        }


    abstract var ht: Float
    abstract var ht_un: String

    abstract var wid: Float
    abstract var wid_un: String

    /**
     * Width and unit go out together in one notice built here, so the listener receives both
     * values in a single change.
     */
    fun setWidth(width: Float, unit: String) {
        wid = width
        wid_un = unit
        listener?.onStyleChange(ZWImageOpStyle(type).also {
            it.wid = width
            it.wid_un = unit
        })
    }

    fun setHeight(height: Float, unit: String) {
        ht = height
        ht_un = unit
        listener?.onStyleChange(ZWImageOpStyle(type).also {
            it.ht = height
            it.ht_un = unit
        })
    }

    /**
     * Both units stay as they were and are left out of the notice, so only the two numbers change.
     */
    fun setDimension(height: Float, width: Float) {
        ht = height
        wid = width
        listener?.onStyleChange(ZWImageOpStyle(type).also {
            it.ht = height
            it.wid = width
        })
    }

    var mr: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.mr = value
            })
        }

    var ml: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.ml = value
            })
        }

    var mt: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.mt = value
            })
        }

    var mb: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.mb = value
            })
        }

    var wm_info: WatermarkInfo? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.wm_info = value
            })
        }

    /**
     * These helpers assign through the property setters, so each one still sends its own notice.
     */
    fun setRotate(degree: Int) {
        this.rotation = degree
    }

    fun setRotateHeight(height: Double) {
        this.rot_ht = height
    }
    fun setRotateWidth(width: Double) {
        this.rot_width = width
    }

    fun setOpacity(percentage: Float) {
        this.op = percentage
    }

    fun setMarginRight(value: String) {
        mr = value
    }

    fun setMarginLeft(value: String) {
        ml = value
    }

    fun setMarginTop(value: String) {
        mt = value
    }

    fun setMarginBottom(value: String) {
        mb = value
    }

    // Property forms of the setters above, as the import callers name them.
    var opacity: Float?
        @JvmName("opacityValue") get() = op
        /**
         * Each accessor gets its own JVM name. Without this, the margin properties' generated
         * setters would share JVM signatures with setMarginRight and the other margin methods.
         */
        @JvmName("opacityAssign") set(value) { op = value }
    var rotate: Int?
        @JvmName("rotateValue") get() = rotation
        @JvmName("rotateAssign") set(value) { rotation = value }
    var marginRight: String?
        @JvmName("marginRightValue") get() = mr
        @JvmName("marginRightAssign") set(value) { mr = value }
    var marginLeft: String?
        @JvmName("marginLeftValue") get() = ml
        @JvmName("marginLeftAssign") set(value) { ml = value }
    var marginTop: String?
        @JvmName("marginTopValue") get() = mt
        @JvmName("marginTopAssign") set(value) { mt = value }
    var marginBottom: String?
        @JvmName("marginBottomValue") get() = mb
        @JvmName("marginBottomAssign") set(value) { mb = value }
    /**
     * Reads and writes isMarginAdded, so it inherits that property's transient, notify-only
     * behaviour.
     */
    var marginAdded: Boolean?
        @JvmName("marginAddedValue") get() = isMarginAdded
        @JvmName("marginAddedAssign") set(value) { isMarginAdded = value }

    fun setZWWrapType(value: ZWWrapType) {
        wrapType = value
    }

    /**
     * Assigns both units and makes no listener call of its own, unlike setWidth and setHeight.
     */
    fun setUnit(unit: String) {
        ht_un = unit
        wid_un = unit
    }

    // Always written, even when it still holds the default
    @OptIn(ExperimentalSerializationApi::class)
    @EncodeDefault
    var geo_transformation: GeoTransformation? = GeoTransformation.defaultTrue
        set(value) {
            // The initializer writes the backing field directly, so the default
            // GeoTransformation.defaultTrue is never reported; only later assignments reach the
            // listener.
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.geo_transformation = value
            })
        }

    /**
     * Left out of serialization, yet setting it still notifies the listener, so this flag travels
     * only through change notices.
     */
    @Transient
    var isMarginAdded: Boolean? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.isMarginAdded = value
            })
        }

    abstract var render_type: String?

    var widthRelativeFrom: String? = null
        set(value) {
            // Like heightRelativeFrom below, this is stored as a free-form string and passed to
            // the listener unchanged.
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.widthRelativeFrom = value
            })
        }

    var heightRelativeFrom: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.heightRelativeFrom = value
            })
        }

    var linkData: ZWLinkData? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.linkData = value
            })
        }

    companion object {
        /**
         * Derives the mode from wrapType alone instead of reading render_type. For example, an
         * object whose wrapType is null yields "inline" even if render_type was later assigned
         * something else.
         */
        fun getRenderType(obj: ZWFloatObjStyle) = if(obj.wrapType == null) "inline" else "float"
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getId_") fun getId() = id
}
