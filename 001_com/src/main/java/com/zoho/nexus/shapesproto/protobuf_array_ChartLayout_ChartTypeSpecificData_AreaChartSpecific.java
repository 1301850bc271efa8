/*
 * Represents a native array of ChartLayout_ChartTypeSpecificData_AreaChartSpecific elements by a
 * long handle, and every public method hands that handle, plus its own arguments, to a private
 * native method. Lookups return null when the native side yields handle 0 and otherwise wrap the
 * handle in a new element object. Pushes "as value" first call WrapJObjectToCpp on the element,
 * and reads "as value" call NXPopulateCPPToJObject(true) on the result. The array constructor and
 * splice use the bulk converters nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, the latter
 * optionally deleting the native array and zeroing the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXType;

public class protobuf_array_ChartLayout_ChartTypeSpecificData_AreaChartSpecific
{
	/**
	 * Handle of the native array; the NXType constructor leaves it at 0, and
	 * nxCPPObjectToJavaArray(true) sets it back to 0 after deleting.
	 */
	private long cppHandle;
	private  nexus.support.NXType _nxtype = NXType.PTR;
	
	public  int length;
	
	public protobuf_array_ChartLayout_ChartTypeSpecificData_AreaChartSpecific(nexus.support.NXDatatype obj) {
		cppHandle = obj.getcppHandle();}
	public protobuf_array_ChartLayout_ChartTypeSpecificData_AreaChartSpecific(nexus.support.NXType nxtype ){_nxtype = nxtype;}
	public protobuf_array_ChartLayout_ChartTypeSpecificData_AreaChartSpecific()
	{
		super();
		cppHandle = init_protobuf_array_ChartLayout_ChartTypeSpecificData_AreaChartSpecific();
	}

	/**
	 * Builds a temporary wrapper with the no-argument constructor, pushes each element into it as
	 * a value, and gives its handle to the one-argument native init; a null javaArray passes 0
	 * instead of a handle.
	 */
	public protobuf_array_ChartLayout_ChartTypeSpecificData_AreaChartSpecific(
			ChartLayout_ChartTypeSpecificData_AreaChartSpecific[] javaArray)
	{
		super();
		long thisnxCPPObject = 0;
		if(javaArray != null)
		{
			protobuf_array_ChartLayout_ChartTypeSpecificData_AreaChartSpecific thisnxCPPObjectTemp = new protobuf_array_ChartLayout_ChartTypeSpecificData_AreaChartSpecific();
			thisnxCPPObjectTemp.nxJavaArrayToCPPObject(javaArray);
			thisnxCPPObject = thisnxCPPObjectTemp.getcppHandle();
		}
		cppHandle = init_protobuf_array_ChartLayout_ChartTypeSpecificData_AreaChartSpecific(thisnxCPPObject);
	}

	
	public long getcppHandle() {
		return cppHandle;
	}

    public void setcppHandle(long thisHandle) {
		cppHandle = thisHandle;
    }

    private native long init_protobuf_array_ChartLayout_ChartTypeSpecificData_AreaChartSpecific();
	private native long init_protobuf_array_ChartLayout_ChartTypeSpecificData_AreaChartSpecific(
			long thisHandle);

	/**
	 * Result of the native length call; nxCPPObjectToJavaArray uses it both for the array size and
	 * for the loop bound.
	 */
	public int  getlength()
	{
		return native_getlength(cppHandle);
	}

	private native int  native_getlength(long thisHandle);

	/**
	 * Handle 0 from the native side gives null; any other handle is wrapped as a new element
	 * object without calling NXPopulateCPPToJObject.
	 */
	public ChartLayout_ChartTypeSpecificData_AreaChartSpecific  at(int  index)
	{
		long cppresult = native_at(cppHandle, index);
		if (cppresult == 0)
		{
			return null;
		}
		nexus.support.NXDatatype nxobj = new nexus.support.NXDatatype(cppresult);
		ChartLayout_ChartTypeSpecificData_AreaChartSpecific r = new ChartLayout_ChartTypeSpecificData_AreaChartSpecific(nxobj);
		return r;
		
	}

	private native long native_at(long thisHandle,
			int  index);
	
	public ChartLayout_ChartTypeSpecificData_AreaChartSpecific  get(int  index)
	{
		long cppresult = native_get(cppHandle, index);
		if (cppresult == 0)
		{
			return null;
		}
		nexus.support.NXDatatype nxobj = new nexus.support.NXDatatype(cppresult);
		ChartLayout_ChartTypeSpecificData_AreaChartSpecific r = new ChartLayout_ChartTypeSpecificData_AreaChartSpecific(nxobj);
		return r;
		
	}

	private native long native_get(long thisHandle,
			int  index);
	
	/**
	 * Follows the same steps as get, then calls NXPopulateCPPToJObject(true) on the element
	 * wrapper before handing it back.
	 */
	public ChartLayout_ChartTypeSpecificData_AreaChartSpecific  getAsValue(int  index)
	{
		long cppresult = native_getAsValue( cppHandle , index);
		if (cppresult == 0)
		{
			return null;
		}
		nexus.support.NXDatatype nxobj = new nexus.support.NXDatatype(cppresult);
		ChartLayout_ChartTypeSpecificData_AreaChartSpecific r = new ChartLayout_ChartTypeSpecificData_AreaChartSpecific(nxobj);
		r.NXPopulateCPPToJObject( true );
		return r;
	}	



	

	private native long native_getAsValue( long thisHandle ,	int  index);	

	/**
	 * A null ref becomes handle 0 before the native call.
	 */
	public void push(int  index, ChartLayout_ChartTypeSpecificData_AreaChartSpecific  ref)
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

	public void push(ChartLayout_ChartTypeSpecificData_AreaChartSpecific  ref)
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
	 * Calling WrapJObjectToCpp before getcppHandle means the pushed handle is the one the element
	 * has after that call; a null ref is sent as 0.
	 */
	public void pushAsValue( ChartLayout_ChartTypeSpecificData_AreaChartSpecific  ref )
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


	/**
	 * Same steps as the one-argument pushAsValue, with index passed through unchecked to the
	 * native side.
	 */
	public void pushAsValue(int  index, ChartLayout_ChartTypeSpecificData_AreaChartSpecific  ref )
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
		

	public int  indexOf(ChartLayout_ChartTypeSpecificData_AreaChartSpecific  ref)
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

	/**
	 * A null other is forwarded as handle 0.
	 */
	public void CopyFrom(protobuf_array_ChartLayout_ChartTypeSpecificData_AreaChartSpecific  other)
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
	
	public void replace(int  index, ChartLayout_ChartTypeSpecificData_AreaChartSpecific  ref)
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
	 * The native splice returns a handle to a separate array, which is wrapped and read out with
	 * freePtr true so it is deleted after conversion; handle 0 makes this return null.
	 */
	public ChartLayout_ChartTypeSpecificData_AreaChartSpecific[]  splice(int  start_range, int  end_range)
	{
		long cppresult = native_splice(cppHandle, start_range, end_range);
		if (cppresult == 0)
		{
			return null;
		}
		nexus.support.NXDatatype nxobj = new nexus.support.NXDatatype(cppresult);
		protobuf_array_ChartLayout_ChartTypeSpecificData_AreaChartSpecific r = new protobuf_array_ChartLayout_ChartTypeSpecificData_AreaChartSpecific(nxobj);
		return r.nxCPPObjectToJavaArray(true);
	}
	
	private native long native_splice(long thisHandle, int  start_range,
			int  end_range);

	/**
	 * Leaves cppHandle unchanged, which is why nxCPPObjectToJavaArray zeroes it after calling
	 * this.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long thisHandle);

	public ChartLayout_ChartTypeSpecificData_AreaChartSpecific[] nxCPPObjectToJavaArray(
			boolean freePtr)
	{
		// The length is read once for the size and again on each loop check. Example: with length
		// 4, slots 0 to 3 get getAsValue(0) through getAsValue(3), and any of them is null when
		// its native handle is 0.
		int javaArraysize =(int) getlength();
		ChartLayout_ChartTypeSpecificData_AreaChartSpecific javaArray[] = new ChartLayout_ChartTypeSpecificData_AreaChartSpecific[javaArraysize];
		for (int i = 0; i < getlength(); i++) {

			javaArray[i] = getAsValue(i);
		}		
		if(freePtr == true)
		{  
			delete();		
			// Clearing the handle after delete means any later call on this wrapper passes 0
			// rather than the deleted handle.
			cppHandle = 0;
		}
		return javaArray;
	}
	
	public void nxJavaArrayToCPPObject(ChartLayout_ChartTypeSpecificData_AreaChartSpecific[] javaArray)
	{
		// Appends elements in array order through pushAsValue, so null elements become handle 0; a
		// null javaArray throws NullPointerException at javaArray.length.
		for (int i = 0; i < javaArray.length; i++) {
			pushAsValue(javaArray[i]);
		}
	}
}
