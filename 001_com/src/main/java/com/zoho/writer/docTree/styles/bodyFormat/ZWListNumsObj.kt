/*
 * Serializable record that ties an abstractNumId to optional start and level overrides, both null
 * unless given.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
class ZWListNumsObj(
    var abstractNumId: String,
    var startOverride: ZWStartOverride? = null,
    var levelOverride: ZWListLevelOverride? = null
)
