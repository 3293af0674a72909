/*
 * Holds a file name and an associated Class. A leading "!" marks the name, and getFileName strips
 * it, returning "a.txt" for "!a.txt". The stored name must be non-null.
 */
package oracle.dss.security;

import java.io.Serializable;

public class DAD implements Serializable
{
  public DAD(String filename)
  {
    m_fileName = filename;
  }

  public DAD(String filename, Class factory)
  {
    m_fileName = filename;
    m_classLoader = factory;
  }

  // an obfuscated file name carries a leading "!" that is stripped here
  public String getFileName()
  {
    return !isObfuscated() ? m_fileName : m_fileName.substring(1, m_fileName.length());
  }

  public Class getClassLoader()
  {
    return m_classLoader;
  }

  public boolean isObfuscated()
  {
    return m_fileName.startsWith("!");
  }

  private String m_fileName;
  private Class  m_classLoader;
}
