/*
 * Mirrors one text portion's formatting, including font, fill, stroke, size, weight, links,
 * effects and comment ids, either as a native object reached through cppHandle or as plain public
 * Java fields. Each getX/setX pair forwards to a native method that takes the handle, so it acts
 * on whatever native object the handle names at that moment. Object getters wrap a returned
 * pointer in a new Java wrapper, or return null for 0. Enum getters map the native int back
 * through getEnumFromOrdinal, and object setters send 0 for null. WrapJObjectToCpp goes from
 * fields to native, and NXPopulateCPPToJObject goes from native back to fields and then detaches
 * the handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.PortionField_FontVariant;
import com.zoho.nexus.commonproto.PortionField_FontWeight;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

/**
 * Message holds its own copy of the handle, and every constructor and setcppHandle here write both
 * copies so they agree.
 */
public class PortionProps extends Message{

    /**
     * Address of the native object that every accessor passes to its native method. It is 0 after
     * NXPopulateCPPToJObject detaches, and stays 0 after the NXType constructor, which allocates
     * nothing.
     */
    private long cppHandle;
    /**
     * PTR while the data lives behind cppHandle, and VALUE once NXPopulateCPPToJObject has copied
     * it into the public fields and detached.
     */
    private NXType _nxtype = NXType.PTR;

    // the font used for a portion of text
    public Font font;
// this is the color for the text
    public Fill fill;
// this is the border for the text
    public Stroke stroke;
// font size
    public float size;
// bold
    public boolean bold;
// italic
    public boolean italic;
// underline
    public LineType underline;
    // strike
    public LineType strike;

// baseline
    public float baseline;

    // this is for handling small caps formatting
    public PortionField_FontVariant cap;
// space
    public float space;
    // for applying link to the text
    public HyperLink click;
    // link applied on hover
    public HyperLink hover;
// font weight
    public PortionField_FontWeight fontweight;
// for spell checking
    public PortionProps_ReviewCheck chk;
    // Comments attached to the portion
    public String[] commentIds;
// for rendering text effects for the text
    public Effects effects;
    // PostScript name of the font
    public String postScriptName;
    // text layer properties
    public TextLayerProperties textLayerProps;
    // style reference
    public StyleReferenceDetails styleRef;
    /**
     * Highlight fill. It is handled like fill: wrapped and pushed by WrapJObjectToCpp, and read
     * back only when has_highlight is true.
     */
    public Fill highlight;


    /**
     * Wraps an existing native object without allocating: the pointer comes from datatype and is
     * stored both here and in Message. The nested getters of other messages build their results
     * this way.
     */
    public PortionProps( NXDatatype datatype)
    { 
       this.cppHandle = datatype.getcppHandle();
       super.setcppHandle(cppHandle);
    }

    /**
     * Builds an instance with no native side, for filling the public fields in Java first;
     * WrapJObjectToCpp later allocates the native object.
     */
    public PortionProps( NXType type)
    { 
        this._nxtype = type;
    }

    /**
     * Allocates a fresh native PortionProps and records its handle both here and in Message.
     */
    public PortionProps()
    { 
        this.cppHandle = init_PortionProps();
        super.setcppHandle(cppHandle);
    }

    @Override
    public long getcppHandle()
    {
        return cppHandle;
    }

    /**
     * The native accessors here read only the local cppHandle, so both copies are assigned
     * together to keep Message and this class on the same object.
     */
    @Override
    public void setcppHandle(long handle)
    {
        super.setcppHandle(handle);
        this.cppHandle = handle;
    }

    private native long init_PortionProps();

    /**
     * Allocates a new wrapper on each call around the pointer the native side returns; a pointer
     * of 0 means no font and gives null.
     */
    public com.zoho.nexus.shapesproto.Font getfont() {
        long cpp_pointer = native_getfont(cppHandle);
        if (cpp_pointer == 0)
            return null;
        NXDatatype handler = new NXDatatype(cpp_pointer);
        return new com.zoho.nexus.shapesproto.Font(handler);
    }
    private native long native_getfont(long objPtr);

    public com.zoho.nexus.shapesproto.Fill getfill() {
        long cpp_pointer = native_getfill(cppHandle);
        if (cpp_pointer == 0)
            return null;
        NXDatatype handler = new NXDatatype(cpp_pointer);
        return new com.zoho.nexus.shapesproto.Fill(handler);
    }
    private native long native_getfill(long objPtr);

