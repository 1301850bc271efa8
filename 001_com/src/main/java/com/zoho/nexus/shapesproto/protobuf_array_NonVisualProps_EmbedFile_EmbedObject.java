package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Java wrapper around a native protobuf repeated field of NonVisualProps_EmbedFile_EmbedObject,
 * reached through cppHandle. Every method forwards this handle to native code, so the wrapper is
 * usable only while the handle refers to a live native array.
 */
public class protobuf_array_NonVisualProps_EmbedFile_EmbedObject {
	
	/**
	 * Shares the handle of an existing native array; nothing is allocated here.
	 */
	public protobuf_array_NonVisualProps_EmbedFile_EmbedObject(NXDatatype obj){
		this.cppHandle = obj.getcppHandle();
	}
	
	/**
	 * Sets only the type tag. cppHandle stays 0 until setcppHandle is called, so native calls made
	 * before that receive 0.
	 */
	public protobuf_array_NonVisualProps_EmbedFile_EmbedObject(NXType type){
		this._nxtype=type;
	}
		
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;
	
	public protobuf_array_NonVisualProps_EmbedFile_EmbedObject(){
		cppHandle = init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject();
		
	}
	
	/**
	 * A null array passes 0 as rhs to the native initializer. Otherwise every element is first
	 * pushed by value into a temporary native array, and that array's handle is passed as rhs.
	 */
	public protobuf_array_NonVisualProps_EmbedFile_EmbedObject(NonVisualProps_EmbedFile_EmbedObject[] values){
		
		long handletoPass=0;
		
		if(values != null){
			protobuf_array_NonVisualProps_EmbedFile_EmbedObject memVar = new protobuf_array_NonVisualProps_EmbedFile_EmbedObject();
			memVar.nxJavaArrayToCPPObject(values);							
			handletoPass = memVar.getcppHandle();
		}
		
		cppHandle = init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject(handletoPass);
		
		if(handletoPass != 0){
			native_delete(handletoPass);
		}
		
	}
	
	/** This function gets the CPP Pointer handle of the object from the java object. */
	public long getcppHandle(){
		return this.cppHandle;
	}
	/** This function is used to set the CPP Handle */
	public void setcppHandle(long handle){
		this.cppHandle = handle;
	}
	
	private native long init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject();
	
	private native long init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject(long rhs);
	
	public int length;
	
	public int getlength()
	{
		return native_getlength(cppHandle);
	}	
	private native int native_getlength(long cppHandle);
	
	/** Get the NonVisualProps_EmbedFile_EmbedObject object at the given index of the Protobuf Array */
	public NonVisualProps_EmbedFile_EmbedObject at(int pos){
		long callRet = native_at(cppHandle, pos);
		
		if(callRet == 0)
		{
			return null;
		}
		
		NXDatatype q = new NXDatatype(callRet);
		
		NonVisualProps_EmbedFile_EmbedObject returnQ = new NonVisualProps_EmbedFile_EmbedObject(q);

		
		return returnQ;
	}	
	private native long native_at(long cppHandle,int pos);
	
	/** Get the NonVisualProps_EmbedFile_EmbedObject object at the given index of the Protobuf Array */
	public NonVisualProps_EmbedFile_EmbedObject get(int index){
		long callRet = native_get(cppHandle, index);
		
		if(callRet == 0)
		{
			return null;
		}
		
		NXDatatype q = new NXDatatype(callRet);
		
		NonVisualProps_EmbedFile_EmbedObject returnQ = new NonVisualProps_EmbedFile_EmbedObject(q);

		
		return returnQ;
	}	
	private native long native_get(long cppHandle,int index);
	
	/** Get the NonVisualProps_EmbedFile_EmbedObject object at the given index of the Protobuf Array */
	public NonVisualProps_EmbedFile_EmbedObject getAsValue(int index){
		long callRet = native_getAsValue(cppHandle, index);
		
		if(callRet == 0)
		{
			return null;
		}
		
		NXDatatype q = new NXDatatype(callRet);
		
		NonVisualProps_EmbedFile_EmbedObject returnQ = new NonVisualProps_EmbedFile_EmbedObject(q);

		returnQ.NXPopulateCPPToJObject(true);
		
		return returnQ;
	}	
	private native long native_getAsValue(long cppHandle,int index);
	
