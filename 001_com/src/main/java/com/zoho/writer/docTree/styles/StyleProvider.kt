/*
 * Contract exposing a mutable, nullable StyleChangeObserver that implementers must hold.
 */
package com.zoho.writer.docTree.styles

interface StyleProvider{
    var listener:StyleChangeObserver?
}
