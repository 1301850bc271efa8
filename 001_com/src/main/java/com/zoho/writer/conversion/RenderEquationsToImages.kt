package com.zoho.writer.conversion

import com.zoho.writer.conversion.utils.createZWImage
import com.zoho.writer.conversion.utils.pointToPixel
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.StringReader
import java.io.StringWriter

import javax.imageio.ImageIO
import javax.xml.XMLConstants
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory

import korlibs.io.lang.Charset
import korlibs.io.lang.toByteArray

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import net.sourceforge.jeuclid.context.LayoutContextImpl
import net.sourceforge.jeuclid.context.Parameter
import net.sourceforge.jeuclid.converter.Converter
import net.sourceforge.jeuclid.layout.JEuclidView

import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.NodeList
import org.xml.sax.InputSource

open class RenderEquationsToImages(docxToZdocConversion: DocxToZdocConversion) {

    val docxToZdocObj: DocxToZdocConversion = docxToZdocConversion

    /**
     * Generates math equations in the form of Images, then adds the image into zdoc and returns the image object.
     *
     * @param [ommlContent] Math content in the form of OMML the pattern followed by OMML is as follows <oMath>[docx_math]</oMath>
     * @param [zwParagraph] the ZWParagraph instance of the paragraph where the image is to be inserted. This may be used to get the font size.
     * @return [ZWImage] of the generated math content in the form of image.
     */
    fun renderEquationsAsImages(ommlContent: String, zwParagraph: ZWParagraph): ZWImage {
        // convert ommlContent to mathmlContent using xsl.
        val mathMLText = convertOMMLToMathML(ommlContent)

        // parse the mathMLText to xml document.
        val mathMLDocument = getMathMLDocument(mathMLText)

        // get the converted file in the form of ByteArray.
        val imageBytes = convertMathMLDocumentToImages(mathMLDocument)

        var fontSize = getFontSize(zwParagraph, ommlContent)
        if (fontSize == null) {
            fontSize = 12f
        }
        // get the rendered equations.
        val jEuclidView = getMathMLJEuclidView(mathMLDocument, fontSize)

        // create zwImage object using byteArray.
        val zwImage = createZWImage(null, docxToZdocObj, imageBytes, 100f, 100f, "png",
            zwParagraph) as ZWImage
        // set the size of the image and remove its text wrap.
        updateImageProps(zwImage, ommlContent, jEuclidView)
        return zwImage
    }

    /**
     * Returns rendered equation object that may be used to get specific information about the rendered content.
     *
     * @param [mathMLDocument] MathML in the form of xml
     * @param [fontSize] font size to be used
     * @return [JEuclidView] instance of the rendered content
     */
    private fun getMathMLJEuclidView(
        mathMLDocument: Document,
        fontSize: Float
    ): JEuclidView {
        val context = LayoutContextImpl.getDefaultLayoutContext() as LayoutContextImpl
        context.setParameter(Parameter.MATHSIZE, "${fontSize.toInt()}f")
        val jeuclideView = JEuclidView(mathMLDocument.documentElement, context, null)
        return jeuclideView
    }

    /**
     * Returns the font size of the ommlContent which is provided
     *
     * @param [zwParagraph] the ZWParagraph instance of the paragraph
     * @param [ommlContent] Math content in the form of OMML
     * @return [Float]? which is the font size of the equations to be rendered
     */
    private fun getFontSize(zwParagraph: ZWParagraph, ommlContent: String): Float? {
        var fontSize: Float? = null
        //check for sz node
        val input = InputSource(StringReader(ommlContent))
        val xpath = XPathFactory.newInstance().newXPath().apply {
            namespaceContext = MathMLNamespaceContext()
        }
        // Define the XPath expression to select sz nodes
        val expressionSizes = "//w:sz"
        val nodesSizes =
            xpath.evaluate(expressionSizes, input, XPathConstants.NODESET) as NodeList

        // Use the first sz node with a non-empty w:val attribute
        for (i in 0 until nodesSizes.length) {
            val sz = nodesSizes.item(i) as Element
            val size = sz.getAttribute("w:val")
            if (size.isNotEmpty()) {
                fontSize = size.toFloat() / 2f
                break
            }
        }

        if (fontSize == null) {
            // if sz node is not available in math content, then get the font size from ts prop of the ZWparagraph,
            // else get the font size from the heading style given by hd prop of the ZWparagraph
            fontSize = zwParagraph.style.ts?.size ?: run {
                val hd = zwParagraph.style.hd ?: 0
                val zwDocument = getZWDocument(zwParagraph)
                zwDocument?.style?.getStyleParaStyle("h$hd")?.textFormat?.size
            }
        }

        return fontSize
    }

    /**
     * Returns ZWDocument object by recursively parsing the parent nodes from the current zwNode.
     *
     * @param [zwNode] optional param, defaults to null.
     * @return [ZWDocument] instance
     */
    private fun getZWDocument(zwNode: ZWLeafNode? = null): ZWDocument? {
        return if (zwNode != null && zwNode !is ZWDocument) {
            getZWDocument(zwNode.parent as ZWLeafNode?)
        } else {
            zwNode
        }
    }

