/*
 * Serializable holder for a list of end strings, empty by default, and an optional id.
 */
package com.zoho.writer.ops.zwDocOp

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.zwArrayListOf

import kotlinx.serialization.Serializable

@Serializable
class ZWEndOpStyle(var end: ZWArrayList<String> = zwArrayListOf(), var id: String? = null)
