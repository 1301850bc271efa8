package com.zoho.writer.lib.conversion.aspose.zimport;

import java.awt.Color;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

import com.aspose.words.BookmarkEnd;
import com.aspose.words.BookmarkStart;
import com.aspose.words.CompositeNode;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.DocumentVisitor;
import com.aspose.words.FieldEnd;
import com.aspose.words.FieldSeparator;
import com.aspose.words.FieldStart;
import com.aspose.words.FieldType;
import com.aspose.words.Font;
import com.aspose.words.FormField;
import com.aspose.words.FormFieldDropDownItemCollection;
import com.aspose.words.Node;
import com.aspose.words.NodeCollection;
import com.aspose.words.NodeType;
import com.aspose.words.Run;
import com.aspose.words.Shape;

public class ZWFieldStart extends ZWNode
{
	private static final Logger LOGGER = Logger.getLogger(ZWFieldStart.class.getName());
	
	public ZWFieldStart(FieldStart fStart,int si)
	{
		super(fStart, BreakParser.getFieldSubType(fStart), Long.valueOf(0l));
		if(getDocument().postProcess)
		{
			FieldStart fieldStart = (FieldStart) descendant;
			JSONObject object = new JSONObject();
			Node separator = BreakParser.findNodeAfter(fieldStart,FieldType.FIELD_FORM_TEXT_INPUT,FieldType.FIELD_FORM_CHECKBOX, FieldType.FIELD_FORM_DROP_DOWN, NodeType.FIELD_END);
			Integer type = null;
			if(separator!=null && separator instanceof FieldSeparator)
			{
				type = ((FieldSeparator) BreakParser.findAdjacentNode(separator, fieldStart))!=null ? ((FieldSeparator) BreakParser.findAdjacentNode(separator, fieldStart)).getFieldType() : null;
			}
			if(type == null)
			{
				return;
			}
			switch (type)
			{
				case FieldType.FIELD_FORM_TEXT_INPUT :
					setTextFormFieldFormat(fieldStart, object);
					break;
				case FieldType.FIELD_FORM_CHECKBOX :
					setCheckBoxFormFieldFormat(fieldStart, object);
					break;
				case FieldType.FIELD_FORM_DROP_DOWN :
					setDropDownFormFieldFormat(fieldStart, object);
					break;
				default :
					FormField field = fieldStart.getFormField() != null ? fieldStart.getFormField() : (fieldStart.getNextSibling() instanceof FormField ? (FormField) fieldStart.getNextSibling() : null);
					if(field!=null)
					{
						setCommonFormFieldFormat(field, object);
						removeBookmarkAndNestedFields(fieldStart);
					}
					else
					{
						Node nextNode = fieldStart;
						boolean isDateOrFile = true;
						StringBuilder fieldCode = new StringBuilder();
						while(nextNode!=null)
						{
							nextNode = nextNode.nextPreOrder(fieldStart.getParentNode());
							if(nextNode instanceof FieldStart)
							{
								break;
							}
							if((nextNode instanceof FieldSeparator) && nextNode.getText().startsWith("http"))
							{
								isDateOrFile = false;
								break;
							}
							if(nextNode instanceof Run)
							{
								Run run = (Run) nextNode;
								if(run.getText().startsWith("HYPERLINK"))
								{
									isDateOrFile = false;
									break;
								}
								Node pFieldSep = nextNode.getPreviousSibling();
								if(pFieldSep!=null && pFieldSep instanceof FieldSeparator)
								{
									isDateOrFile = false;
									break;
								}
								fieldCode.append(run.getText());
							}
						}
						if(fieldCode!=null && fieldCode.toString().startsWith("HYPERLINK"))
						{
							Node nextCrawl = fieldStart;
							Node stopFldEnd = fieldStart;
							while(nextCrawl!=null)
							{
								nextCrawl = nextCrawl.nextPreOrder(fieldStart.getParentNode());
								if(nextCrawl instanceof FieldStart)
								{
									stopFldEnd = ((FieldStart) nextCrawl).getParentNode();
									break;
								}
								if(nextCrawl instanceof FieldSeparator && !nextCrawl.getText().startsWith("http"))
								{
									break;
								}
								if(nextCrawl instanceof FieldSeparator && nextCrawl.getText().startsWith("http"))
								{
									object.put("io.type", "none");
									object.put("io.id", "1");
									object.put("io.link", nextCrawl.getText());
									getDocument().fieldFormats.put(fieldStart.getRange().getStart(), object);
									break;
								}
								if(nextCrawl instanceof FieldEnd)
								{
									break;
								}
								if(nextCrawl instanceof Run)
								{
									Run run = (Run) nextCrawl;
									if(!run.getText().startsWith("HYPERLINK"))
									{
										fieldCode.append(run.getText());
									}
									else
									{
										String link = run.getText().replaceAll("\"\"", "");
										object.put("io.type", "none");
										object.put("io.id", "1");
										object.put("io.link", link);
										getDocument().fieldFormats.put(fieldStart.getRange().getStart(), object);
										break;
									}
								}
							}
							Node currentNode = stopFldEnd;
							while(currentNode!=null)
							{
								currentNode = currentNode.nextPreOrder(fieldStart.getParentNode());
								removeBookmarkAndNestedFields(currentNode);
								if(currentNode instanceof FieldEnd)
								{
									break;
								}
							}
						}
						JSONObject fieldFormat = getFormat(fieldCode.toString());
						if(fieldFormat!=null && !fieldFormat.isEmpty())
						{
							getDocument().fieldFormats.put(fieldStart.getRange().getStart(), fieldFormat);
						}
						if(isDateOrFile)
						{
							removeBookmarkAndNestedFields(fieldStart);
						}
					}
					break;
			}
		}
	}
	
