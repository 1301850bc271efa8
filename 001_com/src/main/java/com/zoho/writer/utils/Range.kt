package com.zoho.writer.utils

import kotlinx.serialization.Serializable

/**
 * A changed range of a node, start to end, and the number of characters (delta) the change added
 * (negative when removed); later ranges of the node shift by delta.
 */
@Serializable
class Range(var start: Int, var end: Int, var delta: Int)
