package com.zoho.writer

/**
 * Holds the [startDate] and [endDate] whose difference is taken based on [diffType]
 * */
data class ZWDateDiffInfo(
    val startDate : String,
    val endDate : String,
    val diffType : String
)