	/** Adds a NonVisualProps_EmbedFile_EmbedObject item to the protobuf array at the index specified */
	public void push(int index, NonVisualProps_EmbedFile_EmbedObject _NonVisualProps_EmbedFile_EmbedObject)
	{
	
		long nonvisualprops_embedfile_embedobjectHandle=0;

		if(_NonVisualProps_EmbedFile_EmbedObject != null){
			nonvisualprops_embedfile_embedobjectHandle = _NonVisualProps_EmbedFile_EmbedObject.getcppHandle();
		}

		native_push(cppHandle, index, nonvisualprops_embedfile_embedobjectHandle);
		
	
		
	}
	private native void native_push(long cppHandle, int index, long _NonVisualProps_EmbedFile_EmbedObject);
	
	/** This function pushes the NonVisualProps_EmbedFile_EmbedObject to the protobuf array */
	public void push(NonVisualProps_EmbedFile_EmbedObject _NonVisualProps_EmbedFile_EmbedObject)
	{		
	
		long nonvisualprops_embedfile_embedobjectHandle=0;

		if(_NonVisualProps_EmbedFile_EmbedObject != null){
			nonvisualprops_embedfile_embedobjectHandle = _NonVisualProps_EmbedFile_EmbedObject.getcppHandle();
		}

		native_push(cppHandle, nonvisualprops_embedfile_embedobjectHandle);
	}
	private native void native_push(long cppHandle, long _NonVisualProps_EmbedFile_EmbedObject);
	
	

	/** This function wraps the _NonVisualProps_EmbedFile_EmbedObject into its CPP object and pushes it to the protobuf array **/
	public void pushAsValue(NonVisualProps_EmbedFile_EmbedObject _NonVisualProps_EmbedFile_EmbedObject)
	{
		
		long nonvisualprops_embedfile_embedobjectHandle=0;
		
		if(_NonVisualProps_EmbedFile_EmbedObject != null){
			_NonVisualProps_EmbedFile_EmbedObject.WrapJObjectToCpp();
			nonvisualprops_embedfile_embedobjectHandle = _NonVisualProps_EmbedFile_EmbedObject.getcppHandle();
		}

		native_pushAsValue(cppHandle, nonvisualprops_embedfile_embedobjectHandle);
		
	}
	private native void native_pushAsValue(long cppHandle, long _NonVisualProps_EmbedFile_EmbedObject);
	/** This function wraps the _NonVisualProps_EmbedFile_EmbedObject into its CPP object and pushes it at the given index **/
	public void pushAsValue(int index, NonVisualProps_EmbedFile_EmbedObject _NonVisualProps_EmbedFile_EmbedObject)
	{
		
		long nonvisualprops_embedfile_embedobjectHandle=0;
		
		if(_NonVisualProps_EmbedFile_EmbedObject != null){
			_NonVisualProps_EmbedFile_EmbedObject.WrapJObjectToCpp();
			nonvisualprops_embedfile_embedobjectHandle = _NonVisualProps_EmbedFile_EmbedObject.getcppHandle();
		}

		
		native_pushAsValue(cppHandle, index, nonvisualprops_embedfile_embedobjectHandle);
		
	}
	private native void native_pushAsValue(long cppHandle, int index, long _NonVisualProps_EmbedFile_EmbedObject);
	
	/** This function gets the index of NonVisualProps_EmbedFile_EmbedObject **/
	public int indexOf(NonVisualProps_EmbedFile_EmbedObject _NonVisualProps_EmbedFile_EmbedObject)
	{
		long nonvisualprops_embedfile_embedobjectHandle=0;
		if(_NonVisualProps_EmbedFile_EmbedObject != null){
			nonvisualprops_embedfile_embedobjectHandle = _NonVisualProps_EmbedFile_EmbedObject.getcppHandle();
		}
		return (int)(native_indexOf(cppHandle, nonvisualprops_embedfile_embedobjectHandle));
	}
	private native int native_indexOf(long cppHandle, long _NonVisualProps_EmbedFile_EmbedObject);
	
	/** This function is used to delete the NonVisualProps_EmbedFile_EmbedObject from the protobuf array at the startIndex to endIndex*/
	public void erase(int startIndex, int endIndex)
	{
		native_erase(cppHandle, startIndex, endIndex);

	}
	private native void native_erase(long cppHandle, int startIndex, int endIndex);
	
