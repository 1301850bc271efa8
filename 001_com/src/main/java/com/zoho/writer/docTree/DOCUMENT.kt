/*
 * Collects string constants for document, tree, view manager, layout manager, page and
 * highlight-range states, mostly as slash-separated paths grouped by prefix. The object holds no
 * other state and no methods.
 */
package com.zoho.writer.docTree

/**
 * Each value is a const val, so the compiler inlines the literal wherever it is used, and changing
 * one means rebuilding that code.
 */
object DOCUMENT {
  const val LOADING_PROGRESS = "Document/LoadingProgress"
  const val LOADING_COMPLETE = "Document/LoadingComplete"
  const val COMMAND_PROGRESS = "DocOperation/CommandProgress"

  /**
   * Prefixes differ here: this value starts with lowercase "doctree/", while DOCTREE_DESTROYED
   * sits under "Document/doctree/".
   */
  const val DOCTREE_INITIALIZED = "doctree/initialized"
  const val DTVIEWMANAGER_INITIALIZED = "DTViewManager/initialized"
  const val DOCTREE_DESTROYED = "Document/doctree/destroyed"
  const val DTDOCUMENT_DESTROYED = "DTDocument/destroyed"
  const val DTVIEWMANAGER_DESTROYED = "DTViewManager/destroyed"

  const val LAYOUT_MANAGER_CREATED = "DocumentLayoutManager/created"
  const val LAYOUT_MANAGER_INITIALIZED = "DocumentLayoutManager/initialized"
  const val LAYOUT_MANAGER_DESTROYED = "DocumentLayoutManager/destroyed"
  const val LAYOUT_MANAGER_BEFOREDESTROYED = "DocumentLayoutManager/beforedestroyed"

  const val PAGINATION_COMPLETE = "Document/Pagination/Complete"

  /**
   * Unlike its neighbours, this value has no path prefix or slash.
   */
  const val REFRESH_TREE = "refreshTree"
  /**
   * The names say destroy, but the values end in beforeTreeReset and afterTreeReset.
   */
  const val BEFORE_TREE_DESTROY = "Document/beforeTreeReset"
  const val AFTER_TREE_DESTROY = "Document/afterTreeReset"
  const val VIEW_CHANGED = "Document/view/changed"
  const val PAGE_BACKGROUND_CHANGED = "page/background/changed"
  const val SHAPE_REMOVE_WATERMARK = "Document/Shape/RemoveWatermark"
  const val LAYOUT_CHANGED = "Document/layout/changed"
  const val REFRESH_DOCVIEWS = "Document/refresh/docviews"
  const val PAGE_OFFSET_UPDATED = "Document/pageoffset/updated"
  const val PAGE_ADDED_TO_LAYOUT = "Document/page/addedToLayout"
  const val PAGE_REMOVED_FROM_LAYOUT = "Document/page/removedFromLayout"
  const val MAX_PAGE_WIDTH_UPDATED = "Document/max_page_width/updated"
  const val HTML_PREPROCESS_COMPLETED = "Document/HtmlPreProcess/Completed"

  /**
   * Node constants use only the single "Document/" segment before the action.
   */
  const val TREE_NODE_ADDED = "Document/NodeAdded"
  const val TREE_NODE_REMOVED = "Document/NodeRemoved"
  const val TREE_NODE_MODIFIED = "Document/NodeModified"

  const val HIGHLIGHT_RANGE_ADDED = "Document/HighlightRange/Added"
  const val HIGHLIGHT_RANGE_REMOVED = "Document/HighlightRange/Removed"
}
