package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.ZWConversionUtil;
import com.zoho.writer.lib.conversion.constants.WriterConstants;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentListProperties;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class DocumentListPropertyFiller {
	
	private static final Logger LOGGER = Logger.getLogger(DocumentListPropertyFiller.class.getName());

	public static void fillProps(IDocumentListProperties propSetter, JSONObject listFormat) throws Exception {
		HashMap<Integer, Boolean> parsedList = new HashMap<>();
		Iterator<String> docListPropIterator = listFormat.keys();
		String digitRegex = "\\d+";
		HashMap<String, Integer> processedAbstractIds = new HashMap<>();
		SecureRandom random = new SecureRandom();
		while (docListPropIterator.hasNext()) {
			String key = docListPropIterator.next();
			if (key.equals("bulletStyles")) {
				continue;
			}
			try {
				if (!key.matches(digitRegex)) {
					continue;
				}
				int listId = Integer.parseInt(key);
				if (parsedList.get(listId) != null) {
					break;
				}
				processListDefinition(listId, random.nextInt(1000000),
						listFormat, propSetter, processedAbstractIds);
			} catch (Exception e) {
				LOGGER.log(Level.INFO,"{0} exception in setting document list properties::: {1}", new Object[] { "CONVERSION_EXCEPTION:::",e });
			}
		}
	}

	private static void processListDefinition(int listId, int abstractId,
			JSONObject wholeListFormat, IDocumentListProperties propSetter,
			HashMap<String, Integer> processedAbstractIds) throws Exception {
		try {
			Object value = wholeListFormat.opt(listId + "");
			JSONObject additionalInfo = propSetter.getVisitor().getAdditionalInfo();
			JSONObject listIdMap = additionalInfo.optJSONObject("listIdMap");
			listId = listIdMap.optInt(String.valueOf(listId), listId);
			JSONObject listDefinition = null;
			if (value instanceof JSONObject) {
				listDefinition = (JSONObject) value;
			} else {
				String s = "{\"0\":{\"level0\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level1\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level2\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level3\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level4\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level5\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level6\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level7\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level8\":{\"type\":\"2\",\"startsWith\":\"1\"}},\"1\":{\"level0\":{\"type\":\"1\",\"startsWith\":\"1\"},\"level1\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level2\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level3\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level4\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level5\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level6\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level7\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level8\":{\"type\":\"0\",\"startsWith\":\"1\"}},\"2\":{\"level0\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level1\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level2\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level3\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level4\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level5\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level6\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level7\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level8\":{\"type\":\"4\",\"startsWith\":\"1\"}},\"3\":{\"level0\":{\"type\":\"3\",\"startsWith\":\"1\"},\"level1\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level2\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level3\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level4\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level5\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level6\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level7\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level8\":{\"type\":\"0\",\"startsWith\":\"1\"}},\"4\":{\"level0\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level1\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level2\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level3\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level4\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level5\":{\"type\":\"0\",\"startsWith\":\"1\"},\"level6\":{\"type\":\"4\",\"startsWith\":\"1\"},\"level7\":{\"type\":\"2\",\"startsWith\":\"1\"},\"level8\":{\"type\":\"0\",\"startsWith\":\"1\"}},\"6\":{\"level0\":{\"type\":\"6\",\"startsWith\":\"1\"},\"level1\":{\"type\":\"7\",\"startsWith\":\"1\"},\"level2\":{\"type\":\"8\",\"startsWith\":\"1\"},\"level3\":{\"type\":\"6\",\"startsWith\":\"1\"},\"level4\":{\"type\":\"7\",\"startsWith\":\"1\"},\"level5\":{\"type\":\"8\",\"startsWith\":\"1\"},\"level6\":{\"type\":\"6\",\"startsWith\":\"1\"},\"level7\":{\"type\":\"7\",\"startsWith\":\"1\"},\"level8\":{\"type\":\"8\",\"startsWith\":\"1\"}},\"7\":{\"level0\":{\"type\":\"7\",\"startsWith\":\"1\"},\"level1\":{\"type\":\"8\",\"startsWith\":\"1\"},\"level2\":{\"type\":\"6\",\"startsWith\":\"1\"},\"level3\":{\"type\":\"7\",\"startsWith\":\"1\"},\"level4\":{\"type\":\"8\",\"startsWith\":\"1\"},\"level5\":{\"type\":\"6\",\"startsWith\":\"1\"},\"level6\":{\"type\":\"7\",\"startsWith\":\"1\"},\"level7\":{\"type\":\"8\",\"startsWith\":\"1\"},\"level8\":{\"type\":\"6\",\"startsWith\":\"1\"}},\"8\":{\"level0\":{\"type\":\"8\",\"startsWith\":\"1\"},\"level1\":{\"type\":\"6\",\"startsWith\":\"1\"},\"level2\":{\"type\":\"7\",\"startsWith\":\"1\"},\"level3\":{\"type\":\"8\",\"startsWith\":\"1\"},\"level4\":{\"type\":\"6\",\"startsWith\":\"1\"},\"level5\":{\"type\":\"7\",\"startsWith\":\"1\"},\"level6\":{\"type\":\"8\",\"startsWith\":\"1\"},\"level7\":{\"type\":\"6\",\"startsWith\":\"1\"},\"level8\":{\"type\":\"7\",\"startsWith\":\"1\"}},\"11\":{\"level0\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\"},\"level1\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\"},\"level2\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\"},\"level3\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003.\"},\"level4\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003.\\u0004.\"},\"level5\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003.\\u0004.\\u0005.\"},\"level6\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003.\\u0004.\\u0005.\\u0006.\"},\"level7\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003.\\u0004.\\u0005.\\u0006.\\u0007.\"},\"level8\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003.\\u0004.\\u0005.\\u0006.\\u0007.\\b.\"}},\"255\":{\"level0\":{\"type\":\"255\",\"startsWith\":\"1\"},\"level1\":{\"type\":\"6\",\"startsWith\":\"1\"},\"level2\":{\"type\":\"7\",\"startsWith\":\"1\"},\"level3\":{\"type\":\"8\",\"startsWith\":\"1\"},\"level4\":{\"type\":\"6\",\"startsWith\":\"1\"},\"level5\":{\"type\":\"7\",\"startsWith\":\"1\"},\"level6\":{\"type\":\"8\",\"startsWith\":\"1\"},\"level7\":{\"type\":\"6\",\"startsWith\":\"1\"},\"level8\":{\"type\":\"7\",\"startsWith\":\"1\"}}}";
				listDefinition = new JSONObject(s).optJSONObject(value + "");
			}
			if (listDefinition.optString("type").equals("abstract")) {
				return;
			}
			if (listDefinition.has("refAbstractNumId")) {
				processListWithAbstractNumDefinition(listId, abstractId, listDefinition, wholeListFormat, propSetter, processedAbstractIds);
			} else {
				JSONObject listLevel = listDefinition.optJSONObject("level0");
				int listType = 0;
				if (listLevel.has("ltype")) {
					listType = listLevel.getInt("ltype");
				} else if (listLevel.has("htype")) {
					listType = listLevel.getInt("htype");
				} else {
					listType = listLevel.getInt("type");
				}
				
				propSetter.createList(listId, abstractId, listType);
				processListLevels(listDefinition, wholeListFormat, propSetter,true);
			}
			propSetter.listPostProcessing();
		} catch (Exception e) {
			LOGGER.log(Level.INFO,"{0} exception in processing list definition::: {1}",new Object[]{"CONVERSION_EXCEPTION:::",e});
			
		}
	}

	private static void processListWithAbstractNumDefinition(int listId, int abstractId, JSONObject listNumIdDefinition, JSONObject wholeListFormat, IDocumentListProperties propSetter, HashMap<String, Integer> processedAbstractIds) {
		try {
			String writerAbstractNumId = listNumIdDefinition.optString("refAbstractNumId");
			JSONObject abstractListLevelDefinition = wholeListFormat.optJSONObject(writerAbstractNumId);
			JSONObject listLevel = abstractListLevelDefinition.optJSONObject("level0");
			int listType = 0;
			if (listLevel.has("ltype")) {
				listType = listLevel.getInt("ltype");
			} else if (listLevel.has("htype")) {
				listType = listLevel.getInt("htype");
			} else {
				listType = listLevel.getInt("type");
			}
			if (processedAbstractIds.containsKey(writerAbstractNumId)) {
				abstractId = processedAbstractIds.get(writerAbstractNumId);
				propSetter.createList(listId, abstractId,listType);
			} else {
				propSetter.createList(listId, abstractId,listType);
				processListLevels(abstractListLevelDefinition, wholeListFormat, propSetter,true);
			}
			processedAbstractIds.put(writerAbstractNumId, abstractId);
			if (listNumIdDefinition.has("levelOverride")) {
				JSONObject levelOverideJSON = listNumIdDefinition.optJSONObject("levelOverride");
				processListLevels(levelOverideJSON, wholeListFormat,propSetter,false);
			}
			if (listNumIdDefinition.has("startOverride")) {
				JSONObject startOverideJSON = listNumIdDefinition.optJSONObject("startOverride");
				processStartOverrideLevels(startOverideJSON,propSetter);
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO,"{0} Exception in processing ListLevelOverride Info:::{1}",new Object[]{"CONVERSION_EXCEPTION:::",e});
		}
	}

	private static void processStartOverrideLevels(JSONObject startOverideJSON, IDocumentListProperties propSetter) {
		try{
		if(startOverideJSON.length() == 0 ) {
			return;
		}
		Iterator<String> startOverrideIterator = startOverideJSON.keys();
		while(startOverrideIterator.hasNext()) {
			//{"level1":{"startsWith":"4"},"level0":{"startsWith":"3"}}
			String level = startOverrideIterator.next();
			JSONObject startsOverride = startOverideJSON.optJSONObject(level);
			if(startsOverride.has("startsWith")) {
				int levelNumber = Integer.parseInt(level.replace("level", ""));
				propSetter.createListOverride(levelNumber);
				int startsWith = startsOverride.optInt("startsWith");
				propSetter.setStartOverride(startsWith);
			} 
		}
		}
		catch(Exception e) {
			LOGGER.log(Level.INFO,"{0} Exception in processing startOverride Levels::: {1}",new Object[]{"CONVERSION_EXCEPTION:::",e});
		}
	}

	private static void processListLevels(JSONObject listLevelDefinition, JSONObject wholeListFormat, IDocumentListProperties propSetter, boolean isAbstractLvlDefinition) throws Exception{
		if (listLevelDefinition.length() == 0) {
			return;
		}
		// type carries over to following levels that have no "type" of their own
		int type = 0;
		Iterator<String> listKeysIterator = listLevelDefinition.keys();
		while (listKeysIterator.hasNext()) {
			String levelText = null;
			String level = listKeysIterator.next();
			JSONObject levelFormat = listLevelDefinition.optJSONObject(level);
			if((level.equals("abstractId") || level.equals("type")) ) {
				continue;
			}
			int levelNumber = Integer.parseInt(level.replace("level", ""));
			try{
				if(isAbstractLvlDefinition) {
					propSetter.createAbstractListLevel();
				} else {
					propSetter.createListOverride(levelNumber);
					propSetter.createLevelOverride();
				}
				propSetter.setLevelNumber(levelNumber);
				if(levelFormat.has("type")) {
					type = levelFormat.optInt("type");
					propSetter.setLevelNumberFormat(type);
				}
				if(levelFormat.has("startsWith")) {
					int startsWith = levelFormat.optInt("startsWith");
					propSetter.setLevelStart(startsWith);
				}
				if(levelFormat.has("bullet_id")){
					String splBulletId = levelFormat.optString("bullet_id");
					if(type == 9 ) {
						levelText = processSpecialBullet(wholeListFormat, splBulletId, type);
					} else if (type == 10) {
						levelText = processImageList(wholeListFormat, splBulletId, propSetter);
					} 
				} 
				else if(levelFormat.has("c")) {
					levelText = levelFormat.optString("c");
					if (!levelText.isEmpty()) {
						if (type == 6 || type == 7 || type == 8 || type == 9) {
							int charCode = levelText.codePointAt(0);
							if (charCode > -1 && charCode < 9){
								levelText = getLevelText(levelNumber, levelText, type);
							}
						}
						else{
							levelText = getLevelText(levelNumber, levelText, type);
						}
					}
				} else {
					levelText = getLevelText(levelNumber, null, type);
				}
				propSetter.setLevelText(levelText);
				propSetter.setLevelAlign(0);
				Object paraObj = propSetter.getPara();
				
				propSetter.setLevelLeftIndent(720*(levelNumber + 1),paraObj);
				propSetter.setLevelHangingIndent(360,paraObj);
				if(levelFormat.has("paraFormat")) {
					JSONObject runFormat = levelFormat.optJSONObject("paraFormat").optJSONObject("textFormat");
					if(runFormat != null) {
						RunPropertyFiller.fillProps(propSetter.getRun(), runFormat);
					}
				}
				if(levelFormat.has("ls_ff")) {
					JSONObject runFormat = new JSONObject();
					runFormat.put("ff", levelFormat.getString("ls_ff"));
					RunPropertyFiller.fillProps(propSetter.getRun(), runFormat);
				}
			} catch (Exception e) {
				LOGGER.log(Level.INFO,"Exception::",e);
				LOGGER.log(Level.INFO,"{0} exception in setting the list levels::: {1}",new Object[]{"CONVERSION_EXCEPTION:::",e});
			}
		}
	}

	private static String processSpecialBullet(JSONObject curListFormat, String splBulletId, int type) {
		try {
			String specialText = null;
			if (curListFormat.has("bulletStyles")) {
				JSONObject bulletStyles = curListFormat.optJSONObject("bulletStyles");
				JSONObject splBullet = bulletStyles.optJSONObject(splBulletId);
				specialText = splBullet.optString("c");
			}
			return specialText;
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "{0} exception in processing special bullet lists {1}", new Object[] { "CONVERSION_EXCEPTION:::", e });
		}
		return null;
	}

	private static String processImageList(JSONObject curListFormat, String splBulletId, IDocumentListProperties propSetter) {
		try{
		JSONObject bulletStyles = curListFormat.optJSONObject("bulletStyles");
		JSONObject splBulletImage = bulletStyles.optJSONObject(splBulletId);
		JSONObject imageProp = splBulletImage.optJSONObject("img");
		String imgUrl = null;
		if(imageProp != null && imageProp.has("src")) {
			imgUrl = imageProp.getString("src");
		}
		byte imageBytes[] = propSetter.getVisitor().getZdocBean().getImage(imgUrl);
		 if (imageBytes != null && ZWConversionUtil.isSupportedImageType(imageBytes)) {
			propSetter.setListImageData(imageBytes);
			double imageHeight = imageProp.optDouble("ht", 128);
			propSetter.setListImageHeight(UnitConversion.pixelToPoint(imageHeight));
			double imageWidth = imageProp.optDouble("wid", 128);
			propSetter.setListImageWidth(UnitConversion.pixelToPoint(imageWidth));
			propSetter.imageListPostProcessing();
		 }
		} catch (Exception e) {
			LOGGER.log(Level.INFO,"{0} exception in setting image list level::: {1}",new Object[]{"CONVERSION_EXCEPTION:::",e});
		}
		return WriterConstants.LIST.BULLERCHARACTER.get(10);
	}

	private static String getLevelText(int level, String listText, int type) {
		String txtVal = "";
		try {
			if(listText != null && !listText.isEmpty()) {
				if (type == 6 || type == 7 || type == 8) {
					txtVal = getUnicodeChar(WriterConstants.LIST.BULLERCHARACTER.get(type));
				} else {
					char[] listChar = listText.toCharArray();
					int len = listChar.length;
					for (int i = 0; i < len; i++) {
						char curText = listChar[i];
						if (curText == '.') {
							txtVal += ".";
						} else if (curText == 0) {
							txtVal += "%1";
						} else if (curText == 1) {
							txtVal += "%2";
						} else if (curText == 2) {
							txtVal += "%3";
						} else if (curText == 3) {
							txtVal += "%4";
						} else if (curText == 4) {
							txtVal += "%5";
						} else if (curText == 5) {
							txtVal += "%6";
						} else if (curText == 6) {
							txtVal += "%7";
						} else if (curText == 7) {
							txtVal += "%8";
						} else if (curText == 8) {
							txtVal += "%9";
						} else {
							txtVal += curText;
						}
					}
				}
			} else if (type == 6 || type == 7 || type == 8) {
				txtVal = getUnicodeChar(WriterConstants.LIST.BULLERCHARACTER.get(type));
			} else {
				txtVal += "%" + (level + 1) + ".";
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "{0} exception in getting level text of list {1}", new Object[] { "CONVERSION_EXCEPTION:::", e });
		}
		return txtVal;
	}

	private static String getUnicodeChar(String unicode) {
		try {
			Integer code = Integer.parseInt(unicode.substring(2), 16);
			char ch = Character.toChars(code)[0];
			return ch + "";
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "{0} exception in string to unicode conversion while processing list level text {1}", new Object[] { "CONVERSION_EXCEPTION:::", e });
		}
		return null;
	}
}
