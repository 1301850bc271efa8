/*
 * Wraps a native array of ChartLayout_ChartLayoutPosition elements behind a long handle, and each
 * public method forwards that handle and its arguments to a matching private native method. Reads
 * turn a returned native handle into a new element wrapper and give null when that handle is 0.
 * The "AsValue" paths call WrapJObjectToCpp on an element before pushing it and
 * NXPopulateCPPToJObject after reading it. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray build
 * on those paths to move whole Java arrays in and out.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXType;

public class protobuf_array_ChartLayout_ChartLayoutPosition
{
	/**
	 * Handle of the native array, passed first to every native call; it stays 0 when the NXType
	 * constructor is used and is reset to 0 by nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private  nexus.support.NXType _nxtype = NXType.PTR;
	
	public  int length;
	
	public protobuf_array_ChartLayout_ChartLayoutPosition(nexus.support.NXDatatype obj) {
		cppHandle = obj.getcppHandle();}
	public protobuf_array_ChartLayout_ChartLayoutPosition(nexus.support.NXType nxtype ){_nxtype = nxtype;}
	public protobuf_array_ChartLayout_ChartLayoutPosition()
	{
		super();
		cppHandle = init_protobuf_array_ChartLayout_ChartLayoutPosition();
	}

	/**
	 * With a non-null array, a temporary wrapper made by the no-argument constructor is filled
	 * element by element and its handle goes to the one-argument native init; with a null array, 0
	 * is passed instead.
	 */
	public protobuf_array_ChartLayout_ChartLayoutPosition(
			ChartLayout_ChartLayoutPosition[] javaArray)
	{
		super();
		long thisnxCPPObject = 0;
		if(javaArray != null)
		{
			protobuf_array_ChartLayout_ChartLayoutPosition thisnxCPPObjectTemp = new protobuf_array_ChartLayout_ChartLayoutPosition();
			thisnxCPPObjectTemp.nxJavaArrayToCPPObject(javaArray);
			thisnxCPPObject = thisnxCPPObjectTemp.getcppHandle();
		}
		cppHandle = init_protobuf_array_ChartLayout_ChartLayoutPosition(thisnxCPPObject);
	}

	
	public long getcppHandle() {
		return cppHandle;
	}

    public void setcppHandle(long thisHandle) {
		cppHandle = thisHandle;
    }

    private native long init_protobuf_array_ChartLayout_ChartLayoutPosition();
	private native long init_protobuf_array_ChartLayout_ChartLayoutPosition(
			long thisHandle);

	public int  getlength()
	{
		return native_getlength(cppHandle);
	}

	private native int  native_getlength(long thisHandle);

	/**
	 * Returns null when the native side gives handle 0, otherwise a new element wrapper around
	 * that handle; at and get take the same steps and differ only in the native method they call.
	 */
	public ChartLayout_ChartLayoutPosition  at(int  index)
	{
		long cppresult = native_at(cppHandle, index);
		if (cppresult == 0)
		{
			return null;
		}
		nexus.support.NXDatatype nxobj = new nexus.support.NXDatatype(cppresult);
		ChartLayout_ChartLayoutPosition r = new ChartLayout_ChartLayoutPosition(nxobj);
		return r;
		
	}

	private native long native_at(long thisHandle,
			int  index);
	
	public ChartLayout_ChartLayoutPosition  get(int  index)
	{
		long cppresult = native_get(cppHandle, index);
		if (cppresult == 0)
		{
			return null;
		}
		nexus.support.NXDatatype nxobj = new nexus.support.NXDatatype(cppresult);
		ChartLayout_ChartLayoutPosition r = new ChartLayout_ChartLayoutPosition(nxobj);
		return r;
		
	}

	private native long native_get(long thisHandle,
			int  index);
	
	/**
	 * Same as get, except that NXPopulateCPPToJObject(true) runs on the new wrapper before it is
	 * returned.
	 */
	public ChartLayout_ChartLayoutPosition  getAsValue(int  index)
	{
		long cppresult = native_getAsValue( cppHandle , index);
		if (cppresult == 0)
		{
			return null;
		}
		nexus.support.NXDatatype nxobj = new nexus.support.NXDatatype(cppresult);
		ChartLayout_ChartLayoutPosition r = new ChartLayout_ChartLayoutPosition(nxobj);
		r.NXPopulateCPPToJObject( true );
		return r;
	}	



	

	private native long native_getAsValue( long thisHandle ,	int  index);	

	/**
	 * A null ref reaches the native side as handle 0.
	 */
	public void push(int  index, ChartLayout_ChartLayoutPosition  ref)
	{
		long thisref = 0;
		if(ref != null)
		{
			thisref = ref.getcppHandle();
		}
		native_push(cppHandle, index, thisref);
	}
	
	private native void native_push(long thisHandle, int  index,
			long ref);

	public void push(ChartLayout_ChartLayoutPosition  ref)
	{
		long thisref = 0;
		if(ref != null)
		{
			thisref = ref.getcppHandle();
		}
		native_push(cppHandle, thisref);
	}
	
	private native void native_push(long thisHandle, long ref);

	/**
	 * WrapJObjectToCpp runs before getcppHandle, so the handle sent is the one the element holds
	 * after that call.
	 */
	public void pushAsValue( ChartLayout_ChartLayoutPosition  ref )
	{
		long thisref = 0;
		if(ref != null)
		{	
			ref.WrapJObjectToCpp();
			thisref = ref.getcppHandle();
		}
		native_pushAsValue(cppHandle, thisref);
	}
	
	private native void native_pushAsValue(long thisHandle, long ref);	


	public void pushAsValue(int  index, ChartLayout_ChartLayoutPosition  ref )
	{
		long thisref = 0;
		if(ref != null)
		{
			ref.WrapJObjectToCpp();
			thisref = ref.getcppHandle();
		}
		native_pushAsValue(cppHandle, index, thisref);
	}
	
	private native void native_pushAsValue(long thisHandle, int  index,	long ref);
		

	public int  indexOf(ChartLayout_ChartLayoutPosition  ref)
	{
		long thisref = 0;
		if(ref != null)
		{
			thisref = ref.getcppHandle();
		}
		return native_indexOf(cppHandle, thisref);
	}

	private native int  native_indexOf(long thisHandle, long ref);
	
	public void erase(int  start_range, int  end_range)
	{
		native_erase(cppHandle, start_range, end_range);
	}
	
	private native void native_erase(long thisHandle, int  start_range,
			int  end_range);

	public void CopyFrom(protobuf_array_ChartLayout_ChartLayoutPosition  other)
	{
		long thisother = 0;
		if(other != null)
		{
			thisother = other.getcppHandle();
		}
		native_CopyFrom(cppHandle, thisother);
	}

	private native void native_CopyFrom(long thisHandle,
			long other);

	public void clear()
	{
		native_clear(cppHandle);
	}

	private native void native_clear(long thisHandle);
	
	public void replace(int  index, ChartLayout_ChartLayoutPosition  ref)
	{
		long thisref = 0;
		if(ref != null)
		{
			thisref = ref.getcppHandle();
		}
		native_replace(cppHandle, index, thisref);
	}

	private native void native_replace(long thisHandle, int  index,
			long ref);
	
	/**
	 * The native side returns a handle to a separate array, which is wrapped and converted with
	 * freePtr true, so that array is deleted once its elements are read; handle 0 gives null.
	 */
	public ChartLayout_ChartLayoutPosition[]  splice(int  start_range, int  end_range)
	{
		long cppresult = native_splice(cppHandle, start_range, end_range);
		if (cppresult == 0)
		{
			return null;
		}
		nexus.support.NXDatatype nxobj = new nexus.support.NXDatatype(cppresult);
		protobuf_array_ChartLayout_ChartLayoutPosition r = new protobuf_array_ChartLayout_ChartLayoutPosition(nxobj);
		return r.nxCPPObjectToJavaArray(true);
	}
	
	private native long native_splice(long thisHandle, int  start_range,
			int  end_range);

	/**
	 * Does not change cppHandle; nxCPPObjectToJavaArray sets it to 0 itself after calling this.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long thisHandle);

	public ChartLayout_ChartLayoutPosition[] nxCPPObjectToJavaArray(
			boolean freePtr)
	{
		int javaArraysize =(int) getlength();
		ChartLayout_ChartLayoutPosition javaArray[] = new ChartLayout_ChartLayoutPosition[javaArraysize];
		// getlength is called again on each pass, one native call per check. Example: a length of
		// 3 gives a 3-slot array filled by getAsValue(0), getAsValue(1) and getAsValue(2), and any
		// slot may be null.
		for (int i = 0; i < getlength(); i++) {

			javaArray[i] = getAsValue(i);
		}		
		if(freePtr == true)
		{  
			delete();		
			// Zeroing after delete makes later calls on this wrapper pass 0 rather than the
			// deleted handle.
			cppHandle = 0;
		}
		return javaArray;
	}
	
	public void nxJavaArrayToCPPObject(ChartLayout_ChartLayoutPosition[] javaArray)
	{
		// Appends elements in array order; a null element is pushed as handle 0, and a null array
		// throws NullPointerException at javaArray.length.
		for (int i = 0; i < javaArray.length; i++) {
			pushAsValue(javaArray[i]);
		}
	}
}
