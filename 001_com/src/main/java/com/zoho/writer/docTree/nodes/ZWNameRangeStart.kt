/*
 * Opens a named range from a name, zuid and id, the id defaulting to Utils.getRandomString(12).
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.utils.Utils

class ZWNameRangeStart(name: String, zuid: String, id: String = Utils.getRandomString(12)) :
    ZWNamedRange(name, zuid, id)
