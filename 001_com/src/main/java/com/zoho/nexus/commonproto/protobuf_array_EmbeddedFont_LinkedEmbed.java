/*
 * Wraps a native array of EmbeddedFont_LinkedEmbed objects held by the long cppHandle, with every
 * public operation forwarding that handle to a private native method. Single elements pass as
 * their own handles, or as handles after a Java-to-native sync in the AsValue variants. Whole
 * arrays move through nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, and splice and the array
 * constructor build on those two.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_EmbeddedFont_LinkedEmbed {
	private long cppHandle ;
	private NXType _nxtype =  NXType.PTR;
	
	public int length;

	/**
	 * Shares obj's handle, so both objects refer to one native array.
	 */
	public protobuf_array_EmbeddedFont_LinkedEmbed(NXDatatype obj) {
		this.cppHandle = obj.getcppHandle();
	}
	/**
	 * Only records the type tag, and cppHandle stays 0.
	 */
	public protobuf_array_EmbeddedFont_LinkedEmbed(NXType nxtype){
		this._nxtype=nxtype;
	}
	public protobuf_array_EmbeddedFont_LinkedEmbed() {
		this.cppHandle = init_protobuf_array_EmbeddedFont_LinkedEmbed();
	}
	/**
	 * Each element is pushed as a value into a temporary native array, whose handle then seeds
	 * this one through init. A null jArray seeds it with 0.
	 */
	public protobuf_array_EmbeddedFont_LinkedEmbed(EmbeddedFont_LinkedEmbed [] jArray){
		long arrObj = 0;
		if(jArray != null) {
			protobuf_array_EmbeddedFont_LinkedEmbed obj =new protobuf_array_EmbeddedFont_LinkedEmbed();
			obj.nxJavaArrayToCPPObject(jArray);
			arrObj = obj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_EmbeddedFont_LinkedEmbed(arrObj);
	}
	
	public long getcppHandle()
	{
		return this.cppHandle;
	}
	
	/**
	 * The previous native array is not deleted when its handle is overwritten.
	 */
	public void setcppHandle(long ptr)
	{
		this.cppHandle = ptr ;
	}
	private native long init_protobuf_array_EmbeddedFont_LinkedEmbed();
	
	private native long init_protobuf_array_EmbeddedFont_LinkedEmbed(long arrObj);

	public int getlength() {
		return this.native_getlength(this.cppHandle);
	}
	
	private native int native_getlength(long ptr);

	/**
	 * A 0 handle from native code becomes null, and any other value is wrapped without populating
	 * the Java fields.
	 */
	public EmbeddedFont_LinkedEmbed at(int index) {
				long rtn = this.native_at(this.cppHandle, index);
								if (rtn == 0) {
					return null;
				}
								NXDatatype obj = new NXDatatype(rtn);
				return  new EmbeddedFont_LinkedEmbed(obj);
			}

	private native long native_at(long ptr, int index);

	public EmbeddedFont_LinkedEmbed get(int index) {
				long rtn = this.native_get(this.cppHandle, index);
								if (rtn == 0) {
					return null;
				}
								NXDatatype obj = new NXDatatype(rtn);
				return  new EmbeddedFont_LinkedEmbed(obj);
			}

	private native long native_get(long ptr, int index);

	/**
	 * NXPopulateCPPToJObject(true) copies native contents into the new Java object, which get and
	 * at skip.
	 */
	public EmbeddedFont_LinkedEmbed getAsValue(int index) {
				long rtn = this.native_getAsValue(this.cppHandle, index);
								if (rtn == 0) {
					return null;
				}
								NXDatatype obj = new NXDatatype(rtn);
				 EmbeddedFont_LinkedEmbed jObj =  new EmbeddedFont_LinkedEmbed(obj);
				 jObj.NXPopulateCPPToJObject(true);
				 return jObj;
			}

	private native long native_getAsValue(long ptr, int index);

	/**
	 * A null v is passed as handle 0, and index is forwarded unchecked.
	 */
	public void push(int index,EmbeddedFont_LinkedEmbed v) {
			long obj = 0 ;		
			if(v != null) {
				obj = v.getcppHandle();
			}
		this.native_push(this.cppHandle, index, obj);
	
	}

	private native void native_push(long ptr, int index, long v);

	public void push(EmbeddedFont_LinkedEmbed v) {
			long obj = 0 ;		
			if(v != null) {
				obj = v.getcppHandle();
			}
		this.native_push(this.cppHandle, obj);
	
	}

	private native void native_push(long ptr, long v);

	/**
	 * v.WrapJObjectToCpp() is called before getcppHandle, so the handle sent reflects that call.
	 */
	public void pushAsValue(EmbeddedFont_LinkedEmbed v) {
			long obj = 0 ;		
			if(v != null) {
				v.WrapJObjectToCpp();
				obj = v.getcppHandle();
			}
		this.native_pushAsValue(this.cppHandle, obj);
	
	}
	
	
	
	private native void native_pushAsValue(long ptr, long v);

	public void pushAsValue(int index, EmbeddedFont_LinkedEmbed v) {
			long obj = 0 ;		
			if(v != null) {
				v.WrapJObjectToCpp();
				obj = v.getcppHandle();
			}
		this.native_pushAsValue(this.cppHandle, index, obj);
	
	}
	
	
	
	private native void native_pushAsValue(long ptr, int index, long v);

	/**
	 * Compares by handle, so a separately built copy with equal contents is a different handle.
	 */
	public int indexOf(EmbeddedFont_LinkedEmbed v) {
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
	 * A null source sends handle 0 to native code.
	 */
	public void CopyFrom(protobuf_array_EmbeddedFont_LinkedEmbed x) {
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

	public void replace(int index, EmbeddedFont_LinkedEmbed v) {
		long obj = 0;	
		if(v != null) {
			obj = v.getcppHandle();
		}
		this.native_replace( this.cppHandle, index, obj) ;
	}
	
	private native void native_replace(long obj, int index, long v);

	/**
	 * Converts the returned native array with pop=true, so it is deleted after its elements are
	 * read out as values. 0 yields null.
	 */
	public EmbeddedFont_LinkedEmbed[] splice(int start, int len) {
		long rtn = this.native_splice(this.cppHandle, start, len);
		if (rtn == 0) {
			return null;
		}
		NXDatatype obj = new NXDatatype(rtn);
		return new protobuf_array_EmbeddedFont_LinkedEmbed(obj).nxCPPObjectToJavaArray(true);
	}
	
	private native long native_splice( long obj,int start, int len);

	/**
	 * cppHandle keeps its value after deletion, so nxCPPObjectToJavaArray zeroes it itself.
	 */
	public void delete() {
		this.native_delete(this.cppHandle);
	}
	
	private native void native_delete( long obj);

	/**
	 * The array size comes from getlength() up front. For a length of 2, indexes 0 and 1 get
	 * getAsValue results. With pop set, the native array is deleted and cppHandle is reset to 0.
	 */
	public EmbeddedFont_LinkedEmbed[] nxCPPObjectToJavaArray(boolean pop) {
		EmbeddedFont_LinkedEmbed [] jArray = new EmbeddedFont_LinkedEmbed[getlength()]; 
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
	 * A null jArray throws NullPointerException when its length is read, and null elements are
	 * pushed as 0.
	 */
	public void nxJavaArrayToCPPObject(EmbeddedFont_LinkedEmbed []jArray) {
		for(int i=0 ; i<jArray.length;i++){
			 this.pushAsValue(jArray[i]);
		}
	}
}
