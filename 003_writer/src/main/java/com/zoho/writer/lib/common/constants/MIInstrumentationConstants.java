/*
 * Declares only public static final string constants and holds no methods or changing state, so
 * nothing here depends on call order. Most values are dotted keys grouped by feature. Many groups
 * are built so that one key's value is the leading text of another's, e.g. "WMSRegister" and
 * "WMSRegister.remote", so a prefix match on the shorter value also catches the longer one. Values
 * ending in '.' are incomplete until a suffix is appended to them.
 */
package com.zoho.writer.lib.common.constants;

public class MIInstrumentationConstants {
	
	/**
	 * SUCCESS and FAILURE are lowercase words with no dot, unlike the keys below, and string
	 * comparison is case-sensitive, so "Success" does not equal SUCCESS.
	 */
	public static final String SUCCESS = "success";
	public static final String FAILURE = "failure";
	
	/**
	 * Each of these five ends with '.', so appending a code forms the full key, e.g. IAM_LANG +
	 * "en" gives "IAM.lang.en"; CLIENT_IAM_LANG begins with "ClientIAM", so it does not start with
	 * IAM_LANG's value.
	 */
	public static final String IAM_LANG = "IAM.lang.";
	public static final String CLIENT_IAM_LANG = "ClientIAM.lang.";
	public static final String IAM_COUNTRY = "IAM.country.";
	public static final String IAM_GENDER = "IAM.gender.";
	public static final String IAM_TIMEZONE = "IAM.timezone.";
	
	/**
	 * Four of these values start with RESERVE_NEW_SPACE_ZUIDSPACE's value "Create.userspace"
	 * (IAMHANDLER, CLIENTHANDLER, DOMAIN, URL), so a prefix match on it catches them, but not
	 * "Create.orgspace".
	 */
	public static final String RESERVE_NEW_SPACE_IAMHANDLER = "Create.userspace.new";
	public static final String RESERVE_NEW_SPACE_CLIENTHANDLER = "Create.userspace.ClientHandler";
	public static final String RESERVE_NEW_SPACE_ORGSPACE = "Create.orgspace";
	public static final String RESERVE_NEW_SPACE_ZUIDSPACE = "Create.userspace";
	public static final String RESERVE_NEW_SPACE_DOMAIN = "Create.userspace.source";
	public static final String RESERVE_NEW_SPACE_URL = "Create.userspace.url";
	
	/**
	 * IAMHANDLER_DELETEUSER's value begins the .file and .nospace variants, so a prefix match on
	 * it covers three keys; the org and group keys are siblings of it, not nested under it.
	 */
	public static final String IAMHANDLER_DELETEUSER_FILE = "IAMHandler.deleteUser.file";
	public static final String IAMHANDLER_DELETEUSER = "IAMHandler.deleteUser";
	public static final String IAMHANDLER_DELETEUSER_NOSPACE = "IAMHandler.deleteUser.nospace";
	public static final String IAMHANDLER_HANDLEORG = "IAMHandler.handleOrg";
	public static final String IAMHANDLER_DELETEORG = "IAMHandler.deleteOrg";
	public static final String IAMHANDLER_HANDLEGROUP = "IAMHandler.handleGroup";
	public static final String IAMHANDLER_DELETEGROUP = "IAMHandler.deleteGroup";
	
	//WMS logs
	public static final String WMS_REGISTER = "WMSRegister";
	/**
	 * The remote, login and anyone variants each extend WMS_REGISTER's value with one more dotted
	 * segment.
	 */
	public static final String WMS_REGISTER_REMOTE = "WMSRegister.remote";
	public static final String WMS_REGISTER_LOGIN = "WMSRegister.login";
	public static final String WMS_REGISTER_ANYONE = "WMSRegister.anyone";
	
	//Documents
	public static final String CREATE_NEW_DOCUMENT = "Create.newdoc";
	/**
	 * Its root "switchwriter" is lowercase and its last segment uses '_', unlike the dotted keys
	 * around it, so it matches only by its exact text.
	 */
	public static final String SWITCH_NEW_WRITER_SPACE_CREATION = "switchwriter.newuser.space_creation";
	
