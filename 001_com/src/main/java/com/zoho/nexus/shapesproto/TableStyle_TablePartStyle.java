/*
 * Wraps a native message for the style of one table part: a cell style, a cell text style, a
 * vertical alignment and a text direction. Accessors pass the stored handle to JNI methods. Nested
 * messages come back as new wrappers, or as null for handle 0, and the two enums cross the
 * boundary as ints. WrapJObjectToCpp and NXPopulateCPPToJObject convert between the public fields
 * and the native message and recurse into both nested styles. After population the handle is 0.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.TableField_TextDirection;
import com.zoho.nexus.commonproto.VerticalAlignType;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TableStyle_TablePartStyle extends Message {

	private long m_cpphandle;
	private NXType arrayType = NXType.PTR;

	public TableStyle_TablePartStyle(NXDatatype _handler) {
        super.setcppHandle(m_cpphandle =  _handler.getcppHandle());
	}
	
	/**
	 * No native message is created here; the handle stays 0 until setcppHandle or WrapJObjectToCpp
	 * assigns one.
	 */
	public TableStyle_TablePartStyle(NXType jniPointer) {
		arrayType = jniPointer;
	}
	
	public TableStyle_TablePartStyle() {
        super.setcppHandle(m_cpphandle =  init_TableStyle_TablePartStyle());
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

	private native long init_TableStyle_TablePartStyle();

public TableCellStyle getcellStyle()
{
	long handle = native_getcellStyle(m_cpphandle);		
	if( handle == 0) return null;
	return new TableCellStyle(new NXDatatype(handle));
}
private native long native_getcellStyle( long cpphandle);
public TableStyle_TableCellTextStyle getcellTextStyle()
{
	// Handle 0 means no cell text style is set, and null is returned.
	long handle = native_getcellTextStyle(m_cpphandle);		
	if( handle == 0) return null;
	return new TableStyle_TableCellTextStyle(new NXDatatype(handle));
}
private native long native_getcellTextStyle( long cpphandle);
public VerticalAlignType getvalign()
{
	// The int from the native side is turned back into a constant by
	// VerticalAlignType.getEnumFromOrdinal.
	return VerticalAlignType.getEnumFromOrdinal(native_getvalign(m_cpphandle));
}
private native int native_getvalign (long cpphandle);
public TableField_TextDirection gettextDir()
{
	return TableField_TextDirection.getEnumFromOrdinal(native_gettextDir(m_cpphandle));
}
private native int native_gettextDir (long cpphandle);

  
  public void setcellStyle( TableCellStyle _cellStyle)
  {
  	long msgHddle;
  	msgHddle = _cellStyle!=null ? _cellStyle.getcppHandle() : 0;
  	native_setcellStyle(m_cpphandle, msgHddle );
  }
  
  private native void native_setcellStyle( long cpphandle, long msgHndle );
  public void setcellTextStyle( TableStyle_TableCellTextStyle _cellTextStyle)
  {
  	long msgHddle;
  	msgHddle = _cellTextStyle!=null ? _cellTextStyle.getcppHandle() : 0;
  	native_setcellTextStyle(m_cpphandle, msgHddle );
  }
  
  private native void native_setcellTextStyle( long cpphandle, long msgHndle );
  
  public void setvalign(VerticalAlignType _value)
  {
  	// Sends Enum.ordinal(), the constant's declaration index. A null argument throws
  	// NullPointerException here, which is why WrapJObjectToCpp checks for null before calling.
  	native_setvalign( m_cpphandle, _value.ordinal());
  }
  private native void native_setvalign( long cpphandle, int _value);
  
  public void settextDir(TableField_TextDirection _value)
  {
  	native_settextDir( m_cpphandle, _value.ordinal());
  }
  private native void native_settextDir( long cpphandle, int _value);
  /**
   * A null source is passed as handle 0.
   */
  public void CopyFrom(TableStyle_TablePartStyle from)
	{
	  	long msgHddle;
	  	msgHddle = from!=null ? from.getcppHandle() : 0;
		native_CopyFrom(m_cpphandle, msgHddle);
	}
	private native void native_CopyFrom(long cpphandle, long fromhandle);
	
	public void Clear()
	{
		native_Clear(m_cpphandle);
	}
	private native void native_Clear(long cpphandle);
	  
 public boolean has_cellstyle()
 {
	  return  native_has_cellstyle( m_cpphandle);
 }
 private native boolean native_has_cellstyle ( long cpphandle);
 public boolean has_celltextstyle()
 {
	  return  native_has_celltextstyle( m_cpphandle);
 }
 private native boolean native_has_celltextstyle ( long cpphandle);
 public boolean has_valign()
 {
	  return  native_has_valign( m_cpphandle);
 }
 private native boolean native_has_valign ( long cpphandle);
 public boolean has_textdir()
 {
	  return  native_has_textdir( m_cpphandle);
 }
 private native boolean native_has_textdir ( long cpphandle);
 @Override
 public void delete()
 {
	  native_delete( m_cpphandle);
 }
 private native void native_delete ( long cpphandle);

 
public TableCellStyle cellStyle;
public TableStyle_TableCellTextStyle cellTextStyle;
public VerticalAlignType valign;
public TableField_TextDirection textDir;
// Creates a new native message and copies the Java fields into it.
public void WrapJObjectToCpp()
{
 	arrayType = NXType.PTR;
	
	m_cpphandle = init_TableStyle_TablePartStyle( );
	
	// Nested styles are wrapped before being set so that their handles point at freshly built
	// native messages.
	if( cellStyle != null)
	{
		cellStyle.WrapJObjectToCpp();
		setcellStyle(cellStyle);
	}
	if( cellTextStyle != null)
	{
		cellTextStyle.WrapJObjectToCpp();
		setcellTextStyle(cellTextStyle);
	}
	
	// A null enum field leaves the native field unset instead of writing a value.
	if( valign != null)
	{
		setvalign(valign);
	}
	
	if( textDir != null)
	{
		settextDir(textDir);
	}
}
// Copies the native message into the Java fields and detaches from it.
public void NXPopulateCPPToJObject( boolean releaseMessage)
{
	// Nested styles are copied only when present, and each is populated with false so that only
	// this object's delete below can be requested.
	if( has_cellstyle())
	{
		 cellStyle = getcellStyle();
		 cellStyle.NXPopulateCPPToJObject(false);
	}
	if( has_celltextstyle())
	{
		 cellTextStyle = getcellTextStyle();
		 cellTextStyle.NXPopulateCPPToJObject(false);
	}
	 // Both enums are read unconditionally; has_valign and has_textdir are not consulted.
	 valign = getvalign();
	 textDir = gettextDir();
	
	// Deletion has to come before the handle is cleared because delete reads m_cpphandle.
	if( releaseMessage )
		delete();
	
	arrayType = NXType.VALUE;
	m_cpphandle = 0;
 }


}
