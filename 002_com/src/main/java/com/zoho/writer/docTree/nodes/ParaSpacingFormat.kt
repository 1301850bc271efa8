/*
 * Holds before and after spacing as strings rather than parsed numbers.
 */
package com.zoho.writer.docTree.nodes

class ParaSpacingFormat(val before: String, val after: String) {

}
