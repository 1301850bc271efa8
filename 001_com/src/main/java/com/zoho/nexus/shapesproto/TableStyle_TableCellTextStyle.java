/*
 * Wraps a native table-cell text style message, held through a long handle, and exposes its font
 * reference, font, colour, bold, italic, size and paragraph style. Each accessor passes the handle
 * to a JNI method. Nested-message getters return null for handle 0 and otherwise wrap the returned
 * handle. Setters send a child's handle, or 0 for null. The public fields are a plain-Java copy:
 * WrapJObjectToCpp builds a fresh native message from them, and NXPopulateCPPToJObject reads the
 * native message back into them and then sets the handle to 0, so later native accessors receive 0
 * until a new handle is assigned.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TableStyle_TableCellTextStyle extends Message {

	/**
	 * Local copy of the handle given to the base class; every native call in this class reads this
	 * copy.
	 */
	private long m_cpphandle;
	/**
	 * PTR while the object is backed by a native message, VALUE once NXPopulateCPPToJObject has
	 * copied the data into the fields.
	 */
	private NXType arrayType = NXType.PTR;

	public TableStyle_TableCellTextStyle(NXDatatype _handler) {
        super.setcppHandle(m_cpphandle =  _handler.getcppHandle());
	}
	
	/**
	 * Creates no native message, so the handle stays 0 until setcppHandle or WrapJObjectToCpp
	 * supplies one.
	 */
	public TableStyle_TableCellTextStyle(NXType jniPointer) {
		arrayType = jniPointer;
	}
	
	public TableStyle_TableCellTextStyle() {
        super.setcppHandle(m_cpphandle =  init_TableStyle_TableCellTextStyle());
	}

	@Override
	public long getcppHandle() {
		return m_cpphandle;
	}

	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		m_cpphandle = cppHandle;
	}

	private native long init_TableStyle_TableCellTextStyle();

public FontReference getfontRef()
{
	// A returned handle of 0 means the nested message is absent and becomes null; any other value
	// is wrapped in a new FontReference around that handle.
	long handle = native_getfontRef(m_cpphandle);		
	if( handle == 0) return null;
	return new FontReference(new NXDatatype(handle));
}
private native long native_getfontRef( long cpphandle);
public Font getfont()
{
	long handle = native_getfont(m_cpphandle);		
	if( handle == 0) return null;
	return new Font(new NXDatatype(handle));
}
private native long native_getfont( long cpphandle);
public Color getcolor()
{
	long handle = native_getcolor(m_cpphandle);		
	if( handle == 0) return null;
	return new Color(new NXDatatype(handle));
}
private native long native_getcolor( long cpphandle);
public boolean getbold()
{
	return native_getbold(m_cpphandle);
}
private native boolean native_getbold (long cpphandle);
public boolean getitalic()
{
	return native_getitalic(m_cpphandle);
}
private native boolean native_getitalic (long cpphandle);
public float getsize()
{
	return native_getsize(m_cpphandle);
}
private native float native_getsize (long cpphandle);
public ParaStyle getparaStyle()
{
	long handle = native_getparaStyle(m_cpphandle);		
	if( handle == 0) return null;
	return new ParaStyle(new NXDatatype(handle));
}
private native long native_getparaStyle( long cpphandle);

  
  public void setfontRef( FontReference _fontRef)
  {
  	long msgHddle;
  	// The child's current handle is what gets stored, so the child must already hold a native
  	// message; null is sent as handle 0.
  	msgHddle = _fontRef!=null ? _fontRef.getcppHandle() : 0;
  	native_setfontRef(m_cpphandle, msgHddle );
  }
  
  private native void native_setfontRef( long cpphandle, long msgHndle );
  public void setfont( Font _font)
  {
  	long msgHddle;
  	msgHddle = _font!=null ? _font.getcppHandle() : 0;
  	native_setfont(m_cpphandle, msgHddle );
  }
  
  private native void native_setfont( long cpphandle, long msgHndle );
  public void setcolor( Color _color)
  {
  	long msgHddle;
  	msgHddle = _color!=null ? _color.getcppHandle() : 0;
  	native_setcolor(m_cpphandle, msgHddle );
  }
  
  private native void native_setcolor( long cpphandle, long msgHndle );
  
  public void setbold(boolean _value)
  {
  	native_setbold( m_cpphandle, _value);
  }
  private native void native_setbold( long cpphandle, boolean _value);
  public void setitalic(boolean _value)
  {
  	native_setitalic( m_cpphandle, _value);
  }
  private native void native_setitalic( long cpphandle, boolean _value);
  public void setsize(float _value)
  {
  	native_setsize( m_cpphandle, _value);
  }
  private native void native_setsize( long cpphandle, float _value);
  
  public void setparaStyle( ParaStyle _paraStyle)
  {
  	long msgHddle;
  	msgHddle = _paraStyle!=null ? _paraStyle.getcppHandle() : 0;
  	native_setparaStyle(m_cpphandle, msgHddle );
  }
  
  private native void native_setparaStyle( long cpphandle, long msgHndle );
  
	public void CopyFrom(TableStyle_TableCellTextStyle from)
	{
	  	long msgHddle;
	  	// A null source is passed to the native copy as handle 0.
	  	msgHddle = from!=null ? from.getcppHandle() : 0;
		native_CopyFrom(m_cpphandle, msgHddle);
	}
	private native void native_CopyFrom(long cpphandle, long fromhandle);
	
	public void Clear()
	{
		native_Clear(m_cpphandle);
	}
	private native void native_Clear(long cpphandle);
	  
 public boolean has_fontref()
 {
	  return  native_has_fontref( m_cpphandle);
 }
 private native boolean native_has_fontref ( long cpphandle);
 public boolean has_font()
 {
	  return  native_has_font( m_cpphandle);
 }
 private native boolean native_has_font ( long cpphandle);
 public boolean has_color()
 {
	  return  native_has_color( m_cpphandle);
 }
 private native boolean native_has_color ( long cpphandle);
 public boolean has_bold()
 {
	  return  native_has_bold( m_cpphandle);
 }
 private native boolean native_has_bold ( long cpphandle);
 public boolean has_italic()
 {
	  return  native_has_italic( m_cpphandle);
 }
 private native boolean native_has_italic ( long cpphandle);
 public boolean has_size()
 {
	  return  native_has_size( m_cpphandle);
 }
 private native boolean native_has_size ( long cpphandle);
 public boolean has_parastyle()
 {
	  return  native_has_parastyle( m_cpphandle);
 }
 private native boolean native_has_parastyle ( long cpphandle);
 @Override
 public void delete()
 {
	  native_delete( m_cpphandle);
 }
 private native void native_delete ( long cpphandle);

 
