/*
 * Mirrors a native record of four string identifiers (row, column, label and shape) through a long
 * handle. Getters and setters pass the strings straight to native code by handle. WrapJObjectToCpp
 * allocates a new native object and copies each non-null public field into it.
 * NXPopulateCPPToJObject copies all four native values back into the public fields, optionally
 * deletes the native object, and clears the handle.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/*!
\addtogroup db_wrapper
@{
*/
public class DBTempDetails
{
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;
  public String rowId;
  public String columnId;
  public String labelId;
  public String shapeId;



  /**
   * Adopts an existing native object's handle instead of allocating one.
   */
  public DBTempDetails(NXDatatype instance){
      this.cppHandle = instance.getcppHandle();
  }
  public DBTempDetails(NXType type)
  {
    _nxtype = type;
  }
  public DBTempDetails()
  {
    this.cppHandle = init_DBTempDetails();
  }
  public long getcppHandle()
  {
    return cppHandle;
  }

  public void setcppHandle(long _cppHandle)
  {
    this.cppHandle = _cppHandle;
  }

  native private long init_DBTempDetails();

  public String getrowId()
  {
    return native_getrowId(this.cppHandle);
  }

  native private String native_getrowId(long cppHandle);
  public String getcolumnId()
  {
    return native_getcolumnId(this.cppHandle);
  }

  native private String native_getcolumnId(long cppHandle);
  public String getlabelId()
  {
    return native_getlabelId(this.cppHandle);
  }

  native private String native_getlabelId(long cppHandle);
  public String getshapeId()
  {
    return native_getshapeId(this.cppHandle);
  }

  native private String native_getshapeId(long cppHandle);
  public void setrowId(String rowId_)
  {
    native_setrowId(cppHandle, rowId_);
  }

  native private void native_setrowId( long cppHandle,String rowId_) ;
  public void setcolumnId(String columnId_)
  {
    native_setcolumnId(cppHandle, columnId_);
  }

  native private void native_setcolumnId( long cppHandle,String columnId_) ;
  public void setlabelId(String labelId_)
  {
    native_setlabelId(cppHandle, labelId_);
  }

  native private void native_setlabelId( long cppHandle,String labelId_) ;
  public void setshapeId(String shapeId_)
  {
    native_setshapeId(cppHandle, shapeId_);
  }

  native private void native_setshapeId( long cppHandle,String shapeId_) ;



  public  void delete()
  {
    native_delete(this.cppHandle);

  }
  native private void native_delete(long cppHandle);


  public void WrapJObjectToCpp(){
    _nxtype = NXType.PTR;
    // Each call takes a newly allocated native object, so the fields below are written into that
    // object rather than into any earlier handle.
    cppHandle = init_DBTempDetails();
// Null fields are skipped, so the fresh native object keeps whatever it holds for them.
if(rowId != null)
 {     setrowId(rowId);
    }
    if(columnId != null)
 {     setcolumnId(columnId);
    }
    if(labelId != null)
 {     setlabelId(labelId);
    }
    if(shapeId != null)
 {     setshapeId(shapeId);
    }}

  /**
   * All four getters read through the handle, so they run before the optional delete.
   */
  public void NXPopulateCPPToJObject(boolean deleteMemory)
{
rowId = getrowId();
columnId = getcolumnId();
labelId = getlabelId();
shapeId = getshapeId();

    if(deleteMemory){
      delete();
    }

    _nxtype = NXType.VALUE;
    // Handle 0 marks that the values now live only in the public fields.
    cppHandle = 0;
  }

}
