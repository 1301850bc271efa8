/*
 * Gives the same handle-based array wrapper for DocumentContentOperation_Component_Value_InBytes
 * elements. Every public method forwards cppHandle plus its arguments to a matching native method.
 * Results that come back as handles are wrapped in element objects, and a 0 handle becomes null.
 * There are two ways to move an element. Handle methods pass its existing handle. Value methods
 * first call WrapJObjectToCpp on the way in, and NXPopulateCPPToJObject(true) on the way out.
 * Whole Java arrays are loaded by nxJavaArrayToCPPObject and read back by nxCPPObjectToJavaArray.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentContentOperation_Component_Value_InBytes {

	/**
	 * Native handle of this array. 0 means no handle, either from the NXType constructor or after
	 * nxCPPObjectToJavaArray frees it.
	 */
	private long cppHandle;
	/**
	 * PTR unless the NXType constructor supplies another type.
	 */
	private NXType _nxtype = NXType.PTR;	

	public int length;

	/**
	 * Reuses the handle already held by nxdata; no native array is created here.
	 */
	public protobuf_array_DocumentContentOperation_Component_Value_InBytes(NXDatatype nxdata){
		cppHandle = nxdata.getcppHandle();
	}
	
	/**
	 * Sets only the type, so cppHandle remains 0 until setcppHandle is called.
	 */
	public protobuf_array_DocumentContentOperation_Component_Value_InBytes(NXType nxtype){
		_nxtype = nxtype;
	}
	
	public protobuf_array_DocumentContentOperation_Component_Value_InBytes(){
		cppHandle = init_protobuf_array_DocumentContentOperation_Component_Value_InBytes();		
	}

	/**
	 * Loads xval into a temporary array built by the no-argument constructor, then gives that
	 * temporary's handle to the one-argument native init; passing null gives init 0.
	 */
	public protobuf_array_DocumentContentOperation_Component_Value_InBytes(DocumentContentOperation_Component_Value_InBytes[] xval){
		long tsHandle = 0;
		if(xval != null){
			protobuf_array_DocumentContentOperation_Component_Value_InBytes xobj = new protobuf_array_DocumentContentOperation_Component_Value_InBytes();
			xobj.nxJavaArrayToCPPObject(xval);
			tsHandle = xobj.getcppHandle();
		}	
		cppHandle = init_protobuf_array_DocumentContentOperation_Component_Value_InBytes(tsHandle);		
	}

	public long getcppHandle(){
		return cppHandle;
	}
	public void setcppHandle(long cppHand){
		cppHandle = cppHand;
	}

	
private native long init_protobuf_array_DocumentContentOperation_Component_Value_InBytes();

private native long init_protobuf_array_DocumentContentOperation_Component_Value_InBytes(long x);


	public int getlength(){
		return native_getlength(cppHandle);
	}
	
private native int native_getlength(long cppHandle);


	/**
	 * Wraps the native element handle without populating it; 0 gives null.
	 */
	public DocumentContentOperation_Component_Value_InBytes at(int index){
				long ret = native_at(cppHandle,index);
		if(ret == 0)
		{
			return null;
		}
		NXDatatype nxobj = new NXDatatype(ret);
		return new DocumentContentOperation_Component_Value_InBytes(nxobj);
	}
	
private native long native_at(long cppHandle,int index);


	public DocumentContentOperation_Component_Value_InBytes get(int x){
		long ret = native_get(cppHandle,x);

					if(ret == 0){
				return null;
			}
			NXDatatype array = new NXDatatype(ret);
			return new DocumentContentOperation_Component_Value_InBytes(array);
		
	}
	
private native long native_get(long handle, int x);


	/**
	 * Runs NXPopulateCPPToJObject(true) on the new wrapper, which at and get skip; a 0 handle
	 * returns null before that step.
	 */
	public DocumentContentOperation_Component_Value_InBytes getAsValue(int x){
		long ret = native_getAsValue(cppHandle,x);
					if(ret == 0)
			{
				return null;
			}
			NXDatatype nxobj = new NXDatatype(ret);
			DocumentContentOperation_Component_Value_InBytes value = new DocumentContentOperation_Component_Value_InBytes(nxobj);
			value.NXPopulateCPPToJObject(true);
			return value;
		}

private native long native_getAsValue(long handle, int x);

	/**
	 * Passes the element's existing handle, or 0 for null, with no WrapJObjectToCpp step.
	 */
	public void push( int index, DocumentContentOperation_Component_Value_InBytes x){
		long tsHandle = 0;
		if(x != null){
			tsHandle = x.getcppHandle();
		}	
		native_push(cppHandle,index,tsHandle);
	}
	
