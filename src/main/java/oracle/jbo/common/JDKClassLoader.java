package oracle.jbo.common;

import java.io.InputStream;

/**
 * Implements JBOClassLoader with standard JDK lookups: Class.forName for classes, and this class's
 * own Class and ClassLoader for resources and the current loader.
 */
final class JDKClassLoader implements JBOClassLoader {
  
  public void init() {
  }
    
  public Class loadClassForName(String className) throws ClassNotFoundException {
    return Class.forName(className);
  }
    
  public InputStream loadResourceAsStream(String resource) {
        return this.getClass().getResourceAsStream(resource);
  }
    
  public ClassLoader getCurrentClassLoader() {
      return getClass().getClassLoader();
  }
}
