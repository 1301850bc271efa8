/*
 * Wraps a native array of PictureValue objects behind a long handle, and every operation forwards
 * to a native method that receives the handle first. Element objects travel as their native
 * handles: null goes out as 0, and a zero handle comes back as null. pushAsValue and getAsValue
 * add a conversion step, calling WrapJObjectToCpp before sending and NXPopulateCPPToJObject(true)
 * after receiving, which push, get and at do not. The Java-array constructor,
 * nxJavaArrayToCPPObject, splice and nxCPPObjectToJavaArray all move elements through that
 * by-value pair.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PictureValue{
	/**
	 * Address of the wrapped native array. It is 0 until assigned, and it is zeroed again after a
	 * releasing conversion.
	 */
	private long cppHandle=0;
	private NXType _nxtype=NXType.PTR;//nexus datatype

	public int length;

/**
 * Adopts an existing native array's handle and makes no native allocation.
 */
public protobuf_array_PictureValue(NXDatatype obj) { cppHandle= obj.getcppHandle();}
/**
 * Only the type tag is recorded, so cppHandle remains 0 until setcppHandle supplies one.
 */
public protobuf_array_PictureValue(NXType nxtype){_nxtype = nxtype;}
public protobuf_array_PictureValue(){
		cppHandle = init_protobuf_array_PictureValue();
}
	/**
	 * Builds a temporary native array by pushing each element by value, then initializes this
	 * wrapper from that array's handle. A null argument sends 0.
	 */
	public protobuf_array_PictureValue(PictureValue[] javaobj)
		{
				long obj_cppHandle=0;	
				if(javaobj!=null)
				{
					protobuf_array_PictureValue obj=new protobuf_array_PictureValue();
					obj.nxJavaArrayToCPPObject(javaobj);
					obj_cppHandle = obj.getcppHandle();

				}
				cppHandle = init_protobuf_array_PictureValue(obj_cppHandle);
		}

	public long getcppHandle() { return cppHandle;}
	
	public void    setcppHandle(long cppHandle) {this.cppHandle=cppHandle;}
	private native long init_protobuf_array_PictureValue();
	
	private native long init_protobuf_array_PictureValue(long objcppHandle);

	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle );
	
	public PictureValue  at(int i)
	{
	
		PictureValue retobj;
			// Handle 0 maps to null. Any other handle is wrapped in a new PictureValue.
			long objcppHandle = native_at(cppHandle,i);
			if(objcppHandle == 0)
			{
				 return retobj=null;
			}
			NXDatatype obj = new NXDatatype(objcppHandle);
			retobj = new PictureValue(obj);

		return retobj;
	}
	private native long native_at(long cppHandle,int i);
	
	public PictureValue  get(int i)
	{
	
		PictureValue retobj;
		long objcppHandle = native_get(cppHandle,i);
		if(objcppHandle == 0)
		{
			return retobj=null;
		}
		NXDatatype obj = new NXDatatype(objcppHandle);
		retobj = new PictureValue(obj);
		
		return retobj;
	}
	private native long native_get(long cppHandle,int i);
	
	public PictureValue  getAsValue(int i)
	{
	
		PictureValue retobj;

			// Besides wrapping the handle, this variant calls NXPopulateCPPToJObject(true) on the
			// wrapper before returning it.
			long objcppHandle = native_getAsValue(cppHandle,i);
			if(objcppHandle == 0)
			{
				 return retobj=null;
			}
			NXDatatype obj = new NXDatatype(objcppHandle);
			retobj = new PictureValue(obj);
                        retobj.NXPopulateCPPToJObject(true);

		return retobj;
	}
	private native long native_getAsValue(long cppHandle,int i);
	
	public void push(int n, PictureValue x) 
	{
			// Null becomes handle 0. The element's current handle is sent without calling
			// WrapJObjectToCpp.
			long xcppHandle =0;	
			if(x!= null)
			{
				xcppHandle = x.getcppHandle();
			}	
			native_push(cppHandle,n,xcppHandle);
		
	}
	private native void native_push(long cppHandle,int n, long x);

	public void push( PictureValue x)
	{
			long xcppHandle =0;	
			if(x!= null)
			{
				xcppHandle = x.getcppHandle();
			}	
			native_push(cppHandle,xcppHandle);

	}
	private native void native_push(long cppHandle, long x);
	public void pushAsValue(PictureValue x)
	{
			long xcppHandle =0;	
			if(x!= null)
			{
                                // WrapJObjectToCpp is called before getcppHandle, so the handle
                                // read is the one x holds after that call.
                                x.WrapJObjectToCpp();
				xcppHandle = x.getcppHandle();
			}	
			native_pushAsValue(cppHandle,xcppHandle);
		
	}
	private native void native_pushAsValue(long cppHandle, long x);
	
	public void pushAsValue(int n, PictureValue x)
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
		
	public int indexOf(PictureValue x)
	{
			// The lookup is by handle, and null looks for 0.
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

	public void CopyFrom(protobuf_array_PictureValue x)
	{
		// A null source array is passed as handle 0.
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
	public void replace(int pos, PictureValue v) 
	{
			long vcppHandle =0;	
			if(v!= null)
			{
				vcppHandle = v.getcppHandle();
			}	

			native_replace(cppHandle,pos,vcppHandle);
	}
	private native void native_replace(long cppHandle,int pos,long vcppHandle);
	/**
	 * Returns null if native_splice gives a zero handle. Otherwise it converts the returned array
	 * with release set, which deletes that native array after copying its elements out.
	 */
	public PictureValue[] splice(int index, int length)
	{
		PictureValue[] retobj=null;
		long retobj_cppHandle = native_splice(cppHandle,index,length);
		if(retobj_cppHandle == 0)
		{
			return retobj;
		}
		NXDatatype temp = new NXDatatype(retobj_cppHandle);
		retobj = new protobuf_array_PictureValue(temp).nxCPPObjectToJavaArray(true);
		return retobj;

	}
	private native long native_splice(long cppHandle,int index,int length);
	public void delete()
	{	
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	public PictureValue[] nxCPPObjectToJavaArray(boolean release)
	{


			PictureValue[] obj;
			// getlength is queried once for the size and again on each loop test. For a native
			// length of 2, getAsValue(0) and getAsValue(1) fill the result.
			obj = new PictureValue[getlength()];
			for(int i=0;i<getlength();i++)
			{
                            PictureValue t = getAsValue(i);
                            obj[i] = t;

			}

			// The handle is cleared after delete so that it is not passed to native code again.
			if(release)
			{
				delete();
				cppHandle =0;
			}

		return obj;
	}
	public void nxJavaArrayToCPPObject(PictureValue[] javaobj)
	{
				// javaobj must be non-null. Null entries are pushed as handle 0, and order is
				// preserved.
				for(int i=0;i<javaobj.length;i++)
				{
						pushAsValue(javaobj[i]);
				}

	}
}
