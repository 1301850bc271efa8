/*
 * Gets a fillable field's text-input node, creating an empty MSTextInput when the field has none.
 */
package com.zoho.writer.conversion.docxExport.util

import com.zoho.writer.conversion.mswModel.word.MSFillableFieldData
import com.zoho.writer.conversion.mswModel.word.MSTextInput

class MSNodesFactory {
    fun getMSTextInputNode( msFillableFieldData: MSFillableFieldData): MSTextInput {
        val msTxtInputNode = msFillableFieldData.msTextInput
        if (msTxtInputNode == null) {
            val newMSTextInput = MSTextInput()
            // Storing the new node on the field makes later calls on that field return this same
            // instance.
            msFillableFieldData.msTextInput = newMSTextInput
            return newMSTextInput
        } else {
            return msTxtInputNode
        }
    }
}