    public com.zoho.nexus.shapesproto.Stroke getstroke() {
        long cpp_pointer = native_getstroke(cppHandle);
        if (cpp_pointer == 0)
            return null;
        NXDatatype handler = new NXDatatype(cpp_pointer);
        return new com.zoho.nexus.shapesproto.Stroke(handler);
    }
    private native long native_getstroke(long objPtr);

    public float getsize() {
        float ret = native_getsize(cppHandle);
        return ret;
    }
    private native float native_getsize(long objPtr);

    public boolean getbold() {
        boolean ret = native_getbold(cppHandle);
        return ret;
    }
    private native boolean native_getbold(long objPtr);

    public boolean getitalic() {
        boolean ret = native_getitalic(cppHandle);
        return ret;
    }
    private native boolean native_getitalic(long objPtr);

    /**
     * The native int is turned into a LineType through LineType.getEnumFromOrdinal, so the result
     * for an unknown code depends on that method.
     */
    public com.zoho.nexus.shapesproto.LineType getunderline() {
        int ret = native_getunderline(cppHandle);
            return com.zoho.nexus.shapesproto.LineType.getEnumFromOrdinal(ret);
    }
    private native int native_getunderline(long objPtr);

    public com.zoho.nexus.shapesproto.LineType getstrike() {
        int ret = native_getstrike(cppHandle);
            return com.zoho.nexus.shapesproto.LineType.getEnumFromOrdinal(ret);
    }
    private native int native_getstrike(long objPtr);

    public float getbaseline() {
        float ret = native_getbaseline(cppHandle);
        return ret;
    }
    private native float native_getbaseline(long objPtr);

    /**
     * The small-caps variant comes back as a native int and is mapped through
     * PortionField_FontVariant.getEnumFromOrdinal.
     */
    public PortionField_FontVariant getcap() {
        int ret = native_getcap(cppHandle);
            return PortionField_FontVariant.getEnumFromOrdinal(ret);
    }
    private native int native_getcap(long objPtr);

    public float getspace() {
        float ret = native_getspace(cppHandle);
        return ret;
    }
    private native float native_getspace(long objPtr);

    /**
     * The same pointer-to-wrapper pattern as getfont, giving a new HyperLink wrapper or null.
     */
    public com.zoho.nexus.shapesproto.HyperLink getclick() {
        long cpp_pointer = native_getclick(cppHandle);
        if (cpp_pointer == 0)
            return null;
        NXDatatype handler = new NXDatatype(cpp_pointer);
        return new com.zoho.nexus.shapesproto.HyperLink(handler);
    }
    private native long native_getclick(long objPtr);

    public com.zoho.nexus.shapesproto.HyperLink gethover() {
        long cpp_pointer = native_gethover(cppHandle);
        if (cpp_pointer == 0)
            return null;
        NXDatatype handler = new NXDatatype(cpp_pointer);
        return new com.zoho.nexus.shapesproto.HyperLink(handler);
    }
    private native long native_gethover(long objPtr);

    public PortionField_FontWeight getfontweight() {
        int ret = native_getfontweight(cppHandle);
            return PortionField_FontWeight.getEnumFromOrdinal(ret);
    }
    private native int native_getfontweight(long objPtr);

    public com.zoho.nexus.shapesproto.PortionProps_ReviewCheck getchk() {
        long cpp_pointer = native_getchk(cppHandle);
        if (cpp_pointer == 0)
            return null;
        NXDatatype handler = new NXDatatype(cpp_pointer);
        return new com.zoho.nexus.shapesproto.PortionProps_ReviewCheck(handler);
    }
    private native long native_getchk(long objPtr);

    /**
     * Returns the repeated native string field, not the String[] kept in commentIds;
     * NXPopulateCPPToJObject converts this wrapper into the array.
     */
    public RepeatedField_string getcommentIds() {
        long cpp_pointer = native_getcommentIds(cppHandle);
        if (cpp_pointer == 0)
            return null;
        NXDatatype handler = new NXDatatype(cpp_pointer);
        return new RepeatedField_string(handler);
    }
    private native long native_getcommentIds(long objPtr);

    public com.zoho.nexus.shapesproto.Effects geteffects() {
        long cpp_pointer = native_geteffects(cppHandle);
        if (cpp_pointer == 0)
            return null;
        NXDatatype handler = new NXDatatype(cpp_pointer);
        return new com.zoho.nexus.shapesproto.Effects(handler);
    }
    private native long native_geteffects(long objPtr);

    /**
     * The string comes straight from the native call, with no null check here.
     */
    public String getpostScriptName() {
        String ret = native_getpostScriptName(cppHandle);
        return ret;
    }
    private native String native_getpostScriptName(long objPtr);

