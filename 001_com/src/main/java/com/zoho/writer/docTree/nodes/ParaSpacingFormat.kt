/*
 * Holds a paragraph's spacing before and after as strings.
 */
package com.zoho.writer.docTree.nodes

class ParaSpacingFormat(var before: String, var after: String)
