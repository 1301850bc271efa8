package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Each call decodes the stored JSON again, so callers get a fresh object they may change.
 */
fun getDefaultListAsJson():DefaultListType{
    return Json.decodeFromString<DefaultListType>(ListStyle.listStyleobj)
}
fun getDefaultHeadingListAsJson():ZWMap<String,ListObject>{
    return Json.decodeFromString<ZWMap<String,ListObject>>(ListStyle.headingList)
}
fun getDefaultBulletListAsJson():ZWMap<String,String>{
    return Json.decodeFromString<ZWMap<String,String>>(ListStyle.bulletList)
}
