/*
 * Routes one field format from the content to the export target by its "type". visitFields first
 * asks the setter for a field range unless the type is bookmark, footnote, endnote or comment. It
 * then sends comments to visitCommentStart, gives notes a number from the visitor's id map and
 * registers the created note, and places bookmarks by id and name. For links it applies the
 * following run's format to what the hyperlink call returns. visitCommentStart numbers a comment
 * and its replies from the visitor's running counter and records each content id against its
 * number.
 */
package com.zoho.writer.lib.conversion.export;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.filler.RunPropertyFiller;
import com.zoho.writer.lib.conversion.export.interfaces.IFields;
import com.zoho.writer.lib.conversion.export.interfaces.VisitorInterface;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class Field
{
  static final Logger LOGGER = Logger.getLogger(Field.class.getName());

  /**
   * A missing type reads as empty and, like any unknown type, still gets a range but nothing else.
   */
  public static void visitFields(Object currentPara, IFields propSetter, JSONObject format)
    throws Exception
  {
    DocumentVisitor visitor = propSetter.getVisitor();
    if (fieldRangeToBeCreated(format)) {
      propSetter.createFieldsRange();
    }
    String type = format.optString("type");
    switch (type)
    {
    case "comment":
      visitCommentStart(currentPara, format, visitor);
      break;
    case "footnote":
      // The content id becomes the number under which the created note is registered with the
      // visitor.
      int footNoteId = propSetter.getVisitor().setIdMap(format.optString("id"));
      Object footnote = propSetter.visitFootNoteField(footNoteId, currentPara);
      visitor.setFootNoteValue(footNoteId, footnote);
      break;
    case "endnote":
      int endNoteId = propSetter.getVisitor().setIdMap(format.optString("id"));
      Object endnote = propSetter.visitEndNoteField(endNoteId, currentPara);
      visitor.setFootNoteValue(endNoteId, endnote);
      break;
    case "bookmark":
      String bmId = format.optString("id");
      String bmName = format.optString("name");

      propSetter.visitBookMark(bmId, bmName, currentPara);
      break;
    case "link":
      String url = format.optString("url");
      Object linkObj = propSetter.visitHyperlink(format, url);
      JSONObject nextRunFormat = format.optJSONObject("nextRunFmt");
      // Skipped when no format follows or the hyperlink call returned null.
      if ((nextRunFormat != null) && (linkObj != null))
      {
        RunPropertyFiller.fillProps(visitor.getCallingVisitor().getRunProps(linkObj), nextRunFormat);
      }
      break;
    }
  }

  // Bookmarks, notes and comments are handled without a field range.
  private static boolean fieldRangeToBeCreated(JSONObject format)
  {
    String fldType = format.optString("type");
    if (!"bookmark".equals(fldType) && !"footnote".equals(fldType) && !"endnote".equals(fldType)
        && !"comment".equals(fldType)) {
      return true;
    }
    return false;
  }

  /**
   * Example: with the counter at 5 and an open comment whose replies are A (deleted) and B, the
   * comment gets 5, B gets 6, and the counter is saved as 7. A deleted or resolved comment skips
   * its replies too and leaves the counter unchanged. Exceptions are logged and swallowed, and one
   * thrown mid-way leaves the counter unsaved.
   */
  public static void visitCommentStart(Object currentPara, JSONObject format, DocumentVisitor docVisitor)
  {
    try
    {
      VisitorInterface visitor = docVisitor.getCallingVisitor();
      JSONObject docCmtObj = docVisitor.getCommentObj();
      int commentSeqId = docVisitor.getCommentId();
      String cmntId = format.optString("id");
      JSONObject commentIdInfo = docVisitor.getCommentIdInfo();
      if (docCmtObj != null) {
        JSONObject commentInfo = docCmtObj.optJSONObject(cmntId);
        if ((commentInfo != null) && (!commentInfo.optBoolean("deleted")) && (!commentInfo.optBoolean("isResolved")))
        {
          visitor.visitCommentStart(commentSeqId, currentPara);
          visitor.visitComments(commentInfo, commentSeqId, currentPara);
          commentIdInfo.put(cmntId, commentSeqId);

          commentSeqId++;
          JSONObject replyComments = commentInfo.optJSONObject("children");
          if (replyComments == null) { replyComments = new JSONObject(); }
          Iterator<String> replyIterator = replyComments.keys();
          while (replyIterator.hasNext())
          {
            String key = replyIterator.next();
            JSONObject replyCommentInfo = replyComments.optJSONObject(key);
            // Reply ids replace cmntId, so each reply is recorded under its own id.
            cmntId = replyCommentInfo.optString("id");
            if (!replyCommentInfo.optBoolean("deleted"))
            {
              visitor.visitCommentStart(commentSeqId, currentPara);
              visitor.visitComments(replyCommentInfo, commentSeqId, currentPara);
              commentIdInfo.put(cmntId, commentSeqId);
              commentSeqId++;
            }
          }
        }
        docVisitor.setCommentId(commentSeqId);
      }
    }
    catch (Exception e)
    {
      LOGGER.log(Level.INFO, "{0} Exception in processing visitCommentStart {1}", new Object[] { "CONVERSION_EXCEPTION:::", e });
    }
  }
}
