/*
 * Turns each child of an OMML math object back into XML text, joins the pieces, wraps them in one
 * root element and hands the result to RenderEquationsToImages for the target paragraph. The XML
 * format is built once per instance and reused for every call through a getter. A child that fails
 * to serialize is logged and skipped, so the remaining children still contribute. Children whose
 * type matches none of the listed branches add nothing to the output.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.RenderEquationsToImages
import com.zoho.writer.conversion.Unzipper.serializersModule
import com.zoho.writer.conversion.mswModel.word.MSOMath
import com.zoho.writer.conversion.mswModel.word.MSOMathAcc
import com.zoho.writer.conversion.mswModel.word.MSOMathBar
import com.zoho.writer.conversion.mswModel.word.MSOMathBorderBox
import com.zoho.writer.conversion.mswModel.word.MSOMathBox
import com.zoho.writer.conversion.mswModel.word.MSOMathD
import com.zoho.writer.conversion.mswModel.word.MSOMathEquationArr
import com.zoho.writer.conversion.mswModel.word.MSOMathF
import com.zoho.writer.conversion.mswModel.word.MSOMathFunction
import com.zoho.writer.conversion.mswModel.word.MSOMathGroupChr
import com.zoho.writer.conversion.mswModel.word.MSOMathLimLow
import com.zoho.writer.conversion.mswModel.word.MSOMathLimUpper
import com.zoho.writer.conversion.mswModel.word.MSOMathM
import com.zoho.writer.conversion.mswModel.word.MSOMathNary
import com.zoho.writer.conversion.mswModel.word.MSOMathPhant
import com.zoho.writer.conversion.mswModel.word.MSOMathRad
import com.zoho.writer.conversion.mswModel.word.MSOMathRun
import com.zoho.writer.conversion.mswModel.word.MSOMathSPre
import com.zoho.writer.conversion.mswModel.word.MSOMathsSub
import com.zoho.writer.conversion.mswModel.word.MSOMathsSubSup
import com.zoho.writer.conversion.mswModel.word.MSOMathsSup
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.docTree.nodes.ZWParagraph

import kotlin.text.replace

import nl.adaptivity.xmlutil.ExperimentalXmlUtilApi
import nl.adaptivity.xmlutil.XmlDeclMode
import nl.adaptivity.xmlutil.serialization.DefaultFormatCache
import nl.adaptivity.xmlutil.serialization.DefaultXmlSerializationPolicy
import nl.adaptivity.xmlutil.serialization.XML
import nl.adaptivity.xmlutil.serialization.XmlConfig

/**
 * Takes the running conversion so the renderer it creates and the logger it uses share that
 * conversion's state.
 */
class EquationsFiller(docxToZdocConversion: DocxToZdocConversion) {

    val docxToZDocConvObj = docxToZdocConversion
    /**
     * Taken from the conversion once, so errors from every call go to the same logger.
     */
    val conversionLogger: ConversionLogger = docxToZDocConvObj.conversionLogger
    

    @OptIn(ExperimentalXmlUtilApi::class)
    private val equationsXmlConfig = XML(serializersModule) {
        autoPolymorphic = true
        xmlDeclMode = XmlDeclMode.None
        repairNamespaces = true
        indentString = "    "
        indent = 1
        // Unknown child elements are skipped instead of failing the serialization
        policy = DefaultXmlSerializationPolicy(DefaultFormatCache(8192)) {
            unknownChildHandler = XmlConfig.IGNORING_UNKNOWN_CHILD_HANDLER
        }
        defaultToGenericParser = true
    }

    /**
     * Returns the same XML instance each time instead of building a new configuration per call.
     */
    @OptIn(ExperimentalXmlUtilApi::class)
    val equationsRenderingXmlConfig: XML
        get() = equationsXmlConfig

