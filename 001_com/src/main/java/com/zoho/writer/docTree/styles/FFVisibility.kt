/*
 * Lists four visibility states, pairing on-screen display with print behavior.
 */
package com.zoho.writer.docTree.styles

enum class FFVisibility {
    visible, hidden, visibleNoPrint, hiddenButPrint;
}
