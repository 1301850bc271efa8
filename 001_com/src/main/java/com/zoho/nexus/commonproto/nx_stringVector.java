/*
 * Wraps a native vector of strings reached through cppHandle, with size, get and push_back as
 * native calls. nxCPPObjectToJavaArray copies it into a String array, and nxJavaArrayToCPPObject
 * appends an array's elements to it.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class nx_stringVector {

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public nx_stringVector(NXDatatype jniType) {
		super();
		cppHandle = jniType.getcppHandle();
	}
	public nx_stringVector() 
	{
		super();

		cppHandle = init_nx_stringVector();

	}

	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}
	public nx_stringVector(NXType nxtype) {
		super();
		_nxtype = nxtype;
	}

	private native long init_nx_stringVector();
	public int size() {
		return native_size(cppHandle);
	}
	private native int native_size(long cppHandle);

	public String get(int arg1) {
		return native_get(cppHandle,arg1);
	}
	private native String native_get(long cppHandle, int __arg1);

	public void push_back( String arg1) {
		native_push_back(cppHandle,arg1);
	}
	private native void native_push_back(long cppHandle, String __arg1);
	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public String[ ] nxCPPObjectToJavaArray(boolean deletePtr)
	{
		// The array is sized from size() before reading; with deletePtr true the native vector is
		// deleted and the handle zeroed only after all elements are copied.
		String[] stringArray=new String[this.size()];
		for(int i=0;i<this.size();i++)
		{
			stringArray[i]=this.get(i);

		}
		if(deletePtr==true)
		{
			this.delete();
			this.cppHandle=0;
		}
		return stringArray;
	}
	public void nxJavaArrayToCPPObject(String[ ] stringArray)
	{

		// Elements are appended after any already in the vector; the array is dereferenced, so it
		// must not be null.
		for(int i=0;i<stringArray.length;i++)
		{
			this.push_back((String)stringArray[i]);
		}
	}
}
