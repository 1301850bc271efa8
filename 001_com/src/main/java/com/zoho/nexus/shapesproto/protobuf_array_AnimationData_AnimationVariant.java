/*
 * Wraps a native array of AnimationData_AnimationVariant enum values, storing them on the native
 * side as int ordinals instead of object handles. Writes send jtmp.ordinal() to a private native
 * method, and reads map the returned int back through getEnumFromOrdinal. Every write that takes
 * an enum dereferences it, so a null value throws NullPointerException. As in the handle-based
 * arrays, splice turns a native result into a Java array through nxCPPObjectToJavaArray, which can
 * delete the native array and zero cppHandle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AnimationData_AnimationVariant {
	/**
	 * Handle for all native calls; 0 means none is attached.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
    public protobuf_array_AnimationData_AnimationVariant(NXDatatype instance) {
    	this.cppHandle = instance.getcppHandle();
    }

    /**
     * Creates no native array; cppHandle stays 0 until setcppHandle.
     */
    public protobuf_array_AnimationData_AnimationVariant(NXType nxtype) {
    	this._nxtype=nxtype;
    }
    
    public protobuf_array_AnimationData_AnimationVariant() {
    	cppHandle=init_protobuf_array_AnimationData_AnimationVariant();
	}
	

	/**
	 * A null javaArray sends 0 to init(long); otherwise values are pushed by ordinal into a
	 * temporary native array whose handle is passed on.
	 */
	public protobuf_array_AnimationData_AnimationVariant(AnimationData_AnimationVariant[] javaArray)
	{
		long chnd=0;
		if(javaArray!=null) {
			protobuf_array_AnimationData_AnimationVariant cppArray = new protobuf_array_AnimationData_AnimationVariant();
			cppArray.nxJavaArrayToCPPObject(javaArray);
			chnd=cppArray.getcppHandle();
		}
		this.cppHandle=init_protobuf_array_AnimationData_AnimationVariant(chnd);
	}
	
	public long getcppHandle() {
		return this.cppHandle;
	}
	public void setcppHandle (long pointer){
		this.cppHandle=pointer;
	}
    
	
	
	
	/* Native Calls */
	private native long init_protobuf_array_AnimationData_AnimationVariant();
	private native long init_protobuf_array_AnimationData_AnimationVariant(long pointer);

	public int getlength()
	{
		return this.native_getlength(cppHandle);
	}
	private native int native_getlength(long pointer);

	public AnimationData_AnimationVariant at(int pos)
	{
		// The native side returns an ordinal int, not a handle, so there is no 0-means-null check
		// here; getEnumFromOrdinal does the mapping.
		int ind = this.native_at(cppHandle,pos);
		return AnimationData_AnimationVariant.getEnumFromOrdinal(ind);
	}
	private native int native_at(long pointer,int pos);

	public AnimationData_AnimationVariant get(int index)
	{
		int ind = this.native_get(cppHandle,index);
		return AnimationData_AnimationVariant.getEnumFromOrdinal(ind);
	}
	private native int native_get(long pointer,int index);

	
	/**
	 * ordinal() on a null jtmp throws NullPointerException before any native call.
	 */
	public void push(int location,AnimationData_AnimationVariant jtmp)
	{
		int ind = jtmp.ordinal();
		this.native_push(cppHandle,location,ind);
	}
	private native void native_push(long pointer,int location,int ind);

	public void push(AnimationData_AnimationVariant jtmp)
	{
		int ind = jtmp.ordinal();
		this.native_push(cppHandle,ind);
	}
	private native void native_push(long pointer,int ind);
	
	/**
	 * On the Java side this matches push: only the ordinal is sent, with no wrapping step since
	 * enums carry no native object.
	 */
	public void pushAsValue(AnimationData_AnimationVariant jtmp)
	{
		int ind = jtmp.ordinal();
		this.native_pushAsValue(cppHandle,ind);
	}
	private native void native_pushAsValue(long pointer,int ind);
	
	public void pushAsValue(int location,AnimationData_AnimationVariant jtmp)
	{
		int ind = jtmp.ordinal();
		this.native_pushAsValue(cppHandle,location,ind);
	}
	private native void native_pushAsValue(long pointer,int location,int ind);

	/**
	 * Searches by ordinal; a null value throws NullPointerException.
	 */
	public int indexOf(AnimationData_AnimationVariant jtmp)
	{
		int ind = jtmp.ordinal();
		int index=this.native_indexOf(cppHandle,ind);
		return index;
	}
	private native int native_indexOf(long pointer,int ind);
	
	public void erase(int start,int end)
	{
		this.native_erase(cppHandle,start,end);
	}
	private native void native_erase(long pointer,int start,int end);

	public void CopyFrom(protobuf_array_AnimationData_AnimationVariant jArray)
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
	 * Sends the new value's ordinal; null throws NullPointerException.
	 */
	public void replace(int replaceIdx,AnimationData_AnimationVariant jtmp)
	{
		int ind = jtmp.ordinal();
		this.native_replace(cppHandle,replaceIdx,ind);
	}
	private native void native_replace(long pointer,int replaceIdx,int ind);
	
	/**
	 * A 0 result returns null; otherwise the spliced ordinals are mapped to enum values and the
	 * temporary native array is deleted.
	 */
	public AnimationData_AnimationVariant[] splice(int secendIdx, int endIdx)
	{
		long nspliceHndl = this.native_splice(cppHandle,secendIdx,endIdx);
		if (nspliceHndl==0) return null;
		
		NXDatatype nspliceArray = new NXDatatype(nspliceHndl);
		protobuf_array_AnimationData_AnimationVariant jsplice =
				new protobuf_array_AnimationData_AnimationVariant(nspliceArray);
		AnimationData_AnimationVariant jspliceArray[] = jsplice.nxCPPObjectToJavaArray(true);
		return jspliceArray;
	}
	private native long native_splice(long pointer,int secendIdx, int endIdx);
	
	/**
	 * cppHandle keeps its value; nxCPPObjectToJavaArray zeroes it after deleting.
	 */
	public void delete() {
		this.native_delete(cppHandle);
	}
	private native void native_delete (long pointer);
	
	//Create a Java From C++
	public AnimationData_AnimationVariant[] nxCPPObjectToJavaArray(boolean deleteCPPObject)
	{
		// Uses get instead of getAsValue, since the elements are ordinals with no object data to
		// copy; getlength is called again on each loop test.
		AnimationData_AnimationVariant[] jcppObjectToJavaArray =
			new AnimationData_AnimationVariant[this.getlength()];
		for (int i=0;i<getlength();i++)
		{
			jcppObjectToJavaArray[i]=this.get(i);
		}
		// delete CPP object in Java to avoid memory leaks
		if(deleteCPPObject)	{
			// Happens only after all values are read, then the handle is zeroed so it is not
			// reused.
			this.delete();
			this.cppHandle=0;
		}
		return jcppObjectToJavaArray;
	}
	
	/**
	 * A null array throws NullPointerException, and so does any null element, through ordinal() in
	 * pushAsValue.
	 */
	public void nxJavaArrayToCPPObject(AnimationData_AnimationVariant[] j_AnimationData_AnimationVariant) {
		for (int i=0;i<j_AnimationData_AnimationVariant.length;i++)
			this.pushAsValue(j_AnimationData_AnimationVariant[i]);
	}
	
}
