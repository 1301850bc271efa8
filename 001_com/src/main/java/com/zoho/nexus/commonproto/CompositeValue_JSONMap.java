/*
 * Wraps a native JSON-style object whose only field, maps, is a repeated list of key and composite
 * value pairs. WrapJObjectToCpp allocates a new native object and copies the maps array in through
 * a temporary native array. NXPopulateCPPToJObject converts the native array back into maps and
 * deletes the native object when issubmessage is true. It then sets the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CompositeValue_JSONMap extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public CompositeValue_JSONMap(NXDatatype pobj){
		cppHandle = pobj.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public CompositeValue_JSONMap(final NXType p){
		_nxtype = p;
	}
	public CompositeValue_JSONMap(){
		cppHandle = init_CompositeValue_JSONMap();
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
	private native long init_CompositeValue_JSONMap();
	
    public protobuf_array_CompositeValue_JSONMap_Map getmaps() {
		final long y = native_getmaps(getcppHandle());
		if( y == 0L ){
			return null;
		}
		final protobuf_array_CompositeValue_JSONMap_Map o = new protobuf_array_CompositeValue_JSONMap_Map(new NXDatatype(y));
		return o;
	}
    private native long native_getmaps(long cppHandle);
        public void setmaps(final protobuf_array_CompositeValue_JSONMap_Map val) {
		// A null argument is sent as handle 0.
		native_setmaps(getcppHandle(),val!=null?val.getcppHandle():0L);
}

    private native void native_setmaps(long cppHandle,long val);
    public void CopyFrom(CompositeValue_JSONMap x){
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
public com.zoho.nexus.commonproto.CompositeValue_JSONMap_Map[] maps;

public void  WrapJObjectToCpp() {
	_nxtype = NXType.PTR;
	cppHandle = init_CompositeValue_JSONMap();
    // A null maps array leaves the native field unset.
    if(maps!=null){
    	protobuf_array_CompositeValue_JSONMap_Map native_maps = new protobuf_array_CompositeValue_JSONMap_Map();
    	native_maps.nxJavaArrayToCPPObject(maps);
     setmaps(native_maps);
    }
}

public void NXPopulateCPPToJObject( boolean issubmessage ) {
    
    // maps is converted with no presence check, and this happens before any deletion.
    maps = getmaps().nxCPPObjectToJavaArray(false);
    if(issubmessage){
	delete();
    }
	_nxtype = NXType.VALUE;
	cppHandle = 0L;
}

}