    /**
     * Sets the style props of the zwImage and removes the text wrap of the image.
     *
     * @param [zwImage] target zwImage object
     * @param [ommlContent] overall math content in OMML format
     * @param [jEuclidView] instance of the actual rendered content
     */
    private fun updateImageProps(
        zwImage: ZWImage,
        ommlContent: String,
        jEuclidView: JEuclidView
    ) {
        // set wrapType to null
        zwImage.style.wrapType = null

        // set width and height
        val width = getEquationsWidth(jEuclidView).pointToPixel()
        val height = getEquationsHeight(jEuclidView).pointToPixel()
        val aspectRatio = if (height == 0f) {
            0f
        } else {
            width / height
        }

        // update height and width of the zwimg obj
        val newHeight = height * 2
        val newWidth = aspectRatio * (newHeight)
        zwImage.style.wid = newWidth
        zwImage.style.ht = newHeight
    }

    /**
     * Returns the height of the rendered content.
     *
     * @param [jEuclidView] instance of the actual rendered content
     * @return [Double] height of the rendered content
     */
    private fun getEquationsHeight(jEuclidView: JEuclidView): Double {
        val heightLimit = jEuclidView.ascentHeight + jEuclidView.descentHeight
        return heightLimit.toInt().toDouble()
    }

    /**
     * Returns the width of the rendered content.
     *
     * @param [jEuclidView] instance of the actual rendered content
     * @return [Double] width of the rendered content
     */
    private fun getEquationsWidth(jEuclidView: JEuclidView): Double {
        return jEuclidView.width.toInt().toDouble()
    }

    /**
     * Writes the given bytes to a file in [oDir].
     */
    private fun createFile(byteArray: ByteArray,
                           oDir: String = "/Users/user/Downloads/untitled folder/",
                           name: String = "atest",
                           extension: String = "zdoc") {
        runBlocking {
            withContext(Dispatchers.IO) {
                val zDocFile = File("${oDir}${name}.$extension")
                val os = FileOutputStream(zDocFile)
                os.write(byteArray)
                os.close()
            }
        }
    }

    /**
     * Returns MathML document from the converted MathML string
     *
     * @param [mathMLText] converted MathML string
     * @return [Document] converted MathML document object from the MathML string
     */
    private fun getMathMLDocument(mathMLText: String): Document {
        // wrap the converted content in a MathML root element.
        val mathMLReplacementStr =
            """<?xml version="1.0" encoding="UTF-8"?><math xmlns="http://www.w3.org/1998/Math/MathML">"""
        var updatedMathMLText =
            mathMLText.replace(
                """<?xml version="1.0" encoding="UTF-8"?>""",
                mathMLReplacementStr
            )
        updatedMathMLText += "</math>"
        //parse mm to xml doc.
        val factory = DocumentBuilderFactory.newInstance()
        val builder = factory.newDocumentBuilder()
        val input =
            ByteArrayInputStream(updatedMathMLText.toByteArray(Charset.forName("UTF-8")))
        val doc = builder.parse(input)

        return doc!!
    }

    /**
     * Returns converted MathML string from the given ommlContent
     *
     * @param [ommlContent] Math content in the form of OMML with pattern <oMath>[docx_math]</oMath>
     * @return [String] converted MathML string
     */
    private fun convertOMMLToMathML(ommlContent: String): String {
        //remove '<?xml version="1.1" encoding="UTF-8"?>' from the ommlContent.
        var updatedMathMLText =
            ommlContent.replace("""<?xml version="1.1" encoding="UTF-8"?>""", "")

        val transFact = TransformerFactory.newInstance()
        // block external DTDs and entities in the OMML input
        transFact.setAttribute("http://javax.xml.XMLConstants/property/accessExternalDTD", "")
        val xsltStream = javaClass.classLoader.getResourceAsStream("omml2mml.xsl")
        val xslt =
            StreamSource(xsltStream)
        val trans = xsltStream.use { transFact.newTransformer(xslt) }
        trans.reset()
        //omml string as source.
        val docx = StreamSource(StringReader(updatedMathMLText))
        //mml xml string writer
        val mmlXmlWriter = StringWriter()
        // write this output to the string writer.
        val outputTarget = StreamResult(mmlXmlWriter)
        // perform the conversion
        trans.transform(docx, outputTarget)
        return mmlXmlWriter.toString()
    }

    /**
     * Returns ByteArray of the rendered image from the given mathMLDocument
     *
     * @param [mathMLDocument] mathMLDocument
     * @return [ByteArray] the converted image
     */
    private fun convertMathMLDocumentToImages(mathMLDocument: Document): ByteArray {

        val outStream = ByteArrayOutputStream()

        val context = LayoutContextImpl.getDefaultLayoutContext() as LayoutContextImpl
        context.setParameter(Parameter.MATHSIZE, 50f)

        val jeuclideView = JEuclidView(mathMLDocument.documentElement, context, null)
        val width = jeuclideView.width
        val heightLimit = jeuclideView.ascentHeight + jeuclideView.ascentHeight

        val bufImage =
            Converter.getInstance().render(mathMLDocument, context)

        ImageIO.write(bufImage, "png", outStream)

        return outStream.toByteArray()
    }
}
