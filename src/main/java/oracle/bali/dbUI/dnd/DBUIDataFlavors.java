/*
 * Builds four shared DataFlavor constants, one per data class, by loading each class by name and
 * passing it to TransferUtils.getDataFlavor. Each flavor initializer stores the loaded Class in a
 * matching static field declared at the bottom.
 */
package oracle.bali.dbUI.dnd;

import java.awt.datatransfer.DataFlavor;

import oracle.bali.share.datatransfer.TransferUtils;

/**
 * DataFlavors for the DBUI package.
 */
public class DBUIDataFlavors
{
  /**
   * The private constructor stops instances being made; callers only read the static flavors.
   */
  private DBUIDataFlavors()
  {   
  }

  /**
   * The ternary reuses the cached Class when its field is set; otherwise it loads the class and
   * stores it in the field. The field is still null during class initialization, so the load
   * branch runs here.
   */
  public static final DataFlavor CONSTRAINT_COMPONENT_FLAVOR =
                                    TransferUtils.getDataFlavor(
          DBUIDataFlavors.constraintComponentClass != null ?
            DBUIDataFlavors.constraintComponentClass :
            (constraintComponentClass =
              classForName("oracle.bali.dbUI.constraintComponent." +
                           "ConstraintComponent")));

  /**
   * Follows the same cache-or-load pattern as the flavor above, using dataDescriptorClass.
   */
  public static final DataFlavor DATA_DESCRIPTOR_FLAVOR =
                                   TransferUtils.getDataFlavor(
          DBUIDataFlavors.dataDescriptorClass != null ?
            DBUIDataFlavors.dataDescriptorClass :
            (dataDescriptorClass =
              classForName("oracle.bali.dbUI.db.DataDescriptor")));

  public static final DataFlavor TABLE_FLAVOR =
                                   TransferUtils.getDataFlavor(
          DBUIDataFlavors.tableClass != null ? DBUIDataFlavors.tableClass :
            (tableClass = classForName("oracle.bali.dbUI.db.Table")));

  public static final DataFlavor COLUMN_FLAVOR =
                                   TransferUtils.getDataFlavor(
          DBUIDataFlavors.columnClass != null ? DBUIDataFlavors.columnClass :
            (columnClass = classForName("oracle.bali.dbUI.db.Column")));

  /**
   * Loads the class with the given name, turning a missing class into
   * a NoClassDefFoundError.
   */
  static Class classForName(String className)
  {
    try
    {
      // Class.forName also initializes the loaded class, so its static initializers run here.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // The checked exception becomes an Error, because field initializers cannot throw checked
      // exceptions.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * These cache fields have no initializers; only the flavor initializers above assign them.
   */
  static Class constraintComponentClass;
  static Class dataDescriptorClass;
  static Class tableClass;
  static Class columnClass;
}
