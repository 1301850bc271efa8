package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * protobuf_array_PresetShape_HandleValue contains these predefined functions :
 * <ul>
 * <li> getcppHandle(): returns the handle to the container.
 * <li> getlength(): return the size of the protobuf array_.
 * <li> at(int index): returns ::PresetShape_HandleValue& by reference.
 * <li> get(int index): returns PresetShape_HandleValue by value if ::PresetShape_HandleValue datatype does like that.
 * <li> getAsValue(int index): returns ::PresetShape_HandleValue& by value.
 * </ul>
 */

public class protobuf_array_PresetShape_HandleValue {

	private long cppHandle; // pointer of protobuf object 
	private NXType _nxtype = NXType.PTR; // NXType(nexus infra type)
	public  int  length;
	
    /**
     * Constructor for protobuf_array datatype.
     * This function gets the cppHandle of the protobuf array.
     * Note: This is an implementation only for nexus internal. 
     * @param datatype Instance of NXDatatype class
    */
	public protobuf_array_PresetShape_HandleValue(NXDatatype datatype) {
    	   // Wraps an existing native array without allocating one; only the handle is taken from
    	   // the datatype.
    	   this.cppHandle = datatype.getcppHandle();	
	} 
	public protobuf_array_PresetShape_HandleValue(NXType type) { 
		 // No native allocation happens here, so cppHandle stays 0 until setcppHandle is called.
		 _nxtype = type;	
	} 
	
	/**
     * Constructor for protobuf_array datatype.
     * this allocates the memory for protobuf array in C++ and returns cppHandle. 
	*/
	public protobuf_array_PresetShape_HandleValue() {
		// Each instance made this way gets a fresh native array, which stays allocated until
		// delete() is called.
		cppHandle = init_protobuf_array_PresetShape_HandleValue();
	}
	/**
	* Constructor for protobuf_array datatype.
	* this allocates the memory for protobuf array in C++ and returns cppHandle 
    * using the elements factory.
     * @param a elements to copy into the protobuf array
	*/
	public protobuf_array_PresetShape_HandleValue(PresetShape_HandleValue[] a) { 
		long theHandle = 0;
    	// A null array skips the staging step, and handle 0 goes to the native factory.
    	if (a != null) {
	    	// Elements are first pushed by value into a staging array, and that array's handle
	    	// then seeds the native factory.
	    	protobuf_array_PresetShape_HandleValue obj = new protobuf_array_PresetShape_HandleValue();
	    	obj.nxJavaArrayToCPPObject(a); 
	    	theHandle = obj.getcppHandle();
    	} 
		// With a non-null input the factory receives the staging array's handle; with null it
		// receives 0.
		cppHandle = init_protobuf_array_PresetShape_HandleValue(theHandle);
	} 
	
	/**
	 * Get the cppHandle of the object
	 * @return A long variable
	 * @hidden
	 */
    public long getcppHandle() {
		return cppHandle;
	}
    /**
     * Set the cppHandle of the object
     * @param cppHandle A long variable
     * @hidden
     */
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
    /**
     * Method to allocate the memory for protobuf array in C++ and returns cppHandle. 
     * @return cppHandle
	 * @hidden
     */
	private native long init_protobuf_array_PresetShape_HandleValue();
	/**
	 * Constructor for protobuf array datatype.
     * this allocates the memory for protobuf array in C++ and returns cppHandle using the elements factory.
     * @param theHandle
     * @return cppHandle
	 * @hidden
     */
	private native long init_protobuf_array_PresetShape_HandleValue(long theHandle);
	/**
	 * Method to get the length of protobuf array.
     * @return length of protobuf array.
	 */
	public int getlength() {
		// Every call goes into native code; the length is never cached in a Java field.
		return  native_getlength(cppHandle);
	}
	
	/**
	 * Method to get the length of protobuf array.
     * @param cppHandle handle of this class
     * @return length of protobuf array
	 * @hidden
	 */
	private native int native_getlength(long cppHandle);
	
