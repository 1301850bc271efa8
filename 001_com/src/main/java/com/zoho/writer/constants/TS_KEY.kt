/*
 * Reuses ten CSS property names from StyleConstants; as plain vals, not const, each is read at
 * runtime.
 */
package com.zoho.writer.constants

object TS_KEY {
    val FF = StyleConstants.FF
    val FW = StyleConstants.FW
    val FS = StyleConstants.FS
    val FV = StyleConstants.FV
    val TD = StyleConstants.TD
    val F_SIZE = StyleConstants.SIZE
    val CS = StyleConstants.CS
    val TT = StyleConstants.TT
    val BGC = StyleConstants.BGC
    val FGC = StyleConstants.FGC
}
