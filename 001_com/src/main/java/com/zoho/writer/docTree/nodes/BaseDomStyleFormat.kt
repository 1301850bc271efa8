/*
 * Gives style formats a nullable, writable bgc value.
 */
package com.zoho.writer.docTree.nodes

interface BaseDomStyleFormat {

    var bgc: String?

}