	/** This function is used to copy the _Protobuf_Array_NonVisualProps_EmbedFile_EmbedObject to another Protobuf Array NonVisualProps_EmbedFile_EmbedObject */
	public void CopyFrom(protobuf_array_NonVisualProps_EmbedFile_EmbedObject _Protobuf_Array_NonVisualProps_EmbedFile_EmbedObject)
	{
		long Protobuf_Array_NonVisualProps_EmbedFile_EmbedObjectHandle=0;
		if(_Protobuf_Array_NonVisualProps_EmbedFile_EmbedObject != null){
			Protobuf_Array_NonVisualProps_EmbedFile_EmbedObjectHandle = _Protobuf_Array_NonVisualProps_EmbedFile_EmbedObject.getcppHandle();
		}

		native_CopyFrom(cppHandle, Protobuf_Array_NonVisualProps_EmbedFile_EmbedObjectHandle);

	}
	private native void native_CopyFrom(long cppHandle, long _Protobuf_Array_NonVisualProps_EmbedFile_EmbedObject);
	
	/** This function is used to delete all the NonVisualProps_EmbedFile_EmbedObject in the Protobuf Array */
	public void clear()
	{
		native_clear(cppHandle);

	}
	private native void native_clear(long cppHandle);
	
	/** This function is used to replace a existing NonVisualProps_EmbedFile_EmbedObject with a provided value at a given index*/
	public void replace(int index, NonVisualProps_EmbedFile_EmbedObject _nonvisualprops_embedfile_embedobject)
	{
		long nonvisualprops_embedfile_embedobjectHandle=0;
		if(_nonvisualprops_embedfile_embedobject != null){
			nonvisualprops_embedfile_embedobjectHandle = _nonvisualprops_embedfile_embedobject.getcppHandle();
		}
		native_replace(cppHandle, index, nonvisualprops_embedfile_embedobjectHandle);

	}
	private native void native_replace(long cppHandle, int index, long _nonvisualprops_embedfile_embedobject);
	
	/** This function used to get the Array of NonVisualProps_EmbedFile_EmbedObject by passing the startIndex and endIndex*/

	public NonVisualProps_EmbedFile_EmbedObject[] splice(int startIndex, int endIndex)
	{			
		long callRet = native_splice(cppHandle, startIndex, endIndex);
		
		if(callRet == 0)
		{
			return null;
		}
		
		NXDatatype q = new NXDatatype(callRet);
	
		protobuf_array_NonVisualProps_EmbedFile_EmbedObject returnQ = new protobuf_array_NonVisualProps_EmbedFile_EmbedObject(q);
		// Passing true deletes that temporary native array once its elements have been copied out.
		NonVisualProps_EmbedFile_EmbedObject[] retArray = returnQ.nxCPPObjectToJavaArray(true);

		return retArray;
	}	
	private native long native_splice(long cppHandle,int startIndex,int endIndex);
	
	/** This function is used to delete the Protobuf Array Object of NonVisualProps_EmbedFile_EmbedObject */
	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	
	
	
	
	/****	NXArray Helper Function			****/
	public NonVisualProps_EmbedFile_EmbedObject[] nxCPPObjectToJavaArray(boolean deleteCppobject){
	    
	    // The array size is fixed before the loop, and the loop re-reads the length from native on
	    // every pass.
	    NonVisualProps_EmbedFile_EmbedObject[] retArray = new NonVisualProps_EmbedFile_EmbedObject[this.getlength()];
		
		for(int i=0; i<this.getlength(); i++){
		    retArray[i] = getAsValue(i);
		}
		
		// Deletion must follow the loop, because getAsValue reads from this native array. Zeroing
		// the handle makes later calls pass 0 rather than the deleted handle.
		if(deleteCppobject){ 
		    this.delete();
		    this.cppHandle=0;
		}

		return retArray;
		
	}
	
	/**
	 * Appends to whatever the array already holds. A null javaArray throws NullPointerException,
	 * and null elements are pushed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(NonVisualProps_EmbedFile_EmbedObject[] javaArray){
	 
		for(int i=0; i< javaArray.length; i++){
				pushAsValue(javaArray[i]);
		}
		
	}
	
}
