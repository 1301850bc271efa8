/*
 * Turns any ZWStyle into one serializable text style. It copies the fields of whichever style
 * subclass it gets and adds tab, field, link, placeholder and footnote attributes and a bottom
 * border. String attributes the source lacks keep the literal text "null". Copies are made by a
 * JSON round trip.
 */
package com.zoho.writer.utils

import com.zoho.writer.docTree.nodes.ZWEndFootNoteStyle
import com.zoho.writer.docTree.nodes.ZWTabStyle
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWPlaceHolderStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
public class ZWComputedTextStyle() : ZWTextStyle() {
	var leader: Int? = null
	var width: Float? = null
	var cls = "null"
	var fieldinfo = "null"
	var lnktype: Int? = null
	var borders: ZWBorders = ZWBorders()

	/**
	 * Copies tc from any style. The type checks decide which other groups get copied, and a group
	 * the input lacks stays null or "null". For example, a ZWTabStyle yields st, leader and width,
	 * while cls stays "null".
	 */
	constructor(format: ZWStyle) : this(){
		//ZWTextStyle part
		tc = format.tc
		if (format is ZWTextStyle) {
			ff = format.ff
			fw = format.fw
			tooltip = format.tooltip
			url = format.url
			fw_i = format.fw_i
			fgc = format.fgc
			size = format.size
			fs = format.fs
			td = format.td
			cs = format.cs
			fv = format.fv
			hideText = format.hideText
			va = format.va
			bgc = format.bgc
			char_sty = format.char_sty
			info = format.info
			link = format.link
			tt = format.tt
		}
		//ZWTab part
		st = if(format is ZWTextStyle) format.st else if(format is ZWTabStyle) format.st else null
		leader = if(format is ZWTabStyle) format.leader else null
		width = if(format is ZWTabStyle) format.width else null
		//Field, link, placeholder and footnote part
		cls = if(format is ZWFieldTextStyle) format.cls else if (format is ZWLinkTextStyle) format.cls else if(format is ZWPlaceHolderStyle) format.cls else if (format is ZWEndFootNoteStyle) format.cls else "null"
		fieldinfo = if(format is ZWFieldTextStyle) format.fieldinfo else "null"
		lnktype = if(format is ZWFieldTextStyle) format.lnktype else if (format is ZWLinkTextStyle) format.lnktype else null
    }
	/**
	 * Replaces whatever bottom border was set before.
	 */
	fun setBorderBottom(color: String?, width: String, space: String?, type: String?) {
		borders.borderBottom = ZWBorderValue(color, width, space, type)
	}

    /**
     * Appends className straight onto cls with no separator, so adding "a" then "b" leaves cls
     * ending in "ab".
     */
    fun setclass(className: String) {
        cls += className;
    }
    fun getClasses() : String {
        return cls
    }

	/**
	 * Makes a copy by encoding this style to JSON and decoding it back, so only serialized
	 * properties are carried over. ignoreUnknownKeys and isLenient relax how strictly the decoder
	 * reads the text.
	 */
	override fun clone(): ZWComputedTextStyle {
		val json = Json {
			ignoreUnknownKeys = true
			isLenient = true
		}
		val jsonString = json.encodeToString(this)
		val clone: ZWComputedTextStyle = json.decodeFromString<ZWComputedTextStyle>(jsonString)
		return clone
	}
}
