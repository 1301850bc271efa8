/*
 * Turns an OMML equation fragment into a PNG image node attached to a paragraph.
 * renderEquationsAsImages drives the path: the omml2mml.xsl stylesheet transforms the OMML into
 * MathML, which is wrapped in a math root and parsed into a DOM. JEuclid renders that DOM to PNG
 * bytes and then lays it out a second time at the equation's font size to measure it. The font
 * size comes from the OMML's w:sz, else the paragraph's text style, else its heading style in the
 * owning document, else 12. That measurement, not the bitmap's pixel size, sets the image's
 * displayed width and height.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.utils.pointToPixel
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.nodes.ZWNode
import com.zoho.writer.docTree.nodes.ZWParagraph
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
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.StringReader
import java.io.StringWriter
import javax.imageio.ImageIO
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory

class RenderEquationsToImages {

    /**
     * One MathML DOM feeds both the PNG bytes and the sized layout, and updateImageProps replaces
     * the 100 by 100 size given to createImage.
     */
    fun renderEquationsAsImages(ommlContent: String, zwParagraph: ZWParagraph): ZWImage{

        val mathMLText = convertOMMLToMathML(ommlContent)
        val mathMLDocument = getMathMLDocument(mathMLText)


        val imageBytes = convertMathMLDocumentToImages(mathMLDocument)

        // getFontSize returns null when no source holds a size, and 12.0 is used then.
        val fontSize = getFontSize(zwParagraph, ommlContent) ?: 12.0

        val jEuclidView = getMathMLJEuclidView(mathMLDocument, fontSize)

        val zwImage = zwParagraph.createImage(imageBytes, 100f, 100f, "png")

        updateImageProps(zwImage, ommlContent, jEuclidView)
        return zwImage
    }

    private fun getMathMLJEuclidView(mathMLDocument: Document, fontSize: Double): JEuclidView {

        var jEuclidView: JEuclidView? = null
        try {
            val layoutContext = LayoutContextImpl.getDefaultLayoutContext() as LayoutContextImpl
            // MATHSIZE is given as text built from the truncated size, so 10.5 becomes "10f".
            layoutContext.setParameter(Parameter.MATHSIZE, fontSize.toInt().toString() + "f")

            // This view is only measured by updateImageProps; the PNG itself is drawn separately
            // at a different math size.
            jEuclidView = JEuclidView(mathMLDocument.documentElement?.let { it }, layoutContext, null)
            return jEuclidView
        } catch (e: Exception) {
            throw e
        }
    }


    /**
     * Sources are tried in order and the first found wins: the first w:sz in the OMML with a
     * non-empty w:val, then the paragraph's text style size, then the size of heading style "h"
     * plus hd from the owning document's default body. Returns null if none yields a size.
     */
    private fun getFontSize(zwParagraph: ZWParagraph, ommlContent: String): Double? {
        var fontSzie: Double? = null

        val source = newDocumentBuilder(true).parse(InputSource(StringReader(ommlContent)))
        val xPath = XPathFactory.newInstance().newXPath()
        // Resolves the w prefix so //w:sz matches in the namespace-aware DOM.
        xPath.namespaceContext = MathMLNamespaceContext()

        val expression = "//w:sz"
        val nodeList = xPath.evaluate(expression, source, XPathConstants.NODESET) as NodeList
        val elementCount: Int = nodeList.length
        for(i in 0 until elementCount){
            val element = nodeList.item(i) as Element
            val fontSizeStr = element.getAttribute("w:val")
            if(fontSizeStr.isNotEmpty()){
                // w:sz is stored in half-points
                fontSzie = fontSizeStr.toDouble() / 2
                break;
            }
        }

        if(fontSzie == null){
            val size = zwParagraph.style.ts?.let {
                it.size
            }

            if (size == null){
                // Fall back to the size of the paragraph's heading style
                val hd = zwParagraph.style.hd ?: 0
                val zwDocument = getZWDocument(zwParagraph)
                fontSzie = zwDocument?.defaultBody?.getStyleParaStyle("h$hd")?.textFormat?.size
            }else{
                fontSzie = size
            }
        }
        return fontSzie
    }

    /**
     * Follows parent links upward and returns the first ZWDocument met, or null when the chain
     * ends or the argument is null.
     */
    private fun getZWDocument(zwNode : ZWNode? = null): ZWDocument?{
        return if(zwNode !is ZWDocument && zwNode != null) getZWDocument(zwNode.parent) else zwNode as ZWDocument?
    }


    private fun updateImageProps(zwImage: ZWImage, ommlContent: String, jEuclidView: JEuclidView) {
        zwImage.style.wrapType = null


        val width = pointToPixel(getEquationsWidth(jEuclidView))
        val height = pointToPixel(getEquationsHeight(jEuclidView))

        // A zero height gives a ratio of 0, so the width becomes 0 instead of the result of
        // dividing by zero.
        val heightWidthRatio = if(height == 0f) 0f else (width / height)

        val newHeight = height * 2

        // Height is doubled and the aspect ratio kept: 90 by 30 px gives ratio 3, height 60 and
        // width 180.
        val newWidth = heightWidthRatio * newHeight

        zwImage.style.wid = newWidth
        zwImage.style.ht = newHeight
    }

    private fun getEquationsHeight(jEuclidView: JEuclidView): Double {
        // Ascent plus descent, truncated to whole points: 14.7 and 4.6 give 19.0.
        return (jEuclidView.ascentHeight + jEuclidView.descentHeight).toInt().toDouble()
    }

    private fun getEquationsWidth(jEuclidView: JEuclidView): Double {
        return jEuclidView.width.toInt().toDouble()
    }


    private fun createFile(
        byteArray: ByteArray,
        oDir: String = "/Users/sample-user/Downloads/untitled folder/",
        name: String = "atest",
        extension: String = "zdoc",
    ) = runBlocking {
        withContext(Dispatchers.IO) {
            val zDocFile = File("$oDir$name.$extension")
            val os = FileOutputStream(zDocFile)
            os.write(byteArray)
            os.close()
        }
    }





    /**
     * The math root's opening tag is inserted only in place of this exact UTF-8 declaration text,
     * while the closing tag is always appended. The result is parsed without namespace awareness.
     */
    private fun getMathMLDocument(mathMLText: String): Document {

        try {
            // Wrap the transformed content in a MathML root element
            val mathMLReplacementStr = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                    "<math xmlns=\"http://www.w3.org/1998/Math/MathML\">"
            var mathMLTextUpdated = mathMLText
                .replace("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", mathMLReplacementStr)

            mathMLTextUpdated += "</math>"

            val db = newDocumentBuilder(false)

            return  db.parse(ByteArrayInputStream(mathMLTextUpdated.toByteArray(Charset.forName("UTF-8"))))
        }catch (e: Exception){
            throw e
        }
    }

    private fun convertOMMLToMathML(ommlContent: String): String {

        // Strips an XML 1.1 declaration before the content is parsed.
        val mathMLText = ommlContent.replace("<?xml version=\"1.1\" encoding=\"UTF-8\"?>", "")
        val transformerFactory: TransformerFactory = TransformerFactory.newInstance()

        val xsltStream = javaClass.classLoader.getResourceAsStream("omml2mml.xsl")
        val xslt =
            StreamSource(xsltStream)

        // The stylesheet is read from the classpath, and the transformer is compiled inside use,
        // so the resource stream is closed afterwards.
        val transformer = xsltStream.use { transformerFactory.newTransformer(xslt) }
        transformer.reset()

        val input = DOMSource(newDocumentBuilder(true).parse(InputSource(StringReader(mathMLText))))
        val outputWriter = StringWriter()
        val output = StreamResult(outputWriter)
        transformer.transform(input, output)

        return outputWriter.toString()
    }



    /**
     * Each call builds a new factory with external general and parameter entities, external DTD
     * loading and XInclude turned off. The caller chooses namespace awareness: true for OMML,
     * false for MathML.
     */
    private fun newDocumentBuilder(namespaceAware: Boolean): DocumentBuilder {
        val factory = DocumentBuilderFactory.newInstance()
        factory.isNamespaceAware = namespaceAware
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
        factory.isXIncludeAware = false
        return factory.newDocumentBuilder()
    }

    private fun convertMathMLDocumentToImages(mathMLDocument: Document): ByteArray {

        val outStream = ByteArrayOutputStream()

        try {

            val layoutContext = LayoutContextImpl.getDefaultLayoutContext() as LayoutContextImpl
            // The bitmap is rendered at math size 50 whatever the paragraph's font size is;
            // updateImageProps sets the displayed size.
            layoutContext.setParameter(Parameter.MATHSIZE, 50f)
            val document: JEuclidView =
                JEuclidView(
                    (mathMLDocument.documentElement)?.let { it },
                    layoutContext,
                    null,
                )

            val equationsWidth = document.width
            val equationsHeight = document.ascentHeight + document.ascentHeight


            val renderer: Converter = Converter.getInstance()
            val transImage = renderer
                .render(mathMLDocument, layoutContext)
            // The PNG is encoded into the in-memory stream, whose bytes are returned.
            ImageIO.write(transImage, "png", outStream)

        }catch (e: Exception){
            throw e
        }
        return outStream.toByteArray()
    }
}
