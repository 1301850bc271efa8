/*
 * Top-level XML policy and serializers module values; the module registers Text and DynamicLabel
 * as the polymorphic subclasses of ParaChildNode.
 */
@file:JvmName("FDXParserKt")

package unnamed

import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import nl.adaptivity.xmlutil.serialization.DefaultXmlSerializationPolicy
import nl.adaptivity.xmlutil.serialization.XmlConfig

val xmlpolicy = DefaultXmlSerializationPolicy(
    pedantic = false,
    unknownChildHandler = XmlConfig.IGNORING_UNKNOWN_CHILD_HANDLER
)
val fdxtToZdocSerializersModule = SerializersModule {
    // Only these two subclasses are registered, so other ParaChildNode subtypes cannot be handled
    // polymorphically.
    polymorphic(ParaChildNode::class){
        subclass(Text::class,Text.serializer())
        subclass(DynamicLabel::class,DynamicLabel.serializer())
    }
}
