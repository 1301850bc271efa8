/*
 * Names the two comment modification kinds, and gives each the integer the native side uses for
 * it.
 */
package com.zoho.nexus.shapesproto;

public enum CommentDetail_CommentStatus_CommentModification{
  /**
   * Both constants start at 0; the static block swaps in getNativeEnumValue(name) when the class
   * loads.
   */
  DELETED(0),
  EDITED(0)
  ;

  private int nx_enum_value;

  //Call getNativeEnumValue method for values in enum
  static {
    for(CommentDetail_CommentStatus_CommentModification nxenm : CommentDetail_CommentStatus_CommentModification.values()){
      nxenm.setOrdinal(getNativeEnumValue(nxenm.toString()));
     }
  }

  private CommentDetail_CommentStatus_CommentModification(int nxenumval){
    nx_enum_value = nxenumval;
  }

  public int getOrdinal() {
    return nx_enum_value;
  }

  private void setOrdinal(int nxenumval) {
    nx_enum_value = nxenumval;
  }

  /**
   * Linear search in declaration order; returns null if no constant matches, and the first
   * declared constant if two share a value.
   */
  public static CommentDetail_CommentStatus_CommentModification getEnumFromOrdinal(int ordinal){
    for(CommentDetail_CommentStatus_CommentModification nxenum : CommentDetail_CommentStatus_CommentModification.values()){
      if(nxenum.getOrdinal() == ordinal)
        return nxenum;
    }
    return null;
  }

  private native static int getNativeEnumValue(String commentdetailcommentstatuscommentmodification);
}
