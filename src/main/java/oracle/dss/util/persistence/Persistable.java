package oracle.dss.util.persistence;

import java.util.Hashtable;

/**
 * An object that can be saved to the catalog as XML and restored from it, together with the
 * attributes saved with it and the components it aggregates.
 */
public interface Persistable extends StringXMLizable
{
  /**
   * Prepares a new instance with the environment (handlers and settings) of its loader.
   */
  public void initialize(Hashtable environment);

  /**
   * The attributes to save with this object, merged with attrs that a parent passes in.
   */
  public PersistableAttributes getPersistableAttributes(PersistableAttributes attrs);

  /**
   * The counterpart of getPersistableAttributes: gives the object the attributes it is saved with.
   */
  public void setPersistableAttributes(PersistableAttributes attrs);

  /**
   * The components that are saved with this object, or null.
   */
  public AggregateInfo[] getPersistableComponents();

  public void setPersistableComponents(AggregateInfo[] components);

  /**
   * The XML that setXMLAsString reads back. It throws when the object cannot be written.
   */
  public String getXMLAsString() throws BIPersistenceException;

  /**
   * Restores this object from xml; false when the XML is not one of this object.
   */
  public boolean setXMLAsString(String xml) throws BIPersistenceException;
}
