/*
 * Gives Java code a handle-based view of a native array of ChartLine elements: each method
 * forwards cppHandle plus element handles to a private native method. Reads come back either as
 * bare wrappers (at, get) or as populated copies (getAsValue), and writes either pass a handle
 * (push, replace) or first push Java fields into native memory (pushAsValue). Bulk conversion
 * between ChartLine[] and the native array runs through nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray, and splice also uses the latter. delete() releases the native array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartLine { 
/**
 * Zero until the NXDatatype, no-arg or array constructor sets it, and reset to 0 by
 * nxCPPObjectToJavaArray(true).
 */
private long cppHandle;
private NXType _nxtype = NXType.PTR;
public  int length;

public protobuf_array_ChartLine(NXDatatype dType)
    {
    this.cppHandle = dType.getcppHandle();
    }

// Constructor that only records the NXType; no C++ object is created
public protobuf_array_ChartLine(NXType ntype)
    {
    this._nxtype = ntype;
    }

public protobuf_array_ChartLine()
    {
    cppHandle = init_protobuf_array_ChartLine();
    }

/**
 * Builds a staging array through the no-arg constructor and nxJavaArrayToCPPObject, then creates
 * this array from the staging handle; a null elems skips staging and passes 0.
 */
public protobuf_array_ChartLine(ChartLine[] elems)
    {
    long elemsHandle=0;
    if(elems!=null)
        {
        protobuf_array_ChartLine arr_elems = new protobuf_array_ChartLine();
        arr_elems.nxJavaArrayToCPPObject(elems);
        elemsHandle = arr_elems.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_ChartLine(elemsHandle);
    }

public long getcppHandle()
    {
        return cppHandle;
    }

public void setcppHandle(long val)
    {
    this.cppHandle = val;
    }

private native long init_protobuf_array_ChartLine();

/* Creates the C++ array from the handle of another C++ array */

private native long init_protobuf_array_ChartLine(long ptr);



public int getlength()
    {
    return native_getlength(this.cppHandle);
    }
    

private native int native_getlength(long native_ptr);
/* The below at() and get() return a reference for ChartLine object,
 * to avoid copy cost
 */

public ChartLine at(int index)
    {
    long objPtr = native_at(this.cppHandle,index);
    if(objPtr == 0)
        {
        return null;
        }
    else
    {
    NXDatatype obj = new NXDatatype(objPtr);
    ChartLine returnObj = new ChartLine(obj);
    return returnObj;
    }
    }
    
    
private native long native_at(long native_ptr,int index);


/**
 * Identical handling to at(): 0 maps to null, and anything else is wrapped without reading Java
 * fields.
 */
public ChartLine get(int index)
    {
    long propertyPtr = native_get(this.cppHandle,index);
    if(propertyPtr == 0)
        {
        return null;
        }
    else
        {
        NXDatatype obj = new NXDatatype(propertyPtr);
        ChartLine returnObj = new ChartLine(obj);
        return returnObj;
        }
    }
    

private native long native_get(long native_ptr,int offset);


/**
 * The returned ChartLine has its Java fields filled by NXPopulateCPPToJObject(true) before it is
 * handed back.
 */
public ChartLine getAsValue(int index)
    {
    long objPtr = native_getAsValue(this.cppHandle,index);
    if(objPtr == 0)
        {
        return null;
        }
    else{
        NXDatatype obj = new NXDatatype(objPtr);
        ChartLine returnObj = new ChartLine(obj);
        returnObj.NXPopulateCPPToJObject(true);
        return returnObj;
        }
    }


private native long native_getAsValue(long native_ptr, int index);


public void push(int index,ChartLine elem)
    {
    long elemHandle=0;
    if(elem!=null)
        {
        elemHandle = elem.getcppHandle();
        }
    native_push(this.cppHandle,index, elemHandle);
    }
    

private native void native_push(long native_ptr,int index,long swigPtr);

public void push(ChartLine elem)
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
 * WrapJObjectToCpp must precede getcppHandle: it writes the ChartLine's Java fields into native
 * memory, and only the handle read afterwards is sent.
 */
public void pushAsValue(ChartLine elem)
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

public void pushAsValue(int index,ChartLine elem)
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

public int   indexOf(ChartLine elem)
    {
    long elemHandle=0;
    if(elem!=null)
        {
        elemHandle = elem.getcppHandle();
        }
    return native_indexOf(this.cppHandle, elemHandle);
    }
    
private native int native_indexOf(long native_ptr,long nxPtr);

/**
 * index and deleteCount are forwarded as given, with no Java-side range check.
 */
public void erase(int index, int deleteCount)
 {
 native_erase(this.cppHandle, index, deleteCount);
 }


private native void native_erase(long native_ptr,int index, int deleteCount);


    
/**
 * A null source sends handle 0 to native_CopyFrom.
 */
public void CopyFrom(protobuf_array_ChartLine nxPtr)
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

public void replace(int index, ChartLine elem)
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
public ChartLine[] splice(int startIndex, int deleteCount)
    {
    // Example: a non-zero handle for a native array of length 2 yields a ChartLine[2] built by
    // getAsValue(0) and getAsValue(1), after which that native array is deleted.
    long objPtr = native_splice(this.cppHandle,startIndex,deleteCount);
    ChartLine[] returnObj = null;
    if(objPtr == 0)
        {
        return null;
        }
    else
    {
    NXDatatype obj = new NXDatatype(objPtr);
    protobuf_array_ChartLine arr = new protobuf_array_ChartLine(obj);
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

public ChartLine[] nxCPPObjectToJavaArray(boolean deleteONConversion)
    {
    // Sized from getlength(), which the loop condition also calls on each pass.
    ChartLine[] arr = new ChartLine[getlength()];
    for(int i=0;i<getlength();i++)
        {
        arr[i] = this.getAsValue(i);
        }
    if(deleteONConversion)
        {
        // delete() must run before the handle is cleared, since it needs the live pointer to
        // release the native array.
        this.delete();
        this.cppHandle = 0;
        }
    return arr;
    }

/**
 * Each ChartLine is appended by value via pushAsValue, in index order; arr itself must not be
 * null.
 */
public void nxJavaArrayToCPPObject(ChartLine[] arr)
    {
    for (int count=0;count<arr.length;count++)
        {
        this.pushAsValue(arr[count]);
        }
    }


}
