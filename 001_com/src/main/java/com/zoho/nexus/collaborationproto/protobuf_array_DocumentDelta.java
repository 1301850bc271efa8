/*
 * Wraps a native array of DocumentDelta elements, held as a long handle that every method forwards
 * to a matching native method. Handle methods share an element's existing handle. Value methods
 * add a WrapJObjectToCpp call when pushing and an NXPopulateCPPToJObject(true) call when reading.
 * A 0 handle from native code is turned into null. Whole-array conversion runs through
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, and the second one is also how splice returns
 * its result.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentDelta {

	/**
	 * 0 until a constructor or setcppHandle assigns it, and again after nxCPPObjectToJavaArray
	 * frees the array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;	

	public int length;

	/**
	 * Takes over nxdata's handle without native initialisation.
	 */
	public protobuf_array_DocumentDelta(NXDatatype nxdata){
		cppHandle = nxdata.getcppHandle();
	}
	
	/**
	 * Keeps cppHandle at 0, so a handle must be set before use.
	 */
	public protobuf_array_DocumentDelta(NXType nxtype){
		_nxtype = nxtype;
	}
	
	public protobuf_array_DocumentDelta(){
		cppHandle = init_protobuf_array_DocumentDelta();		
	}

	/**
	 * Builds and fills a temporary array by value, then initialises from its handle; null xval
	 * initialises from 0.
	 */
	public protobuf_array_DocumentDelta(DocumentDelta[] xval){
		long tsHandle = 0;
		if(xval != null){
			protobuf_array_DocumentDelta xobj = new protobuf_array_DocumentDelta();
			xobj.nxJavaArrayToCPPObject(xval);
			tsHandle = xobj.getcppHandle();
		}	
		cppHandle = init_protobuf_array_DocumentDelta(tsHandle);		
	}

	public long getcppHandle(){
		return cppHandle;
	}
	public void setcppHandle(long cppHand){
		cppHandle = cppHand;
	}

	
private native long init_protobuf_array_DocumentDelta();

private native long init_protobuf_array_DocumentDelta(long x);


	public int getlength(){
		return native_getlength(cppHandle);
	}
	
private native int native_getlength(long cppHandle);


	/**
	 * Returns an unpopulated wrapper; 0 gives null.
	 */
	public DocumentDelta at(int index){
				long ret = native_at(cppHandle,index);
		if(ret == 0)
		{
			return null;
		}
		NXDatatype nxobj = new NXDatatype(ret);
		return new DocumentDelta(nxobj);
	}
	
private native long native_at(long cppHandle,int index);


	public DocumentDelta get(int x){
		long ret = native_get(cppHandle,x);

					if(ret == 0){
				return null;
			}
			NXDatatype array = new NXDatatype(ret);
			return new DocumentDelta(array);
		
	}
	
private native long native_get(long handle, int x);


	/**
	 * Populates the wrapper with NXPopulateCPPToJObject(true) before returning, unless the handle
	 * is 0.
	 */
	public DocumentDelta getAsValue(int x){
		long ret = native_getAsValue(cppHandle,x);
					if(ret == 0)
			{
				return null;
			}
			NXDatatype nxobj = new NXDatatype(ret);
			DocumentDelta value = new DocumentDelta(nxobj);
			value.NXPopulateCPPToJObject(true);
			return value;
		}

private native long native_getAsValue(long handle, int x);

	/**
	 * Sends the element's handle directly, or 0 for null.
	 */
	public void push( int index, DocumentDelta x){
		long tsHandle = 0;
		if(x != null){
			tsHandle = x.getcppHandle();
		}	
		native_push(cppHandle,index,tsHandle);
	}
	
private native void native_push(long cppHandle, int index, long x);


	public void push( DocumentDelta x){
		long tsHandle = 0;
		if(x != null){
			tsHandle = x.getcppHandle();
		}	
		native_push(cppHandle,tsHandle);
	}
	
private native void native_push(long cppHandle, long x);


	/**
	 * Wraps the element into native form with WrapJObjectToCpp before taking its handle; null
	 * sends 0.
	 */
	public void pushAsValue( DocumentDelta x){
		long tsHandle = 0;
		if(x != null){
					x.WrapJObjectToCpp();
					tsHandle = x.getcppHandle();
				}	
		native_pushAsValue(cppHandle, tsHandle);
	}
	
private native void native_pushAsValue(long cppHandle, long x);



public void pushAsValue(int index,  DocumentDelta x){
long tsHandle = 0;
if(x != null){
					x.WrapJObjectToCpp();
		tsHandle = x.getcppHandle();
				}		
	native_pushAsValue(cppHandle,index,tsHandle);
}

private native void native_pushAsValue(long cppHandle, int index, long x);



	public int indexOf( DocumentDelta x){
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


	public void CopyFrom( protobuf_array_DocumentDelta x){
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


	public void replace(int index, DocumentDelta x){
		long tsHandle = 0;
		if(x != null){
			tsHandle = x.getcppHandle();
		}	
		native_replace(cppHandle,index,tsHandle);
	}
	
private native void native_replace(long cppHandle, int index, long x);


	/**
	 * Null when native code returns 0. Otherwise the returned array is read by value and then
	 * deleted, because isFreeCpp is true.
	 */
	public DocumentDelta[] splice(int index, int len){
		long ret = native_splice(cppHandle,index,len);
					if(ret == 0)
			{
				return null;
			}
			NXDatatype nxobj = new NXDatatype(ret);
			return new protobuf_array_DocumentDelta(nxobj).nxCPPObjectToJavaArray(true);
		}

private native long native_splice(long cppHandle, int index, int len);

	
	/**
	 * cppHandle is not reset here.
	 */
	public void delete(){
				native_delete(cppHandle);
			}
	private native void native_delete(long cppHandle);


	/**
	 * Each of the getlength() slots is read with getAsValue; a 0 handle leaves null. Example:
	 * length 4 fills slots 0 to 3, and delete then runs only if isFreeCpp is true.
	 */
	public DocumentDelta[] nxCPPObjectToJavaArray(boolean isFreeCpp){
				 DocumentDelta ret[] = new DocumentDelta[getlength()];
				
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
	 * Appends by value in index order; a null nxval throws NullPointerException, and null entries
	 * are sent as handle 0.
	 */
	public void nxJavaArrayToCPPObject(DocumentDelta[] nxval){
			for(int j = 0;j<nxval.length;j++){			
				pushAsValue(nxval[j]);
				}	
		}	


}