	//GDrive logs
	public static final String GDRIVE_ERROR = "GDrive.error";
	public static final String GDRIVE_OPEN = "GDrive.open";
	/**
	 * GDRIVE_SIZE_EXCEED nests under GDRIVE_ERROR by adding ".size".
	 */
	public static final String GDRIVE_SIZE_EXCEED = "GDrive.error.size";
	public static final String GDRIVE_IMPORT = "GDrive.import";
	public static final String GDRIVE_NEW = "GDrive.new";
	/**
	 * GDRIVE_SHARE ends with '.', so it needs a suffix appended before it forms a full key.
	 */
	public static final String GDRIVE_SHARE = "GDrive.share.";
	
	//zwsignup logs
	public static final String ZWSIGNUP = "zwsignup.";
	/**
	 * ZWSIGNUP_COPY equals ZWSIGNUP + "copy", and the three COPY_* values each extend
	 * ZWSIGNUP_COPY with one more segment.
	 */
	public static final String ZWSIGNUP_COPY = "zwsignup.copy";
	public static final String ZWSIGNUP_COPY_TRYEDITOR = "zwsignup.copy.tryeditor";
	public static final String ZWSIGNUP_COPY_PUBLISHED = "zwsignup.copy.published";
	public static final String ZWSIGNUP_COPY_TEMPLATE = "zwsignup.copy.template";
	
	//Published documents
	public static final String PUBLISHED_INTERNAL = "Publish.internal";
	public static final String PUBLISHED_EXTERNAL = "Publish.external";
	public static final String PUBLISHED_URLPATTERN_U3 = "Publish.U3";
	public static final String PUBLISHED_CORPORATE_URL = "Publish.corporate";
	
	//URL redirection
	public static final String URL_REDIRECTED = "URL.redirected.";

	//Fetch contacts
	public static final String CONTACTS_SEARCH_TRYCOUNT = "contacts.search.trycount.";
	/**
	 * Like CONTACTS_SEARCH_TRYCOUNT, these end with '.', e.g. CONTACTS_FULLLIST_TRYCOUNT + "3"
	 * gives "contacts.fulllist.trycount.3".
	 */
	public static final String CONTACTS_GETBYUSAGE_TRYCOUNT = "contacts.getbyusage.trycount.";
	public static final String CONTACTS_FULLLIST_TRYCOUNT = "contacts.fulllist.trycount.";
	
	//Mail
	public static final String MAIL_WRITER_SAS = "Mail.writersas";
	
	
	public static final String CLIENT_RELOAD_FILTER = "Client.reload.filter";
	
	//Images
	public static final String IMAGE_LOGIN_COPY = "Image.login.copy";
	public static final String IMAGE_REMOTE_COPY = "Image.remote.copy";
	public static final String IMAGE_REMOTE_INSERT = "Image.remote.insert";
	public static final String IMAGE_DEPRECATED = "Image.deprecated";
	/**
	 * IMAGE_DEPRECATED's value begins both this key and IMAGE_DEPRECATED_NOTFOUND.
	 */
	public static final String IMAGE_DEPRECATED_ACTIVE = "Image.deprecated.active";
	public static final String IMAGE_DEPRECATED_NOTFOUND = "Image.deprecated.notfound";
	public static final String IMAGE_ADDED_TO_MYLIBRARY = "Image.added.mylibrary";
	
