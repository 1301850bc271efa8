/*
 * Applies exported paragraph settings to an Aspose ParagraphFormat. That format is either a
 * paragraph's own or a standalone one, such as a style's. Most setters write one value straight
 * through to the held format, so a later call overwrites an earlier one. List assignment is the
 * involved part. It reuses or builds Aspose lists through the calling AsposeExport, which keeps
 * lists, their types, glyph codes and saved levels by list id, so one id maps to one list across
 * paragraphs. Colors, style ids and tab codes are translated through PropertyUtil before being
 * set.
 */
package com.zoho.writer.lib.conversion.export.aspose;

import java.util.ArrayList;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.AsposeExport;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IParaProperties;

import org.json.JSONObject;

import com.aspose.words.BorderCollection;
import com.aspose.words.FollowCharacter;
import com.aspose.words.LineSpacingRule;
import com.aspose.words.List;
import com.aspose.words.ListFormat;
import com.aspose.words.ListLevel;
import com.aspose.words.ListTemplate;
import com.aspose.words.Paragraph;
import com.aspose.words.ParagraphFormat;
import com.aspose.words.TabStop;

public class AsposeParaProperties implements IParaProperties {

	/**
	 * Set only by the paragraph constructor; it stays null when the format-only constructor is
	 * used.
	 */
	Paragraph currentPara;
	/**
	 * Target of every setter, whichever constructor built the object.
	 */
	ParagraphFormat curparaFormat;
	BorderCollection curParaBorderCol;
	DocumentVisitor visitor;
	
	/**
	 * The Object must be a Paragraph, or the cast throws ClassCastException.
	 */
	public AsposeParaProperties(Object currentPara, DocumentVisitor visitor) {
		this.currentPara = (Paragraph)currentPara;
		this.curparaFormat = this.currentPara.getParagraphFormat();
		this.visitor=visitor;
	}

	/** Over a paragraph format with no paragraph (a style's or the document's default). */
	public AsposeParaProperties(ParagraphFormat format, DocumentVisitor visitor) {
		this.curparaFormat = format;
		this.visitor = visitor;
	}

	/** The export this setter works for: it keeps the document and the lists made so far. */
	private AsposeExport export() {
		// The cast assumes the calling visitor is an AsposeExport; any other calling visitor
		// throws ClassCastException here, and so does every list setter that uses it.
		return (AsposeExport) visitor.getCallingVisitor();
	}

	@Override
	public IBorder getBorders() throws Exception {
		// Wraps the format's live border collection, so border changes made through the returned
		// object alter this format's borders.
		return new AsposeBorderProperties(this.curparaFormat.getBorders(), visitor);
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return this.visitor;
	}

	@Override
	public void setAlign(int align) throws Exception {
		this.curparaFormat.setAlignment(align);
	}
	@Override
	public void setBackgroundColor(ColorUtil.ColorCollection cc) throws Exception {
		// The color goes to the shading's background pattern, not to the text color.
		this.curparaFormat.getShading().setBackgroundPatternColor(PropertyUtil.getBkColor(cc));
		
		
	}
	@Override
	public void setSpaceAfter(double spaceAfter) throws Exception {
		this.curparaFormat.setSpaceAfter(spaceAfter);
	}
	
	@Override
	public void setSpaceBefore(double sb) throws Exception {
		this.curparaFormat.setSpaceBefore(sb);
	}
	
	@Override
	public void setLineSpacing(double lineSpacing) throws Exception {
		this.curparaFormat.setLineSpacing(lineSpacing);
	}
	
	@Override
	public void setLeftIndent(double indent) throws Exception {
		this.curparaFormat.setLeftIndent(indent);
	}
	
	@Override
	public void setRightIndent(double indent) throws Exception {
		this.curparaFormat.setRightIndent(indent);
	}
	@Override
	public void setFirstLineIndent(double indent) throws Exception {
		this.curparaFormat.setFirstLineIndent(indent);
	}
	
	@Override
	public void setStyleIdentifier(String styleIndentifier) throws Exception {
		// Writes the built-in style identifier that PropertyUtil maps from the exported name, not
		// the name itself.
		this.curparaFormat.setStyleIdentifier(PropertyUtil.getBuiltInStyleIdentifier(styleIndentifier));
	}

