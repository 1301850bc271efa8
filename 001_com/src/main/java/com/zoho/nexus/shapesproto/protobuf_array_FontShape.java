/*
 * Wraps a native array of FontShape objects behind a long handle, and every operation here
 * forwards that handle to a native method. Java arrays become native through
 * nxJavaArrayToCPPObject, which uses pushAsValue on each element. The reverse goes through
 * nxCPPObjectToJavaArray, which fills a Java array with getAsValue and, when asked, deletes the
 * native array. Element handles stand in for FontShape objects, with 0 meaning null in both
 * directions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_FontShape {

	       public int length;
	/**
	 * Comes from a constructor or setcppHandle and is cleared to 0 after nxCPPObjectToJavaArray
	 * runs with release true.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public protobuf_array_FontShape(NXDatatype nxdt) {
		this.cppHandle = nxdt.getcppHandle();
	}

	/**
	 * Only the type is stored; cppHandle remains 0 until setcppHandle is called, and native calls
	 * before that receive 0.
	 */
	public protobuf_array_FontShape(NXType type) {
		this._nxtype = type;
	}

	public protobuf_array_FontShape() {
		cppHandle = init_protobuf_array_FontShape();
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native  long init_protobuf_array_FontShape();


	/**
	 * Copies value into a temporary native array through nxJavaArrayToCPPObject, then initializes
	 * from that array's handle; null passes 0.
	 */
	public protobuf_array_FontShape(FontShape[] value) {
		
		long valueHandle___fontModule = 0;
		if (value != null) {
			 
			 protobuf_array_FontShape tmp = new protobuf_array_FontShape();
			 tmp.nxJavaArrayToCPPObject(value);
			 valueHandle___fontModule = tmp.getcppHandle();
		 }
		cppHandle = init_protobuf_array_FontShape(valueHandle___fontModule);
	}

  private native  long init_protobuf_array_FontShape(long valueHandle_value);

 
	public int getlength() {

		return (native_getlength(cppHandle));
	}

	private native  int native_getlength(long cppHandle);

	/**
	 * Like get, returns an unpopulated wrapper around the native element, or null when the handle
	 * is 0.
	 */
	public FontShape  at(int arg___fontModule) {
		long value = native_at(cppHandle,arg___fontModule);
		if (value == 0) return null;
		
		NXDatatype tmp = new NXDatatype(value);
		return new FontShape(tmp);
	}

	private native  long native_at(long cppHandle,int arg___fontModule);
	
	public FontShape  get(int arg___fontModule) {
		long value = native_get(cppHandle,arg___fontModule);
		if (value == 0) return null;
		
		NXDatatype tmp = new NXDatatype(value);
		return new FontShape(tmp);
	}

	private native  long native_get(long cppHandle,int arg___fontModule);
	
	/**
	 * Returns a FontShape whose Java fields are filled by NXPopulateCPPToJObject(true).
	 */
	public FontShape getAsValue(int arg___fontModule) {
		long value = native_getAsValue(cppHandle,arg___fontModule);
		if (value == 0) return null;
		
		NXDatatype tmp = new NXDatatype(value);
		FontShape retval = new FontShape(tmp);
		retval.NXPopulateCPPToJObject(true);
		return retval;
	}

	private native  long native_getAsValue(long cppHandle,int arg___fontModule);

	/**
	 * Pushes the existing handle with no WrapJObjectToCpp step; null becomes 0.
	 */
	public void push(int arg___fontModule,FontShape value) {
		long valueHandle___fontModule = 0;
		if (value != null) valueHandle___fontModule = value.getcppHandle();

		native_push(cppHandle,arg___fontModule,valueHandle___fontModule);
	}

	private native void native_push(
		long cppHandle,int arg___fontModule,long value);
	
	public void push(FontShape value) {
		long valueHandle___fontModule = 0;
		if (value != null) valueHandle___fontModule = value.getcppHandle();

		native_push(cppHandle,valueHandle___fontModule);
	}

	private native void native_push(
		long cppHandle,long value);

	public void pushAsValue( FontShape value) {
		long valueHandle___fontModule = 0;
		if (value != null) {
		  // This must precede getcppHandle so that the handle sent reflects any change
		  // WrapJObjectToCpp makes.
		  value.WrapJObjectToCpp();
		  valueHandle___fontModule = value.getcppHandle();
		}
		native_pushAsValue(cppHandle,valueHandle___fontModule);
	}

	private native void native_pushAsValue(
		long cppHandle,long value);
		
		public void pushAsValue(int arg___fontModule,FontShape value) {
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
	 * A null argument is searched for as handle 0.
	 */
	public int indexOf(FontShape arg___fontModule) {
		long arg___fontModuleHandle = 0;
		if (arg___fontModule != null) {
			arg___fontModuleHandle = arg___fontModule.getcppHandle();
		}
		return native_indexOf(cppHandle,arg___fontModuleHandle);
	}

	private native int native_indexOf(long cppHandle,long arg___fontModuleHandle);



	/**
	 * Passes the range to native without checking it.
	 */
	public void erase(int start,int end) {
		native_erase(cppHandle,start,end);
	}

	private native void native_erase(long cppHandle,int arg___fontModule,int arg___fontModule1);


	public void CopyFrom(protobuf_array_FontShape arg___fontModule) {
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


	public void replace(int arg___fontModule,FontShape value) {
		long valueHandle___fontModule = 0;
		if (value != null) valueHandle___fontModule = value.getcppHandle();

		native_replace(cppHandle,arg___fontModule,valueHandle___fontModule);
	}

	private native void native_replace(long cppHandle,int arg___fontModule,long value);


	/**
	 * Converts the spliced native array with release true, which deletes it once its elements are
	 * copied into the Java array; 0 from native returns null.
	 */
	public FontShape[] splice(int start,int end) {
		long value = native_splice(cppHandle,start,end);
		if (value == 0) return null;
		
		NXDatatype tmp = new NXDatatype(value);
		return new protobuf_array_FontShape(tmp).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle,int arg___fontModule,int arg___fontModule1);


	public void delete() {
		native_delete(cppHandle);
    }

	private native void native_delete(long cppHandle);
	
	public FontShape[] nxCPPObjectToJavaArray(boolean release) {

		// The array is sized once from getlength, but the loop re-reads getlength each pass; with
		// 4 elements, indices 0 to 3 are copied, and 0 handles leave nulls.
		FontShape[] retval = new FontShape[(int)getlength()];
		
		for (int i=0; i < getlength(); i++) {
			retval[i] = getAsValue(i);
		}
		
	   // Zeroing after delete keeps the wrapper from holding the deleted handle.
	   if (release) {
            this.delete();
			cppHandle = 0;
		}
		return retval;
	}
	
	public void nxJavaArrayToCPPObject(FontShape[] value) {
				
		// Throws NullPointerException for a null array; null entries are pushed as 0.
		for (int i=0; i < value.length; i++) {
			this.pushAsValue(value[i]);
		}
	}
}