	@Override
	public String getNodeChar()
	{
		FieldStart fieldStart = (FieldStart) descendant;
		int type = fieldStart.getFieldType();
		if(type == FieldType.FIELD_FORM_TEXT_INPUT || type == FieldType.FIELD_FORM_CHECKBOX 
				|| type == FieldType.FIELD_FORM_DROP_DOWN || type == FieldType.FIELD_ADDIN 
				|| type == FieldType.FIELD_HYPERLINK || fieldStart.getFormField()!=null)
		{
			return "\u000e#\u000f";
		}
		return "";
	}
	
	public JSONObject getFormat(String fieldCode)
	{
		JSONObject seq_format = new JSONObject();
		try
		{
			String Format = "", seqName = "" , hide = "no" , carryOver = "no",resetTo = "";
			StringBuilder seqOption = new StringBuilder();
			String[] Seq = null;
			
			int j= 0;
			
			if(!fieldCode.contains("\\"))
			{
				fieldCode = fieldCode.concat("\\");
			}
			Seq = fieldCode.split("\\\\");
			
			if(Seq[0].contains("SEQ"))
			{
				String[] sq = Seq[0].split("SEQ");
				if(sq.length>1)
				{
					seqName = sq[1].replace('"', ' ');
					seqName = seqName.trim().toLowerCase();
				}
				int len = Seq.length;
				
				for (int i = 0 ; i<len ; i++)
				{

					if(!Seq[i].contains("SEQ"))
					{
						if(Seq[i].contains("*"))
						{
							if(!Seq[i].contains("MERGEFORMAT"))
							{
								Format = Seq[i].replace('*', ' ');
								Format = Format.replaceAll(" ", "");
							}
						}
						else if(Seq[i].contains("h"))
						{
							hide = "yes";
						}
						else
						{
							seqOption.append(Seq[i].concat(","));
						}
					}
				}
				String[] option = seqOption.toString().split(",");
				if(option[j].contains("c"))
				{
					carryOver = "yes";
				}
				if(option[j].contains("r"))
				{
					resetTo = option[j].replace("r", "").trim();
					if(resetTo.equals(""))
					{
						resetTo = "0";
					}
				}
				seq_format.put("name",seqName);
				seq_format.put("format",Format);
				seq_format.put("repeat",carryOver);
				seq_format.put("resetto",resetTo);
				seq_format.put("hide",hide);
			}
			else if(Seq[0].contains("DATE") || Seq[0].contains("HYPERLINK") || ((Seq[0].contains("TIME") && (fieldCode.length()>1))))
			{
				if(fieldCode.contains("\""))
				{
					if(Seq[0].contains("HYPERLINK"))
					{
						seq_format.put("url","");
						getDocument().linkCount++;
						fieldCode = fieldCode.replaceAll("\"\"", "");
						int end,start;
						start= fieldCode.indexOf('"');
						end = fieldCode.indexOf('"', start+1);
						if(end == -1)
						{
							end = fieldCode.length()-1;
						}
						String link = fieldCode.substring(start+1, end);
						seq_format.put("url",link);
						seq_format.put("tooltip",link);
					}
					else
					{
						try
						{
							int start, end;
							start = fieldCode.indexOf('"');
							end =  fieldCode.lastIndexOf('"');
							if (end == -1) {
								end = fieldCode.length() - 1;
							}
							seq_format.put("datefmt", fieldCode.substring(start + 1, end));
						}
						catch(Exception e)
						{
							LOGGER.log(Level.INFO,new StringBuilder("CONVERSION_EXCEPTION:::DateFormat Exception in FieldStart getFormat. FieldCode is ===>").append(fieldCode).toString(),e);
						}
					}
				}
			}
			
		}
		catch(Exception e)
		{
			LOGGER.log(Level.INFO,new StringBuilder("CONVERSION_EXCEPTION:::FieldStart getFormat Exception FieldCode is ===>").append(fieldCode).toString(),e);
		}
		return seq_format;
	}
	
