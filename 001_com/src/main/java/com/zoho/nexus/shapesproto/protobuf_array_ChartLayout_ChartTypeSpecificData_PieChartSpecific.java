/*
 * Wraps a native array of ChartLayout_ChartTypeSpecificData_PieChartSpecific elements behind a
 * long handle, forwarding every operation to a private native method that takes cppHandle as its
 * first argument. Elements cross the boundary in two ways: at, get, push, replace and indexOf pass
 * bare element handles, while getAsValue and pushAsValue also sync the element's Java-side fields
 * (NXPopulateCPPToJObject after reading, WrapJObjectToCpp before writing). nxJavaArrayToCPPObject
 * and nxCPPObjectToJavaArray build on the by-value calls to move whole Java arrays in and out, and
 * splice reuses the latter on the native array it gets back. In the shown code, only delete()
 * releases the native array, either when called directly or through nxCPPObjectToJavaArray(true).
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartLayout_ChartTypeSpecificData_PieChartSpecific { 
/**
 * Native pointer passed as the first argument to every native call; 0 when built through the
 * NXType constructor or after nxCPPObjectToJavaArray(true).
 */
private long cppHandle;
/**
 * Defaults to NXType.PTR; only the NXType constructor replaces it.
 */
private NXType _nxtype = NXType.PTR;
public  int length;

/**
 * Adopts an existing native array by copying the handle out of dType without allocating a new one,
 * as splice does with the handle the native side returns.
 */
public protobuf_array_ChartLayout_ChartTypeSpecificData_PieChartSpecific(NXDatatype dType)
    {
    this.cppHandle = dType.getcppHandle();
    }

// Constructor that only records the NXType; no C++ object is created
public protobuf_array_ChartLayout_ChartTypeSpecificData_PieChartSpecific(NXType ntype)
    {
    this._nxtype = ntype;
    }

/**
 * Allocates an empty native array and keeps its handle.
 */
public protobuf_array_ChartLayout_ChartTypeSpecificData_PieChartSpecific()
    {
    cppHandle = init_protobuf_array_ChartLayout_ChartTypeSpecificData_PieChartSpecific();
    }

/**
 * Stages the Java elements in a temporary native array by value, then hands that array's handle to
 * the long-taking native init; a null elems passes 0 instead.
 */
