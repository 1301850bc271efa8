package com.zoho.writer.lib.conversion.aspose.zimport;

import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import com.aspose.words.Footnote;
import com.aspose.words.Node;

public class ZWFootNote extends ZWNode
{
	private static final Logger LOGGER = Logger.getLogger(ZWFootNote.class.getName());
	Long endFootID;
	String noteType[];
	public static final int SUBTYPE_FOOTNOTE_CONTENT = 1;
	public ZWFootNote(Footnote descendant, int startHint)
	{
		super(descendant, startHint, 6, SUBTYPE_FOOTNOTE_CONTENT);
		if(getDocument().postProcess)
		{
			process();
		}
	}
	
	@Override
	public String getNodeChar()
	{
		return "";
	}
	
	@Override
	public StringBuilder getContentStringBuilder()
	{
		StringBuilder strBuildObj =new StringBuilder();
		strBuildObj.append('\u000e');
		strBuildObj.append('#');
		strBuildObj.append('\u000f');
		return strBuildObj;

	}
	
	@Override
	public String getContentString()
	{
		StringBuilder strBuildObj =new StringBuilder();
		strBuildObj.append('\u000e');
		strBuildObj.append('#');
		strBuildObj.append('\u000f');
		return strBuildObj.toString();
	}
	
	@Override
	public void process()
	{
		Footnote footNote = (Footnote) descendant;
		Node currentNote = footNote.getPreviousSibling();
		if(currentNote!=null && currentNote instanceof Footnote)
		{
			Footnote prevFootNote = (Footnote) currentNote;
			endFootID = prevFootNote.getRange().getEnd();
		}
		else
		{
			currentNote = footNote.getParentNode();
			while(currentNote!=null)
			{
				if(!(currentNote instanceof Footnote))
				{
					currentNote = currentNote.previousPreOrder(footNote.getDocument());
				}
				else
				{
					endFootID = currentNote.getRange().getEnd();
					break;
				}
			}
		}
	}
	
	@Override
	public JSONArray getFormat()
	{
		LinkedList fnArray = new LinkedList();
		Footnote footNote =(Footnote) descendant;
		Node fnFirstChild = footNote.getFirstChild();
		Node currentFootNote = fnFirstChild;
		
		if(currentFootNote!=null)
		{
			if(!paras.isEmpty())
			{
				for(int i= 0 ; i<paras.size();i++)
				{
					fnArray.add(paras.get(i).getFootnotein(currentFootNote));
				}
			}
		}
		
		if(!fnArray.isEmpty())
		{
			return new JSONArray(fnArray);
		}
		return null;
	}
	
	@Override
	public JSONObject getNodeFormat()
	{
		return null;
	}
	
	@Override
	public JSONObject getSectionFormat()
	{
		try
		{
			JSONObject NoteSection= new JSONObject();
			NoteSection.put("id", getDocument().noteId);
			NoteSection.put("si", start);
			return NoteSection;
		}
		catch(Exception e)
		{
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION::: getSectionFormat Exception ", e);
		}
		return null;
	}
}
