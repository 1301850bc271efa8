/*
 * Holds four serializable Boolean flags, and each property name, such as mm_remove_blankrows,
 * becomes its key when encoded.
 */
package com.zoho.writer.mailmerge

import kotlinx.serialization.Serializable

@Serializable
class MergePreference(val mm_remove_blankparas: Boolean, val mm_remove_blanktables: Boolean, val mm_remove_blankrows: Boolean, val mm_remove_blankcolumns: Boolean)
