/*
 * Maps XML namespace prefixes to Office Open XML and Word namespace URIs, and back, from one fixed
 * table, so that XPath-style queries over WordprocessingML can use prefixed names. Lookups go both
 * ways over the same map. Prefix lookups are direct. Reverse lookups scan the entries in order.
 * The object holds no mutable state, so one instance can be shared across queries.
 */
package com.zoho.writer.conversion

import javax.xml.namespace.NamespaceContext

class MathMLNamespaceContext : NamespaceContext {
    /**
     * Each URI appears under exactly one prefix, so a reverse lookup finds at most one key. mapOf
     * keeps insertion order, so scans visit entries in the order written here.
     */
    private val prefixToNamespaceMap = mapOf(
        "wpc" to "http://schemas.microsoft.com/office/word/2010/wordprocessingCanvas",
        "cx" to "http://schemas.microsoft.com/office/drawing/2014/chartex",
        "cx1" to "http://schemas.microsoft.com/office/drawing/2015/9/8/chartex",
        "cx2" to "http://schemas.microsoft.com/office/drawing/2015/10/21/chartex",
        "cx3" to "http://schemas.microsoft.com/office/drawing/2016/5/9/chartex",
        "cx4" to "http://schemas.microsoft.com/office/drawing/2016/5/10/chartex",
        "cx5" to "http://schemas.microsoft.com/office/drawing/2016/5/11/chartex",
        "cx6" to "http://schemas.microsoft.com/office/drawing/2016/5/12/chartex",
        "cx7" to "http://schemas.microsoft.com/office/drawing/2016/5/13/chartex",
        "cx8" to "http://schemas.microsoft.com/office/drawing/2016/5/14/chartex",
        "mc" to "http://schemas.openxmlformats.org/markup-compatibility/2006",
        "aink" to "http://schemas.microsoft.com/office/drawing/2016/ink",
        "am3d" to "http://schemas.microsoft.com/office/drawing/2017/model3d",
        "o" to "urn:schemas-microsoft-com:office:office",
        "oel" to "http://schemas.microsoft.com/office/2019/extlst",
        "r" to "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
        "m" to "http://schemas.openxmlformats.org/officeDocument/2006/math",
        "v" to "urn:schemas-microsoft-com:vml",
        "wp14" to "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing",
        "wp" to "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing",
        "w10" to "urn:schemas-microsoft-com:office:word",
        "w" to "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w14" to "http://schemas.microsoft.com/office/word/2010/wordml",
        "w15" to "http://schemas.microsoft.com/office/word/2012/wordml",
        "w16cex" to "http://schemas.microsoft.com/office/word/2018/wordml/cex",
        "w16cid" to "http://schemas.microsoft.com/office/word/2016/wordml/cid",
        "w16" to "http://schemas.microsoft.com/office/word/2018/wordml",
        "w16sdtdh" to "http://schemas.microsoft.com/office/word/2020/wordml/sdtdatahash",
        "w16se" to "http://schemas.microsoft.com/office/word/2015/wordml/symex",
        "wpg" to "http://schemas.microsoft.com/office/word/2010/wordprocessingGroup",
        "wpi" to "http://schemas.microsoft.com/office/word/2010/wordprocessingInk",
        "wne" to "http://schemas.microsoft.com/office/word/2006/wordml",
        "wps" to "http://schemas.microsoft.com/office/word/2010/wordprocessingShape"
    )

    /**
     * An unknown prefix yields the empty string, never null. That is the unbound-namespace value
     * in the NamespaceContext contract, so the query sees "no namespace" rather than failing.
     */
    override fun getNamespaceURI(prefix: String): String {
        return prefixToNamespaceMap[prefix] ?: ""
    }

    /**
     * This is a linear scan over all entries. A URI that is not in the table returns null. For
     * example, the math URI returns "m".
     */
    override fun getPrefix(namespaceURI: String): String? {
        return prefixToNamespaceMap.entries.firstOrNull { it.value == namespaceURI }?.key
    }

    /**
     * A new list is built on every call. An unknown URI gives an empty iterator, and a known one
     * gives a single-element iterator.
     */
    override fun getPrefixes(namespaceURI: String): Iterator<String> {
        return prefixToNamespaceMap.entries.filter { it.value == namespaceURI }.map { it.key }.iterator()
    }

}
