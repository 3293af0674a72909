package oracle.jbo.common;

import java.io.InputStream;

/**
 * How JBOClass loads classes and resources; JBOClass picks the implementation for the running VM.
 */
public interface JBOClassLoader
{
  public void init();

  /**
   * Throws ClassNotFoundException when no class of that name can be loaded.
   */
  public Class loadClassForName(String className) throws ClassNotFoundException;

  public InputStream loadResourceAsStream(String resource);

  public ClassLoader getCurrentClassLoader();
}
