package com.zoho.writer.lib.conversion.aspose.zimport;

import com.aspose.words.CompositeNode;
import com.aspose.words.ControlChar;
import com.aspose.words.Node;
import com.aspose.words.NodeType;
import com.zoho.writer.lib.conversion.ZDocBean;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps one Aspose node. process() builds this node's text in contentStr and a flat formats array
 * of alternating entries (format object, then content offset). Subclasses supply the node char,
 * node format and section format.
 */
public abstract class ZWNode {
//	@formatter:off
	public static final int SUBTYPE_NONE = 0;
	
	protected com.aspose.words.Node node;
	protected int subType;
	protected JSONObject secfmt;
	protected JSONObject nodeStyle;
	protected int start;
	
	/** The same node as node, under the name the field, note and header nodes use. */
	protected com.aspose.words.Node descendant;
	/** Paragraphs of the post-processing pass the field and note nodes look back on. */
	protected java.util.List<ZWPara> paras = new java.util.ArrayList<>();
	protected int intermittenCC;
	protected boolean continue_section_cc;

	/** The conversion this node belongs to: the one running on this thread, until setDocument says otherwise. */
	private ZWDocument doc = ZWDocument.current();
	private ZDocBean zdocBean;
	private JSONArray formats;
	private StringBuilder contentStr;
	protected String nodeStr;
	private String sectionStr;
	private static Logger LOGGER = Logger.getLogger(ZWNode.class.getName());
//@formatter:on

	public ZWNode() {
	}

	public ZWNode(com.aspose.words.Node node, int start) {
		this.node = node;
		this.descendant = node;
		this.start = start;
	}

	/** nodeKind (the node char's kind) is not kept; subType is. */
	public ZWNode(com.aspose.words.Node node, int start, int nodeKind, int subType) {
		this(node, start);
		this.subType = subType;
	}

	public ZWNode(com.aspose.words.Node node, int subType, Long start) {
		this(node, start.intValue());
		this.subType = subType;
	}

	public com.aspose.words.Node getNode() {
		return node;
	}

	/** The id the client knows this node by; a bookmark's two ends share it through the bookmark's name. */
	public String getClientId() {
		String key = node instanceof com.aspose.words.BookmarkStart ? ((com.aspose.words.BookmarkStart) node).getName()
				: node instanceof com.aspose.words.BookmarkEnd ? ((com.aspose.words.BookmarkEnd) node).getName()
				: String.valueOf(System.identityHashCode(node));
		return "bk" + Integer.toHexString(key.hashCode());
	}

	/** The resource the node's media belongs to: the converted document's. */
	public String getMediaId() {
		return zdocBean != null && zdocBean.getResourceId() != null ? zdocBean.getResourceId() : "";
	}

	public abstract String getNodeChar();

	public abstract JSONObject getNodeFormat() throws Exception;

	public abstract JSONObject getSectionFormat() throws Exception;

	public void setDocument(ZWDocument doc) {
		this.doc = doc;
	}

	public ZWDocument getDocument() {
		return this.doc;
	}

	public void setZDocBean(ZDocBean zdocBean) {
		this.zdocBean = zdocBean;
	}

	public ZDocBean getZDocBean() {
		return this.zdocBean;
	}

