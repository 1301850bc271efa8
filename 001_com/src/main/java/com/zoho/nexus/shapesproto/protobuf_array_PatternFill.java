/*
 * Exposes a native array of PatternFill entries through a Java object that holds only the array's
 * long handle, forwarding each list operation to native code. Elements are passed as handles: the
 * plain forms reuse an element's current handle, while getAsValue populates the returned wrapper
 * and pushAsValue wraps the element first. Whole-array conversion runs through
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, and splice returns a Java array after
 * deleting its native result. Handle 0 carries null across the boundary.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_PatternFill{

	
	public int length;

	/**
	 * Passed as the first argument of every native call; 0 when built from an NXType, and set back
	 * to 0 by nxCPPObjectToJavaArray after deletion.
	 */
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;

	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long cpphandle)
	{
		this.cppHandle = cpphandle;
	}

	/**
	 * Reuses the native array already behind nxdatatype rather than allocating one.
	 */
	public protobuf_array_PatternFill(NXDatatype nxdatatype)
	{
			this.cppHandle = nxdatatype.getcppHandle();
	}

	public protobuf_array_PatternFill(NXType nxtype)
	{
			this._nxtype = nxtype;
	}

	//Constructor for auto initialization
	public protobuf_array_PatternFill()
	{
		this.cppHandle = init_protobuf_array_PatternFill();
	} 
	private native long init_protobuf_array_PatternFill();

	

	/**
	 * Builds a temporary native array by pushAsValue on each element, then gives its handle to the
	 * native initializer; with a null array the initializer gets 0.
	 */
	public protobuf_array_PatternFill(PatternFill[] nxarray)
	{
		long nxarrayJObjectCppHandle = 0;
		if(nxarray != null)
		{
			protobuf_array_PatternFill nxJavaToCppObject = new protobuf_array_PatternFill();
			nxJavaToCppObject.nxJavaArrayToCPPObject(nxarray);
			nxarrayJObjectCppHandle = nxJavaToCppObject.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_PatternFill(nxarrayJObjectCppHandle);
	}
	private native long init_protobuf_array_PatternFill(long array);

	

	public int getlength()
	{
		int result = native_getlength(cppHandle);
		return result;
	}

	private native int native_getlength(long jcresult);

	/**
	 * Returns a plain wrapper over the element handle with no populate call; a 0 handle gives
	 * null. get repeats this with native_get.
	 */
	public PatternFill  at(int index)
	{
		long jcresult = native_at(cppHandle, index);
		if(jcresult == 0)
		{
			return null;
		}
		NXDatatype nxresultCppObject = new NXDatatype(jcresult);
		PatternFill nxresult = new PatternFill(nxresultCppObject);
		return  nxresult; 
		 
	}
	private native long native_at(long nxthis, int index);

	public PatternFill  get(int index)
	{
		long jcresult = native_get(cppHandle, index);
		if(jcresult == 0)
		{
			return null;
		}
		NXDatatype nxresultCppObject = new NXDatatype(jcresult);
		PatternFill nxresult = new PatternFill(nxresultCppObject);
		return  nxresult; 
		 
	}
	private native long native_get(long nxthis, int index);

	/**
	 * Runs NXPopulateCPPToJObject(true) on the wrapper before returning it, the step that at and
	 * get skip.
	 */
	public PatternFill   getAsValue(int index)
	{
		long jcresult = native_getAsValue(cppHandle, index);
		if(jcresult == 0)
		{
			return null;
		}
		NXDatatype nxresultCppObject = new NXDatatype(jcresult);
		PatternFill nxresult = new PatternFill(nxresultCppObject);
		nxresult.NXPopulateCPPToJObject(true);

		return  nxresult; 
		 
	}
	private native long native_getAsValue(long nxthis, int index);

	/**
	 * Sends the element's current handle, or 0 for null; index bounds are left to native code.
	 */
	public void push(int index, PatternFill  object)
	{
		long nxobjectJObjectCppHandle = 0;
		if(object != null)
		{
			nxobjectJObjectCppHandle = object.getcppHandle();
		}
		
		native_push(cppHandle, index, nxobjectJObjectCppHandle);
	}
	private native  void native_push(long nxthis, int index, long object);

	public void push(PatternFill  value)
	{
		long valueJObjectCppHandle = 0;
		if(value != null)
		{
			valueJObjectCppHandle = value.getcppHandle();
		}
		
		native_push(cppHandle, valueJObjectCppHandle);
	}
	private native  void native_push(long nxthis, long value);

	
	/**
	 * WrapJObjectToCpp is called before getcppHandle, so the handle pushed matches the element's
	 * Java-side state; a null element pushes 0.
	 */
	public void pushAsValue(PatternFill   value)
	{
		long jnexval = 0;
		if(value != null)
		{
			value.WrapJObjectToCpp();
			jnexval = value.getcppHandle();
		}
		native_pushAsValue(cppHandle, jnexval);
	}
	private native void native_pushAsValue(long nxthis, long jnexval);

	
	public void pushAsValue(int index, PatternFill   value)
	{
		long jnexval = 0;
		if(value != null)
		{
			value.WrapJObjectToCpp();
			jnexval = value.getcppHandle();
		}
		native_pushAsValue(cppHandle,index, jnexval);
	}
	private native void native_pushAsValue(long nxthis, int index, long jnexval);

	/**
	 * Compares by handle, sending 0 for null, and returns the native result as is.
	 */
	public int indexOf(PatternFill  value)
	{
		long valueJObjectCppHandle = 0;
		if(value != null)
		{
			valueJObjectCppHandle = value.getcppHandle();
		}
		
		int jcresult = native_indexOf(cppHandle, valueJObjectCppHandle);
		return jcresult;
	}
	private native  int native_indexOf(long nxthis, long value);

	public void erase(int startIndex, int delCount)
	{
		native_erase(cppHandle, startIndex, delCount);
	}
	private native  void native_erase(long nxthis, int startIndex, int delCount);

	/**
	 * A null original reaches native code as handle 0.
	 */
	public void CopyFrom(protobuf_array_PatternFill  original)
	{
		long originalJObjectCppHandle = 0;
		if(original != null)
		{
			originalJObjectCppHandle = original.getcppHandle();
		}
		
		native_CopyFrom(cppHandle, originalJObjectCppHandle);
	}
	private native  void native_CopyFrom(long nxthis, long original);

	public void clear()
	{
		native_clear(cppHandle);
	}
	private native  void native_clear(long nxthis);

	public void replace(int index, PatternFill  value)
	{
		long valueJObjectCppHandle = 0;
		if(value != null)
		{
			valueJObjectCppHandle = value.getcppHandle();
		}
		
		native_replace(cppHandle, index, valueJObjectCppHandle);
	}
	private native  void native_replace(long nxthis, int index, long value);

	/**
	 * For a nonzero handle h, a temporary wrapper converts h to a Java array of getlength()
	 * populated elements, then passes h to native_delete and clears its own handle; a 0 result
	 * returns null.
	 */
	public PatternFill []  splice(int startIndex, int delCount)
	{
		long jcresult = native_splice(cppHandle, startIndex, delCount);
		if(jcresult == 0)
		{
			return null;
		}
		NXDatatype nxresultCppObject = new NXDatatype(jcresult);
		protobuf_array_PatternFill nxresult = new protobuf_array_PatternFill(nxresultCppObject);
		return  nxresult.nxCPPObjectToJavaArray(true); 
		 
	}
	private native   long native_splice(long nxthis, int startIndex, int delCount);


	/**
	 * Frees the native array but leaves cppHandle set; nxCPPObjectToJavaArray clears it right
	 * after calling this.
	 */
	public void delete()
	{
			 native_delete(cppHandle);
	}
	private native void native_delete(long nxthis);

	/**
	 * The array size is read once while the loop bound is re-read from native code each pass; for
	 * length 3, slots 0 to 2 are filled by getAsValue, and a slot whose handle is 0 is left null.
	 */
	public PatternFill [] nxCPPObjectToJavaArray(boolean toBeDeleted)
	{
		int len = this.getlength();
		PatternFill [] newobjectArray = new  PatternFill[len];
		for(int i1 = 0; i1 < this.getlength(); i1++)
		{
			newobjectArray[i1] = this.getAsValue(i1);

		}
		if(toBeDeleted == true)
		{
			this.delete();
			// After delete, a zero handle keeps later calls from passing the freed address.
			this.cppHandle = 0;
		}

		return  newobjectArray;
	}

	/**
	 * Appends elements in order through pushAsValue; a null array throws NullPointerException at
	 * length, and a null element pushes handle 0.
	 */
	public void nxJavaArrayToCPPObject(PatternFill []  newPtrArray)
	{
		int len = newPtrArray.length;
		for(int i1 = 0; i1 < len; i1++){
			this.pushAsValue (newPtrArray[i1] ); 
		}
	}


}
