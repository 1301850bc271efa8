/*
 * Gives Java code a view of a native array of Animation elements, holding only a long handle and
 * forwarding each call to a matching private native method. Elements cross the boundary as their
 * own native handles, with 0 standing for a null element or an empty native result. Plain push and
 * get share handles, while pushAsValue and getAsValue first sync the element through
 * WrapJObjectToCpp or NXPopulateCPPToJObject(true). Whole-array conversion runs through
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, and splice uses the latter to return a Java
 * array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Animation {
	/**
	 * Sent to every native method; 0 means no native array is attached, as after the NXType
	 * constructor or after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
    public protobuf_array_Animation(NXDatatype instance) {
    	this.cppHandle = instance.getcppHandle();
    }

    /**
     * Sets only the type tag; no native array is created, so cppHandle stays 0.
     */
    public protobuf_array_Animation(NXType nxtype) {
    	this._nxtype=nxtype;
    }
    
    public protobuf_array_Animation() {
    	cppHandle=init_protobuf_array_Animation();
	}
	

	/**
	 * Fills a temporary native array by pushing each element by value, then gives its handle to
	 * init(long); null passes 0. Three Animations mean three pushAsValue calls before the handle
	 * is read.
	 */
	public protobuf_array_Animation(Animation[] javaArray)
	{
		long chnd=0;
		if(javaArray!=null) {
			protobuf_array_Animation cppArray = new protobuf_array_Animation();
			cppArray.nxJavaArrayToCPPObject(javaArray);
			chnd=cppArray.getcppHandle();
		}
		this.cppHandle=init_protobuf_array_Animation(chnd);
	}
	
	public long getcppHandle() {
		return this.cppHandle;
	}
	public void setcppHandle (long pointer){
		this.cppHandle=pointer;
	}
    
	
	
	
	/* Native Calls */
	private native long init_protobuf_array_Animation();
	private native long init_protobuf_array_Animation(long pointer);

	public int getlength()
	{
		return this.native_getlength(cppHandle);
	}
	private native int native_getlength(long pointer);

	/**
	 * The wrapper shares the native element rather than copying it, so its fields are not loaded;
	 * a 0 handle becomes null.
	 */
	public Animation at(int pos)
	{
		long nctypehndl = this.native_at(cppHandle,pos);
		if (nctypehndl==0) return null;
		
		
		NXDatatype ntmp = new NXDatatype(nctypehndl);
		Animation tmp = new Animation(ntmp);
		return tmp;
	}
	private native long native_at(long pointer,int pos);

	public Animation get(int index)
	{
		long nctypehndl = this.native_get(cppHandle,index);
		if (nctypehndl==0) return null;
		
		NXDatatype ntmp = new NXDatatype(nctypehndl);
		Animation tmp = new Animation(ntmp);
		return tmp;
	}
	private native long native_get(long pointer,int index);
	
	/**
	 * Unlike get, loads the Java fields through NXPopulateCPPToJObject(true) before returning; a 0
	 * handle becomes null.
	 */
	public Animation getAsValue(int index)
	{
		long nctypehndl = this.native_getAsValue(cppHandle,index);
		if (nctypehndl==0) return null;
		
		NXDatatype ntmp = new NXDatatype(nctypehndl);
		Animation tmp = new Animation(ntmp);
		tmp.NXPopulateCPPToJObject(true);
		return tmp;
	}
	private native long native_getAsValue(long pointer,int index);
	
	/**
	 * Inserts by handle at location without calling WrapJObjectToCpp, so Java-side field values
	 * are not synced; null goes in as 0.
	 */
	public void push(int location,Animation jAnimation)
	{
		long nctypehndl = 0;
		if(jAnimation!=null)
			nctypehndl=jAnimation.getcppHandle();
		this.native_push(cppHandle,location,nctypehndl);
	}
	private native void native_push(long pointer,int location,long nctypehndl);

	public void push(Animation jAnimation)
	{
		long nctypehndl = 0;
		if(jAnimation!=null)
			nctypehndl=jAnimation.getcppHandle();
		this.native_push(cppHandle,nctypehndl);
	}
	private native void native_push(long pointer,long nctypehndl);
	
	/**
	 * Syncs the Java object to native data with WrapJObjectToCpp before reading its handle; null
	 * is pushed as 0.
	 */
	public void pushAsValue(Animation jAnimation)
	{
		long nctypehndl = 0;
		if(jAnimation!=null){
			jAnimation.WrapJObjectToCpp();
			nctypehndl=jAnimation.getcppHandle();
		}
		this.native_pushAsValue(cppHandle,nctypehndl);
	}
	private native void native_pushAsValue(long pointer,long nctypehndl);
	
	public void pushAsValue(int location,Animation jAnimation)
	{
		long nctypehndl = 0;
		if(jAnimation!=null){
			jAnimation.WrapJObjectToCpp();
			nctypehndl=jAnimation.getcppHandle();
		}
		this.native_pushAsValue(cppHandle,location,nctypehndl);
	}
	private native void native_pushAsValue(long pointer,int location,long nctypehndl);

	/**
	 * Compares by native handle, with 0 used for a null argument.
	 */
	public int indexOf(Animation jAnimation)
	{
		long nctypehndl = 0;
		if(jAnimation!=null)
			nctypehndl=jAnimation.getcppHandle();
		int index=this.native_indexOf(cppHandle,nctypehndl);
		return index;
	}
	private native int native_indexOf(long pointer,long nctypehndl);
	
	public void erase(int start,int end)
	{
		this.native_erase(cppHandle,start,end);
	}
	private native void native_erase(long pointer,int start,int end);

	/**
	 * A null source sends handle 0 to native_CopyFrom.
	 */
	public void CopyFrom(protobuf_array_Animation jArray)
	{
		long nc_t_ndl = 0;
		if(jArray!=null) nc_t_ndl=jArray.getcppHandle();
		this.native_CopyFrom(cppHandle,nc_t_ndl);
	}
	private native void native_CopyFrom(long pointer,long src_pointer);
	
	public void clear(){
		this.native_clear(cppHandle);
	}
	private native void native_clear(long pointer);
	
	public void replace(int replaceIdx,Animation jArray)
	{
		long nctypehndl = 0;
		if(jArray!=null) {
			nctypehndl=jArray.getcppHandle();
		}
		this.native_replace(cppHandle,replaceIdx,nctypehndl);
	}
	private native void native_replace(long pointer,int replaceIdx,long tmp_ptr);
	
	/**
	 * Returns null when native_splice gives 0; otherwise every element of the spliced native array
	 * is copied out by value and that temporary array is deleted.
	 */
	public Animation[] splice(int secendIdx, int endIdx)
	{
		long nspliceHndl = this.native_splice(cppHandle,secendIdx,endIdx);
		if (nspliceHndl==0) return null;
		
		NXDatatype nspliceArray = new NXDatatype(nspliceHndl);
		protobuf_array_Animation jsplice =
				new protobuf_array_Animation(nspliceArray);
		Animation jspliceArray[] = jsplice.nxCPPObjectToJavaArray(true);
		return jspliceArray;
	}
	private native long native_splice(long pointer,int secendIdx, int endIdx);
	
	/**
	 * cppHandle keeps its old value after this; only nxCPPObjectToJavaArray resets it.
	 */
	public void delete() {
		this.native_delete(cppHandle);
	}
	private native void native_delete (long pointer);
	
	//Create a Java From C++
	public Animation[] nxCPPObjectToJavaArray(boolean deleteCPPObject)
	{
		// getlength is a native call, made once for the size and again on every loop test.
		Animation[] jcppObjectToJavaArray = new Animation[getlength()];
		for (int i=0;i<getlength();i++)
		{
			jcppObjectToJavaArray[i]=this.getAsValue(i);
		}
		// delete CPP object in Java to avoid memory leaks
		if(deleteCPPObject)	{
			// Runs only after all elements are copied, because getAsValue still needs the native
			// array; the handle is then zeroed so it is not reused.
			this.delete();
			this.cppHandle=0;
		}
		return jcppObjectToJavaArray;
	}
	
	/**
	 * Each element is appended in order via pushAsValue; a null array throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(Animation[] j_Animation) {
		for (int i=0;i<j_Animation.length;i++)
			this.pushAsValue(j_Animation[i]);
	}
	
}
