package oracle.jbo;

import com.sun.java.util.collections.ArrayList;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.Locale;

import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.common.JboExHelperLocalized;
import oracle.jbo.common.JboExceptionHelper;
import oracle.jbo.common.JboMessage;
import oracle.jbo.common.MetaObjectBase;
import oracle.jbo.common.ObjectTypeHelper;
import oracle.jbo.common.PiggybackClsCheckWrapper;
import oracle.jbo.common.PiggybackObjectOutputStream;
import oracle.jbo.common.PropertyManager;

/**
 * Unchecked exception whose message, code, parameters and details live in a helper. Serialization
 * is written by hand in writeObject and readObject.
 */
public class JboException extends RuntimeException implements Serializable, MetaObjectBase, JboMessage
{
  static final long serialVersionUID =  -9085642209876674883L;
  /**
   * Replaced during deserialization by a non-localized helper built from already localized text.
   */
  JboExceptionHelper mHelper = null;
  boolean mNeedsEntityToVOMapping = true;
  /**
   * Hint whether the exception is thrown because of one or more peer exceptions.
   */
  protected boolean mHasPeerException = false;
  
  // for exceptions having detail exceptions, which are peer's or possible peer's exceptions
  public  JboException(Class resourceBundleClass, String errorNumber, Object params[], Exception clientExceptions[]) {
    super();
    mHelper = new JboExHelperLocalized(this, resourceBundleClass, errorNumber, params);
    // Only this constructor sets the flag. writeObject never writes it, so a deserialized copy
    // reports false.
    mHasPeerException = true;
    setDetails(clientExceptions);
  }
  
  // for exceptions having detail exceptions, which are definitely caller's exceptions
  public  JboException(Class resourceBundleClass, String errorNumber, Object params[], JboException clientExceptions[]) {
    super();
    mHelper = new JboExHelperLocalized(this, resourceBundleClass, errorNumber, params);
    setDetails(clientExceptions);
  }
  
  /** 
   * Builds an exception from a resource bundle name.
   */
  public JboException(String resourceBundle, String errorNumber, Object params[]) {
    super();
    mHelper = new JboExceptionHelper(this, resourceBundle, errorNumber, params);
  }
  
  /** 
   * Builds an exception from a plain message.
   */
  public JboException(String message) {
    // The message goes into the resource-bundle slot with an empty error number and no parameters.
    // It therefore uses the non-localized helper.
    this(message, "", null);
  }
  /** 
   * Use this constructor for wrapping a Throwable (or similar) as a JboException
   */
  public JboException(Throwable wrapped) {
    // The wrapped throwable's class name and message become the parameters, and the throwable
    // itself becomes a detail. A null argument throws NullPointerException here.
    this(CSMessageBundle.class, "29000", new Object[] {wrapped.getClass().getName(), wrapped.getMessage()} );
    addToDetails(wrapped);
  }
  

  /** 
   * Use this constructor for JBO exceptions
   */
  public JboException(Class bundleClass, String errorNumber, Object params[]) 
  {
    super();
    mHelper = new JboExHelperLocalized(this, bundleClass, errorNumber, params);
  }
 
   public final boolean hasPeerExceptions() {
     return mHasPeerException;
   }  

  //--------------------------------------------------------------------------------
  //-------- delegation of locale and resource handling to helper
  //--------------------------------------------------------------------------------
  public String getMessage() 
  {
    return mHelper.getMessage();
  }
  
  public String getLocalizedMessage(Locale locale)
  {
    return mHelper.getLocalizedMessage(locale);
  }
  
  public String getBaseMessage()
  {
    return mHelper.getBaseMessage();
  }
  public Class getResourceClass()
  {
    return mHelper.getResourceClass();
  }
  
  public String getLocalizedBaseMessage(Locale locale) 
  {
    return mHelper.getLocalizedBaseMessage(locale);
  }

  public String getResourceName()
  {
    return mHelper.getResourceName();
  }  
  
  public Object[] getErrorParameters()
  {
    return mHelper.getErrorParameters();
  }
  
  protected void setErrorParameters(Object[] params)
  {
    mHelper.setErrorParameters(params);
  }
  
  public String getErrorCode()
  {
    return mHelper.getErrorCode();
  }
  
  /**
   * Get the product code of the exception message, globally unique
   */
  public String getProductCode() 
  {
    return JBO_PRODUCT_CODE;
  }
  private static final String JBO_PRODUCT_CODE = "JBO";
  
  public Object[] getDetails() {
    return mHelper.getDetails();
  }
  
