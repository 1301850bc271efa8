/*
 * Wraps a native array of Chart_ChartObj elements behind a long handle, with every list operation
 * forwarded to a private native method that gets that handle first. push, replace and indexOf pass
 * an element's existing native handle, and at/get wrap a returned handle without reading fields.
 * pushAsValue calls WrapJObjectToCpp before reading the handle, and getAsValue wraps and then
 * fills a Chart_ChartObj from native data. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move
 * whole arrays in each direction. splice and the array constructor use temporary wrappers that are
 * deleted once their contents are taken.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Chart_ChartObj 
{
   /**
    * Takes over the handle of an existing NXDatatype rather than allocating, so both refer to the
    * same native array.
    */
   public protobuf_array_Chart_ChartObj(NXDatatype _oo_datatype) {
      cppHandle = _oo_datatype.getcppHandle( );
   }

   
   /**
    * Only the type tag is set; cppHandle remains 0 until setcppHandle is called.
    */
   public protobuf_array_Chart_ChartObj(NXType type) {
      this._nxtype = type;
   }
   
   /**
    * Type tag, PTR unless the NXType constructor replaces it.
    */
   private NXType _nxtype = NXType.PTR;
   /**
    * Native address of the array; 0 means nothing is attached, as after
    * nxCPPObjectToJavaArray(true).
    */
   private long cppHandle;
   public int length;

   public long getcppHandle() {
      return cppHandle;
   }
   public void setcppHandle(long icpp) {
      cppHandle = icpp;
   }
   
   /**
    * Allocates a new native array with the no-argument native initializer.
    */
   public protobuf_array_Chart_ChartObj() {
      cppHandle = this.init_protobuf_array_Chart_ChartObj( );
   }
   
   /**
    * Builds the elements by value in a temporary native array, creates this object's array from
    * the temporary's handle, then deletes the temporary. For 4 input elements the temporary
    * receives 4 pushAsValue calls first. A null input passes handle 0.
    */
   public protobuf_array_Chart_ChartObj(Chart_ChartObj[] _array) {
      long _handle_other = 0;
      protobuf_array_Chart_ChartObj  _data_class = null;
      if (_array != null) {
         _data_class = new protobuf_array_Chart_ChartObj();
         _data_class.nxJavaArrayToCPPObject(_array) ;
         _handle_other = _data_class.getcppHandle();
      }
      
      this.cppHandle = this.init_protobuf_array_Chart_ChartObj( 
                                                _handle_other);
      if (_data_class != null) {
         _data_class.delete();
         // Zeroing the temporary's handle after delete leaves that wrapper holding no address of
         // freed memory.
         _data_class.setcppHandle(0);
      }
   }
   

   /**
    * Read from the native side on each call; the public length field is not used.
    */
   public int getlength() {
      long cppobject = getcppHandle();
      return    this.native_getlength(cppobject);
   }
   private native int native_getlength(long cppobject);
   
   /**
    * Returns a wrapper over the element's handle with no field population, or null for a 0 handle.
    */
   public Chart_ChartObj  at(int index) {
      long cppobject = getcppHandle();
      long _handle = this.native_at(cppobject, index);
      if (_handle == 0) {
        return null;
      }
      
      NXDatatype ia_class1  = new NXDatatype(_handle) ;
     return new  Chart_ChartObj(ia_class1) ;
   }
   private native long native_at(long cppobject, int index);
   
   
   
   /**
    * Same steps as at, but through native_get.
    */
   public Chart_ChartObj  get(int index) {
      long cppobject = getcppHandle();
      long _handle = this.native_get(cppobject, index);
      if (_handle == 0) {
        return null;
      }
      
      NXDatatype ia_class1  = new NXDatatype(_handle) ;
     return new  Chart_ChartObj(ia_class1) ;
   }
   private native long native_get(long cppobject, int index);
   
 
   // Returns a copy whose fields are populated from the native object
   public Chart_ChartObj  getAsValue(int index) {
      long cppobject = getcppHandle();
      long _handle = this.native_getAsValue(cppobject, index);
      if (_handle == 0) {
        return null;
      }
      
      NXDatatype ia_class1  = new NXDatatype(_handle) ;
      Chart_ChartObj obj = new  Chart_ChartObj(ia_class1) ;
      // Populates the Java fields from native data after wrapping, so callers get values rather
      // than only a handle.
      obj.NXPopulateCPPToJObject(true);
      return obj;
   }
   private native long native_getAsValue(long cppobject, int index);    
   
   
   private native void native_push(long cppobject, int index, long _other_handle_1);
   
   /**
    * Sends the element's current handle, 0 for null, with no WrapJObjectToCpp call, unlike
    * pushAsValue.
    */
   public void push(int index, Chart_ChartObj _other_object) {
      long _other_handle = 0;
      if (_other_object != null) {
         _other_handle = _other_object.getcppHandle();
      }
      long cppobject = getcppHandle();
      this.native_push(cppobject, index, _other_handle);
   }
   
   
   private native void native_push(long cppobject, long _other_handle_1);
   
   /**
    * Non-indexed form of push, with the same handle passing.
    */
   public void push(Chart_ChartObj _other_object) {
      long _other_handle = 0;
      if (_other_object != null) {
         _other_handle = _other_object.getcppHandle();
      }
      long cppobject = getcppHandle();
      this.native_push(cppobject, _other_handle);
   }
   
 
   private native void native_pushAsValue(long cppobject, long _other_handle_1);
   
   /**
    * The object is wrapped before its handle is read, so getcppHandle returns the handle produced
    * by that wrapping; null becomes handle 0.
    */
   public void pushAsValue(Chart_ChartObj _other_object) {
      long _other_handle = 0;
      if (_other_object != null) {
         _other_object.WrapJObjectToCpp();
         _other_handle = _other_object.getcppHandle();
      }
      long cppobject = getcppHandle();
      this.native_pushAsValue(cppobject, _other_handle);
   }
   
   
   private native void native_pushAsValue(long cppobject, int index, long _other_handle_1);
   
   /**
    * Indexed form of pushAsValue, keeping the same wrap-then-read order.
    */
   public void pushAsValue(int index, Chart_ChartObj _other_object) {
      long _other_handle = 0;
      if (_other_object != null) {
         _other_object.WrapJObjectToCpp();
         _other_handle = _other_object.getcppHandle();
      }
      long cppobject = getcppHandle();
      this.native_pushAsValue(cppobject, index, _other_handle);
   }
   
   
   private native int native_indexOf(long cppobject, long _other_handle_1);
   
   /**
    * Matches by native handle, 0 for null, and returns native_indexOf's result directly.
    */
   public int indexOf(Chart_ChartObj _other_object) {
      long _other_handle = 0;
      if (_other_object != null) {
         _other_handle = _other_object.getcppHandle();
      }
      long cppobject = getcppHandle();
      return this.native_indexOf(cppobject, _other_handle);
   }
   
   /**
    * Forwards both integers to native_erase unchanged.
    */
   public void erase(int NXPARAM1, int NXPARAM2) {
      long cppobject = getcppHandle();
      this.native_erase(cppobject, NXPARAM1, NXPARAM2);
   }
   private native void native_erase(long cppobject, int NXPARAM1, int NXPARAM2);
   
   private native void native_CopyFrom(long cppobject, long _other_handle_1);
   
    /**
     * Sends this handle and the other array's handle, or 0 when the other array is null.
     */
    public void CopyFrom(protobuf_array_Chart_ChartObj _other_array_data_class) {
    
          long _other_handle = 0;
          if (_other_array_data_class != null) {
               _other_handle = _other_array_data_class.getcppHandle();
          }
          long cppobject = getcppHandle();
          native_CopyFrom(cppobject, _other_handle);
    }
 
   public void clear() {
      long cppobject = getcppHandle();
      this.native_clear(cppobject);
   }
   private native void native_clear(long cppobject);

   /**
    * Replaces by handle at position NXPARAM1 without calling WrapJObjectToCpp; null becomes handle
    * 0.
    */
   public void replace(int NXPARAM1, Chart_ChartObj NXPARAM2) {
      long _other_handle = 0;
      if (NXPARAM2 != null) {
         _other_handle = NXPARAM2.getcppHandle();
      }
      long cppobject = getcppHandle();
      this.native_replace(cppobject, NXPARAM1, _other_handle);
   }
   private native void native_replace(long cppobject, int NXPARAM1, long _other_handle_1);

   private native long native_splice(long cppobject, int NXPARAM1, int NXPARAM2);
   
   /**
    * The handle from native_splice is wrapped, read out by value, and deleted inside
    * nxCPPObjectToJavaArray(true). A 0 handle returns null rather than an empty array.
    */
   public Chart_ChartObj[] splice(int NXPARAM1, int NXPARAM2) {
      long cppobject = getcppHandle();
      long _handle = this.native_splice(cppobject, NXPARAM1, NXPARAM2);
      if (_handle == 0) {
        return null;
      }

      NXDatatype _inputptr_1 = new NXDatatype(_handle);
      
      protobuf_array_Chart_ChartObj array_data_class = new protobuf_array_Chart_ChartObj( _inputptr_1);
      return array_data_class.nxCPPObjectToJavaArray(true);
   }

   /**
    * Does not zero cppHandle, so nxCPPObjectToJavaArray sets it to 0 itself after calling this.
    */
   public void delete() {
      long cppobject = getcppHandle();
      this.native_delete(cppobject);
   }
   private native void native_delete(long cppobject);
   
    private native long init_protobuf_array_Chart_ChartObj();
   
   private native long init_protobuf_array_Chart_ChartObj(long nxcr_other_to_copy);

   /**
    * Allocates an array of getlength() slots and fills each with getAsValue. When
    * destroy_cpp_memory is true, it then deletes the native array and zeroes cppHandle. Two native
    * elements give a Chart_ChartObj[2] of populated objects.
    */
   public Chart_ChartObj[] nxCPPObjectToJavaArray(boolean destroy_cpp_memory) {
            int listlength_m = getlength();
            Chart_ChartObj[] array_data_class = new Chart_ChartObj[listlength_m];
            for (int i = 0; i < getlength(); i++) {
                array_data_class[i] = getAsValue(i);
            }

            if (destroy_cpp_memory) {
                  delete();
                  this.cppHandle = 0;
            } 

            return array_data_class;
   }
   /**
    * Pushes elements by value in order; a null array throws NullPointerException, while null
    * elements are sent as handle 0.
    */
   public void nxJavaArrayToCPPObject(Chart_ChartObj[] objetcarray) {
            for (int i = 0; i < objetcarray.length; i++) {
               
               pushAsValue(objetcarray[i]);
            }
   }
}
