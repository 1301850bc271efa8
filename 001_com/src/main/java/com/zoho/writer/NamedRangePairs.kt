package com.zoho.writer

import kotlinx.serialization.Serializable

/**
 * Fields missing from serialized input decode to their -1 defaults.
 */
@Serializable

data class NamedRangePairs(

    var start : Int = -1,

    var index : Int = -1
)
