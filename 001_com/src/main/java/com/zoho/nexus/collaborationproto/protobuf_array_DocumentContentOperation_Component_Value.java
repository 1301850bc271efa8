/*
 * Wraps a native array of DocumentContentOperation_Component_Value elements behind a long handle,
 * and each operation passes that handle to a matching native method. Elements cross over in one of
 * two ways. at, get, push, replace and indexOf move the element's handle as is. getAsValue and
 * pushAsValue also call the element's populate or wrap method around the handle transfer.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole arrays in each direction, and
 * splice uses the second one to hand back its result.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentContentOperation_Component_Value {

	/**
	 * Handle sent as the first argument of every native call. It stays 0 until a constructor or
	 * setcppHandle sets it, and nxCPPObjectToJavaArray sets it back to 0 after freeing.
	 */
	private long cppHandle;
	/**
	 * Defaults to PTR; only the NXType constructor replaces it.
	 */
	private NXType _nxtype = NXType.PTR;	

	public int length;

	/**
	 * Takes the handle carried by nxdata without a native init, so both objects hold the same
	 * handle value.
	 */
	public protobuf_array_DocumentContentOperation_Component_Value(NXDatatype nxdata){
		cppHandle = nxdata.getcppHandle();
	}
	
	/**
	 * Records only the type; cppHandle keeps its default 0 until setcppHandle supplies one.
	 */
	public protobuf_array_DocumentContentOperation_Component_Value(NXType nxtype){
		_nxtype = nxtype;
	}
	
	public protobuf_array_DocumentContentOperation_Component_Value(){
		cppHandle = init_protobuf_array_DocumentContentOperation_Component_Value();		
	}

	/**
	 * Fills a temporary array by pushing each element by value, then passes the temporary's handle
	 * to the one-argument native init; a null xval passes 0 instead. Example: for a 2-element
	 * xval, pushAsValue runs twice before init is called.
	 */
	public protobuf_array_DocumentContentOperation_Component_Value(DocumentContentOperation_Component_Value[] xval){
		long tsHandle = 0;
		if(xval != null){
			protobuf_array_DocumentContentOperation_Component_Value xobj = new protobuf_array_DocumentContentOperation_Component_Value();
			xobj.nxJavaArrayToCPPObject(xval);
			tsHandle = xobj.getcppHandle();
		}	
		cppHandle = init_protobuf_array_DocumentContentOperation_Component_Value(tsHandle);		
	}

	public long getcppHandle(){
		return cppHandle;
	}
	public void setcppHandle(long cppHand){
		cppHandle = cppHand;
	}

	
private native long init_protobuf_array_DocumentContentOperation_Component_Value();

private native long init_protobuf_array_DocumentContentOperation_Component_Value(long x);


	public int getlength(){
		return native_getlength(cppHandle);
	}
	
private native int native_getlength(long cppHandle);


	/**
	 * Wraps the element handle without filling the wrapper's Java fields; a 0 handle from native
	 * code gives null.
	 */
	public DocumentContentOperation_Component_Value at(int index){
				long ret = native_at(cppHandle,index);
		if(ret == 0)
		{
			return null;
		}
		NXDatatype nxobj = new NXDatatype(ret);
		return new DocumentContentOperation_Component_Value(nxobj);
	}
	
private native long native_at(long cppHandle,int index);


	public DocumentContentOperation_Component_Value get(int x){
		long ret = native_get(cppHandle,x);

					if(ret == 0){
				return null;
			}
			NXDatatype array = new NXDatatype(ret);
			return new DocumentContentOperation_Component_Value(array);
		
	}
	
private native long native_get(long handle, int x);


	/**
	 * Unlike at and get, this calls NXPopulateCPPToJObject(true) on the wrapper before returning
	 * it; a 0 handle gives null without that call.
	 */
	public DocumentContentOperation_Component_Value getAsValue(int x){
		long ret = native_getAsValue(cppHandle,x);
					if(ret == 0)
			{
				return null;
			}
			NXDatatype nxobj = new NXDatatype(ret);
			DocumentContentOperation_Component_Value value = new DocumentContentOperation_Component_Value(nxobj);
			value.NXPopulateCPPToJObject(true);
			return value;
		}

