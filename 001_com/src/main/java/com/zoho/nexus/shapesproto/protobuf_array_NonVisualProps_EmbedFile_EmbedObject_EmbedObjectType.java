package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Java wrapper around a native repeated field of
 * NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType. Values cross the native boundary as enum
 * ordinals, while the array itself is reached through cppHandle.
 */
public class protobuf_array_NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType {
	
	/**
	 * Shares the handle of an existing native array; nothing is allocated here.
	 */
	public protobuf_array_NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType(NXDatatype obj){
		this.cppHandle = obj.getcppHandle();
	}
	
	/**
	 * Sets only the type tag. cppHandle stays 0 until setcppHandle is called.
	 */
	public protobuf_array_NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType(NXType type){
		this._nxtype=type;
	}
		
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;
	
	public protobuf_array_NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType(){
		cppHandle = init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType();
		
	}
	
	/**
	 * A null array passes 0 as rhs. Otherwise values are pushed by ordinal into a temporary native
	 * array whose handle is passed as rhs, so a null entry throws NullPointerException.
	 */
	public protobuf_array_NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType(NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType[] values){
		
		long handletoPass=0;
		protobuf_array_NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType memVar = null;
		
		if(values != null){
			memVar = new protobuf_array_NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType();
			memVar.nxJavaArrayToCPPObject(values);							
			handletoPass = memVar.getcppHandle();
		}
		
		cppHandle = init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType(handletoPass);
		
		if(memVar != null){
			memVar.delete();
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
	
	private native long init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType();
	
	private native long init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType(long rhs);
	
	public int length;
	
	public int getlength()
	{
		return native_getlength(cppHandle);
	}	
	private native int native_getlength(long cppHandle);
	
	/** Get the NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType object at the given index of the Protobuf Array */
	public NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType at(int pos){
		return NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType.getEnumFromOrdinal(native_at(cppHandle, pos));
	}	
	private native int native_at(long cppHandle,int pos);
	
	/** Get the NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType object at the given index of the Protobuf Array */
	public NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType get(int index){
		return NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType.getEnumFromOrdinal(native_get(cppHandle, index));
	}	
	private native int native_get(long cppHandle,int index);
	
	
	/** Adds a NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType item to the protobuf array at the index specified */
	public void push(int index, NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType _NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType)
	{
	
		

		native_push(cppHandle, index, _NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType.ordinal());
		
	
		
	}
	private native void native_push(long cppHandle, int index, int _NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType);
	
	/** This function pushes the NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType to the protobuf array */
	public void push(NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType _NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType)
	{		
	
		
		native_push(cppHandle, _NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType.ordinal());
	}
	private native void native_push(long cppHandle, int _NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType);
	
	

	/** This function pushes the ordinal of _NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType to the protobuf array **/
	public void pushAsValue(NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType _NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType)
	{
		
		
		native_pushAsValue(cppHandle, _NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType.ordinal());
		
	}
	private native void native_pushAsValue(long cppHandle, int _NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType);
	/** This function pushes the ordinal of _NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType at the given index **/
	public void pushAsValue(int index, NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType _NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType)
	{
		
		
		native_pushAsValue(cppHandle, index, _NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType.ordinal());
		
	}
	private native void native_pushAsValue(long cppHandle, int index, int _NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType);
	
	/** This function gets the index of NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType **/
	public int indexOf(NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType _NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType)
	{
		
		return (int)(native_indexOf(cppHandle, _NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType.ordinal()));
	}
	private native int native_indexOf(long cppHandle, int _NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType);
	
	/** This function is used to delete the NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType from the protobuf array at the startIndex to endIndex*/
	public void erase(int startIndex, int endIndex)
	{
		native_erase(cppHandle, startIndex, endIndex);

	}
	private native void native_erase(long cppHandle, int startIndex, int endIndex);
	
	/** This function is used to copy the _Protobuf_Array_NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType to another Protobuf Array NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType */
	public void CopyFrom(protobuf_array_NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType _Protobuf_Array_NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType)
	{
		long Protobuf_Array_NonVisualProps_EmbedFile_EmbedObject_EmbedObjectTypeHandle=0;
		if(_Protobuf_Array_NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType != null){
			Protobuf_Array_NonVisualProps_EmbedFile_EmbedObject_EmbedObjectTypeHandle = _Protobuf_Array_NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType.getcppHandle();
		}

		native_CopyFrom(cppHandle, Protobuf_Array_NonVisualProps_EmbedFile_EmbedObject_EmbedObjectTypeHandle);

	}
	private native void native_CopyFrom(long cppHandle, long _Protobuf_Array_NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType);
	
	/** This function is used to delete all the NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType in the Protobuf Array */
	public void clear()
	{
		native_clear(cppHandle);

	}
	private native void native_clear(long cppHandle);
	
	/** This function is used to replace a existing NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType with a provided value at a given index*/

	public void replace(int index, NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType _nonvisualprops_embedfile_embedobject_embedobjecttype)
	{
		
		native_replace(cppHandle, index, _nonvisualprops_embedfile_embedobject_embedobjecttype.ordinal());

	}
	private native void native_replace(long cppHandle, int index, int _nonvisualprops_embedfile_embedobject_embedobjecttype);
	
	/** This function used to get the Array of NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType by passing the startIndex and endIndex*/

	public NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType[] splice(int startIndex, int endIndex)
	{			
		long callRet = native_splice(cppHandle, startIndex, endIndex);
		
		if(callRet == 0)
		{
			return null;
		}
		
		NXDatatype q = new NXDatatype(callRet);
	
		protobuf_array_NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType returnQ = new protobuf_array_NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType(q);
		NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType[] retArray = returnQ.nxCPPObjectToJavaArray(true);

		return retArray;
	}	
	private native long native_splice(long cppHandle,int startIndex,int endIndex);
	
	/** This function is used to delete the Protobuf Array Object of NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType */
	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	
	
	
	
	/****	NXArray Helper Function			****/
	public NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType[] nxCPPObjectToJavaArray(boolean deleteCppobject){
	    
	    NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType[] retArray = new NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType[this.getlength()];
		
		for(int i=0; i<this.getlength(); i++){
		    retArray[i] = get(i);
		}
		
		// Deletion must follow the loop, which reads from this native array. Zeroing the handle
		// makes later calls pass 0.
		if(deleteCppobject){ 
		    this.delete();
		    this.cppHandle=0;
		}

		return retArray;
		
	}
	
	/**
	 * Appends to the existing contents. A null array or a null element throws
	 * NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType[] javaArray){
	 
		for(int i=0; i< javaArray.length; i++){
				pushAsValue(javaArray[i]);
		}
		
	}
	
}
