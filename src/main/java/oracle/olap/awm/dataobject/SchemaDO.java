/*
 * Represents a database schema, identified only by its name, that can be read from a query row and
 * can receive pasted OLAP XML. Pasting hands the XML to a PasteOLAPXML built on this schema's
 * connection and database. It then reloads the workspaces the schema owns and returns the one
 * whose name matches the target. getAWNameXML reads the workspace name out of such XML, and
 * equality and the text form rest on the name alone.
 */
package oracle.olap.awm.dataobject;

import java.io.IOException;
import java.io.StringReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.xpath.XPathExpressionException;

import oracle.olap.awm.app.App;
import oracle.olap.awm.businessobject.aw.WorkspaceBO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.cubetemplate.DMLTemplate;
import oracle.olap.cubetemplate.NamespaceValidator;
import oracle.olap.cubetemplate.ObjectType;
import oracle.olap.cubetemplate.PasteOLAPXML;
import oracle.olap.cubetemplate.TemplatePreprocessor;
import oracle.olap.cubetemplate.TreeNode;
import oracle.olap.olapitemplate.OLAPPersistenceImpl;
import oracle.olap.olapitemplate.OLAPXMLImpl;

import org.xml.sax.SAXException;

public class SchemaDO extends DataObject
{

  public SchemaDO()
  {
  }

  public SchemaDO(String name)
  {
    setName(name);
  }

  /**
   * Reads SCHEMA_NAME from the result set's current row; the object is marked as existing because
   * it came from the database.
   */
  public static SchemaDO fromResultSet(ResultSet rs)
    throws SQLException
  {
    SchemaDO schemaDO = new SchemaDO();
    schemaDO.setExists(true);
    schemaDO.setName(rs.getString("SCHEMA_NAME"));
    return schemaDO;
  }

  public DataObject paste(String awXML, String workspaceName, String name, NamespaceValidator nsv)
  {
	DatabaseDO databaseDO = getDatabaseDO();
    try
    {

      PasteOLAPXML pasteXML = new PasteOLAPXML(getConnection(), new OLAPXMLImpl(getDatabaseDO()), new OLAPPersistenceImpl(getDatabaseDO(), App.getInstance().getResources()), new DMLTemplate(App.getInstance().getErrorDisplay(), App.getInstance().getResources()), nsv);
      pasteXML.processAWXML(awXML, getName(), workspaceName, name);
    }
    catch(Exception ex)
    {
      // A failed paste rolls back pending OLAP API changes and reports the error, then still falls
      // through to the workspace lookup below.
      databaseDO.rollbackOLAPI();
      Logger.logError("paste", ex);
      MiscUtils.showError(ResourceUtils.getString("OBJECT.PASTE.ERROR"), ex);
    }
    DataObject returnedWorkspace = null;
    Vector workspaces = null;
    WorkspaceDO temporaryDO = null;
    try
    {
      workspaces = WorkspaceBO.getWorkspacesOwnedBySchema(getConnection(), this, getUsername());
    }
    catch(SQLException ex)
    {
      Logger.logError("paste", ex);
      // If the owned workspaces can't be read, the caller gets null.
      return returnedWorkspace;
    }
    // When several workspaces share the target name the last one wins; with no match the result
    // stays null.
    for(java.util.Enumeration w = workspaces.elements(); w.hasMoreElements();)
    {
      temporaryDO = (WorkspaceDO)w.nextElement();
      if(temporaryDO.getName().equals(workspaceName))
        returnedWorkspace = temporaryDO;
    }

    return returnedWorkspace;
  }

  public String getAWNameXML(String awxml)
    throws ParserConfigurationException, SAXException, IOException, TransformerConfigurationException, TransformerException, XPathExpressionException
  {
    TemplatePreprocessor preproc = new TemplatePreprocessor(new HashMap(), null);
    List dimensions = null;
    List objectList = new ArrayList();
    preproc.preprocessDocument(new StringReader(awxml));
    // Collects the user-object text of each workspace node but returns only the first; XML without
    // a workspace makes next() throw NoSuchElementException.
    for(TreeNode node : preproc.getObjects(ObjectType.WORKSPACE, null))
      objectList.add(node.getUserObject().toString());
    return (String)objectList.iterator().next();
  }

  public String toString()
  {
    StringBuffer result = new StringBuffer(64);
    result.append("{SchemaDO").append(": m_name = ").append(getName()).append("}");
    return result.toString();
  }

  public boolean equals(Object obj)
  {
    boolean result = false;
    // Only another SchemaDO with the same name is equal.
    if(obj instanceof SchemaDO)
      result = getName().equals(((SchemaDO)obj).getName());
    return result;
  }
}
