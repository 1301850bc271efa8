/*
 * Wraps a native array of UserElementInput objects behind a long handle, and forwards every
 * operation to a native method that receives that handle. Elements cross the boundary as their own
 * native handles. push, replace and indexOf pass obj.getcppHandle() directly, while pushAsValue
 * first calls WrapJObjectToCpp on the element. Reads return new UserElementInput wrappers built
 * from the returned handle, and getAsValue also calls NXPopulateCPPToJObject(true) on the wrapper.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move whole arrays through these by-value
 * paths, and the array constructor and splice are built on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class  protobuf_array_UIElement_UserElement_UserElementInput {
	/**
	 * Native array address given to every native call. It stays 0 after the NXType constructor,
	 * and nxCPPObjectToJavaArray resets it to 0 once it deletes the storage.
	 */
	private long cppHandle;
	
	private NXType _nxtype =  NXType.PTR;
	public int length;
	/**
	 * Takes over an existing native handle instead of allocating, so this wrapper and the
	 * NXDatatype refer to the same storage.
	 */
	public protobuf_array_UIElement_UserElement_UserElementInput(NXDatatype datatype) {
		this.cppHandle = datatype.getcppHandle();
	}
	/**
	 * Sets only the type, leaving cppHandle at 0 until setcppHandle is called.
	 */
	public protobuf_array_UIElement_UserElement_UserElementInput(NXType type) {
		this._nxtype = type;
	}
	public protobuf_array_UIElement_UserElement_UserElementInput() {
	   cppHandle = init_protobuf_array_UIElement_UserElement_UserElementInput();
	}

	/**
	 * Copies each element by value into a temporary wrapper and passes that wrapper's handle to
	 * the init overload. A null array sends 0.
	 */
	public protobuf_array_UIElement_UserElement_UserElementInput( UIElement_UserElement_UserElementInput[] obj) {
			long arrcppHandle = 0;
			if(obj != null) {
				protobuf_array_UIElement_UserElement_UserElementInput arr = new protobuf_array_UIElement_UserElement_UserElementInput();
	      		arr.nxJavaArrayToCPPObject(obj);
				arrcppHandle = arr.getcppHandle();
			}
	   		this.cppHandle = init_protobuf_array_UIElement_UserElement_UserElementInput(arrcppHandle);
	}
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_UIElement_UserElement_UserElementInput();
	private native long init_protobuf_array_UIElement_UserElement_UserElementInput(long arrcppHandle);


	public int getlength()
	{
	    return  native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);

	/**
	 * A zero handle from native means no element and becomes null. Any other handle is wrapped
	 * through NXDatatype into a new UserElementInput, with no further call on it.
	 */
	public  UIElement_UserElement_UserElementInput  at(int index) {
            long cppHandle1 = native_at(cppHandle,index);
            if(cppHandle1 == 0 ) {
                return null;
            }
            NXDatatype datatype = new NXDatatype(cppHandle1);
            return new UIElement_UserElement_UserElementInput(datatype);
	}
	private native long native_at(long cppHandle, int index);

	public UIElement_UserElement_UserElementInput   get(int index) {
            long cppHandle1 = native_get(cppHandle,index);
            if(cppHandle1 == 0 ) {
                return null;
            }
            NXDatatype datatype = new NXDatatype(cppHandle1);
            return new UIElement_UserElement_UserElementInput(datatype);
	}
	private native long native_get(long cppHandle, int index);

 	/**
 	 * Like get, but the new wrapper also runs NXPopulateCPPToJObject(true) before it is returned.
 	 * nxCPPObjectToJavaArray reads every slot through this path.
 	 */
 	public UIElement_UserElement_UserElementInput   getAsValue(int index) {
            long cppHandle1 = native_getAsValue(cppHandle,index);
            if(cppHandle1 == 0 ) {
                return null;
            }
            NXDatatype datatype = new NXDatatype(cppHandle1);
            UIElement_UserElement_UserElementInput retobj = new UIElement_UserElement_UserElementInput(datatype);
            retobj.NXPopulateCPPToJObject(true);
            return retobj;
  	}
 	private native long native_getAsValue(long cppHandle, int index);

	/**
	 * A null obj is sent as handle 0, so native code decides how to treat it. push, indexOf and
	 * replace all map null this way.
	 */
	public void push(int index, UIElement_UserElement_UserElementInput obj) {
		long objcppHandle = 0;
		if(obj != null ) {
			objcppHandle = obj.getcppHandle();
		}
	 	native_push(cppHandle, index, objcppHandle);
	}
	private native void native_push(long cppHandle, int index , long objcppHandle);


	public void push(UIElement_UserElement_UserElementInput obj) {
		long objcppHandle = 0;
		if(obj != null ) {
			objcppHandle = obj.getcppHandle();
		}
	 	native_push(cppHandle, objcppHandle);
	}
	private native void native_push(long cppHandle, long objcppHandle);

	/**
	 * The handle is read only after WrapJObjectToCpp has run on obj. A null obj skips both calls
	 * and sends 0.
	 */
	public void pushAsValue(UIElement_UserElement_UserElementInput obj) {
		long objcppHandle = 0;
		if(obj != null ) {
			 obj.WrapJObjectToCpp();
			objcppHandle = obj.getcppHandle();
		}
	 	native_pushAsValue(cppHandle, objcppHandle);
	}
	private native void native_pushAsValue(long cppHandle, long objcppHandle);

	public void pushAsValue(int index,UIElement_UserElement_UserElementInput obj) {
		long objcppHandle = 0;
		if(obj != null ) {
			obj.WrapJObjectToCpp();
			objcppHandle = obj.getcppHandle();
		}
	 	native_pushAsValue(cppHandle, index,objcppHandle);
	}
	private native void native_pushAsValue(long cppHandle , int index ,long objcppHandle);



	public int indexOf(UIElement_UserElement_UserElementInput obj) {
		long objcppHandle = 0;
		if(obj != null ) {
			objcppHandle = obj.getcppHandle();
		}
	 	return native_indexOf(cppHandle,objcppHandle);
	}
	private native int native_indexOf(long cppHandle, long objcppHandle);


	public void erase( int startIndex, int endIndex) {
       		 native_erase(cppHandle, startIndex, endIndex);
	}
	private native void native_erase(long cppHandle, int startIndex, int endIndex);

	/**
	 * A null source array is passed as handle 0 rather than being rejected in Java.
	 */
	public void CopyFrom(protobuf_array_UIElement_UserElement_UserElementInput obj) {
		long arrcppHandle = 0;
		if(obj != null ) {
			arrcppHandle = obj.getcppHandle();
		}
	 	native_CopyFrom(cppHandle, arrcppHandle);
	}
	private native void native_CopyFrom(long cppHandle, long arrcppHandle);

	public void clear() {
	      native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);


	public void replace(int index, UIElement_UserElement_UserElementInput obj) {
		long objcppHandle = 0;
		if(obj != null ) {
			objcppHandle = obj.getcppHandle();
		}
	 	native_replace(cppHandle , index ,objcppHandle );
	}
	private native void native_replace(long cppHandle, int index , long objcppHandle);

	/**
	 * Native code returns a handle to the removed elements, and 0 becomes null. Otherwise the
	 * handle is wrapped and converted with deleteAfterCopy true, which frees that temporary native
	 * array after its elements are read.
	 */
	public  UIElement_UserElement_UserElementInput[] splice(int startIndex,int endIndex) {
			long arrcppHandle = native_splice(cppHandle, startIndex, endIndex);
			if(arrcppHandle == 0) {
				return null;
			}
			NXDatatype datatype = new NXDatatype(arrcppHandle);
			protobuf_array_UIElement_UserElement_UserElementInput array = new protobuf_array_UIElement_UserElement_UserElementInput(datatype);
			return  array.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int startIndex, int endIndex);

	/**
	 * Releases the native storage without touching cppHandle. Callers such as
	 * nxCPPObjectToJavaArray zero the field themselves afterwards.
	 */
	public void delete() {
		native_delete(cppHandle);

	}
	private native void native_delete(long cppHandle);
	/**
	 * Allocates an array of getlength() slots and fills each one from getAsValue. A slot whose
	 * native handle is 0 stays null: with a length of 2 and a zero handle at index 1, the result
	 * is a filled res[0] and a null res[1].
	 */
	public  UIElement_UserElement_UserElementInput[] nxCPPObjectToJavaArray(boolean deleteAfterCopy) {
		UIElement_UserElement_UserElementInput[] res = new UIElement_UserElement_UserElementInput[getlength()];
		for(int i = 0; i < getlength(); ++i ) {
			UIElement_UserElement_UserElementInput p = this.getAsValue(i);
			res[i] = p;
		}
		if(deleteAfterCopy){
			delete();
			this.cppHandle = 0;
		}

		return res;
	}
	/**
	 * Pushes each element by value in index order. A null array throws NullPointerException on
	 * val.length, while a null element is sent as handle 0.
	 */
	public void nxJavaArrayToCPPObject( UIElement_UserElement_UserElementInput[] val) {
		for(int indx = 0; indx < val.length; ++indx ) {
			this.pushAsValue(val[indx]);
		}
	}

}
