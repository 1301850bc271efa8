package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Java view of a native array of Locks_LockedBy_LockType values. Each method forwards cppHandle to
 * native code, and elements cross the boundary as enum ordinals.
 */
public class protobuf_array_Locks_LockedBy_LockType{
	private long cppHandle;
	/**
	 * Represents the type of Data in this object. Usually NXType.PTR
	 */
	private NXType _nxtype=NXType.PTR;


    /**
     * Wraps an existing native array by its handle; nothing is allocated here.
     */
    public protobuf_array_Locks_LockedBy_LockType(NXDatatype data){
		cppHandle=data.getcppHandle();
	}

	/**
	 * Only records the type; cppHandle stays 0 until setcppHandle is called.
	 */
	public protobuf_array_Locks_LockedBy_LockType(NXType ntype){
		_nxtype=ntype;
	}

    public protobuf_array_Locks_LockedBy_LockType(){
    	cppHandle=init_protobuf_array_Locks_LockedBy_LockType();
    }

    public protobuf_array_Locks_LockedBy_LockType(Locks_LockedBy_LockType [] objarray){
		long handle=0;
		// Fill a temporary native array and initialise this one from it
		if(objarray!=null){
			// The elements are first pushed into a separate native array, whose handle is then
			// passed to the native initialiser.
			protobuf_array_Locks_LockedBy_LockType temp=new protobuf_array_Locks_LockedBy_LockType();
			temp.nxJavaArrayToCPPObject(objarray);
			handle=temp.getcppHandle();
		}
		// A null objarray reaches the initialiser as handle 0.
		cppHandle=init_protobuf_array_Locks_LockedBy_LockType(handle);
	}
    public long getcppHandle(){
		return cppHandle;
	}

    public void setcppHandle(long ptr){
		cppHandle=ptr;
	}

	private native long init_protobuf_array_Locks_LockedBy_LockType();
    private native long init_protobuf_array_Locks_LockedBy_LockType(long javaobj);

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
	 * @return Locks_LockedBy_LockType 
	 */
    public Locks_LockedBy_LockType at(int index){
    	// The native int is an ordinal mapped back through getEnumFromOrdinal, so reordering the
    	// enum constants changes how stored values read back.
    	return Locks_LockedBy_LockType.getEnumFromOrdinal(native_at(cppHandle, index));
    }
    /**
	 * Returns the value at the specified index
	 * @param index Integer index position
	 * @return Locks_LockedBy_LockType 
	 */
    private native int native_at(long cppHandle, int index);
    /**
	 * Returns the value at the specified index
	 * @param index Index position
	 * @return Locks_LockedBy_LockType 
	 */
    public Locks_LockedBy_LockType get(int index){
    	return Locks_LockedBy_LockType.getEnumFromOrdinal(native_get(cppHandle, index));
    }
    /**
	 * Returns the value at the specified index
	 * @param index Index position
	 * @return Locks_LockedBy_LockType 
	 */
    private native int native_get(long cppHandle, int index);
    /**
	 * Inserts an Element at the specified index and shifts the elements after that
	 * @param index Index to insert at
	 * @param value Value to insert
	 */
    public void push(int index,Locks_LockedBy_LockType value){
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
    public void push(Locks_LockedBy_LockType val){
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
    public void pushAsValue(Locks_LockedBy_LockType val){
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
    public void pushAsValue(int index,Locks_LockedBy_LockType val){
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
    public int indexOf(Locks_LockedBy_LockType val){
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
    public void CopyFrom(protobuf_array_Locks_LockedBy_LockType val){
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
    public void replace(int index,Locks_LockedBy_LockType val){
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
    public Locks_LockedBy_LockType[] splice(int index,int size){
    	long protarray = native_splice(cppHandle,index,size);
    	Locks_LockedBy_LockType[] prop=null;
    	// A native result of 0 yields null, not an empty array.
    	if(protarray!=0){
			NXDatatype ntype = new NXDatatype(protarray);
			// With delete set to true, the native array holding the spliced elements is freed once
			// they are copied, so the caller gets only Java values.
			prop= new protobuf_array_Locks_LockedBy_LockType(ntype).nxCPPObjectToJavaArray(true);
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
	 * @return Locks_LockedBy_LockType[] 
	 */
	public Locks_LockedBy_LockType[] nxCPPObjectToJavaArray(boolean delete){
		Locks_LockedBy_LockType[] array =new Locks_LockedBy_LockType[this.getlength()];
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
	 * @param val Locks_LockedBy_LockType[] values to be assigned
	 */
	public void nxJavaArrayToCPPObject(Locks_LockedBy_LockType[] val){
		// Appends after any existing elements rather than replacing them. A null val throws
		// NullPointerException.
		for(int i=0;i<val.length;i++){
			this.pushAsValue(val[i]);
	    }
	}
}
