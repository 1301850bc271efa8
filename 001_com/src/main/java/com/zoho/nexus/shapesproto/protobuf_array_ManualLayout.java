package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Java view of a native array of ManualLayout objects. Elements cross the boundary as native
 * handles, and a handle of 0 stands for null in both directions.
 */
public class protobuf_array_ManualLayout{
	private long cppHandle;
	/**
	 * Represents the type of Data in this object. Usually NXType.PTR
	 */
	private NXType _nxtype=NXType.PTR;


    /**
     * Wraps an existing native array by its handle; nothing is allocated here.
     */
    public protobuf_array_ManualLayout(NXDatatype data){
		cppHandle=data.getcppHandle();
	}

	/**
	 * Only records the type; cppHandle stays 0 until setcppHandle is called.
	 */
	public protobuf_array_ManualLayout(NXType ntype){
		_nxtype=ntype;
	}

    public protobuf_array_ManualLayout(){
    	cppHandle=init_protobuf_array_ManualLayout();
    }

    public protobuf_array_ManualLayout(ManualLayout [] objarray){
		long handle=0;
		// Fill a temporary native array and initialise this one from it
		if(objarray!=null){
			// The elements are first pushed into a separate native array through pushAsValue,
			// whose handle is then passed to the native initialiser.
			protobuf_array_ManualLayout temp=new protobuf_array_ManualLayout();
			temp.nxJavaArrayToCPPObject(objarray);
			handle=temp.getcppHandle();
		}
		// A null objarray reaches the initialiser as handle 0.
		cppHandle=init_protobuf_array_ManualLayout(handle);
	}
    public long getcppHandle(){
		return cppHandle;
	}

    public void setcppHandle(long ptr){
		cppHandle=ptr;
	}

