/*
 * Wraps a native map entry that pairs a single Value key with a repeated list of Value objects.
 * Reads and writes go through private native methods keyed by the stored handle. WrapJObjectToCpp
 * creates a new native entry and pushes key and value into it. NXPopulateCPPToJObject pulls both
 * back into the public fields, optionally deletes the native entry, and then releases the handle
 * by setting it to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CompositeValue_DataMap_HashMap extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public CompositeValue_DataMap_HashMap(NXDatatype pobj){
		cppHandle = pobj.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public CompositeValue_DataMap_HashMap(final NXType p){
		_nxtype = p;
	}
	public CompositeValue_DataMap_HashMap(){
		cppHandle = init_CompositeValue_DataMap_HashMap();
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
	private native long init_CompositeValue_DataMap_HashMap();
	
    public com.zoho.nexus.commonproto.Value getkey() {
		final long y = native_getkey(getcppHandle());
		if( y == 0L ){
			return null;
		}
		final com.zoho.nexus.commonproto.Value o = new com.zoho.nexus.commonproto.Value(new NXDatatype(y));
		return o;
	}
    private native long native_getkey(long cppHandle);
    public protobuf_array_Value getvalue() {
		final long y = native_getvalue(getcppHandle());
		if( y == 0L ){
			return null;
		}
		final protobuf_array_Value o = new protobuf_array_Value(new NXDatatype(y));
		return o;
	}
    private native long native_getvalue(long cppHandle);
	    /**
	     * A null key is sent as handle 0.
	     */
	    public void setkey(final com.zoho.nexus.commonproto.Value val) {
		native_setkey(getcppHandle(),val!=null?val.getcppHandle():0L);
}

    private native void native_setkey(long cppHandle,long val);
    public void setvalue(final protobuf_array_Value val) {
		native_setvalue(getcppHandle(),val!=null?val.getcppHandle():0L);
}

    private native void native_setvalue(long cppHandle,long val);
    public void CopyFrom(CompositeValue_DataMap_HashMap x){
native_CopyFrom(getcppHandle(),x!=null?x.getcppHandle():0L);
}
private native void native_CopyFrom(long cppHandle,long x);
public void Clear(){
native_Clear(getcppHandle());
}
private native void native_Clear(long cppHandle);
public boolean has_key(){
return native_has_key(getcppHandle());
}
private native boolean native_has_key(long cppHandle);
@Override
public void delete(){
native_delete(getcppHandle());
}
private native void native_delete(long cppHandle);
public com.zoho.nexus.commonproto.Value key;
public com.zoho.nexus.commonproto.Value[] value;

public void  WrapJObjectToCpp() {
	_nxtype = NXType.PTR;
	cppHandle = init_CompositeValue_DataMap_HashMap();
    if(key!=null){
    	// key is wrapped into its own native object first, because setkey passes that object's
    	// handle rather than its Java fields.
    	key.WrapJObjectToCpp();
     setkey(key);
    }
    if(value!=null){
    	protobuf_array_Value native_value = new protobuf_array_Value();
    	// The Java value array is copied into a temporary native array, whose handle setvalue
    	// stores.
    	native_value.nxJavaArrayToCPPObject(value);
     setvalue(native_value);
    }
}

public void NXPopulateCPPToJObject( boolean issubmessage ) {
    
	// key is copied only when has_key reports it set, so an unset key leaves the Java field
	// unchanged. value has no presence method and is always converted.
	if(has_key()){
    	key = getkey();
    	key.NXPopulateCPPToJObject(false);
    }
    value = getvalue().nxCPPObjectToJavaArray(false);
    // Deletion comes after every read because the getters need the live handle.
    if(issubmessage){
	delete();
    }
	_nxtype = NXType.VALUE;
	cppHandle = 0L;
}

}
