/*
 * Groups the builder's option enums, each wrapping the string or integer code written into the
 * document JSON. Static helpers map those codes back to enum values. The string codes are what
 * setters such as Border.setType store. When a code matches nothing, the helpers fall back to a
 * fixed default (LEFT, NONE, LIGHT_1 or SOLID) instead of failing.
 */
package com.zoho.writer.conversion.sdk;

public class BuilderConstants {
  /*
    Normal => 0
    Heading1 => 1 -> Heading9 => 9
    Title => 101
    SubTitle => 102
    Quote => 103
    Intense Quote => 104
    List Paragraph => 105
    No Spacing => 106
    */
    
    public enum DIRECTIONS {left, right, top, bottom};
    
    /**
     * getString() is the text Border.setType writes under "type", and getBorderType maps such text
     * back.
     */
    public enum BORDER_TYPE {
        SOLID("solid"), DASHED("dashed"), DOUBLE("double"), DOTTED("dotted"); //NO I18N
        private final String text;
        
        BORDER_TYPE(String val){
            text=val;
        }
        public String getString()
        { 
            return this.text; 
        }
    };
    
    /**
     * Codes are not contiguous (0 to 9, then 101 to 106), so getValue(), not ordinal(), gives the
     * code: TITLE has ordinal 10 but value 101.
     */
    public enum PARAGRAPH_STYLE {
        NORMAL(0), HEADING_1(1), HEADING_2(2), HEADING_3(3), HEADING_4(4), HEADING_5(5), HEADING_6(6), HEADING_7(7), HEADING_8(8), 
        HEADING_9(9), TITLE(101), SUBTITLE(102), QUOTE(103), INTENSE_QUOTE(104), LIST_PARAGRAPH(105), NO_SPACING(106);
        private final int val;
        
        PARAGRAPH_STYLE(int val){
            this.val=val;
        }
        public int getValue()
        { 
            return this.val; 
        }
    };
    
    /**
     * Codes 0 to 3 equal the ordinals here and are the inputs getAlingment accepts.
     */
    public enum PARAGRAPH_ALIGNMENT {
        LEFT(0), CENTER(1), RIGHT(2), BOTH(3);
        private final int val;
        
        PARAGRAPH_ALIGNMENT(int val){
            this.val=val;
        }
        public int getValue()
        { 
            return this.val; 
        }
    };
    
    /**
     * INSIDE, OUTSIDE and SPECIFIC have the same text in VERTICAL_ALIGN, so the string alone does
     * not say which axis it belongs to.
     */
    public enum HORIZONTAL_ALIGN
    {
        //NO I18N
        LEFT("left"), CENTER("center"), RIGHT("right"), INSIDE("inside"), OUTSIDE("outside"), SPECIFIC("specific");
        private final String text;
        
        HORIZONTAL_ALIGN(String val){
            text=val;
        }
        public String getString()
        { 
            return this.text; 
        }
        
    };
    
    /**
     * Pairs with VERTICAL_POSITION, which shares insidemargin, outsidemargin, margin and page but
     * has top/bottom margin and paragraph/line in place of left/right margin and character/column.
     */
    public enum HORIZONTAL_POSITION
    {
        //NO I18N
        INSIDE_MARGIN("insidemargin"), OUTSIDE_MARGIN("outsidemargin"), LEFT_MARGIN("leftmargin")
        , RIGHT_MARGIN("rightmargin"), MARGIN("margin"), CHARACTER("character"), PAGE("page")
        , COLUMN("column");
        private final String text;
        
        HORIZONTAL_POSITION(String val){
            text=val;
        }
        public String getString()
        { 
            return this.text; 
        }
    };
    
    public enum IMAGE_POSITION_TYPE {
        ALIGN("align"), ABSOLUTE("absolute"), RELATIVE("relative"); //NO I18N
        private final String text;
        
        IMAGE_POSITION_TYPE(String val){
            text=val;
        }
        public String getString()
        { 
            return this.text; 
        }
    };
    
