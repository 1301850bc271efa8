package com.zoho.writer.lib.util;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.mailmerge.MailMergeFieldUtil;
import com.zoho.writer.lib.model.Doc;
import com.zoho.writer.lib.model.DocOpUtil;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class DocumentUtil {

    private static final Logger LOGGER = Logger.getLogger(DocumentUtil.class.getName());

    /**
     * Compiled once at class load and shared. Pattern is thread-safe, while each call makes its
     * own Matcher.
     */
    private static final Pattern REGEX = Pattern.compile(DocumentUtil.COMPLEX_PATTERN);

/**
 * Returns "merge" (from MailMergeFieldUtil), "fill" (fillable, image and subform fields) and
 * "sign" (signer fields grouped by recipient). Any exception during the scan is logged, and "fill"
 * then holds only what was gathered before it. Exceptions from building the Doc, or from a
 * malformed recipient key in getUpdatedSignerFieldsList, propagate to the caller.
 */
public static JSONObject getAllFieldsInDocument(DocumentDetailsBean userBean, JSONObject fileContent, MailMergeDataModel jsonModel, boolean fieldInDocumentAlone) throws Exception {
        Doc doc = DocOpUtil.docObj(fileContent);
        JSONObject fields = new JSONObject();
        JSONObject jMergeFields = new JSONObject();
        JSONObject subformField = new JSONObject();
        JSONArray fieldsList = new JSONArray();
        List<String> fidsList = new ArrayList<>();
        try {
            LOGGER.log(Level.INFO, "getFieldsInDocument called");
            JSONArray jArr = MailMergeFieldUtil.getFieldsInDocument(userBean, doc, jsonModel, fieldInDocumentAlone);

            fields.put("merge", jArr);

            StringBuilder content = doc.getContentString();
            List styles = doc.getFormatArray();
            Matcher matcher = DOCUMENT_FIELD_REGEX.matcher(content);

            int index = 0;
            int lastIndex = 0;
            boolean isSubform = false;
            String tableName = "";
            String tableFieldId = "";
            String tableId = "";
            JSONObject tableFieldJSON = new JSONObject();
            int nestedTableCount = 0;
            while (matcher.find()) {
                // The matcher runs over content.substring(lastIndex), so matcher.start() is
                // relative to that slice; adding lastIndex gives the absolute position used to
                // index styles, which holds one format per content character. Example: a match at
                // 3 in a slice starting at 11 gives index 14.
                index = matcher.start()+lastIndex;
                JSONObject format = (JSONObject) styles.get(index);
                String type = format.optString("type");
                // Table ends are checked before anything else. The nested counter absorbs the ends
                // of tables opened inside a subform, so only the outermost subform's end closes it
                // and appends it to the fill list.
                if (matcher.group().contains(String.valueOf(DocumentConstants.UNICODE.TABLEEND.getCode()))) {
                    if(nestedTableCount != 0){
                        nestedTableCount--;
                        continue; //Nested table End not required.
                    }
                    // The subform is added after all its inner fields have been collected. Its
                    // table field id goes into fidsList, but ids of fields inside the subform
                    // never do.
                    fieldsList.put(tableFieldJSON);
                    fidsList.add(tableFieldId);
                    isSubform = false;
                } else if ("table".equals (type) && format.has("ffInfo")) {
                    tableId = format.optString("id");
                    JSONObject ffInfo = format.optJSONObject("ffInfo");
                    tableName = ffInfo.optString("name");
                    tableFieldId = ffInfo.optString("id");

                    String maxAllowedRows = ffInfo.optString("maxAllowedRows","");
                    // The ffInfo is reshaped in place into the subform descriptor: maxAllowedRows
                    // becomes max_rows (an empty string when absent), editor-only keys are
                    // dropped, and type is forced to "subform".
                    ffInfo.remove("maxAllowedRows");
                    ffInfo.put("max_rows", maxAllowedRows);
                    ffInfo.remove("disabled");
                    ffInfo.remove("subType");
                    ffInfo.put("type", "subform");
                    ffInfo.remove("mandatory");
                    tableFieldJSON = ffInfo;
                    tableFieldJSON.put("fields", new JSONArray());
                    isSubform = true;
                } else if("table".equals(type) && isSubform) {
                    // A plain table inside an open subform only raises the counter, so its end
                    // marker is not taken as the subform's end.
                    nestedTableCount++;//Nested table Start
                } else if("image".equals(type) && format.has("ffInfo")){
                    JSONObject field = new JSONObject();
                    JSONObject ffInfo = format.optJSONObject("ffInfo", new JSONObject());
					String fid = ffInfo.optString("id","");
                    // A field whose id is already listed at top level is skipped, so a repeated
                    // field id appears only once in the fill list.
                    if(!fidsList.contains(fid)) {
					
					// An empty ffInfo id falls back to the format's own "id". If that is also
					// missing, getString throws and the scan ends.
					if (fid != null && fid.length() > 0) {
						fid = ffInfo.optString("id");
					}
					else{
						fid = format.getString("id");
					}
                    String subType = ffInfo.optString("subType","");
                    field.put("type", subType);
                    field.put("id", fid);
                    ffInfo.remove("subType");
                    ffInfo.remove("id");
                    ffInfo.remove("fitType");
                    field.put("formats", ffInfo);
                    if(isSubform){
                        String name = ffInfo.optString("name");
                        ffInfo.put("name", tableName+"."+name);
                        field.put("formats", ffInfo);
                        JSONArray subformFields = tableFieldJSON.optJSONArray("fields");
                        subformFields.put(field);
                        tableFieldJSON.put("fields", subformFields);
                    } else{
                        fieldsList.put(field);
                        fidsList.add(fid);
                    }
                    }
                }
				else if ("fillablefield".equals(type) && format.has("name")) {
                    String UC_FIELDEND = String.valueOf(DocumentConstants.UNICODE.FIELD_END.getCode());
                    // The field's text runs from just after the start marker at index to the first
                    // field end marker after it. Example: "<start>abc<end>..." gives value "abc".
                    // If no end marker follows, find() fails, start() throws, and the scan stops
                    // through the outer catch.
                    String val = content.substring(index, content.length());
                    String fieldEndPattern = String.valueOf(DocumentConstants.UNICODE.FIELD_END.getCode());
                    Pattern fieldEndRegex = Pattern.compile(fieldEndPattern);
                    Matcher fieldEndMatcher = fieldEndRegex.matcher(new StringBuilder(val));
                    fieldEndMatcher.find();
                    String value = val.substring(String.valueOf(DocumentConstants.UNICODE.FIELD_START.getCode()).length(), fieldEndMatcher.start());

					JSONObject ffInfo = format.getJSONObject("ffInfo");
					String fName = format.getString("name");
					boolean isNamedField = false;
                    if (fName != null && !fName.equals("")) {
                        isNamedField = true;
                    }
                    String fType = format.optString("ffType");
                    String subType = ffInfo.optString("subType");
                    String fValue = "";
                    
                    String fid = ffInfo.optString("id","");
                    if(!fidsList.contains(fid)) {

                    JSONObject field = new JSONObject();
					field.put("name", fName);
					field.put("value", value);

					if (fType.equals("selectbox")) {
						int selectedIdx = ffInfo.optInt("selectedIndex");
						fValue = ffInfo.optJSONArray("list").optString(selectedIdx);
                        field.put("type", fType);	
					}
					else if (fType.equals("checkbox")) {
                        field.put("type", fType);
                    }
					else if(subType.equals("date")){
						field.put("type", subType);
					}
                    else{
                        // Only select boxes, checkboxes and dates may lack ffInfo "value". Any
                        // other fillable field without it throws and ends the scan.
                        fValue = ffInfo.getString("value");
                        field.put("type", subType);
                    }

					if (fid != null && fid.length() > 0) {
						fid = ffInfo.optString("id");
					}
					else{
						fid = format.getString("id");
					}

					field.put("id", fid);
					
					// The "format" key survives only for date and number fields.
					if(!subType.equals("date") && !subType.equals("number"))
                        ffInfo.remove("format");
                    
                    // For dates, the output format comes from date_info.output.format, or from its
                    // custom_format when that is "custom". Either falls back to an empty string.
                    if(subType.equals("date") && ffInfo.has("date_info")){
						JSONObject outputDateInfo = ffInfo.optJSONObject("date_info").optJSONObject("output", new JSONObject());
                        String val2 = outputDateInfo.optString("format", "");
                        if(val2.equals("custom")){
                            val2 = outputDateInfo.optString("custom_format","");
                        }
                        ffInfo.put("format", val2);
						ffInfo.remove("date_info");	
					}
					ffInfo.remove("subType");
					ffInfo.remove("value");
                    ffInfo.remove("print");
                    field.put("formats", ffInfo);
                    if(isSubform){
                        // Fields inside a subform are named "<table>.<field>", e.g. table "Items"
                        // and field "qty" give "Items.qty".
                        field.put("name", tableName+"."+fName);
                        JSONArray subformFields = tableFieldJSON.optJSONArray("fields");
                        subformFields.put(field);
                        tableFieldJSON.put("fields", subformFields);
                    } else{
                        fieldsList.put(field);
                        fidsList.add(fid);
                    }
                    }
				}				
                else if ("signerfield".equals(type)) {
                    // A missing signType counts as digisign, and other sign types are ignored.
                    // Each recipient maps field name (or sfType when unnamed) to an empty string,
                    // and a repeated name collapses to one key.
                    if(format.optString("signType","digisign").equals("digisign")) {
                        String recipient = format.getJSONObject("sfInfo").getString("recipient");
				        JSONObject recipientJSON = new JSONObject();
                        if (subformField.has(recipient)) {
                            recipientJSON = subformField.optJSONObject(recipient);
                        }
                        if (format.has("name")) {
                            recipientJSON.put(format.getString("name"), "");
                        } else {
                            recipientJSON.put(format.getJSONObject("sfInfo").getString("sfType"), "");
                        }
                        subformField.put(recipient, recipientJSON);
                    }
                }

                // Each pass restarts the search one character after the current match. The
                // continue for a nested table end skips this and the next line, so the old matcher
                // keeps searching from where it stopped and lastIndex still matches its slice.
                matcher = DOCUMENT_FIELD_REGEX.matcher(content.substring(index+1));
                lastIndex = index+1;
            }

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "MAILMERGE: EXCEPTION IN getFieldsInDocument. Exception: ", e);
        }
        fields.put("fill", fieldsList);
        fields.put("sign", getUpdatedSignerFieldsList(subformField));
        return fields;
    }

    /**
     * Adds empty entries so every recipient from 1 up to the highest one present exists. Example:
     * Recipient2 and Recipient4 gain Recipient1 and Recipient3. Null or empty input is returned
     * unchanged. Otherwise the same object is changed and returned.
     */
    public static JSONObject getUpdatedSignerFieldsList(JSONObject subformField) {
        if (subformField == null || subformField.length() == 0) {
            return subformField;
        }
        int maxRecipient = 1; //default recipient
        if (subformField == null || subformField.length() == 0) {
            return subformField;
        }
        for (String key : subformField.keySet()) {
            // Keys must be "Recipient" (9 characters) followed by an integer, otherwise parseInt
            // throws NumberFormatException out of this method.
            int temp = Integer.parseInt(key.substring(9)); //RecipientID starts after 9th character
            if (temp > maxRecipient) {
                maxRecipient = temp;
            }
        }
        for (int i = 1; i <= maxRecipient; i++) {
            if (!subformField.has("Recipient" + String.valueOf(i))) {
                subformField.put("Recipient" + String.valueOf(i), new JSONObject());
            }
        }
        return subformField;
    }

    public static boolean isZohoCorpUser(String zuid)
    {
        try
        {
            // A missing user or any lookup exception yields false. Only a ZOID equal to the
            // configured constant yields true.
            ZWIAMUser user   =   ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
            if(user==null)
            {
                return  false;
            }
            if(user.getZOID() ==   WriterConstants.PROPERTY_FILE.ZOHOCORP_ZOID)
            {
                return true;
            }
        }
        catch(Exception e)
        {

            LOGGER.log(Level.WARNING, "Exception in getting user details", e);
            return false;
        }

        return false;
    }
    /**
     * Method to check whether document contains any Image by checking the existence of it's unicode in the document.
     * @param fileContent Document content.
     * @return true if an image is found in the document.
     */
    public static boolean isImagePresentInDocument(JSONObject fileContent) {
    	try {
    		String contentStr = fileContent.optString("content");
        	JSONArray formatArray = fileContent.optJSONArray("styles");
            /* Pattern to find out all images in document*/
            Pattern IMAGEPATTERN = Pattern.compile(DocumentConstants.UNICODE.IMAGE.getCode()+"");
            Matcher matcher = IMAGEPATTERN.matcher(contentStr);
            while(matcher.find()) {
                int index = matcher.start();
                JSONObject format = formatArray.optJSONObject(index);
                if(format.optString("subType").equals("textbox")) {
                	if(format.has("bgimg")) {
                		return true;
                	}
                	continue;
                }
                else if(format.has("shapeData")) {
                    JSONObject shapeData = format.optJSONObject("shapeData");
                    if(shapeData.has("shapes")) {
                        JSONArray shapes = shapeData.optJSONArray("shapes");
                        // A shape group counts as having an image when any one of its shapes has a
                        // picture fill. Otherwise the group is skipped without checking src.
                        for(int j=0; j<shapes.length(); j++) {
                        	JSONObject shape = shapes.optJSONObject(j);
                        	if(isImagePresentInShape(shape)) {
                        		return true;
                        	}
                        }
                        continue;
                    } 
                    else if(isImagePresentInShape(shapeData)) {
                    	return true;
                	}
                }
            	else if(format.has("src") || format.has("a_src")) {
                	return true;
            	}
            }
            /* Pattern is created to find table and cell. Because 'bgimg' is available only in these two types */
            Pattern TABLE_CELLPATTERN = Pattern.compile(DocumentConstants.UNICODE.TABLE.getCode() + "|" + DocumentConstants.UNICODE.CELL.getCode());
            matcher = TABLE_CELLPATTERN.matcher(contentStr);
            while(matcher.find()) {
                int index = matcher.start();
                JSONObject format = formatArray.optJSONObject(index);
                if(format.has("bgimg")) {
                	return true;
                }
            }
            //check whether bullet style contain image.
            JSONObject bodyFormat = fileContent.optJSONObject("defaults");
            if(bodyFormat.has("listFormat")){
                JSONObject listFormat = bodyFormat.optJSONObject("listFormat");
                if(listFormat.has("numPicBullets")){
                    JSONObject bulletStyles = listFormat.optJSONObject("numPicBullets");
                    Iterator<?> bulletStyleskeys = bulletStyles.keys();
                    JSONObject listObjects = new JSONObject();
                    while(bulletStyleskeys.hasNext()){
                        String bulletId = (String) bulletStyleskeys.next();
                        // The "type" key sits beside the bullet ids and is not a bullet entry.
                        if(bulletId.equals("type")){
                            continue;
                        }
                        listObjects = bulletStyles.getJSONObject(bulletId);
                        if(listObjects.has("img")){
                            return true;
                        }
                    }
                }
            }
		} catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in checking imagePresent", e);
            return false;
        }
        return false;
    }


    /**
     * A document is complex when any single stat is strictly above its limit, or any main-fields
     * repeat exists. Missing stats count as 0, so an empty object is never complex.
     */
    public static boolean evaluateComplexityFromStats(JSONObject featureStats) {
        int imageCount = featureStats.optInt("imageCount", 0);
        int cellCount = featureStats.optInt("cellCount", 0);
        int nextRecordCount = featureStats.optInt("nextRecordCount", 0);
        boolean isRepeateAvailable = featureStats.optBoolean("isRepeatAvailable", false);
        int rowCount = featureStats.optInt("rowCount", 0);
        int colsCount = featureStats.optInt("colsCount", 0);
        int conditionCount = featureStats.optInt("conditionCount", 0);

        boolean isComplexDocument = imageCount > 150 || cellCount > 5000 || nextRecordCount > 100 || isRepeateAvailable || rowCount > 50
                || colsCount > 50 || conditionCount > 100;

        LOGGER.log(Level.INFO, "Document complexity evaluation status: {0}", isComplexDocument);
        return isComplexDocument;
    }

    public static JSONObject getDocumentFeatureUsageStats(JSONObject fileContent) {
        long startTime = System.currentTimeMillis();
        LOGGER.log(Level.INFO, "Document Feature Usage Stats StartTime: {0}", startTime);
        
        JSONObject documentStats = new JSONObject();
        
        // All keys are stored only after the whole scan, so any exception returns an empty object.
        try {
            String content = fileContent.optString("content");
            JSONArray styles = fileContent.optJSONArray("styles");
            Matcher matcher = REGEX.matcher(content);
            List<String> typeList = new ArrayList<>();
            List<JSONObject> formatList = new ArrayList<>();
            JSONObject sequenceNumbers = new JSONObject();
            int nextRecordCount = 0;
            boolean isRepeatAvailable = false;
            int rowCount = 0;
            int cellCount = 0;
            int colsCount = 0;
            int imageCount = 0;
            int conditionCount = 0;
            int chartCount = 0;

            while (matcher.find()) {
                int index = matcher.start();
                // Characters with no style entry get an empty format, so they count toward
                // nothing.
                JSONObject format = styles.optJSONObject(index, new JSONObject());
                String type = format.optString("type");
                JSONObject mminfo = format.optJSONObject("mminfo", new JSONObject());

                typeList.add(type);
                formatList.add(format);

                if(format.optString("subType").equals("textbox")) {
                	if(format.has("bgimg")) {
                		imageCount++;
                	}
                }
                else if(format.has("shapeData")) {
                    JSONObject shapeData = format.optJSONObject("shapeData");
                    if(shapeData.has("shapes")) {
                        JSONArray shapes = shapeData.optJSONArray("shapes");
                        for(int j=0; j<shapes.length(); j++) {
                        	JSONObject shape = shapes.optJSONObject(j);
                        	if(isImagePresentInShape(shape)) {
                        		imageCount++;
                        	}
                        }
                    } 
                    else if(isImagePresentInShape(shapeData)) {
                    	imageCount++;
                	}
                }
                else if(format.has("src") || format.has("a_src")) {
                	imageCount++;
                }
                
                // A background image is counted on any matched character, on top of the checks
                // above it.
                if(format.has("bgimg")) {
                	imageCount++;
                }

                if ("nextrecord".equals(format.optString("ftype")) && "mergeField".equals(type)) {
                    nextRecordCount++;
                }

                if ("repeat_start".equals(type) && "main_fields".equals(mminfo.optString("type"))) {
                    isRepeatAvailable = true;
                }

                // A table column whose mminfo type is main_fields marks the document as repeating,
                // like a main-fields repeat start.
                if ("table".equals(type)) {
                    JSONArray cols = format.optJSONArray("cols", new JSONArray());
                    for(Object obj : cols){
                        JSONObject col = (JSONObject) obj;
                        mminfo = col.optJSONObject("mminfo", new JSONObject());
                        if ("main_fields".equals(mminfo.optString("type"))) {
                            isRepeatAvailable = true;
                        }
                    }
                }

                // Rows and cells are counted only when their own mminfo type is main_fields. For a
                // table this mminfo may have been replaced by its last column's.
                if ("row".equals(type) && "main_fields".equals(mminfo.optString("type"))) {
                    rowCount++;
                }

                if ("conditional_if_start".equals(type)) {
                    conditionCount++;
                }

                if ("cell".equals(type) && "main_fields".equals(mminfo.optString("type"))) {
                    cellCount++;
                }

                if("chart".equals(type) && format.has("mminfo")){
                    chartCount++;
                }

                // Sequence numbers are keyed by name, so a later one with the same name replaces
                // the earlier.
                if("doc_sequence_number".equals(format.optString("ftype")) && format.has("sequence_info")){
                    JSONObject sequenceInfo = format.optJSONObject("sequence_info");
                    String name = sequenceInfo.optString("name");
                    sequenceNumbers.put(name, sequenceInfo);
                }

            }
            //check whether list style contain any image.
            JSONObject bodyFormat = fileContent.optJSONObject("defaults");
            if(bodyFormat.has("listFormat")){
                JSONObject listFormat = bodyFormat.optJSONObject("listFormat");
                // This count reads bulletStyles, while the image check and getImageCountInDocument
                // read numPicBullets.
                if(listFormat.has("bulletStyles")){
                    JSONObject bulletStyles = listFormat.optJSONObject("bulletStyles");
                    Iterator<?> bulletStyleskeys = bulletStyles.keys();
                    JSONObject listObjects = new JSONObject();
                    while(bulletStyleskeys.hasNext()){
                        String bulletId = (String) bulletStyleskeys.next();
                        if(bulletId.equals("type")){
                            continue;
                        }
                        listObjects = bulletStyles.getJSONObject(bulletId);
                        if(listObjects.has("img")){
                            imageCount++;
                        }
                    }
                }
            }
            documentStats.put("imageCount", imageCount);
            documentStats.put("nextRecordCount", nextRecordCount);
            documentStats.put("isRepeatAvailable", isRepeatAvailable);
            documentStats.put("rowCount", rowCount);
            documentStats.put("cellCount", cellCount);
            documentStats.put("colsCount", colsCount);
            documentStats.put("conditionCount", conditionCount);
            documentStats.put("chartCount", chartCount);
            documentStats.put("sequenceNumbers", sequenceNumbers);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in getting document stats", e);
            return documentStats;
        }

        LOGGER.log(Level.INFO, "Document Feature Usage Stats EndTime: {0}, time taken: {1} ms", 
                new Object[]{System.currentTimeMillis(), System.currentTimeMillis() - startTime});

        return documentStats;
    }
	
	 /**
	  * Counts images with the same rules as isImagePresentInDocument, but each shape with a
	  * picture fill in a group adds one. On an exception it returns the count reached so far.
	  */
	 public static int getImageCountInDocument(JSONObject fileContent) {
        int imageCount = 0;
    	try {
    		String contentStr = fileContent.optString("content");
        	JSONArray formatArray = fileContent.optJSONArray("styles");
            /* Pattern to find out all images in document*/
            Pattern IMAGEPATTERN = Pattern.compile(DocumentConstants.UNICODE.IMAGE.getCode()+"");
            Matcher matcher = IMAGEPATTERN.matcher(contentStr);
            while(matcher.find()) {
                int index = matcher.start();
                JSONObject format = formatArray.optJSONObject(index);
                if(format.optString("subType").equals("textbox")) {
                	if(format.has("bgimg")) {
                		imageCount++;
                	}
                	continue;
                }
                else if(format.has("shapeData")) {
                    JSONObject shapeData = format.optJSONObject("shapeData");
                    if(shapeData.has("shapes")) {
                        JSONArray shapes = shapeData.optJSONArray("shapes");
                        for(int j=0; j<shapes.length(); j++) {
                        	JSONObject shape = shapes.optJSONObject(j);
                        	if(isImagePresentInShape(shape)) {
                        		imageCount++;
                        	}
                        }
                        continue;
                    } 
                    else if(isImagePresentInShape(shapeData)) {	
						imageCount++;
                	}
                }
            	else if(format.has("src") || format.has("a_src")) {
                	imageCount++;
            	}
            }
            /* Pattern is created to find table and cell. Because 'bgimg' is available only in these two types */
            Pattern TABLE_CELLPATTERN = Pattern.compile(DocumentConstants.UNICODE.TABLE.getCode() + "|" + DocumentConstants.UNICODE.CELL.getCode());
            matcher = TABLE_CELLPATTERN.matcher(contentStr);
            while(matcher.find()) {
                int index = matcher.start();
                JSONObject format = formatArray.optJSONObject(index);
                if(format.has("bgimg")) {
                	imageCount++;
                }
            }
            //check whether bullet style contain image.
            JSONObject bodyFormat = fileContent.optJSONObject("defaults");
            if(bodyFormat.has("listFormat")){
                JSONObject listFormat = bodyFormat.optJSONObject("listFormat");
                if(listFormat.has("numPicBullets")){
                    JSONObject bulletStyles = listFormat.optJSONObject("numPicBullets");
                    Iterator<?> bulletStyleskeys = bulletStyles.keys();
                    JSONObject listObjects = new JSONObject();
                    while(bulletStyleskeys.hasNext()){
                        String bulletId = (String) bulletStyleskeys.next();
                        if(bulletId.equals("type")){
                            continue;
                        }
                        listObjects = bulletStyles.getJSONObject(bulletId);
                        if(listObjects.has("img")){
                            imageCount++;
                        }
                    }
                }
            }
		} catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in checking imagePresent", e);
        }
        return imageCount;
    }

    /**
     * True only when props.fill has type PICT and fill.pict.value has a "url". A shape without
     * props or fill throws inside and yields false.
     */
    public static boolean isImagePresentInShape(JSONObject shape) {
         String fillType;
    	 try {
    		JSONObject props = shape.optJSONObject("props");
       		JSONObject fill = props.getJSONObject("fill");
       		fillType = fill.optString("type");
       		if("PICT".equals(fillType)) {
       			JSONObject pictValues = fill.optJSONObject("pict").optJSONObject("value");
       			if(pictValues.has("url")) {
       				return true;
       			}
       		}
    	 } catch (Exception e) {
             LOGGER.log(Level.WARNING, "Exception in checking imagePresent in shape", e);
             return false;
         }
   
    	return false;
 }

	}
