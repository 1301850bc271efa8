/*
 * Holds string keys that name view-rendering events and actions for sections, section groups,
 * columns, views, lines, pages, tables and notes. Each key is a compile-time constant whose value
 * is a slash-separated path. Code that raises or listens for an event compares these strings, so
 * changing a value changes which listeners match. Some values, such as "section/added",
 * "section/updated" and "section/removed", are the same strings used in DTNODE.
 */
package com.zoho.writer.docTree

/**
 * Because these are const vals, callers inline the values at compile time, so other modules keep
 * an old value until they are rebuilt.
 */
object DOCVIEW {
    // view renderer action
    const val SECTION_ADDED = "section/added"
    /**
     * Section detach and removal each have separate before and after keys.
     */
    const val SECTION_UPDATED = "section/updated"
    const val SECTION_STYLE_UPDATED = "section/styleupdated"
    const val SECTION_HEIGHT_UPDATED = "section/heightupdated"
    const val SECTION_TOP_UPDATED = "section/top/updated"
    /**
     * Header and footer section keys use the "hfsection/" prefix instead of "section/".
     */
    const val AFTER_HF_SECTION_UPDATE = "hfsection/after/update"
    const val AFTER_HF_SECTION_BUILD_COMPLETE = "hfsection/after/build/complete"
    const val TEXTBOX_CHANGED = "textbox/changed"
    const val PAGE_CONTENT_HEIGHT_UPDATED = "page/contentheight/updated"
    const val SECTION_REMOVED = "section/removed"
    const val SECTION_BEFORE_REMOVE = "section/before/remove"
    const val SECTION_ATTACHED = "section/attached"
    const val SECTION_BEFORE_DETACHED = "section/before/detached"
    const val SECTION_AFTER_DETACHED = "section/after/detached"

    /**
     * The value "properties/changed" has no "section/" prefix, unlike the keys around it.
     */
    const val SECTION_PROPERTIES_CHANGED = "properties/changed" //section data properties updated
    const val SECTION_BALANCING_COMPLETE = "sectionbalancing/complete"

    /**
     * Both layout keys share the "sectiongroup/" prefix but have different suffixes, so they are
     * distinct events.
     */
    const val SECTIONGROUP_LAYOUT_CHANGED = "sectiongroup/layoutchanged"
    const val CURRENT_GROUP_LAYOUT_CHANGED = "sectiongroup/currentlayoutchanged"
    const val SECTIONGROUP_ADDED = "sectiongroup/added"
    const val SECTIONGROUP_REMOVED = "sectiongroup/removed"
    const val COLUMN_ADDED = "column/added"
    const val COLUMN_UPDATED = "column/updated"
    const val COLUMN_REMOVED = "column/removed"
    const val COLUMN_MOVED = "column/moved"
    /**
     * View keys follow a before/after pattern for create, update, style update and list update,
     * and VIEW_ADJUST_BORDER is paired with VIEW_AFTER_ADJUST_BORDER.
     */
    const val VIEW_BEFORE_CREATE = "view/before/create"
    const val VIEW_BEFORE_UPDATE = "view/before/update"
    const val VIEW_BEFORE_STYLEUPDATE = "view/before/styleupdate"
    const val VIEW_TOP_UPDATED = "view/top/updated"
    const val VIEW_MOVED = "view/moved"
    const val VIEW_REMOVED = "view/removed"
    const val VIEW_BEFORE_REMOVE = "view/before/remove"
    const val VIEW_ATTACHED = "view/attached"
    const val VIEW_DETACHED = "view/detached"
    const val VIEW_AFTER_CREATE = "view/after/create"
    const val VIEW_AFTER_UPDATE = "view/after/update"
    const val VIEW_AFTER_STYLEUPDATE = "view/after/styleupdate"
    const val VIEW_ADJUST_BORDER = "view/adjust/border"
    /**
     * Matching must use the values exactly as written, "view/height/udpated" and
     * "view/style/udpated", not the constant names.
     */
    const val HEIGHT_UPDATED = "view/height/udpated"
    const val STYLE_UPDATED = "view/style/udpated"
    const val VIEW_AFTER_UPDATE_LIST = "view/after/update_list"
    const val VIEW_BEFORE_UPDATE_LIST = "view/before/update_list"
    const val VIEW_AFTER_ADJUST_BORDER = "view/after/adjust_border"
    const val LINE_ADDED = "line/added"
    const val LINE_UPDATED = "line/updated"
    const val LINE_STYLE_UPDATED = "line/style/updated"
    const val LINE_RECREATED = "line/recreated"
    const val LINE_BEFORE_REMOVE = "line/before/remove"
    /**
     * LIST_NUMBER_CHANGED sits under the "line/" path, like the other line keys.
     */
    const val LIST_NUMBER_CHANGED = "line/listnumber/changed"
    const val PAGE_CREATED = "page/created"
    const val PAGE_UPDATED = "page/updated"
    const val PAGE_REMOVED = "page/removed"
    const val UPDATE_SURROUNDING_PAGES = "update/surrounding_pages"
    const val FLOAT_IMAGES_UPDATED = "float_images/updated"

