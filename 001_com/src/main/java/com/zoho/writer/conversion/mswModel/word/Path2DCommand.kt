/*
 * Declares an empty interface with no members for types to implement.
 */
package com.zoho.writer.conversion.mswModel.word

interface Path2DCommand