	@Override
	public JSONObject getNodeFormat()
	{
		if(getDocument().postProcess)
		{
			Node nextCrawl = descendant.nextPreOrder(descendant.getParentNode());
			boolean formField;
			while(nextCrawl!=null)
			{
				if(nextCrawl instanceof FieldStart)
				{
					return null;
				}
				if(nextCrawl instanceof Run || nextCrawl instanceof FormField)
				{
					break;
				}
				nextCrawl = nextCrawl.nextPreOrder(descendant.getParentNode());
			}
			FieldStart fieldStart = (FieldStart) (descendant);
			if(fieldStart!=null && getDocument().postProcess && fieldStart.getFormField() !=null)
			{
				JSONObject object = new JSONObject();
				setCommonFormFieldFormat(fieldStart.getFormField(), object);
				removeBookmarkAndNestedFields(fieldStart);
				return object;
			}
			formField = fieldStart!=null && getDocument().postProcess &&(fieldStart.getFormField()!=null || (fieldStart.getNextSibling() instanceof FieldStart && (((FieldStart) fieldStart.getNextSibling()).getFieldType()==FieldType.FIELD_FORM_TEXT_INPUT|| ((FieldStart) fieldStart.getNextSibling()).getFieldType()==FieldType.FIELD_FORM_CHECKBOX || ((FieldStart) fieldStart.getNextSibling()).getFieldType()==FieldType.FIELD_FORM_DROP_DOWN)));
			if(fieldStart!=null && formField)
			{
				nextCrawl = fieldStart.getParentNode();
				StringBuilder fieldCode = new StringBuilder();
				while(nextCrawl!=null)
				{
					nextCrawl = nextCrawl.nextPreOrder(descendant.getParentNode());
					if(nextCrawl instanceof FieldEnd)
					{
						try
						{
							fieldCode = new StringBuilder(ZWUtil.extractTextFormFieldSubType(fieldCode.toString()));
							JSONObject object = new JSONObject();
							object.put("subType", fieldCode.toString());
							object.put("format", fieldCode.toString().toLowerCase());
							object.put("type", "textfield");
							object.put("textcasing", fieldCode.toString().toLowerCase());
							getDocument().textFormFieldSubType.put(object.toString());
							removeBookmarkAndNestedFields(fieldStart);
							return object;
						}
						catch(Exception e)
						{
							LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION::::getNodeFormat() Exception", e);
							break;
						}
					}
					else if(nextCrawl!=null)
					{
						fieldCode.append(nextCrawl.getText());
					}
				}
			}
			else if(getDocument().postProcess && fieldStart!=null)
			{
				JSONObject object = new JSONObject();
				final JSONObject commonFormat = object;
				Node nextSibling = fieldStart.getNextSibling();
				StringBuilder fieldCode = new StringBuilder();
				boolean isLink = false;
				formField = fieldStart.getFormField()!=null || (nextSibling instanceof FormField);
				
				Node nextNode = fieldStart;
				boolean fmField = false;
				while(nextNode!=null)
				{
					nextNode = nextNode.nextPreOrder(descendant.getParentNode());
					if(nextNode instanceof FieldStart)
					{
						break;
					}
					if((nextNode instanceof FormField) || (nextNode instanceof Run && nextNode.getPreviousSibling()!=null && nextNode.getPreviousSibling() instanceof FieldSeparator))
					{
						fmField = true;
						if(nextNode instanceof FormField)
						{
							setCommonFormFieldFormat(((FormField) nextNode), object);
						}
						break;
					}
					
				}
				
				if(formField==false && fmField==true)
				{
					formField = true;
				}
				
				nextNode = fieldStart;
				while(nextNode!=null)
				{
					nextNode = nextNode.nextPreOrder(descendant.getParentNode());
					if(nextNode instanceof FieldStart)
					{
						break;
					}
					if((nextNode instanceof FieldSeparator) && nextNode.getText().startsWith("http"))
					{
						isLink = true;
						break;
					}
					if(nextNode instanceof Run && nextNode.getText().contains("HYPERLINK"))
					{
						isLink = true;
						break;
					}
					
				}
				
				nextCrawl = descendant;
				int initialImageContent = 0;
				if(isLink)
				{
					while(nextCrawl!=null)
					{
						nextCrawl = nextCrawl.nextPreOrder(descendant.getParentNode());
						if(nextCrawl instanceof FieldStart)
						{
							nextCrawl = ((FieldStart) nextCrawl).getParentNode();
							break;
						}
						if(nextCrawl instanceof FieldSeparator)
						{
							fieldCode.append(((FieldSeparator) nextCrawl).getText());
							if(!paras.isEmpty())
							{
								ZWPara zwPara = paras.get(paras.size()-1);
								if(zwPara!=null)
								{
									initialImageContent = zwPara.invisibleCC;
									zwPara.invisibleCC++;
								}
							}
						}
						if(nextCrawl instanceof Run && !nextCrawl.getText().contains("HYPERLINK"))
						{
							fieldCode.append(((Run) nextCrawl).getText());
						}
						if(nextCrawl instanceof FieldEnd)
						{
							break;
						}
					}
				}
				else
				{
					while(nextCrawl!=null )
					{
						nextCrawl = nextCrawl.nextPreOrder(descendant.getParentNode());
						if(nextCrawl instanceof FieldEnd)
						{
							Node nxtNode = nextCrawl.getNextSibling();
							if(nxtNode instanceof Run && nxtNode.getText().isEmpty())
							{
								((Run) nxtNode).remove();
							}
							break;
						}
						if(nextCrawl instanceof FormField || nextCrawl instanceof Shape || nextCrawl instanceof FieldSeparator)
						{
							if(nextCrawl instanceof FormField)
							{
								setCommonFormFieldFormat(((FormField) nextCrawl), object);
							}
							if(!paras.isEmpty())
							{
								ZWPara zwPara = paras.get(paras.size()-1);
								if(zwPara!=null)
								{
									initialImageContent = zwPara.invisibleCC;
									zwPara.invisibleCC++;
								}
							}
							continue;
						}
						if(!(nextCrawl instanceof Run))
						{
							continue;
						}
						DocumentVisitor documentVisitor = new DocumentVisitor() {
							@Override
							public int visitRun(Run run) 
							{
								if(run!=null && run.getPreviousSibling() instanceof FormField)
								{
									setCommonFormFieldFormat(((FormField) run.getPreviousSibling()), commonFormat);
								}
								return 0;
							}
						};
						try
						{
							nextCrawl.accept(documentVisitor);
						}
						catch(Exception e)
						{
							LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION::::getNodeFormat() Exception", e);
						}
					}
				}
				
				
				if(formField)
				{
					JSONObject fieldFormat = getFormat(fieldCode.toString());
					for(String key : fieldFormat.keySet())
					{
						object.put(key, fieldFormat.get(key));
					}
					if(!ZWUtil.isValueNullOrEmpty(object.optString("type")))
					{
						if(initialImageContent != 0)
						{
							paras.get(paras.size()-1).invisibleCC = initialImageContent;
						}
						intermittenCC = fieldStart.getRange().getStart();
						paras.get(paras.size()-1).invisibleSpans.put(intermittenCC, object);
						paras.get(paras.size()-1).invisibleCC++;
					}
				}
				else
				{
					
					JSONObject fieldFormat = getFormat(fieldCode.toString());
					
					if(!ZWUtil.isValueNullOrEmpty(fieldFormat.optString("datefmt")))
					{
						ZWPara zwPara = null;
						if(paras.size() > 0 && paras.get(paras.size()-1).paragraphSplitter==0)   // Date outside the para.
						{
							zwPara = paras.get(paras.size()-1);
						}
						if(zwPara !=null && fieldFormat !=null)
						{
							if(initialImageContent != 0)
							{
								zwPara.invisibleCC = initialImageContent;
							}
							intermittenCC = 0;
							zwPara.invisibleSpans.put(intermittenCC, fieldFormat);
							intermittenCC++;
							return null;
						}
					}
					if(fieldFormat!=null && !fieldFormat.isEmpty())
					{
						continue_section_cc = true;
						object = fieldFormat;
					}
				}
				removeBookmarkAndNestedFields(fieldStart);
				return object;
			}
		}
		return null;
	}
	
