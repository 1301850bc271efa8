/*
 * Checkbox glyphs, ballot box with check and empty ballot box, for the two states.
 */
@file:JvmName("ZWFillableFieldKt")

package com.zoho.writer.docTree.nodes

const val selectedCheckboxChar = "\u2611"
const val unselectedCheckboxChar = "\u2610"