private native long native_getAsValue(long handle, int x);

	/**
	 * Sends the element's current handle unchanged; a null element is sent as 0.
	 */
	public void push( int index, DocumentContentOperation_Component_Value x){
		long tsHandle = 0;
		if(x != null){
			tsHandle = x.getcppHandle();
		}	
		native_push(cppHandle,index,tsHandle);
	}
	
private native void native_push(long cppHandle, int index, long x);


	public void push( DocumentContentOperation_Component_Value x){
		long tsHandle = 0;
		if(x != null){
			tsHandle = x.getcppHandle();
		}	
		native_push(cppHandle,tsHandle);
	}
	
private native void native_push(long cppHandle, long x);


	/**
	 * Calls WrapJObjectToCpp before reading the handle, so the handle sent is the one present
	 * after that call; null sends 0.
	 */
	public void pushAsValue( DocumentContentOperation_Component_Value x){
		long tsHandle = 0;
		if(x != null){
					x.WrapJObjectToCpp();
					tsHandle = x.getcppHandle();
				}	
		native_pushAsValue(cppHandle, tsHandle);
	}
	
private native void native_pushAsValue(long cppHandle, long x);



public void pushAsValue(int index,  DocumentContentOperation_Component_Value x){
long tsHandle = 0;
if(x != null){
					x.WrapJObjectToCpp();
		tsHandle = x.getcppHandle();
				}		
	native_pushAsValue(cppHandle,index,tsHandle);
}

private native void native_pushAsValue(long cppHandle, int index, long x);



	/**
	 * A null element is looked up as handle 0.
	 */
	public int indexOf( DocumentContentOperation_Component_Value x){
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


	public void CopyFrom( protobuf_array_DocumentContentOperation_Component_Value x){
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


	public void replace(int index, DocumentContentOperation_Component_Value x){
		long tsHandle = 0;
		if(x != null){
			tsHandle = x.getcppHandle();
		}	
		native_replace(cppHandle,index,tsHandle);
	}
	
private native void native_replace(long cppHandle, int index, long x);


	/**
	 * A 0 result gives null. Otherwise the returned handle is wrapped in a new array and converted
	 * with isFreeCpp true, which deletes that temporary's native array after its elements are
	 * read.
	 */
	public DocumentContentOperation_Component_Value[] splice(int index, int len){
		long ret = native_splice(cppHandle,index,len);
					if(ret == 0)
			{
				return null;
			}
			NXDatatype nxobj = new NXDatatype(ret);
			return new protobuf_array_DocumentContentOperation_Component_Value(nxobj).nxCPPObjectToJavaArray(true);
		}

private native long native_splice(long cppHandle, int index, int len);

	
	/**
	 * Does not reset cppHandle; a caller that keeps this wrapper must clear it, as
	 * nxCPPObjectToJavaArray does.
	 */
	public void delete(){
				native_delete(cppHandle);
			}
	private native void native_delete(long cppHandle);


	/**
	 * Sizes the result by getlength() and fills each slot through getAsValue, so a 0 handle leaves
	 * null in that slot. Example: with length 3, slots 0 to 2 are filled, and delete plus the
	 * handle reset run only when isFreeCpp is true.
	 */
	public DocumentContentOperation_Component_Value[] nxCPPObjectToJavaArray(boolean isFreeCpp){
				 DocumentContentOperation_Component_Value ret[] = new DocumentContentOperation_Component_Value[getlength()];
				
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
	 * Appends the elements in order through pushAsValue. A null nxval throws NullPointerException
	 * at nxval.length, and null elements are sent as handle 0.
	 */
	public void nxJavaArrayToCPPObject(DocumentContentOperation_Component_Value[] nxval){
			for(int j = 0;j<nxval.length;j++){			
				pushAsValue(nxval[j]);
				}	
		}	


}
