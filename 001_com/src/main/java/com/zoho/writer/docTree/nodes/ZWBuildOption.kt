/*
 * Holds a single mutable async flag, false unless the caller sets it.
 */
package com.zoho.writer.docTree.nodes

class ZWBuildOption(var async: Boolean = false) {
}
