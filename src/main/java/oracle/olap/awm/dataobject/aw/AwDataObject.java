/*
 * Serves as the shared base for objects stored in an analytic workspace, holding the owning
 * workspace, the LD text and a list of name/value properties. create, update and delete attach the
 * workspace through AwAttachmentManager, run DML through AwUtils.executeDML, then call the
 * manager's update. Subclasses add their own commands through the overridable hooks at the end.
 * Database, username and connection lookups fall back to the workspace's database when none is set
 * on the object.
 */
package oracle.olap.awm.dataobject.aw;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import oracle.AWXML.AWConnection;
import oracle.olap.awm.connection.AwAttachmentManager;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.parser.Parser;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.CollectionUtils;

public abstract class AwDataObject extends DataObject
  implements oracle.olap.awm.util.Comparable
{

  public AwDataObject()
  {
    m_workspaceDO = null;
    m_ld = "";
    m_properties = new Vector();
  }

  public void setLd(String ld)
  {
    m_ld = ld;
  }

  public String getLd()
  {
    return m_ld;
  }

  public WorkspaceDO getWorkspaceDO()
  {
    return m_workspaceDO;
  }

  public void setWorkspaceDO(WorkspaceDO workspaceDO)
  {
    this.m_workspaceDO = workspaceDO;
  }

  public Vector getProperties()
  {
    return m_properties;
  }

  public void setProperties(Vector properties)
  {
    m_properties = properties;
  }

  /**
   * Returns the value of the first property with the given name, or null when none matches.
   */
  public String getProperty(String name)
  {
    String value = null;
    for(int i = 0; i < m_properties.size(); i++)
    {
      Property property = (Property)m_properties.elementAt(i);
      if(!property.getName().equals(name))
        continue;
      value = property.getValue();
      break;
    }

    return value;
  }

  /**
   * Joins one command per property, with semicolons between them and none at the end; a=1 and b=2
   * give property 'a' '1';property 'b' '2', and no properties give an empty string, which create
   * skips.
   */
  public String getPropertyCreateCommands()
  {
    StringBuffer cmd = new StringBuffer(128);
    for(int i = 0; i < m_properties.size(); i++)
    {
      Property property = (Property)m_properties.elementAt(i);
      cmd.append("property '").append(property.getName()).append("' '").append(property.getValue()).append("'");
      if(i < m_properties.size() - 1)
        cmd.append(";");
    }

    return cmd.toString();
  }

  /**
   * Matches by name: a changed value is set again, an old name absent from newProperties is
   * deleted, and new names left unmatched are added, each command ending in a semicolon. Old
   * a=1,b=2 and new a=3,c=4 give property 'a' '3';property delete 'b';property 'c' '4'; and
   * identical lists give an empty string.
   */
  public String getPropertyUpdateCommands(Vector newProperties)
  {
    StringBuffer cmd = new StringBuffer(128);
    Vector unprocessedNewProperties = CollectionUtils.copyVector(newProperties);
    for(int i = 0; i < m_properties.size(); i++)
    {
      Property property = (Property)m_properties.elementAt(i);
      boolean found = false;
      int j = 0;
      do
      {
        if(j >= unprocessedNewProperties.size())
          break;
        Property newProperty = (Property)unprocessedNewProperties.elementAt(j);
        if(!property.getName().equals(newProperty.getName()))
        {
          j++;
          continue;
        }
        found = true;
        if(!property.getValue().equals(newProperty.getValue()))
          cmd.append("property '").append(property.getName()).append("' '").append(newProperty.getValue()).append("';");
        // Removing the matched entry keeps it out of the additions pass below.
        unprocessedNewProperties.removeElementAt(j);
        break;
      } while(true);
      if(!found)
        cmd.append("property delete '").append(property.getName()).append("';");
    }

    for(int i = 0; i < unprocessedNewProperties.size(); i++)
    {
      Property property = (Property)unprocessedNewProperties.elementAt(i);
      cmd.append("property '").append(property.getName()).append("' '").append(property.getValue()).append("';");
    }

    return cmd.toString();
  }

  /**
   * The object's own define command runs before the LD and property commands, which carry no
   * object name; exists is set only if no step throws.
   */
  public void create(Connection connection)
    throws Exception
  {
    String body = getObjectSpecificCreateCommands();
    AwAttachmentManager.getInstance().attach(connection, getWorkspaceDO(), getWorkspaceDO().getQualifiedName(), 1);
    AwUtils.executeDML(connection, body);
    // Continuation characters are stripped before the LD text is sent; an empty result skips the
    // command.
    String ld = AwUtils.removeContChar(getLd());
    if(ld.length() > 0)
      AwUtils.executeDML(connection, "ld " + ld);
    String properties = getPropertyCreateCommands();
    if(properties.length() > 0)
      AwUtils.executeDML(connection, properties);
    AwAttachmentManager.getInstance().update(connection, getWorkspaceDO(), getWorkspaceDO().getQualifiedName(), true);
    setExists(true);
  }

  /**
   * All three change strings are built first, and the workspace is touched only if at least one is
   * non-empty, so an unchanged model runs no DML.
   */
  public void update(Connection connection, DataObject model)
    throws SQLException
  {
    AwDataObject newDO = (AwDataObject)model;
    String newLd = AwUtils.removeContChar(newDO.getLd());
    String ld = "";
    if(!newLd.equals(getLd()))
      ld = "ld " + newLd;
    String body = "";
    String properties = getPropertyUpdateCommands(newDO.getProperties());
    body = getObjectSpecificUpdateCommands(newDO);
    if(ld.length() > 0 || properties.length() > 0 || body.length() > 0)
    {
      AwAttachmentManager.getInstance().attach(connection, getWorkspaceDO(), getWorkspaceDO().getQualifiedName(), 1);
      // Names workspace!object before the LD, property and body commands, which carry no object
      // name of their own.
      AwUtils.executeDML(connection, "consider " + getWorkspaceDO().getQualifiedName() + "!" + getName());
      if(ld.length() > 0)
        AwUtils.executeDML(connection, ld);
      if(properties.length() > 0)
        AwUtils.executeDML(connection, properties);
      if(body.length() > 0)
        AwUtils.executeDML(connection, body);
      AwAttachmentManager.getInstance().update(connection, getWorkspaceDO(), getWorkspaceDO().getQualifiedName(), true);
      // Local state takes the model's values only after every command ran; the LD is stored as
      // given, not stripped.
      setLd(newDO.getLd());
      setProperties(newDO.getProperties());
      updateToInstance(newDO);
    }
  }

  public void delete(Connection connection)
    throws SQLException
  {
    // Objects that were never stored, or are already deleted, are skipped without touching the
    // workspace.
    if(exists())
    {
      AwAttachmentManager.getInstance().attach(connection, getWorkspaceDO(), getWorkspaceDO().getQualifiedName(), 1);
      AwUtils.executeDML(connection, "delete " + getName());
      AwAttachmentManager.getInstance().update(connection, getWorkspaceDO(), getWorkspaceDO().getQualifiedName(), true);
      setExists(false);
    }
  }

  /**
   * Orders by name alone; an argument that is not an AwDataObject throws ClassCastException.
   */
  public int compareTo(Object obj)
  {
    return getName().compareTo(((AwDataObject)obj).getName());
  }

  /**
   * Valid names have 1 to 64 characters, don't start with a digit, aren't a lone '.' or '_' or '.'
   * followed by a digit, and hold only letters, digits, '.' and '_'; SALES_2 and .x pass, while
   * 2X, .5, _ and A-B fail.
   */
  public static boolean isNameValid(String candidateName)
  {
    boolean isValid = true;
    if(candidateName == null || candidateName.length() == 0 || candidateName.length() > 64)
      isValid = false;
    if(isValid && candidateName.length() == 1)
    {
      char c = candidateName.charAt(0);
      isValid = c != '.' && c != '_';
    }
    if(isValid && candidateName.length() == 2)
    {
      char c1 = candidateName.charAt(0);
      char c2 = candidateName.charAt(1);
      isValid = c1 != '.' || !Character.isDigit(c2);
    }
    if(isValid && Character.isDigit(candidateName.charAt(0)))
      isValid = false;
    if(isValid)
    {
      for(int i = 0; i < candidateName.length() && isValid; i++)
      {
        char c = candidateName.charAt(i);
        isValid = Character.isDigit(c) || Character.isLetter(c) || c == '.' || c == '_';
      }

    }
    return isValid;
  }

  public DatabaseDO getDatabaseDO()
  {
    DatabaseDO databaseDO = super.getDatabaseDO();
    if(databaseDO == null)
    {
      WorkspaceDO workspaceDO = getWorkspaceDO();
      // A WorkspaceDO never borrows from its own workspace reference.
      if(workspaceDO != null && !(this instanceof WorkspaceDO))
        databaseDO = workspaceDO.getDatabaseDO();
    }
    return databaseDO;
  }

  public String getUsername()
  {
    String username = super.getUsername();
    if(username == null)
    {
      WorkspaceDO workspaceDO = getWorkspaceDO();
      if(workspaceDO != null && !(this instanceof WorkspaceDO))
      {
        DatabaseDO databaseDO = workspaceDO.getDatabaseDO();
        if(databaseDO != null)
          username = databaseDO.getUsername();
      }
    }
    return username;
  }

  public Connection getConnection()
  {
    Connection connection = super.getConnection();
    if(connection == null)
    {
      WorkspaceDO workspaceDO = getWorkspaceDO();
      if(workspaceDO != null && !(this instanceof WorkspaceDO))
      {
        DatabaseDO databaseDO = workspaceDO.getDatabaseDO();
        if(databaseDO != null)
          connection = databaseDO.getConnection();
      }
    }
    return connection;
  }

  /**
   * Unlike the other lookups, this fallback applies to WorkspaceDO instances too.
   */
  public AWConnection getAWConnection()
  {
    AWConnection awconnection = super.getAWConnection();
    if(awconnection == null)
    {
      WorkspaceDO workspaceDO = getWorkspaceDO();
      if(workspaceDO != null)
      {
        DatabaseDO databaseDO = workspaceDO.getDatabaseDO();
        if(databaseDO != null)
          awconnection = databaseDO.getAWConnection();
      }
    }
    return awconnection;
  }

  protected void populateProperties(String describeOutput)
  {
    m_properties = Parser.getInstance().parseProperties(describeOutput);
  }

  protected String dumpProperties()
  {
    StringBuffer result = new StringBuffer(128);
    Enumeration propertyElements = m_properties.elements();
    do
    {
      if(!propertyElements.hasMoreElements())
        break;
      result.append((Property)propertyElements.nextElement());
      if(propertyElements.hasMoreElements())
        result.append(", ");
    } while(true);
    return result.toString();
  }

  /**
   * Builds the space-separated list used in define commands; TIME followed by a composite with an
   * empty name gives TIME SPARSE <...>, the brackets holding that composite's own list, and
   * objects that are not IDimensionableDO give an empty string.
   */
  protected String getDimensionsAsString()
  {
    StringBuffer result = new StringBuffer(128);
    if(this instanceof IDimensionableDO)
    {
      Vector dimList = ((IDimensionableDO)this).getDimensions();
      for(int i = 0; i < dimList.size(); i++)
      {
        AwDataObject dim = (AwDataObject)dimList.elementAt(i);
        String dimName = dim.getName();
        if(dimName.length() == 0)
          dimName = "SPARSE";
        result.append(dimName);
        if(dim instanceof CompositeDO)
          result.append(" <").append(dim.getDimensionsAsString()).append(">");
        if(i < dimList.size() - 1)
          result.append(" ");
      }

    }
    return result.toString();
  }

  /**
   * These hooks default to no commands and no state change, so create and update then run only the
   * LD and property parts.
   */
  protected String getObjectSpecificCreateCommands()
  {
    return "";
  }

  protected String getObjectSpecificUpdateCommands(AwDataObject awdataobject)
  {
    return "";
  }

  protected void updateToInstance(AwDataObject model)
  {
  }

  private WorkspaceDO m_workspaceDO;
  private String m_ld;
  private Vector m_properties;
}
