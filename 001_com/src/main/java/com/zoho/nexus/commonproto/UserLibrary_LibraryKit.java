/*
 * Wraps a native library-kit message holding a string id and a repeated documentVersionMapping
 * field, forwarding every accessor to native code through the stored handle. The repeated field
 * crosses the boundary as a protobuf_array_UserLibrary_LibraryKit_DocumentVersionMapping wrapper.
 * WrapJObjectToCpp creates a native object and copies the public id and documentVersionMapping
 * fields into it. NXPopulateCPPToJObject reads both back into those fields, optionally deletes the
 * native object and resets the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UserLibrary_LibraryKit extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public String id;
	public UserLibrary_LibraryKit_DocumentVersionMapping[] documentVersionMapping;
	
	/**
	 * Adopts an existing native object's handle rather than allocating a new one.
	 */
	public UserLibrary_LibraryKit(NXDatatype base){
		this.cppHandle = base.getcppHandle();
		super.setcppHandle(cppHandle);
		}
	public UserLibrary_LibraryKit(NXType val){
		super();
		_nxtype = val;
	}
	
	public UserLibrary_LibraryKit(){
		super();
		this.cppHandle = init_UserLibrary_LibraryKit();
		super.setcppHandle(this.cppHandle);
		}
	
	public long getcppHandle(){
		return  cppHandle;
	}	

	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}	

	private native long init_UserLibrary_LibraryKit();
	
	public String getid(){
		return native_getid(this.cppHandle);
	}
private native String native_getid(long cppHandle);
	public protobuf_array_UserLibrary_LibraryKit_DocumentVersionMapping getdocumentVersionMapping(){
		long tmp = native_getdocumentVersionMapping(this.cppHandle);
		// A 0 handle is turned into null; any other handle gets a fresh array wrapper.
		if( tmp == 0L)
			return null;
		NXDatatype base = new NXDatatype(tmp);
		return new protobuf_array_UserLibrary_LibraryKit_DocumentVersionMapping(base);
	}
private native long native_getdocumentVersionMapping(long cppHandle);
	public void setid(String id){
		native_setid(this.cppHandle,id);
	}
			private native void native_setid(long cppHandle, String id);
	public void setdocumentVersionMapping(protobuf_array_UserLibrary_LibraryKit_DocumentVersionMapping documentVersionMapping){
		long documentVersionMappingcppHandle = 0L;
		// A null argument is sent as handle 0.
		if( documentVersionMapping != null)
			documentVersionMappingcppHandle = documentVersionMapping.getcppHandle();
		native_setdocumentVersionMapping(this.cppHandle,documentVersionMappingcppHandle);
	}
			private native void native_setdocumentVersionMapping(long cppHandle, long documentVersionMappingcppHandle);
	public void CopyFrom(UserLibrary_LibraryKit srcVal){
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
	public boolean has_id(){
		return native_has_id(this.cppHandle);
	}
private native boolean native_has_id(long cppHandle);
@Override public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);


	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		cppHandle = init_UserLibrary_LibraryKit();
		String l_id = id;
		// A null id is not written, so the native id is left as init_UserLibrary_LibraryKit set
		// it.
		if( l_id != null ) {
			setid(l_id);
			}
		if( documentVersionMapping != null) {
			// The Java array is loaded into a temporary native array before being attached; a null
			// array skips this and leaves the field untouched.
			protobuf_array_UserLibrary_LibraryKit_DocumentVersionMapping tmp_documentVersionMapping = new protobuf_array_UserLibrary_LibraryKit_DocumentVersionMapping();
			tmp_documentVersionMapping.nxJavaArrayToCPPObject(documentVersionMapping);
			setdocumentVersionMapping(tmp_documentVersionMapping);
			}
	}
	
	public void NXPopulateCPPToJObject(boolean delete){
		id = getid();
		// Values are read before the optional delete below, since delete passes this same handle
		// to native_delete.
		documentVersionMapping = getdocumentVersionMapping().nxCPPObjectToJavaArray(false);

		if( delete ) {
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}
}
