/*
 * Wraps a native array of AnimateThyself_TextCycle elements behind a long handle, forwarding each
 * operation to a private native method that takes cppHandle as its first argument. Element methods
 * turn Java objects into native handles and back, using 0 for a null element or a missing native
 * result, which the getters return as null. The AsValue variants also move element contents:
 * pushAsValue calls WrapJObjectToCpp before reading the handle, and getAsValue calls
 * NXPopulateCPPToJObject(true) on the new wrapper. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray move whole Java arrays in and out, and splice builds on the second.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AnimateThyself_TextCycle {
	/**
	 * Handle passed to every native call; it is 0 until an init method or setcppHandle sets it,
	 * and is set back to 0 after nxCPPObjectToJavaArray(true) deletes the native array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
    public protobuf_array_AnimateThyself_TextCycle(NXDatatype instance) {
    	this.cppHandle = instance.getcppHandle();
    }

    /**
     * Creates no native array, so cppHandle stays 0 until setcppHandle is called.
     */
    public protobuf_array_AnimateThyself_TextCycle(NXType nxtype) {
    	this._nxtype=nxtype;
    }
    
    public protobuf_array_AnimateThyself_TextCycle() {
    	cppHandle=init_protobuf_array_AnimateThyself_TextCycle();
	}
	

	/**
	 * Copies the elements by value into a temporary native array and passes its handle to
	 * init(long); a null javaArray passes 0 instead. With two elements, two pushAsValue calls fill
	 * the temporary array before its handle is handed over.
	 */
	public protobuf_array_AnimateThyself_TextCycle(AnimateThyself_TextCycle[] javaArray)
	{
		long chnd=0;
		if(javaArray!=null) {
			protobuf_array_AnimateThyself_TextCycle cppArray = new protobuf_array_AnimateThyself_TextCycle();
			cppArray.nxJavaArrayToCPPObject(javaArray);
			chnd=cppArray.getcppHandle();
		}
		this.cppHandle=init_protobuf_array_AnimateThyself_TextCycle(chnd);
	}
	
	public long getcppHandle() {
		return this.cppHandle;
	}
	public void setcppHandle (long pointer){
		this.cppHandle=pointer;
	}
    
	
	
	
	/* Native Calls */
	private native long init_protobuf_array_AnimateThyself_TextCycle();
	private native long init_protobuf_array_AnimateThyself_TextCycle(long pointer);

	public int getlength()
	{
		return this.native_getlength(cppHandle);
	}
	private native int native_getlength(long pointer);

	/**
	 * Returns a wrapper that shares the element's native handle, not a populated copy; a 0 handle
	 * from native_at gives null. get below follows the same steps through native_get.
	 */
	public AnimateThyself_TextCycle at(int pos)
	{
		long nctypehndl = this.native_at(cppHandle,pos);
		if (nctypehndl==0) return null;
		
		
		NXDatatype ntmp = new NXDatatype(nctypehndl);
		AnimateThyself_TextCycle tmp = new AnimateThyself_TextCycle(ntmp);
		return tmp;
	}
	private native long native_at(long pointer,int pos);

	public AnimateThyself_TextCycle get(int index)
	{
		long nctypehndl = this.native_get(cppHandle,index);
		if (nctypehndl==0) return null;
		
		NXDatatype ntmp = new NXDatatype(nctypehndl);
		AnimateThyself_TextCycle tmp = new AnimateThyself_TextCycle(ntmp);
		return tmp;
	}
	private native long native_get(long pointer,int index);
	
	/**
	 * Wraps the returned handle and fills the Java object's fields from native data with
	 * NXPopulateCPPToJObject(true); a 0 handle gives null.
	 */
	public AnimateThyself_TextCycle getAsValue(int index)
	{
		long nctypehndl = this.native_getAsValue(cppHandle,index);
		if (nctypehndl==0) return null;
		
		NXDatatype ntmp = new NXDatatype(nctypehndl);
		AnimateThyself_TextCycle tmp = new AnimateThyself_TextCycle(ntmp);
		tmp.NXPopulateCPPToJObject(true);
		return tmp;
	}
	private native long native_getAsValue(long pointer,int index);
	
	/**
	 * Passes the element's current handle without syncing its Java fields first; a null element is
	 * sent as handle 0.
	 */
	public void push(int location,AnimateThyself_TextCycle jTextCycle)
	{
		long nctypehndl = 0;
		if(jTextCycle!=null)
			nctypehndl=jTextCycle.getcppHandle();
		this.native_push(cppHandle,location,nctypehndl);
	}
	private native void native_push(long pointer,int location,long nctypehndl);

	public void push(AnimateThyself_TextCycle jTextCycle)
	{
		long nctypehndl = 0;
		if(jTextCycle!=null)
			nctypehndl=jTextCycle.getcppHandle();
		this.native_push(cppHandle,nctypehndl);
	}
	private native void native_push(long pointer,long nctypehndl);
	
	/**
	 * WrapJObjectToCpp runs before getcppHandle so the pushed handle carries the object's
	 * Java-side values; null sends 0.
	 */
	public void pushAsValue(AnimateThyself_TextCycle jTextCycle)
	{
		long nctypehndl = 0;
		if(jTextCycle!=null){
			jTextCycle.WrapJObjectToCpp();
			nctypehndl=jTextCycle.getcppHandle();
		}
		this.native_pushAsValue(cppHandle,nctypehndl);
	}
	private native void native_pushAsValue(long pointer,long nctypehndl);
	
	public void pushAsValue(int location,AnimateThyself_TextCycle jTextCycle)
	{
		long nctypehndl = 0;
		if(jTextCycle!=null){
			jTextCycle.WrapJObjectToCpp();
			nctypehndl=jTextCycle.getcppHandle();
		}
		this.native_pushAsValue(cppHandle,location,nctypehndl);
	}
	private native void native_pushAsValue(long pointer,int location,long nctypehndl);

	/**
	 * Matches by native handle, so a null argument looks for 0; the index is whatever the native
	 * side returns.
	 */
	public int indexOf(AnimateThyself_TextCycle jTextCycle)
	{
		long nctypehndl = 0;
		if(jTextCycle!=null)
			nctypehndl=jTextCycle.getcppHandle();
		int index=this.native_indexOf(cppHandle,nctypehndl);
		return index;
	}
	private native int native_indexOf(long pointer,long nctypehndl);
	
	public void erase(int start,int end)
	{
		this.native_erase(cppHandle,start,end);
	}
	private native void native_erase(long pointer,int start,int end);

	public void CopyFrom(protobuf_array_AnimateThyself_TextCycle jArray)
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
	 * Like push, sends the element's handle as it is, or 0 for null.
	 */
	public void replace(int replaceIdx,AnimateThyself_TextCycle jArray)
	{
		long nctypehndl = 0;
		if(jArray!=null) {
			nctypehndl=jArray.getcppHandle();
		}
		this.native_replace(cppHandle,replaceIdx,nctypehndl);
	}
	private native void native_replace(long pointer,int replaceIdx,long tmp_ptr);
	
	/**
	 * Wraps the native result in a temporary array, copies it out by value and deletes it; a 0
	 * result returns null. For splice(1,3), the returned handle's elements are each read through
	 * getAsValue before that temporary native array is deleted.
	 */
	public AnimateThyself_TextCycle[] splice(int secendIdx, int endIdx)
	{
		long nspliceHndl = this.native_splice(cppHandle,secendIdx,endIdx);
		if (nspliceHndl==0) return null;
		
		NXDatatype nspliceArray = new NXDatatype(nspliceHndl);
		protobuf_array_AnimateThyself_TextCycle jsplice =
				new protobuf_array_AnimateThyself_TextCycle(nspliceArray);
		AnimateThyself_TextCycle jspliceArray[] = jsplice.nxCPPObjectToJavaArray(true);
		return jspliceArray;
	}
	private native long native_splice(long pointer,int secendIdx, int endIdx);
	
	/**
	 * Leaves cppHandle unchanged; nxCPPObjectToJavaArray zeroes it after this call.
	 */
	public void delete() {
		this.native_delete(cppHandle);
	}
	private native void native_delete (long pointer);
	
	//Create a Java From C++
	public AnimateThyself_TextCycle[] nxCPPObjectToJavaArray(boolean deleteCPPObject)
	{
		// The array is sized from getlength, and the loop condition calls getlength again on every
		// pass, one native call per check.
		AnimateThyself_TextCycle[] jcppObjectToJavaArray = new AnimateThyself_TextCycle[getlength()];
		for (int i=0;i<getlength();i++)
		{
			jcppObjectToJavaArray[i]=this.getAsValue(i);
		}
		// delete CPP object in Java to avoid memory leaks
		if(deleteCPPObject)	{
			// Deletion waits until every element is copied, since getAsValue reads from the live
			// native array; zeroing the handle stops later calls from passing the deleted handle.
			this.delete();
			this.cppHandle=0;
		}
		return jcppObjectToJavaArray;
	}
	
	/**
	 * Appends each element by value in order; a null array throws NullPointerException, while null
	 * elements are pushed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(AnimateThyself_TextCycle[] j_TextCycle) {
		for (int i=0;i<j_TextCycle.length;i++)
			this.pushAsValue(j_TextCycle[i]);
	}
	
}
