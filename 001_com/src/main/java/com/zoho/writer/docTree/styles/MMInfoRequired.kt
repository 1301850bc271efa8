/*
 * Declares the identifying and naming properties an implementing CommonMMInfo type must hold.
 */
package com.zoho.writer.docTree.styles

interface MMInfoRequired: CommonMMInfo {
     var id:String
     var display_name:String
     var type: String
     var category:String?
     var shorten_name:String?
     var group_name:String?

}