	void setCommonFormFieldFormat(FormField field,JSONObject object)
	{
		if(field!=null)
		{
			object.put("bookmarkName", field.getName());
			if (!ZWUtil.isValueNullOrEmpty(field.getHelpText()))
			{
				object.put("tooltip", field.getHelpText());
			}
			object.put("isEntered", field.getEntered()?"true":"false");
			getDocument().linkCount++;
		}
	}
	
	void setCheckBoxFormFieldFormat(FieldStart fieldStart,JSONObject object)
	{
		StringBuilder fieldCode = new StringBuilder();
		Node nextNode = fieldStart;
		while(nextNode!=null)
		{
			nextNode = nextNode.nextPreOrder(fieldStart.getParentNode());
			if(nextNode instanceof Run)
			{
				fieldCode.append(nextNode.getText());
				continue;
			}
			if(nextNode instanceof FieldEnd)
			{
				break;
			}
			
			FormField formField = (FormField) ((nextNode instanceof FormField)?nextNode:null);
			if(formField!=null)
			{
				object.put("type", "check");
				setCommonFormFieldFormat(formField, object);
				object.put("checked", formField.getChecked()?"true":"false");
			}
			
		}
		getDocument().checkBoxFormField.put(fieldCode.toString());
		removeBookmarkAndNestedFields(((nextNode instanceof FieldEnd)?nextNode:null));
		fieldStart.remove();
	}
	
