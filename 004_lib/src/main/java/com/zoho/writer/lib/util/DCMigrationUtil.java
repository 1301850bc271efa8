/*
 * Rewrites an imported document's JSON content and its companion data so that zuids, image and
 * link URLs and per-user settings point at their migrated values, then stores the results through
 * the file and document management APIs. migrateZDoc drives the work. It checks the content and
 * unpacks the migration zip into a temporary folder. It then merges and remaps the document
 * properties and walks the per-character styles, locks, comments and the optional files named in
 * the migration meta file, before saving and deleting the folder. Three structures taken from the
 * properties (the COLORS map, the participants list and the import user-name map) are shared by
 * every zuid rewrite in createNewZuidAndUpdateInProperties and saved last. Each zuid is mapped by
 * a remote call in getNewZuid, while separate public helpers download and save a user's quick
 * text.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.DCMigrationOptionsBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ConversionException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfs.DFilePaths;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.model.DocOpUtil;
import com.zoho.writer.lib.util.security.WriterSecurityUtil;
import com.zoho.writer.lib.visibility.VisibilityBean;
import com.zoho.writer.lib.visibility.ZuidEntity;
import com.zoho.writer.lib.workflow.orchestly.WorkflowAPIUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Abstract and made only of static members, so it acts as a holder of static helpers and cannot be
 * instantiated.
 */