	/**
	 * function to get the ::PresetShape_HandleValue  by reference at index .
     * @param index index value of an protobuf array
     * @return PresetShape_HandleValue
	 */
	public PresetShape_HandleValue at(int index) {
		long theHandle = 0;
		theHandle = native_at(cppHandle, index);
		// A zero handle from native code means no element and is returned as null rather than
		// wrapped.
		if(theHandle == 0)
			return null;
		// The wrapper is not populated here; it only carries the element handle.
		NXDatatype nxtype = new NXDatatype(theHandle);
		return new PresetShape_HandleValue(nxtype); 
	}
	/**
	 * function to get the  ::PresetShape_HandleValue  by reference at index .
     * @param cppHandle handle of this class
     * @param index index value of an protobuf array
     * @return handle of PresetShape_HandleValue
	 * @hidden
	 */
	private native long native_at(long cppHandle,  int index);

	/**
	 * function to get the PresetShape_HandleValue datatype if PresetShape_HandleValue  like that.
     * @param index index value of an protobuf array
     * @return PresetShape_HandleValue
	 */
	public PresetShape_HandleValue get(int index) {
		long theHandle = 0;
		theHandle = native_get(cppHandle,index);
		// As in at, the wrapper is returned unpopulated with only its handle set.
		if(theHandle == 0)
			return null;
		NXDatatype nxtype = new NXDatatype(theHandle);
		return new PresetShape_HandleValue(nxtype); 
	}

	/**
	 * function to get the  PresetShape_HandleValue datatype if PresetShape_HandleValue  like that.
     * @param cppHandle handle of this class
     * @param index index value of an protobuf array
     * @return handle of PresetShape_HandleValue
	 * @hidden
	 */
	private native long native_get(long cppHandle,  int index);

	/**
	 * function to get the ::PresetShape_HandleValue  by value at index .
     * @param index index value of an protobuf array
     * @return PresetShape_HandleValue
	 */
	public PresetShape_HandleValue getAsValue(int index) {
		long theHandle = 0;
		theHandle= native_getAsValue(cppHandle,index);
		if(theHandle == 0)
			return null;
		NXDatatype nxtype = new NXDatatype(theHandle);
		PresetShape_HandleValue j_instance = new PresetShape_HandleValue(nxtype);
		// Populating here is what sets getAsValue apart from at and get, which return the wrapper
		// unpopulated.
		j_instance.NXPopulateCPPToJObject(true);	 
		return j_instance;
	}

	/**
	 * function to get the  ::PresetShape_HandleValue  by value at index .
     * @param cppHandle handle of this class
     * @param index index value of an protobuf array
     * @return handle of PresetShape_HandleValue
	 * @hidden
	 */
	private native long native_getAsValue(long cppHandle, int index);

	/**
	 * function to push the ::PresetShape_HandleValue  at index .
     * @param index index value of an protobuf array
     * @param value instance of PresetShape_HandleValue class
	 */
	public   void push(int index, PresetShape_HandleValue value ) {
		long theHandle= 0;
		// A null value is sent as handle 0, and the native side decides what that means.
		if(value != null)
			theHandle = value.getcppHandle();
		native_push(cppHandle,index,theHandle);
	}
	/**
	 * function to push the ::PresetShape_HandleValue  at index .
     * @param cppHandle handle of this class
     * @param index index value of an protobuf array
     * @param theHandle Handle value of an PresetShape_HandleValue 
	 * @hidden
	 */
	private native void native_push(long cppHandle ,int index, long theHandle);

	/**
	 * function to push the ::PresetShape_HandleValue at the end .
     * @param value instance of PresetShape_HandleValue  class
	 */
	public   void push(PresetShape_HandleValue value) {
		long theHandle = 0;
		if(value != null)
			theHandle = value.getcppHandle();
		native_push(cppHandle,theHandle);
	}
	/**
	 * function to push the PresetShape_HandleValue at the end .
     * @param cppHandle handle of this class
     * @param theHandle Handle value of an PresetShape_HandleValue 
	 * @hidden
	 */
	private native void native_push(long cppHandle,long theHandle);

