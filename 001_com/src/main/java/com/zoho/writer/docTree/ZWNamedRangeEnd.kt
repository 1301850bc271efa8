/*
 * An empty marker interface that the run-level and root-child end node classes implement.
 */
package com.zoho.writer.docTree

interface ZWNamedRangeEnd
