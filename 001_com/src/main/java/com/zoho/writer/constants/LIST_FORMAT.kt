package com.zoho.writer.constants

/**
 * Holds the keys for list numbering data: nums, abstract nums and default abstract nums.
 */
object LIST_FORMAT {
    const val NUMS = "nums"
    const val ABSTRACT_NUMS = "abstractNums"
    const val DEFAULT_ABSTRACT_NUMS = "defaultAbstractNums"
}