	/**
	 * Add the ::PresetShape_HandleValue datatype element at the end .
     * @param value instance of PresetShape_HandleValue  class
	 */
	public   void pushAsValue(PresetShape_HandleValue value) {
		long theHandle = 0;
		if(value != null) {
			// The Java-side fields are wrapped into native storage before the handle is read, so
			// the handle passed on is the one produced after wrapping.
			value.WrapJObjectToCpp(); 
			theHandle =	value.getcppHandle(); 
		 }
		native_pushAsValue(cppHandle,theHandle);
	}
	/**
	 * Add the PresetShape_HandleValue element at the end .
     * @param cppHandle handle of this class
     * @param theHandle Handle value of an PresetShape_HandleValue 
	 * @hidden
	 */
	private native void native_pushAsValue(long cppHandle, long theHandle);

	/**
	 * Add the  ::PresetShape_HandleValue element at the index .
     * @param index index value of an protobuf array
     * @param value instance of PresetShape_HandleValue class
	 */
	public   void pushAsValue (int index,PresetShape_HandleValue value) {
		long theHandle =0 ;
		if(value != null) {
			// As in pushAsValue(value), wrapping must come before the handle is read.
			value.WrapJObjectToCpp(); 
			theHandle =	value.getcppHandle(); 
		 }
		native_pushAsValue(cppHandle,index,theHandle);
	}
	/**
	 * Add the ::PresetShape_HandleValue element at the index .
     * @param cppHandle handle of this class
     * @param index index value of an protobuf array
     * @param theHandle Handle value of an PresetShape_HandleValue 
	 * @hidden
	 */
	private native void native_pushAsValue(long cppHandle,int index, long theHandle);
	/**
	 * function to get the index of the ::PresetShape_HandleValue element found in collection 
     * @param value instance of PresetShape_HandleValue class
     * @return index value of an protobuf array
	 */
	public int indexOf(PresetShape_HandleValue  value) {
    	long theHandle = 0;
		// A null value is searched for as handle 0.
		if(value != null)
			theHandle = value.getcppHandle();
		return native_indexOf(cppHandle,theHandle); 
	};
	/**
	 * function to get the index of the PresetShape_HandleValue element found in collection 
     * @param cppHandle handle of this class
     * @param theHandle Handle value of an PresetShape_HandleValue 
	 * @return index value of an protobuf array
	 * @hidden
	 */
	private native int native_indexOf(long cppHandle, long theHandle) ;
	
	/**
	 * Erase element at  index of the  protobuf array.
	 */
	public void erase(int index, int value ) {
		    // Both ints go straight to native code with no range check on the Java side.
		    native_erase(cppHandle, index, value);
	};
	/**
	 * Erase element at  index of the  protobuf array.
     * @param cppHandle handle of this class
     * @param index index value of an protobuf array
     * @param value value to be erased
	 * @hidden
	 */
	private native void native_erase(long cppHandle,int index ,int value );

	/**
	 * Copy the elements of another protobuf array into this one.
     * @param value instance of protobuf array variable
	 */
	public  void CopyFrom(protobuf_array_PresetShape_HandleValue value) {
		long theHandle = 0;
		// A null source is passed as handle 0 rather than rejected.
		if(value != null)
			theHandle = value.getcppHandle();
		 native_CopyFrom(cppHandle,theHandle);
	}
	/**
	 * Copy the elements of another protobuf array into this one.
     * @param cppHandle handle of this class
     * @param theHandle Handle value of protobuf array
	 * @hidden
	 */
	private native void native_CopyFrom(long cppHandle,long theHandle);