	void setTextFormFieldFormat(FieldStart fieldStart,JSONObject object)
	{
		Node nextNode = fieldStart;
		StringBuilder formFieldFormat = new StringBuilder();
		while(nextNode!=null)
		{
			nextNode = nextNode.nextPreOrder(fieldStart.getParentNode());
			if(nextNode instanceof FormField)
			{
				object.put("type", "textfield");
				FormField formField = (FormField) nextNode;
				if(formField!=null)
				{
					object.put("value", formField.getResult());
					object.put("format", formField.getTextInputFormat()!=null?formField.getTextInputFormat().toLowerCase():"plain");
					object.put("textcasing", getTextFormFieldSubType(formField,object.optString("format")));
					object.put("tooltip", formField.getHelpText());
					
				}
				object.put("maxLength", formField.getTextInputMaxLength());
				object.put("no.type", "textfield");
				setCommonFormFieldFormat(formField, object);
			}
			
			if(nextNode!=null &&(nextNode instanceof Run))
			{
				formFieldFormat.append(nextNode.getText());
				continue;
			}
			
			if(nextNode!=null && (nextNode instanceof FieldEnd))
			{
				break;
			}
			
		}
		if((object.optString("no.type").equals("textfield")))
		{
			object.put("subType", object.optString("textcasing"));
			getDocument().textFormFieldSubType.put(object.toString());
		}
		else
		{
			String subType = ZWUtil.extractTextFormFieldSubType(formFieldFormat.toString());
			object.put("subType", subType);
		}
		int textCasingFlag = 0;
		if(ZWUtil.isValueNullOrEmpty(object.optString("subType")))
		{
			textCasingFlag = 1;
		}
		if(!object.optString("format").equals("number"))
		{
			textCasingFlag = 2;
		}
		if(!object.optString("format").equals("number"))
		{
			object.put("value", 0);
		}
		object.put("textcasing",object.optString("format"));
		if(textCasingFlag !=0 && !(object.optString("subType").indexOf("Numbering")!=-1))
		{
			textCasingFlag = 3;
		}
		if(nextNode!=null)
		{
			removeBookmarkAndNestedFields(nextNode);
		}
		if(textCasingFlag==1)
		{
			object.put("textcasing","automatic number");
		}
		else if (textCasingFlag==2)
		{
			object.put("textcasing","zones");
		}
		else if(textCasingFlag==3)
		{
			object.put("textcasing","automatic caption");
		}
		
	}
	
