package oracle.jbo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Locale;

import oracle.jbo.common.JboExHelperLocalized;
import oracle.jbo.common.JboExceptionHelper;
import oracle.jbo.common.JboMessage;
import oracle.jbo.common.MetaObjectBase;
import oracle.jbo.common.ObjectTypeHelper;
import oracle.jbo.common.PiggybackObjectOutputStream;

/**
   JboWarning is a class that encapsulates information about
   a condition occurring during processing in a user session.
   Unlike a JboException, this is not 'thrown' as an exception to the
   client program.
   Message catalog warnings contain information about:
   the class of the resource bundle containing the text of the warning,
   the error code and parameters of the message,
   and optional details.
 **/

public class JboWarning
  implements Serializable, MetaObjectBase, JboMessage {
  /**
   * The stream format is fixed by writeObject/readObject below, so changing this id or that format
   * breaks reading warnings written by other builds.
   */
  static final long serialVersionUID = 3813031814771384737L;

  /*****************************************************************************
   *                                                                           *
   *                       Data Members                                        *
   *                                                                           *
   ****************************************************************************/

  /**
   * Helper that manages all the exception details and localizes string
   * messages.
   */

  private JboExceptionHelper mHelper = null;

  /* product code for all business component architecture exceptions */
  private static final String JBO_PRODUCT_CODE = "JBO";


  /*****************************************************************************
   *                                                                           *
   *                       Constructors                                        *
   *                                                                           *
   ****************************************************************************/

  /**
   * JboWarning - construct a JboWarning object.
   * @param textMsg
   * @param someParams
   */
  public JboWarning(String key, String textMsg, Object[] someParams) {
    // Plain, non-localizable helper: the text is used as given and isLocalizable returns false.
    mHelper = new JboExceptionHelper(this, key, textMsg, someParams);
  }

  /**
   * JboWarning - construct a JboWarning object.
   * @param explicitMsg
   */
  public JboWarning(String explicitMsg) {
    // The explicit message goes in the key position and params are null, so the warning has no
    // substitution parameters.
    this(explicitMsg, "", null);
  }

  /**
   * JboWarning - construct a localizable JboWarning object.
   * @param resourceClass
   * @param baseMsgId
   * @param params
   */
  public JboWarning(Class resourceClass, String baseMsgId, Object[] params) {
    // The only constructor that makes isLocalizable return true; the text comes from resourceClass
    // under baseMsgId.
    mHelper = new JboExHelperLocalized(this, resourceClass, baseMsgId, params);
  }

  /*****************************************************************************
   *                                                                           *
   *                         Public Methods                                    *
   *                                                                           *
   ****************************************************************************/

  /**
   * Get the message, with detailed substitution for any parameters.
   * @return substituted, localized message
   */
  public String getMessage() {
    return mHelper.getMessage();
  }
  /**
   * Get the message, with detailed substitution for any parameters for the 
   * specified locale.
   * @return substituted, localized message
   */
  public String getLocalizedMessage(Locale locale) {
    return mHelper.getLocalizedMessage(locale);
  }

  /**
   * Get the base message, without substitution for any parameters.
   * @return base message
   */
  public String getBaseMessage() {
    return mHelper.getBaseMessage();

  }
  /**
   * Get the resource class for this warning.
   * @return Class of the resource bundle on which this warning is based.
   */
  public Class getResourceClass(){
    return mHelper.getResourceClass();
  }
  /**
   * Get the base message, for the specified locale.
   * @return base message localized for specified locale
   */
  public String getLocalizedBaseMessage(Locale locale) {
    return mHelper.getLocalizedBaseMessage(locale);
  }

  /**
   * Get the name of the resource for this warning.
   * @return resource name
   */
  public String getResourceName() {
    return mHelper.getResourceName();
  }

  /**
   * Get the error parameter objects.
   * @return Parameter objects for substitution to the base message.
   */
  public Object[] getErrorParameters() {
    return mHelper.getErrorParameters();
  }

  /**
   * Set the error parameter objects.
   * @param params Parameter objects for substitution to the base message.
   */
  protected void setErrorParameters(Object[] params) {
    mHelper.setErrorParameters(params);
  }

  /**
   * Get the error message key.
   * @return Key into the resource bundle for the base message.
   */
  public String getErrorCode() {
    return mHelper.getErrorCode();
  }

  /**
   * Get the product code.
   * @return String representation of product code.
   */
  public String getProductCode() {
    // A static constant, independent of the helper, so it is unchanged after deserialization.
    return JBO_PRODUCT_CODE;
  }

  /**
   * Get the details attribute of the JboWarning object
   *
   * @return   the details value for this warning
   */
  public Object[] getDetails() {
    return mHelper.getDetails();
  }
  /**
   * Get the detail message of the JboWarning object
   *
   * @return   the detail message for this warning
   */
  public String getDetailMessage() {
    return mHelper.getDetailMessage();
  }

  /**
   * Set the details attribute of the JboWarning object
   *
   * @param obj  the new details value. Must be serializable.
   */
  public void setDetails(Object[] obj) {
    mHelper.setDetails(obj);
  }

  /**
   * Add a new object to the details value in this warning.
   *
   * @param obj Object to add. Must be serializable.
   */
  public void addToDetails(Object obj) {
    mHelper.addToDetails(obj);
  }

  /**
   * Returns true if the JboWarning can be localized, false otherwise.
   * @return boolean true if the warning is localized, false if not
   */
  public boolean isLocalizable() {
    // Is false after deserialization, because readObject always rebuilds with the plain helper.
    return (mHelper instanceof JboExHelperLocalized);
  }

  /**
   * Get the <code>JboExceptionHelper</code> that manages the message text for
   * this warning.
   * @return the helper object
   */
  protected JboExceptionHelper getJboExceptionHelper() {
    return mHelper;
  }

  /*****************************************************************************
   *                                                                           *
   *                         Private Methods                                   *
   *                                                                           *
   ****************************************************************************/

  /**
   * Serialize this warning. The base message is localized before it is
   * written to the stream.
   * @param s the stream to persist this JboWarning into.
   */
  private void writeObject(ObjectOutputStream s) throws IOException {
    // Null unless the stream is a PiggybackObjectOutputStream, in which case the base message is
    // resolved for the stream's locale.
    Locale l = null;

    //
    // If we have the piggyback stream, use its locale to resolve the base
    // message. Otherwise the base message is resolved with a null locale.
    //
    if (s instanceof  PiggybackObjectOutputStream) {
      l = ((PiggybackObjectOutputStream)s).getLocale();
    }

    // The message is resolved to text before writing, so the reader needs no resource bundle; the
    // resource class itself is not written.
    String baseMsg = getLocalizedBaseMessage(l);
    String eCode = getErrorCode();
    Object[] params = getErrorParameters();
    Object[] detail = getDetails();

    // writeUTF throws if either string is null or encodes to more than 65535 bytes.
    s.writeUTF(baseMsg);
    s.writeUTF(eCode);
    // Each array is written as its length followed by its elements; readObject must read them in
    // exactly this order.
    s.writeInt(params.length);
    for(int i=0;i<params.length;i++) {
      s.writeObject(params[i]);
    }
    s.writeInt(detail.length);
    for(int i=0;i<detail.length;i++) {
      s.writeObject(detail[i]);
    }
  }
  /**
   * De-Serialize this warning. Re-start the helper object.
   * @see writeObject
   * @param s the stream to read this object from.
   */
  private void readObject(java.io.ObjectInputStream s)
    throws ClassNotFoundException, java.io.IOException {

    String s1, s2;
    Object o1[];
    Object o2[];
    int i;

    // Order must match writeObject: base message, error code, parameter count and parameters,
    // detail count and details.
    s1 = s.readUTF();
    s2 = s.readUTF();
    i = s.readInt();
    o1 = new Object[i];
    for(int j=0;j<o1.length;j++) {
      o1[j] = s.readObject();
    }

    i = s.readInt();
    o2 = new Object[i];
    for(int j=0;j<o2.length;j++) {
      o2[j] = s.readObject();
    }

    // The base message fills the first string argument and the error code the second; the resource
    // class is lost, so the warning is no longer localizable.
    mHelper = new JboExceptionHelper(this, s1, s2, o1);
    // Must come after the helper is built, because setDetails delegates to mHelper.
    setDetails(o2);
  }


  /*****************************************************************************
   *                                                                           *
   *                         Static Methods                                    *
   *                                                                           *
   ****************************************************************************/

   /**
    * Provides a text representation (meaningful only for debugging purposes)
    * corresponding to the input type id integer that is unique to the different metadata objects.
    * See ObjectTypeHelper.getTypeNameFromId for details of implementation.
    * @param objectTypeId
    * @return corresponding type name (this is unique to the different types of objects)
    */
   public static String getTypeNameFromId(int objectTypeId) {
     return ObjectTypeHelper.getTypeNameFromId(objectTypeId);
   }

}
