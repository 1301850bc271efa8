/*
 * Defines three enum constants, asc, dsc and none, whose string forms are these lowercase names.
 */
package com.zoho.writer.mailmerge

enum class Sort {
    asc, dsc, none
}
