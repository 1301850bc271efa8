package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Java wrapper around a native protobuf repeated field of NonVisualProps_EmbedFile_DrawIOData,
 * reached through cppHandle. Every method forwards this handle to native code, so the wrapper is
 * usable only while the handle refers to a live native array.
 */
public class protobuf_array_NonVisualProps_EmbedFile_DrawIOData {
	
	/**
	 * Shares the handle of an existing native array; nothing is allocated here.
	 */
	public protobuf_array_NonVisualProps_EmbedFile_DrawIOData(NXDatatype obj){
		this.cppHandle = obj.getcppHandle();
	}
	
	/**
	 * Sets only the type tag. cppHandle stays 0 until setcppHandle is called, so native calls made
	 * before that receive 0.
	 */
	public protobuf_array_NonVisualProps_EmbedFile_DrawIOData(NXType type){
		this._nxtype=type;
	}
		
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;
	
	public protobuf_array_NonVisualProps_EmbedFile_DrawIOData(){
		cppHandle = init_protobuf_array_NonVisualProps_EmbedFile_DrawIOData();
		
	}
	
	/**
	 * A null array passes 0 as rhs to the native initializer. Otherwise every element is first
	 * pushed by value into a temporary native array, and that array's handle is passed as rhs.
	 */
	public protobuf_array_NonVisualProps_EmbedFile_DrawIOData(NonVisualProps_EmbedFile_DrawIOData[] values){
		
		long handletoPass=0;
		protobuf_array_NonVisualProps_EmbedFile_DrawIOData memVar = null;
		
		if(values != null){
			memVar = new protobuf_array_NonVisualProps_EmbedFile_DrawIOData();
			memVar.nxJavaArrayToCPPObject(values);							
			handletoPass = memVar.getcppHandle();
		}
		
		cppHandle = init_protobuf_array_NonVisualProps_EmbedFile_DrawIOData(handletoPass);
		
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
	
	private native long init_protobuf_array_NonVisualProps_EmbedFile_DrawIOData();
	
	private native long init_protobuf_array_NonVisualProps_EmbedFile_DrawIOData(long rhs);
	
	public int length;
	
	public int getlength()
	{
		return native_getlength(cppHandle);
	}	
	private native int native_getlength(long cppHandle);
	
	/** Get the NonVisualProps_EmbedFile_DrawIOData object at the given index of the Protobuf Array */
	public NonVisualProps_EmbedFile_DrawIOData at(int pos){
		long callRet = native_at(cppHandle, pos);
		
		if(callRet == 0)
		{
			return null;
		}
		
		NXDatatype q = new NXDatatype(callRet);
		
		NonVisualProps_EmbedFile_DrawIOData returnQ = new NonVisualProps_EmbedFile_DrawIOData(q);

		
		return returnQ;
	}	
	private native long native_at(long cppHandle,int pos);
	
	/** Get the NonVisualProps_EmbedFile_DrawIOData object at the given index of the Protobuf Array */
	public NonVisualProps_EmbedFile_DrawIOData get(int index){
		long callRet = native_get(cppHandle, index);
		
		if(callRet == 0)
		{
			return null;
		}
		
		NXDatatype q = new NXDatatype(callRet);
		
		NonVisualProps_EmbedFile_DrawIOData returnQ = new NonVisualProps_EmbedFile_DrawIOData(q);

		
		return returnQ;
	}	
	private native long native_get(long cppHandle,int index);
	
	/** Get the NonVisualProps_EmbedFile_DrawIOData object at the given index of the Protobuf Array */
	public NonVisualProps_EmbedFile_DrawIOData getAsValue(int index){
		long callRet = native_getAsValue(cppHandle, index);
		
		if(callRet == 0)
		{
			return null;
		}
		
		NXDatatype q = new NXDatatype(callRet);
		
		NonVisualProps_EmbedFile_DrawIOData returnQ = new NonVisualProps_EmbedFile_DrawIOData(q);

		returnQ.NXPopulateCPPToJObject(true);
		
		return returnQ;
	}	
	private native long native_getAsValue(long cppHandle,int index);
	
	/** Adds a NonVisualProps_EmbedFile_DrawIOData item to the protobuf array at the index specified */
	public void push(int index, NonVisualProps_EmbedFile_DrawIOData _NonVisualProps_EmbedFile_DrawIOData)
	{
	
		long nonvisualprops_embedfile_drawiodataHandle=0;

		if(_NonVisualProps_EmbedFile_DrawIOData != null){
			nonvisualprops_embedfile_drawiodataHandle = _NonVisualProps_EmbedFile_DrawIOData.getcppHandle();
		}

		native_push(cppHandle, index, nonvisualprops_embedfile_drawiodataHandle);
		
	
		
	}
	private native void native_push(long cppHandle, int index, long _NonVisualProps_EmbedFile_DrawIOData);
	
	/** This function pushes the NonVisualProps_EmbedFile_DrawIOData to the protobuf array */
	public void push(NonVisualProps_EmbedFile_DrawIOData _NonVisualProps_EmbedFile_DrawIOData)
	{		
	
		long nonvisualprops_embedfile_drawiodataHandle=0;

		if(_NonVisualProps_EmbedFile_DrawIOData != null){
			nonvisualprops_embedfile_drawiodataHandle = _NonVisualProps_EmbedFile_DrawIOData.getcppHandle();
		}

		native_push(cppHandle, nonvisualprops_embedfile_drawiodataHandle);
	}
	private native void native_push(long cppHandle, long _NonVisualProps_EmbedFile_DrawIOData);
	
	

	/** This function wraps the _NonVisualProps_EmbedFile_DrawIOData into its CPP object and pushes it to the protobuf array **/
	public void pushAsValue(NonVisualProps_EmbedFile_DrawIOData _NonVisualProps_EmbedFile_DrawIOData)
	{
		
		long nonvisualprops_embedfile_drawiodataHandle=0;
		
		if(_NonVisualProps_EmbedFile_DrawIOData != null){
			_NonVisualProps_EmbedFile_DrawIOData.WrapJObjectToCpp();
			nonvisualprops_embedfile_drawiodataHandle = _NonVisualProps_EmbedFile_DrawIOData.getcppHandle();
		}

		native_pushAsValue(cppHandle, nonvisualprops_embedfile_drawiodataHandle);
		
	}
	private native void native_pushAsValue(long cppHandle, long _NonVisualProps_EmbedFile_DrawIOData);
	/** This function wraps the _NonVisualProps_EmbedFile_DrawIOData into its CPP object and pushes it at the given index **/
	public void pushAsValue(int index, NonVisualProps_EmbedFile_DrawIOData _NonVisualProps_EmbedFile_DrawIOData)
	{
		
		long nonvisualprops_embedfile_drawiodataHandle=0;
		
		if(_NonVisualProps_EmbedFile_DrawIOData != null){
			_NonVisualProps_EmbedFile_DrawIOData.WrapJObjectToCpp();
			nonvisualprops_embedfile_drawiodataHandle = _NonVisualProps_EmbedFile_DrawIOData.getcppHandle();
		}

		
		native_pushAsValue(cppHandle, index, nonvisualprops_embedfile_drawiodataHandle);
		
	}
	private native void native_pushAsValue(long cppHandle, int index, long _NonVisualProps_EmbedFile_DrawIOData);
	
	/** This function gets the index of NonVisualProps_EmbedFile_DrawIOData **/
	public int indexOf(NonVisualProps_EmbedFile_DrawIOData _NonVisualProps_EmbedFile_DrawIOData)
	{
		long nonvisualprops_embedfile_drawiodataHandle=0;
		if(_NonVisualProps_EmbedFile_DrawIOData != null){
			nonvisualprops_embedfile_drawiodataHandle = _NonVisualProps_EmbedFile_DrawIOData.getcppHandle();
		}
		return (int)(native_indexOf(cppHandle, nonvisualprops_embedfile_drawiodataHandle));
	}
	private native int native_indexOf(long cppHandle, long _NonVisualProps_EmbedFile_DrawIOData);
	
	/** This function is used to delete the NonVisualProps_EmbedFile_DrawIOData from the protobuf array at the startIndex to endIndex*/
	public void erase(int startIndex, int endIndex)
	{
		native_erase(cppHandle, startIndex, endIndex);

	}
	private native void native_erase(long cppHandle, int startIndex, int endIndex);
	
	/** This function is used to copy the _Protobuf_Array_NonVisualProps_EmbedFile_DrawIOData to another Protobuf Array NonVisualProps_EmbedFile_DrawIOData */
	public void CopyFrom(protobuf_array_NonVisualProps_EmbedFile_DrawIOData _Protobuf_Array_NonVisualProps_EmbedFile_DrawIOData)
	{
		long Protobuf_Array_NonVisualProps_EmbedFile_DrawIODataHandle=0;
		if(_Protobuf_Array_NonVisualProps_EmbedFile_DrawIOData != null){
			Protobuf_Array_NonVisualProps_EmbedFile_DrawIODataHandle = _Protobuf_Array_NonVisualProps_EmbedFile_DrawIOData.getcppHandle();
		}

		native_CopyFrom(cppHandle, Protobuf_Array_NonVisualProps_EmbedFile_DrawIODataHandle);

	}
	private native void native_CopyFrom(long cppHandle, long _Protobuf_Array_NonVisualProps_EmbedFile_DrawIOData);
	
	/** This function is used to delete all the NonVisualProps_EmbedFile_DrawIOData in the Protobuf Array */
	public void clear()
	{
		native_clear(cppHandle);

	}
	private native void native_clear(long cppHandle);
	
	/** This function is used to replace a existing NonVisualProps_EmbedFile_DrawIOData with a provided value at a given index*/
	public void replace(int index, NonVisualProps_EmbedFile_DrawIOData _nonvisualprops_embedfile_drawiodata)
	{
		long nonvisualprops_embedfile_drawiodataHandle=0;
		if(_nonvisualprops_embedfile_drawiodata != null){
			nonvisualprops_embedfile_drawiodataHandle = _nonvisualprops_embedfile_drawiodata.getcppHandle();
		}
		native_replace(cppHandle, index, nonvisualprops_embedfile_drawiodataHandle);

	}
	private native void native_replace(long cppHandle, int index, long _nonvisualprops_embedfile_drawiodata);
	
	/** This function used to get the Array of NonVisualProps_EmbedFile_DrawIOData by passing the startIndex and endIndex*/

	public NonVisualProps_EmbedFile_DrawIOData[] splice(int startIndex, int endIndex)
	{			
		long callRet = native_splice(cppHandle, startIndex, endIndex);
		
		if(callRet == 0)
		{
			return null;
		}
		
		NXDatatype q = new NXDatatype(callRet);
	
		protobuf_array_NonVisualProps_EmbedFile_DrawIOData returnQ = new protobuf_array_NonVisualProps_EmbedFile_DrawIOData(q);
		// Passing true deletes that temporary native array once its elements have been copied out.
		NonVisualProps_EmbedFile_DrawIOData[] retArray = returnQ.nxCPPObjectToJavaArray(true);

		return retArray;
	}	
	private native long native_splice(long cppHandle,int startIndex,int endIndex);
	
	/** This function is used to delete the Protobuf Array Object of NonVisualProps_EmbedFile_DrawIOData */
	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	
	
	
	
	/****	NXArray Helper Function			****/
	public NonVisualProps_EmbedFile_DrawIOData[] nxCPPObjectToJavaArray(boolean deleteCppobject){
	    
	    // The array size is fixed before the loop, and the loop re-reads the length from native on
	    // every pass.
	    NonVisualProps_EmbedFile_DrawIOData[] retArray = new NonVisualProps_EmbedFile_DrawIOData[this.getlength()];
		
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
	public void nxJavaArrayToCPPObject(NonVisualProps_EmbedFile_DrawIOData[] javaArray){
	 
		for(int i=0; i< javaArray.length; i++){
				pushAsValue(javaArray[i]);
		}
		
	}
	
}
