/*
 * Wraps a native array of PictureValue_LicenseDetails objects behind a long handle, with each
 * public method delegating to a native method that takes the handle as its first argument.
 * Elements are exchanged as native handles, null is sent as 0, and a returned 0 becomes null. The
 * plain methods (at, get, push, replace, indexOf) use an element's handle as it stands, while
 * pushAsValue first calls WrapJObjectToCpp and getAsValue finishes with
 * NXPopulateCPPToJObject(true). Converting to or from a Java array goes through that by-value
 * pair, and a releasing conversion deletes the native array and zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PictureValue_LicenseDetails{
	/**
	 * Native array address. It starts at 0, is set by a constructor or setcppHandle, and is
	 * cleared after a releasing conversion.
	 */
	private long cppHandle=0;
	private NXType _nxtype=NXType.PTR;
	
	public int length;

/**
 * Adopts an existing native array's handle without allocating a new array.
 */
public protobuf_array_PictureValue_LicenseDetails(NXDatatype obj) { cppHandle= obj.getcppHandle();}	
/**
 * Stores only the type tag. Native calls see handle 0 until setcppHandle is used.
 */
public protobuf_array_PictureValue_LicenseDetails(NXType nxtype){_nxtype = nxtype;}	
public protobuf_array_PictureValue_LicenseDetails(){
		cppHandle = init_protobuf_array_PictureValue_LicenseDetails();
}
	/**
	 * Fills a temporary native array by pushing every element by value, then passes its handle to
	 * the one-argument native initializer. A null array passes 0.
	 */
	public protobuf_array_PictureValue_LicenseDetails(PictureValue_LicenseDetails[] javaobj)
		{
				long obj_cppHandle=0;	
				if(javaobj!=null)
				{
					protobuf_array_PictureValue_LicenseDetails obj=new protobuf_array_PictureValue_LicenseDetails();
					obj.nxJavaArrayToCPPObject(javaobj);
					obj_cppHandle = obj.getcppHandle();

				}
				cppHandle = init_protobuf_array_PictureValue_LicenseDetails(obj_cppHandle);
		}
	public long getcppHandle() { return cppHandle;}
	
	public void    setcppHandle(long cppHandle) {this.cppHandle=cppHandle;}
	private native long init_protobuf_array_PictureValue_LicenseDetails();
	
	private native long init_protobuf_array_PictureValue_LicenseDetails(long objcppHandle);
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle );
	
	public PictureValue_LicenseDetails  at(int i)
	{
	
		PictureValue_LicenseDetails retobj;

			// Returns null for a zero handle. Otherwise it wraps the handle in a new
			// PictureValue_LicenseDetails.
			long objcppHandle = native_at(cppHandle,i);
			if(objcppHandle == 0)
			{
				 return retobj=null;
			}
			NXDatatype obj = new NXDatatype(objcppHandle);
			retobj = new PictureValue_LicenseDetails(obj);

		return retobj;
	}
	private native long native_at(long cppHandle,int i);
	
	public PictureValue_LicenseDetails  get(int i)
	{
	
		PictureValue_LicenseDetails retobj;
		// Follows the same null-on-zero rule as at, but through native_get.
		long objcppHandle = native_get(cppHandle,i);
		if(objcppHandle == 0)
		{
			return retobj=null;
		}
		NXDatatype obj = new NXDatatype(objcppHandle);
		retobj = new PictureValue_LicenseDetails(obj);
		
		return retobj;
	}
