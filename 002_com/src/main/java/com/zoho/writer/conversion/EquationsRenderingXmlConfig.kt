/*
 * Sets the XML serializer options for equation rendering: no XML declaration, automatic
 * polymorphism, namespace repair, four-space indentation and the policy shared from Unzipper.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.Unzipper.xmlpolicy
import nl.adaptivity.xmlutil.XmlDeclMode
import nl.adaptivity.xmlutil.serialization.XmlConfig

internal object EquationsRenderingXmlConfig : (XmlConfig.Builder) -> Unit {
    override fun invoke(configBuilder: XmlConfig.Builder) {
        configBuilder.xmlDeclMode = XmlDeclMode.None
        configBuilder.autoPolymorphic = true
        configBuilder.repairNamespaces = true
        configBuilder.indentString = "    "
        configBuilder.indent = 1
        configBuilder.policy = xmlpolicy
    }
}
