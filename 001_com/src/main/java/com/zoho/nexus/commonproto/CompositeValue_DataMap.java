/*
 * Wraps a native data map message whose only field, hashMaps, is a repeated list of
 * CompositeValue_DataMap_HashMap entries. It follows the same handle pattern as CompositeValue: a
 * getter returns null for a 0 handle, and a setter sends 0 for null. WrapJObjectToCpp builds a new
 * native object from the public hashMaps array. NXPopulateCPPToJObject copies the array back out,
 * deletes the native object if issubmessage is true, and then zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CompositeValue_DataMap extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public CompositeValue_DataMap(NXDatatype pobj){
		cppHandle = pobj.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public CompositeValue_DataMap(final NXType p){
		_nxtype = p;
	}
	public CompositeValue_DataMap(){
		cppHandle = init_CompositeValue_DataMap();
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
	private native long init_CompositeValue_DataMap();
	
    public protobuf_array_CompositeValue_DataMap_HashMap gethashMaps() {
		final long y = native_gethashMaps(getcppHandle());
		if( y == 0L ){
			return null;
		}
		final protobuf_array_CompositeValue_DataMap_HashMap o = new protobuf_array_CompositeValue_DataMap_HashMap(new NXDatatype(y));
		return o;
	}
    private native long native_gethashMaps(long cppHandle);
        public void sethashMaps(final protobuf_array_CompositeValue_DataMap_HashMap val) {
		native_sethashMaps(getcppHandle(),val!=null?val.getcppHandle():0L);
}

    private native void native_sethashMaps(long cppHandle,long val);
    public void CopyFrom(CompositeValue_DataMap x){
native_CopyFrom(getcppHandle(),x!=null?x.getcppHandle():0L);
}
private native void native_CopyFrom(long cppHandle,long x);
public void Clear(){
native_Clear(getcppHandle());
}
private native void native_Clear(long cppHandle);
@Override
public void delete(){
native_delete(getcppHandle());
}
private native void native_delete(long cppHandle);
public com.zoho.nexus.commonproto.CompositeValue_DataMap_HashMap[] hashMaps;

public void  WrapJObjectToCpp() {
	_nxtype = NXType.PTR;
	cppHandle = init_CompositeValue_DataMap();
    if(hashMaps!=null){
    	// The Java array is moved into a temporary native array, and sethashMaps stores that
    	// array's handle. A null array leaves the native field unset.
    	protobuf_array_CompositeValue_DataMap_HashMap native_hashMaps = new protobuf_array_CompositeValue_DataMap_HashMap();
    	native_hashMaps.nxJavaArrayToCPPObject(hashMaps);
     sethashMaps(native_hashMaps);
    }
}

public void NXPopulateCPPToJObject( boolean issubmessage ) {
    
    // hashMaps has no presence check and is always converted. Deletion must come after this read.
    hashMaps = gethashMaps().nxCPPObjectToJavaArray(false);
    if(issubmessage){
	delete();
    }
	_nxtype = NXType.VALUE;
	cppHandle = 0L;
}

}
