/*
 * Gives Java list-style access to a native array of SelectClause_SelectExpression_FromExpression
 * elements through a long handle stored in cppHandle. Every public operation forwards that handle,
 * plus any index or element handle, to a private native method of the same role. Reads build a
 * fresh element wrapper around a returned handle through NXDatatype. Writes hand over the
 * element's handle. The AsValue variants add a conversion call on the element and back the two
 * bulk converters between Java arrays and native arrays. Native calls need a handle set first, and
 * delete() does not clear it.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SelectClause_SelectExpression_FromExpression {

	/**
	 * Native array handle. It is set by three of the constructors or by setcppHandle, and zeroed
	 * only when nxCPPObjectToJavaArray frees the array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	/**
	 * Takes over the handle carried by nxcpp instead of creating a native array.
	 */
	public protobuf_array_SelectClause_SelectExpression_FromExpression(NXDatatype nxcpp) {
		cppHandle = nxcpp.getcppHandle();  	
	}
	
	/**
	 * Only sets _nxtype. cppHandle keeps its default of 0, so native methods get 0 until a handle
	 * is assigned.
	 */
	public protobuf_array_SelectClause_SelectExpression_FromExpression(NXType type) {
		_nxtype = type;
	}
	
	/**
	 * Creates a native array through the no-argument native init and stores its handle.
	 */
	public protobuf_array_SelectClause_SelectExpression_FromExpression() {
		cppHandle = init_protobuf_array_SelectClause_SelectExpression_FromExpression();
	}
	/**
	 * First fills a temporary wrapper's native array by pushing each element as a value. That
	 * handle is then given to the native init taking a long, and its return value is this
	 * wrapper's handle. A null arr means 0 is passed.
	 */
	public protobuf_array_SelectClause_SelectExpression_FromExpression(SelectClause_SelectExpression_FromExpression[] arr) {
       long handle = 0;
       if(arr != null)
       {
               protobuf_array_SelectClause_SelectExpression_FromExpression temp_arr = new protobuf_array_SelectClause_SelectExpression_FromExpression();        
               temp_arr.nxJavaArrayToCPPObject(arr);
               handle = temp_arr.getcppHandle();
       }
       cppHandle = init_protobuf_array_SelectClause_SelectExpression_FromExpression(handle);
	}

	
	public long getcppHandle() {
		return cppHandle;	
	} 
	
	/**
	 * Overwrites the handle; the previously held native array is not freed here.
	 */
	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle;
	}
	
	private native long init_protobuf_array_SelectClause_SelectExpression_FromExpression();

	private native long init_protobuf_array_SelectClause_SelectExpression_FromExpression(long arr);

	 public int getlength() {
          return native_getlength(cppHandle);
    }

   

    private native int native_getlength(long cppHandle);

	/**
	 * A non-zero handle from native_at is wrapped in a new element without further conversion, and
	 * 0 gives null.
	 */
	public SelectClause_SelectExpression_FromExpression at(int index) {
		long temp_longhandle = native_at(cppHandle, index);
                if (temp_longhandle == 0)
                {
                        return null;
                }
                else
                {
                        NXDatatype temp_nxgccs = new NXDatatype(temp_longhandle);
                        SelectClause_SelectExpression_FromExpression temp_returnobj = new SelectClause_SelectExpression_FromExpression(temp_nxgccs);
                        return temp_returnobj;
        	}
	}
	private native long native_at(long cppHandle, int index);

        /**
         * Handles the result exactly like at(); the two differ only in the native function called.
         */
        public SelectClause_SelectExpression_FromExpression get(int index) {
                long temp_longhandle = native_get(cppHandle, index);
                if (temp_longhandle == 0)
                {
                        return null;
                }
                else
                {
                        NXDatatype temp_nxgccs = new NXDatatype(temp_longhandle);
                        SelectClause_SelectExpression_FromExpression temp_returnobj = new SelectClause_SelectExpression_FromExpression(temp_nxgccs);
                        return temp_returnobj;
                }
        }
        private native long native_get(long cppHandle, int index);
	/**
	 * Wraps the handle like get(), then calls NXPopulateCPPToJObject(true) on the element. That
	 * extra step is why nxCPPObjectToJavaArray uses this method.
	 */
	public SelectClause_SelectExpression_FromExpression getAsValue(int index) {
		long temp_longhandle = native_getAsValue(cppHandle, index);
                if (temp_longhandle == 0)
                {
                        return null;
                }
                else
                {
                        NXDatatype temp_nxgccs = new NXDatatype(temp_longhandle);
                        SelectClause_SelectExpression_FromExpression temp_returnobj = new SelectClause_SelectExpression_FromExpression(temp_nxgccs);
                        temp_returnobj.NXPopulateCPPToJObject(true);
                        return temp_returnobj;
                }

	}
	private native long native_getAsValue(long cppHandle, int index);

	 /**
	  * Passes index and obj's current handle as they stand, with 0 for a null obj.
	  * WrapJObjectToCpp is not called.
	  */
	 public void push(int index,SelectClause_SelectExpression_FromExpression obj) {
                long temp_longobjhandle = 0;  
                if(obj != null)
                {
                        temp_longobjhandle = obj.getcppHandle();
                }
                native_push(cppHandle , index , temp_longobjhandle );

       
    }

    private native void native_push(long cppHandle , int index , long obj);

	 /**
	  * The no-index form: it sends obj's existing handle, or 0 when obj is null, with no
	  * WrapJObjectToCpp call.
	  */
	 public void push(SelectClause_SelectExpression_FromExpression obj) {
		long temp_longobjhandle = 0;  
		if(obj != null)
		{
			temp_longobjhandle = obj.getcppHandle();
		}
		native_push(cppHandle , temp_longobjhandle );

	
		}

	   private native void native_push(long cppHandle ,  long obj );
	/**
	 * Calls WrapJObjectToCpp before reading the handle, so the handle passed is the one that call
	 * leaves on obj. A null obj passes 0.
	 */
	public void pushAsValue(SelectClause_SelectExpression_FromExpression obj) {
		long temp_longobjhandle = 0;
                if(obj != null)
                {
                        obj.WrapJObjectToCpp();
                        temp_longobjhandle = obj.getcppHandle();
                }
                native_pushAsValue(cppHandle , temp_longobjhandle );
        }

    	private native void native_pushAsValue(long cppHandle , long obj);


	/**
	 * Same ordering as the one-argument pushAsValue, with the index also sent to native code.
	 */
	public void pushAsValue(int index,SelectClause_SelectExpression_FromExpression obj) {
		long temp_longobjhandle = 0;
                if(obj != null)
                {
                        obj.WrapJObjectToCpp();
                        temp_longobjhandle = obj.getcppHandle();
                }
                native_pushAsValue(cppHandle,index , temp_longobjhandle );
        }
	 private native void native_pushAsValue(long cppHandle , int index , long obj);
	/**
	 * Compares by handle only: native code receives obj's handle, or 0 for null, and Java equals
	 * plays no part.
	 */
	public int indexOf(SelectClause_SelectExpression_FromExpression obj) {
		long temp_longobjhandle = 0;
                if(obj != null)
                {
                        temp_longobjhandle = obj.getcppHandle();
                }
		return native_indexOf(cppHandle ,temp_longobjhandle );
	}

	 private native int native_indexOf(long cppHandle ,long obj);

	/**
	 * Both bounds are forwarded unchanged; Java does no range validation.
	 */
	public void erase(int start,int end) {
              native_erase(cppHandle ,start ,end);
     }
    
     private native void native_erase(long cppHandle ,int start , int end);
	
        /**
         * fromarr's handle, or 0 when fromarr is null, is passed with this array's handle to
         * native_CopyFrom.
         */
        public void CopyFrom(protobuf_array_SelectClause_SelectExpression_FromExpression fromarr) {
              long fromarr_longobjhandle = 0;
              if(fromarr != null)
              {
                        fromarr_longobjhandle = fromarr.getcppHandle();
              }
              native_CopyFrom(cppHandle ,fromarr_longobjhandle);
                        
        }
    
        private native void native_CopyFrom(long cppHandle ,long fromarr);
	 public void clear() {
              native_clear(cppHandle);
	}

        private native void native_clear(long cppHandle );

	/**
	 * value's handle is sent as it is, or 0 for null, without a WrapJObjectToCpp call.
	 */
	public void replace(int index,SelectClause_SelectExpression_FromExpression value) {
        		      long value_longobjhandle = 0;
                      if(value != null)
                      {
                              value_longobjhandle = value.getcppHandle();
                      }
       		      native_replace(cppHandle ,index ,value_longobjhandle);
                       
        }
    
       private native void native_replace(long cppHandle ,int index ,long value);
	/**
	 * The returned handle is treated as an array of this type and converted through
	 * nxCPPObjectToJavaArray(true). That call builds the Java array with getAsValue and then frees
	 * the native array, so no handle escapes. A 0 handle returns null.
	 */
	public SelectClause_SelectExpression_FromExpression[] splice(int index,int size) {
         long temp_longobjhandle = native_splice(cppHandle ,index, size);
         if (temp_longobjhandle == 0)
         {
                 return null;
         }
         else
         {
                 NXDatatype temp_nxcpp = new NXDatatype(temp_longobjhandle);
                 protobuf_array_SelectClause_SelectExpression_FromExpression temp_returnobj = new protobuf_array_SelectClause_SelectExpression_FromExpression(temp_nxcpp);
                 return   temp_returnobj.nxCPPObjectToJavaArray(true);
         }
        }
    
       private native long native_splice(long cppHandle ,int index, int size);

	       /**
	        * cppHandle is left pointing at the freed array, so callers must reset it before any
	        * further use.
	        */
	       public void delete() {
                        native_delete(cppHandle);                      
               }
               private native void native_delete(long cppHandle);
	
 	/**
 	 * Allocates getlength() slots and fills each one with getAsValue(i), so a 0 element handle
 	 * leaves that slot null. For example, a native length of 2 produces a two-slot array for i = 0
 	 * and 1.
 	 */
 	public SelectClause_SelectExpression_FromExpression[] nxCPPObjectToJavaArray(boolean object_free) {
            SelectClause_SelectExpression_FromExpression[] temp_jobjarray = new SelectClause_SelectExpression_FromExpression[getlength()];
            // The loop bound calls getlength() on each iteration rather than using a cached size.
            for(int i = 0; i < getlength(); i++)
            { 
            	 temp_jobjarray[i] = getAsValue(i);
            }
            // With object_free true, the native array is freed and cppHandle is zeroed, so any
            // later call on this wrapper passes 0.
            if(object_free)
            {
                    delete();
                    cppHandle = 0;
            }                          
             return temp_jobjarray;
        }
        /**
         * Appends with pushAsValue from index 0 upward. A null obj throws NullPointerException on
         * obj.length, and a null element is sent as 0.
         */
        public void nxJavaArrayToCPPObject(SelectClause_SelectExpression_FromExpression[] obj) {
               for(int i = 0; i < obj.length; i++)
               {
                       pushAsValue( obj[i]);
               }
        }
}