    public com.zoho.nexus.shapesproto.TextLayerProperties gettextLayerProps() {
        long cpp_pointer = native_gettextLayerProps(cppHandle);
        if (cpp_pointer == 0)
            return null;
        NXDatatype handler = new NXDatatype(cpp_pointer);
        return new com.zoho.nexus.shapesproto.TextLayerProperties(handler);
    }
    private native long native_gettextLayerProps(long objPtr);

    public com.zoho.nexus.shapesproto.StyleReferenceDetails getstyleRef() {
        long cpp_pointer = native_getstyleRef(cppHandle);
        if (cpp_pointer == 0)
            return null;
        NXDatatype handler = new NXDatatype(cpp_pointer);
        return new com.zoho.nexus.shapesproto.StyleReferenceDetails(handler);
    }
    private native long native_getstyleRef(long objPtr);

    /**
     * Wraps the separate native highlight field in a Fill, as getfill does for the text color.
     */
    public com.zoho.nexus.shapesproto.Fill gethighlight() {
        long cpp_pointer = native_gethighlight(cppHandle);
        if (cpp_pointer == 0)
            return null;
        NXDatatype handler = new NXDatatype(cpp_pointer);
        return new com.zoho.nexus.shapesproto.Fill(handler);
    }
    private native long native_gethighlight(long objPtr);

    /**
     * Sends the font's current handle, or 0 for null. WrapJObjectToCpp therefore wraps a nested
     * Font that exists only as Java fields before it calls this setter.
     */
    public void setfont(com.zoho.nexus.shapesproto.Font Jfont) {
        long cpp_Jfont = 0;
        if (Jfont != null) {
            cpp_Jfont = Jfont.getcppHandle();
        }
        native_setfont(cppHandle, cpp_Jfont);
    }
 
    private native void native_setfont(long objPtr, long Jfont);

    public void setfill(com.zoho.nexus.shapesproto.Fill Jfill) {
        long cpp_Jfill = 0;
        if (Jfill != null) {
            cpp_Jfill = Jfill.getcppHandle();
        }
        native_setfill(cppHandle, cpp_Jfill);
    }
 
    private native void native_setfill(long objPtr, long Jfill);

    public void setstroke(com.zoho.nexus.shapesproto.Stroke Jstroke) {
        long cpp_Jstroke = 0;
        if (Jstroke != null) {
            cpp_Jstroke = Jstroke.getcppHandle();
        }
        native_setstroke(cppHandle, cpp_Jstroke);
    }
 
    private native void native_setstroke(long objPtr, long Jstroke);

    /**
     * Primitive values go to native unchanged, with no range check on the Java side.
     */
    public void setsize(float Jsize) {
        native_setsize(cppHandle, Jsize);
    }
 
    private native void native_setsize(long objPtr, float Jsize);

    public void setbold(boolean Jbold) {
        native_setbold(cppHandle, Jbold);
    }
 
    private native void native_setbold(long objPtr, boolean Jbold);

    public void setitalic(boolean Jitalic) {
        native_setitalic(cppHandle, Jitalic);
    }
 
    private native void native_setitalic(long objPtr, boolean Jitalic);

    /**
     * Sends the Java declaration index from ordinal(). A null argument throws NullPointerException
     * before any native call, which is why WrapJObjectToCpp checks underline for null first.
     */
    public void setunderline(com.zoho.nexus.shapesproto.LineType Junderline) {
        int enum_ord_Junderline = Junderline.ordinal();
        native_setunderline(cppHandle, enum_ord_Junderline);
    }
 
    private native void native_setunderline(long objPtr, int Junderline);

    public void setstrike(com.zoho.nexus.shapesproto.LineType Jstrike) {
        int enum_ord_Jstrike = Jstrike.ordinal();
        native_setstrike(cppHandle, enum_ord_Jstrike);
    }
 
    private native void native_setstrike(long objPtr, int Jstrike);

    public void setbaseline(float Jbaseline) {
        native_setbaseline(cppHandle, Jbaseline);
    }
 
    private native void native_setbaseline(long objPtr, float Jbaseline);

    /**
     * Same null rule as setunderline: ordinal() is called on the argument before the native call.
     */
    public void setcap(PortionField_FontVariant Jcap) {
        int enum_ord_Jcap = Jcap.ordinal();
        native_setcap(cppHandle, enum_ord_Jcap);
    }
 
