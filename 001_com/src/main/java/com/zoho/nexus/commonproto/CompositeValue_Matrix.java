/*
 * Wraps a native matrix message that carries row and column counts plus a repeated list of Value
 * cells. The counts cross to native code as plain ints, and the cell list crosses through a
 * protobuf_array_Value wrapper. WrapJObjectToCpp writes the public fields into a new native
 * object. NXPopulateCPPToJObject reads them back, deletes the native object if issubmessage is
 * true, and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CompositeValue_Matrix extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public CompositeValue_Matrix(NXDatatype pobj){
		cppHandle = pobj.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public CompositeValue_Matrix(final NXType p){
		_nxtype = p;
	}
	public CompositeValue_Matrix(){
		cppHandle = init_CompositeValue_Matrix();
		super.setcppHandle(cppHandle);
	}
	@Override
	public long getcppHandle() {
		return cppHandle;
	}
	@Override
	public void setcppHandle(long p) {
		super.setcppHandle(p);
		cppHandle = p;
	}
	private native long init_CompositeValue_Matrix();
	
    public int getrow() {
		return native_getrow(getcppHandle());
	}
    private native int native_getrow(long cppHandle);
    public int getcolumn() {
		return native_getcolumn(getcppHandle());
	}
    private native int native_getcolumn(long cppHandle);
    /**
     * A handle of 0 means no cell list and is returned as null.
     */
    public protobuf_array_Value getvalues() {
		final long y = native_getvalues(getcppHandle());
		if( y == 0L ){
			return null;
		}
		final protobuf_array_Value o = new protobuf_array_Value(new NXDatatype(y));
		return o;
	}
    private native long native_getvalues(long cppHandle);
	    public void setrow(final int val) {
		native_setrow(getcppHandle(),val);
}

    private native void native_setrow(long cppHandle,int val);
    public void setcolumn(final int val) {
		native_setcolumn(getcppHandle(),val);
}

    private native void native_setcolumn(long cppHandle,int val);
    public void setvalues(final protobuf_array_Value val) {
		native_setvalues(getcppHandle(),val!=null?val.getcppHandle():0L);
}

    private native void native_setvalues(long cppHandle,long val);
    public void CopyFrom(CompositeValue_Matrix x){
native_CopyFrom(getcppHandle(),x!=null?x.getcppHandle():0L);
}
private native void native_CopyFrom(long cppHandle,long x);
public void Clear(){
native_Clear(getcppHandle());
}
private native void native_Clear(long cppHandle);
public boolean has_row(){
return native_has_row(getcppHandle());
}
private native boolean native_has_row(long cppHandle);
public boolean has_column(){
return native_has_column(getcppHandle());
}
private native boolean native_has_column(long cppHandle);
@Override
public void delete(){
native_delete(getcppHandle());
}
private native void native_delete(long cppHandle);
/**
 * These primitive ints default to 0, so a matrix whose fields were never set sends row 0 and
 * column 0.
 */
public int row;
public int column;
public com.zoho.nexus.commonproto.Value[] values;

public void  WrapJObjectToCpp() {
	_nxtype = NXType.PTR;
	cppHandle = init_CompositeValue_Matrix();
    // row and column are always written, even when 0, because an int field has no null value to
    // mark it absent.
    setrow(row);
    setcolumn(column);
    if(values!=null){
    	// A null values array skips this step and leaves the native cell list unset.
    	protobuf_array_Value native_values = new protobuf_array_Value();
    	native_values.nxJavaArrayToCPPObject(values);
     setvalues(native_values);
    }
}

public void NXPopulateCPPToJObject( boolean issubmessage ) {
    
    // The counts are copied back without consulting has_row or has_column. values is converted
    // with no presence check, unlike the single nested messages in the other wrappers.
    row = getrow();
    column = getcolumn();
    values = getvalues().nxCPPObjectToJavaArray(false);
    if(issubmessage){
	delete();
    }
	_nxtype = NXType.VALUE;
	cppHandle = 0L;
}

}
