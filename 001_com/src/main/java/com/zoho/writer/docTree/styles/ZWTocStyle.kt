/*
 * Empty subtype of ZWStyle that adds no members; ZWTocStartStyle implements it.
 */
package com.zoho.writer.docTree.styles

interface ZWTocStyle : ZWStyle
