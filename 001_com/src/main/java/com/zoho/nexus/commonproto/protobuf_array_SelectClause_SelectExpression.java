/*
 * Wraps a native array of SelectClause_SelectExpression elements, held as a long handle in
 * cppHandle, and gives Java list-style access to it. Each public method passes that handle to a
 * matching private native method. Elements cross the boundary as handles, not as Java copies. The
 * AsValue methods add an extra conversion call on each element. nxCPPObjectToJavaArray and
 * nxJavaArrayToCPPObject use those methods to move a whole array between native and Java form. A
 * handle must be in place before any native call, because the NXType constructor leaves it at 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SelectClause_SelectExpression {

	/**
	 * Handle of the native array. It is 0 until a constructor or setcppHandle supplies one, and
	 * nxCPPObjectToJavaArray sets it back to 0 after freeing the array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	/**
	 * Adopts the handle that nxcpp already holds; no new native array is created.
	 */
	public protobuf_array_SelectClause_SelectExpression(NXDatatype nxcpp) {
		cppHandle = nxcpp.getcppHandle();  	
	}
	
	/**
	 * Records the type only. cppHandle stays 0, so every native method receives 0 until
	 * setcppHandle is called.
	 */
	public protobuf_array_SelectClause_SelectExpression(NXType type) {
		_nxtype = type;
	}
	
	/**
	 * The native init creates the array and returns the handle this wrapper then owns.
	 */
	public protobuf_array_SelectClause_SelectExpression() {
		cppHandle = init_protobuf_array_SelectClause_SelectExpression();
	}
	/**
	 * Pushes every element into a temporary native array with pushAsValue, then passes that
	 * array's handle to the one-argument native init, whose result becomes this wrapper's handle.
	 * A null arr passes 0 instead.
	 */
	public protobuf_array_SelectClause_SelectExpression(SelectClause_SelectExpression[] arr) {
       long handle = 0;
       if(arr != null)
       {
               protobuf_array_SelectClause_SelectExpression temp_arr = new protobuf_array_SelectClause_SelectExpression();        
               temp_arr.nxJavaArrayToCPPObject(arr);
               handle = temp_arr.getcppHandle();
       }
       cppHandle = init_protobuf_array_SelectClause_SelectExpression(handle);
	}

	
	public long getcppHandle() {
		return cppHandle;	
	} 
	
	/**
	 * Replaces the handle without freeing the native array held before.
	 */
	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle;
	}
	
	private native long init_protobuf_array_SelectClause_SelectExpression();

	private native long init_protobuf_array_SelectClause_SelectExpression(long arr);

	 public int getlength() {
          return native_getlength(cppHandle);
    }

   

    private native int native_getlength(long cppHandle);

	/**
	 * Wraps the element handle from native_at in a new element object, or returns null when that
	 * handle is 0. The element is not populated, unlike in getAsValue.
	 */
	public SelectClause_SelectExpression at(int index) {
		long temp_longhandle = native_at(cppHandle, index);
                if (temp_longhandle == 0)
                {
                        return null;
                }
                else
                {
                        NXDatatype temp_nxgccs = new NXDatatype(temp_longhandle);
                        SelectClause_SelectExpression temp_returnobj = new SelectClause_SelectExpression(temp_nxgccs);
                        return temp_returnobj;
        	}
	}
	private native long native_at(long cppHandle, int index);

        /**
         * The Java side is the same as at(); only the native call differs.
         */
        public SelectClause_SelectExpression get(int index) {
                long temp_longhandle = native_get(cppHandle, index);
                if (temp_longhandle == 0)
                {
                        return null;
                }
                else
                {
                        NXDatatype temp_nxgccs = new NXDatatype(temp_longhandle);
                        SelectClause_SelectExpression temp_returnobj = new SelectClause_SelectExpression(temp_nxgccs);
                        return temp_returnobj;
                }
        }
        private native long native_get(long cppHandle, int index);
	/**
	 * Same as get(), but the new element also gets NXPopulateCPPToJObject(true) before it is
	 * returned. nxCPPObjectToJavaArray relies on this for every slot.
	 */
	public SelectClause_SelectExpression getAsValue(int index) {
		long temp_longhandle = native_getAsValue(cppHandle, index);
                if (temp_longhandle == 0)
                {
                        return null;
                }
                else
                {
                        NXDatatype temp_nxgccs = new NXDatatype(temp_longhandle);
                        SelectClause_SelectExpression temp_returnobj = new SelectClause_SelectExpression(temp_nxgccs);
                        temp_returnobj.NXPopulateCPPToJObject(true);
                        return temp_returnobj;
                }

	}
	private native long native_getAsValue(long cppHandle, int index);

	 /**
	  * Sends the element's current handle, or 0 for null, without calling WrapJObjectToCpp first.
	  */
	 public void push(int index,SelectClause_SelectExpression obj) {
                long temp_longobjhandle = 0;  
                if(obj != null)
                {
                        temp_longobjhandle = obj.getcppHandle();
                }
                native_push(cppHandle , index , temp_longobjhandle );

       
    }

    private native void native_push(long cppHandle , int index , long obj);

	 public void push(SelectClause_SelectExpression obj) {
		long temp_longobjhandle = 0;  
		if(obj != null)
		{
			temp_longobjhandle = obj.getcppHandle();
		}
		native_push(cppHandle , temp_longobjhandle );

	
		}

	   private native void native_push(long cppHandle ,  long obj );
	/**
	 * WrapJObjectToCpp runs before the handle is read, so the handle sent is whatever that call
	 * leaves on obj. A null obj sends 0.
	 */
	public void pushAsValue(SelectClause_SelectExpression obj) {
		long temp_longobjhandle = 0;
                if(obj != null)
                {
                        obj.WrapJObjectToCpp();
                        temp_longobjhandle = obj.getcppHandle();
                }
                native_pushAsValue(cppHandle , temp_longobjhandle );
        }

    	private native void native_pushAsValue(long cppHandle , long obj);


	public void pushAsValue(int index,SelectClause_SelectExpression obj) {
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
	 * Only obj's handle reaches native code, so the result depends on that handle rather than on
	 * Java equals. A null obj sends 0.
	 */
	public int indexOf(SelectClause_SelectExpression obj) {
		long temp_longobjhandle = 0;
                if(obj != null)
                {
                        temp_longobjhandle = obj.getcppHandle();
                }
		return native_indexOf(cppHandle ,temp_longobjhandle );
	}

	 private native int native_indexOf(long cppHandle ,long obj);

	/**
	 * start and end go to native code as given, with no range check on the Java side.
	 */
	public void erase(int start,int end) {
              native_erase(cppHandle ,start ,end);
     }
    
     private native void native_erase(long cppHandle ,int start , int end);
	
        public void CopyFrom(protobuf_array_SelectClause_SelectExpression fromarr) {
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
	 * Sends value's existing handle, or 0 for null, without WrapJObjectToCpp.
	 */
	public void replace(int index,SelectClause_SelectExpression value) {
        		      long value_longobjhandle = 0;
                      if(value != null)
                      {
                              value_longobjhandle = value.getcppHandle();
                      }
       		      native_replace(cppHandle ,index ,value_longobjhandle);
                       
        }
    
       private native void native_replace(long cppHandle ,int index ,long value);
	/**
	 * native_splice returns a handle that is wrapped as an array of this type, converted element
	 * by element, and freed through nxCPPObjectToJavaArray(true). The caller receives only Java
	 * objects, and a 0 handle yields null.
	 */
	public SelectClause_SelectExpression[] splice(int index,int size) {
         long temp_longobjhandle = native_splice(cppHandle ,index, size);
         if (temp_longobjhandle == 0)
         {
                 return null;
         }
         else
         {
                 NXDatatype temp_nxcpp = new NXDatatype(temp_longobjhandle);
                 protobuf_array_SelectClause_SelectExpression temp_returnobj = new protobuf_array_SelectClause_SelectExpression(temp_nxcpp);
                 return   temp_returnobj.nxCPPObjectToJavaArray(true);
         }
        }
    
       private native long native_splice(long cppHandle ,int index, int size);

	       /**
	        * Frees the native array but leaves cppHandle unchanged. Reset it before reusing the
	        * wrapper, as nxCPPObjectToJavaArray does.
	        */
	       public void delete() {
                        native_delete(cppHandle);                      
               }
               private native void native_delete(long cppHandle);
	
 	/**
 	 * Sizes the result from getlength() and fills each slot with getAsValue(i), so a slot whose
 	 * native handle is 0 stays null. For example, a length of 3 gives a 3-slot array filled for i
 	 * = 0, 1, 2.
 	 */
 	public SelectClause_SelectExpression[] nxCPPObjectToJavaArray(boolean object_free) {
            SelectClause_SelectExpression[] temp_jobjarray = new SelectClause_SelectExpression[getlength()];
            // getlength() is evaluated again on every pass, which costs one native call per
            // iteration.
            for(int i = 0; i < getlength(); i++)
            { 
            	 temp_jobjarray[i] = getAsValue(i);
            }
            // When object_free is true, the native array is freed and the handle is zeroed, so
            // later calls on this wrapper send 0.
            if(object_free)
            {
                    delete();
                    cppHandle = 0;
            }                          
             return temp_jobjarray;
        }
        /**
         * Pushes the elements with pushAsValue in index order. A null obj throws
         * NullPointerException at obj.length, and a null element is pushed as handle 0.
         */
        public void nxJavaArrayToCPPObject(SelectClause_SelectExpression[] obj) {
               for(int i = 0; i < obj.length; i++)
               {
                       pushAsValue( obj[i]);
               }
        }
}
