/*
 * Represents one document edit step, which is an insert of text, a delete of text, a retain (skip)
 * of a count, a lock over a range, or the start or end of a style annotation. The kind is never
 * stored in its own field: it is inferred from which field is set, where null strings and JSON
 * values and the -1 counts mean "unset". The JSON constructor reads the short keys "r", "is",
 * "as", "lk" and "ds" in that order and keeps only the first key it finds. toJSONObject writes an
 * op back with the same keys, and clone copies only the first kind it detects.
 */
package com.zoho.writer.lib.model;

import com.zoho.writer.lib.util.CommonUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class DocOp
{
	private static final Logger LOGGER = Logger.getLogger(DocOp.class.getName());

	private String characters = null;// Instruction to insert chacaters
	/**
	 * A value of -1 marks the op as not a retain; isRetain tests >= 0, so a retain of zero still
	 * counts as a retain.
	 */
	private int retain_count = -1;// Instuction to retain character_count
	private String delete_characters = null;// Instruction to delete characters . characters are passed in the arguments
	private JSONObject beginStyles = null;// Instruction to begin styles
	private JSONArray endStyles = null;// Instruction to end styles
	/**
	 * Comes from the "id" member of the "as" object and is written back next to "start" or "end".
	 */
	private String styleId = null;
	/**
	 * Set whenever an "as" op is parsed or changeStyles runs; length only counts a style op as 1
	 * when beginStyles or endStyles is also set.
	 */
	private boolean styles = false;
	/**
	 * Only has an effect together with a delete, through isPriorityDelete.
	 */
	private boolean isPriorityOp = false;
	/**
	 * A value of -1 means the op is not a lock; lock_range_original keeps the first range while
	 * setLockRange changes this one.
	 */
	private int lock_range = -1;
	private int lock_range_original = -1;
	private JSONObject lock_data = null;
	/**
	 * Stays null unless a lock is parsed, which defaults it to false, or setRedact is called.
	 */
	private Boolean redact = null;

	public DocOp()
	{
		// empty docop
	}

	/**
	 * Only the first matching key is used, so {"r":3,"is":"a"} becomes a retain of 3 and the "is"
	 * text is ignored. A null argument gives an empty op.
	 */
	public DocOp(JSONObject op)
	{
		try
		{
			if (op == null)
			{
				return;
			}

			if (op.has("r"))
			{
				retain_count = op.getInt("r");
			}
			else if (op.has("is"))
			{
				characters = op.getString("is");
			}
			else if (op.has("as"))
			{
				styles = true;
				JSONObject sty = op.getJSONObject("as");
				// The null default keeps styleId null when "id" is absent.
				styleId = sty.optString("id", null);
				// If both "start" and "end" are present, only "start" is kept.
				if (sty.has("start"))
				{
					beginStyles = sty.getJSONObject("start");
				}
				else if (sty.has("end"))
				{
					endStyles = sty.getJSONArray("end");
				}
			}
			else if (op.has("lk"))
			{
				JSONObject lk = op.getJSONObject("lk");
				// optInt yields 0 when "range" is missing, so such an op still passes isLock and
				// has length 0.
				lock_range = lk.optInt("range");
				lock_range_original = lock_range;
				lock_data = lk.optJSONObject("data");
				redact = lk.optBoolean("redact", false);

			}
			else if (op.has("ds"))
			{
				delete_characters = op.getString("ds");
			}

		}
		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "" + "ZUID: null DOCID: -1DocOp Constructor Exception  Exception: ", e);
		}
	}

	public Boolean getRedact()
	{
		return redact;
	}

	public void setRedact(Boolean redact)
	{
		this.redact = redact;
	}

	public JSONObject getLockData()
	{
		return lock_data;
	}

	public void setLockData(JSONObject data)
	{
		lock_data = data;
	}

	public int getLockRange()
	{
		return lock_range;
	}

	/**
	 * Only the first range is recorded as the original. For example, on a new op setLockRange(5)
	 * sets both values to 5, and a later setLockRange(2) changes only the current range to 2.
	 */
	public void setLockRange(int range)
	{
		if (getOriginalLockRange() < 0)
		{
			lock_range_original = range;
		}
		lock_range = range;
	}

	public void setOriginalLockRange(int range)
	{
		lock_range_original = range;
	}

	public int getOriginalLockRange()
	{
		return lock_range_original;
	}

	public void newCharacters(String chars)
	{
		characters = chars;
	}

	/**
	 * A missing "state" defaults to "locked", so only an exact "unlock" returns true.
	 */
	public boolean isUnlocked()
	{
		return lock_data != null && lock_data.optString("state", "locked").equals("unlock");
	}

	public String getCharacter()
	{
		return characters;
	}

	/**
	 * Call only on an insert op; otherwise characters is null and this throws
	 * NullPointerException.
	 */
	public int getCharacterLength()
	{
		return characters.length();
	}

	public void deleteCharacters(String delChars)
	{
		delete_characters = delChars;
	}

	public void setPriorityDelete(boolean val)
	{
		isPriorityOp = val;
	}

	public String getDeleteChars()
	{
		return delete_characters;
	}

	public void setDeleteChars(String chars)
	{
		delete_characters = chars;
	}

	/**
	 * Call only on a delete op, because delete_characters must be non-null.
	 */
	public int getDeleteCharsLength()
	{
		return delete_characters.length();
	}

	public JSONArray getEndStyles()
	{
		return endStyles;
	}

	/**
	 * Call only on an annotation-end op.
	 */
	public int getEndStylesLength()
	{
		return endStyles.length();
	}

	public JSONObject getBeginStyles()
	{
		return beginStyles;
	}

	public String getStyleId()
	{
		return styleId;
	}

	public void skipChars(int retainCount)
	{
		retain_count = retainCount;
	}

	public int getRetain()
	{
		return retain_count;
	}

	public boolean isInsert()
	{
		return characters != null;
	}

	public boolean isDelete()
	{
		return delete_characters != null;
	}

	public boolean isPriorityDelete()
	{
		return delete_characters != null && isPriorityOp;
	}

	public boolean isRetain()
	{
		// Zero counts as a retain; only the -1 sentinel fails.
		return retain_count >= 0;
	}

	public boolean isLock()
	{
		return lock_range >= 0;
	}

	public boolean isAnnotation()
	{
		return beginStyles != null || endStyles != null;

	}

	public boolean isAnnotationStart()
	{
		return beginStyles != null;
	}

	public boolean isAnnotationEnd()
	{
		return endStyles != null;
	}

	public boolean isStyle()
	{
		return styles;
	}

	/**
	 * Copies one kind, checked in the order insert, delete, retain, annotation, lock. The style
	 * JSON is passed by reference, so the clone shares those objects with the source.
	 */
	public static DocOp clone(DocOp op) throws Exception
	{
		DocOp cloned = new DocOp();
		if (op.isInsert())
		{
			cloned.newCharacters(op.characters);
		}
		else if (op.isDelete())
		{
			cloned.deleteCharacters(op.delete_characters);
		}
		else if (op.isRetain())
		{
			cloned.skipChars(op.retain_count);
		}
		else if (op.isAnnotation())
		{
			cloned.changeStyles(op.endStyles, op.beginStyles, op.styleId);
		}
		else if (op.isLock())
		{
			cloned.setLock(op.lock_range, op.lock_data);
			cloned.setRedact(op.getRedact());
			// setLock leaves the original range alone, so it is copied directly here.
			cloned.lock_range_original = op.lock_range_original;
		}

		// The priority flag is copied for every kind, not just deletes.
		cloned.isPriorityOp = op.isPriorityOp;
		return cloned;
	}

	public void setLock(int lkRange, JSONObject lkData) throws Exception
	{
		lock_range = lkRange;
		lock_data = CommonUtils.cloneJsonObject(lkData);
	}

	public void changeStyles(JSONArray end, JSONObject begin, String id)
	{
		styles = true;
		beginStyles = begin;
		endStyles = end;
		styleId = id;
	}

	/**
	 * Measures the op in the same order as toJSONObject. For example, "abc" inserted gives 3, a
	 * retain of 4 gives 4, a style start or end gives 1, and an empty op gives 0.
	 */
	public int length()
	{
		if (characters != null)
		{
			return characters.length();
		}
		else if (delete_characters != null)
		{
			return delete_characters.length();
		}
		else if (retain_count >= 0)
		{
			return retain_count;
		}
		else if (isLock())
		{
			return lock_range;
		}
		else if (styles && (beginStyles != null || endStyles != null))
		{
			return 1;
		}

		return 0;
	}

	public String toString()
	{
		return toJSONObject().toString();
	}

	/**
	 * Emits one key per op, checked in order; an empty op gives {}. org.json's put with a null
	 * value removes the key, so a null lock data, redact or styleId is left out.
	 */
	public JSONObject toJSONObject()
	{
		JSONObject json = new JSONObject();
		try
		{
			if (characters != null)
			{
				json.put("is", characters);
			}
			else if (delete_characters != null)
			{
				json.put("ds", delete_characters);
			}
			else if (retain_count >= 0)
			{
				json.put("r", retain_count);
			}
			else if (lock_range >= 0)
			{
				JSONObject lk = new JSONObject();
				lk.put("range", lock_range);
				lk.put("data", lock_data);
				lk.put("redact", redact);
				json.put("lk", lk);
			}
			else if (beginStyles != null)
			{
				JSONObject asStartStyles = new JSONObject();
				asStartStyles.put("start", beginStyles);
				asStartStyles.put("id", styleId);
				json.put("as", asStartStyles);
			}
			else if (endStyles != null)
			{
				JSONObject asEndStyles = new JSONObject();
				asEndStyles.put("end", endStyles);
				asEndStyles.put("id", styleId);
				json.put("as", asEndStyles);
			}
		}
		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "" + "ZUID: null DOCID: -1DocOp toString method Exception  Exception: ", e);
		}
		return json;
	}

	// Copy rebuilt from this op's JSON form, used for logging
	public DocOp toLogString()
	{
		// The round trip keeps only what the JSON holds, so the priority flag is dropped and
		// lock_range_original is reset to the current range.
		return new DocOp(this.toJSONObject());
	}

}
