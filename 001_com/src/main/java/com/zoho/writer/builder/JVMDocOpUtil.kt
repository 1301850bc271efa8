/*
 * Applies a JSON list of document operations to a JSON-encoded ZDocModel and returns the changed
 * model. It also turns a model's styles and defaults back into JSON. Both applyTo overloads decode
 * with ZWJsonUtils.json, wrap the model in a ZDocModelManager, call applyOps and return the
 * manager's model. Any Exception along the way is printed to stdout and ends the call with null,
 * so null means decoding or applying failed.
 */
package com.zoho.writer.builder

import com.zoho.writer.ZDocModelManager
import com.zoho.writer.docTree.DocData
import com.zoho.writer.docTree.DocInfo
import com.zoho.writer.docTree.UserDetailBase
import com.zoho.writer.docTree.ZDocModel
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ops.zwDocOp.ZWDocOp
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection
import com.zoho.writer.utils.ZWJsonUtils
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

object JVMDocOpUtil {

    /**
     * Inputs are decoded in the order model, docInfo, userDetails, docOps. A malformed string at
     * any step skips the remaining steps and returns null.
     */
    fun applyTo(modelStr: String, docInfoStr: String, userDetailsStr: String, docOps: String): ZDocModel? {
        try {
            println("Entered KMP applyTo")
            val model = ZWJsonUtils.json.decodeFromString<ZDocModel>(modelStr)

            println("ZDocModel Serialized")
            val docInfo = ZWJsonUtils.json.decodeFromString<DocInfo>(docInfoStr)
            println("DocInfo Serialized")
            val userDetails = ZWJsonUtils.json.decodeFromString<ZWMap<String, UserDetailBase>>(userDetailsStr)
            println("UserDetail Serialized")

            val docData = DocData(model, docInfo, userDetails)

            val docOpCollection = ZWDocOpCollection()
            docOpCollection.docOps = ZWJsonUtils.json.decodeFromString<ZWArrayList<ZWDocOp>>(docOps)
            println("DocOps Serialized")

            val modelManager = ZDocModelManager(docData.model)
            println("modelManager Created")
            modelManager.applyOps(docOpCollection)
            println("model.applyOps Done")

            return  modelManager.model

        }catch (ex : Exception) {
            println("Exception in ApplyTo ::: $ex")
        }
        return null
    }

    fun getStylesJsonString(model: ZDocModel): String {
        // The whole styles list is encoded, null slots included, since it is typed as
        // ZWArrayList<ZWStyle?>.
        return ZWJsonUtils.json.encodeToString<ZWArrayList<ZWStyle?>>(model.styles)
    }

    fun getDefaultsJsonString(model: ZDocModel): String {
        return model.defaults.toJsonString()
    }

    /**
     * The ops are decoded before the model here, so a bad ops string fails before the model is
     * parsed. Errors return null in the same way as the overload above.
     */
    fun applyTo(modelStr: String, docOps: String) : ZDocModel? {
        try {
            val docOpCollection = ZWDocOpCollection()
            docOpCollection.docOps = ZWJsonUtils.json.decodeFromString<ZWArrayList<ZWDocOp>>(docOps)
            println("DocOps Serialized")
            val model = ZWJsonUtils.json.decodeFromString<ZDocModel>(modelStr)

            val modelManager = ZDocModelManager(model)
            println("ZDocModel Serialized & ZDocModelManager Created")
            modelManager.applyOps(docOpCollection)
            println("model.applyOps Done")

            return  modelManager.model

        }catch (ex : Exception) {
            println("Exception in ApplyTo ::: $ex")
        }
        return null
    }
}
