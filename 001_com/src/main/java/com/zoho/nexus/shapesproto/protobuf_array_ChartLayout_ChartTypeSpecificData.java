/*
 * Holds a long handle to a native array of ChartLayout_ChartTypeSpecificData elements and
 * delegates every public operation to a private native method that receives that handle. Element
 * lookups wrap any non-zero returned handle in a fresh ChartLayout_ChartTypeSpecificData and
 * return null for 0. Value-style pushes call WrapJObjectToCpp on the element first, and
 * value-style reads call NXPopulateCPPToJObject(true) on the result. Whole Java arrays are
 * converted in by nxJavaArrayToCPPObject and out by nxCPPObjectToJavaArray, which can delete the
 * native array afterwards.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXType;

public class protobuf_array_ChartLayout_ChartTypeSpecificData
{
	/**
	 * Native array handle given to every native call; it is 0 after the NXType constructor and
	 * after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private  nexus.support.NXType _nxtype = NXType.PTR;
	
	public  int length;
	
	public protobuf_array_ChartLayout_ChartTypeSpecificData(nexus.support.NXDatatype obj) {
		cppHandle = obj.getcppHandle();}
	public protobuf_array_ChartLayout_ChartTypeSpecificData(nexus.support.NXType nxtype ){_nxtype = nxtype;}
	public protobuf_array_ChartLayout_ChartTypeSpecificData()
	{
		super();
		cppHandle = init_protobuf_array_ChartLayout_ChartTypeSpecificData();
	}

	/**
	 * A null javaArray sends 0 to the one-argument native init; otherwise a temporary wrapper from
	 * the no-argument constructor is filled via pushAsValue and its handle is sent.
	 */
	public protobuf_array_ChartLayout_ChartTypeSpecificData(
			ChartLayout_ChartTypeSpecificData[] javaArray)
	{
		super();
		long thisnxCPPObject = 0;
		if(javaArray != null)
		{
			protobuf_array_ChartLayout_ChartTypeSpecificData thisnxCPPObjectTemp = new protobuf_array_ChartLayout_ChartTypeSpecificData();
			thisnxCPPObjectTemp.nxJavaArrayToCPPObject(javaArray);
			thisnxCPPObject = thisnxCPPObjectTemp.getcppHandle();
		}
		cppHandle = init_protobuf_array_ChartLayout_ChartTypeSpecificData(thisnxCPPObject);
	}

	
	public long getcppHandle() {
		return cppHandle;
	}

    /**
     * Replaces the handle that all later native calls on this wrapper receive.
     */
    public void setcppHandle(long thisHandle) {
		cppHandle = thisHandle;
    }

    private native long init_protobuf_array_ChartLayout_ChartTypeSpecificData();
	private native long init_protobuf_array_ChartLayout_ChartTypeSpecificData(
			long thisHandle);

	public int  getlength()
	{
		return native_getlength(cppHandle);
	}

	private native int  native_getlength(long thisHandle);

	/**
	 * A returned handle of 0 yields null; any other handle is wrapped in a new element object
	 * without further conversion.
	 */
	public ChartLayout_ChartTypeSpecificData  at(int  index)
	{
		long cppresult = native_at(cppHandle, index);
		if (cppresult == 0)
		{
			return null;
		}
		nexus.support.NXDatatype nxobj = new nexus.support.NXDatatype(cppresult);
		ChartLayout_ChartTypeSpecificData r = new ChartLayout_ChartTypeSpecificData(nxobj);
		return r;
		
	}

	private native long native_at(long thisHandle,
			int  index);
	
	public ChartLayout_ChartTypeSpecificData  get(int  index)
	{
		long cppresult = native_get(cppHandle, index);
		if (cppresult == 0)
		{
			return null;
		}
		nexus.support.NXDatatype nxobj = new nexus.support.NXDatatype(cppresult);
		ChartLayout_ChartTypeSpecificData r = new ChartLayout_ChartTypeSpecificData(nxobj);
		return r;
		
	}

	private native long native_get(long thisHandle,
			int  index);
	
	/**
	 * Unlike at and get, it also runs NXPopulateCPPToJObject(true) on the new element wrapper
	 * before returning it.
	 */
	public ChartLayout_ChartTypeSpecificData  getAsValue(int  index)
	{
		long cppresult = native_getAsValue( cppHandle , index);
		if (cppresult == 0)
		{
			return null;
		}
		nexus.support.NXDatatype nxobj = new nexus.support.NXDatatype(cppresult);
		ChartLayout_ChartTypeSpecificData r = new ChartLayout_ChartTypeSpecificData(nxobj);
		r.NXPopulateCPPToJObject( true );
		return r;
	}	



	

	private native long native_getAsValue( long thisHandle ,	int  index);	

	public void push(int  index, ChartLayout_ChartTypeSpecificData  ref)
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

	/**
	 * A null ref is forwarded as handle 0.
	 */
	public void push(ChartLayout_ChartTypeSpecificData  ref)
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
	 * The element handle is read only after WrapJObjectToCpp, so the push uses whatever handle
	 * that call leaves in the element.
	 */
	public void pushAsValue( ChartLayout_ChartTypeSpecificData  ref )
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


	public void pushAsValue(int  index, ChartLayout_ChartTypeSpecificData  ref )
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
		

	/**
	 * A null ref is searched for as handle 0; the index comes straight from the native side.
	 */
	public int  indexOf(ChartLayout_ChartTypeSpecificData  ref)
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

	public void CopyFrom(protobuf_array_ChartLayout_ChartTypeSpecificData  other)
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
	
	public void replace(int  index, ChartLayout_ChartTypeSpecificData  ref)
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
	 * The spliced elements come back as a separate native array handle, which is wrapped and
	 * turned into a Java array with freePtr true, so that array is deleted after reading; handle 0
	 * returns null.
	 */
	public ChartLayout_ChartTypeSpecificData[]  splice(int  start_range, int  end_range)
	{
		long cppresult = native_splice(cppHandle, start_range, end_range);
		if (cppresult == 0)
		{
			return null;
		}
		nexus.support.NXDatatype nxobj = new nexus.support.NXDatatype(cppresult);
		protobuf_array_ChartLayout_ChartTypeSpecificData r = new protobuf_array_ChartLayout_ChartTypeSpecificData(nxobj);
		return r.nxCPPObjectToJavaArray(true);
	}
	
	private native long native_splice(long thisHandle, int  start_range,
			int  end_range);

	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long thisHandle);

	public ChartLayout_ChartTypeSpecificData[] nxCPPObjectToJavaArray(
			boolean freePtr)
	{
		// The array size is taken once, but the loop bound calls getlength natively on every
		// iteration. Example: a length of 2 gives two slots filled by getAsValue(0) and
		// getAsValue(1).
		int javaArraysize =(int) getlength();
		ChartLayout_ChartTypeSpecificData javaArray[] = new ChartLayout_ChartTypeSpecificData[javaArraysize];
		for (int i = 0; i < getlength(); i++) {

			javaArray[i] = getAsValue(i);
		}		
		if(freePtr == true)
		{  
			// delete leaves cppHandle as it was, so it is cleared here to keep later calls from
			// passing the deleted handle.
			delete();		
			cppHandle = 0;
		}
		return javaArray;
	}
	
	public void nxJavaArrayToCPPObject(ChartLayout_ChartTypeSpecificData[] javaArray)
	{
		// Each element is appended in order through pushAsValue; a null javaArray throws
		// NullPointerException.
		for (int i = 0; i < javaArray.length; i++) {
			pushAsValue(javaArray[i]);
		}
	}
}
