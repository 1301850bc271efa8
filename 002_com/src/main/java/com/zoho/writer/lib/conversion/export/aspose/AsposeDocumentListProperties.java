package com.zoho.writer.lib.conversion.export.aspose;

import com.aspose.words.List;
import com.aspose.words.ListLevel;
import com.aspose.words.ListTemplate;
import com.aspose.words.NumberStyle;
import com.zoho.writer.lib.conversion.export.AsposeExport;
import java.util.ArrayList;
import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentListProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IRunProperties;

import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;

public class AsposeDocumentListProperties implements IDocumentListProperties {
    Document doc;
    DocumentVisitor visitor;
    DocumentBuilder builder;
    /** The list being made, its id, the level being set and the levels set so far. */
    List list;
    String currentListId;
    ListLevel level;
    ArrayList<ListLevel> levels = new ArrayList<ListLevel>();

    /** The export this setter works for: it keeps the lists by id for the paragraphs. */
    private AsposeExport export() {
        return (AsposeExport) visitor.getCallingVisitor();
    }
    
    public AsposeDocumentListProperties(Document doc, DocumentVisitor visitor) throws Exception {
    	this.doc = doc;
    	this.visitor = visitor;
    	this.builder = new DocumentBuilder(doc);
    }

	@Override
	public Object createList(int listId, int numberingStyle, int listType) throws Exception {
		// a list of the template its type names, kept by id for the paragraphs that use it
		Integer template = Constants.GET_LIST_NUMBER.get(listType);
		list = doc.getLists().add(template == null ? ListTemplate.NUMBER_DEFAULT : template);
		currentListId = String.valueOf(listId);
		export().storeList(currentListId, list);
		export().storeTypeList(currentListId, listType >= 6 && listType <= 10 ? "bullet" : listType == 255 ? "none" : "number");
		levels = new ArrayList<ListLevel>();
		return list;
	}
	@Override
	public void setLevelNumber(int levelNumber) throws Exception {
		level = list.getListLevels().get(Math.min(levelNumber, list.getListLevels().getCount() - 1));
		levels.add(level);
	}
	@Override
	public void setLevelNumberFormat(int levelType) throws Exception {
		// types 6 to 10 are bullets; the others are Word's number formats
		level.setNumberStyle(levelType >= 6 && levelType <= 10 ? NumberStyle.BULLET : levelType);
	}
	@Override
	public void setLevelStart(int start) throws Exception {
		level.setStartAt(start);
	}

    @Override
	public void setLevelText(String listText) throws Exception {
		level.setNumberFormat(getListText(listText));
		if (level.getNumberStyle() == NumberStyle.BULLET) {
			export().getGlyphcodeMap().put(currentListId, level.getNumberFormat());
		}
	}

	@Override
	public void setListImageData(byte[] bytes) throws Exception {
		// a picture bullet shows as a plain bullet
		level.setNumberStyle(NumberStyle.BULLET);
	}

	@Override
	public void setListImageHeight(double height) throws Exception {
		// no picture bullets: nothing to size
	}

	@Override
	public void setListImageWidth(double width) throws Exception {
		// no picture bullets: nothing to size
	}

	@Override
	public IBorder getBorders() throws Exception {
		return null;
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return visitor;
	}

    private static String getListText(String listText) {
    	// a null text keeps the level's own
    	return listText == null ? "" : listText;
    }

	@Override
	public void listPostProcessing() throws Exception {
		export().getLevelMap().put(currentListId, levels);
	}
	@Override
	public void imageListPostProcessing() {
		// picture bullets are plain bullets here
	}
	@Override
	public IRunProperties getRun() throws Exception {
		return new AsposeRunProperties(level.getFont(), visitor);
	}
	@Override
	public Object getPara() throws Exception {
		return level;
	}

	@Override
	public void setLevelHangingIndent(int listLevelNumber, Object hangingIndent) throws Exception {
		// twips: the number hangs out of the text by this much
		ListLevel l = (ListLevel) hangingIndent;
		l.setNumberPosition(l.getTextPosition() - listLevelNumber / 20.0);
	}

	@Override
	public void setLevelLeftIndent(int listLevel, Object indent) throws Exception {
		ListLevel l = (ListLevel) indent;
		l.setTextPosition(listLevel / 20.0);
		l.setTabPosition(listLevel / 20.0);
	}

	@Override
	public void setLevelAlign(int alignmentCode) throws Exception {
		level.setAlignment(alignmentCode);
	}


    @Override
    public void setLevelFontFamily(String fontFamily) throws Exception {
    	level.getFont().setName(fontFamily);
    }

	@Override
	public void createAbstractListLevel() throws Exception {
		// the next setLevelNumber picks the level
	}

	@Override
	public void createListOverride(int numId) throws Exception {
		level = list.getListLevels().get(Math.min(numId, list.getListLevels().getCount() - 1));
	}

	@Override
	public void createLevelOverride() throws Exception {
		// the level chosen by createListOverride is changed in place
	}

	@Override
	public void setStartOverride(int start) throws Exception {
		level.setStartAt(start);
	}
}
