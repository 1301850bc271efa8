/*
 * Holds string-to-string maps for paragraph and character style lookups, and fills a list-level
 * style map with default unordered entries for nine levels.
 */
package com.zoho.writer.conversion

import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevel
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevelStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWListType

class DocxToZdocConversion {

	val PARASTYLENAMEIDs: HashMap<String, String> = HashMap()

	val PARASTYLEIDs: HashMap<String, String> = HashMap()

	val CHARSTYLENAMEIDs: HashMap<String, String> = HashMap()

	val CHARSTYLEIDs: HashMap<String, String> = HashMap()

	val PARALINKSTYLEIDs: HashMap<String, String> = HashMap()

	val CHARLINKSTYLEIDs: List<String> = ArrayList()

	// Fills level0 to level8 with default unordered list levels.
	fun addDummyLvl(zwLvlListStyle : MutableMap<String, ZWListLevelStyle>){
		for(i in 0..8){
			// Keys are built by concatenation, so i=3 gives "level3". Any entry already under
			// these nine keys is replaced, and other keys are left untouched.
			zwLvlListStyle["level"+i]=
					ZWListLevel(
							ZWListType.defaultUnorderedList,
							ZWListType.defaultUnorderedList,
							1)
		}
	}
}