	//RedisScheduler log
	public static final String REDISSCHEDULER_RID_NOT_PRESENT = "RedisScheduler.rid.not.in.properties";
	/**
	 * All thirteen keys in this group share the root "RedisScheduler.";
	 * REDISSCHEDULER_ALREADY_SAVED_DOCUMENT keeps "document_already_saved" as one segment, so
	 * splitting on '.' does not separate its words.
	 */
	public static final String REDISSCHEDULER_INVALID_RID = "RedisScheduler.invalid.rid";
	public static final String REDISSCHEDULER_RINFO_NOT_PRESENT = "RedisScheduler.rinfo.null";
	public static final String REDISSCHEDULER_RID_TRASHED = "RedisScheduler.rid.trash";
	public static final String REDISSCHEDULER_REMOTEDOC = "RedisScheduler.remotedoc";
	public static final String REDISSCHEDULER_FILEINFO_NOT_PRESENT = "RedisScheduler.finfo.null";
	public static final String REDISSCHEDULER_ALREADY_SAVED_DOCUMENT = "RedisScheduler.document_already_saved";
	public static final String REDISSCHEDULER_SAVE_STARTED = "RedisScheduler.save.started";
	public static final String REDISSCHEDULER_DOCUMENT_ONLINE = "RedisScheduler.document.online";
	public static final String REDISSCHEDULER_VERSION_KEY_NOT_PRESENT = "RedisScheduler.version.key.not.present";
	public static final String REDISSCHEDULER_PROPERTIES_NOT_PRESENT = "RedisScheduler.properties.not.present";
	public static final String REDISSCHEDULER_VERSIONS_NOT_PRESENT = "RedisScheduler.versions.not.present";
	public static final String REDISSCHEDULER_DBSIZE = "RedisScheduler.dbsize";
	
	//Redis log
	public static final String REDIS_SET = "Redis.set";
	public static final String REDIS_GET = "Redis.get";
	public static final String REDIS_HSET = "Redis.hset";
	/**
	 * REDIS_HGET's value "Redis.hget" is also the leading text of REDIS_HGETALL's "Redis.hgetAll",
	 * so a prefix match on it without a trailing dot catches both.
	 */
	public static final String REDIS_HGET = "Redis.hget";
	public static final String REDIS_HGETALL = "Redis.hgetAll";
	/**
	 * "Redis.connections" is not the leading text of "Redis.return.connections", so these two are
	 * siblings under the shared root, not nested.
	 */
	public static final String REDIS_GETCONNECTION = "Redis.connections";
	public static final String REDIS_RETURNCONNECTION = "Redis.return.connections";
	
	//Document open and close
	public static final String DOCUMENT_OPEN = "Document.open";
	public static final String DOCUMENT_CLOSE = "Document.close";
	public static final String DOCUMENT_HANDHELD_OPEN = "Document.handheld.open";
	/**
	 * Like FORMAT_MISSING further down, these share the "Document." root; DOCUMENT_HANDHELD_OPEN
	 * does not start with DOCUMENT_OPEN's value.
	 */
	public static final String DOCUMENT_UNSUPPORTED_VIEW = "Document.unsupported.view";

	public static final String ANDROID_SAVE = "Android.save";
	public static final String ANDROID_NGSAVE = "Android.ngsave";
	
	//Remote doc
	public static final String REMOTE_REQUEST = "Remote.request";
	public static final String REMOTE_PUBLICUSER = "Remote.publicuser";
	public static final String REMOTE_OPEN = "Remote.open";
	public static final String REMOTE_CLEANUP = "Remote.cleanup";
	
	//Beta app
	public static final String WRITER_BETA_COOKIE_ADD = "Writer.beta.cookie.add";
	public static final String WRITER_BETA_COOKIE_REMOVE = "Writer.beta.cookie.remove";
	
	//OneTime JOB.
	public static final String ONETIMEJOB_SCHEDULED_DOT = "OneTimeJob.scheduled.";
	/**
	 * Both ONETIMEJOB_*_DOT values end with '.' and need a suffix; this one's middle segment reads
	 * "execute".
	 */
	public static final String ONETIMEJOB_EXECUTED_DOT = "OneTimeJob.execute.";
	
	//Repair
	public static final String REPAIR_PARA_BEFORE_TABLESTART = "Repair.paraBeforeTableStart";
	
	//Resource id migration
	public static final String REDIS_RESOURCEID_MIGRATION = "Redis.resourceId.migration";

