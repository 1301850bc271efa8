/*
 * Wraps a native file record that holds a file type, a Relationship, an original type and an
 * original Relationship, addressed by a long handle. Enum fields cross as native-assigned codes,
 * and message fields cross as handles with 0 for null. WrapJObjectToCpp allocates a native object
 * and sends the non-null public fields, wrapping each Relationship first. NXPopulateCPPToJObject
 * reads the data back and detaches the object by zeroing its handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CustomFile extends Message {
	
	/**
	 * The handle is 0 for an NXType-constructed object until it is wrapped, and it is set back to
	 * 0 after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/**
	 * PTR while the data is native-backed, and VALUE after it has been copied into the public
	 * fields.
	 */
	private NXType _nxtype = NXType.PTR;
	public CustomFile_FileType type;
	public Relationship file;
	public CustomFile_FileType originalType;
	public Relationship originalFile;
	
	/**
	 * Adopts an existing native object, as getfile and getoriginalFile do for Relationship.
	 */
	public CustomFile(NXDatatype datatype){
		this.cppHandle = datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	/**
	 * Creates a Java-only instance with handle 0 that must be wrapped before it is used natively.
	 */
	public CustomFile(NXType nxtype){
		this._nxtype = nxtype;
	}
	
	public CustomFile(){
		this.cppHandle = init_CustomFile();
		super.setcppHandle(this.cppHandle);
	}

	public long getcppHandle(){
		return this.cppHandle;
	}
	
	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_CustomFile();
	
	/**
	 * Maps the native code back to a constant; this returns null when no constant matches.
	 */
	public CustomFile_FileType gettype(){
 		return CustomFile_FileType.getEnumFromOrdinal(native_gettype(cppHandle));
	}
	
	private native int native_gettype(long cppHandle);
	
	/**
	 * Returns null for a native handle of 0; otherwise it wraps the handle as a new Relationship.
	 */
	public Relationship getfile(){
 		long cppvalue = native_getfile(cppHandle);
		if(cppvalue == 0){ 
			return null; 
		} 
		else{ 
			NXDatatype nxfield = new NXDatatype(cppvalue); 
			return new Relationship(nxfield);   
		}
	}
	
	private native long native_getfile(long cppHandle);
	
	public CustomFile_FileType getoriginalType(){
 		return CustomFile_FileType.getEnumFromOrdinal(native_getoriginalType(cppHandle));
	}
	
	private native int native_getoriginalType(long cppHandle);
	
	public Relationship getoriginalFile(){
 		long cppvalue = native_getoriginalFile(cppHandle);
		if(cppvalue == 0){ 
			return null; 
		} 
		else{ 
			NXDatatype nxfield = new NXDatatype(cppvalue); 
			return new Relationship(nxfield);   
		}
	}
	
	private native long native_getoriginalFile(long cppHandle);
	
	
	/**
	 * value must be non-null; calling getOrdinal() on null throws NullPointerException.
	 */
	public void settype(CustomFile_FileType value){
		native_settype(this.cppHandle, value.getOrdinal());
	}
	
	private native void native_settype(long cppHandle,int ordinal);
	public void setfile(Relationship file){
		long cppvalue = 0;
		if(file != null){
		cppvalue = file.getcppHandle();
		}
		native_setfile(this.cppHandle, cppvalue);
	}
	
	private native void native_setfile(long cppHandle,long cppvalue);
	/**
	 * Calls getOrdinal on the argument, so a null value throws NullPointerException, just as
	 * settype does.
	 */
	public void setoriginalType(CustomFile_FileType value){
		native_setoriginalType(this.cppHandle, value.getOrdinal());
	}
	
	private native void native_setoriginalType(long cppHandle,int ordinal);
	/**
	 * Sends the argument's handle, or 0 for null; an unwrapped Relationship also has handle 0.
	 */
	public void setoriginalFile(Relationship originalFile){
		long cppvalue = 0;
		if(originalFile != null){
		cppvalue = originalFile.getcppHandle();
		}
		native_setoriginalFile(this.cppHandle, cppvalue);
	}
	
	private native void native_setoriginalFile(long cppHandle,long cppvalue);
	
	/**
	 * A null source is passed to native code as handle 0.
	 */
	public void CopyFrom(CustomFile value){
		long cppvalue = 0;
		if(value != null){
		cppvalue = value.getcppHandle();
		}
		native_CopyFrom(this.cppHandle,cppvalue);
	}
	
	private native void native_CopyFrom(long cppHandle, long cppvalue);

	public void Clear(){
		native_Clear(this.cppHandle);
	}

	private native void native_Clear(long cppHandle);
	
	public boolean has_type(){
		return native_has_type(this.cppHandle);
	}
	
	private native boolean native_has_type(long cppHandle);
	
	public boolean has_file(){
		return native_has_file(this.cppHandle);
	}
	
	private native boolean native_has_file(long cppHandle);
	
	public boolean has_originaltype(){
		return native_has_originaltype(this.cppHandle);
	}
	
	private native boolean native_has_originaltype(long cppHandle);
	
	public boolean has_originalfile(){
		return native_has_originalfile(this.cppHandle);
	}
	
	private native boolean native_has_originalfile(long cppHandle);
	
	public void delete(){
		native_delete(this.cppHandle);
	}
	
	private native void native_delete(long cppHandle);

	/**
	 * Allocates a new native object and sends each non-null field. The null checks on the enums
	 * keep settype and setoriginalType away from null, and each Relationship is wrapped before its
	 * setter so that it has a handle to pass.
	 */
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		this.cppHandle = init_CustomFile();
		
		if(type != null)
			settype(this.type);
		if(file != null){
			file.WrapJObjectToCpp();
			setfile(this.file);
		}
		if(originalType != null)
			setoriginalType(this.originalType);
		if(originalFile != null){
			originalFile.WrapJObjectToCpp();
			setoriginalFile(this.originalFile);
		}
			
	}


	/**
	 * Enum fields are read without has_ checks and may come back null through getEnumFromOrdinal.
	 * Relationship fields are read only when has_file or has_originalfile is true; otherwise they
	 * keep their old Java values.
	 */
	public void NXPopulateCPPToJObject(boolean deleteafter) {
		this.type = this.gettype();
		
		if(has_file()) {
			this.file = this.getfile();
			this.file.NXPopulateCPPToJObject(false);
		}
		
		this.originalType = this.getoriginalType();
		
		if(has_originalfile()) {
			this.originalFile = this.getoriginalFile();
			this.originalFile.NXPopulateCPPToJObject(false);
		}
		
		if(deleteafter){
			this.delete();
		}
		
		// This must come after delete, because delete uses the handle.
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
