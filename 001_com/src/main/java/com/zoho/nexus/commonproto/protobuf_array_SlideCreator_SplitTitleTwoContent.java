/*
 * Holds a native array of SlideCreator_SplitTitleTwoContent elements behind the long cppHandle,
 * and every public method forwards to a private native method that receives that handle first.
 * Elements cross either as raw handles (push, at, get, replace, indexOf) or by value (pushAsValue,
 * getAsValue), with WrapJObjectToCpp run before a value push and NXPopulateCPPToJObject run after
 * a value read. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move whole Java arrays across,
 * and splice uses the latter to return a Java array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_SplitTitleTwoContent {

    /**
     * Native address given to every native call; it stays 0 after the NXType constructor and is
     * reset to 0 by nxCPPObjectToJavaArray(true), so it must be set before other calls.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    /**
     * Takes over the handle held by nxobj without allocating; splice wraps its returned array
     * handle this way.
     */
    public protobuf_array_SlideCreator_SplitTitleTwoContent(NXDatatype nxobj){
                cppHandle = nxobj.getcppHandle();
        }
    /**
     * Records only the type tag; cppHandle stays 0 until setcppHandle supplies one.
     */
    public protobuf_array_SlideCreator_SplitTitleTwoContent(NXType nxtype){
        _nxtype = nxtype;
    }
    public protobuf_array_SlideCreator_SplitTitleTwoContent(){
         cppHandle = init_protobuf_array_SlideCreator_SplitTitleTwoContent();
    }
    /**
     * Builds a temporary array cArr by value from objArr and passes its handle to the one-argument
     * native initializer, or 0 when objArr is null. Example: three Java elements are pushed into
     * cArr in order before init is called.
     */
    public protobuf_array_SlideCreator_SplitTitleTwoContent(SlideCreator_SplitTitleTwoContent[] objArr){
         long arrPtr = 0L;
        if(objArr!=null){
        protobuf_array_SlideCreator_SplitTitleTwoContent cArr = new protobuf_array_SlideCreator_SplitTitleTwoContent();
        cArr.nxJavaArrayToCPPObject(objArr);
        arrPtr = cArr.getcppHandle();
        }
         cppHandle = init_protobuf_array_SlideCreator_SplitTitleTwoContent(arrPtr);
    }
    public long getcppHandle(){
        return cppHandle;
    }
    public void setcppHandle(long cppobj){
        cppHandle = cppobj;
    }
    private native long init_protobuf_array_SlideCreator_SplitTitleTwoContent();
    private native long init_protobuf_array_SlideCreator_SplitTitleTwoContent(long cppobj);
    public int length;
    /**
     * Queried from native code each time, so it reflects changes made through push, erase or
     * clear.
     */
    public int getlength(){
        return native_getlength( cppHandle);
    }
    private native int native_getlength(long cppobj);
    /**
     * Wraps the handle from native_at without populating Java-side fields; handle 0 yields null.
     */
    public SlideCreator_SplitTitleTwoContent at(int index){
        long nativeObject= native_at(cppHandle,index);
        if(nativeObject ==0)
                 return null;
        NXDatatype obj = new NXDatatype(nativeObject);
        SlideCreator_SplitTitleTwoContent value =  new SlideCreator_SplitTitleTwoContent(obj);
        return value;
    }
    private native long native_at(long cppobj,int index);
    /**
     * Behaves as at, using native_get for the lookup.
     */
    public SlideCreator_SplitTitleTwoContent get(int index){
        long nativeObject= native_get(cppHandle,index);
        if(nativeObject ==0)
                 return null;
        NXDatatype obj = new NXDatatype(nativeObject);
        SlideCreator_SplitTitleTwoContent value =  new SlideCreator_SplitTitleTwoContent(obj);
        return value;
    }
    private native long native_get(long cppobj,int index);
    /**
     * Also runs NXPopulateCPPToJObject(true) on the new wrapper, which at and get skip;
     * nxCPPObjectToJavaArray reads every element this way.
     */
    public SlideCreator_SplitTitleTwoContent getAsValue(int index){
        long nativeObject= native_getAsValue(cppHandle,index);
        if(nativeObject ==0)
                 return null;
        NXDatatype obj = new NXDatatype(nativeObject);
        SlideCreator_SplitTitleTwoContent value= new SlideCreator_SplitTitleTwoContent(obj);
        value.NXPopulateCPPToJObject(true);
        return value;

    }
    private native long native_getAsValue(long cppobj,int index);
    /**
     * Passes the element's handle itself, not a value copy; null is sent as 0.
     */
    public void push(int index, SlideCreator_SplitTitleTwoContent element){
	long nativeTypeObjectHandle0= 0;
	if(element!=null){
		nativeTypeObjectHandle0 = element.getcppHandle();
	}
        native_push(cppHandle,index,nativeTypeObjectHandle0);
    }
    private native void native_push(long cppobj,int index,long element);
    public void push(SlideCreator_SplitTitleTwoContent element){
	long nativeTypeObjectHandle0= 0;
	if(element!=null){
		nativeTypeObjectHandle0 = element.getcppHandle();
	}
        native_push(cppHandle,nativeTypeObjectHandle0);
    }
    private native void native_push(long cppobj,long element);
    /**
     * Reads the handle only after WrapJObjectToCpp has run on the element, so native code gets
     * whatever handle that call leaves; nxJavaArrayToCPPObject relies on this overload.
     */
    public void pushAsValue(SlideCreator_SplitTitleTwoContent element){
	long nativeTypeObjectHandle0= 0;
	if(element!=null){
		element.WrapJObjectToCpp();
		nativeTypeObjectHandle0 = element.getcppHandle();
	}
        native_pushAsValue(cppHandle,nativeTypeObjectHandle0);
    }
    private native void native_pushAsValue(long cppobj,long element);
    public void pushAsValue(int index, SlideCreator_SplitTitleTwoContent element){
	long nativeTypeObjectHandle0= 0;
	if(element!=null){
		element.WrapJObjectToCpp();
		nativeTypeObjectHandle0 = element.getcppHandle();
	}
        native_pushAsValue(cppHandle,index,nativeTypeObjectHandle0);
    }
    private native void native_pushAsValue(long cppobj,int index,long element);
    /**
     * Looks the element up by its handle (0 for null) and returns the native index as is.
     */
    public int indexOf(SlideCreator_SplitTitleTwoContent element){
	long nativeTypeObjectHandle0= 0;
	if(element!=null){
		nativeTypeObjectHandle0 = element.getcppHandle();
	}
        int nativeObject=  native_indexOf(cppHandle,nativeTypeObjectHandle0);
        return nativeObject;
    }
    private native int native_indexOf(long cppobj,long element);
    /**
     * No range check happens in Java; the bounds reach native code unchanged.
     */
    public void erase(int startIndex,int endIndex){
        native_erase(cppHandle,startIndex,endIndex);
    }
    private native void native_erase(long cppobj,int startIndex,int endIndex);
    /**
     * Copies from another array by its handle; a null source sends 0.
     */
    public void CopyFrom(protobuf_array_SlideCreator_SplitTitleTwoContent arr){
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
    public void replace(int index, SlideCreator_SplitTitleTwoContent element){
	long nativeTypeObjectHandle0= 0;
	if(element!=null){
		nativeTypeObjectHandle0 = element.getcppHandle();
	}
        native_replace(cppHandle,index,nativeTypeObjectHandle0);
    }
    private native void native_replace(long cppobj,int index,long element);
    /**
     * Wraps the returned array handle and converts it by value through
     * nxCPPObjectToJavaArray(true), which deletes that native array and zeroes its wrapper,
     * leaving the caller only Java objects. Handle 0 gives null rather than an empty array.
     */
    public SlideCreator_SplitTitleTwoContent[] splice(int startIndex,int endIndex){
        long nativeObject= native_splice(cppHandle,startIndex,endIndex);
        if(nativeObject ==0)
                 return null;
        NXDatatype obj = new NXDatatype(nativeObject);
        protobuf_array_SlideCreator_SplitTitleTwoContent value= new protobuf_array_SlideCreator_SplitTitleTwoContent(obj);
        SlideCreator_SplitTitleTwoContent[] objAr = value.nxCPPObjectToJavaArray(true);
        return objAr;
    }
    private native long native_splice(long cppobj,int startIndex,int endIndex);
    /**
     * Hands cppHandle to native_delete without clearing the field; only
     * nxCPPObjectToJavaArray(true) sets it to 0 afterwards.
     */
    public void delete(){
        native_delete(cppHandle);
    }
    private native void native_delete(long cppobj);
    /**
     * Allocates a Java array of getlength slots and fills slot i with getAsValue(i), so a 0
     * element handle leaves that slot null. Example: length 2 reads indices 0 and 1. When
     * deleteArr is true the native array is deleted and cppHandle becomes 0.
     */
    public SlideCreator_SplitTitleTwoContent[] nxCPPObjectToJavaArray(boolean deleteArr){
        int length = getlength();
        SlideCreator_SplitTitleTwoContent[] Arr = new SlideCreator_SplitTitleTwoContent[length];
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
     * Pushes each Java element in index order through pushAsValue; a null Arr fails with
     * NullPointerException at Arr.length.
     */
    public void nxJavaArrayToCPPObject(SlideCreator_SplitTitleTwoContent[] Arr){
        for(int i=0; i<Arr.length;i++){
             pushAsValue(Arr[i]);
        }

    }
}
