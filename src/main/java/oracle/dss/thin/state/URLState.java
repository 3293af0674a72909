package oracle.dss.thin.state;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cabo.servlet.state.StateImpl;
import oracle.cabo.servlet.state.StateManager;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

/**
 * This is a persistable implementation of {@link oracle.cabo.servlet.state.State}.
 * Every state has a unique ID (which BIStateManager implemented as a high resolution serial id)
 */
public class URLState extends StateImpl implements Persistable
{
  /**
   * Get the BIStateManager for this state.
   * @return BIStateManager
   */
  public StateManager getManager()
  {
    return m_manager;
  }

  /**
   * Sets the BIStateManager for this state.
   * @param sm
   */
  protected void setManager(StateManager sm)
  {
    m_manager = sm;
  }

  /**
   * Get the identifier used to describe this state among all states created by
   * the same state manager.
   * @return String Unique ID
   */
  public String getID()
  {
    return m_id;
  }

  /**
   * Sets the id for this state.
   * @param newID String to set this id to.
   */
  protected void setID(String newID)
  {
    m_id = newID;
  }

  /**
   * Initialize an object of type Persistable.
   * @param context Hashtable of context.
   */
  public void initialize(Hashtable context)
  {
    // Only the "persistence_errorhandler" key is read; without it the current handler is kept.
    if (context != null && context.containsKey("persistence_errorhandler"))
    {
      m_eh = (ErrorHandler)context.get("persistence_errorhandler");
    }
  }

  /**
   * Gets list of object names of the components that required by this persistable.
   */
  public AggregateInfo[] getPersistableComponents()
  {
    // no callback needed
    return null;
  }

  /**
   * Sets the list of aggregates into this persistable
   */
  public void setPersistableComponents(AggregateInfo[] info)
  {
    // nothing to do here
  }

  /**
   * Get the XML document that represents this object.
   * @return String The XML.
   * @exception BIPersistenceException
   */
  public String getXMLAsString() throws BIPersistenceException
  {
    XMLObjectWriter writer = new XMLObjectWriter();

    try
    {
      writer.setIndentMode(1);

      // get all attributes in an object node

      ObjectNode node = new ObjectNode("URLState");
      Enumeration keys = this.keys();
      String key;
      if (keys != null)
      {
        while (keys.hasMoreElements())
        {
          key = (String)keys.nextElement();
          // Every value must be a String; any other type throws, and the exception is wrapped as a
          // BIPersistenceException.
          node.addProperty(key, (String)this.getValue(key));
        }
      }

      // write objectNode
      writer.writeObjectNode(node);

      return writer.toString();
    }
    catch (Exception e)
    {
      // Every failure, whether writing or casting, surfaces as BIPersistenceException.
      throw new BIPersistenceException(e.getMessage(), e);
    }
  }

  /**
   * Read an XML document from String and initialize a URLState.
   * @param xml The XML as a String
   * @return bool Success
   * @exception BIPersistence Exception
   */
  public boolean setXMLAsString(String xml) throws BIPersistenceException
  {
    try
    {
      ObjectNode n = new XMLObjectReader(xml).readObjectNode();
      Enumeration en = n.getPropertyNames();
      String name;
      while (en.hasMoreElements())
      {
        name = (String)en.nextElement();
        // Values are added to those already present, which are not cleared first. The method never
        // returns false; failures throw.
        this.putValue(name, n.getPropertyValueAsString(name));
      }
      return true;
    }
    catch (Exception e)
    {
      throw new BIPersistenceException(e.getMessage(), e);
    }
  }

  /**
   * Get the persistable attributes of this object which includes objec name, object type, the context used, etc.
   */
  public PersistableAttributes getPersistableAttributes(PersistableAttributes attr)
  {
    PersistableAttributes ret = null;
    if (m_attrs == null)
    {
      ret = new PersistableAttributes();
    }
    else
    {
      // The stored attributes are cloned, so setting type and version does not change them. The
      // attr argument is not used.
      ret = (PersistableAttributes)m_attrs.clone();
    }

    ret.setObjectType("URLState");
    ret.setObjectTypeVersion(1);

    return ret;
  }

  /**
   * Sets the persistable attributes to this object.
   * @param attr The attributes.
   */
  public void setPersistableAttributes(PersistableAttributes attr)
  {
    m_attrs = attr;
    // attr must be non-null; the state's id is replaced by the object name.
    m_id = m_attrs.getObjectName();
  }

  private transient PersistableAttributes m_attrs;
  private transient StateManager m_manager;
  private transient ErrorHandler m_eh;
  /**
   * The only non-transient field here, so the id is the only one of these kept in Java
   * serialization.
   */
  private String m_id;
}
