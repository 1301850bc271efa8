package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Java view of a native array of ManualLayout_LayoutTarget values. Each method forwards cppHandle
 * to native code, and elements cross the boundary as enum ordinals.
 */
public class protobuf_array_ManualLayout_LayoutTarget{
	private long cppHandle;
	/**
	 * Represents the type of Data in this object. Usually NXType.PTR
	 */
	private NXType _nxtype=NXType.PTR;


    /**
     * Wraps an existing native array by its handle; nothing is allocated here.
     */
    public protobuf_array_ManualLayout_LayoutTarget(NXDatatype data){
		cppHandle=data.getcppHandle();
	}

	/**
	 * Only records the type; cppHandle stays 0 until setcppHandle is called.
	 */
	public protobuf_array_ManualLayout_LayoutTarget(NXType ntype){
		_nxtype=ntype;
	}

    public protobuf_array_ManualLayout_LayoutTarget(){
    	cppHandle=init_protobuf_array_ManualLayout_LayoutTarget();
    }

    public protobuf_array_ManualLayout_LayoutTarget(ManualLayout_LayoutTarget [] objarray){
		long handle=0;
		// Fill a temporary native array and initialise this one from it
		if(objarray!=null){
			// The elements are first pushed into a separate native array, whose handle is then
			// passed to the native initialiser.
			protobuf_array_ManualLayout_LayoutTarget temp=new protobuf_array_ManualLayout_LayoutTarget();
			temp.nxJavaArrayToCPPObject(objarray);
			handle=temp.getcppHandle();
		}
		// A null objarray reaches the initialiser as handle 0.
		cppHandle=init_protobuf_array_ManualLayout_LayoutTarget(handle);
	}
    public long getcppHandle(){
		return cppHandle;
	}

    public void setcppHandle(long ptr){
		cppHandle=ptr;
	}

	private native long init_protobuf_array_ManualLayout_LayoutTarget();
    private native long init_protobuf_array_ManualLayout_LayoutTarget(long javaobj);

