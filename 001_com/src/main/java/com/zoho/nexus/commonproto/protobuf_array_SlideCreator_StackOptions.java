/*
 * Wraps a native array of SlideCreator_StackOptions elements reached only through the long
 * cppHandle; each public method calls a private native method with that handle as its first
 * argument. Elements pass either as raw handles (push, at, get, replace, indexOf) or by value
 * (pushAsValue, getAsValue), where WrapJObjectToCpp runs before a value push and
 * NXPopulateCPPToJObject after a value read. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray
 * convert whole Java arrays, and splice returns its result through the latter.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_StackOptions {

    /**
     * Native address given to every native call; it is 0 after the NXType constructor and after
     * nxCPPObjectToJavaArray(true), so it must be set before use.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    /**
     * Reuses the handle held by nxobj rather than allocating; splice wraps its returned array
     * handle this way.
     */
    public protobuf_array_SlideCreator_StackOptions(NXDatatype nxobj){
                cppHandle = nxobj.getcppHandle();
        }
    /**
     * Keeps only the type tag, leaving cppHandle at 0 until setcppHandle is called.
     */
    public protobuf_array_SlideCreator_StackOptions(NXType nxtype){
        _nxtype = nxtype;
    }
    public protobuf_array_SlideCreator_StackOptions(){
         cppHandle = init_protobuf_array_SlideCreator_StackOptions();
    }
    /**
     * Pushes objArr by value into a temporary array cArr and passes cArr's handle to the
     * one-argument native initializer; null objArr sends 0. Example: a four-element Java array is
     * pushed in index order into cArr first.
     */
    public protobuf_array_SlideCreator_StackOptions(SlideCreator_StackOptions[] objArr){
         long arrPtr = 0L;
        if(objArr!=null){
        protobuf_array_SlideCreator_StackOptions cArr = new protobuf_array_SlideCreator_StackOptions();
        cArr.nxJavaArrayToCPPObject(objArr);
        arrPtr = cArr.getcppHandle();
        }
         cppHandle = init_protobuf_array_SlideCreator_StackOptions(arrPtr);
    }
    public long getcppHandle(){
        return cppHandle;
    }
    public void setcppHandle(long cppobj){
        cppHandle = cppobj;
    }
    private native long init_protobuf_array_SlideCreator_StackOptions();
    private native long init_protobuf_array_SlideCreator_StackOptions(long cppobj);
    public int length;
    /**
     * Read from native code on each call, so it tracks every change made since.
     */
    public int getlength(){
        return native_getlength( cppHandle);
    }
    private native int native_getlength(long cppobj);
    /**
     * Wraps the handle from native_at without filling Java-side fields; handle 0 maps to null.
     */
    public SlideCreator_StackOptions at(int index){
        long nativeObject= native_at(cppHandle,index);
        if(nativeObject ==0)
                 return null;
        NXDatatype obj = new NXDatatype(nativeObject);
        SlideCreator_StackOptions value =  new SlideCreator_StackOptions(obj);
        return value;
    }
    private native long native_at(long cppobj,int index);
    /**
     * Same as at, but the lookup goes through native_get.
     */
    public SlideCreator_StackOptions get(int index){
        long nativeObject= native_get(cppHandle,index);
        if(nativeObject ==0)
                 return null;
        NXDatatype obj = new NXDatatype(nativeObject);
        SlideCreator_StackOptions value =  new SlideCreator_StackOptions(obj);
        return value;
    }
    private native long native_get(long cppobj,int index);
    /**
     * Runs NXPopulateCPPToJObject(true) on the wrapper, a step at and get leave out;
     * nxCPPObjectToJavaArray fills every slot through here.
     */
    public SlideCreator_StackOptions getAsValue(int index){
        long nativeObject= native_getAsValue(cppHandle,index);
        if(nativeObject ==0)
                 return null;
        NXDatatype obj = new NXDatatype(nativeObject);
        SlideCreator_StackOptions value= new SlideCreator_StackOptions(obj);
        value.NXPopulateCPPToJObject(true);
        return value;

    }
    private native long native_getAsValue(long cppobj,int index);
    /**
     * Passes the element's own handle rather than a value copy; null becomes 0.
     */
    public void push(int index, SlideCreator_StackOptions element){
	long nativeTypeObjectHandle0= 0;
	if(element!=null){
		nativeTypeObjectHandle0 = element.getcppHandle();
	}
        native_push(cppHandle,index,nativeTypeObjectHandle0);
    }
    private native void native_push(long cppobj,int index,long element);
    public void push(SlideCreator_StackOptions element){
	long nativeTypeObjectHandle0= 0;
	if(element!=null){
		nativeTypeObjectHandle0 = element.getcppHandle();
	}
        native_push(cppHandle,nativeTypeObjectHandle0);
    }
    private native void native_push(long cppobj,long element);
    /**
     * The handle is read after WrapJObjectToCpp has run on the element, so native code receives
     * whatever handle that call leaves; nxJavaArrayToCPPObject pushes through this overload.
     */
    public void pushAsValue(SlideCreator_StackOptions element){
	long nativeTypeObjectHandle0= 0;
	if(element!=null){
		element.WrapJObjectToCpp();
		nativeTypeObjectHandle0 = element.getcppHandle();
	}
        native_pushAsValue(cppHandle,nativeTypeObjectHandle0);
    }
    private native void native_pushAsValue(long cppobj,long element);
    public void pushAsValue(int index, SlideCreator_StackOptions element){
	long nativeTypeObjectHandle0= 0;
	if(element!=null){
		element.WrapJObjectToCpp();
		nativeTypeObjectHandle0 = element.getcppHandle();
	}
        native_pushAsValue(cppHandle,index,nativeTypeObjectHandle0);
    }
    private native void native_pushAsValue(long cppobj,int index,long element);
    /**
     * Searches by the element's handle (0 for null) and returns the native answer unchanged.
     */
    public int indexOf(SlideCreator_StackOptions element){
	long nativeTypeObjectHandle0= 0;
	if(element!=null){
		nativeTypeObjectHandle0 = element.getcppHandle();
	}
        int nativeObject=  native_indexOf(cppHandle,nativeTypeObjectHandle0);
        return nativeObject;
    }
    private native int native_indexOf(long cppobj,long element);
    /**
     * The bounds are not checked in Java and go to native code as given.
     */
    public void erase(int startIndex,int endIndex){
        native_erase(cppHandle,startIndex,endIndex);
    }
    private native void native_erase(long cppobj,int startIndex,int endIndex);
    /**
     * Uses the source array's handle, sending 0 when the source is null.
     */
    public void CopyFrom(protobuf_array_SlideCreator_StackOptions arr){
	long nativeTypeObjectHandle0= 0;
	if(arr!=null){
		nativeTypeObjectHandle0 = arr.getcppHandle();
	}
        native_CopyFrom(cppHandle,nativeTypeObjectHandle0);
    }
    private native void native_CopyFrom(long cppobj,long arr);
    public void clear(){
        native_clear(cppHandle);
    }
    private native void native_clear(long cppobj);
    public void replace(int index, SlideCreator_StackOptions element){
	long nativeTypeObjectHandle0= 0;
	if(element!=null){
		nativeTypeObjectHandle0 = element.getcppHandle();
	}
        native_replace(cppHandle,index,nativeTypeObjectHandle0);
    }
    private native void native_replace(long cppobj,int index,long element);
    /**
     * The returned array handle is wrapped and converted by value with
     * nxCPPObjectToJavaArray(true), which deletes that native array and zeroes its wrapper. Handle
     * 0 gives null, not an empty array.
     */
    public SlideCreator_StackOptions[] splice(int startIndex,int endIndex){
        long nativeObject= native_splice(cppHandle,startIndex,endIndex);
        if(nativeObject ==0)
                 return null;
        NXDatatype obj = new NXDatatype(nativeObject);
        protobuf_array_SlideCreator_StackOptions value= new protobuf_array_SlideCreator_StackOptions(obj);
        SlideCreator_StackOptions[] objAr = value.nxCPPObjectToJavaArray(true);
        return objAr;
    }
    private native long native_splice(long cppobj,int startIndex,int endIndex);
    /**
     * Hands cppHandle to native_delete but keeps the field's value; nxCPPObjectToJavaArray(true)
     * clears it afterwards.
     */
    public void delete(){
        native_delete(cppHandle);
    }
    private native void native_delete(long cppobj);
    /**
     * Creates a Java array of getlength slots and fills slot i with getAsValue(i), leaving null
     * where native code returns handle 0. Example: length 3 reads indices 0, 1 and 2. With
     * deleteArr true the native array is deleted and cppHandle set to 0.
     */
    public SlideCreator_StackOptions[] nxCPPObjectToJavaArray(boolean deleteArr){
        int length = getlength();
        SlideCreator_StackOptions[] Arr = new SlideCreator_StackOptions[length];
        for(int i=0; i<getlength();i++){
            Arr[i]= getAsValue(i);
        }
        if(deleteArr){
             delete();
             cppHandle = 0L;
        }
        return Arr;
    }
    /**
     * Pushes each element in index order through pushAsValue; a null Arr throws
     * NullPointerException at Arr.length.
     */
    public void nxJavaArrayToCPPObject(SlideCreator_StackOptions[] Arr){
        for(int i=0; i<Arr.length;i++){
             pushAsValue(Arr[i]);
        }

    }
}
