package com.zoho.writer.docTree

import kotlinx.serialization.Serializable

/**
 * Property names are the serialized keys, so renaming one changes the expected key. Every
 * property has a default, so the docInfo an importer writes ({} or only DOCUMENT_NAME) decodes.
 * Keys that differ only in case, such as AUTO_PUBLISH and autopublish, are separate fields.
 */
@Serializable
data class DocInfo (
    val AUTO_PUBLISH: Boolean = false,
    val CATEGORY: String = "",
    val COLLAB_ID:String = "",
    val CREATED_DATE_LONG: Long = 0,
    val CREATOR: String = "",
    val CREATOR_HTML:String = "",
    val CREATOR_ZUID:String = "",
    val DOCS_VERSION: String = "",
    val DOCUMENT_ID: String = "",
    val DOCUMENT_NAME:String = "Untitled",
    val DOCUMENT_NAME_HTML: String = "",
    val DOCUMENT_NAME_URL: String = "",
    val EDITION:String? = null,
    val FINAL_INFO: FINALINFO = FINALINFO(),
    val FOLDER: Boolean = false,
    val INTEGRATED_SERVICE:String? = null,
    val ISSHARED: String = "",
    val IS_FILL_ADDON_ENABLED: Boolean = false,
    val IS_PRO_PACK_ENABLED: Boolean? = null,
    val LASTMODIFIEDBY: String = "",
    val LASTMODIFIEDBY_HTML:String = "",
    val LASTMODIFIEDBY_ZUID:String = "",
    val LAST_MODIFIED_TIME_LONG:Long = 0,
    val NOTIFY_RULE: String = "",
    val OWNER_ZUID: String = "",
    val PARENT_ID:String? = null,
    val PUBLISH_SCOPE: Int = 0,
    val RECORD_IDS: String? = null,
    val REVISION: String? = null,
    val RID:String = "",
    val SERVICE: String? = null,
    val SERVICE_NAME:String = "",
    val SHARED_WITH_ME: Boolean = false,
    val TEAM_ID: String? = null,
    val VERSION_ID: String = "",
    val WRITE_PERMISSION: Boolean = false,
    val ZID: Long? = null,
    val autopublish:Boolean = false,
    val bundle_type:String? = null,
    val custom_domain: String = "",
    val is_direct_wd_document: Boolean = false,
    val plan_name: String? = null,
    val state:String = "",
    val title:String = ""

)
