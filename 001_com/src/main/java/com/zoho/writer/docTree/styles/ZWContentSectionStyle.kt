/*
 * Holds the page setup of one document content section as a serializable style: page size,
 * orientation, margins, header and footer distances, break type, columns, background and
 * header/footer visibility. Most constructor properties are changed by setter methods that only
 * assign. The nullable properties declared in the class body instead tell the inherited listener,
 * when one is set, by sending a section-type ZWOpSectionStyle that carries only the changed value.
 * The hf_type methods combine a first-page flag and an even/odd flag into one of four visibility
 * values, and getLetter builds a ready-made Letter page.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.styles.bodyFormat.ZWCols
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ops.ZWOpSectionStyle
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ZWContentSectionStyle(
    override var sid: String,
    var ps: String,
    var or: ZWPageOrientation,
    var mr: String,
    var breakType: Int,
    var mt: String,
    var pw: String,
    var ht: String,
    var mb: String,
    var ph: String,
    var ml: String,
    var hf_type: Int
): ZWSectionStyle() {

    @EncodeDefault
    override val st = "content"

    /**
     * Like the other setters for constructor properties, this one only assigns and sends no op to
     * the listener.
     */
    fun setPageHeight(height: String) {
        ph = height
    }

    /**
     * The assignment goes through the pageNumber setter, so the listener is notified; a null
     * startsWith is passed through unchanged.
     */
    fun setPageNumberFormat(startsWith: Int?, format: ZWPageNumberFormat) {
        this.pageNumber = ZWPageNumber(startsWith, format.value)
    }

    /**
     * Every assignment sends an op, even one that repeats the current list or sets it to null.
     */
    var headerIds: MutableList<String>? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpSectionStyle(type = "section").apply {
                this.headerIds = value
            })
        }

    var footerIds: MutableList<String>? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpSectionStyle(type = "section").apply {
                this.footerIds = value
            })
        }

    fun setOrientation(orient: ZWPageOrientation) {
        or = orient
    }


    fun setMarginTop(value: String) {
        mt = value
    }

    fun setMarginLeft(value: String) {
        ml = value
    }

    fun setMarginRight(value: String) {
        mr = value
    }

    fun setMarginBottom(value: String) {
        mb = value
    }

    fun setPageSize(size: String) {
        ps = size
    }

    fun setSectionId(id: String) {
        sid = id
    }

    fun setBreakTypeValue(breakType: Int) {
        this.breakType = breakType
    }

    /**
     * ZWGutterTransformer controls how the gutter is serialized.
     */
    @Serializable(with = ZWGutterTransformer::class)
    var gutter: ZWGutter? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpSectionStyle(type = "section").apply {
                this.gutter = value
            })
        }

    fun setHeaderFromTop(value: String) {
        ht = value
    }

    /**
     * Unlike setHeaderFromTop, this method goes through the notifying setter of fb, so the
     * listener hears of the change.
     */
    fun setFooterFromBottom(value: String) {
        fb = value
    }

    var fb: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpSectionStyle(type = "section").apply {
                this.fb = value
            })
        }


    fun setPageWidth(width: String) {
        pw = width
    }

    /**
     * The value passes through the notifying bgc setter.
     */
    fun setBackground(rgb: String) {
        bgc = rgb
    }

    var cols: ZWCols? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpSectionStyle(type = "section").apply {
                this.cols = value
            })
        }

    var bgc: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpSectionStyle(type = "section").apply {
                this.bgc = value
            })
        }

    var borders: ZWPageBorders? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpSectionStyle(type = "section").apply {
                this.borders = value
            })
        }

    @SerialName("endnote")
    var endNoteProps: ZWNoteProps? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpSectionStyle(type = "section").apply {
                this.endNoteProps = value
            })
        }

    @SerialName("footnote")
    var footNoteProps: ZWNoteProps? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpSectionStyle(type = "section").apply {
                this.footNoteProps = value
            })
        }

    @SerialName("pagenumber")
    var pageNumber: ZWPageNumber? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpSectionStyle(type = "section").apply {
                this.pageNumber = value
            })
        }

    @SerialName("valign")
    var verticalAlign: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpSectionStyle(type = "section").apply {
                this.verticalAlign = value
            })
        }

    var content_type: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpSectionStyle(type = "section").apply {
                this.content_type = value
            })
        }

    //Header Footer visibility
    fun setHeaderFooter(zwHeaderFooterVisibilityType: ZWHeaderFooterVisibilityType) {
        // Replaces both the first-page flag and the even/odd flag in a single step.
        hf_type = zwHeaderFooterVisibilityType.value
    }

    /**
     * Keeps the first-page flag and switches only even/odd. For example, first with true gives
     * firstAndEvenOdd, and firstAndEvenOdd with false gives first. Any other current value,
     * evenOdd or unrecognised, is treated as having no first-page flag, so true gives evenOdd and
     * false gives Default.
     */
    fun setEvenOddHeaderFooter(value: Boolean) {
        hf_type = when (hf_type) {
            ZWHeaderFooterVisibilityType.Default.value -> {
                if (value) {
                    ZWHeaderFooterVisibilityType.evenOdd.value
                } else {
                    ZWHeaderFooterVisibilityType.Default.value
                }
            }
            ZWHeaderFooterVisibilityType.first.value -> {
                if (value) {
                    ZWHeaderFooterVisibilityType.firstAndEvenOdd.value
                } else {
                    ZWHeaderFooterVisibilityType.first.value
                }
            }
            ZWHeaderFooterVisibilityType.firstAndEvenOdd.value -> {
                if (!value) {
                    ZWHeaderFooterVisibilityType.first.value
                } else {
                    ZWHeaderFooterVisibilityType.firstAndEvenOdd.value
                }
            }
            else -> {
                if (value) {
                    ZWHeaderFooterVisibilityType.evenOdd.value
                } else {
                    ZWHeaderFooterVisibilityType.Default.value
                }
            }
        }

    }

    /**
     * Mirrors setEvenOddHeaderFooter but keeps the even/odd flag and switches the first-page flag.
     * For example, evenOdd with true gives firstAndEvenOdd, and firstAndEvenOdd with false gives
     * evenOdd. Any other current value resolves to first or Default.
     */
    fun setFirstHeaderFooter(value: Boolean) {
        hf_type = when (hf_type) {
            ZWHeaderFooterVisibilityType.Default.value -> {
                if (value) {
                    ZWHeaderFooterVisibilityType.first.value
                } else {
                    ZWHeaderFooterVisibilityType.Default.value
                }
            }
            ZWHeaderFooterVisibilityType.evenOdd.value -> {
                if (value) {
                    ZWHeaderFooterVisibilityType.firstAndEvenOdd.value
                } else {
                    ZWHeaderFooterVisibilityType.evenOdd.value
                }
            }
            ZWHeaderFooterVisibilityType.firstAndEvenOdd.value -> {
                if (!value) {
                    ZWHeaderFooterVisibilityType.evenOdd.value
                } else {
                    ZWHeaderFooterVisibilityType.firstAndEvenOdd.value
                }
            }
            else -> {
                if (value) {
                    ZWHeaderFooterVisibilityType.first.value
                } else {
                    ZWHeaderFooterVisibilityType.Default.value
                }
            }
        }
    }

    companion object {
        /**
         * The id is "content_" followed by the string from Utils.getRandomNumberAsString(18), so
         * separate calls produce separate ids. By position the values are 1in for the right, top,
         * bottom and left margins, 8.5in by 11in for width and height, and 0.5in for the header
         * distance.
         */
        fun getLetter(): ZWContentSectionStyle {
            return ZWContentSectionStyle(
                "content_" + Utils.getRandomNumberAsString(18),
                "Letter",
                ZWPageOrientation.Portrait,
                "1in",
                2,
                "1in",
                "8.5in",
                "0.5in",
                "1in",
                "11in",
                "1in",
                ZWHeaderFooterVisibilityType.Default.value
            ).apply {
                // These assignments run inside apply, so they go through the notifying setters
                // rather than the constructor.
                headerIds = mutableListOf("default_header")
                footerIds = mutableListOf("default_footer")
                // One column, with empty width and spacing lists and equal column widths.
                cols = ZWCols(count = 1, width = ZWArrayList(), defaultspace = "0", space = ZWArrayList(), iseqwidth = true)
                fb = "1in"
            }
        }
    
    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("letter_") val letter get() = getLetter()
}
}
