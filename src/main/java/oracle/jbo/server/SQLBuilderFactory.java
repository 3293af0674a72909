package oracle.jbo.server;

import com.sun.java.util.collections.HashMap;

import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.PropertyMetadata;

/**
* SQLBuilderFactory facilitates the access to a builder for the currently opened DB.
*/
public class SQLBuilderFactory {
  
  /**
   * The cache is keyed by the name exactly as passed, null included. So "oracle" and "Oracle" are
   * cached separately, though both give the same builder.
   */
  private static HashMap mBuilders = new HashMap(4);

  /**
    * A factory method for a SQLBuilder named by the SQLBuilder implementation property
    * @return initialized SQLBuilder
    */
  public static SQLBuilder create() {
    String impl = PropertyMetadata.PN_SQLBUILDERIMPL.getProperty();
    return create(impl);
  }
  
  /**
    * A factory method for a SQLBuilder initialized with a String
    * @param impl Name of the SQLBuilder class. Could be null - default implementation 
    * will be applied then.
    * @return initialized SQLBuilder
    */
  public static SQLBuilder create(String impl) {
    SQLBuilder sb = null;
    // Null or "Oracle" in any case gives the built-in builder. "OLite", "DB2" and "SQL92" map to
    // fixed classes, and any other value is taken as a class name.
    if (impl == null || impl.equalsIgnoreCase("Oracle")) {
      sb = OracleSQLBuilderImpl.getInterface();
    } else if (impl.equalsIgnoreCase("OLite")) {
      sb = createDynamic("oracle.jbo.server.OLiteSQLBuilderImpl");
    } else if (impl.equalsIgnoreCase("DB2")) {
      sb = createDynamic("oracle.jbo.server.DB2SQLBuilderImpl");
    } else if (impl.equalsIgnoreCase("SQL92")) {
      sb = createDynamic("oracle.jbo.server.SQL92SQLBuilderImpl");
    }
    else { // created with the name
      sb = createDynamic(impl);
    }
    // create always overwrites the cache entry, so a direct create call changes what getBuilder
    // returns afterwards.
    mBuilders.put(impl,sb);
    return sb;
  }
  
  /**
    * Returns the cached SQLBuilder named by the SQLBuilder implementation property,
    * creating it if needed
    * @return initialized SQLBuilder
    */
  public static SQLBuilder getBuilder() {
    String impl = PropertyMetadata.PN_SQLBUILDERIMPL.getProperty();
    return getBuilder(impl);
  }
  
  /**
    * Returns the cached SQLBuilder for a String, creating it if needed
    * @param impl Name of the SQLBuilder class. Could be null - default implementation 
    * will be applied then.
    * @return initialized SQLBuilder
    */
  public static SQLBuilder getBuilder(String impl)  {
    Object sb = mBuilders.get(impl);
    if (sb != null)
      return (SQLBuilder)sb;
    else
      return create(impl);
  }

  /**
   * The class must offer a public static no-argument getInterface returning a SQLBuilder. A load
   * failure, an invocation failure or a wrong return type all end in a RuntimeException without a
   * message; details go out only when diagnostics are on.
   */
  private static SQLBuilder createDynamic(String impl){
    try {
      Class getBuilderClass = JBOClass.forName(impl);
      Object obj = getBuilderClass.getMethod("getInterface").invoke(null);
      if (obj instanceof SQLBuilder) {
        return (SQLBuilder)obj;
      }
    } catch (Exception ce) {
      if (Diagnostic.isOn()) {
        Diagnostic.println("Exception during loading SQLBuilder:"+impl);
        Diagnostic.printStackTrace(ce);
      }
    }
    if (Diagnostic.isOn()) {
      Diagnostic.println("Unable to load implementation "+impl);
    }
    throw new RuntimeException();
  }

}
