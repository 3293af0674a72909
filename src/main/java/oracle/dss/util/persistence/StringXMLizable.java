package oracle.dss.util.persistence;

/**
 * An object that writes itself to and restores itself from an XML string.
 */
public interface StringXMLizable
{
  public String getXMLAsString() throws BIPersistenceException;

  /**
   * Returns whether this object's state was restored from xml.
   */
  public boolean setXMLAsString(String xml) throws BIPersistenceException;
}