	/**
	 * Runs at most once per instance: formats and contentStr are created together here, so later
	 * calls see formats non-null and do nothing.
	 */
	public void process() {
		if (this.formats == null) {
			this.formats = new JSONArray();
			this.contentStr = new StringBuilder();
//@formatter:off
			try {				
				// This must run before the secfmt check below, because a subclass may set secfmt
				// as a side effect (ZWOfficeMath does).
				JSONObject nf = getNodeFormat();
				if(nf!=null){
					if(nf.has(JSONConstants.CF.KEY)){
						// contentStr was just created and is empty, so the offset is 0 when start
						// is 0 and -1 for any other start.
						formats.put(nf.getJSONObject(JSONConstants.CF.KEY)).put(start==contentStr.length()?contentStr.length():(contentStr.length()-1));//length-1 is helpful while space is added before the content
					}
					if(nf.has(JSONConstants.PF.KEY)){
						formats.put(nf.getJSONObject(JSONConstants.PF.KEY)).put(start==contentStr.length()?contentStr.length():(contentStr.length()-1));//length-1 is helpful while space is added before the content
					}
					// Nothing has been appended yet, so in effect only the two flags decide
					// whether the leading node char is added.
					if(nf.optBoolean(JSONConstants.IS_BLOCK_NODE)&&nf.optBoolean(JSONConstants.IS_ENDING_BLOCKNODE)&&contentStr.length()==0){
						contentStr.append(getNodeChar());//Block node double space missing
					}
				}
				if(secfmt!=null&&secfmt.length()>0){
					sectionStr=secfmt.toString();
				}
				if (node.getNodeType() == NodeType.PARAGRAPH) {
					putEmptyFormat(nodeStyle, JSONConstants.PF.KEY);
				}
				// These node types add exactly one node char and then record their character style
				// at the new end of the content.
				if (node.getNodeType() == NodeType.RUN || node.getNodeType() == NodeType.SHAPE || node.getNodeType() == NodeType.FOOTNOTE || node.getNodeType() == NodeType.STRUCTURED_DOCUMENT_TAG || node.getNodeType() == NodeType.OFFICE_MATH) {
					contentStr.append(getNodeChar());
					putEmptyFormat(nodeStyle, JSONConstants.CF.KEY);
				} else if(node.getNodeType() == NodeType.CELL){
					nodeStr=getNodeChar();
				}
				// only composite nodes have children to walk
				Node childnode = this.node.isComposite() ? ((CompositeNode) this.node).getFirstChild() : null;
				if (childnode != null) {
					do {
						if (childnode.getNodeType() == NodeType.PARAGRAPH) {
							ZWParagraph p = (ZWParagraph) ZWNodeFactory.createNode(childnode, contentStr.length(), doc, SUBTYPE_NONE,zdocBean);
							p.process();
							StringBuilder s = p.getContentStringBuilder();
							contentStr.append(s);
							// The paragraph's own char may be CR, a paragraph mark or empty. Its
							// style is recorded only if the content now ends with a paragraph
							// break.
							contentStr.append(p.getNodeChar());
							putEmptyFormat(p.nodeStyle, JSONConstants.CF.KEY);
						} else {
							ZWNode child = ZWNodeFactory.createNode(childnode, contentStr.length(), doc, SUBTYPE_NONE,zdocBean);
							LOGGER.log(Level.SEVERE,"Node: "+childnode.getNodeType()+" ->"+child.toString());
							child.process();
							contentStr.append(child.getContentStringBuilder());
						}
					} while ((childnode = childnode.getNextSibling()) != null);
				}
				// Rows always get the trailing char here. Other block nodes get it only when they
				// are not ending block nodes, which were handled before the children.
				if(nf!=null&&nf.optBoolean(JSONConstants.IS_BLOCK_NODE)&&nf.optBoolean(JSONConstants.IS_DOUBLESPACE)&&(node.getNodeType()==NodeType.ROW||!nf.optBoolean(JSONConstants.IS_ENDING_BLOCKNODE))){
					contentStr.append(getNodeChar());
				}
			} catch (Exception e) {
				// Any failure stops this node's processing; content and formats built so far are
				// kept.
				LOGGER.log(Level.SEVERE,"EXCEPTION::: in procees():->"+this,e);
			}
//@formatter:on
		}
	}

	public StringBuilder getContentStringBuilder() {
		return contentStr;
	}

	/**
	 * Throws if process() has not run, because contentStr is still null.
	 */
	public String getContentString() {
		return this.contentStr.toString();
	}

	public String getSectionString() {
		if (this.sectionStr != null)
			return this.sectionStr;
		else
			return null;
	}

	/**
	 * Returns null both when there is no section format and when reading it fails.
	 */
	public JSONObject getSection() {
		try {
			return this.getSectionFormat();
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE,"EXCEPTION::: in get Section Format()->",e);
		}
		return null;
	}

	public JSONArray getFormat() {
		return this.formats;
	}

	/**
	 * No-op before process() or when p is null. Records a copy of p tagged with type, at offset
	 * equal to the content length, only if the content ends with CR_CHAR.
	 */
	public void putEmptyFormat(JSONObject p, String type) {
		if (p == null || contentStr == null)
			return;
		try {
			if (formats == null)
				formats = new JSONArray();
			// a format is recorded for content that ends with a paragraph break
			if (contentStr.length() > 0 && contentStr.charAt(contentStr.length() - 1) == ControlChar.CR_CHAR) {
				// The copy is made through a string round trip, so later changes to p do not alter
				// the stored entry.
				JSONObject pFormat = new JSONObject(p.toString());
				pFormat.put(JSONConstants.T, type);
				formats.put(pFormat).put(contentStr.length());
			}
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE,"EXCEPTION::: in putEmptyFormat()->",e);
		}
	}
}
