package oracle.jbo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.jbo.common.StringManager;

/**
 * Exception for a failed data operation. It records the operation code and, when known, the entity
 * row and its index. Only the code and the index survive serialization.
 */
public class DMLException extends JboException
{
  static final long serialVersionUID = -238463387161265704L;
  /**
   * Operation codes passed to the constructors and turned into text by getOperationString. Any
   * other value gets a null description.
   */
  public static final int DML_INSERT                       = 1;
  public static final int DML_UPDATE                       = 2;
  public static final int DML_DELETE                       = 3;
  public static final int DML_ROLLBACK                     = 4;
  public static final int DML_COMMIT                       = 5;
  public static final int DML_SAVEPOINT                    = 6;
  public static final int DML_ROLLBACK_TO_SAVEPOINT        = 7;
  public static final int DML_RELEASE_SAVEPOINT            = 8;
  
  /**
   * Stays 0 unless one of the two operation-code constructors sets it.
   */
  int                     mOperation = 0;     
  /*
   * Note that all the base class fields and methods have their
   * usual meaning. These extended methods are as documented here.
  */

  /**
   *
   * @param Operation the operation that failed, one of the static values defined in this class
   * @param EntityRow the entity row that failed the operation (if applicable)
   * @param EntityRowHandle the index of the entity row that failed the operation (if applicable)
   * @param dataSourceId the name of the data source that failed the operation
   * @param rootException the root exception that was thrown by the data provider
   *
   */
  public DMLException(int Operation, Row EntityRow, int EntityRowHandle,
                      String dataSourceId, Exception rootException) 
   {     
    // The message takes two parameters in order: the operation description, then the data source
    // name. They are set after super because they are derived from Operation.
    super(CSMessageBundle.class, "26041", null);
    mOperation = Operation;
    String operationStr = getOperationString(Operation);
    Object params[] = new Object[]{operationStr, dataSourceId};
    setErrorParameters(params);
    // The root exception is added even when it is null. For null, addToDetails prints its
    // non-Throwable warning.
    addToDetails(rootException);
    setEntityRow(EntityRow);
    setEntityRowHandle(EntityRowHandle);
  }    

  /**
   *
   * @param Operation the operation that failed, one of the static values defined in this class
   * @param dataSourceId the name of the data source that failed the operation
   * @param rootException the root exception that was thrown by the data provider
   *
   */
  public DMLException(int Operation, String dataSourceId, Exception rootException) {
    super(CSMessageBundle.class, "26041", null);
    mOperation = Operation;
    String operationStr = getOperationString(Operation);
    Object params[] = new Object[]{operationStr, dataSourceId};
    setErrorParameters(params);
    addToDetails(rootException);
  }    

  /**
   *     This is the constructor to use if you wish to provide your own custom 
   *     error message.
   *  @param resourceBundleClass The class name of the resource for this exception.
   *         Typically you should use the resources from the framework if you are
   *         throwing a JboException. If you are extending JboException, use your 
   *         own projects specific ResourceBundleClass.
   *  @param EntityRow that this exception relates to
   *  @param EntityRowHandle The index of the entity row that this exception 
   *  relates to.
   *  @param errorString reference number within the ResourceBundle for the 
   *         errorString
   *  @param errorParams vector of parameters used to build the exception message
   *  @param dataProviderException The DataSource Exception (if there is one)
   */
  public DMLException(Class resourceBundleClass, Row EntityRow, int EntityRowHandle,
                   String errorString, Object errorParams[], Exception dataProviderException) 
  {
    super(resourceBundleClass,errorString,errorParams);
    // A null exception is skipped, so no empty detail is recorded and no warning is printed.
    if (dataProviderException != null)
    {
      addToDetails(dataProviderException);
    }

    setEntityRow(EntityRow);
    setEntityRowHandle(EntityRowHandle);
  }    

