/*
 * A marker op of type "load", carrying no content or range.
 */
package com.zoho.writer.docTree

class DTLoadOp() : BaseDTOp("load")
