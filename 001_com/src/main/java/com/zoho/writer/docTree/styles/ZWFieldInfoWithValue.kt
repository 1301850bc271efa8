/*
 * Gives field info types a mutable string value.
 */
package com.zoho.writer.docTree.styles

interface ZWFieldInfoWithValue {
  var value : String
  /**
   * The default setter simply assigns value.
   */
  fun setFieldValue(value: String) {
    this.value = value
  }
}
