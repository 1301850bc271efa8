/*
 * Wraps a native array of EmbeddedFont_LinkedEmbed_EmbedFontVariant objects whose only Java-side
 * state is the long cppHandle, forwarded with every call to a private native method. Elements are
 * exchanged as handles. The AsValue variants additionally sync the element object with
 * WrapJObjectToCpp on the way in and NXPopulateCPPToJObject on the way out. Bulk conversion goes
 * through nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which the array constructor and
 * splice reuse.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_EmbeddedFont_LinkedEmbed_EmbedFontVariant {
	private long cppHandle ;
	private NXType _nxtype =  NXType.PTR;
	
	public int length;

	/**
	 * Takes over the handle carried by obj without copying, so both wrappers address the same
	 * native array.
	 */
	public protobuf_array_EmbeddedFont_LinkedEmbed_EmbedFontVariant(NXDatatype obj) {
		this.cppHandle = obj.getcppHandle();
	}
	/**
	 * Leaves cppHandle at 0, so native calls receive 0 until setcppHandle is used.
	 */
	public protobuf_array_EmbeddedFont_LinkedEmbed_EmbedFontVariant(NXType nxtype){
		this._nxtype=nxtype;
	}
	public protobuf_array_EmbeddedFont_LinkedEmbed_EmbedFontVariant() {
		this.cppHandle = init_protobuf_array_EmbeddedFont_LinkedEmbed_EmbedFontVariant();
	}
	/**
	 * Pushes each element as a value into a fresh temporary array, then passes its handle to the
	 * one-argument init. For a null jArray the init receives 0.
	 */
	public protobuf_array_EmbeddedFont_LinkedEmbed_EmbedFontVariant(EmbeddedFont_LinkedEmbed_EmbedFontVariant [] jArray){
		long arrObj = 0;
		if(jArray != null) {
			protobuf_array_EmbeddedFont_LinkedEmbed_EmbedFontVariant obj =new protobuf_array_EmbeddedFont_LinkedEmbed_EmbedFontVariant();
			obj.nxJavaArrayToCPPObject(jArray);
			arrObj = obj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_EmbeddedFont_LinkedEmbed_EmbedFontVariant(arrObj);
	}
	
	public long getcppHandle()
	{
		return this.cppHandle;
	}
	
	/**
	 * Assigns without deleting the native array previously held.
	 */
	public void setcppHandle(long ptr)
	{
		this.cppHandle = ptr ;
	}
	private native long init_protobuf_array_EmbeddedFont_LinkedEmbed_EmbedFontVariant();
	
	private native long init_protobuf_array_EmbeddedFont_LinkedEmbed_EmbedFontVariant(long arrObj);

	public int getlength() {
		return this.native_getlength(this.cppHandle);
	}
	
	private native int native_getlength(long ptr);

	/**
	 * Returns null when native_at gives 0. Otherwise the handle is wrapped as-is, with no field
	 * population.
	 */
	public EmbeddedFont_LinkedEmbed_EmbedFontVariant at(int index) {
				long rtn = this.native_at(this.cppHandle, index);
								if (rtn == 0) {
					return null;
				}
								NXDatatype obj = new NXDatatype(rtn);
				return  new EmbeddedFont_LinkedEmbed_EmbedFontVariant(obj);
			}

	private native long native_at(long ptr, int index);

	public EmbeddedFont_LinkedEmbed_EmbedFontVariant get(int index) {
				long rtn = this.native_get(this.cppHandle, index);
								if (rtn == 0) {
					return null;
				}
								NXDatatype obj = new NXDatatype(rtn);
				return  new EmbeddedFont_LinkedEmbed_EmbedFontVariant(obj);
			}

	private native long native_get(long ptr, int index);

	/**
	 * Unlike at and get, the wrapper is filled from native data through
	 * NXPopulateCPPToJObject(true) before being returned.
	 */
	public EmbeddedFont_LinkedEmbed_EmbedFontVariant getAsValue(int index) {
				long rtn = this.native_getAsValue(this.cppHandle, index);
								if (rtn == 0) {
					return null;
				}
								NXDatatype obj = new NXDatatype(rtn);
				 EmbeddedFont_LinkedEmbed_EmbedFontVariant jObj =  new EmbeddedFont_LinkedEmbed_EmbedFontVariant(obj);
				 jObj.NXPopulateCPPToJObject(true);
				 return jObj;
			}

	private native long native_getAsValue(long ptr, int index);

	/**
	 * index goes straight to native code, and a null v becomes handle 0.
	 */
	public void push(int index,EmbeddedFont_LinkedEmbed_EmbedFontVariant v) {
			long obj = 0 ;		
			if(v != null) {
				obj = v.getcppHandle();
			}
		this.native_push(this.cppHandle, index, obj);
	
	}

	private native void native_push(long ptr, int index, long v);

	public void push(EmbeddedFont_LinkedEmbed_EmbedFontVariant v) {
			long obj = 0 ;		
			if(v != null) {
				obj = v.getcppHandle();
			}
		this.native_push(this.cppHandle, obj);
	
	}

	private native void native_push(long ptr, long v);

	/**
	 * WrapJObjectToCpp must run before getcppHandle so the handle sent is the one that call leaves
	 * on v. A null v skips it and sends 0.
	 */
	public void pushAsValue(EmbeddedFont_LinkedEmbed_EmbedFontVariant v) {
			long obj = 0 ;		
			if(v != null) {
				v.WrapJObjectToCpp();
				obj = v.getcppHandle();
			}
		this.native_pushAsValue(this.cppHandle, obj);
	
	}
	
	
	
	private native void native_pushAsValue(long ptr, long v);

	public void pushAsValue(int index, EmbeddedFont_LinkedEmbed_EmbedFontVariant v) {
			long obj = 0 ;		
			if(v != null) {
				v.WrapJObjectToCpp();
				obj = v.getcppHandle();
			}
		this.native_pushAsValue(this.cppHandle, index, obj);
	
	}
	
	
	
	private native void native_pushAsValue(long ptr, int index, long v);

	/**
	 * Matches by handle, not by contents, and a null v searches for 0.
	 */
	public int indexOf(EmbeddedFont_LinkedEmbed_EmbedFontVariant v) {
		long obj = 0 ;		
		if(v != null) {
			obj = v.getcppHandle();
		}
				int rtn  = this.native_indexOf(this.cppHandle,obj);
				return rtn;
			}
	
	
	private native int native_indexOf(long ptr, long v);

	public void erase(int start , int len){
		this.native_erase(this.cppHandle, start, len);
	}
	
	private native void native_erase(long ptr ,int start , int len);

	/**
	 * Passing null sends 0 as the source handle.
	 */
	public void CopyFrom(protobuf_array_EmbeddedFont_LinkedEmbed_EmbedFontVariant x) {
		long obj = 0 ;		
		if(x != null) {
			obj = x.getcppHandle();
		}
		this.native_CopyFrom(this.cppHandle, obj);
	}
	
	private native void native_CopyFrom(long ptr, long x);

	public void clear() {
		this.native_clear(this.cppHandle);
	}
	
	private native void native_clear(long ptr);

	public void replace(int index, EmbeddedFont_LinkedEmbed_EmbedFontVariant v) {
		long obj = 0;	
		if(v != null) {
			obj = v.getcppHandle();
		}
		this.native_replace( this.cppHandle, index, obj) ;
	}
	
	private native void native_replace(long obj, int index, long v);

	/**
	 * The native result is wrapped in a throwaway object and converted with pop=true, so the
	 * native array is deleted after its elements are copied out as values. A 0 result returns
	 * null.
	 */
	public EmbeddedFont_LinkedEmbed_EmbedFontVariant[] splice(int start, int len) {
		long rtn = this.native_splice(this.cppHandle, start, len);
		if (rtn == 0) {
			return null;
		}
		NXDatatype obj = new NXDatatype(rtn);
		return new protobuf_array_EmbeddedFont_LinkedEmbed_EmbedFontVariant(obj).nxCPPObjectToJavaArray(true);
	}
	
	private native long native_splice( long obj,int start, int len);

	/**
	 * Does not clear cppHandle, so a caller that keeps this object must reset it, as
	 * nxCPPObjectToJavaArray does.
	 */
	public void delete() {
		this.native_delete(this.cppHandle);
	}
	
	private native void native_delete( long obj);

	/**
	 * Sizes the result from getlength() and fills each slot with getAsValue. A length of 4 fills
	 * indexes 0 to 3. When pop is true, the native array is deleted and cppHandle set to 0, so
	 * further calls pass 0.
	 */
	public EmbeddedFont_LinkedEmbed_EmbedFontVariant[] nxCPPObjectToJavaArray(boolean pop) {
		EmbeddedFont_LinkedEmbed_EmbedFontVariant [] jArray = new EmbeddedFont_LinkedEmbed_EmbedFontVariant[getlength()]; 
		for(int i=0 ; i< getlength();i++){
			jArray[i] =  this.getAsValue(i); 
		}
		if(pop){
			this.delete();
			this.cppHandle = 0;
		}
		return jArray;
	}

	/**
	 * jArray must be non-null since jArray.length is read unchecked. Elements are appended in
	 * order, with nulls sent as handle 0.
	 */
	public void nxJavaArrayToCPPObject(EmbeddedFont_LinkedEmbed_EmbedFontVariant []jArray) {
		for(int i=0 ; i<jArray.length;i++){
			 this.pushAsValue(jArray[i]);
		}
	}
}
