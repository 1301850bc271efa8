/*
 * Holds a native array of AnimationData elements by a long handle and forwards every operation to
 * a private native method that receives that handle first. Java elements are passed as their
 * native handles, with 0 standing for null, and a 0 returned from native code comes back as null.
 * By-value methods sync content across the boundary: pushAsValue calls WrapJObjectToCpp first, and
 * getAsValue calls NXPopulateCPPToJObject(true) on the new wrapper. nxJavaArrayToCPPObject fills
 * the native array from a Java array, and nxCPPObjectToJavaArray reads it back and can delete it,
 * which splice relies on.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AnimationData {
	/**
	 * Native handle for every call; 0 means none, as after the NXType constructor or after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
    public protobuf_array_AnimationData(NXDatatype instance) {
    	this.cppHandle = instance.getcppHandle();
    }

    /**
     * Leaves cppHandle at 0; a handle must come from setcppHandle before native calls are useful.
     */
    public protobuf_array_AnimationData(NXType nxtype) {
    	this._nxtype=nxtype;
    }
    
    public protobuf_array_AnimationData() {
    	cppHandle=init_protobuf_array_AnimationData();
	}
	

	/**
	 * A null javaArray sends 0 to init(long); otherwise the elements are first pushed by value
	 * into a temporary native array whose handle is passed on.
	 */
	public protobuf_array_AnimationData(AnimationData[] javaArray)
	{
		long chnd=0;
		if(javaArray!=null) {
			protobuf_array_AnimationData cppArray = new protobuf_array_AnimationData();
			cppArray.nxJavaArrayToCPPObject(javaArray);
			chnd=cppArray.getcppHandle();
		}
		this.cppHandle=init_protobuf_array_AnimationData(chnd);
	}
	
	public long getcppHandle() {
		return this.cppHandle;
	}
	public void setcppHandle (long pointer){
		this.cppHandle=pointer;
	}
    
	
	
	
	/* Native Calls */
	private native long init_protobuf_array_AnimationData();
	private native long init_protobuf_array_AnimationData(long pointer);

	public int getlength()
	{
		return this.native_getlength(cppHandle);
	}
	private native int native_getlength(long pointer);

	/**
	 * The returned object wraps the native element directly, without loading fields; 0 from
	 * native_at means null.
	 */
	public AnimationData at(int pos)
	{
		long nctypehndl = this.native_at(cppHandle,pos);
		if (nctypehndl==0) return null;
		
		
		NXDatatype ntmp = new NXDatatype(nctypehndl);
		AnimationData tmp = new AnimationData(ntmp);
		return tmp;
	}
	private native long native_at(long pointer,int pos);

	/**
	 * Same steps as at, through native_get.
	 */
	public AnimationData get(int index)
	{
		long nctypehndl = this.native_get(cppHandle,index);
		if (nctypehndl==0) return null;
		
		NXDatatype ntmp = new NXDatatype(nctypehndl);
		AnimationData tmp = new AnimationData(ntmp);
		return tmp;
	}
	private native long native_get(long pointer,int index);
	
	/**
	 * Populates the wrapper's Java fields from native data before returning; 0 gives null.
	 */
	public AnimationData getAsValue(int index)
	{
		long nctypehndl = this.native_getAsValue(cppHandle,index);
		if (nctypehndl==0) return null;
		
		NXDatatype ntmp = new NXDatatype(nctypehndl);
		AnimationData tmp = new AnimationData(ntmp);
		tmp.NXPopulateCPPToJObject(true);
		return tmp;
	}
	private native long native_getAsValue(long pointer,int index);
	
	/**
	 * Sends the element's handle unchanged at location; null is sent as 0.
	 */
	public void push(int location,AnimationData jAnimationData)
	{
		long nctypehndl = 0;
		if(jAnimationData!=null)
			nctypehndl=jAnimationData.getcppHandle();
		this.native_push(cppHandle,location,nctypehndl);
	}
	private native void native_push(long pointer,int location,long nctypehndl);

	public void push(AnimationData jAnimationData)
	{
		long nctypehndl = 0;
		if(jAnimationData!=null)
			nctypehndl=jAnimationData.getcppHandle();
		this.native_push(cppHandle,nctypehndl);
	}
	private native void native_push(long pointer,long nctypehndl);
	
	/**
	 * WrapJObjectToCpp must run before getcppHandle so the pushed handle reflects the Java fields;
	 * null is pushed as 0.
	 */
	public void pushAsValue(AnimationData jAnimationData)
	{
		long nctypehndl = 0;
		if(jAnimationData!=null){
			jAnimationData.WrapJObjectToCpp();
			nctypehndl=jAnimationData.getcppHandle();
		}
		this.native_pushAsValue(cppHandle,nctypehndl);
	}
	private native void native_pushAsValue(long pointer,long nctypehndl);
	
	public void pushAsValue(int location,AnimationData jAnimationData)
	{
		long nctypehndl = 0;
		if(jAnimationData!=null){
			jAnimationData.WrapJObjectToCpp();
			nctypehndl=jAnimationData.getcppHandle();
		}
		this.native_pushAsValue(cppHandle,location,nctypehndl);
	}
	private native void native_pushAsValue(long pointer,int location,long nctypehndl);

	/**
	 * Searches by handle; a null argument searches for 0.
	 */
	public int indexOf(AnimationData jAnimationData)
	{
		long nctypehndl = 0;
		if(jAnimationData!=null)
			nctypehndl=jAnimationData.getcppHandle();
		int index=this.native_indexOf(cppHandle,nctypehndl);
		return index;
	}
	private native int native_indexOf(long pointer,long nctypehndl);
	
	/**
	 * start and end go to native code without any Java-side check.
	 */
	public void erase(int start,int end)
	{
		this.native_erase(cppHandle,start,end);
	}
	private native void native_erase(long pointer,int start,int end);

	/**
	 * A null source is passed as handle 0.
	 */
	public void CopyFrom(protobuf_array_AnimationData jArray)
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
	
	/**
	 * Replaces by handle without syncing Java fields; null is sent as 0.
	 */
	public void replace(int replaceIdx,AnimationData jArray)
	{
		long nctypehndl = 0;
		if(jArray!=null) {
			nctypehndl=jArray.getcppHandle();
		}
		this.native_replace(cppHandle,replaceIdx,nctypehndl);
	}
	private native void native_replace(long pointer,int replaceIdx,long tmp_ptr);
	
	/**
	 * A 0 splice handle returns null; otherwise the spliced native array is copied out by value
	 * and then deleted, so the caller gets only Java objects.
	 */
	public AnimationData[] splice(int secendIdx, int endIdx)
	{
		long nspliceHndl = this.native_splice(cppHandle,secendIdx,endIdx);
		if (nspliceHndl==0) return null;
		
		NXDatatype nspliceArray = new NXDatatype(nspliceHndl);
		protobuf_array_AnimationData jsplice =
				new protobuf_array_AnimationData(nspliceArray);
		AnimationData jspliceArray[] = jsplice.nxCPPObjectToJavaArray(true);
		return jspliceArray;
	}
	private native long native_splice(long pointer,int secendIdx, int endIdx);
	
	/**
	 * Does not clear cppHandle; nxCPPObjectToJavaArray does that itself after deleting.
	 */
	public void delete() {
		this.native_delete(cppHandle);
	}
	private native void native_delete (long pointer);
	
	//Create a Java From C++
	public AnimationData[] nxCPPObjectToJavaArray(boolean deleteCPPObject)
	{
		// The loop re-reads getlength each pass, and each slot gets a copy from getAsValue.
		AnimationData[] jcppObjectToJavaArray = new AnimationData[getlength()];
		for (int i=0;i<getlength();i++)
		{
			jcppObjectToJavaArray[i]=this.getAsValue(i);
		}
		// delete CPP object in Java to avoid memory leaks
		if(deleteCPPObject)	{
			// Deleting only after the loop keeps the native array alive while getAsValue reads it;
			// the handle is then zeroed.
			this.delete();
			this.cppHandle=0;
		}
		return jcppObjectToJavaArray;
	}
	
	/**
	 * Pushes each element by value in order; a null array throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(AnimationData[] j_AnimationData) {
		for (int i=0;i<j_AnimationData.length;i++)
			this.pushAsValue(j_AnimationData[i]);
	}
	
}