  public Throwable[] getExceptions() {
   // Returns a new array on each call, or null when there is no detail list.
   ArrayList details = mHelper.getDetailsList(); 
   if (details != null) {
     // Make sure the associated Exceptions are returned.
     return (Throwable[])details.toArray(new Throwable[details.size()]);
   } else
     return null;
  }
  
  public String getDetailMessage() 
  {
    return mHelper.getDetailMessage();
  }

  public  void setDetails(Object[] details) 
  {
    // Each non-Throwable entry prints a warning but is still stored.
    if (details != null && !(details instanceof Throwable[]))
    {
      int i = details.length;
      while (i-- > 0)
      {
        if (!(details[i] instanceof java.lang.Throwable))
        {
          Diagnostic.println("WARNING! Details of an exception should always be instances of java.lang.Throwable.");
        }
      }
    }
    // When is323Compatible is true, details are appended one by one instead of replacing the list.
    // A null array then changes nothing.
    if (!PropertyManager.is323Compatible())
    {
      mHelper.setDetails(details);
    }
    else if (details != null)
    {
      for (int i = 0; i < details.length; i++)
      {
        mHelper.addToDetails(details[i]);
      }
    }
  }
  
  public void setExceptions(Throwable[] details) {
    mHelper.setDetails(details);
  }
  
  public void addToDetails(Object detail) 
  {
    if (!(detail instanceof java.lang.Throwable))
    {
      Diagnostic.println("WARNING! Details of an exception should always be instances of java.lang.Throwable.");
    }
    mHelper.addToDetails(detail);
  }
  
  public void addToExceptions(Throwable detail) {
    mHelper.addToDetails(detail);
  }

  public boolean isLocalizable() 
  {
    return (mHelper instanceof JboExHelperLocalized);
  }
  
  protected JboExceptionHelper getJboExceptionHelper() {
    return mHelper;
  }
  
  /**
   * We need to do transient serialization in a special way to ensure
   * that client code doesn't see java.sql.SQLExceptions
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    // The field order must match readObject exactly: append flag, mapping flag, message, code,
    // parameter count and parameters, then detail count and details.
    out.writeBoolean(isAppendCodes());
    out.writeBoolean(mNeedsEntityToVOMapping);
    
    Locale locale = null;
    // A locale and application module are only available from a PiggybackObjectOutputStream.
    // Otherwise the locale stays null.
    if (out instanceof PiggybackObjectOutputStream) {
      locale = ((PiggybackObjectOutputStream)out).getLocale();
      setApplicationModule(((PiggybackObjectOutputStream)out).getApplicationModule());
    }
    // The message is localized before sending, so the receiver gets fixed text, not a bundle
    // lookup.
    String msg = getLocalizedBaseMessage(locale);
    String errorCode = getErrorCode();
    Object[] errorParams = getErrorParameters();
    Object[] details = getDetails();
    
    out.writeUTF(msg);
    out.writeUTF(errorCode);
    out.writeInt(errorParams.length);
    for (int i=0; i<errorParams.length; i++) {
      out.writeObject(errorParams[i]);
    }
    out.writeInt(details.length);
    
    // Inside the server, java.sql.SQLExceptions are converted before
    // serialization so clients don't have to have JDBC drivers on
    // their classpath.
    Method m = null;
    // The converter is looked up by reflection only inside JServer. Any lookup failure leaves m
    // null, and SQLExceptions are then sent without conversion.
    if (JboEnvUtil.inJServer()) {
      try {
        m = JBOClass.forName("oracle.jbo.server.util.SQLExceptionConverter").getMethod("convertOracleExceptionToSQLException",
                                                                                   new Class[] {Class.forName("java.sql.SQLException") });
      }
      catch (ClassNotFoundException e) {
        if (Diagnostic.isOn()) {
          Diagnostic.printStackTrace(e);
        }
      }
      catch (NoSuchMethodException e) {
        if (Diagnostic.isOn()) {
          Diagnostic.printStackTrace(e);
        }
      }
    }

    for(int index= 0; index < details.length; index++) {
      Object detail = details[index];
      
      if (m != null && detail instanceof SQLException) {
        try {
          // If the conversion throws, the original SQLException is kept as the detail.
          detail =  m.invoke(null, new Object[] { detail });
        } 
        catch (InvocationTargetException e) {
          if (Diagnostic.isOn()) {
            Diagnostic.printStackTrace(e.getTargetException());
          }
        }
        catch (Exception e) {
          if (Diagnostic.isOn()) {
            Diagnostic.printStackTrace(e);
          }
        }
      }
      
      if (detail instanceof JboException
          || detail instanceof JboWarning) {
        // Pass Jbo exceptions directly without any manipulation.
        out.writeObject(detail);
      }
      else {
        // Non-JBO details are wrapped. readObject unwraps them.
        out.writeObject(new PiggybackClsCheckWrapper(detail));
      }
    }
  }
  
  private void readObject (ObjectInputStream in)
  throws ClassNotFoundException, IOException {
    boolean appendCodes = in.readBoolean();
    mNeedsEntityToVOMapping = in.readBoolean();
    String baseMsg      = in.readUTF();
    String errorCode    = in.readUTF();
    Object[] errorArgs = new Object[in.readInt()];

    for (int i=0; i<errorArgs.length; i++) {
      errorArgs[i] = in.readObject();
    }

    Object[] details = new Object[in.readInt()];

    for (int i=0; i<details.length; i++) {
      Object detail = in.readObject();
      
      // The detail could be an wrapped exception
      if (detail instanceof PiggybackClsCheckWrapper) {
        try {
          detail = ((PiggybackClsCheckWrapper)detail).getInnerObject();
        }
        catch (Exception e) {
          // An unwrapping failure does not abort deserialization. The exception it raised is
          // stored as the detail instead.
          detail = e;
        }
      }
      
      details[i] = detail; 
    }
    
    // Rebuilt with the non-localized helper from the sent text, so isLocalizable is false on this
    // side.
    mHelper = new JboExceptionHelper(this, baseMsg, errorCode, errorArgs);
    mHelper.setAppendCodes(appendCodes);
    // Goes through setDetails, so the is323Compatible append mode applies here too.
    setDetails(details);
  }
  
  /**
   * Get the name for the datatype for a particular id.
   */
  public static String getTypeNameFromId(int typeId)
  {
    return ObjectTypeHelper.getTypeNameFromId(typeId);
  }
  
