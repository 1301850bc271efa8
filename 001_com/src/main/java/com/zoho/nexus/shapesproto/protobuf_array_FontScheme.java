/*
 * Wraps a native array of FontScheme objects behind a long handle, and each public operation hands
 * that handle to a matching native method. Java arrays are copied in by nxJavaArrayToCPPObject,
 * one pushAsValue per element, and copied out by nxCPPObjectToJavaArray, one getAsValue per slot,
 * optionally deleting the native array at the end. Element arguments travel as their own handles,
 * with null sent as 0, and a 0 handle coming back is returned as null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_FontScheme {

	       public int length;
	/**
	 * Assigned by the constructors or setcppHandle, and set to 0 once a releasing conversion has
	 * deleted the native array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public protobuf_array_FontScheme(NXDatatype nxdt) {
		this.cppHandle = nxdt.getcppHandle();
	}

	/**
	 * Leaves cppHandle at 0, so every native call on this instance gets 0 until setcppHandle
	 * supplies a handle.
	 */
	public protobuf_array_FontScheme(NXType type) {
		this._nxtype = type;
	}

	public protobuf_array_FontScheme() {
		cppHandle = init_protobuf_array_FontScheme();
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native  long init_protobuf_array_FontScheme();


	/**
	 * value is first pushed into a scratch native array, and only that array's handle reaches the
	 * native initializer; null passes 0.
	 */
	public protobuf_array_FontScheme(FontScheme[] value) {
		
		long valueHandle___fontModule = 0;
		if (value != null) {
			 
			 protobuf_array_FontScheme tmp = new protobuf_array_FontScheme();
			 tmp.nxJavaArrayToCPPObject(value);
			 valueHandle___fontModule = tmp.getcppHandle();
		 }
		cppHandle = init_protobuf_array_FontScheme(valueHandle___fontModule);
	}

  private native  long init_protobuf_array_FontScheme(long valueHandle_value);

 
	public int getlength() {

		return (native_getlength(cppHandle));
	}

	private native  int native_getlength(long cppHandle);

	/**
	 * Returns a wrapper around the element handle without populating its Java fields; get behaves
	 * the same way, while getAsValue populates.
	 */
	public FontScheme  at(int arg___fontModule) {
		long value = native_at(cppHandle,arg___fontModule);
		if (value == 0) return null;
		
		NXDatatype tmp = new NXDatatype(value);
		return new FontScheme(tmp);
	}

	private native  long native_at(long cppHandle,int arg___fontModule);
	
	public FontScheme  get(int arg___fontModule) {
		long value = native_get(cppHandle,arg___fontModule);
		if (value == 0) return null;
		
		NXDatatype tmp = new NXDatatype(value);
		return new FontScheme(tmp);
	}

	private native  long native_get(long cppHandle,int arg___fontModule);
	
	/**
	 * NXPopulateCPPToJObject(true) copies the native element's data into the new FontScheme before
	 * it is returned.
	 */
	public FontScheme getAsValue(int arg___fontModule) {
		long value = native_getAsValue(cppHandle,arg___fontModule);
		if (value == 0) return null;
		
		NXDatatype tmp = new NXDatatype(value);
		FontScheme retval = new FontScheme(tmp);
		retval.NXPopulateCPPToJObject(true);
		return retval;
	}

	private native  long native_getAsValue(long cppHandle,int arg___fontModule);

	/**
	 * Does not call WrapJObjectToCpp, so the value's handle goes to native exactly as it currently
	 * stands.
	 */
	public void push(int arg___fontModule,FontScheme value) {
		long valueHandle___fontModule = 0;
		if (value != null) valueHandle___fontModule = value.getcppHandle();

		native_push(cppHandle,arg___fontModule,valueHandle___fontModule);
	}

	private native void native_push(
		long cppHandle,int arg___fontModule,long value);
	
	public void push(FontScheme value) {
		long valueHandle___fontModule = 0;
		if (value != null) valueHandle___fontModule = value.getcppHandle();

		native_push(cppHandle,valueHandle___fontModule);
	}

	private native void native_push(
		long cppHandle,long value);

	public void pushAsValue( FontScheme value) {
		long valueHandle___fontModule = 0;
		if (value != null) {
		  // Wrapping happens before the handle is read, so the handle pushed is the one present
		  // after WrapJObjectToCpp.
		  value.WrapJObjectToCpp();
		  valueHandle___fontModule = value.getcppHandle();
		}
		native_pushAsValue(cppHandle,valueHandle___fontModule);
	}

	private native void native_pushAsValue(
		long cppHandle,long value);
		
		public void pushAsValue(int arg___fontModule,FontScheme value) {
			long valueHandle___fontModule = 0;
			if (value != null) {
			  value.WrapJObjectToCpp();
			  valueHandle___fontModule = value.getcppHandle();
			}
			native_pushAsValue(cppHandle,arg___fontModule,valueHandle___fontModule);
		}

		private native void native_pushAsValue(
			long cppHandle,int arg___fontModule,long value);

	/**
	 * Compares by handle; passing null looks up 0.
	 */
	public int indexOf(FontScheme arg___fontModule) {
		long arg___fontModuleHandle = 0;
		if (arg___fontModule != null) {
			arg___fontModuleHandle = arg___fontModule.getcppHandle();
		}
		return native_indexOf(cppHandle,arg___fontModuleHandle);
	}

	private native int native_indexOf(long cppHandle,long arg___fontModuleHandle);



	/**
	 * start and end reach native_erase unchanged, with no bounds check here.
	 */
	public void erase(int start,int end) {
		native_erase(cppHandle,start,end);
	}

	private native void native_erase(long cppHandle,int arg___fontModule,int arg___fontModule1);


	public void CopyFrom(protobuf_array_FontScheme arg___fontModule) {
		long arg___fontModuleHandle = 0;
		if (arg___fontModule != null) {
			arg___fontModuleHandle = arg___fontModule.getcppHandle();
		}
		native_CopyFrom(cppHandle,arg___fontModuleHandle);
	}

	private native void native_CopyFrom(long cppHandle,long arg___fontModuleHandle);

	public void clear() {
		native_clear(cppHandle);
	}

	private native void native_clear(long cppHandle);


	public void replace(int arg___fontModule,FontScheme value) {
		long valueHandle___fontModule = 0;
		if (value != null) valueHandle___fontModule = value.getcppHandle();

		native_replace(cppHandle,arg___fontModule,valueHandle___fontModule);
	}

	private native void native_replace(long cppHandle,int arg___fontModule,long value);


	/**
	 * The native result is wrapped and converted with release true, so that temporary native array
	 * is deleted after copying and its wrapper's handle becomes 0; a 0 result returns null.
	 */
	public FontScheme[] splice(int start,int end) {
		long value = native_splice(cppHandle,start,end);
		if (value == 0) return null;
		
		NXDatatype tmp = new NXDatatype(value);
		return new protobuf_array_FontScheme(tmp).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle,int arg___fontModule,int arg___fontModule1);


	public void delete() {
		native_delete(cppHandle);
    }

	private native void native_delete(long cppHandle);
	
	public FontScheme[] nxCPPObjectToJavaArray(boolean release) {

		// With a length of 2, two slots are allocated and filled from getAsValue(0) and
		// getAsValue(1); any slot whose native handle is 0 stays null.
		FontScheme[] retval = new FontScheme[(int)getlength()];
		
		for (int i=0; i < getlength(); i++) {
			retval[i] = getAsValue(i);
		}
		
	   // Deleting and then zeroing cppHandle means later calls on this wrapper pass 0 rather than
	   // the deleted handle.
	   if (release) {
            this.delete();
			cppHandle = 0;
		}
		return retval;
	}
	
	/**
	 * value must not be null, because value.length would throw; null elements push 0.
	 */
	public void nxJavaArrayToCPPObject(FontScheme[] value) {
				
		for (int i=0; i < value.length; i++) {
			this.pushAsValue(value[i]);
		}
	}
}
