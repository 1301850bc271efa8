/*
 * Names the two revision kinds a value can carry: insertion and deletion.
 */
package com.zoho.writer.conversion.documentConversion.model.value

enum class DCRevisionType {
    INSERT,
    DELETE,
}
