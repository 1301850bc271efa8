/*
 * Wraps a native table grid message whose only field is a repeated list of grid columns. The list
 * crosses JNI as a protobuf_array_Table_TableGrid_GridColumn wrapper: getcol wraps the native
 * handle and setcol passes the wrapper's handle. WrapJObjectToCpp converts the public col array
 * into such a wrapper. NXPopulateCPPToJObject turns the native list back into an array before
 * dropping the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Table_TableGrid extends Message {

	private long m_cpphandle;
	private NXType arrayType = NXType.PTR;

	public Table_TableGrid(NXDatatype _handler) {
        super.setcppHandle(m_cpphandle =  _handler.getcppHandle());
	}
	
	public Table_TableGrid(NXType jniPointer) {
		arrayType = jniPointer;
	}
	
	public Table_TableGrid() {
        super.setcppHandle(m_cpphandle =  init_Table_TableGrid());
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

	private native long init_Table_TableGrid();

public protobuf_array_Table_TableGrid_GridColumn getcol()
{
	long handle = native_getcol(m_cpphandle);		
	// Handle 0 means no list is attached, and null is returned.
	if( handle == 0) return null;
	protobuf_array_Table_TableGrid_GridColumn obj = new protobuf_array_Table_TableGrid_GridColumn(new NXDatatype(handle));
	return obj;
}
private native long native_getcol( long cpphandle);
  
  public void setcol( protobuf_array_Table_TableGrid_GridColumn _col)
  {
  	long msgHddle;
  	// A null list is sent as handle 0.
  	msgHddle = _col!=null ? _col.getcppHandle() : 0;
  	native_setcol(m_cpphandle, msgHddle );
  }
  
  private native void native_setcol( long cpphandle, long msgHndle );
public void CopyFrom(Table_TableGrid from)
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
	  
 @Override
 public void delete()
 {
	  native_delete( m_cpphandle);
 }
 private native void native_delete ( long cpphandle);

 
public Table_TableGrid_GridColumn[] col;
// Creates a new native message and copies the Java fields into it.
public void WrapJObjectToCpp()
{
 	arrayType = NXType.PTR;
	
	m_cpphandle = init_Table_TableGrid( );
	
	// A null col leaves the native list untouched; otherwise a new array wrapper is filled from
	// the Java array and its handle is given to setcol.
	if( col != null)
	{
		protobuf_array_Table_TableGrid_GridColumn _data = new protobuf_array_Table_TableGrid_GridColumn();
		_data.nxJavaArrayToCPPObject(col);
		setcol(_data);
	}
}
// Copies the native message into the Java fields and detaches from it.
public void NXPopulateCPPToJObject( boolean releaseMessage)
{
	 // No has_ check exists for the repeated field, so the list is converted on every call,
	 // passing false like the nested conversions in the other message classes.
	 col = getcol().nxCPPObjectToJavaArray(false);
	
	if( releaseMessage )
		delete();
	
	arrayType = NXType.VALUE;
	m_cpphandle = 0;
 }


}