    private native void native_setcap(long objPtr, int Jcap);

    public void setspace(float Jspace) {
        native_setspace(cppHandle, Jspace);
    }
 
    private native void native_setspace(long objPtr, float Jspace);

    public void setclick(com.zoho.nexus.shapesproto.HyperLink Jclick) {
        long cpp_Jclick = 0;
        if (Jclick != null) {
            cpp_Jclick = Jclick.getcppHandle();
        }
        native_setclick(cppHandle, cpp_Jclick);
    }
 
    private native void native_setclick(long objPtr, long Jclick);

    public void sethover(com.zoho.nexus.shapesproto.HyperLink Jhover) {
        long cpp_Jhover = 0;
        if (Jhover != null) {
            cpp_Jhover = Jhover.getcppHandle();
        }
        native_sethover(cppHandle, cpp_Jhover);
    }
 
    private native void native_sethover(long objPtr, long Jhover);

    /**
     * Passes the constant's ordinal(); a null weight throws NullPointerException before reaching
     * native.
     */
    public void setfontweight(PortionField_FontWeight Jfontweight) {
        int enum_ord_Jfontweight = Jfontweight.ordinal();
        native_setfontweight(cppHandle, enum_ord_Jfontweight);
    }
 
    private native void native_setfontweight(long objPtr, int Jfontweight);

    public void setchk(com.zoho.nexus.shapesproto.PortionProps_ReviewCheck Jchk) {
        long cpp_Jchk = 0;
        if (Jchk != null) {
            cpp_Jchk = Jchk.getcppHandle();
        }
        native_setchk(cppHandle, cpp_Jchk);
    }
 
    private native void native_setchk(long objPtr, long Jchk);

    /**
     * Takes a native repeated field, not a String[]. WrapJObjectToCpp builds one from commentIds
     * with nxJavaArrayToCPPObject before calling this.
     */
    public void setcommentIds(RepeatedField_string JcommentIds) {
        long cpp_JcommentIds = 0;
        if (JcommentIds != null) {
            cpp_JcommentIds = JcommentIds.getcppHandle();
        }
        native_setcommentIds(cppHandle, cpp_JcommentIds);
    }
 
    private native void native_setcommentIds(long objPtr, long JcommentIds);

    public void seteffects(com.zoho.nexus.shapesproto.Effects Jeffects) {
        long cpp_Jeffects = 0;
        if (Jeffects != null) {
            cpp_Jeffects = Jeffects.getcppHandle();
        }
        native_seteffects(cppHandle, cpp_Jeffects);
    }
 
    private native void native_seteffects(long objPtr, long Jeffects);

    /**
     * The string is passed to native as given, null included; WrapJObjectToCpp calls this only
     * when postScriptName is non-null.
     */
    public void setpostScriptName(String JpostScriptName) {
        native_setpostScriptName(cppHandle, JpostScriptName);
    }
 
    private native void native_setpostScriptName(long objPtr, String JpostScriptName);

    public void settextLayerProps(com.zoho.nexus.shapesproto.TextLayerProperties JtextLayerProps) {
        long cpp_JtextLayerProps = 0;
        if (JtextLayerProps != null) {
            cpp_JtextLayerProps = JtextLayerProps.getcppHandle();
        }
        native_settextLayerProps(cppHandle, cpp_JtextLayerProps);
    }
 
    private native void native_settextLayerProps(long objPtr, long JtextLayerProps);

    public void setstyleRef(com.zoho.nexus.shapesproto.StyleReferenceDetails JstyleRef) {
        long cpp_JstyleRef = 0;
        if (JstyleRef != null) {
            cpp_JstyleRef = JstyleRef.getcppHandle();
        }
        native_setstyleRef(cppHandle, cpp_JstyleRef);
    }
 
    private native void native_setstyleRef(long objPtr, long JstyleRef);

    public void sethighlight(com.zoho.nexus.shapesproto.Fill Jhighlight) {
        long cpp_Jhighlight = 0;
        if (Jhighlight != null) {
            cpp_Jhighlight = Jhighlight.getcppHandle();
        }
        native_sethighlight(cppHandle, cpp_Jhighlight);
    }
 
    private native void native_sethighlight(long objPtr, long Jhighlight);

    /**
     * Copies on the native side from the source handle, with 0 sent for null. The public Java
     * fields of neither object change.
     */
    public void CopyFrom(com.zoho.nexus.shapesproto.PortionProps Jfrom) {
        long cpp_Jfrom = 0;
        if (Jfrom != null) {
            cpp_Jfrom = Jfrom.getcppHandle();
        }
        native_CopyFrom(cppHandle, cpp_Jfrom);
    }
 
