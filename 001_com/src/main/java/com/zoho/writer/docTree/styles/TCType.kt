/*
 * Lists the change kinds a TCStyle reports through its action.
 */
package com.zoho.writer.docTree.styles

enum class TCType {
    ins,
    del,
    replace,
    /**
     * This constant's name matches the action string that TCStyleSerializer tests.
     */
    ffValueUpdate

}
