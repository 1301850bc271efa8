/*
 * Merges mail-merge records into a document tree and returns the result as bytes. The two
 * getMergedDocument entry points build a ZWDocument tree, one from raw bytes through Export and
 * one from repaired document JSON through ZDocUtil and BaseExport. Each then starts the merge
 * asynchronously in a new MainScope. The suspend getMergedDoc overload runs the tree merge and
 * serializes the result either as zdoc or as an HTML zip. The tree merge parses the records once,
 * then fills fresh clones of the original tree with one chosen record or with every record.
 */
package com.zoho.writer.mailmerge

import com.zoho.writer.HtmlDocument
import com.zoho.writer.builder.BaseExport
import com.zoho.writer.builder.Export
import com.zoho.writer.builder.ZDocUtil
import com.zoho.writer.builder.toZDoc
import com.zoho.writer.docTree.DocTreeCloneFactory
import com.zoho.writer.docTree.combineDocuments
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.utils.ZWJsonUtils
import korlibs.io.async.async
import kotlinx.coroutines.MainScope

object MailMerge {


    fun getMergedDocument(
        bytes:ByteArray,
        records: String,
        srcType:String,
        additionalInfo: String?,
        outputFormat: String,
        index: Int,
        fontCdn: String) = MainScope().async{

        // Export parses the bytes, and both the tree and the doc props string passed to the merge
        // come from it.
        val zdocTree =  Export(bytes)

        MailMerge.getMergedDoc(
            orgTree = zdocTree.getAbsTree(),
            orgDocProps= zdocTree.getDocPropsString() ,
            records = records,
            srcType = srcType,
            additionalInfo = additionalInfo,
            index = index,
            outputFormat = outputFormat,
            fontCdn = fontCdn)

    }

    fun getMergedDocument(
        documentJson:String,
        docProps :String,
        records: String,
        srcType:String,
        additionalInfo: String?,
        outputFormat: String,
        index: Int,
        fontCdn: String) = MainScope().async{

        val decodedZdoc = ZDocUtil.getRepairedDoc(documentJson)
        // Only the first element of the repaired result is used, and the doc props come from the
        // caller instead of the JSON.
        val json = ZDocUtil.getDocData(decodedZdoc.first, null, null)

        val zdocTree =  BaseExport().getAbsTree(json)

        MailMerge.getMergedDoc(
            orgTree =zdocTree ,
            orgDocProps= docProps ,
            records = records,
            srcType = srcType,
            additionalInfo = additionalInfo,
            index = index,
            outputFormat = outputFormat,
            fontCdn = fontCdn)

    }


    suspend fun getMergedDoc(orgTree:ZWDocument,orgDocProps:String?,records:String,srcType:String,additionalInfo: String?,outputFormat:String,index:Int,fontCdn:String) : ByteArray{
        val finalDoc =  getMergedDoc(orgTree,records,srcType,additionalInfo,index,fontCdn)

        // Any format other than "zdoc" produces HTML. On that path the merged tree is serialized
        // with the original doc props and parsed again by Export, so HtmlDocument receives a tree
        // that carries them.
        return when( outputFormat ){
            "zdoc" ->{
                finalDoc.toZDoc()
            }
            else ->{
                HtmlDocument(finalDoc.toZDoc(orgDocProps).let { Export(it).getAbsTree() },fontCdnPath = fontCdn).toHtmlZip()
            }
        }
    }

    fun getMergedDoc(orgTree:ZWDocument,records:String,srcType:String,additionalInfo: String?,index:Int,fontCdn:String): ZWDocument {
        // Without additional info the default merge preferences are used
        val addInfo = if (additionalInfo.isNullOrBlank())  getMergeAdditionalInfoJS(additionalInfo)  else  ZWJsonUtils.json.decodeFromString<MergeAdditionalInfo>(additionalInfo);

        val listBeans = MailMergeReplaceUtil.processData( records, srcType);

        // Any index other than -1 selects one record from the parsed list; -1 merges all of them.
        if(index!=-1) {//case for merging particular index

            // Cloning with new ids leaves orgTree unchanged, so the same tree can be cloned again
            // for each record.
            val newdoc = DocTreeCloneFactory(orgTree).cloneWithNewIds() as ZWLeafNode
            return MailMergeReplaceHandler.getReplacedTree(newdoc, MMDataBean(listBeans, index), addInfo) as ZWDocument
        }else {

            // Each record is merged into its own copy of the tree, then all copies are combined
            val listReplacedDoc = listBeans.indices.map { i ->
                MailMergeReplaceHandler.getReplacedTree(
                    DocTreeCloneFactory(orgTree).cloneWithNewIds() as ZWLeafNode,
                    MMDataBean(listBeans, i),
                    addInfo) as ZWDocument
            }

            // For three parsed records, three merged clones are combined into one document in
            // record order; an empty record list passes an empty list here.
            return combineDocuments(listReplacedDoc)
        }
    }

    /**
     * Returns defaults with all four blank-removal preferences switched off, and the argument is
     * not read.
     */
    fun getMergeAdditionalInfoJS(additionalInfo:String?) : MergeAdditionalInfo {
              return MergeAdditionalInfo(
                  merge_preferences = MergePreference(
                      mm_remove_blankparas = false,
                      mm_remove_blanktables = false,
                      mm_remove_blankrows = false,
                      mm_remove_blankcolumns = false
                  ),
                  zmaps_info = ZmapInfo(
                    domain = "example.com",
                    apikey = "your_api_key"
                ))

        }


    }