	@Override
	public void setTabStops(double tabPositon, int alignment, int property) throws Exception {
		// The position is narrowed to float for TabStop, and the alignment and property codes are
		// translated through PropertyUtil.
		TabStop tStop = new TabStop((float) tabPositon, PropertyUtil.getASTabStopAlignment(alignment), PropertyUtil.getASTabStopProperty(property));
		// Appends rather than replaces, so each call adds one more stop to those already on the
		// format.
		this.curparaFormat.getTabs().add(tStop);
		
	}

	@Override
	public void setWidowControl(boolean widowControl) throws Exception {
		this.curparaFormat.setWidowControl(widowControl);
	}

	@Override
	public void setPageBreakBefore(boolean pageBreakBefore) throws Exception {
		this.curparaFormat.setPageBreakBefore(pageBreakBefore);
	}

	@Override
	public void setKeepTogether(boolean keepTogether) throws Exception {
		this.curparaFormat.setKeepTogether(keepTogether);
	}

	@Override
	public void setBidi(boolean isBidi) throws Exception {
		this.curparaFormat.setBidi(isBidi);
	}

	@Override
	public void setList(String listId, int level) throws Exception {
		List list = null;
		String extraSpaces = "";
		// A NOLIST id or an empty id leaves the paragraph's list format untouched.
		if(listId.equals(String.valueOf(PropertyUtil.NOLIST)) || listId.equals("")){
			return;
		}else{
			// A list already stored for this id is reused, so every paragraph with the same id
			// joins one list.
			list = export().getASList(listId);
			if(list==null){
				// With no stored list, the id's recorded type decides which template to build; an
				// id with no recorded type is skipped.
				String type = export().getTypeMap().get(listId);
				
				if(type!=null){
					// Only a list built in this call gets a single-space number prefix further
					// down; a reused list keeps the empty prefix.
					extraSpaces=" ";
					if(type.equals("custom") || type.equals("bullet") || type.equals("balancedBullet")){ //TODO for custom.
						// Bullet-like types start from the default bullet template, then level 0's
						// number format is replaced with a symbol picked from the id's glyph code.
						list = export().getAsposeDocument().getLists().add(ListTemplate.BULLET_DEFAULT);
						String bulletSymbol = export().getGlyphcodeMap().get(listId);
						list.getListLevels().get_Item(0).setNumberFormat(getSpltBulletSymbol(export().getPpdata(),bulletSymbol));
						// Storing the list and its type here is what sends the next paragraph with
						// this id into the reuse branch above.
						export().storeList(listId, list);
						export().storeTypeList(listId, type);
					}
					else if(type.equals("decimal")){
						list = export().getAsposeDocument().getLists().add(ListTemplate.NUMBER_DEFAULT);
						export().storeList(listId, list);
						export().storeTypeList(listId, type);
					}
					else if(type.equals("lowerLetter")){
						list = export().getAsposeDocument().getLists().add(ListTemplate.NUMBERED_LOWERCASE_LETTER_DEFAULT);
						export().storeList(listId, list);
						export().storeTypeList(listId, type);
					}
					else if(type.equals("upperLetter")){
						list = export().getAsposeDocument().getLists().add(ListTemplate.NUMBERED_UPPERCASE_LETTER_DEFAULT);					
						export().storeList(listId, list);
						export().storeTypeList(listId, type);
					}
					else if(type.equals("upperRoman")){
						list = export().getAsposeDocument().getLists().add(ListTemplate.NUMBERED_UPPERCASE_ROMAN_DEFAULT);					
						export().storeList(listId, list);
						export().storeTypeList(listId, type);
					}
					else if(type.equals("lowerRoman")){
						list = export().getAsposeDocument().getLists().add(ListTemplate.NUMBERED_LOWERCASE_ROMAN_DEFAULT);					
						export().storeList(listId, list);
						export().storeTypeList(listId, type);
					}
					else if(type.equals("none")){
						list = export().getAsposeDocument().getLists().add(ListTemplate.NONE);
						export().storeList(listId, list);
						export().storeTypeList(listId, type);
					}
				}else{
					return;
				}
			}
		}
			ListFormat lf = this.curparaFormat.getListFormat();
			// When the requested level equals the list's nesting level, the list is applied as it
			// is, with no rework of its levels.
			if(list.getNestingLevel() == level){
				lf.setList(list);
				lf.setListLevelNumber(level);
			}else{
				// Nested list ids carry a "__" suffix; fall back to the parent id's levels when needed.
				String arr[] = listId.split("__");
				if(arr.length >1){
					String list_id = listId;
					// Cuts off the last "__" segment and the two underscores before it. For
					// example, "a__b" splits to [a, b], lastIndexOf("b") is 3, and substring(0, 1)
					// gives the parent id "a".
					list_id = list_id.substring(0,list_id.lastIndexOf(arr[arr.length-1])-2);
					ArrayList<ListLevel> l = export().getLevelMap().get(listId);
					// The list's levels are cleared first, so the copied levels replace the
					// template's levels instead of following them.
					list.getListLevels().clear();
					// Levels saved under the full id win; the parent id's saved levels are used
					// only when the full id has none or an empty list.
					if(l==null || l.size()==0){
						l = export().getLevelMap().get(list_id);
					}
					if(l!=null){
						ListLevel llvl;
						for(int i=0; i<l.size(); i++){
							llvl = l.get(i);
							list.getListLevels().add(llvl);
						}
					}
				}
				
				ListLevel lvl =null;
					lvl = list.getListLevels().get_Item(level);
					// Level 0 and the requested level each lose their old tab stops and get one
					// stop at 0.25. The requested level's paragraph format is also given indent
					// -0.25.
					list.getListLevels().get_Item(0).getParagraphFormat().getTabs().remove();
					list.getListLevels().get_Item(0).getParagraphFormat().getTabs().add(new TabStop(0.25f));
					list.getListLevels().get_Item(level).getParagraphFormat().setIndent(-0.25);
					list.getListLevels().get_Item(level).getParagraphFormat().getTabs().remove();
					list.getListLevels().get_Item(level).getParagraphFormat().getTabs().add(new TabStop(0.25f));
					// The prefix is one space for a list built in this call and empty for a reused
					// one. The follow character is a space, not a tab.
					lvl.setNumberPrefix(extraSpaces);
					lvl.setFollowCharacter(FollowCharacter.SPACE);
					
				lf.setList(list);
				lf.setListLevelNumber(level);
			}
			
		
	}

