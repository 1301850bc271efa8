/*
 * Wraps a native grid column message holding a float width, a repeated list of animation data and
 * a string id. Scalars and the string pass straight through JNI. The animation list travels as a
 * protobuf_array_AnimationData wrapper, exchanged by handle like a nested message.
 * WrapJObjectToCpp builds a new native message from the public fields, and NXPopulateCPPToJObject
 * reads all three fields back and then drops the handle, setting it to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Table_TableGrid_GridColumn extends Message {

	private long m_cpphandle;
	private NXType arrayType = NXType.PTR;

	public Table_TableGrid_GridColumn(NXDatatype _handler) {
        super.setcppHandle(m_cpphandle =  _handler.getcppHandle());
	}
	
	/**
	 * Creates no native message; the handle remains 0 until setcppHandle or WrapJObjectToCpp sets
	 * it.
	 */
	public Table_TableGrid_GridColumn(NXType jniPointer) {
		arrayType = jniPointer;
	}
	
	public Table_TableGrid_GridColumn() {
        super.setcppHandle(m_cpphandle =  init_Table_TableGrid_GridColumn());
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

	private native long init_Table_TableGrid_GridColumn();

public float getwidth()
{
	return native_getwidth(m_cpphandle);
}
private native float native_getwidth (long cpphandle);
public protobuf_array_AnimationData getanimDatas()
{
	long handle = native_getanimDatas(m_cpphandle);		
	// Handle 0 means no animation list is attached, and null is returned.
	if( handle == 0) return null;
	protobuf_array_AnimationData obj = new protobuf_array_AnimationData(new NXDatatype(handle));
	return obj;
}
private native long native_getanimDatas( long cpphandle);
public String getid()
{
	// The string comes directly from the JNI call and is not wrapped.
	return native_getid(m_cpphandle);
}
private native String native_getid (long cpphandle);

  
  public void setwidth(float _value)
  {
  	native_setwidth( m_cpphandle, _value);
  }
  private native void native_setwidth( long cpphandle, float _value);
  
  public void setanimDatas( protobuf_array_AnimationData _animDatas)
  {
  	long msgHddle;
  	// A null list is sent as handle 0.
  	msgHddle = _animDatas!=null ? _animDatas.getcppHandle() : 0;
  	native_setanimDatas(m_cpphandle, msgHddle );
  }
  
  private native void native_setanimDatas( long cpphandle, long msgHndle );
  public void setid(String _value)
  {
  	native_setid( m_cpphandle, _value);
  }
  private native void native_setid( long cpphandle, String _value);
  public void CopyFrom(Table_TableGrid_GridColumn from)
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
	  
 public boolean has_width()
 {
	  return  native_has_width( m_cpphandle);
 }
 private native boolean native_has_width ( long cpphandle);
 public boolean has_id()
 {
	  return  native_has_id( m_cpphandle);
 }
 private native boolean native_has_id ( long cpphandle);
 @Override
 public void delete()
 {
	  native_delete( m_cpphandle);
 }
 private native void native_delete ( long cpphandle);

 
public float width;
public AnimationData[] animDatas;
public String id;
// Creates a new native message and copies the Java fields into it.
public void WrapJObjectToCpp()
{
 	arrayType = NXType.PTR;
	
	m_cpphandle = init_Table_TableGrid_GridColumn( );
	
	// width is a primitive, so it is always written, including the default 0.0f.
	setwidth(width);
	
	// The Java array is copied into a new native array wrapper, whose handle is then stored as
	// this column's list.
	if( animDatas != null)
	{
		protobuf_array_AnimationData _data = new protobuf_array_AnimationData();
		_data.nxJavaArrayToCPPObject(animDatas);
		setanimDatas(_data);
	}
	
	// A null id leaves the native id unset.
	if( id != null)
	{
		setid(id);
	}
}
// Copies the native message into the Java fields and detaches from it.
public void NXPopulateCPPToJObject( boolean releaseMessage)
{
	 // All three fields are read without checking has_width or has_id.
	 width = getwidth();
	 animDatas = getanimDatas().nxCPPObjectToJavaArray(false);
	 id = getid();
	
	// Deletion must precede clearing the handle because delete passes m_cpphandle to the native
	// side.
	if( releaseMessage )
		delete();
	
	arrayType = NXType.VALUE;
	m_cpphandle = 0;
 }


}
