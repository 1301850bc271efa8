/*
 * Wraps a native array of PathObject entries that is reached through a long handle, so each list
 * method is one native call taking cppHandle first. Elements cross the boundary in two ways: as
 * live handles (at, get, push, replace, indexOf) or as values that are populated or wrapped first
 * (getAsValue, pushAsValue). nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert between
 * Java arrays and the native array. splice returns only a Java array, converting and deleting its
 * native result first. A handle of 0 stands for null in both directions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_PathObject{

	
	public int length;

	/**
	 * Native address that every method passes on; it stays 0 when the object was built from an
	 * NXType alone, and nxCPPObjectToJavaArray resets it to 0 after deleting.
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
	 * Adopts the handle already held by nxdatatype instead of creating a new native array.
	 */
	public protobuf_array_PathObject(NXDatatype nxdatatype)
	{
			this.cppHandle = nxdatatype.getcppHandle();
	}

	public protobuf_array_PathObject(NXType nxtype)
	{
			this._nxtype = nxtype;
	}

	//Constructor for auto initialization
	public protobuf_array_PathObject()
	{
		this.cppHandle = init_protobuf_array_PathObject();
	} 
	private native long init_protobuf_array_PathObject();

	

	/**
	 * Fills a temporary native array by pushing each element as a value, then hands that array's
	 * handle to the native initializer; a null Java array passes 0 instead.
	 */
	public protobuf_array_PathObject(PathObject[] nxarray)
	{
		long nxarrayJObjectCppHandle = 0;
		if(nxarray != null)
		{
			protobuf_array_PathObject nxJavaToCppObject = new protobuf_array_PathObject();
			nxJavaToCppObject.nxJavaArrayToCPPObject(nxarray);
			nxarrayJObjectCppHandle = nxJavaToCppObject.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_PathObject(nxarrayJObjectCppHandle);
	}
	private native long init_protobuf_array_PathObject(long array);

	

	public int getlength()
	{
		int result = native_getlength(cppHandle);
		return result;
	}

	private native int native_getlength(long jcresult);

	/**
	 * Wraps the returned handle without populating the Java-side fields; a 0 handle from native
	 * code gives null. get below follows the same path through its own native call.
	 */
	public PathObject  at(int index)
	{
		long jcresult = native_at(cppHandle, index);
		if(jcresult == 0)
		{
			return null;
		}
		NXDatatype nxresultCppObject = new NXDatatype(jcresult);
		PathObject nxresult = new PathObject(nxresultCppObject);
		return  nxresult; 
		 
	}
	private native long native_at(long nxthis, int index);

	public PathObject  get(int index)
	{
		long jcresult = native_get(cppHandle, index);
		if(jcresult == 0)
		{
			return null;
		}
		NXDatatype nxresultCppObject = new NXDatatype(jcresult);
		PathObject nxresult = new PathObject(nxresultCppObject);
		return  nxresult; 
		 
	}
	private native long native_get(long nxthis, int index);

	/**
	 * Unlike at and get, calls NXPopulateCPPToJObject(true) on the new wrapper before returning
	 * it; nxCPPObjectToJavaArray reads every element this way.
	 */
	public PathObject   getAsValue(int index)
	{
		long jcresult = native_getAsValue(cppHandle, index);
		if(jcresult == 0)
		{
			return null;
		}
		NXDatatype nxresultCppObject = new NXDatatype(jcresult);
		PathObject nxresult = new PathObject(nxresultCppObject);
		nxresult.NXPopulateCPPToJObject(true);

		return  nxresult; 
		 
	}
	private native long native_getAsValue(long nxthis, int index);

	/**
	 * Passes the element's current handle unchanged, or 0 for null, and leaves any index checking
	 * to native code.
	 */
	public void push(int index, PathObject  object)
	{
		long nxobjectJObjectCppHandle = 0;
		if(object != null)
		{
			nxobjectJObjectCppHandle = object.getcppHandle();
		}
		
		native_push(cppHandle, index, nxobjectJObjectCppHandle);
	}
	private native  void native_push(long nxthis, int index, long object);

	public void push(PathObject  value)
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
	 * Calls WrapJObjectToCpp on the element before reading its handle, so the handle passed
	 * reflects the wrapped Java state; a null element pushes 0.
	 */
	public void pushAsValue(PathObject   value)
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

	
	public void pushAsValue(int index, PathObject   value)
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
	 * Matches by the element's handle, or by 0 for null, and returns whatever int the native
	 * search gives.
	 */
	public int indexOf(PathObject  value)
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
	 * A null original is passed as handle 0; the copy itself happens in native code.
	 */
	public void CopyFrom(protobuf_array_PathObject  original)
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

	public void replace(int index, PathObject  value)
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
	 * A nonzero result is wrapped and converted with deletion, so for a returned handle h the
	 * caller gets getlength() elements read from h, then h is passed to native_delete and the
	 * temporary wrapper's handle becomes 0.
	 */
	public PathObject []  splice(int startIndex, int delCount)
	{
		long jcresult = native_splice(cppHandle, startIndex, delCount);
		if(jcresult == 0)
		{
			return null;
		}
		NXDatatype nxresultCppObject = new NXDatatype(jcresult);
		protobuf_array_PathObject nxresult = new protobuf_array_PathObject(nxresultCppObject);
		return  nxresult.nxCPPObjectToJavaArray(true); 
		 
	}
	private native   long native_splice(long nxthis, int startIndex, int delCount);


	/**
	 * Leaves cppHandle unchanged; callers that keep using the wrapper must clear it, as
	 * nxCPPObjectToJavaArray does.
	 */
	public void delete()
	{
			 native_delete(cppHandle);
	}
	private native void native_delete(long nxthis);

	/**
	 * Sizes the array from one getlength call but re-reads the length on each loop test; for
	 * length 3, slots 0 to 2 come from getAsValue, and any slot whose handle is 0 stays null.
	 */
	public PathObject [] nxCPPObjectToJavaArray(boolean toBeDeleted)
	{
		int len = this.getlength();
		PathObject [] newobjectArray = new  PathObject[len];
		for(int i1 = 0; i1 < this.getlength(); i1++)
		{
			newobjectArray[i1] = this.getAsValue(i1);

		}
		if(toBeDeleted == true)
		{
			this.delete();
			// Zeroing right after delete makes later calls on this wrapper pass 0 rather than the
			// freed address.
			this.cppHandle = 0;
		}

		return  newobjectArray;
	}

	/**
	 * Appends in array order through pushAsValue, so each element is wrapped first; a null array
	 * throws NullPointerException at length, and null elements push handle 0.
	 */
	public void nxJavaArrayToCPPObject(PathObject []  newPtrArray)
	{
		int len = newPtrArray.length;
		for(int i1 = 0; i1 < len; i1++){
			this.pushAsValue (newPtrArray[i1] ); 
		}
	}


}
