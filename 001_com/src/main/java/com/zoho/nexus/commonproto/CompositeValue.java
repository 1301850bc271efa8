/*
 * Gives Java code read and write access to a native composite value message through a long handle.
 * The message holds a type tag, a basic value, a value array, a matrix, a data map, a JSON map and
 * a JSON map array. Each get and set passes the handle to a private native method. Getters for
 * nested messages wrap the returned handle in a new Java object, or return null when it is 0.
 * WrapJObjectToCpp copies the public fields into a new native object, recursing into nested
 * messages. NXPopulateCPPToJObject copies native data back into the fields and then zeroes the
 * handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CompositeValue extends Message {
	/**
	 * This class keeps its own copy of the native handle. The constructors and setcppHandle keep
	 * it in step with the copy in Message, and every native call reads it through getcppHandle.
	 */
	private long cppHandle;
	/**
	 * The field starts as PTR. WrapJObjectToCpp sets it to PTR again, and NXPopulateCPPToJObject
	 * sets it to VALUE once the fields have been copied out.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Wraps an existing native object using the handle taken from pobj, and allocates nothing new.
	 */
	public CompositeValue(NXDatatype pobj){
		cppHandle = pobj.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	/**
	 * Allocates no native object and leaves the handle at 0. Only the public fields can be used
	 * until WrapJObjectToCpp runs.
	 */
	public CompositeValue(final NXType p){
		_nxtype = p;
	}
	/**
	 * Allocates a new native object and records its handle both here and in Message.
	 */
	public CompositeValue(){
		cppHandle = init_CompositeValue();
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
	private native long init_CompositeValue();
	
    public CommonField_CompositeValueType gettype() {
		// The native side returns an ordinal, which is mapped back to an enum constant. settype
		// sends val.ordinal(), so both sides must use the same ordering.
		return CommonField_CompositeValueType.getEnumFromOrdinal(native_gettype(getcppHandle()));
	}
    private native int native_gettype(long cppHandle);
    public com.zoho.nexus.commonproto.Value getbasic() {
		final long y = native_getbasic(getcppHandle());
		// A handle of 0 means the nested message is absent and is returned as null. Any other
		// handle is wrapped in a Value through NXDatatype.
		if( y == 0L ){
			return null;
		}
		final com.zoho.nexus.commonproto.Value o = new com.zoho.nexus.commonproto.Value(new NXDatatype(y));
		return o;
	}
    private native long native_getbasic(long cppHandle);
    public protobuf_array_Value getarray() {
		final long y = native_getarray(getcppHandle());
		if( y == 0L ){
			return null;
		}
		final protobuf_array_Value o = new protobuf_array_Value(new NXDatatype(y));
		return o;
	}
    private native long native_getarray(long cppHandle);
    public com.zoho.nexus.commonproto.CompositeValue_Matrix getmatrix() {
		final long y = native_getmatrix(getcppHandle());
		if( y == 0L ){
			return null;
		}
		final com.zoho.nexus.commonproto.CompositeValue_Matrix o = new com.zoho.nexus.commonproto.CompositeValue_Matrix(new NXDatatype(y));
		return o;
	}
    private native long native_getmatrix(long cppHandle);
    public com.zoho.nexus.commonproto.CompositeValue_DataMap getdataMap() {
		final long y = native_getdataMap(getcppHandle());
		if( y == 0L ){
			return null;
		}
		final com.zoho.nexus.commonproto.CompositeValue_DataMap o = new com.zoho.nexus.commonproto.CompositeValue_DataMap(new NXDatatype(y));
		return o;
	}
    private native long native_getdataMap(long cppHandle);
    public com.zoho.nexus.commonproto.CompositeValue_JSONMap getjsonMap() {
		final long y = native_getjsonMap(getcppHandle());
		if( y == 0L ){
			return null;
		}
		final com.zoho.nexus.commonproto.CompositeValue_JSONMap o = new com.zoho.nexus.commonproto.CompositeValue_JSONMap(new NXDatatype(y));
		return o;
	}
    private native long native_getjsonMap(long cppHandle);
    public protobuf_array_CompositeValue_JSONMap getjsonArray() {
		final long y = native_getjsonArray(getcppHandle());
		if( y == 0L ){
			return null;
		}
		final protobuf_array_CompositeValue_JSONMap o = new protobuf_array_CompositeValue_JSONMap(new NXDatatype(y));
		return o;
	}
    private native long native_getjsonArray(long cppHandle);
	    public void settype(final CommonField_CompositeValueType val) {
		native_settype(getcppHandle(),val.ordinal());
}

    private native void native_settype(long cppHandle,int val);
    public void setbasic(final com.zoho.nexus.commonproto.Value val) {
		// A null argument is sent to native code as handle 0.
		native_setbasic(getcppHandle(),val!=null?val.getcppHandle():0L);
}

    private native void native_setbasic(long cppHandle,long val);
    public void setarray(final protobuf_array_Value val) {
		native_setarray(getcppHandle(),val!=null?val.getcppHandle():0L);
}

    private native void native_setarray(long cppHandle,long val);
    public void setmatrix(final com.zoho.nexus.commonproto.CompositeValue_Matrix val) {
		native_setmatrix(getcppHandle(),val!=null?val.getcppHandle():0L);
}

    private native void native_setmatrix(long cppHandle,long val);
    public void setdataMap(final com.zoho.nexus.commonproto.CompositeValue_DataMap val) {
		native_setdataMap(getcppHandle(),val!=null?val.getcppHandle():0L);
}

    private native void native_setdataMap(long cppHandle,long val);
    public void setjsonMap(final com.zoho.nexus.commonproto.CompositeValue_JSONMap val) {
		native_setjsonMap(getcppHandle(),val!=null?val.getcppHandle():0L);
}

    private native void native_setjsonMap(long cppHandle,long val);
    public void setjsonArray(final protobuf_array_CompositeValue_JSONMap val) {
		native_setjsonArray(getcppHandle(),val!=null?val.getcppHandle():0L);
}

    private native void native_setjsonArray(long cppHandle,long val);
    public void CopyFrom(CompositeValue x){
native_CopyFrom(getcppHandle(),x!=null?x.getcppHandle():0L);
}
private native void native_CopyFrom(long cppHandle,long x);
public void Clear(){
native_Clear(getcppHandle());
}
private native void native_Clear(long cppHandle);
public boolean has_type(){
return native_has_type(getcppHandle());
}
private native boolean native_has_type(long cppHandle);
public boolean has_basic(){
return native_has_basic(getcppHandle());
}
private native boolean native_has_basic(long cppHandle);
public boolean has_matrix(){
return native_has_matrix(getcppHandle());
}
private native boolean native_has_matrix(long cppHandle);
public boolean has_datamap(){
return native_has_datamap(getcppHandle());
}
private native boolean native_has_datamap(long cppHandle);
public boolean has_jsonmap(){
return native_has_jsonmap(getcppHandle());
}
private native boolean native_has_jsonmap(long cppHandle);
@Override
public void delete(){
native_delete(getcppHandle());
}
private native void native_delete(long cppHandle);
/**
 * These public fields are the plain Java mirror of the native fields. NXPopulateCPPToJObject fills
 * them and WrapJObjectToCpp reads them.
 */
public CommonField_CompositeValueType type;
public com.zoho.nexus.commonproto.Value basic;
public com.zoho.nexus.commonproto.Value[] array;
public com.zoho.nexus.commonproto.CompositeValue_Matrix matrix;
public com.zoho.nexus.commonproto.CompositeValue_DataMap dataMap;
public com.zoho.nexus.commonproto.CompositeValue_JSONMap jsonMap;
public com.zoho.nexus.commonproto.CompositeValue_JSONMap[] jsonArray;

public void  WrapJObjectToCpp() {
	_nxtype = NXType.PTR;
	// A new native object must exist before any setter runs, because every setter writes through
	// getcppHandle.
	cppHandle = init_CompositeValue();
    if(type!=null){
     settype(type);
    }
    if(basic!=null){
    	// Each nested message is first wrapped into its own native object so that its handle can
    	// be passed to the setter.
    	basic.WrapJObjectToCpp();
     setbasic(basic);
    }
    if(array!=null){
    	// The Java array is copied into a temporary native array wrapper, and that wrapper's
    	// handle is what setarray stores.
    	protobuf_array_Value native_array = new protobuf_array_Value();
    	native_array.nxJavaArrayToCPPObject(array);
     setarray(native_array);
    }
    if(matrix!=null){
    	matrix.WrapJObjectToCpp();
     setmatrix(matrix);
    }
    if(dataMap!=null){
    	dataMap.WrapJObjectToCpp();
     setdataMap(dataMap);
    }
    if(jsonMap!=null){
    	jsonMap.WrapJObjectToCpp();
     setjsonMap(jsonMap);
    }
    if(jsonArray!=null){
    	protobuf_array_CompositeValue_JSONMap native_jsonArray = new protobuf_array_CompositeValue_JSONMap();
    	native_jsonArray.nxJavaArrayToCPPObject(jsonArray);
     setjsonArray(native_jsonArray);
    }
}

public void NXPopulateCPPToJObject( boolean issubmessage ) {
    
    // type is read unconditionally. basic, matrix, dataMap and jsonMap are read only when their
    // has_ method reports them set. array and jsonArray have no presence check.
    type = gettype();
	if(has_basic()){
    	basic = getbasic();
    	// Passing false keeps each nested object from calling delete on its own handle.
    	basic.NXPopulateCPPToJObject(false);
    }
    array = getarray().nxCPPObjectToJavaArray(false);
	if(has_matrix()){
    	matrix = getmatrix();
    	matrix.NXPopulateCPPToJObject(false);
    }
	if(has_datamap()){
    	dataMap = getdataMap();
    	dataMap.NXPopulateCPPToJObject(false);
    }
	if(has_jsonmap()){
    	jsonMap = getjsonMap();
    	jsonMap.NXPopulateCPPToJObject(false);
    }
    jsonArray = getjsonArray().nxCPPObjectToJavaArray(false);
    // When issubmessage is true, the native object is deleted only after all reads, because each
    // getter needs the live handle.
    if(issubmessage){
	delete();
    }
	_nxtype = NXType.VALUE;
	// Zeroing the handle leaves the object as a pure Java value. Any later getter or setter would
	// pass 0 to native code.
	cppHandle = 0L;
}

}
