/*
 * Holds the event name strings for section builds, section and view changes, list and theme
 * updates, border adjustment and note updates. Publishers and listeners can share these constants
 * so that they use identical keys.
 */
package com.zoho.writer.docTree

object DTVIEW {
    const val SECTION_ADDED = "section/added"
    const val SECTION_UPDATED = "section/updated"
    const val SECTION_REMOVED = "section/removed"
    const val SECTION_BUILD_STARTED = "sectionbuild/started"
    const val SECTION_BUILD_COMPLETE = "sectionbuild/complete"
    const val SECTION_BUILD_PRE_PROCESS_STARTED = "sectionbuild/pre_process_started"
    const val SECTION_BUILD_PRE_PROCESS_COMPLETE = "sectionbuild/pre_process_complete"
    const val SECTION_OP_PROCESSED = "section/op/processed"
    const val VIEW_ADDED = "view/added"
    const val VIEW_UPDATED = "view/updated"
    const val VIEW_LIST_UPDATED = "view/list/updated"
    const val VIEW_THEME_UPDATED = "view/theme/updated"
    const val VIEW_REMOVED = "view/removed"
    const val VIEW_ADJUST_BORDER = "view/adjust/border"
    const val NOTE_SEQUENCE_NUMBER_UPDATED = "note/sequencenumberupdated"
    const val NOTE_CHAR_UPDATED = "NoteCharUpdated"
}
