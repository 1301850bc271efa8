package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.toTitleCase
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class SfInfo @JvmOverloads constructor(val mandatory: Boolean,
             val recipient: String,
             val sfType: String,
             val fixedWidth:Boolean = false,
             val fixedHeight:Boolean = false,
             val movable:Boolean = false,
             @Transient var label: String? = null,
             @Transient private var options: List<String>? = null,
             @Transient private var dateFormat: String? = null,
             val id: String? = null,
             var signService: String? = null,
             var signType: String? = null,
             @Transient private var radioOption: String = "Radio") {

    var value: String = ""

    /**
     * Computes value from the constructor fields at creation, so an sfType outside the handled
     * list makes construction throw IllegalStateException.
     */
    init {
        if(value.isBlank()){
            value = getSfInfoValue()
        }
    }

    fun getSfInfoValue(): String {
//       Sf format:::{{Name:Recipient_1:PropVal()}}
//        step1:get Name
//        step2:get Recipient from recipient
//        step3:get PropVal (radio and checkbox only append the mandatory mark to the recipient)
//        step4:Assemble Name:Recipient:PropVal then insert into {{}}

        val sfName:String = when(sfType){
            "textbox" -> "Textfield"
            "radio" -> "($radioOption)"
            "checkbox" -> "[]"
            "date" -> "Signdate"
            "dropdown" -> "Dropdown"
            "attachment","jobTitle","email", "image","stamp","company",
            "signature","fullName","initial" -> sfType.lowercase().toTitleCase()
            "customdate" -> "Customdate"
            else -> {throw IllegalStateException("Error!!! no such sfType")}
        }
        // When label is set, it follows the recipient as a separate colon-separated segment.
        val recipientInfo = addRecipient()


        // Example: textbox with recipient Recipient_1, mandatory, not fixed and not movable gives
        // {{Textfield:Recipient_1:(props="RS,!MV,!FW,!FH")*}}.
        val sfList = when(sfType){
            "date", "customdate" ->{val addString = "dateformat=\"${dateFormat}\";"
                        listOf(sfName, recipientInfo, getPropsVal(addString))}

            "dropdown" -> {val item = if (options.isNullOrEmpty()) "Option1" else options?.joinToString(",")
                        // With null or empty options the dropdown gets the single placeholder
                        // Option1; otherwise the options are joined with commas.
                        val addString = "options=\"$item\";"
                        listOf(sfName, recipientInfo, getPropsVal(addString))}

            "radio", "checkbox" -> listOf(sfName, recipientInfo +(if(mandatory) "*" else ""))

            else -> listOf(sfName, recipientInfo, getPropsVal())
        }

        val joinedSfList = sfList.joinToString(prefix = "{{" , separator = ":" , postfix = "}}")
        return joinedSfList
    }

    /**
     * Recomputes value because value is only derived at construction and here, so later changes to
     * other var fields show up only after such a recompute.
     */
    fun setRadioOption(option: String) {
        radioOption = option
        value = getSfInfoValue()
    }

    /**
     * Returns the flag name as is when the flag is on, or prefixed with ! when it is off.
     */
    fun getPropString(se:Boolean, str:String):String{
        return if (se) str else "!$str"
    }

    fun getPropsVal(addString:String? = null):String{
        // Maps each flag name by its position to its on/off string, then destructures the four
        // results in the same order.
        val (RS, MV, FW, FH)  = listOf("RS", "MV",
                                                "FW", "FH",).mapIndexed { index, it ->
            when (index){
                // RS is on only when neither width nor height is fixed.
                0-> getPropString(!fixedWidth && !fixedHeight, it)
                1-> getPropString(movable,it)
                2-> getPropString(fixedWidth,it)
                3-> getPropString(fixedHeight,it)
                else->""
            }
        }
        // When addString is given, it ends with a semicolon and sits before props inside the same
        // parentheses.
        var result =  "(${addString ?: ""}"+ "props=\"$RS,$MV,$FW,$FH\")"
        // The mandatory mark goes after the closing parenthesis.
        if (mandatory){result += "*"}
        return result
    }

    private fun addRecipient(): String = if (label != null) "$recipient:$label" else recipient
}
