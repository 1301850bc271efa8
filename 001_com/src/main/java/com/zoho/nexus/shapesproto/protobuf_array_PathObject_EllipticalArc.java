/*
 * Gives Java code list access to a native array of PathObject_EllipticalArc entries, where the
 * Java object holds only a long handle and every operation calls native code with it. Lookups and
 * inserts either reuse an element's current handle or, in the AsValue forms, first populate or
 * wrap the element. Conversion methods move whole Java arrays in and out, and splice converts its
 * native result to a Java array and deletes that result. Null elements and null results are
 * carried as handle 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_PathObject_EllipticalArc{

	
	public int length;

	/**
	 * Handle of the native array; 0 after construction from an NXType, and reset to 0 by
	 * nxCPPObjectToJavaArray once the native array is deleted.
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
	 * Takes over an existing native array's handle from nxdatatype, with no new native allocation.
	 */
	public protobuf_array_PathObject_EllipticalArc(NXDatatype nxdatatype)
	{
			this.cppHandle = nxdatatype.getcppHandle();
	}

	/**
	 * Records the type only; cppHandle keeps its default of 0 until setcppHandle is called.
	 */
	public protobuf_array_PathObject_EllipticalArc(NXType nxtype)
	{
			this._nxtype = nxtype;
	}

	//Constructor for auto initialization
	public protobuf_array_PathObject_EllipticalArc()
	{
		this.cppHandle = init_protobuf_array_PathObject_EllipticalArc();
	} 
	private native long init_protobuf_array_PathObject_EllipticalArc();

	

	/**
	 * Converts the Java array first: a temporary wrapper is created, each element is pushed as a
	 * value into it, and its handle seeds the native initializer. With a null array the
	 * initializer receives 0.
	 */
	public protobuf_array_PathObject_EllipticalArc(PathObject_EllipticalArc[] nxarray)
	{
		long nxarrayJObjectCppHandle = 0;
		if(nxarray != null)
		{
			protobuf_array_PathObject_EllipticalArc nxJavaToCppObject = new protobuf_array_PathObject_EllipticalArc();
			nxJavaToCppObject.nxJavaArrayToCPPObject(nxarray);
			nxarrayJObjectCppHandle = nxJavaToCppObject.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_PathObject_EllipticalArc(nxarrayJObjectCppHandle);
	}
	private native long init_protobuf_array_PathObject_EllipticalArc(long array);

	

	public int getlength()
	{
		int result = native_getlength(cppHandle);
		return result;
	}

	private native int native_getlength(long jcresult);

	/**
	 * Returns a wrapper around the element's handle with no populate step; handle 0 yields null.
	 * get works the same way through native_get.
	 */
	public PathObject_EllipticalArc  at(int index)
	{
		long jcresult = native_at(cppHandle, index);
		if(jcresult == 0)
		{
			return null;
		}
		NXDatatype nxresultCppObject = new NXDatatype(jcresult);
		PathObject_EllipticalArc nxresult = new PathObject_EllipticalArc(nxresultCppObject);
		return  nxresult; 
		 
	}
	private native long native_at(long nxthis, int index);

	public PathObject_EllipticalArc  get(int index)
	{
		long jcresult = native_get(cppHandle, index);
		if(jcresult == 0)
		{
			return null;
		}
		NXDatatype nxresultCppObject = new NXDatatype(jcresult);
		PathObject_EllipticalArc nxresult = new PathObject_EllipticalArc(nxresultCppObject);
		return  nxresult; 
		 
	}
	private native long native_get(long nxthis, int index);

	/**
	 * The only read that calls NXPopulateCPPToJObject(true) on the wrapper before returning, which
	 * is why nxCPPObjectToJavaArray uses it for each slot.
	 */
	public PathObject_EllipticalArc   getAsValue(int index)
	{
		long jcresult = native_getAsValue(cppHandle, index);
		if(jcresult == 0)
		{
			return null;
		}
		NXDatatype nxresultCppObject = new NXDatatype(jcresult);
		PathObject_EllipticalArc nxresult = new PathObject_EllipticalArc(nxresultCppObject);
		nxresult.NXPopulateCPPToJObject(true);

		return  nxresult; 
		 
	}
	private native long native_getAsValue(long nxthis, int index);

	/**
	 * Hands over the element's current handle without wrapping it first; null becomes 0, and the
	 * index goes to native code unchecked.
	 */
	public void push(int index, PathObject_EllipticalArc  object)
	{
		long nxobjectJObjectCppHandle = 0;
		if(object != null)
		{
			nxobjectJObjectCppHandle = object.getcppHandle();
		}
		
		native_push(cppHandle, index, nxobjectJObjectCppHandle);
	}
	private native  void native_push(long nxthis, int index, long object);

	public void push(PathObject_EllipticalArc  value)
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
	 * WrapJObjectToCpp runs before the handle is read, so the handle sent reflects the element's
	 * Java-side state; null sends 0.
	 */
	public void pushAsValue(PathObject_EllipticalArc   value)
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

	
	/**
	 * Same as the single-argument form, with the index passed through to native code.
	 */
	public void pushAsValue(int index, PathObject_EllipticalArc   value)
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

	public int indexOf(PathObject_EllipticalArc  value)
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

	/**
	 * No range check on the Java side; startIndex and delCount go straight to native code.
	 */
	public void erase(int startIndex, int delCount)
	{
		native_erase(cppHandle, startIndex, delCount);
	}
	private native  void native_erase(long nxthis, int startIndex, int delCount);

	/**
	 * Null original is sent as handle 0.
	 */
	public void CopyFrom(protobuf_array_PathObject_EllipticalArc  original)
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

	public void replace(int index, PathObject_EllipticalArc  value)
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
	 * For a nonzero handle h, a temporary wrapper around h is converted with deletion: the caller
	 * receives getlength() populated elements, then h is passed to native_delete and the wrapper's
	 * handle becomes 0.
	 */
	public PathObject_EllipticalArc []  splice(int startIndex, int delCount)
	{
		long jcresult = native_splice(cppHandle, startIndex, delCount);
		if(jcresult == 0)
		{
			return null;
		}
		NXDatatype nxresultCppObject = new NXDatatype(jcresult);
		protobuf_array_PathObject_EllipticalArc nxresult = new protobuf_array_PathObject_EllipticalArc(nxresultCppObject);
		return  nxresult.nxCPPObjectToJavaArray(true); 
		 
	}
	private native   long native_splice(long nxthis, int startIndex, int delCount);


	/**
	 * Frees through native code but does not reset cppHandle here.
	 */
	public void delete()
	{
			 native_delete(cppHandle);
	}
	private native void native_delete(long nxthis);

	/**
	 * The array size comes from the first getlength call while the loop test calls getlength again
	 * each time; each slot is filled by getAsValue, so a 0 handle leaves that slot null.
	 */
	public PathObject_EllipticalArc [] nxCPPObjectToJavaArray(boolean toBeDeleted)
	{
		int len = this.getlength();
		PathObject_EllipticalArc [] newobjectArray = new  PathObject_EllipticalArc[len];
		for(int i1 = 0; i1 < this.getlength(); i1++)
		{
			newobjectArray[i1] = this.getAsValue(i1);

		}
		if(toBeDeleted == true)
		{
			this.delete();
			// Cleared so that any later method on this wrapper passes 0 instead of the deleted
			// address.
			this.cppHandle = 0;
		}

		return  newobjectArray;
	}

	/**
	 * Pushes each element in order with pushAsValue; a null array throws NullPointerException when
	 * its length is read, and null elements push handle 0.
	 */
	public void nxJavaArrayToCPPObject(PathObject_EllipticalArc []  newPtrArray)
	{
		int len = newPtrArray.length;
		for(int i1 = 0; i1 < len; i1++){
			this.pushAsValue (newPtrArray[i1] ); 
		}
	}


}