public protobuf_array_ChartLayout_ChartTypeSpecificData_PieChartSpecific(ChartLayout_ChartTypeSpecificData_PieChartSpecific[] elems)
    {
    long elemsHandle=0;
    if(elems!=null)
        {
        protobuf_array_ChartLayout_ChartTypeSpecificData_PieChartSpecific arr_elems = new protobuf_array_ChartLayout_ChartTypeSpecificData_PieChartSpecific();
        arr_elems.nxJavaArrayToCPPObject(elems);
        elemsHandle = arr_elems.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_ChartLayout_ChartTypeSpecificData_PieChartSpecific(elemsHandle);
    }

public long getcppHandle()
    {
        return cppHandle;
    }

/**
 * Only repoints the wrapper; no native call is made, so whatever the old handle referred to is not
 * released here.
 */
public void setcppHandle(long val)
    {
    this.cppHandle = val;
    }

private native long init_protobuf_array_ChartLayout_ChartTypeSpecificData_PieChartSpecific();

/* Creates the C++ array from the handle of another C++ array */

private native long init_protobuf_array_ChartLayout_ChartTypeSpecificData_PieChartSpecific(long ptr);



public int getlength()
    {
    return native_getlength(this.cppHandle);
    }
    

private native int native_getlength(long native_ptr);
/* The below at() and get() return a reference for ChartLayout_ChartTypeSpecificData_PieChartSpecific object,
 * to avoid copy cost
 */

public ChartLayout_ChartTypeSpecificData_PieChartSpecific at(int index)
    {
    long objPtr = native_at(this.cppHandle,index);
    if(objPtr == 0)
        {
        return null;
        }
    else
    {
    NXDatatype obj = new NXDatatype(objPtr);
    ChartLayout_ChartTypeSpecificData_PieChartSpecific returnObj = new ChartLayout_ChartTypeSpecificData_PieChartSpecific(obj);
    return returnObj;
    }
    }
    
    
private native long native_at(long native_ptr,int index);


/**
 * Same shape as at(): a 0 pointer from native_get becomes null, otherwise the pointer is wrapped
 * without copying Java-side fields.
 */
public ChartLayout_ChartTypeSpecificData_PieChartSpecific get(int index)
    {
    long propertyPtr = native_get(this.cppHandle,index);
    if(propertyPtr == 0)
        {
        return null;
        }
    else
        {
        NXDatatype obj = new NXDatatype(propertyPtr);
        ChartLayout_ChartTypeSpecificData_PieChartSpecific returnObj = new ChartLayout_ChartTypeSpecificData_PieChartSpecific(obj);
        return returnObj;
        }
    }
    

private native long native_get(long native_ptr,int offset);


/**
 * Unlike at() and get(), fills the returned object's Java fields from native memory via
 * NXPopulateCPPToJObject(true) before returning it.
 */
public ChartLayout_ChartTypeSpecificData_PieChartSpecific getAsValue(int index)
    {
    long objPtr = native_getAsValue(this.cppHandle,index);
    if(objPtr == 0)
        {
        return null;
        }
    else{
        NXDatatype obj = new NXDatatype(objPtr);
        ChartLayout_ChartTypeSpecificData_PieChartSpecific returnObj = new ChartLayout_ChartTypeSpecificData_PieChartSpecific(obj);
        returnObj.NXPopulateCPPToJObject(true);
        return returnObj;
        }
    }


private native long native_getAsValue(long native_ptr, int index);


public void push(int index,ChartLayout_ChartTypeSpecificData_PieChartSpecific elem)
    {
    long elemHandle=0;
    if(elem!=null)
        {
        elemHandle = elem.getcppHandle();
        }
    native_push(this.cppHandle,index, elemHandle);
    }
    

private native void native_push(long native_ptr,int index,long swigPtr);

public void push(ChartLayout_ChartTypeSpecificData_PieChartSpecific elem)
    {
    long elemHandle=0;
    if(elem!=null)
        {
        elemHandle = elem.getcppHandle();
        }
    native_push(this.cppHandle, elemHandle);
    }
    
private native void native_push(long native_ptr,long swigPtr);

/**
 * WrapJObjectToCpp runs before getcppHandle so the handle read is the one in place after the
 * element's Java fields have been written to native memory; a null elem is sent as handle 0.
 */
public void pushAsValue(ChartLayout_ChartTypeSpecificData_PieChartSpecific elem)
    {
    long elemHandle=0;
    if(elem!=null)
        {
        elem.WrapJObjectToCpp();
        elemHandle = elem.getcppHandle();
        }
    native_pushAsValue(this.cppHandle,elemHandle);
    }
    
private native void native_pushAsValue(long native_ptr,long nxPtr);

public void pushAsValue(int index,ChartLayout_ChartTypeSpecificData_PieChartSpecific elem)
    {
    long elemHandle=0;
    if(elem!=null)
        {
        elem.WrapJObjectToCpp();
        elemHandle = elem.getcppHandle();
        }
    native_pushAsValue(this.cppHandle,index,elemHandle);
    }


private native void native_pushAsValue(long native_ptr,int index,long nxPtr);

public int   indexOf(ChartLayout_ChartTypeSpecificData_PieChartSpecific elem)
    {
    long elemHandle=0;
    if(elem!=null)
        {
        elemHandle = elem.getcppHandle();
        }
    return native_indexOf(this.cppHandle, elemHandle);
    }
    
private native int native_indexOf(long native_ptr,long nxPtr);

public void erase(int index, int deleteCount)
 {
 native_erase(this.cppHandle, index, deleteCount);
 }


private native void native_erase(long native_ptr,int index, int deleteCount);


    
public void CopyFrom(protobuf_array_ChartLayout_ChartTypeSpecificData_PieChartSpecific nxPtr)
    {
    long jHandle=0;
    if(nxPtr!=null)
        {
        jHandle = nxPtr.getcppHandle();
        }
    native_CopyFrom(this.cppHandle, jHandle);
    }

private native void native_CopyFrom(long native_ptr,long victimPtr);



public void clear()
    {
    native_clear(this.cppHandle);
    }
    

private native void native_clear(long native_ptr);

public void replace(int index, ChartLayout_ChartTypeSpecificData_PieChartSpecific elem)
    {
    long elemHandle=0;
    if(elem!=null)
        {
        elemHandle = elem.getcppHandle();
        }
    native_replace(this.cppHandle,index,elemHandle);
    }
        
private native void native_replace(long native_ptr,int index,long nxPtr);

/* Calling this method will release the C++ object and the array returned from this cannot be modified using array APIs */
public ChartLayout_ChartTypeSpecificData_PieChartSpecific[] splice(int startIndex, int deleteCount)
    {
    long objPtr = native_splice(this.cppHandle,startIndex,deleteCount);
    ChartLayout_ChartTypeSpecificData_PieChartSpecific[] returnObj = null;
    if(objPtr == 0)
        {
        return null;
        }
    else
    {
    NXDatatype obj = new NXDatatype(objPtr);
    protobuf_array_ChartLayout_ChartTypeSpecificData_PieChartSpecific arr = new protobuf_array_ChartLayout_ChartTypeSpecificData_PieChartSpecific(obj);
    returnObj = arr.nxCPPObjectToJavaArray(true);
    return returnObj;
    }
    }


    

private native long native_splice(long native_ptr,int startIndex, int deleteCount);

//Releases the C++ object from memory allocated
public void delete(){
   native_delete(this.cppHandle);
}
private native void native_delete(long native_ptr);

/**
 * Example: with getlength() returning 3, a 3-slot array is filled by getAsValue(0), (1) and (2);
 * getlength() is called again on each loop test, so it goes to the native side every pass.
 */
public ChartLayout_ChartTypeSpecificData_PieChartSpecific[] nxCPPObjectToJavaArray(boolean deleteONConversion)
    {
    ChartLayout_ChartTypeSpecificData_PieChartSpecific[] arr = new ChartLayout_ChartTypeSpecificData_PieChartSpecific[getlength()];
    for(int i=0;i<getlength();i++)
        {
        arr[i] = this.getAsValue(i);
        }
    if(deleteONConversion)
        {
        // Clearing cppHandle after delete() means any later call through this wrapper passes 0
        // rather than the released pointer.
        this.delete();
        this.cppHandle = 0;
        }
    return arr;
    }

/**
 * Appends in array order through pushAsValue, so null entries go in as handle 0; a null arr throws
 * NullPointerException at arr.length.
 */
public void nxJavaArrayToCPPObject(ChartLayout_ChartTypeSpecificData_PieChartSpecific[] arr)
    {
    for (int count=0;count<arr.length;count++)
        {
        this.pushAsValue(arr[count]);
        }
    }

}
