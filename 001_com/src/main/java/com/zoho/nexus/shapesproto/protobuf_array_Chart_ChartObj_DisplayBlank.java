/*
 * Wraps a native array of Chart_ChartObj_DisplayBlank enum values behind a long handle and
 * forwards every list operation to a private native method with that handle first. Each constant
 * crosses as its ordinal(), and returned ints are mapped back through
 * Chart_ChartObj_DisplayBlank.getEnumFromOrdinal. Since only ints move, push and pushAsValue send
 * the same data and readers need no field population. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole arrays. splice and the array constructor go through
 * temporary wrappers that are deleted after use.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Chart_ChartObj_DisplayBlank 
{
   /**
    * Uses the handle already held by the NXDatatype, so no new native array is allocated.
    */
   public protobuf_array_Chart_ChartObj_DisplayBlank(NXDatatype _oo_datatype) {
      cppHandle = _oo_datatype.getcppHandle( );
   }

   
   /**
    * Sets only the type tag and leaves cppHandle at 0 until setcppHandle is called.
    */
   public protobuf_array_Chart_ChartObj_DisplayBlank(NXType type) {
      this._nxtype = type;
   }
   
   /**
    * Type tag, PTR unless the NXType constructor replaces it.
    */
   private NXType _nxtype = NXType.PTR;
   /**
    * Native address of the array, reset to 0 by nxCPPObjectToJavaArray(true).
    */
   private long cppHandle;
   public int length;

   public long getcppHandle() {
      return cppHandle;
   }
   public void setcppHandle(long icpp) {
      cppHandle = icpp;
   }
   
   public protobuf_array_Chart_ChartObj_DisplayBlank() {
      cppHandle = this.init_protobuf_array_Chart_ChartObj_DisplayBlank( );
   }
   
   /**
    * Pushes each value into a temporary native array, creates this array from the temporary's
    * handle, then deletes the temporary. A null input passes handle 0 to the copying initializer.
    */
   public protobuf_array_Chart_ChartObj_DisplayBlank(Chart_ChartObj_DisplayBlank[] _array) {
      long _handle_other = 0;
      protobuf_array_Chart_ChartObj_DisplayBlank  _data_class = null;
      if (_array != null) {
         _data_class = new protobuf_array_Chart_ChartObj_DisplayBlank();
         _data_class.nxJavaArrayToCPPObject(_array) ;
         _handle_other = _data_class.getcppHandle();
      }
      
      this.cppHandle = this.init_protobuf_array_Chart_ChartObj_DisplayBlank( 
                                                _handle_other);
      if (_data_class != null) {
         _data_class.delete();
      }
   }
   

   /**
    * Each call asks the native side; the public length field is not updated.
    */
   public int getlength() {
      long cppobject = getcppHandle();
      return    this.native_getlength(cppobject);
   }
   private native int native_getlength(long cppobject);
   
    private native int native_at(long cppobject, int index);
   
   /**
    * Maps the ordinal from native_at back to a constant through getEnumFromOrdinal.
    */
   public Chart_ChartObj_DisplayBlank  at(int index) {
      long cppobject = getcppHandle();
      int i_ord = this.native_at(cppobject, index);
      return Chart_ChartObj_DisplayBlank.getEnumFromOrdinal(i_ord);
       
   }
   
   private native int native_get(long cppobject, int index);
   
   /**
    * Same mapping as at, reading with native_get.
    */
   public Chart_ChartObj_DisplayBlank  get(int index) {
      long cppobject = getcppHandle();
      int i_ord = this.native_get(cppobject, index);
       
      return Chart_ChartObj_DisplayBlank.getEnumFromOrdinal(i_ord);
       
   }
   
   private native void native_push(long cppobject, int index, int _other_handle_1);
   
   /**
    * ordinal() is called on the argument, so null throws NullPointerException before the native
    * call.
    */
   public void push(int index, Chart_ChartObj_DisplayBlank _other_handle) {
      long cppobject = getcppHandle();
      this.native_push(cppobject, index, _other_handle.ordinal());
   }
   
   
   private native void native_push(long cppobject, int _other_handle_1);
   
   public void push(Chart_ChartObj_DisplayBlank _other_handle) {
      long cppobject = getcppHandle();
      this.native_push(cppobject, _other_handle.ordinal());
   }
   
 
   private native void native_pushAsValue(long cppobject, int _other_handle_1);
   
   /**
    * Sends the ordinal just as push does; null throws at ordinal().
    */
   public void pushAsValue(Chart_ChartObj_DisplayBlank _other_handle) {
      long cppobject = getcppHandle();
      this.native_pushAsValue(cppobject, _other_handle.ordinal());
   }
   
   
   private native void native_pushAsValue(long cppobject, int index, int _other_handle_1);
   
   public void pushAsValue(int index, Chart_ChartObj_DisplayBlank _other_handle) {
      long cppobject = getcppHandle();
      this.native_pushAsValue(cppobject, index, _other_handle.ordinal());
   }
   
   
   private native int native_indexOf(long cppobject, int _other_handle_1);
   
   /**
    * Searches by ordinal, so any occurrence of the same constant matches; null throws.
    */
   public int indexOf(Chart_ChartObj_DisplayBlank _other_handle) {
      long cppobject = getcppHandle();
      return this.native_indexOf(cppobject, _other_handle.ordinal());
   }
   
   /**
    * Both integers are passed to native_erase as given.
    */
   public void erase(int NXPARAM1, int NXPARAM2) {
      long cppobject = getcppHandle();
      this.native_erase(cppobject, NXPARAM1, NXPARAM2);
   }
   private native void native_erase(long cppobject, int NXPARAM1, int NXPARAM2);
   
   private native void native_CopyFrom(long cppobject, long _other_handle_1);
   
    /**
     * Sends this handle and the other array's handle, 0 when the other array is null.
     */
    public void CopyFrom(protobuf_array_Chart_ChartObj_DisplayBlank _other_array_data_class) {
    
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
    * Writes the replacement's ordinal at position NXPARAM1; a null replacement throws first.
    */
   public void replace(int NXPARAM1, Chart_ChartObj_DisplayBlank NXPARAM2) {
      long cppobject = getcppHandle();
      this.native_replace(cppobject, NXPARAM1, NXPARAM2.ordinal());
   }
   private native void native_replace(long cppobject, int NXPARAM1, int NXPARAM2);

   private native long native_splice(long cppobject, int NXPARAM1, int NXPARAM2);
   
   /**
    * Converts the array returned by native_splice with nxCPPObjectToJavaArray(true), which frees
    * it, and returns null when the handle is 0.
    */
   public Chart_ChartObj_DisplayBlank[] splice(int NXPARAM1, int NXPARAM2) {
      long cppobject = getcppHandle();
      long _handle = this.native_splice(cppobject, NXPARAM1, NXPARAM2);
      if (_handle == 0) {
        return null;
      }

      NXDatatype _inputptr_1 = new NXDatatype(_handle);
      
      protobuf_array_Chart_ChartObj_DisplayBlank array_data_class = new protobuf_array_Chart_ChartObj_DisplayBlank( _inputptr_1);
      return array_data_class.nxCPPObjectToJavaArray(true);
   }

   /**
    * cppHandle is left as is after release, so nxCPPObjectToJavaArray zeroes it separately.
    */
   public void delete() {
      long cppobject = getcppHandle();
      this.native_delete(cppobject);
   }
   private native void native_delete(long cppobject);
   
    private native long init_protobuf_array_Chart_ChartObj_DisplayBlank();
   
   private native long init_protobuf_array_Chart_ChartObj_DisplayBlank(long nxcr_other_to_copy);

   /**
    * Reads each slot with get(i), turning ordinals into constants. When destroy_cpp_memory is
    * true, it deletes the native array and sets cppHandle to 0. Three stored ordinals give a
    * Chart_ChartObj_DisplayBlank[3].
    */
   public Chart_ChartObj_DisplayBlank[] nxCPPObjectToJavaArray(boolean destroy_cpp_memory) {
            int listlength_m = getlength();
            Chart_ChartObj_DisplayBlank[] array_data_class = new Chart_ChartObj_DisplayBlank[listlength_m];
            for (int i = 0; i < getlength(); i++) {
                array_data_class[i] = get(i);
            }

            if (destroy_cpp_memory) {
                  delete();
                  this.cppHandle = 0;
            } 

            return array_data_class;
   }
   /**
    * Pushes values in array order; a null array or null element throws NullPointerException.
    */
   public void nxJavaArrayToCPPObject(Chart_ChartObj_DisplayBlank[] objetcarray) {
            for (int i = 0; i < objetcarray.length; i++) {
               
               pushAsValue(objetcarray[i]);
            }
   }
}
