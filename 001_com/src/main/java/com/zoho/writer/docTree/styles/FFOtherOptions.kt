/*
 * Enumerates two other options as constants: mandatory and readonly.
 */
package com.zoho.writer.docTree.styles

enum class FFOtherOptions {
    mandatory, readonly;
}