private native void native_push(long cppHandle, int index, long x);


	public void push( DocumentContentOperation_Component_Value_InBytes x){
		long tsHandle = 0;
		if(x != null){
			tsHandle = x.getcppHandle();
		}	
		native_push(cppHandle,tsHandle);
	}
	
private native void native_push(long cppHandle, long x);


	/**
	 * WrapJObjectToCpp runs before getcppHandle, so the handle sent is read after wrapping; a null
	 * element sends 0 and skips wrapping.
	 */
	public void pushAsValue( DocumentContentOperation_Component_Value_InBytes x){
		long tsHandle = 0;
		if(x != null){
					x.WrapJObjectToCpp();
					tsHandle = x.getcppHandle();
				}	
		native_pushAsValue(cppHandle, tsHandle);
	}
	
private native void native_pushAsValue(long cppHandle, long x);



public void pushAsValue(int index,  DocumentContentOperation_Component_Value_InBytes x){
long tsHandle = 0;
if(x != null){
					x.WrapJObjectToCpp();
		tsHandle = x.getcppHandle();
				}		
	native_pushAsValue(cppHandle,index,tsHandle);
}

private native void native_pushAsValue(long cppHandle, int index, long x);



	/**
	 * null is searched for as handle 0.
	 */
	public int indexOf( DocumentContentOperation_Component_Value_InBytes x){
		long tsHandle = 0;
		if(x != null){
			tsHandle = x.getcppHandle();
		}	
		return native_indexOf(cppHandle,tsHandle);
	}
	
private native int native_indexOf(long cppHandle, long x);


	public void erase(int from, int to){
		native_erase(cppHandle,from, to);
	}
	
private native void native_erase(long cppHandle, int from, int to);


	/**
	 * A null source array is passed to native code as handle 0.
	 */
	public void CopyFrom( protobuf_array_DocumentContentOperation_Component_Value_InBytes x){
		long tsHandle = 0;
		if(x != null){
			tsHandle = x.getcppHandle();
		}	
		native_CopyFrom(cppHandle,tsHandle);
	}
	
private native void native_CopyFrom(long cppHandle, long x);


	public void clear(){
		native_clear(cppHandle);
	}
	
private native void native_clear(long cppHandle);


	public void replace(int index, DocumentContentOperation_Component_Value_InBytes x){
		long tsHandle = 0;
		if(x != null){
			tsHandle = x.getcppHandle();
		}	
		native_replace(cppHandle,index,tsHandle);
	}
	
private native void native_replace(long cppHandle, int index, long x);


	/**
	 * Returns null when native code gives 0. Otherwise it converts the returned array with
	 * isFreeCpp true, so the intermediate wrapper's native array is deleted after conversion.
	 */
	public DocumentContentOperation_Component_Value_InBytes[] splice(int index, int len){
		long ret = native_splice(cppHandle,index,len);
					if(ret == 0)
			{
				return null;
			}
			NXDatatype nxobj = new NXDatatype(ret);
			return new protobuf_array_DocumentContentOperation_Component_Value_InBytes(nxobj).nxCPPObjectToJavaArray(true);
		}

private native long native_splice(long cppHandle, int index, int len);

	
	/**
	 * cppHandle keeps its old value after this call; nxCPPObjectToJavaArray zeroes it afterwards.
	 */
	public void delete(){
				native_delete(cppHandle);
			}
	private native void native_delete(long cppHandle);


	/**
	 * Allocates getlength() slots and reads each by value with getAsValue. An index whose native
	 * result is 0 stays null. Example: a length of 2 fills slots 0 and 1, then delete and the
	 * zeroing of cppHandle follow only when isFreeCpp is true.
	 */
	public DocumentContentOperation_Component_Value_InBytes[] nxCPPObjectToJavaArray(boolean isFreeCpp){
				 DocumentContentOperation_Component_Value_InBytes ret[] = new DocumentContentOperation_Component_Value_InBytes[getlength()];
				
				for (int i = 0; i < getlength(); i++){
					ret[i] = getAsValue(i);
				}
				
				if(isFreeCpp == true){
					this.delete();
					this.cppHandle = 0;
				}
				
				return ret;		
	}
	
	/**
	 * Pushes each element by value in index order; nxval itself must be non-null, or reading its
	 * length throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(DocumentContentOperation_Component_Value_InBytes[] nxval){
			for(int j = 0;j<nxval.length;j++){			
				pushAsValue(nxval[j]);
				}	
		}	


}