	@Override
	public void setKeepNext(boolean keepNext) throws Exception {
		// Maps to Aspose's keep-with-next flag.
		this.curparaFormat.setKeepWithNext(keepNext);
	}
	
	/**
	 * Maps a code string to a list character by substring and equality checks in a fixed order, so
	 * the first match wins. A null input gives an empty string, and an unmatched string is
	 * returned unchanged.
	 */
	private static String getListText(String text) {
		String listText = "";
			if(text != null) {
			        if(text.contains("00B7")){
			            listText = "·";
			        }else if(text.contains("00A7")){
			            listText = "§";
			        }else if(text.contains("00A2")){
			            listText = "¢";
			        }else if(text.contains("0076")){
			            listText = "v";
			        }else if(text.contains("00A4")){
			            listText = "¤";
			        }else if(text.contains("00FC")){
			            listText = "ü";
			        }else if(text.contains("00A8")){
			            listText = "\"";
			        }else if(text.contains("006E")){
			            listText = "n";
			        }else if(text.contains("006F")){
			            listText = "o";
			        }else if(text.contains("00F0") || text.equals("CAT3")){
			            listText = "ð";
			        }else if(text.contains("00A3")){
			            listText = "£";
			        }else if(text.contains("00FE")){
			            listText = "þ";
			        }else if(text.contains("0070")){
			            listText = "p";
			        }else if(text.contains("00D8")){
			            listText = "Ø";
			        }else if(text.contains("0071")){
			            listText = "q";
			        }else if(text.contains("006D")){
			            listText = "m";
			        }else if(text.contains("00BD")){
			            listText = "½";
			        }else if(text.contains("006C")){
			            listText = "l";
			        }else if(text.contains("00E8")){
			            listText = "è";
			        }else if(text.contains("00AE")){
			            listText = "®";
			        }else if(text.contains("0066")){
			            listText = "f";
			        }else if(text.contains("00F6")){
			            listText = "ö";
			        }else if(text.contains("00BD")){
			            listText = "½";
			        }else if(text.contains("0067")){
			            listText = "g";
			        }else if(text.contains("00BF")){
			            listText = "¿";
			        }else if(text.contains("0068")){
			            listText = "h";
			        }else if(text.contains("00E4")){
			            listText = "ä";
			        }else if(text.contains("0074")){
			            listText = "t";
			        }else if(text.contains("00B2")){
			            listText = "²";
			        }else if(text.contains("006B") || text.contains("006A")){
			            listText = "j";
			        }else if(text.contains("00FD")){
			            listText = "ý";
			        }else if(text.contains("00C5")){
			            listText = "Å";
			        }else if(text.contains("0076")){
			            listText = "v";
			        }else if(text.contains("00C4")){
			            listText = "Ä";
			        }else if(text.contains("0077")){
			            listText = "w";
			        }else if(text.contains("00F8") || text.equals("\ufffd") || text.equals("CAT32")){
			            listText = "ø";
			        }else if(text.contains("00A9")){
			            listText = "©";
			        }else if(text.contains("00DE")){
			            listText = "Þ";
			        }else if(text.contains("006F")){
			            listText = "o";
			        }else if(text.contains("00D3")){
			            listText = "Ó";
		            }else if(text == null) {
		                listText = "{N}";
		            }else{
		            	listText = text;
		            }			
			}
			return listText;
	}
	/**
	 * Picks the bullet character for the default bullet template from a glyph code by ordered
	 * checks, with the first match winning. A code that matches none yields an empty string, not
	 * the input.
	 */
	private static String getSpltBulletSymbol(JSONObject mapping,String text) throws Exception {
		String bulletSymbol = "";
		if(text!=null &&(text.contains("\u0057")||text.contains("\u006c") || text.equals("\u0072") || text.contains("\u0075")||text.contains("\u006e")
				|| text.contains("\u0064")||text.contains("\u0070")
				|| text.contains("\u0071") 
				|| text.contains("\u0069")||text.contains("\u003f")
				|| text.contains("\u0079") ||text.contains("\u0065") 
				|| text.contains("\u0066")|| text.contains("\u0044") 
				|| text.contains("\u0078") ||text.contains("\u0067")) || text.contains("\u00b2")
				|| text.equals("CAT60")){
				bulletSymbol="p";
			}else if(text.contains("\u006F") ){
				bulletSymbol="n";
			}else if(text.contains("\u0073")){
				bulletSymbol="=";
			}else if(text.contains("\u0062")){
				bulletSymbol="u";
			}else if(text.equals("\u0076")){
				bulletSymbol= "v";
			}else if(text.contains("\u006D")){
				bulletSymbol="q";
			}else if(text.contains("\u0045")){
				bulletSymbol="^";
			}else if(text.contains("\u004F")){
				bulletSymbol="«";
			}else if(text.contains("\u007A")){
				bulletSymbol="'";
			}else if(text.contains("\u0074")){
				bulletSymbol="[";
			}else if(text.contains("\u006B")){
				bulletSymbol="s";
			}else if(text.contains("\u005A")){
				bulletSymbol="#";
			}else if(text.contains("\u006a")){
				bulletSymbol="r";
			}else if(text.contains("\u0050")){
				bulletSymbol="ð";
			}else if(text.contains("\u006C")){
				bulletSymbol="¢";
			}else if(text.contains("\u003D")){
				bulletSymbol="!";
			}else if(text.contains("\u0056") || text.contains("\u00AB")){
				bulletSymbol="¨";
			}else if(text.contains("\u0041") || text.contains("\u004E")){
				bulletSymbol="~";
			}else if(text.contains("\u0068")){
				bulletSymbol="t";
			}else if(text.contains("\u0046")){
				bulletSymbol="_";
			}else if(text.contains("\u006F")){
				bulletSymbol="n";
			}
			
			text = bulletSymbol;
		return text;
	}

	@Override
	public void setOutlineLvl(int level) throws Exception {
		// Outline levels are not applied to the exported paragraph.
	}

	@Override
	public void setLineSpacingRule(String lineSpacingRule) throws Exception {
		// Both "auto" and any unrecognised value give a multiple-of-line rule; a null argument
		// makes the string switch throw NullPointerException.
		switch (lineSpacingRule) {
		case "auto":
			this.curparaFormat.setLineSpacingRule(LineSpacingRule.MULTIPLE);
			break;
		case "atLeast":
			this.curparaFormat.setLineSpacingRule(LineSpacingRule.AT_LEAST);
			break;
		case "exactly":
			this.curparaFormat.setLineSpacingRule(LineSpacingRule.EXACTLY);
			break;
		default:
			this.curparaFormat.setLineSpacingRule(LineSpacingRule.MULTIPLE);
			break;
		}
	}

	@Override
	public void setHangingIndent(double hangingIndent) throws Exception {
		// Stored as a negative first-line indent, so a hanging indent of 18 becomes -18. It writes
		// the same property as setFirstLineIndent, so whichever is called last wins.
		this.curparaFormat.setFirstLineIndent(-hangingIndent);
	}

}
