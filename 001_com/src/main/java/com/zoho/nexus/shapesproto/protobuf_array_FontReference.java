/*
 * Wraps a native array of FontReference objects that lives behind a long handle, and forwards each
 * operation to a native method along with that handle. A Java array goes in through
 * nxJavaArrayToCPPObject, which wraps each element with pushAsValue. It comes back out through
 * nxCPPObjectToJavaArray, which copies each slot with getAsValue and can delete the native array
 * afterwards. Element methods pass a FontReference's own handle, or 0 for null, and turn a 0
 * result back into null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_FontReference {

	       public int length;
	/**
	 * Set by the constructors or setcppHandle, and reset to 0 after a releasing
	 * nxCPPObjectToJavaArray.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public protobuf_array_FontReference(NXDatatype nxdt) {
		this.cppHandle = nxdt.getcppHandle();
	}

	/**
	 * Only records the type: cppHandle stays 0, so native calls made through this instance receive
	 * a 0 handle unless setcppHandle is called first.
	 */
	public protobuf_array_FontReference(NXType type) {
		this._nxtype = type;
	}

	public protobuf_array_FontReference() {
		cppHandle = init_protobuf_array_FontReference();
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native  long init_protobuf_array_FontReference();


	/**
	 * Builds a temporary native array element by element, then passes its handle to the native
	 * initializer; a null argument passes 0 instead.
	 */
	public protobuf_array_FontReference(FontReference[] value) {
		
		long valueHandle___fontModule = 0;
		if (value != null) {
			 
			 protobuf_array_FontReference tmp = new protobuf_array_FontReference();
			 tmp.nxJavaArrayToCPPObject(value);
			 valueHandle___fontModule = tmp.getcppHandle();
		 }
		cppHandle = init_protobuf_array_FontReference(valueHandle___fontModule);
	}

  private native  long init_protobuf_array_FontReference(long valueHandle_value);

 
	public int getlength() {

		return (native_getlength(cppHandle));
	}

	private native  int native_getlength(long cppHandle);

	/**
	 * at and get return a FontReference that wraps the element handle without filling its Java
	 * fields, which getAsValue does; a 0 handle becomes null.
	 */
	public FontReference  at(int arg___fontModule) {
		long value = native_at(cppHandle,arg___fontModule);
		if (value == 0) return null;
		
		NXDatatype tmp = new NXDatatype(value);
		return new FontReference(tmp);
	}

	private native  long native_at(long cppHandle,int arg___fontModule);
	
	public FontReference  get(int arg___fontModule) {
		long value = native_get(cppHandle,arg___fontModule);
		if (value == 0) return null;
		
		NXDatatype tmp = new NXDatatype(value);
		return new FontReference(tmp);
	}

	private native  long native_get(long cppHandle,int arg___fontModule);
	
	/**
	 * Calls NXPopulateCPPToJObject(true) so the returned object's Java side is filled from the
	 * native element.
	 */
	public FontReference getAsValue(int arg___fontModule) {
		long value = native_getAsValue(cppHandle,arg___fontModule);
		if (value == 0) return null;
		
		NXDatatype tmp = new NXDatatype(value);
		FontReference retval = new FontReference(tmp);
		retval.NXPopulateCPPToJObject(true);
		return retval;
	}

	private native  long native_getAsValue(long cppHandle,int arg___fontModule);

	/**
	 * Sends the value's current handle as it is, without calling WrapJObjectToCpp first as
	 * pushAsValue does; null sends 0.
	 */
	public void push(int arg___fontModule,FontReference value) {
		long valueHandle___fontModule = 0;
		if (value != null) valueHandle___fontModule = value.getcppHandle();

		native_push(cppHandle,arg___fontModule,valueHandle___fontModule);
	}

	private native void native_push(
		long cppHandle,int arg___fontModule,long value);
	
	public void push(FontReference value) {
		long valueHandle___fontModule = 0;
		if (value != null) valueHandle___fontModule = value.getcppHandle();

		native_push(cppHandle,valueHandle___fontModule);
	}

	private native void native_push(
		long cppHandle,long value);

	public void pushAsValue( FontReference value) {
		long valueHandle___fontModule = 0;
		if (value != null) {
		  // WrapJObjectToCpp runs before getcppHandle is read, so any handle it sets is the one
		  // pushed.
		  value.WrapJObjectToCpp();
		  valueHandle___fontModule = value.getcppHandle();
		}
		native_pushAsValue(cppHandle,valueHandle___fontModule);
	}

	private native void native_pushAsValue(
		long cppHandle,long value);
		
		public void pushAsValue(int arg___fontModule,FontReference value) {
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
	 * Matching is done by handle, so a null argument searches for 0.
	 */
	public int indexOf(FontReference arg___fontModule) {
		long arg___fontModuleHandle = 0;
		if (arg___fontModule != null) {
			arg___fontModuleHandle = arg___fontModule.getcppHandle();
		}
		return native_indexOf(cppHandle,arg___fontModuleHandle);
	}

	private native int native_indexOf(long cppHandle,long arg___fontModuleHandle);



	public void erase(int start,int end) {
		native_erase(cppHandle,start,end);
	}

	private native void native_erase(long cppHandle,int arg___fontModule,int arg___fontModule1);


	public void CopyFrom(protobuf_array_FontReference arg___fontModule) {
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


	public void replace(int arg___fontModule,FontReference value) {
		long valueHandle___fontModule = 0;
		if (value != null) valueHandle___fontModule = value.getcppHandle();

		native_replace(cppHandle,arg___fontModule,valueHandle___fontModule);
	}

	private native void native_replace(long cppHandle,int arg___fontModule,long value);


	/**
	 * Wraps the handle that native_splice returns in a temporary array and converts it with
	 * release true, so that native array is deleted once its elements are copied out; a 0 result
	 * yields null.
	 */
	public FontReference[] splice(int start,int end) {
		long value = native_splice(cppHandle,start,end);
		if (value == 0) return null;
		
		NXDatatype tmp = new NXDatatype(value);
		return new protobuf_array_FontReference(tmp).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle,int arg___fontModule,int arg___fontModule1);


	public void delete() {
		native_delete(cppHandle);
    }

	private native void native_delete(long cppHandle);
	
	public FontReference[] nxCPPObjectToJavaArray(boolean release) {

		// For example, a length of 3 gives three slots, filled by getAsValue(0), getAsValue(1) and
		// getAsValue(2); a 0 element handle leaves null in its slot. getlength is called again on
		// every loop check.
		FontReference[] retval = new FontReference[(int)getlength()];
		
		for (int i=0; i < getlength(); i++) {
			retval[i] = getAsValue(i);
		}
		
	   // The handle is zeroed after delete so this instance stops pointing at the deleted native
	   // array.
	   if (release) {
            this.delete();
			cppHandle = 0;
		}
		return retval;
	}
	
	/**
	 * A null array throws NullPointerException at value.length; a null element makes pushAsValue
	 * push 0.
	 */
	public void nxJavaArrayToCPPObject(FontReference[] value) {
				
		for (int i=0; i < value.length; i++) {
			this.pushAsValue(value[i]);
		}
	}
}