	//Mail Merge
	public static final String MM_CREATE_ZSHEET = "Mail_Merge.sheet.create";
	public static final String MM_CREATE_ZFORMS = "Mail_Merge.forms.create";
	public static final String MM_IMPORT_CSV = "Mail_Merge.csv.import";
	public static final String MM_IMPORT_ZSHEET = "Mail_Merge.sheet.import";
	public static final String MM_IMPORT_ZCONTACTS = "Mail_Merge.contacts.import";
	public static final String MM_IMPORT_ZFORMS = "Mail_Merge.forms.import";
	public static final String MM_IMPORT_CSV_RECORDS = "Mail_Merge.csv.records";
	public static final String MM_IMPORT_ZSHEET_RECORDS = "Mail_Merge.sheet.records";
	/**
	 * Its middle segment "contact" is singular while MM_IMPORT_ZCONTACTS uses "contacts", so the
	 * two keys do not share that segment.
	 */
	public static final String MM_IMPORT_ZCONTACT_RECORDS = "Mail_Merge.contact.records";
	public static final String MM_IMPORT_ZFORM_RECORDS = "Mail_Merge.form.records";
	public static final String MM_ZCRM_RECORDS = "Mail_Merge.crm.records";
	public static final String MM_SEND_BULKMAILS_CRM = "Mail_Merge.crm.sendBulkMails";
	/**
	 * The per-mail keys use root "MM" while the bulk and import keys use "Mail_Merge", matching
	 * MM_PREFIX and MM_PREFIX_OLD, so a lookup by root must check both.
	 */
	public static final String MM_SENDMAIL_CRM = "MM.crm.sendMail";
	public static final String MM_SEND_BULKMAILS_PEOPLE = "Mail_Merge.people.sendBulkMails";
	public static final String MM_SENDMAIL_PEOPLE = "MM.people.sendMail";
	public static final String MM_SENDMAIL_RECRUIT = "MM.recruit.sendMail";
	public static final String MM_SENDMAIL_CSV = "MM.csv.sendMail";
	public static final String MM_SENDMAIL_REMOTE = "MM.remote.sendMail";
	public static final String MM_SENDMAIL_SHEET = "MM.sheet.sendMail";
	public static final String MM_SENDMAIL_FORMS = "MM.forms.sendMail";
	public static final String MM_SENDMAIL_CONTACTS = "MM.contacts.sendMail";
	public static final String MM_PREFIX = "MM";
	public static final String MM_PREFIX_OLD = "Mail_Merge";
	/**
	 * MM_MERGETONEW through MM_PREVIEW_DIGISIGN and MM_TEMPLATE_MIGRATION through MM_LABEL carry
	 * neither root; among them only MM_PREVIEW_DIGISIGN contains a dot.
	 */
	public static final String MM_MERGETONEW = "merge_to_new";
	public static final String MM_SCHEDULE = "scheduleRecords";
	public static final String MM_COMMON_ATTACHMENT = "commonAttachment";
	public static final String MM_SCHEDULE_FAILED = "recordFailed";
	public static final String MM_PREVIEW_DIGISIGN = "preview.digisign";
	public static final String MM_ZCRM_NEWTEMPLATE = "Mail_Merge.crm.newtemplate";
	public static final String MM_ZCRM_UPLOAD_TEMPLATE = "Mail_Merge.crm.uploadtemplate";
	public static final String MM_ZCRM_DOWNLOAD_TEMPLATE = "Mail_Merge.crm.downloadtemplate";
	public static final String MM_TEMPLATE_MIGRATION = "templatemigration";
	public static final String MM_NEW_TEMPLATE = "newtemplate";
	public static final String MM_DOWNLOAD_TEMPLATE = "downloadtemplate";
	public static final String MM_UPLOAD_TEMPLATE = "uploadtemplate";
	public static final String MM_COPY_TEMPLATE = "copyfromtemplate";
	public static final String MM_UPDATE_TEMPLATE = "updatetemplate";
	public static final String MM_MERGE_TEMPLATE = "mergetemplate";
	public static final String MM_TEMPLATE_OPEN = "template_open";
	public static final String MM_DOCUMENT_OPEN = "document_open";
	public static final String MM_RECORDS = "records";
	public static final String MM_LABEL = "label";