public FontReference fontRef;
public Font font;
public Color color;
public boolean bold;
public boolean italic;
public float size;
public ParaStyle paraStyle;
// Creates a new native message and copies the Java fields into it.
public void WrapJObjectToCpp()
{
 	arrayType = NXType.PTR;
	
	m_cpphandle = init_TableStyle_TableCellTextStyle( );
	
	// Each nested field is wrapped first so that its getcppHandle returns its new native message;
	// a child built with the NXType constructor would otherwise report 0, the same value a null
	// child sends.
	if( fontRef != null)
	{
		fontRef.WrapJObjectToCpp();
		setfontRef(fontRef);
	}
	if( font != null)
	{
		font.WrapJObjectToCpp();
		setfont(font);
	}
	if( color != null)
	{
		color.WrapJObjectToCpp();
		setcolor(color);
	}
	
	// Primitive fields have no null state, so they are written on every call, even at their
	// defaults of false and 0.0f.
	setbold(bold);
	setitalic(italic);
	setsize(size);
	
	if( paraStyle != null)
	{
		paraStyle.WrapJObjectToCpp();
		setparaStyle(paraStyle);
	}
}
// Copies the native message into the Java fields and detaches from it.
public void NXPopulateCPPToJObject( boolean releaseMessage)
{
	// Nested messages are read only when present, and each child is populated with false, so the
	// child itself is not asked to delete anything.
	if( has_fontref())
	{
		 fontRef = getfontRef();
		 fontRef.NXPopulateCPPToJObject(false);
	}
	if( has_font())
	{
		 font = getfont();
		 font.NXPopulateCPPToJObject(false);
	}
	if( has_color())
	{
		 color = getcolor();
		 color.NXPopulateCPPToJObject(false);
	}
	 // The scalars are read without checking has_bold, has_italic or has_size.
	 bold = getbold();
	 italic = getitalic();
	 size = getsize();
	if( has_parastyle())
	{
		 paraStyle = getparaStyle();
		 paraStyle.NXPopulateCPPToJObject(false);
	}
	
	
	// delete must run before the handle is cleared because it uses m_cpphandle.
	if( releaseMessage )
		delete();
	
	arrayType = NXType.VALUE;
	// The handle is cleared whether or not the message was deleted; with releaseMessage false the
	// native message remains but this object no longer refers to it.
	m_cpphandle = 0;
 }


}
