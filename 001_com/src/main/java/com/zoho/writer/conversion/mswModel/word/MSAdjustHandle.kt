/*
 * Memberless marker type used as the element type of the polymorphic handle list.
 */
package com.zoho.writer.conversion.mswModel.word

interface MSAdjustHandle
