package oracle.jbo.common;

import oracle.jbo.CustomClassNotFoundException;
import oracle.jbo.JboException;

/**
 * Class that encapsulates the creation of a StringManager.
 * The instance of this class can be set by calling setFactory() and passing in an extension of this class. 
 */


public class StringManagerFactory {

  /**
   * Replaced by setFactory. StringManager keeps the first manager it gets, so a factory set later
   * doesn't affect lookups.
   */
  private static StringManagerFactory mImpl = null;
  private static Object mLock = new Object();

  // protected so you must set the instance via setFactory()
  protected StringManagerFactory() {
  }

  /**
   * A null factory is rejected, so the current one stays in place.
   */
  public static void setFactory(StringManagerFactory factory) throws IllegalArgumentException {
    synchronized (mLock) {
      if (factory == null)
        throw new IllegalArgumentException();
      mImpl = factory;
    }
  }

  public static StringManagerFactory getFactory() {
    if (mImpl == null) {
      synchronized (mLock) {
        mImpl = new StringManagerFactory();
      }
    }
    return mImpl;
  }

  /**
   * Tries the server implementation first, then the client remote one, and the first class found
   * is used. Either class needs a public no-argument constructor, or newInstance fails and is
   * wrapped in JboException.
   */
  public StringManager create() {
    Class cl = null;
    try {  
        cl = JBOClass.forName("oracle.jbo.server.StringManagerImpl");
    } catch (ClassNotFoundException e) {  
      try {  
          cl = JBOClass.forName("oracle.jbo.client.remote.StringManagerImpl");
      } catch (ClassNotFoundException e2) { 
           // Raised only when neither class can be found. Other failures from the first lookup are
           // wrapped in JboException instead.
           throw new CustomClassNotFoundException("StringManagerImpl", e2);
      }
    } catch (Exception e) { 
        throw new JboException(e);
    }
    try {
      return (StringManager)cl.newInstance();
    } catch (Exception e) {
      throw new JboException(e);
    }
  }

}