  /**
   * Override support method
   */
  public void setApplicationModule(ApplicationModule am) {
    /* do nothing */
  }
  
  /**
   * Prints the snapshot of this exceptions stack trace to the standard error stream.
   */
  public void printStackTrace() {
    printStackTrace(System.err);
  }

  /**
   * Prints the snapshot of this exceptions stack trace to the specified stream.
   */
  public void printStackTrace(PrintStream s) {
    // Flushed at the end of printStackTrace(PrintWriter). Without that, the buffered writer could
    // lose output, since it is never closed.
    PrintWriter pw = new PrintWriter(s);
    printStackTrace(pw);
  }

  /**
   * Prints the snapshot of this exceptions stack trace to the specified writer.
   */
  public void printStackTrace(PrintWriter s) {
    super.printStackTrace(s);

    Object details[] = getDetails();
    // Only Throwable details are printed. They are numbered by array position, so numbers can
    // skip.
    for (int i=0; i<details.length; i++) {
      if (details[i] instanceof Throwable) {
        s.println("## Detail "+i+" ##");
        ((Throwable)details[i]).printStackTrace(s);
      }
    }
    
    s.flush();
  }
  
  /**
   * Set the flag indicating this exception needs its details' and its own
   * entityRows (if any) mapped to VORows (if any) on the server side.
   */
  public final void setNeedsEntityToVOMapping(boolean flag) {
    if (mNeedsEntityToVOMapping != flag) {
      mNeedsEntityToVOMapping = flag;
    }
  }
  
  /**
   * Returns whether or not this exception needs any details or its own 
   * entityRows (if any) to be mapped to VORows (if any) on the server side.
   */
  public final boolean needsEntityToVOMapping() {
    return mNeedsEntityToVOMapping;
  }
  
  /**
   * Do the mapping of any of this exception's details' and its own entityRows 
   * (if any) to the proper VORows.
   */
  public void doEntityToVOMapping(ApplicationModule am, ViewObject[] targetVOs) {
    Object[] details = getDetails();
    // Recurses only into JboException details, then clears the flag on this exception.
    for (int i=0; i<details.length; i++) {
      if (details[i] instanceof JboException) {
        ((JboException)details[i]).doEntityToVOMapping(am, targetVOs);
      }
    }
    this.mNeedsEntityToVOMapping = false;
  }

  public boolean isAppendCodes() {
    return mHelper.isAppendCodes();
  }

  public void setAppendCodes(boolean appendCodes) {
    mHelper.setAppendCodes(appendCodes);
  }
}
