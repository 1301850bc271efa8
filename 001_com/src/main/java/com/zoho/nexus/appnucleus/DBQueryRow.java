/*
 * Mirrors a native row object that holds a string array of columns and is reached through a long
 * handle. WrapJObjectToCpp allocates a fresh native object and copies the public columns field
 * into it. NXPopulateCPPToJObject reads the columns back into that field, optionally deletes the
 * native object, and then clears the handle.
 */
package com.zoho.nexus.appnucleus;

import com.zoho.nexus.shapespainter.StringArray;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DBQueryRow
{
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;
  public String[] columns;



  /**
   * Adopts the handle of an existing native object instead of allocating one; DBQueryRows.get
   * builds its rows this way.
   */
  public DBQueryRow(NXDatatype instance){
      this.cppHandle = instance.getcppHandle();
  }
  public DBQueryRow(NXType type)
  {
    _nxtype = type;
  }
  public DBQueryRow()
  {
    this.cppHandle = init_DBQueryRow();
  }
  public long getcppHandle()
  {
    return cppHandle;
  }

  public void setcppHandle(long _cppHandle)
  {
    this.cppHandle = _cppHandle;
  }

  native private long init_DBQueryRow();

  public String[] getcolumns()
  {
    long cppHandle = native_getcolumns(this.cppHandle);
    // A zero handle means the native side returned no column array, so null is returned rather
    // than wrapped.
    if(cppHandle == 0) return null;
    NXDatatype nxObj = new NXDatatype(cppHandle);
    StringArray javaObj = new StringArray(nxObj);
    return javaObj.nxCPPObjectToJavaArray(true);
  }

  native private long native_getcolumns(long cppHandle);
  public void setcolumns(String[] columns_)
  {
    long columns_cppHandle = 0;
    // A null array is sent to native code as handle 0.
    if(columns_ != null){
    StringArray columns = new StringArray();
    columns.nxJavaArrayToCPPObject(columns_);
    columns_cppHandle = columns.getcppHandle();
      }
    native_setcolumns(cppHandle, columns_cppHandle);
  }

  native private void native_setcolumns( long cppHandle,long columns_cppHandle);



  public  void delete()
  {
    native_delete(this.cppHandle);

  }
  native private void native_delete(long cppHandle);


  public void WrapJObjectToCpp(){
    _nxtype = NXType.PTR;
    cppHandle = init_DBQueryRow();
if(columns != null){     setcolumns(columns);
    }}

  public void NXPopulateCPPToJObject(boolean deleteMemory)
{
columns = getcolumns();

    if(deleteMemory){
      delete();
    }

    _nxtype = NXType.VALUE;
    // With the handle cleared, the data lives only in the columns field, and WrapJObjectToCpp
    // allocates a new handle when the row is passed back through push_back.
    cppHandle = 0;
  }

}
