package unnamed

/**
 * Revision ID and adornment style are read-only through this interface, while the other text
 * attributes can be reassigned.
 */
interface TextBase  {
    
    /** Specifies the background color of the text. */
     var background: String?
    
    /** Specifies the color of the text. */
     var color: String?
    
    /** Specifies the name of the font. */
     var font: String?
    
    /** Revision ID of the text. */
    val revisionID: String?
    
    /** Specifies the size of the text. */
     var size: String?
    
    /** Specifies the user-defined style of the text. */
     var style: String?
    
    /** This attribute expresses color, italic, underline, etc. */
    val adornmentStyle: String?
}