  /**
   *     This is the constructor to use if you wish to provide your own custom 
   *     error message.
   *  @param resourceBundleClass The class name of the resource for this exception.
   *         Typically you should use the resources from the framework if you are
   *         throwing a JboException. If you are extending JboException, use your 
   *         own projects specific ResourceBundleClass.
   */
  public DMLException(Class resourceBundleClass, String errorString, Object errorParams[],
                      Exception dataProviderException) 
  {
    super(resourceBundleClass,errorString,errorParams);
    if (dataProviderException != null)    
    {
      addToDetails(dataProviderException);
    }
  }        

  /**
   * Get the key of the row that failed the operation. 
   * If no row was associated with the operation, then null is returned
   */
  public Key getRowKey()
  {
    Row EntityRow = getEntityRow();
    return (EntityRow != null) ? EntityRow.getKey() : null;
  }

  /**
   * The operation that failed. one of the static values defined in this class
   */
  public int getOperation()
  {
    return mOperation;
  }

  /**
   * Get the string description of a give DML operation.
   * @param Operation. one of the values with the class description for
   * this class.
   * @return the string description for that operation, or null if there was no operation of that type.
   */
  public static String getOperationString(int Operation)
  {
    // Each known operation maps to a message key. An unknown code returns null before any bundle
    // lookup.
    String key;
    switch(Operation)
    {
    case DML_INSERT :
      key = "01221";
      break;
    case DML_UPDATE :
      key = "01222";
      break;
    case DML_DELETE:
      key = "01223";
      break;
    case DML_ROLLBACK:
      key = "01224";
      break;
    case DML_COMMIT:
      key = "01225";
      break;
    case DML_SAVEPOINT:
      key = "01226";
      break;
    case DML_ROLLBACK_TO_SAVEPOINT:
      key = "01227";
      break;
    case DML_RELEASE_SAVEPOINT:
      key = "01228";
      break;
    default:
      return null;
    }

    try {
    // The bundle class is resolved first so a missing class fails here. It is rethrown unchecked
    // because this method declares no checked exceptions.
    java.util.Locale loc = null;
    return StringManager.getLocalizedString(
    Class.forName("oracle.jbo.CSMessageBundle").getName(),
    key,null,loc);}catch(ClassNotFoundException __cnfex){throw sneakyThrow(__cnfex);}
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast is erased, so the given throwable is always thrown as is. The RuntimeException
    // return type only lets callers write "throw sneakyThrow(e)".
    throw (T) thrown;
  }

  //------------------------------------------------------------------------
  //---------- BEGIN RMI SERIALIZATION METHODS!! ---------------------------
  //------------------------------------------------------------------------

  Row mEntityRow;
  /**
   * -1 means no row index was supplied.
   */
  int    mEntityRowHandle = -1;

  /**
   * Get the index of the entity row that failed the operation.
   */
  public int getEntityRowHandle()
  {
    return mEntityRowHandle;
  }

  /**
   * Set the index of the entity row that failed the operation.
   */
  public void setEntityRowHandle(int EntityRowHandle)
  {
    mEntityRowHandle = EntityRowHandle;
  }

  /**
   * Get the Entity Row that failed the operation.
   */
  public Row getEntityRow()
  {
    return mEntityRow;
  }
  
  /**
   * Set the Entity Row that failed the operation.
   */
  public void setEntityRow(Row eRow)
  {
    mEntityRow = eRow;
  }

  /**
   * Writes only the operation code and the row handle. The entity row is not written, so a
   * deserialized copy returns null from getEntityRow and getRowKey.
   */
  private void writeObject(ObjectOutputStream out) throws IOException
  {
    out.writeInt(mOperation);
    out.writeInt(mEntityRowHandle);
  }

  private void readObject (ObjectInputStream in)
    throws ClassNotFoundException, IOException {

    // Must read in the same order writeObject writes.
    mOperation = in.readInt();
    mEntityRowHandle = in.readInt();
  }
}
