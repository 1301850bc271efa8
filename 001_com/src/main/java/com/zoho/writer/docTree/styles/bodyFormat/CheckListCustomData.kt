/*
 * Serializable pair of required checked and unchecked integers, each with an optional style.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
class CheckListCustomData(

	var checked: Int,

	var unchecked: Int,

	var checkedStyle: ToDOListStyles? = null,

	var uncheckedStyle: ToDOListStyles? = null
	)