    /**
     * AT_LEAST is written in camel case as "atLeast", unlike the other lowercase codes.
     */
    public enum LINE_RULE
    {
        AUTO("auto"),EXACT("exact"),AT_LEAST("atLeast");  //NO I18N
        private final String text;
        
        LINE_RULE(String val){
            text=val;
        }
        public String getString()
        { 
            return this.text; 
        }
    }
    
    public enum STYLE_FORMAT
    {
        LIST("list");  //NO I18N
        private final String text;
        
        STYLE_FORMAT(String val){
            text=val;
        }
        public String getString()
        { 
            return this.text; 
        }
    }
    
    /**
     * Only three alignments; getTabAlingment maps codes 0 to 2 to these.
     */
    public enum TAB_ALIGNMENT {
        LEFT(0), CENTER(1), RIGHT(2);
        private final int val;
        
        TAB_ALIGNMENT(int val){
            this.val=val;
        }
        public int getValue() 
        { 
            return this.val; 
        }
    };
    
    /**
     * Codes are shared: MIDDLE_DOT and DOT are both 1, UNDERSCORE and HEAVY are both 3. getValue()
     * cannot tell these pairs apart, and getTabLeader returns only DOT and UNDERSCORE for those
     * codes.
     */
    public enum TAB_LEADER {
        NONE(0), MIDDLE_DOT(1), DOT(1), HYPHEN(2), UNDERSCORE(3), HEAVY(3);
        private final int val;
        
        TAB_LEADER(int val){
            this.val=val;
        }
        public int getValue()
        { 
            return this.val; 
        }
    };
    
    /**
     * Each code starts with "zw", so BorderColor.isThemeColor counts these names as theme colors,
     * and they accept tint ("/n") and shade ("*n") suffixes.
     */
    public enum THEME_COLOR
    {
        LIGHT_1("zwlight1"), LIGHT_2("zwlight2"), DARK_1("zwdark1"), DARK_2("zwdark2"), ACCENT_1("zwaccent1")
        , ACCENT_2("zwaccent2"), ACCENT_3("zwaccent3"), ACCENT_4("zwaccent4"), ACCENT_5("zwaccent5"), ACCENT_6("zwaccent6");   //NO I18N

        private final String text;
        
        THEME_COLOR(String val){
            text=val;
        }
        public String getString()
        { 
            return this.text; 
        }
    };
    
    public enum VERTICAL_ALIGN
    {
        //NO I18N
        TOP("top"), CENTER("center"), BOTTOM("bottom"), INSIDE("inside"), OUTSIDE("outside"), SPECIFIC("specific");
        private final String text;
        
        VERTICAL_ALIGN(String val){
            text=val;
        }
        public String getString()
        { 
            return this.text; 
        }
    };
    
    public enum VERTICAL_POSITION
    {
        //NO I18N
        INSIDE_MARGIN("insidemargin"), OUTSIDE_MARGIN("outsidemargin"), TOP_MARGIN("topmargin")
        , BOTTOM_MARGIN("bottommargin"), MARGIN("margin"), PARAGRAPH("paragraph"), PAGE("page")
        , LINE("line");
        private final String text;
        
        VERTICAL_POSITION(String val){
            text=val;
        }
        public String getString()
        { 
            return this.text; 
        }
    };
    
    /**
     * IN_LINE is written as "none", not as its own name.
     */
    public enum WRAP_TYPE {
        IN_LINE("none"), SQUARE("square"), FRONT("fornt"), BEHIND("behind"); //NO I18N
        private final String text;
        
        WRAP_TYPE(String val){
            text=val;
        }
        public String getString()
        { 
            return this.text; 
        }
    };
    
