/*
 * Wraps a native array of EmbeddedFont objects that Java reaches only through the long cppHandle,
 * which each public method hands to its private native counterpart. Elements cross as handles.
 * push, replace and indexOf send the element's own handle, while the AsValue methods first sync
 * the Java object with its native side. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert
 * whole Java arrays each way, and splice reuses the latter.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_EmbeddedFont {
	private long cppHandle ;
	private NXType _nxtype =  NXType.PTR;
	
	public int length;

	/**
	 * Adopts the handle held by obj, so this wrapper and obj address the same native array.
	 */
	public protobuf_array_EmbeddedFont(NXDatatype obj) {
		this.cppHandle = obj.getcppHandle();
	}
	/**
	 * Sets only the type tag, so cppHandle keeps its default 0 until setcppHandle is called.
	 */
	public protobuf_array_EmbeddedFont(NXType nxtype){
		this._nxtype=nxtype;
	}
	public protobuf_array_EmbeddedFont() {
		this.cppHandle = init_protobuf_array_EmbeddedFont();
	}
	/**
	 * Fills a temporary native array by pushing each element as a value, then gives its handle to
	 * the native initializer. A null jArray sends 0 instead.
	 */
	public protobuf_array_EmbeddedFont(EmbeddedFont [] jArray){
		long arrObj = 0;
		if(jArray != null) {
			protobuf_array_EmbeddedFont obj =new protobuf_array_EmbeddedFont();
			obj.nxJavaArrayToCPPObject(jArray);
			arrObj = obj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_EmbeddedFont(arrObj);
	}
	
	public long getcppHandle()
	{
		return this.cppHandle;
	}
	
	/**
	 * Overwrites the handle without deleting the native array it pointed to before.
	 */
	public void setcppHandle(long ptr)
	{
		this.cppHandle = ptr ;
	}
	private native long init_protobuf_array_EmbeddedFont();
	
	private native long init_protobuf_array_EmbeddedFont(long arrObj);

	public int getlength() {
		return this.native_getlength(this.cppHandle);
	}
	
	private native int native_getlength(long ptr);

	/**
	 * A 0 from native code comes back as null, not as a wrapper around handle 0.
	 */
	public EmbeddedFont at(int index) {
				long rtn = this.native_at(this.cppHandle, index);
								if (rtn == 0) {
					return null;
				}
								NXDatatype obj = new NXDatatype(rtn);
				return  new EmbeddedFont(obj);
			}

	private native long native_at(long ptr, int index);

	public EmbeddedFont get(int index) {
				long rtn = this.native_get(this.cppHandle, index);
								if (rtn == 0) {
					return null;
				}
								NXDatatype obj = new NXDatatype(rtn);
				return  new EmbeddedFont(obj);
			}

	private native long native_get(long ptr, int index);

	/**
	 * Unlike get, this fills the new Java object from its native side with
	 * NXPopulateCPPToJObject(true) before returning it.
	 */
	public EmbeddedFont getAsValue(int index) {
				long rtn = this.native_getAsValue(this.cppHandle, index);
								if (rtn == 0) {
					return null;
				}
								NXDatatype obj = new NXDatatype(rtn);
				 EmbeddedFont jObj =  new EmbeddedFont(obj);
				 jObj.NXPopulateCPPToJObject(true);
				 return jObj;
			}

	private native long native_getAsValue(long ptr, int index);

	public void push(int index,EmbeddedFont v) {
			long obj = 0 ;		
			if(v != null) {
				obj = v.getcppHandle();
			}
		this.native_push(this.cppHandle, index, obj);
	
	}

	private native void native_push(long ptr, int index, long v);

	public void push(EmbeddedFont v) {
			long obj = 0 ;		
			if(v != null) {
				obj = v.getcppHandle();
			}
		this.native_push(this.cppHandle, obj);
	
	}

	private native void native_push(long ptr, long v);

	/**
	 * WrapJObjectToCpp runs before the handle is read, so the handle passed is the one present
	 * after that call. A null v is sent as 0.
	 */
	public void pushAsValue(EmbeddedFont v) {
			long obj = 0 ;		
			if(v != null) {
				v.WrapJObjectToCpp();
				obj = v.getcppHandle();
			}
		this.native_pushAsValue(this.cppHandle, obj);
	
	}
	
	
	
	private native void native_pushAsValue(long ptr, long v);

	public void pushAsValue(int index, EmbeddedFont v) {
			long obj = 0 ;		
			if(v != null) {
				v.WrapJObjectToCpp();
				obj = v.getcppHandle();
			}
		this.native_pushAsValue(this.cppHandle, index, obj);
	
	}
	
	
	
	private native void native_pushAsValue(long ptr, int index, long v);

	public int indexOf(EmbeddedFont v) {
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

	public void CopyFrom(protobuf_array_EmbeddedFont x) {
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

	public void replace(int index, EmbeddedFont v) {
		long obj = 0;	
		if(v != null) {
			obj = v.getcppHandle();
		}
		this.native_replace( this.cppHandle, index, obj) ;
	}
	
	private native void native_replace(long obj, int index, long v);

	/**
	 * The returned handle goes into a throwaway wrapper converted with pop=true, so that native
	 * array is deleted once its elements are copied out. A 0 result gives null.
	 */
	public EmbeddedFont[] splice(int start, int len) {
		long rtn = this.native_splice(this.cppHandle, start, len);
		if (rtn == 0) {
			return null;
		}
		NXDatatype obj = new NXDatatype(rtn);
		return new protobuf_array_EmbeddedFont(obj).nxCPPObjectToJavaArray(true);
	}
	
	private native long native_splice( long obj,int start, int len);

	/**
	 * Leaves cppHandle unchanged, so later calls still pass the old value unless it is reset.
	 */
	public void delete() {
		this.native_delete(this.cppHandle);
	}
	
	private native void native_delete( long obj);

	/**
	 * A length of 3 fills indexes 0 to 2 with getAsValue copies. With pop set, the native array is
	 * deleted and cppHandle is zeroed, after which every call passes 0.
	 */
	public EmbeddedFont[] nxCPPObjectToJavaArray(boolean pop) {
		EmbeddedFont [] jArray = new EmbeddedFont[getlength()]; 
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
	 * jArray must not be null because its length is read directly. Null elements are pushed as
	 * handle 0.
	 */
	public void nxJavaArrayToCPPObject(EmbeddedFont []jArray) {
		for(int i=0 ; i<jArray.length;i++){
			 this.pushAsValue(jArray[i]);
		}
	}
}