public abstract class DCMigrationUtil
	{
		private static final Logger LOGGER = Logger.getLogger(DCMigrationUtil.class.getName());
		/**
		 * Built from the image marker's code point, so each match start is the character index of
		 * an image in the content and also its index in the styles array.
		 */
		static final Pattern IMAGEPATTERN = Pattern.compile(DocumentConstants.UNICODE.IMAGE.getCode() + "");
		/**
		 * Matches either the table marker or the cell marker character.
		 */
		static final Pattern TABLE_CELLPATTERN = Pattern.compile(DocumentConstants.UNICODE.TABLE.getCode() + "" + "|" + DocumentConstants.UNICODE.CELL.getCode());
		/**
		 * Matches the field-start marker; the link pass uses each match position as the start of a
		 * link range.
		 */
		static final Pattern LINKPATTERN = Pattern.compile(DocumentConstants.UNICODE.FIELD_START.getCode() + "");
		
		/**
		 * Returns the jsonContent object it was given, modified in place. The zip supplies the
		 * properties, thumbnail, reader insights, notification rules, migration meta and the files
		 * the meta names, all read from a temporary folder. Any exception is logged and rethrown,
		 * and the temporary folder is removed either way.
		 */
		public static JSONObject migrateZDoc(JSONObject jsonContent, DCMigrationOptionsBean migrationOptions, byte[] migrationZipFile) throws Exception
			{
				// Declared outside the try so the finally block can delete the folder; it stays
				// null when failure comes before the folder is named, and then nothing is removed.
				String localFolderId = null;
				try
					{
						DocumentDetailsBean docDetailsBean = migrationOptions.getDocDetails();
						String ownerId = docDetailsBean.getOwnerZuidString();
						String documentId = docDetailsBean.getDocumentId();
						String resourceId = docDetailsBean.getResourceId();
						ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(docDetailsBean);
						DocumentManagement documentManagement = migrationOptions.getDocumentManagement();
	
						// Null content is rejected with a ConversionException carrying a code
						// string.
						if(jsonContent == null)
							{
								throw new ConversionException("I1034");
							}
	
						JSONArray formats = jsonContent.getJSONArray("styles");
						String content = jsonContent.getString("content");
						int contLen = content.length();
						int styleLen = formats.length();
	
						// Styles are addressed by character position later, since the image and
						// link matchers use a match start as a styles index, so both arrays must
						// be the same length; for example 120 characters need 120 style entries.
						if(contLen != styleLen)
							{
								throw new ConversionException("I1007");
							}
						
						JSONObject defaults = jsonContent.getJSONObject("defaults");
						
						LOGGER.log(Level.INFO, "Writer Security keys validation keys starts");
	
						// validateKeys returns the objects used from here on, and they replace the
						// originals, which is why styles and defaults are put back into
						// jsonContent below.
						formats = WriterSecurityUtil.validateKeys(formats);
						defaults = WriterSecurityUtil.validateKeys(defaults);
	
						LOGGER.log(Level.INFO, "Writer Security keys validation ends");
						
						// The random suffix gives each run its own folder name under the same
						// resource id.
						localFolderId = docDetailsBean.getResourceId() + "_" + CommonUtils.generateRandomString();
						// Must precede every read below that uses a path built from localFolderId,
						// such as the property, thumbnail and meta files.
						ZDocUtil.getZDocBean(localFolderId, migrationZipFile);
						
						JSONObject propertyFromZip = ZDocUtil.getDocumentProperty(localFolderId);
						
						LOGGER.log(Level.INFO, "json from property:{0}", new Object[] { propertyFromZip });

						JSONObject docProps = DocumentUtil.getDocumentProperty(docDetailsBean);
						LOGGER.log(Level.INFO, "json from file:{0}", new Object[] { docProps });

						// Combines the stored properties with those from the zip through
						// CommonUtils.mergeJSON; docProps is the object carried forward.
						CommonUtils.mergeJSON(docProps, propertyFromZip);

						
						// Remaps zuid keys and arrays in the merged properties before the content
						// walk, so the colors and participants read next already hold new zuids.
						docProps = processPropertyFile(docDetailsBean, migrationOptions, docProps);

						// colors may stay null; participantsList and importUserNames get empty
						// defaults. All three are mutated by each
						// createNewZuidAndUpdateInProperties call below and saved together at the
						// end.
						JSONObject colors = docProps.optJSONObject("COLORS");
						JSONArray participantsArray = docProps.optJSONArray("PARTICIPANTS");
						participantsArray = participantsArray == null ? new JSONArray() : participantsArray;
						List<String> participantsList = CommonUtils.convertJSONArrayToStringList(participantsArray);
						JSONObject importUserNames = docProps.optJSONObject("IMPORT_USERNAME");
						importUserNames = importUserNames == null ? new JSONObject() : importUserNames;
						
						// Rewrites the zuids in the lock entries of jsonContent before the style
						// walk.
						processLock(jsonContent, migrationOptions);
						
						LOGGER.log(Level.INFO, "LOCK data processed ");
	
	
						// Walks every style entry. The branches exclude each other: an entry with
						// tc is not checked for shapeData, and only entries with neither are
						// treated as links.
						int j = formats.length();
						
						for(int i = 0 ; i < j ; i ++)
							{
								JSONObject format = formats.optJSONObject(i);
								if(format != null && format.length() > 0)
									{
										String formatType =  format.optString("type");
										// Each entry's zuid in tc is remapped and its user is
										// registered in the shared property structures.
										if(format.has("tc"))
											{
												JSONArray tcArray = format.optJSONArray("tc");
												int m = tcArray.length();
												for(int k = 0 ; k < m ; k++)
													{
														JSONObject tcdata = tcArray.optJSONObject(k);
														String zuid  = tcdata.optString("zuid");
														String newZuid = createNewZuidAndUpdateInProperties(zuid, colors, participantsList, importUserNames, migrationOptions);
														tcdata.put("zuid", newZuid);
													}
											}
										else if (format.has("shapeData"))
											{
												JSONObject shapeData = format.optJSONObject("shapeData");
												// shapeData holds either a list of shapes or a
												// single shape, and both go through
												// processShapeData.
												if(shapeData.has("shapes"))
													{
														JSONArray shapes =  shapeData.optJSONArray("shapes");
														int length = shapes.length();
														for(int  index = 0 ; index < length ; index++) {
															JSONObject shape =  shapes.optJSONObject(index);
															processShapeData(shape);
														}
													}
												else 
													{
														processShapeData(shapeData);
													}
											}
										else if("link".equals(formatType))
											{
												String url = format.optString("url");
												if(url.startsWith("http") && url.indexOf("writer/open/")!=-1) 
													{
														url = updateURLWithNewDomain(url.substring( url.indexOf("writer/open/") , url.length()));
														format.put("url", url);
													}
											}
									}
							}
						
						LOGGER.log(Level.INFO, "TC, LINK, SHAPE DATA processed ");

						// Stores the validated styles array, which may be a different object from
						// the one read at the start.
						jsonContent.put("styles", formats);
	
						// bodyFormat is the same object as defaults, so edits made through it are
						// saved by the put of defaults below.
						JSONObject bodyFormat = defaults;
						if(bodyFormat.has("tc_on_by_zuid")) 
							{
								String tcZuid  = createNewZuidAndUpdateInProperties(bodyFormat.optString("tc_on_by_zuid"), colors, participantsList, importUserNames, migrationOptions);
								bodyFormat.put("tc_on_by_zuid", tcZuid);
							}
						
						if(bodyFormat.has("tc_collab_list")) 
							{
								JSONArray userList= bodyFormat.optJSONArray("tc_collab_list");
								// The collaborator list is replaced by a new array of remapped
								// zuids in the same order; a missing or empty list becomes an
								// empty array.
								bodyFormat.put("tc_collab_list", updateZuidsInArray(userList, colors, participantsList, importUserNames, migrationOptions));
							}
						
						LOGGER.log(Level.INFO, "TC data processed ");
						
						jsonContent.put("styles", formats);
						jsonContent.put("defaults", defaults);
						
						// Image sources are rewritten only when this option is set and
						// DocumentUtil.isNativeImage accepts the source.
						if (migrationOptions.isChangeImageUrl())
							{
								LOGGER.log(Level.INFO, "Processing document images");
								Matcher matcher = IMAGEPATTERN.matcher(content);
						
								while (matcher.find())
									{
										// The match start is a character index and, by the length
										// check above, also the index of that character's style.
										int index = matcher.start();
										JSONObject format = formats.optJSONObject(index);
										if(format != null && format.has("src"))
											{
												// Failures are handled per image: one is logged and
												// the loop moves on to the next image.
												try
													{
														String src = format.optString("src", "");
														if(DocumentUtil.isNativeImage(src, docDetailsBean.getDocumentManagement()))
															{
																String newSource = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getNewImageOrLinkUrlForDCMigration(ownerId, docDetailsBean.getResourceId(), src, "image");
																format.put("src", newSource);
															}
													}
												catch (Exception e)
													{
														LOGGER.log(Level.WARNING, "Exception in changing image URL", e);
													}
											}
									}
							}
	
						if (migrationOptions.isChangeLinkTag())
							{
								LOGGER.log(Level.INFO, "Processing document links");
								// One try wraps the whole loop, so the first failing link stops
								// processing of the links after it.
								try
									{
										Matcher matcher = LINKPATTERN.matcher(content);
										while (matcher.find())
											{
												int index = matcher.start();
												JSONObject format = formats.optJSONObject(index);
												if(format != null && format.has("url"))
													{
														String url = format.getString("url");
														String origURL = url;
														
														// The $(doc_url)/ prefix is stripped before the
														// lookup and added back when the new URL is not
														// absolute. Example: $(doc_url)/abc is looked up as
														// abc; a result of xyz becomes $(doc_url)/xyz, while
														// an https result is kept as it is.
														if (url.startsWith("$(doc_url)/"))
															{
																url = url.substring("$(doc_url)/".length());
															}
														String newUrl = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getNewImageOrLinkUrlForDCMigration(ownerId, docDetailsBean.getResourceId(), url, "link");
														if (newUrl != null && !newUrl.isEmpty() && !newUrl.startsWith("http://") && !newUrl.startsWith("https://"))
															{
																newUrl = "$(doc_url)/" + newUrl;
															}
														// The comparison is made against the stripped url,
														// so a relative link returned with the prefix
														// restored counts as changed.
														if(!url.equals(newUrl))
															{
																// The link spans from index to the end found by
																// DocOpUtil.getRangeEnd; inside that range only
																// styles whose url equals the original string are
																// replaced.
																int endIndex = DocOpUtil.getRangeEnd(index, DocOpUtil.docObj(jsonContent));
																LOGGER.log(Level.INFO, "Process relative link to change absolute called with start: {0}, end: {1}, fullURL length: {2}", new Object[]
																	{ index, endIndex, url.length() });
																for (int i = index; i < endIndex; i++)
																	{
																		JSONObject linkFormat = formats.optJSONObject(i);
																		if (linkFormat != null && linkFormat.has("url"))
																			{
																				String formatUrl = linkFormat.getString("url");
																				if (formatUrl.equals(origURL))
																					{
																						linkFormat.put("url", newUrl);
																						formats.put(i, linkFormat);
																					}
																			}
																	}
															}
													}
											}
									}
								catch (Exception e)
									{
										LOGGER.log(Level.WARNING, "Exception in changing link URL", e);
									}
							}
	
	
						// Stored comments are remapped with the same shared structures and saved
						// back only when a comments file exists.
						JSONObject commentsFile = CommentUtil.getComments(docDetailsBean.getOwnerZuidString(), docDetailsBean.getDocumentId(), docDetailsBean.getDocumentManagement());
						if(commentsFile != null) 
							{
								LOGGER.log(Level.INFO, "Processing document comments started");
								processComments(commentsFile, colors, participantsList, importUserNames, migrationOptions);
								LOGGER.log(Level.INFO, "Processing document comments completed");
								CommentUtil.saveComments(docDetailsBean.getOwnerZuidString(), docDetailsBean.getDocumentId(), commentsFile, documentManagement);
							}
	
						// serviceName is reused for every later addDFile and image save.
						ZWFileInfo fInfo = zwFileApi.getFileDetails(ownerId, documentId);
						String serviceName = fInfo.getAssociatedService();
						
						// Each optional file below is handled only when the zip supplied it.
						File thumbnailFile = new File(ZDocUtil.getThumbnailFilePath(localFolderId));
						if(thumbnailFile.exists())
							{
								byte[] thumbnailBytes = FileUtil.readFile(thumbnailFile);
								boolean saveThumnailImgstatus = zwFileApi.addDFile(ownerId, documentId, serviceName, ThumbnailUtil.getCommonThumbnailPath(resourceId), thumbnailBytes);
								LOGGER.log(Level.INFO, "Processing document thumbnail {0}", new Object[] { saveThumnailImgstatus });
							}
						
						File readerInsightsFile = new File(ZDocUtil.getReaderInsightsFilePath(localFolderId));
						if(readerInsightsFile.exists())
							{
								JSONObject readerInsights = new JSONObject(FileUtil.readFile(ZDocUtil.getReaderInsightsFilePath(localFolderId)));
								JSONObject userStats = readerInsights.optJSONObject("userStats");
								// userStats keys are zuids. They are remapped, and the file is
								// stored under resourceId/readerinsights.json.
								userStats = iterateJSONObjectAndChangeZuid(userStats, migrationOptions);
								readerInsights.put("userStats", userStats);
								String insightFilePath = resourceId + "/" + "readerinsights.json";
								zwFileApi.addDFile(ownerId, documentId, serviceName, insightFilePath, readerInsights.toString().getBytes("UTF-8"));
							}
						
						File notificationRuleFile = new File(ZDocUtil.getNotificationRuleFilePath(localFolderId));
						if(notificationRuleFile.exists())
							{
								JSONObject notificationRules = new JSONObject(FileUtil.readFile(ZDocUtil.getNotificationRuleFilePath(localFolderId)));
								// Keys are zuids and values are integers; see
								// saveNotificationRules.
								saveNotificationRules(notificationRules, docDetailsBean, migrationOptions);
							}
						
						// The meta file names the further files the zip carries. Each known key
						// triggers reading and saving its file, and unknown keys are ignored.
						File migrationMetaFile  = new File(ZDocUtil.getMigrationMetaFilePath(localFolderId));
						if(migrationMetaFile.exists())
								{
									JSONObject migration_meta = new JSONObject(FileUtil.readFile(ZDocUtil.getMigrationMetaFilePath(localFolderId)));
									// version_id selects the source version's comment and ops
									// files, while the saves for those files use
									// migrationOptions.getVersioId().
									String versionId  = migration_meta.optString("version_id" , null);
									LOGGER.log(Level.INFO, "Migration Meta file available {0}", new Object[] { migration_meta });

									Iterator<String> keysIterator  = migration_meta.keys();
									while(keysIterator.hasNext()) {
										String keyName = keysIterator.next();
										switch (keyName) 
											{
												case  "template_settings":
													{ 
														// Template settings are handed to
														// PrepareDocumentUtil.saveValues as raw bytes,
														// without being parsed.
														String settings = FileUtil.readFile(ZDocUtil.getTemplateSettingsPath(localFolderId));
														PrepareDocumentUtil.saveValues(docDetailsBean, settings.getBytes());
														break;
													}
												case  "publish_settings":
													{
														JSONObject publishSettings = new JSONObject(FileUtil.readFile(ZDocUtil.getPublishedSettingsPath(localFolderId)));
														LOGGER.log(Level.INFO, "Processing document publish file settings {0}", new Object[] { publishSettings });
														PublishDocumentUtil.addPublishSettings(docDetailsBean, publishSettings);
														break;
													}
												case  "mailmerge_info":
													{
														JSONObject mailmerge_info = new JSONObject(FileUtil.readFile(ZDocUtil.getMMDataSourcePath(localFolderId)));
														LOGGER.log(Level.INFO, "Processing document mailmerge file {0}", new Object[] { mailmerge_info });
														// Only the data_source part is stored, under the
														// mail merge file name for this document.
														if(mailmerge_info.has("data_source")) {
															boolean saveRes = ZWApiFactory.getInstance().getZWFileApi(docDetailsBean).addDFile(ownerId, documentId,
																	WriterConstants.ZFS.SERVICETYPE_WRITER, MailMergeUtil.getDFileName(documentId), mailmerge_info.optJSONObject("data_source").toString().getBytes());
															LOGGER.log(Level.INFO, "Processing document mailmerge file saved {0}", new Object[] { saveRes });
														}
														break;
													}
												case  "images_meta":
													{
														String images_meta = FileUtil.readFile(ZDocUtil.getImagesMetaFilePath(localFolderId));
														JSONArray images = new JSONArray(images_meta);
														int imageCount = images.length();
														for(int i = 0 ; i < imageCount ; i++)
															{
																JSONObject image_meta  = images.optJSONObject(i);
																String imageurl = image_meta.optString("imageurl");
																String imagename = image_meta.optString("imagename" , "Untitled");
																String extension = image_meta.optString("extension");
																
																LOGGER.log(Level.INFO, "Processing image url:{0} name:{1} extension:{2}", new Object[] { imageurl, imagename, extension });

																// Images the file API already knows are skipped;
																// others are downloaded from the meta file's
																// uds_domain. A download failure is not caught here
																// and ends the migration through the outer catch.
																if(zwFileApi.getImageInfo(ownerId, documentId, imageurl) == null) 
																	{
																		byte[] imageBytes = downloadImagebytes(docDetailsBean , image_meta, migration_meta.optString("uds_domain"));
																		InputStream istream = new ByteArrayInputStream(imageBytes);
																		boolean imageRes = zwFileApi.addFileImageContent(ownerId, documentId, serviceName, imagename, extension, imageurl, istream);
																		LOGGER.log(Level.INFO, "Processing image url. save response:{0}", new Object[] { imageRes });
																	}
															}
														break;
													}
												case "workflow":
													{
														JSONObject workflowInfo = new JSONObject(FileUtil.readFile(ZDocUtil.getWorkflowFilePath(localFolderId)));
														WorkflowAPIUtils.putDocumentWorkflowInfo(workflowInfo, docDetailsBean);
														break;
													}
												case "previous_workflow":
													{
														JSONArray prev_workflowInfo = new JSONArray(FileUtil.readFile(ZDocUtil.getPreviousWorkflowFilePath(localFolderId)));
														WorkflowAPIUtils.savePreviousWorkflows(prev_workflowInfo, docDetailsBean);
														break;
													}
												case "version_comment":
													{
														String comments = FileUtil.readFile(ZDocUtil.getVersionCommentFilePath(localFolderId, versionId));
														JSONObject cObj = new JSONObject(comments);
														// Version comments go through the same remap as the
														// live comments and share the property structures
														// with them.
														processComments(cObj, colors, participantsList, importUserNames, migrationOptions);
														CommentUtil.saveComments(ownerId, docDetailsBean.getDocumentId(), cObj , documentManagement , migrationOptions.getVersioId());
														break;
													}
												case "version_ops":
													{
														
														String ops = FileUtil.readFile(ZDocUtil.getVersionOpsFilePath(localFolderId, versionId));
														JSONObject opsJsonObject = new JSONObject(ops);
														
														LOGGER.log(Level.INFO, "Processing document version ops started");
														processOps(opsJsonObject, migrationOptions);
														LOGGER.log(Level.INFO, "Processing document version ops completed");
														
														// Both the ops file path and the update use the
														// target version id from the options, not the source
														// version_id.
														String versionOpsFilePath = DFilePaths.getDFilePathForVersionOpsById(documentId, migrationOptions.getVersioId());
														boolean versionOpsWriteRes = zwFileApi.updateFileVersionOps(ownerId, documentId, serviceName, versionOpsFilePath ,  migrationOptions.getVersioId(),
																opsJsonObject.toString().getBytes());
														LOGGER.log(Level.INFO, "Processing document version ops saved {0}", new Object[] { versionOpsWriteRes });
														break;
													}
												default:
													break;
											}
									}
								}
						
						
						// Saves the shared structures after all remapping, so they include the
						// users registered while processing styles, defaults, comments and version
						// comments.
						docProps.put("PARTICIPANTS", CommonUtils.convertListToJSONArray(participantsList));
						docProps.put("IMPORT_USERNAME", importUserNames);
						docProps.put("COLORS", colors);
						
						// The property file is written as a DFile named after the document id with
						// _COLOR_VERDESC appended.
						boolean res = zwFileApi.addDFile(docDetailsBean.getOwnerZuidString(), docDetailsBean.getDocumentId(), serviceName, docDetailsBean.getDocumentId() + "_COLOR_VERDESC",
								docProps.toString().getBytes("UTF-8"));
						LOGGER.log(Level.INFO, "PROPERTY FILE SAVED. RESPONSE:{0}", new Object[] { res });
					}
				catch (Exception e)
					{
						// Logs and rethrows the exception unchanged; the finally block still
						// deletes the temporary folder.
						LOGGER.log(Level.WARNING, "Exception in dc migration in zdoc processing", e);
						throw e;
					}
				finally
					{
						if(localFolderId != null) {
							String tempDir = ZDocUtil.getZDocFolderPath(localFolderId);
							FileUtil.removeDir(tempDir);
						}
					}
	
				return jsonContent;
			}
	
		/**
		 * Applies each rule to its remapped zuid through the document management API. A failed
		 * save is logged and the loop continues, but getNewZuid runs outside the try, so a failed
		 * zuid lookup ends the method with its IllegalStateException.
		 */
		private static void saveNotificationRules(JSONObject rules, DocumentDetailsBean docBean,
				DCMigrationOptionsBean migrationBean) throws Exception
			{
				Iterator<String> ruleKeys = rules.keys();
		
				while(ruleKeys.hasNext()) 
					{
						String zuid  = ruleKeys.next();
						// optInt yields 0 when the value is missing or not a number.
						int value = rules.optInt(zuid);
						String newZuid = getNewZuid(zuid, migrationBean);
						
						ZWDocumentManagementApi mgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean.getDocumentManagement());
						try
							{
								LOGGER.log(Level.INFO, "Settings Notification Rule for {0}, value:{1}", new Object[] { newZuid, value});
								mgntApi.setNewResourceNotificationRule(docBean.getOwnerZuidString(), docBean.getResourceId(), newZuid, value);
							}
						catch (Exception e)
							{
								LOGGER.log(Level.WARNING,  "Exception in saving notification rule for zuid:" + newZuid , e);
							}
					}
			}
	
		/**
		 * Remaps zuids used as keys in the property maps and as entries in the user arrays. A
		 * missing COLORS stays missing. PARTICIPANTS is always written back, as an empty array if
		 * absent.
		 */
		private static JSONObject processPropertyFile(DocumentDetailsBean documentDetailsBean, DCMigrationOptionsBean migrationBean,
				JSONObject documentProperty)
			{
				JSONObject colors = documentProperty.optJSONObject("COLORS");
				JSONArray participantsArray = documentProperty.optJSONArray("PARTICIPANTS");
				participantsArray = participantsArray == null ? new JSONArray() : participantsArray;
				
				LOGGER.info("BEFORE PROPERTY ####### " + documentProperty);
				
				// In org.json, put with a null value removes the key, which is how the absent case
				// is kept.
				colors = colors != null ? iterateJSONObjectAndChangeZuid(colors, migrationBean) : null;
				documentProperty.put("COLORS", colors);
				
				// Each optional per-user map below is keyed by zuid and has its keys renamed in
				// place the same way.
				if(documentProperty.has("tc_view")) {
					
					JSONObject tcviews= documentProperty.optJSONObject("tc_view");
					tcviews = iterateJSONObjectAndChangeZuid(tcviews, migrationBean);	
					documentProperty.put("tc_view", tcviews);
					
				}
				
				if(documentProperty.has("editor_mode")) {
					JSONObject editorModes= documentProperty.optJSONObject("editor_mode");
					editorModes = iterateJSONObjectAndChangeZuid(editorModes, migrationBean);	
					documentProperty.put("editor_mode", editorModes);
				}
				
				if(documentProperty.has("user_closed_version")) {
					JSONObject closedVersion= documentProperty.optJSONObject("user_closed_version");
					closedVersion = iterateJSONObjectAndChangeZuid(closedVersion, migrationBean);	
					documentProperty.put("user_closed_version", closedVersion);
				}
				
				if(documentProperty.has("LAST_CLOSED_TIME")) {
					JSONObject closedTime= documentProperty.optJSONObject("LAST_CLOSED_TIME");
					closedTime = iterateJSONObjectAndChangeZuid(closedTime, migrationBean);	
					documentProperty.put("LAST_CLOSED_TIME", closedTime);
				}
				
				if(documentProperty.has("proofing")) {
					JSONObject proofing_data= documentProperty.optJSONObject("proofing");
					proofing_data = iterateJSONObjectAndChangeZuid(proofing_data, migrationBean);	
					documentProperty.put("proofing", proofing_data);
				}
				
				// PARTICIPANTS is rebuilt as a new array in the same order, with one mapped zuid
				// per entry.
				participantsArray = iterateJSONArrayAndChangeZuid(participantsArray, migrationBean);
				documentProperty.put("PARTICIPANTS", participantsArray);
				
				if(documentProperty.has("DOCUMENT_OPENED_USERS")) {
					JSONArray openedUsers = documentProperty.optJSONArray("DOCUMENT_OPENED_USERS");
					openedUsers = iterateJSONArrayAndChangeZuid(openedUsers, migrationBean);
					documentProperty.put("DOCUMENT_OPENED_USERS", openedUsers);
				}
				
				LOGGER.info("AFTER PROPERTY ####### " + documentProperty);

				return documentProperty;
		}

		/**
		 * Renames each key to its mapped zuid, keeps the values and returns the same object.
		 * names() is a snapshot taken before the loop, so keys added or removed inside it do not
		 * affect iteration. Example: {"111": v} with 111 mapped to 222 becomes {"222": v}, and a
		 * key mapped to itself is rewritten with the same value and not removed.
		 */
		private static JSONObject iterateJSONObjectAndChangeZuid(JSONObject json, DCMigrationOptionsBean migrationBean) {
			JSONArray zuids = json.names();
			
			if(zuids == null || zuids.isEmpty())
				{
					return json;
				}
			for(int index = 0; index < zuids.length(); index++)
				{
					String oldZuid = zuids.optString(index);
					String newZuid = getNewZuid(oldZuid, migrationBean);
					Object oldValue = json.opt(oldZuid);
					json.put(newZuid, oldValue);
					if(!oldZuid.equals(newZuid))
						{
							json.remove(oldZuid);
						}
				}
			return json;
		}

		/**
		 * Returns a new array of the same order and length, with each entry read as a string and
		 * mapped; duplicates are kept.
		 */
		private static JSONArray iterateJSONArrayAndChangeZuid(JSONArray array, DCMigrationOptionsBean migrateBean) {
			JSONArray newArray = new JSONArray();
			int size = array.length();
			for(int index = 0; index < size; index++)
				{
					String zuid = array.optString(index);
					newArray.put(getNewZuid(zuid, migrateBean));
				}
			return newArray;
		}

		/**
		 * Only picture fills are changed. Both url and serverUrl are rewritten when they are
		 * absolute and contain writer/image.do, keeping the path from writer/image.do onward on
		 * the configured server. Other fill types, and shapes without props or fill, are left as
		 * they are.
		 */
		private static void  processShapeData(JSONObject shapeData) 
			{
				if(shapeData == null )
					{
						return;
					}
				JSONObject props = shapeData.optJSONObject("props");
				if(props != null && props.has("fill"))
					{
						JSONObject fill = props.optJSONObject("fill");
						String fillType  = fill.optString("type");
						if("PICT".equals(fillType))
							{
								JSONObject pictValues = fill.optJSONObject("pict").optJSONObject("value");
								String src = pictValues.optString("url","");
								if(src.startsWith("http") && src.indexOf("writer/image.do")!=-1) 
									{
										src = src.substring( src.indexOf("writer/image.do") , src.length());
										src = updateURLWithNewDomain(src);
										pictValues.put("url", src);
									}
								String serverurl = pictValues.optString("serverUrl","");
								if(serverurl.startsWith("http") && serverurl.indexOf("writer/image.do")!=-1) 
									{
										serverurl = serverurl.substring(  serverurl.indexOf("writer/image.do") , serverurl.length());
										serverurl = updateURLWithNewDomain(serverurl);
										pictValues.put("serverUrl", serverurl);
									}
							}
					}
			}
	
		/**
		 * Callers pass a path starting at writer/ with no leading slash, because the slash is
		 * added here.
		 */
		private static String updateURLWithNewDomain(String url) 
			{
				String resp = "https://" +  WriterConstants.PROPERTY_FILE.SERVERNAME + "/" + url;
				return resp;
			}
		/**
		 * Fetches one image's bytes from a source domain that must be one of the values in
		 * WriterConstants.UDS.DOMAINS; anything else, including null or empty, throws before any
		 * request. The request is a GET to the domain root, with the image info wrapped in a
		 * URL-encoded JSON client message and the image's rid sent in the zwriter_validation
		 * header. An unsuccessful response throws as well.
		 */
		private static byte[] downloadImagebytes(DocumentDetailsBean docBean, JSONObject imageinfo , String sourceDomain) throws Exception 
		{
			if(sourceDomain == null || sourceDomain.isEmpty() || !WriterConstants.UDS.DOMAINS.containsValue(sourceDomain))
				{
					throw new Exception("UNKNOWN IMAGE SOURCE DOMAIN");
				}
			String url = "https://" + sourceDomain;
			JSONObject clientmsg = new JSONObject();
			clientmsg.put("image_info" , imageinfo);
			clientmsg.put("module" , "dc_migration");
			clientmsg.put("sub_action" , "image");
			Map<String, String> params = new HashMap<String, String>();
			params.put("x-service", WriterConstants.PROPERTY_FILE.UDS_REMOTE_SERVICE_ID);
			params.put("event-id" , docBean.getResourceId());
			params.put("x-cli-msg" , URLEncoder.encode(clientmsg.toString(),"UTF-8"));
			
			Map<String, String> headers = new HashMap<String, String>();
			headers.put("zwriter_validation", imageinfo.optString("rid"));
			LOGGER.log(Level.INFO, "Download image url:{0} params:{1} headers:{2}", new Object[] { url, params, headers });
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setQueryParams(params);
			requestBean.setHeaders(headers);
			ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);
			if(response.isRequestSuccess()) {
				return response.getResponseBytes();
			}
			else {
				throw new Exception("UNABLE TO DOWNLOAD IMAGE");
			}		
		}

		/**
		 * Remaps the zuid field in each op value and skips locks, redactops and mig_ver. Each
		 * value is read in string form and parsed as a JSON object; values that fail to parse, or
		 * whose zuid lookup throws, are logged and skipped. Replacing an existing key's value adds
		 * no keys, so the key iterator stays valid.
		 */
		private static void processOps(JSONObject ops, DCMigrationOptionsBean migrationOptions )
			{
				Iterator iterator = ops.keys();
				
				while(iterator.hasNext()) {
					String key = (String) iterator.next();
					if("locks".equals(key) || "redactops".equals(key) || "mig_ver".equals(key)) 
						{
							continue;
						}
					String valueStr = ops.optString(key);
					
					try 
						{
							JSONObject value = new JSONObject(valueStr);
							if(value.has("zuid")) 
								{
									String zuid = value.optString("zuid");
									String newZuid = getNewZuid(zuid, migrationOptions);
									value.put("zuid",newZuid);
									ops.put(key, value);
								}
						}
					catch (Exception e)
						{
							LOGGER.log(Level.WARNING, "Exception in processing ops for key:{0}, value:{1}", new Object[] { key, valueStr, e });
						}
				}			
			}
	
		private static void processLock(JSONObject fileContent, DCMigrationOptionsBean migrationOptions) 
			{

				// Reading through optString accepts locks stored either as a JSON array or as its
				// string form, and defaults to an empty array.
				JSONArray lockOp = new JSONArray(fileContent.optString("locks","[]"));
				if(lockOp.length() > 0)
					{
						LOGGER.log(Level.INFO, "LOCKS present in file {0}", new Object[] { lockOp });
						for(int i=0 ; i < lockOp.length() ; i++ ) 
							{
								JSONObject obj = lockOp.getJSONObject(i);
								if(obj !=null && obj.has("lk"))
									{
										JSONObject data = obj.optJSONObject("lk").optJSONObject("data");
										
										// allowed_zuids and restricted_zuids are comma-separated
										// strings, and empty pieces are dropped before mapping:
										// a,,b maps to two ids joined by one comma.
										String[] allowedzuid = data.getString("allowed_zuids").split(",");
										List<String> new_allowedZuidsList = new ArrayList<>();
										for(String zuid : allowedzuid) 
											{
												if(zuid!=null && zuid.length() > 0) {
													new_allowedZuidsList.add(getNewZuid(zuid, migrationOptions));
												}
											}
										data.put("allowed_zuids", String.join(",", new_allowedZuidsList));
										String[] restrictedzuids = data.getString("restricted_zuids").split(",");
										List<String> new_restrictedList = new ArrayList<>();
										for(String zuid : restrictedzuids) 
											{
												if(zuid!=null && zuid.length() > 0) 
													{
														new_restrictedList.add(getNewZuid(zuid, migrationOptions));
													}
											}
										data.put("restricted_zuids", String.join(",", new_restrictedList));
										String creatorZuid = data.optString("zuid");
										// The creator zuid is mapped only when it is present and
										// not empty.
										if(creatorZuid != null && !creatorZuid.isEmpty()) 
											{
												data.put("zuid" , getNewZuid(creatorZuid , migrationOptions));
											}
									}
							}
						LOGGER.log(Level.INFO, "LOCKS processed in file {0}", new Object[] { lockOp });
						// The array is written back only when it has entries.
						fileContent.put("locks", lockOp);
					}
		}
		/**
		 * Walks each top-level comment and one level of its children, rewriting zuids in place
		 * inside commentsFile and registering users in the shared structures. It is also used for
		 * version comments from the migration meta.
		 */
		public static void processComments(JSONObject commentsFile , JSONObject colors , List<String> participantsList , JSONObject importUserNames , DCMigrationOptionsBean migrationOptions) throws Exception
			{
				JSONObject comments = commentsFile.optJSONObject("comments");
				Iterator<String> keys = comments.keys();
				while(keys.hasNext())
					{
						String key  = keys.next();
						JSONObject commentInfo = comments.optJSONObject(key);
						checkUserZuidInComments(commentInfo, colors, participantsList, importUserNames, migrationOptions);
						JSONObject childrens = commentInfo.optJSONObject("children");
						Iterator<String> childKeys = childrens.keys();
						while(childKeys.hasNext())
							{
								String childId = childKeys.next();
								JSONObject childCommentInfo = childrens.optJSONObject(childId);
								checkUserZuidInComments(childCommentInfo, colors, participantsList, importUserNames, migrationOptions);
							}
					}
			}
		
		/**
		 * Rewrites the author, the reads, followers and likes lists, the activity log and the
		 * zuid-type visibility entries. The three lists are always written back, as empty arrays
		 * when they were absent.
		 */
		private static void checkUserZuidInComments(JSONObject comment, JSONObject colors, List<String> participantsList, JSONObject importUserNames, DCMigrationOptionsBean migrationOptions) throws Exception
			{
				String zuid =  comment.optString("zuid");
				String newZuid = createNewZuidAndUpdateInProperties(zuid, colors, participantsList, importUserNames, migrationOptions);
				comment.put("zuid", newZuid);
						
				JSONArray updatedReadZuids = updateZuidsInArrayForComment(comment , "reads", colors, participantsList, importUserNames, migrationOptions);
				comment.put("reads", updatedReadZuids);

				JSONArray updatedFollowersZuids = updateZuidsInArrayForComment(comment, "followers", colors, participantsList, importUserNames, migrationOptions);
				comment.put("followers", updatedFollowersZuids);

				JSONArray updatedLikedZuids = updateZuidsInArrayForComment(comment, "likes", colors, participantsList, importUserNames, migrationOptions);
				comment.put("likes", updatedLikedZuids);

				JSONArray activities = comment.optJSONArray("activityLog");
				processActivitiesInComments(activities, colors, participantsList, importUserNames, migrationOptions);

				JSONObject visibilityJSON = comment.optJSONObject("visibility");
				if(visibilityJSON != null)
					{
						VisibilityBean visibilityBean = new VisibilityBean(visibilityJSON);
						for(int i=0; i < visibilityBean.entities.length(); i++)
							{
								JSONObject entityJSON = visibilityBean.entities.getJSONObject(i);
								// Only entities whose type equals ZuidEntity.type hold a zuid.
								// Others are kept as they are, and the visibility JSON is rebuilt
								// through the bean's toJSON.
								if(entityJSON.optString("type").equals(ZuidEntity.type))
									{
										String oldZuid  = entityJSON.getString("value");
										newZuid = createNewZuidAndUpdateInProperties(oldZuid, colors, participantsList, importUserNames, migrationOptions);
										entityJSON.put("value", newZuid);
									}
							}

						comment.put("visibility", visibilityBean.toJSON());
					}
			}
		
		private static void processActivitiesInComments(JSONArray activities, JSONObject colors, List<String> participantsList, JSONObject importUserNames,
				DCMigrationOptionsBean migrationOptions)
			throws Exception
			{
				// Each activity's zuid is remapped and its user is registered in the shared
				// structures.
				int j = activities.length();
				for(int i = 0 ; i < j ; i++ )
					{
						JSONObject activity = activities.optJSONObject(i);
						String newZuid = createNewZuidAndUpdateInProperties(activity.optString("zuid"), colors, participantsList, importUserNames, migrationOptions);
						activity.put("zuid", newZuid);
					}
			}
		
		private static JSONArray updateZuidsInArrayForComment(JSONObject comment, String key, JSONObject colors, List<String> participantsList, JSONObject importUserNames,
				DCMigrationOptionsBean migrationOptions) throws Exception
			{
				JSONArray array = comment.optJSONArray(key);
				LOGGER.info("COMMENT key:" + key + ", ARRAY:" + array);
				return updateZuidsInArray(array, colors, participantsList, importUserNames, migrationOptions);
			}
	
		/**
		 * Returns a new array even for null or empty input, so callers can always put the result
		 * back.
		 */
		private static JSONArray updateZuidsInArray(JSONArray array, JSONObject colors, List<String> participantsList, JSONObject importUserNames,
				DCMigrationOptionsBean migrationOptions) throws Exception
			{
				JSONArray updatedZuids = new JSONArray();
				if(array ==null || array.length() == 0)
					{
						return updatedZuids;
					}
				int j = array.length();
				for(int i=0; i < j; i++)
					{
						String rzuid = array.optString(i);
						String newZuid = createNewZuidAndUpdateInProperties(rzuid, colors, participantsList, importUserNames, migrationOptions);
						updatedZuids.put(newZuid);
					}
				LOGGER.info("UPDATED ARRAY:" + updatedZuids);
				return updatedZuids;
			}
		
		/**
		 * Maps one zuid and keeps the shared structures in step. importUserNames gains the new
		 * zuid with the user's full name, or Guest when the lookup returns null, and colors moves
		 * the old key's value to the new key. participantsList swaps the old entry for the new
		 * one. Each update runs only when the new zuid is absent, so repeated calls for the same
		 * user change nothing. Example: MIG_5 with 5 mapped to 9 and participants [5] leaves
		 * participants [9].
		 */
		private static String createNewZuidAndUpdateInProperties(String zuid, JSONObject colors, List<String> participantsList, JSONObject importUserNames,
				DCMigrationOptionsBean migrationBean) throws Exception
			{
				LOGGER.info("BEFORE UPDATING PROPERTIES. zuid:" + zuid + ", colors:" + colors + ", participants:" + participantsList + ", importusername:" + importUserNames);
				
				// Strip the "MIG_" prefix to get the original zuid
				if(zuid.startsWith("MIG_"))
					{
						// The first underscore is the one in MIG_, so MIG_123 becomes 123.
						zuid = zuid.substring(zuid.indexOf('_') + 1);
					}
				
				String newZuid = getNewZuid(zuid, migrationBean);
				LOGGER.info("New Zuid:" + newZuid);

				if(!importUserNames.has(newZuid))
					{
						// The user is looked up by the old zuid, not by the mapped one.
						ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
						importUserNames.put(newZuid, (user != null ? user.getFullName() : "Guest"));
						if (!newZuid.equals(zuid)) importUserNames.remove(zuid);
					}
				if(colors != null && colors.has(zuid)&& !colors.has(newZuid))
					{
						colors.put(newZuid, colors.optString(zuid));
						colors.remove(zuid);
					}
				if(!participantsList.contains(newZuid))
					{
						participantsList.add(newZuid);
						// List.remove(Object) drops only the first matching entry.
						if (!newZuid.equals(zuid)) participantsList.remove(zuid);
					}

				LOGGER.info("AFTER UPDATING PROPERTIES. zuid:" + zuid + ", colors:" + colors + ", participants:" + participantsList + ", importusername:" + importUserNames);
	
				return newZuid;
			}
	
		/**
		 * Each call asks the document management API; nothing is cached. On failure the exception
		 * is logged and rethrown unchecked to the caller.
		 */
		private static String getNewZuid(String oldZuid, DCMigrationOptionsBean migrationBean)
			{
				// The owner and resource id identify the document whose mapping is requested.
				String ownerId = migrationBean.getDocDetails().getOwnerZuidString();
				String resourceId = migrationBean.getDocDetails().getResourceId();
				DocumentManagement documentManagement = migrationBean.getDocumentManagement();
				String newZuid = null;
				try 
					{
						newZuid = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getDCMigratedNewZuid(oldZuid, ownerId, resourceId);
						LOGGER.log(Level.INFO, "Old zuid: {0}, new zuid: {1} for ownerid: {2}, resourceId: {3}", new Object[] {oldZuid,newZuid,ownerId,resourceId});
					}
				catch (Exception e)
					{
						LOGGER.log(Level.WARNING, "Exception in dc migration in getting new zuid", e);
						throw new IllegalStateException("Unable to get new zuid for " + oldZuid, e);
					}
				return newZuid;
			}
		
		public static String getUDSDomain(String dc) 
			{
				return "https://" + WriterConstants.UDS.DOMAINS.get(dc);
			}
		public static String getWriterDomain(String dc) 
			{
				return "https://" + WriterConstants.DC_MIGRATION.DOMAINS.get(dc);
			}
		/**
		 * Returns the downloaded bytes on HTTP 200, and null on any other status or any exception,
		 * so callers must check for null before calling saveQuickTextFile.
		 */
		public static byte[] downloadUserQuickText(String zuid , String source_dc) 
			{
				try
					{
						LOGGER.log(Level.INFO, "Downloading user quicktext: {0}", new Object[] { zuid });
						
						String url = getWriterDomain(source_dc);
						// The zuid goes both into the path and into the zwriter_validation header.
						url = url + "/writer/v1/internal/migrate/user/" +  zuid +  "/quicktext/download";
						Map<String, String> headers = new HashMap<String, String>();
						headers.put("zwriter_validation", zuid);

						ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
						requestBean.setHeaders(headers);
						ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);
						if(response.getStatusCode() != 200) 
							{
								return null;
							}
	
						return response.getResponseBytes();
					}
				catch (Exception e)
					{
						LOGGER.log(Level.WARNING,  "Exception in downloading user quicktext {0} exception {1}", new Object[] { zuid, e });
					}
				return null;		
			}
		/**
		 * Unzips the quick text package into a temporary folder named after the zuid. It
		 * re-uploads each entry's PNG to the image library under a random name and stores the new
		 * image id in the entry. It then saves the JSON as the zuid's _AutoTextDocument file with
		 * document id -1. Entries without a matching image file keep their old imageid. Failures
		 * are logged and not thrown, and the finally block removes the folder.
		 */
		public static void saveQuickTextFile(String zuid , byte[] quicktext , DocumentManagement documentManagement) 
			{
				String localPathString  = ZDocUtil.getZDocFolderPath(zuid + "_quicktext");
				try 
					{
						FileUtil.unzip(new ByteArrayInputStream(quicktext) , localPathString);
						String quickTextJSON = FileUtil.readFile(localPathString + "/quicktext.json");
						
						JSONObject quickTextObj  = new JSONObject(quickTextJSON);
						
						String autoDocName = zuid+ "_AutoTextDocument";
						Iterator<String> keys  = quickTextObj.keys();
						while(keys.hasNext())
							{
								String key  = keys.next();
								JSONObject quickTextInfo  = quickTextObj.getJSONObject(key);
								String imageId = quickTextInfo.optString("imageid");

								File imageFile  = new File(localPathString + "/quicktextimages/" + imageId +".png");
								
								if(imageFile.exists()) {

									byte[] imageBytes = FileUtil.readFile(imageFile);
									String new_imageId = ZWApiFactory.getInstance().getZWImageLibraryApi().addImage(zuid, WriterConstants.ZFS.SERVICETYPE_WRITER, CommonUtils.getRandomNumber() + ".png", "png",new ByteArrayInputStream(imageBytes));
									LOGGER.log(Level.INFO, "Image uploaded to image library with id : {0}, old zuid:{1}", new Object[] { new_imageId , imageId });
									quickTextInfo.put("imageid", new_imageId);
									quickTextObj.put(key, quickTextInfo);
								}
							}
						
						ZWFileApi fileApi  = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
						boolean res = fileApi.addDFile(zuid, "-1" , WriterConstants.ZFS.SERVICETYPE_WRITER, autoDocName, quickTextObj.toString().getBytes());
						LOGGER.log(Level.INFO, "Quicktext file saved to zfs for zuid : {0}, status : {1}", new Object[] { zuid , res });

					}
				catch (Exception e)
					{
						LOGGER.log(Level.WARNING,  "Exception in saving user quicktext {0} exception {1}", new Object[] { zuid, e });
					}
				finally 
					{
						FileUtil.removeDir(localPathString);
					}
			}
	}
