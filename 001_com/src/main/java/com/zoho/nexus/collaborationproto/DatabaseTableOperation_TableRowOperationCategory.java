/*
 * Lists the row-operation categories, whose integer values come from native code rather than from
 * the constructor arguments. Each constant starts at zero, and the static block replaces that with
 * the number the native side reports for the constant's name. getEnumFromOrdinal maps a native
 * integer back to a constant by linear search.
 */
package com.zoho.nexus.collaborationproto;

public enum DatabaseTableOperation_TableRowOperationCategory {
  
   DEFAULT_DELETE_ROW (0) , 
     DIRECT (0) , 
     SELECT (0);
   
 private int nx_enum_value;
  
  DatabaseTableOperation_TableRowOperationCategory (int value) {
    nx_enum_value = value;
  }
  
  public int getOrdinal() {
    return nx_enum_value;
  }
  
  private void setOrdinal(int value) {
    nx_enum_value = value;
  }
  
  
  static {
    // Runs at class initialization, so the native method must already be linked or loading the
    // enum throws UnsatisfiedLinkError.
    DatabaseTableOperation_TableRowOperationCategory[] enums = DatabaseTableOperation_TableRowOperationCategory.values();
    int i = 0;
    while(i<enums.length) {
      enums[i].setOrdinal (getNativeEnumValue(enums[i].toString()));
      i++;
    }
  }
  
  private native static int getNativeEnumValue(java.lang.String name);
  
  /**
   * Returns the first constant whose native value matches, so if two names report the same number
   * the earlier-declared one wins. It returns null when none match.
   */
  public static DatabaseTableOperation_TableRowOperationCategory getEnumFromOrdinal(int ordinal) {
    DatabaseTableOperation_TableRowOperationCategory[] enums = DatabaseTableOperation_TableRowOperationCategory.values();
    int i = 0;
    while(i<enums.length) {
      if (enums[i].getOrdinal() == ordinal){
        return enums[i];
      }
      i++;
    }
    return null;
  }
}
