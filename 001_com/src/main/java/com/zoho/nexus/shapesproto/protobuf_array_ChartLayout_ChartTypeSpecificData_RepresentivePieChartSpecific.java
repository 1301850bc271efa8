/*
 * Holds a handle to a native array of
 * ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific elements and forwards each public
 * operation to a private native method with that handle first. Element arguments are reduced to
 * their own handles, with null mapped to 0, before crossing over; the AsValue variants also move
 * the element's Java fields across. Whole Java arrays go in through nxJavaArrayToCPPObject and
 * come out through nxCPPObjectToJavaArray, which the array constructor and splice respectively
 * rely on. In the shown code, only delete() releases the native array, and
 * nxCPPObjectToJavaArray(true) also calls it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific { 
private long cppHandle;
private NXType _nxtype = NXType.PTR;
public  int length;

/**
 * Wraps an already existing native array by taking its handle from dType; nothing is allocated.
 */
public protobuf_array_ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific(NXDatatype dType)
    {
    this.cppHandle = dType.getcppHandle();
    }

// Constructor that only records the NXType; no C++ object is created
public protobuf_array_ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific(NXType ntype)
    {
    this._nxtype = ntype;
    }

public protobuf_array_ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific()
    {
    cppHandle = init_protobuf_array_ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific();
    }

/**
 * A non-null elems is first copied by value into a fresh native array through
 * nxJavaArrayToCPPObject, and that array's handle then seeds the final array via the one-argument
 * native init; two elements, for example, mean two pushAsValue calls on the staging array before
 * init runs.
 */
public protobuf_array_ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific(ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific[] elems)
    {
    long elemsHandle=0;
    if(elems!=null)
        {
        protobuf_array_ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific arr_elems = new protobuf_array_ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific();
        arr_elems.nxJavaArrayToCPPObject(elems);
        elemsHandle = arr_elems.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific(elemsHandle);
    }

public long getcppHandle()
    {
        return cppHandle;
    }

public void setcppHandle(long val)
    {
    this.cppHandle = val;
    }

private native long init_protobuf_array_ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific();

/* Creates the C++ array from the handle of another C++ array */

private native long init_protobuf_array_ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific(long ptr);



/**
 * Queries the native side on every call; the Java length field is not consulted.
 */
public int getlength()
    {
    return native_getlength(this.cppHandle);
    }
    

private native int native_getlength(long native_ptr);
/* The below at() and get() return a reference for ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific object,
 * to avoid copy cost
 */

public ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific at(int index)
    {
    // A 0 pointer from native_at becomes null; any other value is wrapped as-is through
    // NXDatatype, leaving the element's Java fields unpopulated.
    long objPtr = native_at(this.cppHandle,index);
    if(objPtr == 0)
        {
        return null;
        }
    else
    {
    NXDatatype obj = new NXDatatype(objPtr);
    ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific returnObj = new ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific(obj);
    return returnObj;
    }
    }
    
    
private native long native_at(long native_ptr,int index);


public ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific get(int index)
    {
    long propertyPtr = native_get(this.cppHandle,index);
    if(propertyPtr == 0)
        {
        return null;
        }
    else
        {
        NXDatatype obj = new NXDatatype(propertyPtr);
        ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific returnObj = new ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific(obj);
        return returnObj;
        }
    }
    

private native long native_get(long native_ptr,int offset);


/**
 * Each call produces a new Java object whose fields are read from native memory through
 * NXPopulateCPPToJObject(true); nxCPPObjectToJavaArray relies on this for every slot.
 */
public ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific getAsValue(int index)
    {
    long objPtr = native_getAsValue(this.cppHandle,index);
    if(objPtr == 0)
        {
        return null;
        }
    else{
        NXDatatype obj = new NXDatatype(objPtr);
        ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific returnObj = new ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific(obj);
        returnObj.NXPopulateCPPToJObject(true);
        return returnObj;
        }
    }


private native long native_getAsValue(long native_ptr, int index);


/**
 * Positional insert that passes the element's handle unchanged, with no WrapJObjectToCpp call, so
 * only state already in native memory is used; null becomes 0.
 */
public void push(int index,ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific elem)
    {
    long elemHandle=0;
    if(elem!=null)
        {
        elemHandle = elem.getcppHandle();
        }
    native_push(this.cppHandle,index, elemHandle);
    }
    

private native void native_push(long native_ptr,int index,long swigPtr);

public void push(ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific elem)
    {
    long elemHandle=0;
    if(elem!=null)
        {
        elemHandle = elem.getcppHandle();
        }
    native_push(this.cppHandle, elemHandle);
    }
    
private native void native_push(long native_ptr,long swigPtr);

public void pushAsValue(ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific elem)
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

/**
 * Positional form of pushAsValue: the element is wrapped into native memory first, then its handle
 * and the index go to native_pushAsValue.
 */
public void pushAsValue(int index,ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific elem)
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

/**
 * Lookup is by handle, so native_indexOf works from the element's native pointer, not its Java
 * fields; null sends 0.
 */
public int   indexOf(ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific elem)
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


    
/**
 * Passes the source array's handle, or 0 for null, alongside this array's handle; the source
 * wrapper is left untouched on the Java side.
 */
public void CopyFrom(protobuf_array_ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific nxPtr)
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

/**
 * Like push, replace sends only the element handle and does not wrap Java fields first.
 */
public void replace(int index, ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific elem)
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
public ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific[] splice(int startIndex, int deleteCount)
    {
    // The handle returned by native_splice is wrapped without allocation, copied out element by
    // element through getAsValue, then released because deleteONConversion is true; a 0 handle
    // yields null rather than an empty array.
    long objPtr = native_splice(this.cppHandle,startIndex,deleteCount);
    ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific[] returnObj = null;
    if(objPtr == 0)
        {
        return null;
        }
    else
    {
    NXDatatype obj = new NXDatatype(objPtr);
    protobuf_array_ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific arr = new protobuf_array_ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific(obj);
    returnObj = arr.nxCPPObjectToJavaArray(true);
    return returnObj;
    }
    }


    

private native long native_splice(long native_ptr,int startIndex, int deleteCount);

//Releases the C++ object from memory allocated
public void delete(){
   // Leaves cppHandle unchanged, so the wrapper still holds the old value after this returns;
   // nxCPPObjectToJavaArray zeroes it itself.
   native_delete(this.cppHandle);
}
private native void native_delete(long native_ptr);

public ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific[] nxCPPObjectToJavaArray(boolean deleteONConversion)
    {
    ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific[] arr = new ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific[getlength()];
    for(int i=0;i<getlength();i++)
        {
        arr[i] = this.getAsValue(i);
        }
    if(deleteONConversion)
        {
        this.delete();
        this.cppHandle = 0;
        }
    return arr;
    }

/**
 * Forwards each entry in order to pushAsValue, which wraps non-null entries and sends null ones as
 * handle 0.
 */
public void nxJavaArrayToCPPObject(ChartLayout_ChartTypeSpecificData_RepresentivePieChartSpecific[] arr)
    {
    for (int count=0;count<arr.length;count++)
        {
        this.pushAsValue(arr[count]);
        }
    }

}
