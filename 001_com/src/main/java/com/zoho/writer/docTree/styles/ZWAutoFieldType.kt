/*
 * Lists the auto-field kinds as a serializable enum, so each constant is written and read by its
 * exact name, and renaming one changes the stored form.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
@KeepName
enum class ZWAutoFieldType {
    @KeepName
    autodate,
    @KeepName
    createddate,
    @KeepName
    autopno,
    @KeepName
    autopcnt,
    @KeepName
    autoauthor,
    @KeepName
    autodocname,
    @KeepName
    autodocversion,

    @KeepName
    first_name,
    @KeepName
    last_name,
    @KeepName
    user_email,

    /**
     * fillablefield, like sequence through noteref below, lacks the KeepName annotation the other
     * constants carry.
     */
    fillablefield,

    @KeepName
    autopageref,
    @KeepName
    autoformula,

    @KeepName
    lastmodifieddate,

    @KeepName
    doc_sequence_number,
    unknownType,

    sequence,
    styleref,
    ref,
    pageref,
    noteref
}
