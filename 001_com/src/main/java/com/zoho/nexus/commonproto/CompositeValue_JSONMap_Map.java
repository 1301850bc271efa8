/*
 * Wraps a native JSON map entry made of a String key and a CompositeValue value. Because a
 * CompositeValue can itself hold JSON maps, entries can nest to any depth. The key crosses to
 * native code as a Java String, and the value crosses as a handle wrapped in CompositeValue.
 * WrapJObjectToCpp and NXPopulateCPPToJObject move both fields between the public Java fields and
 * a native object, recursing into value.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CompositeValue_JSONMap_Map extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public CompositeValue_JSONMap_Map(NXDatatype pobj){
		cppHandle = pobj.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public CompositeValue_JSONMap_Map(final NXType p){
		_nxtype = p;
	}
	public CompositeValue_JSONMap_Map(){
		cppHandle = init_CompositeValue_JSONMap_Map();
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
	private native long init_CompositeValue_JSONMap_Map();
	
    public java.lang.String getkey() {
		// The key comes back from native code as a Java String, so no handle wrapping or 0 check
		// applies.
		return native_getkey(getcppHandle());
	}
    private native java.lang.String native_getkey(long cppHandle);
    public CompositeValue getvalue() {
		final long y = native_getvalue(getcppHandle());
		if( y == 0L ){
			return null;
		}
		final CompositeValue o = new CompositeValue(new NXDatatype(y));
		return o;
	}
    private native long native_getvalue(long cppHandle);
	    public void setkey(final java.lang.String val) {
		// Unlike the message setters, this one passes the String as it is, with no 0 substitution.
		native_setkey(getcppHandle(),val);
}

    private native void native_setkey(long cppHandle,java.lang.String val);
    public void setvalue(final CompositeValue val) {
		native_setvalue(getcppHandle(),val!=null?val.getcppHandle():0L);
}

    private native void native_setvalue(long cppHandle,long val);
    public void CopyFrom(CompositeValue_JSONMap_Map x){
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
public boolean has_value(){
return native_has_value(getcppHandle());
}
private native boolean native_has_value(long cppHandle);
@Override
public void delete(){
native_delete(getcppHandle());
}
private native void native_delete(long cppHandle);
public java.lang.String key;
public CompositeValue value;

public void  WrapJObjectToCpp() {
	_nxtype = NXType.PTR;
	cppHandle = init_CompositeValue_JSONMap_Map();
    if(key!=null){
     setkey(key);
    }
    if(value!=null){
    	// value is wrapped into its own native object before its handle is stored, and that
    	// wrapping recurses through any nested JSON maps.
    	value.WrapJObjectToCpp();
     setvalue(value);
    }
}

public void NXPopulateCPPToJObject( boolean issubmessage ) {
    
    // key is read without a has_key check, while value is read only when has_value reports it set.
    key = getkey();
	if(has_value()){
    	value = getvalue();
    	value.NXPopulateCPPToJObject(false);
    }
    if(issubmessage){
	delete();
    }
	_nxtype = NXType.VALUE;
	cppHandle = 0L;
}

}
