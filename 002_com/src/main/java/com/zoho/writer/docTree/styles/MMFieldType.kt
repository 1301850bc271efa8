/*
 * Enumerates field kinds as plain constants with no values; names keep their declared lowercase
 * spelling.
 */
package com.zoho.writer.docTree.styles

enum class MMFieldType {
    barcode,
    checkbox,
    date,
    email,
    image,
    imagelist,
    list,
    map,
    matrix_choice,
    multiline,
    number,
    payment,
    qrcode,
    richtext,
    sequence,
    text,
    website,
    widget;

}
