/*
 * Lists audit types whose integer codes are read from native code when the class loads, and looks
 * up a constant from its code.
 */
package com.zoho.nexus.commonproto;

public enum DatabaseTableColumn_SystemManage_AuditType {
  DEFAULT_AUDIT_TYPE(0),
  CREATED_TIME(0),
  CREATED_BY(0),
  LAST_MODIFIED_TIME(0),
  LAST_MODIFIED_BY(0),
  ;
  private int nx_enum_value;
  DatabaseTableColumn_SystemManage_AuditType(int value) {
    this.nx_enum_value = value;
  }
  public int getOrdinal() {
    return nx_enum_value;
  }
  private void setOrdinal(int nx_enum_value) {
    this.nx_enum_value = nx_enum_value;
  }
  /**
   * Scans in declaration order and returns the first constant with that code, so if two constants
   * share a code the earlier one wins; no match gives null.
   */
  public static DatabaseTableColumn_SystemManage_AuditType getEnumFromOrdinal(int value) {
    DatabaseTableColumn_SystemManage_AuditType[] values = DatabaseTableColumn_SystemManage_AuditType.values();
    for(DatabaseTableColumn_SystemManage_AuditType val:values) {
      if(val.getOrdinal() == value)
        return val;
    }
    return null;
  }
  // Replace the placeholder values with the ones reported by native code
  static
  {
    DatabaseTableColumn_SystemManage_AuditType[] values = DatabaseTableColumn_SystemManage_AuditType.values();
    for(int i=0;i<values.length;i++) {
      // Each constant asks native code for its code by its own name, and the shared constant
      // object is updated in place.
      values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
    }
  }
  private static native int getNativeEnumValue(String name);
}
