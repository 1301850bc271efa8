/*
 * Builds the XML serializer used for this format's documents from the top-level serializers
 * module. Each call to getXmlConfig makes a new XML instance that writes a charset declaration,
 * repairs namespaces, indents output and skips unknown child elements.
 */
package unnamed

import nl.adaptivity.xmlutil.XmlDeclMode
import nl.adaptivity.xmlutil.serialization.DefaultFormatCache
import nl.adaptivity.xmlutil.serialization.DefaultXmlSerializationPolicy
import nl.adaptivity.xmlutil.serialization.XML
import nl.adaptivity.xmlutil.serialization.XmlConfig

class FDXParser {

    companion object {
        fun getXmlConfig(): XML {
            return XML(fdxtToZdocSerializersModule) {
                xmlDeclMode = XmlDeclMode.Charset
                // Works with the module's ParaChildNode registrations so paragraph children
                // resolve to Text or DynamicLabel.
                autoPolymorphic = true
                repairNamespaces = true
                indentString = "    "
                // Overrides the indent string set just above
                indent = 1
                policy = DefaultXmlSerializationPolicy(DefaultFormatCache(8192)) {
                    // Unknown child elements are skipped rather than failing deserialization.
                    unknownChildHandler = XmlConfig.IGNORING_UNKNOWN_CHILD_HANDLER
                }
                defaultToGenericParser = true
            }
        }

    }

}