    /**
     * Serializes the children in document order into one string, then wraps it and renders it into
     * currentPara; if the child list is null or empty, an empty wrapper is still rendered.
     */
    fun processEquations(oMath: MSOMath, currentPara: ZWParagraph) {
        // A new renderer is created on every call and bound to the same conversion object.
        val equationsRender = RenderEquationsToImages(docxToZDocConvObj)
        // Starts empty so that skipped or failed children leave no trace in the concatenation.
        var ommlString = ""
        val xmlConfig = equationsRenderingXmlConfig

        // Collect MSOMath Data
        oMath.msOMathChildNodes?.forEach { oMathChild -> // Children in MSOMath - Math object
            try {
                // Each branch passes the child's concrete serializer, so the output uses that
                // type's own element structure rather than a generic one.
                when (oMathChild) {
                    is MSOMathAcc -> {
                        ommlString += xmlConfig.encodeToString(MSOMathAcc.serializer(), oMathChild)
                    }

                    is MSOMathBar -> {
                        ommlString += xmlConfig.encodeToString(MSOMathBar.serializer(), oMathChild)
                    }

                    is MSOMathBox -> {
                        ommlString += xmlConfig.encodeToString(MSOMathBox.serializer(), oMathChild)
                    }

                    is MSOMathBorderBox -> {
                        ommlString += xmlConfig.encodeToString(MSOMathBorderBox.serializer(), oMathChild)
                    }

                    is MSOMathD -> {
                        ommlString += xmlConfig.encodeToString(MSOMathD.serializer(), oMathChild)
                    }

                    is MSOMathEquationArr -> {
                        ommlString += xmlConfig.encodeToString(MSOMathEquationArr.serializer(), oMathChild)
                    }

                    is MSOMathF -> {
                        ommlString += xmlConfig.encodeToString(MSOMathF.serializer(), oMathChild)
                    }

                    is MSOMathFunction -> {
                        ommlString += xmlConfig.encodeToString(MSOMathFunction.serializer(), oMathChild)
                    }

                    is MSOMathGroupChr -> {
                        ommlString += xmlConfig.encodeToString(MSOMathGroupChr.serializer(), oMathChild)
                    }

                    is MSOMathLimLow -> {
                        ommlString += xmlConfig.encodeToString(MSOMathLimLow.serializer(), oMathChild)
                    }

                    is MSOMathLimUpper -> {
                        ommlString += xmlConfig.encodeToString(MSOMathLimUpper.serializer(), oMathChild)
                    }

                    is MSOMathM -> {
                        ommlString += xmlConfig.encodeToString(MSOMathM.serializer(), oMathChild)
                    }

                    is MSOMathNary -> {
                        ommlString += xmlConfig.encodeToString(MSOMathNary.serializer(), oMathChild)
                    }

                    is MSOMathPhant -> {
                        ommlString += xmlConfig.encodeToString(MSOMathPhant.serializer(), oMathChild)
                    }

                    is MSOMathRad -> {
                        ommlString += xmlConfig.encodeToString(MSOMathRad.serializer(), oMathChild)
                    }

                    is MSOMathSPre -> {
                        ommlString += xmlConfig.encodeToString(MSOMathSPre.serializer(), oMathChild)
                    }

                    is MSOMathsSub -> {
                        ommlString += xmlConfig.encodeToString(MSOMathsSub.serializer(), oMathChild)
                    }

                    is MSOMathsSubSup -> {
                        ommlString += xmlConfig.encodeToString(MSOMathsSubSup.serializer(), oMathChild)
                    }

                    is MSOMathsSup -> {
                        ommlString += xmlConfig.encodeToString(MSOMathsSup.serializer(), oMathChild)
                    }

                    is MSOMathRun -> {
                        ommlString += xmlConfig.encodeToString(MSOMathRun.serializer(), oMathChild)
                    }
                }
            } catch (e : Exception) {
                // encodeToString throws before the += completes, so nothing from the failing child
                // is appended and the loop moves on to the next child.
                conversionLogger.printError("KMP_Import_Docx:EQUATION: Exception while processing equations",e)
            }
        }

        // Several sibling elements are not well-formed XML on their own; for example "<a/><b/>"
        // becomes "<xml-fragment><a/><b/></xml-fragment>", which gives the renderer a single root.
        ommlString = getUpdatedOmmlContent(ommlString)
        equationsRender.renderEquationsAsImages(ommlString, currentPara)
    }

    /**
     * Pure string transformation with no side effects; it returns the wrapped content.
     */
    private fun getUpdatedOmmlContent(ommlContent: String): String {
        var updatedContent = ommlContent
        // Removes only this exact declaration text wherever it occurs, leaves any other
        // declaration form untouched, and then adds the opening and closing wrapper tags around
        // what remains.
        updatedContent = "<xml-fragment>" + updatedContent.replace("<?xml version=\"1.1\" encoding=\"UTF-8\"?>", "") + "</xml-fragment>"
        return updatedContent
    }
}
