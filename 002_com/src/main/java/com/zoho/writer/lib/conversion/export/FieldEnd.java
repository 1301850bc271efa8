/*
 * Handles the end of a formatted span in a paragraph by switching on the format's "type". Comment
 * ends go through _visitCommentEnd, which turns the comment id into a numeric end id using the
 * maps held by the DocumentVisitor. It then notifies the calling visitor for the comment and for
 * each of its replies. Link, bookmark and fillable-field ends are passed to the supplied
 * IFieldEnds implementation, and any other or missing type does nothing.
 */
package com.zoho.writer.lib.conversion.export;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.constants.WriterConstants;
import com.zoho.writer.lib.conversion.export.interfaces.IFieldEnds;
import com.zoho.writer.lib.conversion.export.interfaces.VisitorInterface;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class FieldEnd {
	

    
    static final Logger LOGGER = Logger.getLogger(FieldEnd.class.getName());
    /**
     * A missing "type" gives an empty string, so no branch matches. Bookmarks and fillable fields
     * receive only the format's "id". Exceptions from propSetter reach the caller, while failures
     * while handling comments are caught inside _visitCommentEnd.
     */
    public static void visitFields ( Object currentPara, JSONObject format, DocumentVisitor docVisitor, IFieldEnds propSetter ) throws Exception
    {
    	
        String fieldType = format.optString ( "type" );
        if (fieldType.equals ( WriterConstants.STYLE_FORMAT.COMMENT ) )
        {
            _visitCommentEnd ( currentPara, format, docVisitor );
        }
        else if (fieldType.equals ( WriterConstants.STYLE_FORMAT.LINK ) )
        {
            propSetter.visitHyperlink ( currentPara, format );
        }
        else if (fieldType.equals ( WriterConstants.STYLE_FORMAT.BOOKMARK ) )
        {
            String bmId = format.optString("id");
            propSetter.visitBookMark ( bmId, currentPara );
        }
        else if(fieldType.equals("fillablefield"))
        {
            propSetter.visitFormField(format.optString("id"), currentPara);
        }
    }
    
    /**
     * Looks up the comment's "id" in getCommentIdInfo to get its numeric end id, with -1 when the
     * id is not registered.
     */
    static void _visitCommentEnd ( Object currentPara, JSONObject format, DocumentVisitor docVisitor )
    {
        try
        {
            VisitorInterface visitor = docVisitor.getCallingVisitor ();
            JSONObject docCmtObj = docVisitor.getCommentObj () ;
            String cmntId = format.optString ( "id" );
            int endCmntId = docVisitor.getCommentIdInfo ().optInt ( cmntId, -1 );
            
            // With no comment data or no registered end id, no end marker is emitted for this
            // comment or its replies.
            if(docCmtObj == null || endCmntId == -1)
            {
                return;
            }
            JSONObject commentInfo = docCmtObj.optJSONObject (cmntId);
           
            if(commentInfo != null && !commentInfo.optBoolean ( "deleted" ) )
            {
               // The parent's end marker is emitted first, and each reply's marker follows at the
               // same paragraph.
               visitor.visitCommentEnd ( endCmntId, currentPara ); 
               JSONObject replyComments = commentInfo.optJSONObject ( "children" );
               // A comment without "children" is treated as having no replies.
               if ( replyComments == null ) { replyComments = new JSONObject (); }
               Iterator<String> replyIterator = replyComments.keys ();
               while(replyIterator.hasNext ()){
                   String key = replyIterator.next ();
                   JSONObject replyCommentInfo = replyComments.optJSONObject(key);
                   // cmntId and endCmntId are reused for each reply. A child entry that is not a
                   // JSON object makes this line throw, which ends the loop through the outer
                   // catch.
                   cmntId = replyCommentInfo.optString ( "id" );
                   endCmntId = docVisitor.getCommentIdInfo ().optInt ( cmntId, -1 );
                   // The reply's own deleted flag is checked here, and an unregistered reply id
                   // (-1) is skipped, as for the parent.
                   if(!replyCommentInfo.optBoolean ( "deleted" ) && endCmntId != -1)
                   visitor.visitCommentEnd ( endCmntId, currentPara );
                }
            }
        }
        catch ( Exception e )
        {
            // The exception is logged at INFO and not rethrown, so export continues without the
            // remaining reply markers.
            LOGGER.log ( Level.INFO, "{0} Exception in processing _visitCommentEnd {1}", new Object[]
                { "CONVERSION_EXCEPTION:::", e } );
        }
    }
}
