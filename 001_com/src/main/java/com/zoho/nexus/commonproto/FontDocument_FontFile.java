/*
 * Mirrors a native font-file entry holding a key, a file format and a list of variants, all
 * reached through the native handle in cppHandle. The format crosses the boundary as an int:
 * getformat maps it back with FontDocument_FontFile_FontFileFormat.getEnumFromOrdinal, and
 * setformat sends the constant's native value from getOrdinal. WrapJObjectToCpp copies the
 * non-null public fields into a new native record. NXPopulateCPPToJObject reads them back and
 * detaches the object from native memory.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class FontDocument_FontFile extends Message {

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public long getcppHandle(){
		return this.cppHandle;
	}
	
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	
	/**
	 * Adopts an existing native record, so this object and the holder of nex_datatype refer to the
	 * same handle.
	 */
	public FontDocument_FontFile(NXDatatype nex_datatype){
		this.cppHandle = nex_datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	public FontDocument_FontFile(NXType nxtype){
		_nxtype = nxtype;
	}	
	
	public FontDocument_FontFile(){
		this.cppHandle = init_FontDocument_FontFile();
		super.setcppHandle(this.cppHandle);
	}
	
	private native long init_FontDocument_FontFile();

	public java.lang.String key;
	public FontDocument_FontFile_FontFileFormat format;
	public FontDocument_FontFile_FontVariant[] variants;

	public java.lang.String getkey() {
		return native_getkey(cppHandle);
	}

	private native java.lang.String native_getkey(long cppHandle);


	public FontDocument_FontFile_FontFileFormat getformat() {
		// An int with no matching constant yields null.
		int cpp_format = native_getformat(cppHandle);
		return FontDocument_FontFile_FontFileFormat.getEnumFromOrdinal(cpp_format);
	}

	private native int native_getformat(long cppHandle);


	public protobuf_array_FontDocument_FontFile_FontVariant getvariants() {
		long cpp_variants = native_getvariants(cppHandle);
		// Zero from native code means there is no variant array, and it becomes null.
		if(cpp_variants == 0){
			return null;
		} else {
			NXDatatype nex_variants = new NXDatatype(cpp_variants);
			return new protobuf_array_FontDocument_FontFile_FontVariant(nex_variants);
		}
	}

	private native long native_getvariants(long cppHandle);


	public void setkey(java.lang.String val) {
		native_setkey(cppHandle,val);
	}

	private native void native_setkey(long cppHandle,java.lang.String val);


	public void setformat(FontDocument_FontFile_FontFileFormat val) {
		// Sends the constant's native value rather than its Java ordinal; val must not be null,
		// since getOrdinal is called on it.
		native_setformat(cppHandle,val.getOrdinal());
	}

	private native void native_setformat(long cppHandle,int val);


	public void setvariants(protobuf_array_FontDocument_FontFile_FontVariant val) {
		native_setvariants(cppHandle,val != null ? val.getcppHandle() : 0);
	}

	private native void native_setvariants(long cppHandle,long val);


	public  void CopyFrom(FontDocument_FontFile from) {
		native_CopyFrom(cppHandle,from != null ? from.getcppHandle() : 0);
	}

	private native void native_CopyFrom(long cppHandle,long from);


	public  void Clear() {
		native_Clear(cppHandle);
	}

	private native void native_Clear(long cppHandle);


	public boolean has_key() {
		return native_has_key(cppHandle);
	}

	private native boolean native_has_key(long cppHandle);


	public boolean has_format() {
		return native_has_format(cppHandle);
	}

	private native boolean native_has_format(long cppHandle);

	
	public void delete(){
		native_delete(cppHandle);
	}
		
	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		// Each call allocates a new record and replaces cppHandle before any field is set, so the
		// setters below write into that record.
		cppHandle = init_FontDocument_FontFile();
		if(key !=null){
			setkey(key);
		}

		// A null format is left unset in native memory rather than written.
		if(format !=null){
			setformat(format);
		}

		if(variants !=null){
			// The variant array is built natively from the Java array and then attached by handle.
			protobuf_array_FontDocument_FontFile_FontVariant cpp_variants = new protobuf_array_FontDocument_FontFile_FontVariant();
			cpp_variants.nxJavaArrayToCPPObject(variants);
			setvariants(cpp_variants);
		}



	}

	public void NXPopulateCPPToJObject(boolean deletecpp) {

		this.key = getkey();

		// format becomes null if the native int matches no constant.
		this.format = getformat();

		protobuf_array_FontDocument_FontFile_FontVariant variantsarr = getvariants();
		this.variants = variantsarr.nxCPPObjectToJavaArray(false);

		// After the optional delete, _nxtype becomes VALUE and cppHandle zero, so the public
		// fields are the only data this object still references.
		if(deletecpp){
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
