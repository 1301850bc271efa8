/*
 * Wraps a native array of FontShapeData objects behind a long handle, and each method passes that
 * handle on to native code. Java arrays flow in through nxJavaArrayToCPPObject, which calls
 * pushAsValue per element, and back out through nxCPPObjectToJavaArray, which calls getAsValue per
 * slot and may delete the native array. FontShapeData arguments are sent as their handles, with
 * null as 0, and a 0 handle from native is returned as null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_FontShapeData {

	       public int length;
	/**
	 * Taken from a constructor or setcppHandle, and set to 0 after a releasing
	 * nxCPPObjectToJavaArray deletes the native array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public protobuf_array_FontShapeData(NXDatatype nxdt) {
		this.cppHandle = nxdt.getcppHandle();
	}

	/**
	 * Stores only the type, leaving cppHandle 0, so native calls get 0 until setcppHandle is used.
	 */
	public protobuf_array_FontShapeData(NXType type) {
		this._nxtype = type;
	}

	public protobuf_array_FontShapeData() {
		cppHandle = init_protobuf_array_FontShapeData();
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native  long init_protobuf_array_FontShapeData();


	/**
	 * A scratch native array is filled from value and its handle is handed to the native
	 * initializer; null hands over 0.
	 */
	public protobuf_array_FontShapeData(FontShapeData[] value) {
		
		long valueHandle___fontModule = 0;
		if (value != null) {
			 
			 protobuf_array_FontShapeData tmp = new protobuf_array_FontShapeData();
			 tmp.nxJavaArrayToCPPObject(value);
			 valueHandle___fontModule = tmp.getcppHandle();
		 }
		cppHandle = init_protobuf_array_FontShapeData(valueHandle___fontModule);
	}

  private native  long init_protobuf_array_FontShapeData(long valueHandle_value);

 
	public int getlength() {

		return (native_getlength(cppHandle));
	}

	private native  int native_getlength(long cppHandle);

	/**
	 * Wraps the native element without filling Java fields, as get also does; getAsValue is the
	 * populating variant. A 0 handle gives null.
	 */
	public FontShapeData  at(int arg___fontModule) {
		long value = native_at(cppHandle,arg___fontModule);
		if (value == 0) return null;
		
		NXDatatype tmp = new NXDatatype(value);
		return new FontShapeData(tmp);
	}

	private native  long native_at(long cppHandle,int arg___fontModule);
	
	public FontShapeData  get(int arg___fontModule) {
		long value = native_get(cppHandle,arg___fontModule);
		if (value == 0) return null;
		
		NXDatatype tmp = new NXDatatype(value);
		return new FontShapeData(tmp);
	}

	private native  long native_get(long cppHandle,int arg___fontModule);
	
	/**
	 * NXPopulateCPPToJObject(true) loads the native element's data into the returned
	 * FontShapeData.
	 */
	public FontShapeData getAsValue(int arg___fontModule) {
		long value = native_getAsValue(cppHandle,arg___fontModule);
		if (value == 0) return null;
		
		NXDatatype tmp = new NXDatatype(value);
		FontShapeData retval = new FontShapeData(tmp);
		retval.NXPopulateCPPToJObject(true);
		return retval;
	}

	private native  long native_getAsValue(long cppHandle,int arg___fontModule);

	/**
	 * The value is not wrapped first, so its current handle is pushed directly; null pushes 0.
	 */
	public void push(int arg___fontModule,FontShapeData value) {
		long valueHandle___fontModule = 0;
		if (value != null) valueHandle___fontModule = value.getcppHandle();

		native_push(cppHandle,arg___fontModule,valueHandle___fontModule);
	}

	private native void native_push(
		long cppHandle,int arg___fontModule,long value);
	
	public void push(FontShapeData value) {
		long valueHandle___fontModule = 0;
		if (value != null) valueHandle___fontModule = value.getcppHandle();

		native_push(cppHandle,valueHandle___fontModule);
	}

	private native void native_push(
		long cppHandle,long value);

	public void pushAsValue( FontShapeData value) {
		long valueHandle___fontModule = 0;
		if (value != null) {
		  // Runs before getcppHandle, so the pushed handle is whatever the object holds after
		  // wrapping.
		  value.WrapJObjectToCpp();
		  valueHandle___fontModule = value.getcppHandle();
		}
		native_pushAsValue(cppHandle,valueHandle___fontModule);
	}

	private native void native_pushAsValue(
		long cppHandle,long value);
		
		public void pushAsValue(int arg___fontModule,FontShapeData value) {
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
	 * Search is by handle, so null looks for 0.
	 */
	public int indexOf(FontShapeData arg___fontModule) {
		long arg___fontModuleHandle = 0;
		if (arg___fontModule != null) {
			arg___fontModuleHandle = arg___fontModule.getcppHandle();
		}
		return native_indexOf(cppHandle,arg___fontModuleHandle);
	}

	private native int native_indexOf(long cppHandle,long arg___fontModuleHandle);



	/**
	 * The bounds go straight to native_erase with no Java-side check.
	 */
	public void erase(int start,int end) {
		native_erase(cppHandle,start,end);
	}

	private native void native_erase(long cppHandle,int arg___fontModule,int arg___fontModule1);


	public void CopyFrom(protobuf_array_FontShapeData arg___fontModule) {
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


	public void replace(int arg___fontModule,FontShapeData value) {
		long valueHandle___fontModule = 0;
		if (value != null) valueHandle___fontModule = value.getcppHandle();

		native_replace(cppHandle,arg___fontModule,valueHandle___fontModule);
	}

	private native void native_replace(long cppHandle,int arg___fontModule,long value);


	/**
	 * The returned native array is copied out and, because release is true, deleted with its
	 * wrapper handle zeroed; a 0 handle from native returns null.
	 */
	public FontShapeData[] splice(int start,int end) {
		long value = native_splice(cppHandle,start,end);
		if (value == 0) return null;
		
		NXDatatype tmp = new NXDatatype(value);
		return new protobuf_array_FontShapeData(tmp).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle,int arg___fontModule,int arg___fontModule1);


	public void delete() {
		native_delete(cppHandle);
    }

	private native void native_delete(long cppHandle);
	
	public FontShapeData[] nxCPPObjectToJavaArray(boolean release) {

		// Sized from one getlength call, and getlength is called again on each loop test; for a
		// length of 3, slots 0 to 2 come from getAsValue, with null where a handle is 0.
		FontShapeData[] retval = new FontShapeData[(int)getlength()];
		
		for (int i=0; i < getlength(); i++) {
			retval[i] = getAsValue(i);
		}
		
	   // The handle is cleared right after delete so it no longer names the deleted native array.
	   if (release) {
            this.delete();
			cppHandle = 0;
		}
		return retval;
	}
	
	/**
	 * A null array throws at value.length, and a null element is pushed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(FontShapeData[] value) {
				
		for (int i=0; i < value.length; i++) {
			this.pushAsValue(value[i]);
		}
	}
}
