package com.zoho.writer.conversion.docxExport.MSConstant

/**
 * objectType
 * used by tofOne & tofTwo
 *
 * element  format :- <!ELEMENT tofOne ( (tofExecuter))* >
 * <!ELEMENT tofExecuter (objectType,objectName)>
 * objectType
 * <!ELEMENT objectType (captionStartAt|eqID|eqLabel|sfBlockTitle|tabConfRange|tabConfURL|tofLabel|tonxID|tonxRef|tosfBlockTitle|tosfIdentifier|tosrID|tosrLabel)*>
 */
internal object TOF {

    /**
     * TOF value
     * */
    const val VALUE = " TOC "

    /**
     * Optional Value elements
     * */
    const val VALUE_ELEMNTS = "\\h \\z \\c "


    /**
     * Hide page Number
     * */
    const val HIDE_NUMBERS = "\\n"
}
