/*
 * Empty marker interface that declares no members for implementers to provide.
 */
package com.zoho.writer.docTree.styles

interface FieldData {
}