	void setDropDownFormFieldFormat(FieldStart fieldStart,JSONObject object)
	{
		Node nextNode = fieldStart;
		StringBuilder formFieldFormat =  new StringBuilder();
		while(nextNode!=null)
		{
			nextNode = nextNode.nextPreOrder(fieldStart.getParentNode());
			if(nextNode instanceof Run)
			{
				formFieldFormat.append(nextNode.getText());
				continue;
			}
			if(nextNode instanceof FieldEnd)
			{
				break;
			}
			
			if(nextNode instanceof FormField)
			{
				object.put("type", "dropdown");
				FormField formField = (FormField) nextNode;
				setCommonFormFieldFormat(formField, object);
				ArrayList<String> drop = new ArrayList<String>();
				FormFieldDropDownItemCollection dropDownCollection = formField.getDropDownItems();
				for(int i = 0; i < dropDownCollection.getCount() ; i++)
				{
					drop.add(dropDownCollection.get(i));
				}
				object.put("options",drop.toString().replaceAll("\\[|\\]|\\,|\\ ", ""));
				String subType = ZWUtil.extractTextFormFieldSubType(drop.toString().replaceAll("\\[|\\]|\\,|\\ ", ""));
				object.put("subType",subType);
				object.put("textcasing",subType);
				break;
			}
			
		}
		if(nextNode!=null)
		{
			nextNode = nextNode.nextPreOrder(fieldStart.getParentNode());
		}
		if(nextNode!=null)
		{
			try
			{
				nextNode.accept(new DocumentVisitor()
				{
					@Override
					public int visitRun(Run run) 
					{
						try
						{
							if(run!=null)
							{
								DocumentBuilder documentBuilder = new DocumentBuilder(run.getDocument());
								Run cloneNode = (Run) run.deepClone(true);
								documentBuilder.getCurrentParagraph().appendChild(cloneNode);
								Font font = cloneNode.getFont();
								font.setColor(Color.BLACK);
							}
						}catch(Exception e)
						{
							LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::setDropDownFormFieldFormat Exception", e);
						}
						return 0;
					}
				}						
				);
			}
			catch(Exception e)
			{
				LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::setDropDownFormFieldFormat Exception", e);
			}
		}
		removeBookmarkAndNestedFields(nextNode);
	}
	
	void removeBookmarkAndNestedFields(Node node)
	{
		// only composite nodes can hold bookmarks or nested fields
		if(!(node instanceof CompositeNode))
		{
			return;
		}
		NodeCollection collection = ((CompositeNode) node).getChildNodes(NodeType.BOOKMARK_START, false);
		for(int i=0 ; i<collection.getCount();i++)
		{
			BookmarkStart bookmarkStart =(BookmarkStart)collection.get(i);
			Node nextCrawl = bookmarkStart;
			while(nextCrawl!=null)
			{
				nextCrawl = bookmarkStart.nextPreOrder(node);
				if(nextCrawl==null)
				{
					break;
				}
				nextCrawl.remove();
				if((nextCrawl instanceof BookmarkEnd) && ((BookmarkEnd) nextCrawl).getName().equals(bookmarkStart.getName()))
				{
					break;
				}
				
			}
		}
		collection = ((CompositeNode) node).getChildNodes(NodeType.FIELD_START, false);
		for(int i=0 ; i<collection.getCount();i++)
		{
			FieldStart fieldStart =(FieldStart)collection.get(i);
			Node nextCrawl = fieldStart;
			while(nextCrawl!=null)
			{
				nextCrawl = fieldStart.nextPreOrder(node);
				if(nextCrawl==null)
				{
					break;
				}
				nextCrawl.remove();
				if((nextCrawl instanceof FieldEnd))
				{
					break;
				}

			}
		}
	}
	
	String getTextFormFieldSubType(FormField formField,String defaultVal)
	{
		try
		{
			if(formField!=null)
			{
				String statusText = formField.getStatusText();
				String status[] = statusText.trim().split(":");
				if(status!=null && status.length>1)
				{
					return status[0];
				}
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::TextFormFieldSubType Exception", e);
		}
		return defaultVal;
	}
	
	@Override
	public JSONObject getSectionFormat()
	{
		return null;
	}
}