	/**
	 * Erase entire value from protobuf array .
	 */
	public void clear() {
		 native_clear(cppHandle);
	};
	/**
	 * Erase entire value from protobuf array .
     * @param cppHandle handle of this class
	 * @hidden
	 */
	private native void native_clear(long cppHandle);
	/**
	 * Replace the value of index with a new value .
     * @param index index value of protobuf array
     * @param value value to be replace
	 */
	public  void replace(int index, PresetShape_HandleValue value) {
		long theHandle = 0;
		// A null value is sent as handle 0.
		if(value != null)
			theHandle = value.getcppHandle();
		native_replace(cppHandle,index, theHandle);
	};
	/**
	 * Replace the value of index with a new value .
     * @param cppHandle handle of this class
     * @param index index value of protobuf array
     * @param theHandle Handle value of PresetShape_HandleValue class
	 * @hidden
	 */
	private native void native_replace(long cppHandle,int index, long theHandle);

	/**
	 * Splice from start to restlength .
	 */
	public PresetShape_HandleValue[] splice(int start, int rest_length) {
    	
		PresetShape_HandleValue[] jArray = null;
		long theHandle = 0;
    	theHandle = native_splice(cppHandle,start, rest_length); 
        // A zero handle gives null, not an empty array.
        if(theHandle == 0) 
        	return jArray;
         
        NXDatatype nxtype = new NXDatatype(theHandle);
		// The spliced elements come back as a separate native array, which this wrapper takes
		// over.
		protobuf_array_PresetShape_HandleValue obj = new protobuf_array_PresetShape_HandleValue(nxtype);
		// Passing true copies each element out by value and then deletes the temporary native
		// array, so only Java objects reach the caller.
		jArray = obj.nxCPPObjectToJavaArray(true);
        return jArray;		
	};
	/**
	 * Splice from start to restlength .
     * @param cppHandle handle of this class
	 * @param start start value of protobuf array
	 * @param rest_length length of protobuf array
     * @return handle of the spliced protobuf array
	 * @hidden
	 */
	private native long native_splice(long cppHandle, int start, int rest_length);

	/**
	 * Delete the protobuf array - deletes the C++ allocated memory 
	 *	 <br> If not the memory is leaked which allocated in C++
	 */
	public void delete() {
		// cppHandle keeps its old value after this call; only nxCPPObjectToJavaArray resets it to
		// 0.
		native_delete(cppHandle);
	};
	/**
	 * Delete the protobuf array - deletes the C++ allocated memory 
     * @param cppHandle handle of this class
	 * @hidden
	 */
	private native void native_delete(long cppHandle);

	/**
	 * function to get the value of the entire protobuf array .
	 * @param fromCPP_Deletion whether to delete the C++ array afterwards
     * @return elements of the protobuf array
	 * @hidden
	 */
	public PresetShape_HandleValue[] nxCPPObjectToJavaArray(boolean fromCPP_Deletion) {
		// Length is read once for sizing and again on each loop test, one native call each. For 3
		// elements that is 1 + 4 = 5 length calls.
		PresetShape_HandleValue[] res = new PresetShape_HandleValue[getlength()];
		for(int i=0;i<getlength();i++) {
			// If getAsValue returns null for an index, that slot stays null in the result.
			res[i] = getAsValue(i);
		}
		if(fromCPP_Deletion) {
			// Deletion comes only after every element has been copied out by value.
			this.delete(); 
			// Zeroing stops later calls on this object from passing the freed handle to native
			// code.
			this.cppHandle = 0L;
		}
		return res;
	}

	/**
	 * function to push the value of the entire protobuf array .
     * @param value instance of PresetShape_HandleValue class
	 * @hidden
	 */
	public void nxJavaArrayToCPPObject(PresetShape_HandleValue[] value) {
		// A null array throws NullPointerException; null elements are pushed as handle 0.
		for(int i=0;i<value.length;i++) {
			pushAsValue(value[i]);
		}
	}
}