private native long native_get(long cppHandle,int i);
	
	public PictureValue_LicenseDetails  getAsValue(int i)
	{
	
		PictureValue_LicenseDetails retobj;

			// Also calls NXPopulateCPPToJObject(true) on the new wrapper before returning it,
			// which at and get do not do.
			long objcppHandle = native_getAsValue(cppHandle,i);
			if(objcppHandle == 0)
			{
				 return retobj=null;
			}
			NXDatatype obj = new NXDatatype(objcppHandle);
			retobj = new PictureValue_LicenseDetails(obj);
                        retobj.NXPopulateCPPToJObject(true);

		return retobj;
	}
	private native long native_getAsValue(long cppHandle,int i);
	
	public void push(int n, PictureValue_LicenseDetails x) 
	{
			// Null is sent as handle 0. The element's handle is used as is, without
			// WrapJObjectToCpp.
			long xcppHandle =0;	
			if(x!= null)
			{
				xcppHandle = x.getcppHandle();
			}	
			native_push(cppHandle,n,xcppHandle);
		
	}
	private native void native_push(long cppHandle,int n, long x);

	public void push( PictureValue_LicenseDetails x)
	{
			long xcppHandle =0;	
			if(x!= null)
			{
				xcppHandle = x.getcppHandle();
			}	
			native_push(cppHandle,xcppHandle);

	}
	private native void native_push(long cppHandle, long x);
	public void pushAsValue(PictureValue_LicenseDetails x)
	{
			long xcppHandle =0;	
			if(x!= null)
			{
                                // WrapJObjectToCpp must run before the handle is read, so the
                                // handle pushed reflects that call.
                                x.WrapJObjectToCpp();
				xcppHandle = x.getcppHandle();
			}	
			native_pushAsValue(cppHandle,xcppHandle);
		
	}
	private native void native_pushAsValue(long cppHandle, long x);
	
	public void pushAsValue(int n, PictureValue_LicenseDetails x)
	{
			long xcppHandle =0;	
			if(x!= null)
			{
                                x.WrapJObjectToCpp();
				xcppHandle = x.getcppHandle();
			}	
			native_pushAsValue(cppHandle,n,xcppHandle);
		
	}
	private native void native_pushAsValue(long cppHandle,int n, long x);
		
	public int indexOf(PictureValue_LicenseDetails x)
	{
			// Compares by handle, so a null argument searches for handle 0.
			long xcppHandle =0;	
			if(x!= null)
			{
				xcppHandle = x.getcppHandle();
			}	
			return  native_indexOf(cppHandle,xcppHandle);

	}
	private native int native_indexOf(long cppHandle, long x);
	public void erase(int s, int e)
	{
		native_erase(cppHandle,s,e);
	}
	private native void native_erase(long cppHandle,int s, int e);

	public void CopyFrom(protobuf_array_PictureValue_LicenseDetails x)
	{
		// A null source is passed to the native copy as handle 0.
		long xcppHandle =0;	
		if(x!= null)
		{
			xcppHandle = x.getcppHandle();
		}	
		native_CopyFrom(cppHandle,xcppHandle);
	}
	private native void native_CopyFrom(long cppHandle,long x);
	public void clear()
	{
		native_clear(cppHandle);	
	}
	private native void native_clear(long cppHandle);
	public void replace(int pos, PictureValue_LicenseDetails v) 
	{
			// A null replacement is sent as handle 0, and no WrapJObjectToCpp call is made.
			long vcppHandle =0;	
			if(v!= null)
			{
				vcppHandle = v.getcppHandle();
			}	

			native_replace(cppHandle,pos,vcppHandle);
	}
	private native void native_replace(long cppHandle,int pos,long vcppHandle);
	/**
	 * Gives null when native_splice returns 0. Otherwise it wraps the returned array and converts
	 * it with release set, so that native array is deleted once its elements are read out.
	 */
	public PictureValue_LicenseDetails[] splice(int index, int length)
	{
		PictureValue_LicenseDetails[] retobj=null;
		long retobj_cppHandle = native_splice(cppHandle,index,length);
		if(retobj_cppHandle == 0)
		{
			return retobj;
		}
		NXDatatype temp = new NXDatatype(retobj_cppHandle);
		retobj = new protobuf_array_PictureValue_LicenseDetails(temp).nxCPPObjectToJavaArray(true);
		return retobj;

	}
	private native long native_splice(long cppHandle,int index,int length);
public void delete()
	{	
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	public PictureValue_LicenseDetails[] nxCPPObjectToJavaArray(boolean release)
	{


			PictureValue_LicenseDetails[] obj;
			// The size is taken from one getlength call, and the loop re-reads getlength each
			// pass. With 3 elements, getAsValue(0) through getAsValue(2) fill the array.
			obj = new PictureValue_LicenseDetails[getlength()];
			for(int i=0;i<getlength();i++)
			{
                            PictureValue_LicenseDetails t = getAsValue(i);
                            obj[i] = t;

			}

			// delete frees the native array, and zeroing the handle right after keeps later calls
			// from passing the freed address.
			if(release)
			{
				delete();
				cppHandle =0;
			}

		return obj;
	}
	public void nxJavaArrayToCPPObject(PictureValue_LicenseDetails[] javaobj)
	{
				// javaobj must be non-null. Null entries go in as handle 0, and elements are
				// appended in array order.
				for(int i=0;i<javaobj.length;i++)
				{
						pushAsValue(javaobj[i]);
				}

	}
}