    /**
     * "NoteCharUpdated" is the only value in this object with no slash path.
     */
    const val NOTE_CHAR_UPDATED = "NoteCharUpdated"
    const val PAGE_COUNT_UPDATED = "update/pagecount"
    const val PAGE_NUMBER_UPDATED = "update/pagenumber"
    /**
     * The page count and page number keys each have a header/footer variant under "update/HF/".
     */
    const val PAGE_COUNT_UPDATED_IN_HF = "update/HF/pagecount"
    const val PAGE_NUMBER_UPDATED_IN_HF = "update/HF/pagenumber"
    const val PAGE_HEIGHT_UPDATED = "page/height/updated"
    const val PAGE_PAGINATED = "page/paginated"
    const val ROWSPAN_UPDATED = "rowspan/updated"
    const val TABLE_HEADER_ROW_REMOVE = "table/header_row/remove"
    const val TABLE_HEADER_ROW_UPDATED = "table/header_row/updated"
    const val ROW_VISIBILITY_UPDATED = "row/visibility/updated"
    const val AFTER_TABLE_SPLIT = "after/table/split"
    const val AFTER_TABLE_MERGE = "after/table/merge"
    const val ENDNOTE_HEIGHT_UPDATED = "endnoteheight/updated"
    const val SECTION_ALIGN_TOP_UPDATED = "section/alignTop/updated"

    // Actions
    const val PARAVIEW_AFTER_CREATE = "paraview/create"
    /**
     * In the create values the "after" word of the names is dropped: PARAVIEW_AFTER_CREATE is
     * "paraview/create".
     */
    const val CELLVIEW_AFTER_CREATE = "cellview/create"
    const val ROWVIEW_AFTER_CREATE = "rowview/create"
    const val TABLEVIEW_AFTER_CREATE = "tableview/create"
    const val HRVIEW_AFTER_CREATE = "hrview/create"
    const val TOCVIEW_AFTER_CREATE = "tocview/create"

    /**
     * The update values likewise take the form "<type>/update".
     */
    const val PARAVIEW_AFTER_UPDATE = "paraview/update"
    const val CELLVIEW_AFTER_UPDATE = "cellview/update"
    const val ROWVIEW_AFTER_UPDATE = "rowview/update"
    const val TABLEVIEW_AFTER_UPDATE = "tableview/update"
    const val HRVIEW_AFTER_UPDATE = "hrview/update"
    const val TOCVIEW_AFTER_UPDATE = "tocview/update"

    /**
     * The remove values keep "before/" in the value, as their names do.
     */
    const val PARAVIEW_BEFORE_REMOVE = "paraview/before/remove"
    const val CELLVIEW_BEFORE_REMOVE = "cellview/before/remove"
    const val ROWVIEW_BEFORE_REMOVE = "rowview/before/remove"
    const val TABLEVIEW_BEFORE_REMOVE = "tableview/before/remove"
    const val HRVIEW_BEFORE_REMOVE = "hrview/before/remove"
    const val TOCVIEW_BEFORE_REMOVE = "tocview/before/remove"
}
