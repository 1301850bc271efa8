/*
 * Page orientation choice for document styles, either portrait or landscape.
 */
package com.zoho.writer.docTree.styles

enum class ZWPageOrientation {
    Portrait,Landscape
}