	//PDF
	public static final String PDF_FAILURE = "Pdf.failure";
	public static final String PDF_PROCESS_COMMAND = "Pdf.process_command";
	public static final String PDF_REQUEST_FROM_APP = "Pdf.from_appserver";
	/**
	 * The PREVIEW_* values use root "Preview", so a prefix match on the "Pdf." root misses them.
	 */
	public static final String PREVIEW_DOCS = "Preview.from_docs";
	public static final String PREVIEW_LOGIN_PRINTPREVIEW = "Preview.login_printpreview";
	public static final String PREVIEW_REMOTE_PRINTPREVIEW = "Preview.remote_printpreview";
	public static final String PREVIEW_FROM_IMPORT = "Preview.from_import";
	public static final String PREVIEW_FROM_UNLOAD = "Preview.from_unload";
	public static final String PREVIEW_FROM_DOWNLOAD = "Preview.from_download";
	
	//Esign
	public static final String ESIGN_LOGIN_SUCCESS = "Esign.login.success";
	/**
	 * Each operation has a pair whose last segment is the word held by SUCCESS or FAILURE, e.g.
	 * ESIGN_LOGIN_SUCCESS equals "Esign.login." + SUCCESS.
	 */
	public static final String ESIGN_LOGIN_FAILURE = "Esign.login.failure";
	public static final String ESIGN_UPLOAD_SUCCESS = "Esign.upload.success";
	public static final String ESIGN_UPLOAD_FAILURE = "Esign.upload.failure";
	public static final String ESIGN_LOGOUT_SUCCESS = "Esign.logout.success";
	public static final String ESIGN_LOGOUT_FAILURE = "Esign.logout.failure";
	public static final String ESIGN_GET_ACCOUNT_SUCCESS = "Esign.account.success";
	public static final String ESIGN_GET_ACCOUNT_FAILURE = "Esign.account.failure";
	
	//Cloud upload
	public static final String CLOUDUPLOAD = "cloudupload.";
	/**
	 * CLOUDUPLOAD ends with '.' and MAKE_A_COPY has none, so CLOUDUPLOAD + MAKE_A_COPY gives
	 * "cloudupload.makeacopy".
	 */
	public static final String MAKE_A_COPY = "makeacopy";
	
	//Cloudpicker
	public static final String CLOUDPICKER = "Cloudpicker.";
	/**
	 * Extends CLOUDPICKER's value with "failed." and, like CLOUDPICKER, ends with '.', so both
	 * need a suffix.
	 */
	public static final String CLOUDPICKER_FAILURE = "Cloudpicker.failed.";
	
	//Format missing
	public static final String FORMAT_MISSING = "Document.FormatMissing";
	
	//Anti - fraud
	public static final String ANTI_FRAUD = "Antifraud";
	
	//Content spam
	public static final String CONTENT_SPAM = "Contentspam";
	
	//Sendmail
	public static final String SENDMAIL_DALBEMEX = "Sendmail.dalbemex";
	/**
	 * Each of the next two extends the one before: "Sendmail.dalbemex" → ".failure" →
	 * ".bigattachment".
	 */
	public static final String SENDMAIL_DALBEMEX_FAILURE = "Sendmail.dalbemex.failure";
	public static final String SENDMAIL_DALBEMEX_FAILURE_BIGATTACH = "Sendmail.dalbemex.failure.bigattachment";
	/**
	 * A sibling of SENDMAIL_DALBEMEX_FAILURE, one segment under SENDMAIL_DALBEMEX.
	 */
	public static final String SENDMAIL_DALBEMEX_ENCODE = "Sendmail.dalbemex.encode";
	/**
	 * Shares only the "Sendmail." root with the keys above, so a prefix match on SENDMAIL_DALBEMEX
	 * does not catch it.
	 */
	public static final String SENDMAIL_SMTP = "Sendmail.smtp";
	
	//Dalbemex
	public static final String DALBEMEX_EVENT = "Dalbemex.event";
	/**
	 * Nested under DALBEMEX_EVENT's value by its ".bounce" ending.
	 */
	public static final String DALBEMEX_TOTALBOUNCE = "Dalbemex.event.bounce";
	
}
