/*
 * Wraps a native library message whose single repeated libraryKit field is exposed through a
 * protobuf_array_UserLibrary_LibraryKit wrapper around a native handle. WrapJObjectToCpp turns the
 * public Java array into a native array and attaches it to a fresh native object.
 * NXPopulateCPPToJObject converts the native array back into the Java array before dropping the
 * handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UserLibrary extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public UserLibrary_LibraryKit[] libraryKit;
	
	public UserLibrary(NXDatatype base){
		this.cppHandle = base.getcppHandle();
		super.setcppHandle(cppHandle);
		}
	public UserLibrary(NXType val){
		super();
		_nxtype = val;
	}
	
	public UserLibrary(){
		super();
		this.cppHandle = init_UserLibrary();
		super.setcppHandle(this.cppHandle);
		}
	
	public long getcppHandle(){
		return  cppHandle;
	}	

	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}	

	private native long init_UserLibrary();
	
	public protobuf_array_UserLibrary_LibraryKit getlibraryKit(){
		// A 0 handle from native code is returned as null; any other handle gets a new array
		// wrapper built around it on each call.
		long tmp = native_getlibraryKit(this.cppHandle);
		if( tmp == 0L)
			return null;
		NXDatatype base = new NXDatatype(tmp);
		return new protobuf_array_UserLibrary_LibraryKit(base);
	}
private native long native_getlibraryKit(long cppHandle);
	public void setlibraryKit(protobuf_array_UserLibrary_LibraryKit libraryKit){
		long libraryKitcppHandle = 0L;
		// Passing null sends handle 0 to the native setter.
		if( libraryKit != null)
			libraryKitcppHandle = libraryKit.getcppHandle();
		native_setlibraryKit(this.cppHandle,libraryKitcppHandle);
	}
			private native void native_setlibraryKit(long cppHandle, long libraryKitcppHandle);
	public void CopyFrom(UserLibrary srcVal){
		long srcValcppHandle = 0L;
		if( srcVal != null)
			srcValcppHandle = srcVal.getcppHandle();
		native_CopyFrom(this.cppHandle, srcValcppHandle);
	}
			private native void native_CopyFrom(long cppHandle, long srcValcppHandle);
	public void Clear(){
		native_Clear(this.cppHandle);
	}
			private native void native_Clear(long cppHandle);

@Override public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);


	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		cppHandle = init_UserLibrary();
		if( libraryKit != null) {
			// The Java array is first loaded into a temporary native array, which is then attached
			// through setlibraryKit.
			protobuf_array_UserLibrary_LibraryKit tmp_libraryKit = new protobuf_array_UserLibrary_LibraryKit();
			tmp_libraryKit.nxJavaArrayToCPPObject(libraryKit);
			setlibraryKit(tmp_libraryKit);
			}
	}
	
	public void NXPopulateCPPToJObject(boolean delete){
		libraryKit = getlibraryKit().nxCPPObjectToJavaArray(false);

		if( delete ) {
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}
}