    private native void native_CopyFrom(long objPtr, long Jfrom);

    /**
     * Acts only on the native object; the public Java fields keep their values.
     */
    public void Clear() {
        native_Clear(cppHandle);
    }
 
    private native void native_Clear(long objPtr);

    /**
     * Presence flags come from native. NXPopulateCPPToJObject reads an object field only when its
     * flag is true, so an unset nested message stays as it was in Java.
     */
    public boolean has_font() {
        boolean ret = native_has_font(cppHandle);
        return ret;
    }
    private native boolean native_has_font(long objPtr);

    public boolean has_fill() {
        boolean ret = native_has_fill(cppHandle);
        return ret;
    }
    private native boolean native_has_fill(long objPtr);

    public boolean has_stroke() {
        boolean ret = native_has_stroke(cppHandle);
        return ret;
    }
    private native boolean native_has_stroke(long objPtr);

    /**
     * Scalar and enum fields also have flags, but NXPopulateCPPToJObject copies those fields
     * without consulting them.
     */
    public boolean has_size() {
        boolean ret = native_has_size(cppHandle);
        return ret;
    }
    private native boolean native_has_size(long objPtr);

    public boolean has_bold() {
        boolean ret = native_has_bold(cppHandle);
        return ret;
    }
    private native boolean native_has_bold(long objPtr);

    public boolean has_italic() {
        boolean ret = native_has_italic(cppHandle);
        return ret;
    }
    private native boolean native_has_italic(long objPtr);

    public boolean has_underline() {
        boolean ret = native_has_underline(cppHandle);
        return ret;
    }
    private native boolean native_has_underline(long objPtr);

    public boolean has_strike() {
        boolean ret = native_has_strike(cppHandle);
        return ret;
    }
    private native boolean native_has_strike(long objPtr);

    public boolean has_baseline() {
        boolean ret = native_has_baseline(cppHandle);
        return ret;
    }
    private native boolean native_has_baseline(long objPtr);

    public boolean has_cap() {
        boolean ret = native_has_cap(cppHandle);
        return ret;
    }
    private native boolean native_has_cap(long objPtr);

    public boolean has_space() {
        boolean ret = native_has_space(cppHandle);
        return ret;
    }
    private native boolean native_has_space(long objPtr);

    public boolean has_click() {
        boolean ret = native_has_click(cppHandle);
        return ret;
    }
    private native boolean native_has_click(long objPtr);

    public boolean has_hover() {
        boolean ret = native_has_hover(cppHandle);
        return ret;
    }
    private native boolean native_has_hover(long objPtr);

    public boolean has_fontweight() {
        boolean ret = native_has_fontweight(cppHandle);
        return ret;
    }
    private native boolean native_has_fontweight(long objPtr);

    public boolean has_chk() {
        boolean ret = native_has_chk(cppHandle);
        return ret;
    }
    private native boolean native_has_chk(long objPtr);

    public boolean has_effects() {
        boolean ret = native_has_effects(cppHandle);
        return ret;
    }
    private native boolean native_has_effects(long objPtr);

    public boolean has_postscriptname() {
        boolean ret = native_has_postscriptname(cppHandle);
        return ret;
    }
    private native boolean native_has_postscriptname(long objPtr);

    public boolean has_textlayerprops() {
        boolean ret = native_has_textlayerprops(cppHandle);
        return ret;
    }
    private native boolean native_has_textlayerprops(long objPtr);

    public boolean has_styleref() {
        boolean ret = native_has_styleref(cppHandle);
        return ret;
    }
    private native boolean native_has_styleref(long objPtr);

    public boolean has_highlight() {
        boolean ret = native_has_highlight(cppHandle);
        return ret;
    }
    private native boolean native_has_highlight(long objPtr);