    /**
     * Any code outside 0 to 3, such as 7 or -1, falls back to LEFT.
     */
    public static PARAGRAPH_ALIGNMENT getAlingment(int value)
    {
        if(value == 0)
            return PARAGRAPH_ALIGNMENT.LEFT;
        else if(value == 1)
            return PARAGRAPH_ALIGNMENT.CENTER;
        else if(value == 2)
            return PARAGRAPH_ALIGNMENT.RIGHT;
        else if(value == 3)
            return PARAGRAPH_ALIGNMENT.BOTH;
        else
            return PARAGRAPH_ALIGNMENT.LEFT;
    }
    
    /**
     * Codes outside 0 to 2 fall back to LEFT.
     */
    public static TAB_ALIGNMENT getTabAlingment(int value)
    {
        if(value == 0)
            return TAB_ALIGNMENT.LEFT;
        else if(value == 1)
            return TAB_ALIGNMENT.CENTER;
        else if(value == 2)
            return TAB_ALIGNMENT.RIGHT;
        else
            return TAB_ALIGNMENT.LEFT;
    }
    
    /**
     * Starts at NONE, so codes other than 1 to 3, such as 4, keep it; codes 1 and 3 give DOT and
     * UNDERSCORE, never MIDDLE_DOT or HEAVY.
     */
    public static TAB_LEADER getTabLeader(int value)
    {
        TAB_LEADER tabLeader = TAB_LEADER.NONE;
        
        if(value == 0)
            tabLeader = TAB_LEADER.NONE;
        else if(value == 1)
            tabLeader = TAB_LEADER.DOT;
        else if(value == 2)
            tabLeader = TAB_LEADER.HYPHEN;
        else if(value == 3)
            tabLeader = TAB_LEADER.UNDERSCORE;
        
        return tabLeader;
    }
    
    /**
     * Matches by substring in the order below, so suffixed values still resolve: "zwaccent3/40"
     * gives ACCENT_3 and the tint is dropped. Unmatched text gives LIGHT_1, and a null argument
     * throws NullPointerException from contains.
     */
    public static THEME_COLOR getTheme(String themeString){
        
        if(themeString.contains("light1"))
        {
            return THEME_COLOR.LIGHT_1;
        }
        else if(themeString.contains("light2"))
        {
            return THEME_COLOR.LIGHT_2;
        }
        else if(themeString.contains("dark1"))
        {
            return THEME_COLOR.DARK_1;
        }
        else if(themeString.contains("dark2"))
        {
            return THEME_COLOR.DARK_2;
        }
        else if(themeString.contains("accent1"))
        {
            return THEME_COLOR.ACCENT_1;
        }
        else if(themeString.contains("accent2"))
        {
            return THEME_COLOR.ACCENT_2;
        }
        else if(themeString.contains("accent3"))
        {
            return THEME_COLOR.ACCENT_3;
        }
        else if(themeString.contains("accent4"))
        {
            return THEME_COLOR.ACCENT_4;
        }
        else if(themeString.contains("accent5"))
        {
            return THEME_COLOR.ACCENT_5;
        }
        else if(themeString.contains("accent6"))
        {
            return THEME_COLOR.ACCENT_6;
        }
        else
        {
            return THEME_COLOR.LIGHT_1;
        }
    }
    
    /**
     * Substring matching as in getTheme, but both null and unmatched text give SOLID: "dashed"
     * gives DASHED, while "wavy" gives SOLID.
     */
    public static BORDER_TYPE getBorderType(String borderType)
    {
        if(borderType != null)
        {
            if(borderType.contains("solid"))
            {
                return BORDER_TYPE.SOLID;
            }
            else if(borderType.contains("dashed"))
            {
                return BORDER_TYPE.DASHED;
            }
            else if(borderType.contains("dotted"))
            {
                return BORDER_TYPE.DOTTED;
            }
            else if(borderType.contains("double"))
            {
                return BORDER_TYPE.DOUBLE;
            }
            else
            {
                return BORDER_TYPE.SOLID;
            }
        }
        else
        {
            return BORDER_TYPE.SOLID;
        }
    }
   
}
