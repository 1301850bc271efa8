/*
 * Wraps a native array of PictureProperties_Luminance objects behind a long handle, and each
 * public method forwards to a native method that receives that handle first. Elements cross the
 * boundary as their own native handles: a null element is sent as 0, and a returned 0 is read back
 * as null. There are two families of access. push, replace and indexOf pass an element's current
 * handle unchanged, while pushAsValue calls WrapJObjectToCpp first, and getAsValue calls
 * NXPopulateCPPToJObject(true) on the wrapper it builds. Conversions between Java arrays and the
 * native array use the by-value family in both directions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PictureProperties_Luminance{
	/**
	 * Native array address. It is 0 until set by a constructor or setcppHandle, and reset to 0
	 * when nxCPPObjectToJavaArray releases the array.
	 */
	private long cppHandle=0;
	private NXType _nxtype=NXType.PTR;
	
	public int length;

/**
 * Takes over an existing native array's handle without creating a new native array.
 */
public protobuf_array_PictureProperties_Luminance(NXDatatype obj) { cppHandle= obj.getcppHandle();}	
/**
 * Stores only the type tag and leaves cppHandle at 0, so native calls get a zero handle until
 * setcppHandle is called.
 */
public protobuf_array_PictureProperties_Luminance(NXType nxtype){_nxtype = nxtype;}	
public protobuf_array_PictureProperties_Luminance(){
		cppHandle = init_protobuf_array_PictureProperties_Luminance();
}
	/**
	 * Pushes each element by value into a temporary native array, then passes that array's handle
	 * to the one-argument native initializer. A null Java array passes 0 instead.
	 */
	public protobuf_array_PictureProperties_Luminance(PictureProperties_Luminance[] javaobj)
		{
				long obj_cppHandle=0;	
				if(javaobj!=null)
				{
					protobuf_array_PictureProperties_Luminance obj=new protobuf_array_PictureProperties_Luminance();
					obj.nxJavaArrayToCPPObject(javaobj);
					obj_cppHandle = obj.getcppHandle();

				}
				cppHandle = init_protobuf_array_PictureProperties_Luminance(obj_cppHandle);
		}
	public long getcppHandle() { return cppHandle;}
	
	public void    setcppHandle(long cppHandle) {this.cppHandle=cppHandle;}
	private native long init_protobuf_array_PictureProperties_Luminance();
	
	private native long init_protobuf_array_PictureProperties_Luminance(long objcppHandle);
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle );
	
	public PictureProperties_Luminance  at(int i)
	{
	
		PictureProperties_Luminance retobj;

			// A zero handle from the native side becomes null. Any other handle is wrapped in a
			// new PictureProperties_Luminance.
			long objcppHandle = native_at(cppHandle,i);
			if(objcppHandle == 0)
			{
				 return retobj=null;
			}
			NXDatatype obj = new NXDatatype(objcppHandle);
			retobj = new PictureProperties_Luminance(obj);

		return retobj;
	}
	private native long native_at(long cppHandle,int i);
	
	public PictureProperties_Luminance  get(int i)
	{
	
		PictureProperties_Luminance retobj;

			long objcppHandle = native_get(cppHandle,i);
			if(objcppHandle == 0)
			{
				 return retobj=null;
			}
			NXDatatype obj = new NXDatatype(objcppHandle);
			retobj = new PictureProperties_Luminance(obj);

		return retobj;
	}
	private native long native_get(long cppHandle,int i);
	
	public PictureProperties_Luminance  getAsValue(int i)
	{
	
		PictureProperties_Luminance retobj;

			// Uses the same lookup pattern as get, but the new wrapper also gets
			// NXPopulateCPPToJObject(true) before it is returned. nxCPPObjectToJavaArray reads
			// elements through this path.
			long objcppHandle = native_getAsValue(cppHandle,i);
			if(objcppHandle == 0)
			{
				 return retobj=null;
			}
			NXDatatype obj = new NXDatatype(objcppHandle);
			retobj = new PictureProperties_Luminance(obj);
                        retobj.NXPopulateCPPToJObject(true);

		return retobj;
	}
	private native long native_getAsValue(long cppHandle,int i);
	
	public void push(int n, PictureProperties_Luminance x) 
	{
			// A null x is sent as handle 0. x goes over with its current handle, without the
			// WrapJObjectToCpp step that pushAsValue performs.
			long xcppHandle =0;	
			if(x!= null)
			{
				xcppHandle = x.getcppHandle();
			}	
			native_push(cppHandle,n,xcppHandle);
		
	}
	private native void native_push(long cppHandle,int n, long x);

	public void push( PictureProperties_Luminance x)
	{
			long xcppHandle =0;	
			if(x!= null)
			{
				xcppHandle = x.getcppHandle();
			}	
			native_push(cppHandle,xcppHandle);

	}
	private native void native_push(long cppHandle, long x);
	public void pushAsValue(PictureProperties_Luminance x)
	{
			long xcppHandle =0;	
			if(x!= null)
			{
                                // WrapJObjectToCpp runs before the handle is read, so the handle
                                // sent is whatever x holds after that call.
                                x.WrapJObjectToCpp();
				xcppHandle = x.getcppHandle();
			}	
			native_pushAsValue(cppHandle,xcppHandle);
		
	}
	private native void native_pushAsValue(long cppHandle, long x);
	
	public void pushAsValue(int n, PictureProperties_Luminance x)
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
		
	public int indexOf(PictureProperties_Luminance x)
	{
			// Elements are matched by handle, and null searches for handle 0. The index returned
			// is whatever the native side reports.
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

	public void CopyFrom(protobuf_array_PictureProperties_Luminance x)
	{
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
	public void replace(int pos, PictureProperties_Luminance v) 
	{
			// A null replacement is sent as handle 0, without the WrapJObjectToCpp step.
			long vcppHandle =0;	
			if(v!= null)
			{
				vcppHandle = v.getcppHandle();
			}	

			native_replace(cppHandle,pos,vcppHandle);
	}
	private native void native_replace(long cppHandle,int pos,long vcppHandle);
	/**
	 * A zero handle from native_splice gives null. Otherwise the returned array is wrapped and
	 * converted with release set, so its native storage is deleted after the elements are copied
	 * into Java wrappers.
	 */
	public PictureProperties_Luminance[] splice(int index, int length)
	{
		PictureProperties_Luminance[] retobj=null;
		long retobj_cppHandle = native_splice(cppHandle,index,length);
		if(retobj_cppHandle == 0)
		{
			return retobj;
		}
		NXDatatype temp = new NXDatatype(retobj_cppHandle);
		retobj = new protobuf_array_PictureProperties_Luminance(temp).nxCPPObjectToJavaArray(true);
		return retobj;

	}
	private native long native_splice(long cppHandle,int index,int length);
public void delete()
	{	
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	public PictureProperties_Luminance[] nxCPPObjectToJavaArray(boolean release)
	{


			PictureProperties_Luminance[] obj;
			// The size comes from the first getlength call, and the loop calls getlength again
			// each pass. With 4 native elements, getAsValue(0) through getAsValue(3) fill the four
			// slots.
			obj = new PictureProperties_Luminance[getlength()];
			for(int i=0;i<getlength();i++)
			{
                            PictureProperties_Luminance t = getAsValue(i);
                            obj[i] = t;

			}

			// The handle is zeroed right after delete, so later calls on this wrapper pass 0
			// instead of the freed address.
			if(release)
			{
				delete();
				cppHandle =0;
			}

		return obj;
	}
	public void nxJavaArrayToCPPObject(PictureProperties_Luminance[] javaobj)
	{
				// javaobj must be non-null. Null elements are allowed and are pushed as handle 0,
				// in array order.
				for(int i=0;i<javaobj.length;i++)
				{
						pushAsValue(javaobj[i]);
				}

	}
}