    /**
     * Frees the native object through cppHandle but leaves cppHandle as it is;
     * NXPopulateCPPToJObject zeroes the handle right after calling this.
     */
    @Override
    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long objPtr);

    /**
     * Always allocates a new native object, replacing any handle held, then pushes the fields into
     * it one by one.
     */
    public void WrapJObjectToCpp(){
        this._nxtype = NXType.PTR;
        setcppHandle(init_PortionProps());
        
// Each nested message is wrapped before its setter runs, so the setter receives the handle of a
// native object that already holds the nested fields.
if (this.font != null) {
    this.font.WrapJObjectToCpp();
    setfont(this.font);
}

if (this.fill != null) {
    this.fill.WrapJObjectToCpp();
    setfill(this.fill);
}

if (this.stroke != null) {
    this.stroke.WrapJObjectToCpp();
    setstroke(this.stroke);
}

// Primitive fields have no null state, so they are always pushed, including Java defaults of 0 and
// false.
setsize(this.size);

setbold(this.bold);

setitalic(this.italic);

// Enum fields are skipped when null, because their setters call ordinal() and would throw.
if (this.underline != null) {
    setunderline(this.underline);
}
if (this.strike != null) {
    setstrike(this.strike);
}

setbaseline(this.baseline);

if (this.cap != null) {
    setcap(this.cap);
}

setspace(this.space);

if (this.click != null) {
    this.click.WrapJObjectToCpp();
    setclick(this.click);
}

if (this.hover != null) {
    this.hover.WrapJObjectToCpp();
    sethover(this.hover);
}

if (this.fontweight != null) {
    setfontweight(this.fontweight);
}

if (this.chk != null) {
    this.chk.WrapJObjectToCpp();
    setchk(this.chk);
}

// The String[] is converted into a fresh RepeatedField_string before setting. A null array skips
// the call, leaving the list as init_PortionProps created it.
if (this.commentIds != null) {
RepeatedField_string _commentIds = new RepeatedField_string();
    _commentIds.nxJavaArrayToCPPObject(this.commentIds);
    setcommentIds(_commentIds);
}

if (this.effects != null) {
    this.effects.WrapJObjectToCpp();
    seteffects(this.effects);
}

if (this.postScriptName != null) {
    setpostScriptName(this.postScriptName);
}

if (this.textLayerProps != null) {
    this.textLayerProps.WrapJObjectToCpp();
    settextLayerProps(this.textLayerProps);
}

if (this.styleRef != null) {
    this.styleRef.WrapJObjectToCpp();
    setstyleRef(this.styleRef);
}

if (this.highlight != null) {
    this.highlight.WrapJObjectToCpp();
    sethighlight(this.highlight);
}

    }

    /**
     * Copies the native state into the public fields, so cppHandle must still be live when this
     * runs. It always ends detached, with handle 0 and type VALUE, whether or not deleteAfter
     * frees the native object.
     */
    public void NXPopulateCPPToJObject(boolean deleteAfter) {

// Nested objects are read only when their flag is set, and are populated with false so they do not
// delete their own native side.
if (has_font()) {
    this.font = getfont();
    this.font.NXPopulateCPPToJObject(false);
}

if (has_fill()) {
    this.fill = getfill();
    this.fill.NXPopulateCPPToJObject(false);
}

if (has_stroke()) {
    this.stroke = getstroke();
    this.stroke.NXPopulateCPPToJObject(false);
}

this.size = getsize();

this.bold = getbold();

this.italic = getitalic();

// Enums and scalars are copied without has_ checks, so an unset native field yields whatever the
// native getter returns; enums pass through getEnumFromOrdinal.
this.underline = getunderline();
this.strike = getstrike();
this.baseline = getbaseline();
this.cap = getcap();
this.space = getspace();

if (has_click()) {
    this.click = getclick();
    this.click.NXPopulateCPPToJObject(false);
}

if (has_hover()) {
    this.hover = gethover();
    this.hover.NXPopulateCPPToJObject(false);
}

this.fontweight = getfontweight();

if (has_chk()) {
    this.chk = getchk();
    this.chk.NXPopulateCPPToJObject(false);
}

// Read without a has_ check and converted from the native repeated field into a String[].
this.commentIds = getcommentIds().nxCPPObjectToJavaArray(false);

if (has_effects()) {
    this.effects = geteffects();
    this.effects.NXPopulateCPPToJObject(false);
}

this.postScriptName = getpostScriptName();

if (has_textlayerprops()) {
    this.textLayerProps = gettextLayerProps();
    this.textLayerProps.NXPopulateCPPToJObject(false);
}

if (has_styleref()) {
    this.styleRef = getstyleRef();
    this.styleRef.NXPopulateCPPToJObject(false);
}

if (has_highlight()) {
    this.highlight = gethighlight();
    this.highlight.NXPopulateCPPToJObject(false);
}

        // Deletion comes after every field has been read, because each getter above needs the live
        // handle.
        if(deleteAfter){
            delete();
        }
        // Detaching goes through setcppHandle, so Message's copy of the handle is cleared as well.
        _nxtype = NXType.VALUE;
        setcppHandle(0);
    }

}
