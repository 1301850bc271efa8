/*
 * Collects string event names for section changes, section build and pre-processing phases, view
 * changes and note updates.
 */
package com.zoho.writer.docTree

object DTVIEW {
  const val SECTION_ADDED: String = "section/added"
  
  const val SECTION_UPDATED: String = "section/updated"
  
  const val SECTION_REMOVED: String = "section/removed"
  
  /**
   * Build phases come in started/complete pairs, and pre-processing has its own pair.
   */
  const val SECTION_BUILD_STARTED: String = "sectionbuild/started"
  
  const val SECTION_BUILD_COMPLETE: String = "sectionbuild/complete"
  
  const val SECTION_BUILD_PRE_PROCESS_STARTED: String =  "sectionbuild/pre_process_started"
  
  const val SECTION_BUILD_PRE_PROCESS_COMPLETE: String = "sectionbuild/pre_process_complete"
  
  const val SECTION_OP_PROCESSED: String = "section/op/processed"
  
  const val VIEW_LIST_UPDATED: String = "view/list/updated"
  
  const val VIEW_ADDED: String = "view/added"
  
  const val VIEW_UPDATED: String = "view/updated"
  
  const val VIEW_REMOVED: String = "view/removed"
  
  const val VIEW_ADJUST_BORDER: String = "view/adjust/border"
  
  const val NOTE_SEQUENCE_NUMBER_UPDATED: String = "note/sequencenumberupdated"
  
  /**
   * Unlike the other names, this one is camel-case with no slash-separated path.
   */
  const val NOTE_CHAR_UPDATED: String = "NoteCharUpdated"
  
}
