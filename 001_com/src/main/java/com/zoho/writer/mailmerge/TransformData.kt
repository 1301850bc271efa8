/*
 * A serializable holder that pairs a string-keyed map of MMInfoRequired values with a list of
 * groupBy strings, both reassignable.
 */
package com.zoho.writer.mailmerge

import com.zoho.writer.docTree.styles.MMInfoRequired
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable

@Serializable
class TransformData (
    var fieldInfos:ZWMap<String, MMInfoRequired>,
    var groupBy:ZWArrayList<String>)
