/*
 * Mirrors a selection element record held by native code. The type enum and two nested messages,
 * list and selectionInput, are read and written through native calls on cppHandle.
 * WrapJObjectToCpp builds a new native object from the public fields, wrapping each nested message
 * before attaching it. NXPopulateCPPToJObject copies native values back into the fields,
 * optionally deletes the native object, and leaves the instance as a handle-free value.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UIElement_SelectionElement  extends Message{
  /**
   * Native object address. It is 0 after populate and when the NXType constructor is used.
   */
  private long cppHandle;
  /**
   * PTR while backed by native code; VALUE after NXPopulateCPPToJObject.
   */
  private NXType _nxtype = NXType.PTR;

  /**
   * The public fields form the detached copy that WrapJObjectToCpp reads and
   * NXPopulateCPPToJObject fills.
   */
  public UIElement_SelectionElement_SelectionElementType type;

  public UIElement_ListSelection list;

  public ListInput selectionInput;


  public UIElement_SelectionElement(NXDatatype datatype)
  {
    this.cppHandle = datatype.getcppHandle();
    super.setcppHandle(cppHandle);
  }


  /**
   * Leaves cppHandle at 0; a handle must come from setcppHandle or WrapJObjectToCpp before the
   * accessors are used.
   */
  public UIElement_SelectionElement(NXType type)
  {
    _nxtype = type;
  }

  public UIElement_SelectionElement()
  {
    this.cppHandle = init_UIElement_SelectionElement();
    super.setcppHandle(cppHandle);
  }


  public long getcppHandle()
  {
    return cppHandle;
  }
  public void setcppHandle(long handle)
  {
    super.setcppHandle(handle);
    this.cppHandle = handle;
  }

  private native long init_UIElement_SelectionElement();

    /**
     * Maps the native int to a constant by native value, and returns null when nothing matches.
     */
    public UIElement_SelectionElement_SelectionElementType gettype()
    {
                   return(UIElement_SelectionElement_SelectionElementType.getEnumFromOrdinal(native_gettype(cppHandle)));
    }

      private native int native_gettype(long cppHandle) ;


    /**
     * A handle of 0 from native code means the list is absent and gives null. Otherwise a fresh
     * wrapper is built on every call.
     */
    public UIElement_ListSelection getlist()
      {
                long ret = native_getlist(cppHandle);
                if(ret == 0)
                    return null;

                com.zoho.nexus.shapesproto.UIElement_ListSelection result = new com.zoho.nexus.shapesproto.UIElement_ListSelection(new NXDatatype(ret)) ;

                return result;
      }

      private native long native_getlist(long cppHandle) ;

    /**
     * Same pattern as getlist: 0 gives null, and any other handle gets a new ListInput wrapper.
     */
    public ListInput getselectionInput()
      {
                long ret = native_getselectionInput(cppHandle);
                if(ret == 0)
                    return null;

                com.zoho.nexus.shapesproto.ListInput result = new com.zoho.nexus.shapesproto.ListInput(new NXDatatype(ret)) ;

                return result;
      }

      private native long native_getselectionInput(long cppHandle) ;


    /**
     * Sends the native value from getOrdinal, the same value gettype maps back. For example, COMBO
     * goes out as whatever int native code reported for that name.
     */
    public void settype(UIElement_SelectionElement_SelectionElementType value)
    {
      native_settype(cppHandle,value.getOrdinal());
    }

      private native void native_settype(long cppHandle,int value);

        /**
         * A null list is sent as handle 0.
         */
        public void setlist(UIElement_ListSelection value)
        {
          long value_cppHandle = 0;
          if(value != null) {value_cppHandle = value.getcppHandle();}
          native_setlist(cppHandle,value_cppHandle);
        }

          private native void native_setlist(long cppHandle,long value_cppHandle);

        /**
         * A null input is sent as handle 0.
         */
        public void setselectionInput(ListInput value)
        {
          long value_cppHandle = 0;
          if(value != null) {value_cppHandle = value.getcppHandle();}
          native_setselectionInput(cppHandle,value_cppHandle);
        }

          private native void native_setselectionInput(long cppHandle,long value_cppHandle);

  /**
   * Passes the source handle, or 0 when the source is null.
   */
  public void CopyFrom(UIElement_SelectionElement value)
  {
    long value_cppHandle = 0;
    if(value != null) { value_cppHandle = value.getcppHandle(); }
    native_CopyFrom(cppHandle,value_cppHandle);
  }

    private native void native_CopyFrom(long cppHandle,long value_cppHandle);

    public void Clear()
    {
      native_Clear(cppHandle);
    }

      private native void native_Clear(long cppHandle);

      public boolean has_type(){ return native_has_type(cppHandle); }

        private native boolean native_has_type(long cppHandle);

      public boolean has_list(){ return native_has_list(cppHandle); }

        private native boolean native_has_list(long cppHandle);

      public boolean has_selectioninput(){ return native_has_selectioninput(cppHandle); }

        private native boolean native_has_selectioninput(long cppHandle);


  public void delete()
  {
    native_delete(cppHandle);
  }

    private native void native_delete(long cppHandle);

  /**
   * Starts from a new native handle, then writes each non-null field into it.
   */
  public void WrapJObjectToCpp() {
            this._nxtype = NXType.PTR;
            this.cppHandle = init_UIElement_SelectionElement();

        if(this.type != null) { this.settype(this.type); }

        // Each nested message is wrapped first so that the setter attaches its new handle instead
        // of a stale or zero one.
        if(this.list != null) { this.list.WrapJObjectToCpp();this.setlist(this.list); }

        if(this.selectionInput != null) { this.selectionInput.WrapJObjectToCpp();this.setselectionInput(this.selectionInput); }

        }

  /**
   * Reads the type unconditionally, and the nested messages only when present, then detaches. The
   * native object is deleted only when canDelete is true.
   */
  public void NXPopulateCPPToJObject(boolean canDelete) {
        // May store null if the native type int matches no constant.
        this.type = this.gettype();

         // A nested message is populated with false so its handle is not deleted separately; if
         // the message is absent, the field keeps its current Java value.
         if(this.has_list()) {
 		 this.list = this.getlist();
 this.list.NXPopulateCPPToJObject(false);
 		}

         if(this.has_selectioninput()) {
 		 this.selectionInput = this.getselectionInput();
 this.selectionInput.NXPopulateCPPToJObject(false);
 		}



    		// Runs after every read, because the getters above need the live handle.
    		if(canDelete)	this.delete();
    		this._nxtype = NXType.VALUE;
    		this.cppHandle = 0;
    }
}
