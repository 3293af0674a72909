package oracle.jbo.common;

import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeList;
import oracle.jbo.Key;
import oracle.jbo.Row;

/**
 * Base helper for row set iterators; keeps the current row and can build a
 * <code>Key</code> from a row's key attributes.
 */

public abstract class RowSetIteratorHelper extends RowSetHelper {

  protected Row mCurrentRow = null;
  
  // Attributes that cannot be read become null key values
  public static Key createKey(AttributeList list, AttributeDef[] keyAttributes) {
    Key result = null;
    try {
      Object[] primaryKeys = new Object[keyAttributes.length];
      // An attribute that cannot be read is stored as null instead of aborting, so the key always
      // holds keyAttributes.length values.
      for(int i=keyAttributes.length - 1; i >= 0; i--) {
        try {
          primaryKeys[i] = list.getAttribute(keyAttributes[i].getName());
        } catch (Exception e) {
          primaryKeys[i] = null;
        }
      }
      result = new Key(primaryKeys);     
    } catch(Exception e) {
      if ( Diagnostic.isOn() ) {
        Diagnostic.println("Key not created - Error: "+e.getMessage());
      }
    }

    return result;
  }
  
}