	private native long init_protobuf_array_ManualLayout();
    private native long init_protobuf_array_ManualLayout(long javaobj);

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
	 * @return ManualLayout 
	 */
    public ManualLayout at(int index){
    	long terror=native_at(cppHandle, index);
		// A 0 handle from native code becomes null rather than an empty ManualLayout.
		if(terror==0) return null;
		else{
			NXDatatype nt=new NXDatatype(terror);
			// The returned wrapper holds the native element's handle; unlike getAsValue,
			// NXPopulateCPPToJObject is not called.
			return new ManualLayout(nt);
		}
    }
    /**
	 * Returns the value at the specified index
	 * @param index Integer index position
	 * @return ManualLayout 
	 */
    private native long native_at(long cppHandle, int index);
    /**
	 * Returns the value at the specified index
	 * @param index Index position
	 * @return ManualLayout 
	 */
    public ManualLayout get(int index){
    	long terror=native_get(cppHandle, index);
		if(terror==0) return null;
		else{
			NXDatatype nt=new NXDatatype(terror);
			return new ManualLayout(nt);
		}
    }
    /**
	 * Returns the value at the specified index
	 * @param index Index position
	 * @return ManualLayout 
	 */
    private native long native_get(long cppHandle, int index);
    /**
	 * Returns the value at the specified index as a java object
	 * @param index Index Position
	 * @return ManualLayout 
	 */
    public ManualLayout getAsValue(int index){
    	long terror=native_getAsValue(cppHandle, index);
		if(terror==0) return null;
		else{
			NXDatatype nt=new NXDatatype(terror);
			ManualLayout nObj= new ManualLayout(nt);
			// This populate step is what sets getAsValue apart from get and at.
			nObj.NXPopulateCPPToJObject(true);
			return nObj;
		}
    }
    /**
	 * Returns the value at the specified index as a java object
	 * @param index Index Position
	 * @return ManualLayout 
	 */
    private native long native_getAsValue(long cppHandle, int index);
    /**
	 * Inserts an Element at the specified index and shifts the elements after that
	 * @param index Index to insert at
	 * @param value Value to insert
	 */
    public void push(int index,ManualLayout value){
    	// A null value is passed to native code as handle 0, here and in push, indexOf and
    	// replace.
    	native_push(cppHandle, index, (value!=null)?value.getcppHandle():0);
    }
    /**
	 * Inserts an Element at the specified index and shifts the elements after that
	 * @param index Index to insert at
	 * @param value Value to insert
	 */
    private native void native_push(long cppHandle, int index, long value);
    /**
	 * Appends an element at the end of the Array
	 * @param val Value to insert
	 */
    public void push(ManualLayout val){
    	native_push(cppHandle, (val!=null)?val.getcppHandle():0);
    }
    /**
	 * Appends an element at the end of the Array
	 * @param val Value to insert
	 */
    private native void native_push(long cppHandle, long val);
    /**
	 * Appends an element at the end of the Array
	 * @param val Value to insert
	 */
    public void pushAsValue(ManualLayout val){
    	// WrapJObjectToCpp runs before getcppHandle is read, so the handle passed is the one
    	// present after wrapping.
    	if(val!=null) val.WrapJObjectToCpp();
    	native_pushAsValue(cppHandle, (val!=null)?val.getcppHandle():0);
    }
    /**
	 * Appends an element at the end of the Array
	 * @param val Value to insert
	 */
    private native void native_pushAsValue(long cppHandle, long val);
    /**
	 * Inserts an element at the specified index
	 * @param index Index to insert
	 * @param val Value to insert
	 */
    public void pushAsValue(int index,ManualLayout val){
    	if(val!=null) val.WrapJObjectToCpp();
    	native_pushAsValue(cppHandle, index, (val!=null)?val.getcppHandle():0);
    }
    /**
	 * Inserts an element at the specified index
	 * @param index Index to insert
	 * @param val Value to insert
	 */
    private native void native_pushAsValue(long cppHandle, int index, long val);
    /**
	 * Returns the Index of the specified object
	 * @param val The value to search
	 * @return int 
	 */
    public int indexOf(ManualLayout val){
    	return native_indexOf(cppHandle, (val!=null)?val.getcppHandle():0);
    }
    /**
	 * Returns the Index of the specified object
	 * @param val The value to search
	 * @return int 
	 */
    private native int native_indexOf(long cppHandle, long val);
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
    public void CopyFrom(protobuf_array_ManualLayout val){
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
    public void replace(int index,ManualLayout val){
    	native_replace(cppHandle,index, (val!=null)?val.getcppHandle():0);
    }
    /**
	 * Replaces the specified element
	 * @param index Index at which the value needs to be replaced
	 * @param val Value to be replaced
	 */
    private native void native_replace(long cppHandle, int index,long val);
    /**
	 * Splices elements out of the array and returns them as a Java array
	 * @param index Index to start at
	 * @param size Number of elements
	 */
    public ManualLayout[] splice(int index,int size){
    	long protarray = native_splice(cppHandle,index,size);
    	ManualLayout[] prop=null;
    	// A native result of 0 yields null, not an empty array.
    	if(protarray!=0){
			NXDatatype ntype = new NXDatatype(protarray);
			// With delete set to true, the native array holding the spliced elements is freed once
			// they are copied through getAsValue.
			prop= new protobuf_array_ManualLayout(ntype).nxCPPObjectToJavaArray(true);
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
	 * @return ManualLayout[] 
	 */
	public ManualLayout[] nxCPPObjectToJavaArray(boolean delete){
		ManualLayout[] array =new ManualLayout[this.getlength()];
		// getlength() is a native call made on every loop test. Slots whose native handle is 0
		// stay null.
		for(int i=0;i<this.getlength();i++){
			array[i]=this.getAsValue(i);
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
	 * @param val ManualLayout[] values to be assigned
	 */
	public void nxJavaArrayToCPPObject(ManualLayout[] val){
		// Appends after any existing elements; null entries go in as handle 0. A null val array
		// throws NullPointerException.
		for(int i=0;i<val.length;i++){
			this.pushAsValue(val[i]);
	    }
	}
}