	/**
	 * Datatype: int
	 */
    public int length;
    /**
	 * Returns the length of the array
	 * @return Length of the Array
	 */
    public int getlength(){
    	// Reads the native size on every call; the public length field is not consulted.
    	return native_getlength(cppHandle);
    }
    /**
	 * Returns the length of the array
	 * @return Length of the Array
	 */
    private native int native_getlength(long cppHandle);
    /**
	 * Returns the value at the specified index
	 * @param index Integer index position
	 * @return ManualLayout_LayoutTarget 
	 */
    public ManualLayout_LayoutTarget at(int index){
    	// The native int is an ordinal mapped back through getEnumFromOrdinal, so reordering the
    	// enum constants changes how stored values read back.
    	return ManualLayout_LayoutTarget.getEnumFromOrdinal(native_at(cppHandle, index));
    }
    /**
	 * Returns the value at the specified index
	 * @param index Integer index position
	 * @return ManualLayout_LayoutTarget 
	 */
    private native int native_at(long cppHandle, int index);
    /**
	 * Returns the value at the specified index
	 * @param index Index position
	 * @return ManualLayout_LayoutTarget 
	 */
    public ManualLayout_LayoutTarget get(int index){
    	return ManualLayout_LayoutTarget.getEnumFromOrdinal(native_get(cppHandle, index));
    }
    /**
	 * Returns the value at the specified index
	 * @param index Index position
	 * @return ManualLayout_LayoutTarget 
	 */
    private native int native_get(long cppHandle, int index);
    /**
	 * Inserts an Element at the specified index and shifts the elements after that
	 * @param index Index to insert at
	 * @param value Value to insert
	 */
    public void push(int index,ManualLayout_LayoutTarget value){
    	// Here and in every method taking an element, a null value throws NullPointerException
    	// from ordinal() before native code runs.
    	native_push(cppHandle, index, value.ordinal());
    }
    /**
	 * Inserts an Element at the specified index and shifts the elements after that
	 * @param index Index to insert at
	 * @param value Value to insert
	 */
    private native void native_push(long cppHandle, int index, int value);
    /**
	 * Appends an element at the end of the Array
	 * @param val Value to insert
	 */
    public void push(ManualLayout_LayoutTarget val){
    	native_push(cppHandle, val.ordinal());
    }
    /**
	 * Appends an element at the end of the Array
	 * @param val Value to insert
	 */
    private native void native_push(long cppHandle, int val);
    /**
	 * Appends an element at the end of the Array
	 * @param val Value to insert
	 */
    public void pushAsValue(ManualLayout_LayoutTarget val){
    	native_pushAsValue(cppHandle, val.ordinal());
    }
    /**
	 * Appends an element at the end of the Array
	 * @param val Value to insert
	 */
    private native void native_pushAsValue(long cppHandle, int val);
    /**
	 * Inserts an element at the specified index
	 * @param index Index to insert
	 * @param val Value to insert
	 */
    public void pushAsValue(int index,ManualLayout_LayoutTarget val){
    	native_pushAsValue(cppHandle, index, val.ordinal());
    }
    /**
	 * Inserts an element at the specified index
	 * @param index Index to insert
	 * @param val Value to insert
	 */
    private native void native_pushAsValue(long cppHandle, int index, int val);
    /**
	 * Returns the Index of the specified object
	 * @param val The value to search
	 * @return int 
	 */
    public int indexOf(ManualLayout_LayoutTarget val){
    	return native_indexOf(cppHandle, val.ordinal());
    }
    /**
	 * Returns the Index of the specified object
	 * @param val The value to search
	 * @return int 
	 */
    private native int native_indexOf(long cppHandle, int val);
    /**
	 * Deletes Elements from the ShapesArray
	 * @param start Index where the element needs to be deleted
	 * @param end No of elements to be deleted
	 */
    public void erase(int start,int end){
    	native_erase(cppHandle,start,end);
    }
    /**
	 * Deletes Elements from the ShapesArray
	 * @param start Index where the element needs to be deleted
	 * @param end No of elements to be deleted
	 */
    private native void native_erase(long cppHandle,int start,int end);
    /**
	 * Copies The contents From a ShapesArray to the Current Array
	 * @param val Array to be Copied from
	 */
    public void CopyFrom(protobuf_array_ManualLayout_LayoutTarget val){
    	// A null source is passed as handle 0.
    	native_CopyFrom(cppHandle, (val!=null)?val.getcppHandle():0);
    }
    /**
	 * Copies The contents From a ShapesArray to the Current Array
	 * @param val Array to be Copied from
	 */
    private native void native_CopyFrom(long cppHandle, long val);
    /**
	 * Clears the contents of the Current Array
	 */
    public void clear(){
    	native_clear(cppHandle);
    }
    /**
	 * Clears the contents of the Current Array
	 */
    private native void native_clear(long cppHandle);
    /**
	 * Replaces the specified element
	 * @param index Index at which the value needs to be replaced
	 * @param val Value to be replaced
	 */
    public void replace(int index,ManualLayout_LayoutTarget val){
    	native_replace(cppHandle,index, val.ordinal());
    }
    /**
	 * Replaces the specified element
	 * @param index Index at which the value needs to be replaced
	 * @param val Value to be replaced
	 */
    private native void native_replace(long cppHandle, int index,int val);
    /**
	 * Splices elements out of the array and returns them as a Java array
	 * @param index Index to start at
	 * @param size Number of elements
	 */
    public ManualLayout_LayoutTarget[] splice(int index,int size){
    	long protarray = native_splice(cppHandle,index,size);
    	ManualLayout_LayoutTarget[] prop=null;
    	// A native result of 0 yields null, not an empty array.
    	if(protarray!=0){
			NXDatatype ntype = new NXDatatype(protarray);
			// With delete set to true, the native array holding the spliced elements is freed once
			// they are copied, so the caller gets only Java values.
			prop= new protobuf_array_ManualLayout_LayoutTarget(ntype).nxCPPObjectToJavaArray(true);
		}
		return prop;
	}
    /**
	 * Splices elements out of the array and returns the native array holding them
	 * @param index Index to start at
	 * @param size Number of elements
	 */
    private native long native_splice(long cppHandle, int index,int size);

    /**
	 * Delete the Native Contents
	 */
    public void delete(){
    	// cppHandle keeps its value after this call; only nxCPPObjectToJavaArray resets it.
    	native_delete(cppHandle);
    }
    
    private native void native_delete(long cppHandle);
    /**
	 * Copies the contents of the Shapes Array from the native code to Java array
	 * @return ManualLayout_LayoutTarget[] 
	 */
	public ManualLayout_LayoutTarget[] nxCPPObjectToJavaArray(boolean delete){
		ManualLayout_LayoutTarget[] array =new ManualLayout_LayoutTarget[this.getlength()];
		// getlength() is a native call, and it is made again on every loop test.
		for(int i=0;i<this.getlength();i++){
			array[i]=this.get(i);
		}
		if(delete){
			// Elements are copied out before the native array is freed. cppHandle is then set to 0
			// so later calls pass 0 instead of the freed handle.
			delete();
			cppHandle=0;
		}
		return array;
	}
	/**
	 * Copies the contents of the Java array to the native array
	 * @param val ManualLayout_LayoutTarget[] values to be assigned
	 */
	public void nxJavaArrayToCPPObject(ManualLayout_LayoutTarget[] val){
		// Appends after any existing elements rather than replacing them. A null val throws
		// NullPointerException.
		for(int i=0;i<val.length;i++){
			this.pushAsValue(val[i]);
	    }
	}
}
