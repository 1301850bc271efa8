package com.zoho.writer.constants

/** Marks the default space between the page views */
var MULTIPAGE_DEFAULT_SPACE = 10
        get() = field

const val DEFAULT_LIST_TAB_WIDTH = 12f

var DEFAULT_COLUMN_SPACE_WIDTH = 48f

var PAGE_BORDER_WIDTH = 2

var DEFAULT_PAGE_BACKGROUND_COLOR = "rgb(255, 255, 255)"
