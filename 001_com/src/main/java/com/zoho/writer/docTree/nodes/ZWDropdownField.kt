package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWDropdownFieldInfo
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldType
import com.zoho.writer.utils.Utils

/**
 * The default name for a new option uses the current list size. With only the initial "option 1"
 * in the list, the next option is named "Option 1".
 */
class ZWDropdownField @JvmOverloads constructor(
    override val fieldName: String,
    override val fid: String = Utils.getRandomString(10),
    override val fieldValue: ZWText = ZWText(0, 0).also {
        it.style = ZWFieldTextStyle("fillablefield", fid)
        /**
         * The displayed text starts as the field name until an option is selected.
         */
        it.text = fieldName
    }
) : ZWFillableField() {
    // starts with a single option and nothing selected
    override val style: ZWFillableFieldInlineStyle = ZWFillableFieldInlineStyle(
        fieldName,
        ZWDropdownFieldInfo(mutableListOf("option 1"), -1),
        ZWFillableFieldType.selectbox,
        id = fid
    )

    /**
     * add new option
     * */
    @JvmOverloads
    fun addNewOption(optionValue:String=(style.zwFillableFieldInfo as ZWDropdownFieldInfo).list.size.let { "Option $it" }){
        (style.zwFillableFieldInfo as ZWDropdownFieldInfo).list.add(optionValue)
    }
    /**
     * editing selected index */
    fun selectOption(optionIndex:Int){
        // A negative index, or one at or beyond the list size, leaves both the selection and the text unchanged.
        if(optionIndex<0 || (style.zwFillableFieldInfo as ZWDropdownFieldInfo).list.size<=optionIndex) return
        (style.zwFillableFieldInfo as ZWDropdownFieldInfo).selectedIndex=optionIndex
        // The displayed text follows the selected option.
        this.fieldValue.text=(style.zwFillableFieldInfo as ZWDropdownFieldInfo).list[optionIndex]
    }

    // Returns the field itself, as the other fillable fields do.
    override fun clone(deep: Boolean): ZWLeafNode {
        return this
    }
}
