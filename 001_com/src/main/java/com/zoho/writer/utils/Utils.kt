package com.zoho.writer.utils

import com.zoho.writer.docTree.styles.ZWTableCol
import com.zoho.writer.ds.ZWArrayList

// Deep copy through a JSON round trip
fun ZWArrayList<ZWTableCol>.clone(): ZWArrayList<ZWTableCol> {
    return Utils.json.decodeFromString(ZWArrayList.serializer(ZWTableCol.serializer()), Utils.json.encodeToString(ZWArrayList.serializer(ZWTableCol.serializer()), this))
}

/**
 * Prints 999 as "999 ms", 1500 as "1.5s" and 125000 as "2m 5s".
 */
fun Long.printTime() {
    val tt = if (this < 1000) {
        "$this ms"
    } else if (this < 60000) {
        "${(this / 1000.0f)}s"
    } else {
        "${this / 60000}m ${(this % 60000) / 1000}s"
    }
    println("Time taken: $tt")
}
