/*
 * Provides list-style access from Java to a native array of SelectClause_SelectExpression_GroupBy
 * elements, identified by the long handle in cppHandle. Public methods forward this handle, with
 * indices or element handles, to private native counterparts. Returned element handles are wrapped
 * via NXDatatype into new element objects. The AsValue methods call a conversion step on each
 * element, and the two nx converters build on them to move whole arrays in either direction. Calls
 * need a valid handle in place, and delete() leaves the old one stored.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SelectClause_SelectExpression_GroupBy {

	/**
	 * Handle used by every native call. It starts at 0, is filled by the NXDatatype, no-argument
	 * or array constructors or by setcppHandle, and is reset to 0 after nxCPPObjectToJavaArray
	 * frees the array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	/**
	 * Reuses the handle already held by nxcpp; nothing is allocated natively.
	 */
	public protobuf_array_SelectClause_SelectExpression_GroupBy(NXDatatype nxcpp) {
		cppHandle = nxcpp.getcppHandle();  	
	}
	
	/**
	 * Sets the type and nothing else. cppHandle remains 0 until setcppHandle gives it a value.
	 */
	public protobuf_array_SelectClause_SelectExpression_GroupBy(NXType type) {
		_nxtype = type;
	}
	
	/**
	 * The native init allocates the array and returns its handle.
	 */
	public protobuf_array_SelectClause_SelectExpression_GroupBy() {
		cppHandle = init_protobuf_array_SelectClause_SelectExpression_GroupBy();
	}
	/**
	 * Builds a temporary native array by calling pushAsValue for each element, then passes its
	 * handle to the long-argument native init, whose result is kept as this wrapper's handle. A
	 * null arr sends 0 to that init.
	 */
	public protobuf_array_SelectClause_SelectExpression_GroupBy(SelectClause_SelectExpression_GroupBy[] arr) {
       long handle = 0;
       if(arr != null)
       {
               protobuf_array_SelectClause_SelectExpression_GroupBy temp_arr = new protobuf_array_SelectClause_SelectExpression_GroupBy();        
               temp_arr.nxJavaArrayToCPPObject(arr);
               handle = temp_arr.getcppHandle();
       }
       cppHandle = init_protobuf_array_SelectClause_SelectExpression_GroupBy(handle);
	}

	
	public long getcppHandle() {
		return cppHandle;	
	} 
	
	/**
	 * Swaps in a new handle without releasing the old native array.
	 */
	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle;
	}
	
	private native long init_protobuf_array_SelectClause_SelectExpression_GroupBy();

	private native long init_protobuf_array_SelectClause_SelectExpression_GroupBy(long arr);

	 public int getlength() {
          return native_getlength(cppHandle);
    }

   

    private native int native_getlength(long cppHandle);

	/**
	 * Returns null when native_at gives 0; otherwise it returns a new element wrapping that
	 * handle, with no populate step.
	 */
	public SelectClause_SelectExpression_GroupBy at(int index) {
		long temp_longhandle = native_at(cppHandle, index);
                if (temp_longhandle == 0)
                {
                        return null;
                }
                else
                {
                        NXDatatype temp_nxgccs = new NXDatatype(temp_longhandle);
                        SelectClause_SelectExpression_GroupBy temp_returnobj = new SelectClause_SelectExpression_GroupBy(temp_nxgccs);
                        return temp_returnobj;
        	}
	}
	private native long native_at(long cppHandle, int index);

        /**
         * The Java logic matches at(); the difference lies only in which native method is called.
         */
        public SelectClause_SelectExpression_GroupBy get(int index) {
                long temp_longhandle = native_get(cppHandle, index);
                if (temp_longhandle == 0)
                {
                        return null;
                }
                else
                {
                        NXDatatype temp_nxgccs = new NXDatatype(temp_longhandle);
                        SelectClause_SelectExpression_GroupBy temp_returnobj = new SelectClause_SelectExpression_GroupBy(temp_nxgccs);
                        return temp_returnobj;
                }
        }
        private native long native_get(long cppHandle, int index);
	/**
	 * After wrapping the handle, it calls NXPopulateCPPToJObject(true) on the element. get() and
	 * at() skip this step, and nxCPPObjectToJavaArray depends on it.
	 */
	public SelectClause_SelectExpression_GroupBy getAsValue(int index) {
		long temp_longhandle = native_getAsValue(cppHandle, index);
                if (temp_longhandle == 0)
                {
                        return null;
                }
                else
                {
                        NXDatatype temp_nxgccs = new NXDatatype(temp_longhandle);
                        SelectClause_SelectExpression_GroupBy temp_returnobj = new SelectClause_SelectExpression_GroupBy(temp_nxgccs);
                        temp_returnobj.NXPopulateCPPToJObject(true);
                        return temp_returnobj;
                }

	}
	private native long native_getAsValue(long cppHandle, int index);

	 /**
	  * Forwards index and obj's handle unchanged, using 0 when obj is null, and skips
	  * WrapJObjectToCpp.
	  */
	 public void push(int index,SelectClause_SelectExpression_GroupBy obj) {
                long temp_longobjhandle = 0;  
                if(obj != null)
                {
                        temp_longobjhandle = obj.getcppHandle();
                }
                native_push(cppHandle , index , temp_longobjhandle );

       
    }

    private native void native_push(long cppHandle , int index , long obj);

	 /**
	  * Sends obj's current handle, or 0 for null, with no WrapJObjectToCpp call before it.
	  */
	 public void push(SelectClause_SelectExpression_GroupBy obj) {
		long temp_longobjhandle = 0;  
		if(obj != null)
		{
			temp_longobjhandle = obj.getcppHandle();
		}
		native_push(cppHandle , temp_longobjhandle );

	
		}

	   private native void native_push(long cppHandle ,  long obj );
	/**
	 * The handle is read only after WrapJObjectToCpp, so native code receives the handle that call
	 * leaves on obj. A null obj sends 0.
	 */
	public void pushAsValue(SelectClause_SelectExpression_GroupBy obj) {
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
	 * Indexed form with the same WrapJObjectToCpp-then-read order as the single-argument
	 * pushAsValue.
	 */
	public void pushAsValue(int index,SelectClause_SelectExpression_GroupBy obj) {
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
	 * Native code sees only obj's handle, or 0 for null, so the match is made on that handle and
	 * not on Java equality.
	 */
	public int indexOf(SelectClause_SelectExpression_GroupBy obj) {
		long temp_longobjhandle = 0;
                if(obj != null)
                {
                        temp_longobjhandle = obj.getcppHandle();
                }
		return native_indexOf(cppHandle ,temp_longobjhandle );
	}

	 private native int native_indexOf(long cppHandle ,long obj);

	/**
	 * start and end reach native code unchecked.
	 */
	public void erase(int start,int end) {
              native_erase(cppHandle ,start ,end);
     }
    
     private native void native_erase(long cppHandle ,int start , int end);
	
        /**
         * Sends this array's handle together with fromarr's handle, using 0 when fromarr is null.
         */
        public void CopyFrom(protobuf_array_SelectClause_SelectExpression_GroupBy fromarr) {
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
	 * Forwards value's handle as is, or 0 for null, with no WrapJObjectToCpp call.
	 */
	public void replace(int index,SelectClause_SelectExpression_GroupBy value) {
        		      long value_longobjhandle = 0;
                      if(value != null)
                      {
                              value_longobjhandle = value.getcppHandle();
                      }
       		      native_replace(cppHandle ,index ,value_longobjhandle);
                       
        }
    
       private native void native_replace(long cppHandle ,int index ,long value);
	/**
	 * The native result is wrapped as an array of this type and passed to
	 * nxCPPObjectToJavaArray(true). That call copies the elements out with getAsValue and frees
	 * the native array, so the caller holds only Java objects. A 0 result returns null.
	 */
	public SelectClause_SelectExpression_GroupBy[] splice(int index,int size) {
         long temp_longobjhandle = native_splice(cppHandle ,index, size);
         if (temp_longobjhandle == 0)
         {
                 return null;
         }
         else
         {
                 NXDatatype temp_nxcpp = new NXDatatype(temp_longobjhandle);
                 protobuf_array_SelectClause_SelectExpression_GroupBy temp_returnobj = new protobuf_array_SelectClause_SelectExpression_GroupBy(temp_nxcpp);
                 return   temp_returnobj.nxCPPObjectToJavaArray(true);
         }
        }
    
       private native long native_splice(long cppHandle ,int index, int size);

	       /**
	        * The freed handle stays in cppHandle; zero it before reusing this wrapper.
	        */
	       public void delete() {
                        native_delete(cppHandle);                      
               }
               private native void native_delete(long cppHandle);
	
 	/**
 	 * The Java array has getlength() slots, and slot i receives getAsValue(i), which is null when
 	 * the element handle is 0. For example, a length of 4 fills indices 0 through 3.
 	 */
 	public SelectClause_SelectExpression_GroupBy[] nxCPPObjectToJavaArray(boolean object_free) {
            SelectClause_SelectExpression_GroupBy[] temp_jobjarray = new SelectClause_SelectExpression_GroupBy[getlength()];
            // The bound is re-evaluated each pass, so each iteration makes another native length
            // call.
            for(int i = 0; i < getlength(); i++)
            { 
            	 temp_jobjarray[i] = getAsValue(i);
            }
            // When object_free is true, the native array is freed and the handle is set to 0, so
            // later native calls on this wrapper receive 0.
            if(object_free)
            {
                    delete();
                    cppHandle = 0;
            }                          
             return temp_jobjarray;
        }
        /**
         * Elements are pushed in order with pushAsValue. A null obj throws NullPointerException
         * when obj.length is read, and a null element is sent as handle 0.
         */
        public void nxJavaArrayToCPPObject(SelectClause_SelectExpression_GroupBy[] obj) {
               for(int i = 0; i < obj.length; i++)
               {
                       pushAsValue( obj[i]);
               }
        }
}
