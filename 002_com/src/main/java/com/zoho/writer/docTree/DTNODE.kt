/*
 * Collects event name strings in "category/action" form for section changes, section build stages,
 * item builds and a metasection reference update.
 */
package com.zoho.writer.docTree

object DTNODE {
    const val SECTION_ADDED = "section/added"
    const val SECTION_UPDATED = "section/updated"
    const val SECTION_REMOVED = "section/removed"
    const val SECTION_BUILD_STARTED = "sectionbuild/started"
    const val SECTION_BUILD_PROGRESS = "sectionbuild/progress"
    const val SECTION_BUILD_COMPLETE = "sectionbuild/complete"
    const val SECTION_BUILD_STOPPED = "sectionbuild/stopped"
    /**
     * The pre-process started and complete events share the sectionbuild prefix but form their own
     * pair.
     */
    const val SECTION_BUILD_PRE_PROCESS_STARTED = "sectionbuild/pre_process_started"
    const val SECTION_BUILD_PRE_PROCESS_COMPLETE = "sectionbuild/pre_process_complete"
    /**
     * Item build events use the camelCase "itemBuild" prefix and start/end verbs, unlike the
     * lowercase section names.
     */
    const val ITEM_BUILD_START = "itemBuild/start"
    const val ITEM_BUILD_END = "itemBuild/end"
    const val METASECTION_REFERENCE_UPDATED = "metasection/referenceupdated"
}
