package oracle.olap.awm.dataobject.modeler;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.AWAction.AWAction;
import oracle.AWAction.Interaction;
import oracle.AWXML.AW;
import oracle.AWXML.AWConnection;
import oracle.AWXML.AWHandlerBase;
import oracle.AWXML.BaseObject;
import oracle.AWXML.Cube;
import oracle.AWXML.Dimension;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.util.Logger;
import oracle.xml.parser.v2.SAXParser;

import org.xml.sax.SAXException;

/**
 * Base class of the data objects of the workspace's model (dimensions, cubes, measures,
 * aggregations ...). Each stands for one AWXML object of the model. Changes that take several
 * steps are queued as create and delete actions of one interaction and run together against the
 * workspace when the object is created or updated. A workspace whose model is kept in a file is
 * changed in the model only.
 */
public class ModelDO extends AwDataObject
{
  public ModelDO()
  {
    initModelDO();
  }

  public ModelDO(BaseObject baseObject)
  {
    m_baseObject = baseObject;
    initModelDO();
  }

  /**
   * Starts a new interaction and takes the name from the model object; subclasses call it from
   * their constructors and reset their own state after it.
   */
  public void init()
  {
    initModelDO();
  }

  private void initModelDO()
  {
    // A fresh interaction drops any actions queued before.
    m_interaction = new Interaction();
    m_deferredAlter = false;
    if (m_baseObject != null)
    {
      // super.setName is used so the model object is not renamed to its own name. An object made
      // over an existing model object counts as already existing.
      super.setName(m_baseObject.getName());
      setExists(true);
    }
  }

  public BaseObject getBaseObject()
  {
    return m_baseObject;
  }

  public void setBaseObject(BaseObject baseObject)
  {
    m_baseObject = baseObject;
  }

  /**
   * The languages of the workspace's model; empty when it names none.
   */
  public Vector getLanguages()
  {
    // A new empty Vector is returned when there is none, so adding to it does not reach the model.
    Vector languages = getWorkspaceDO() == null ? null : getWorkspaceDO().getModelAW().getLanguages();
    return languages == null ? new Vector() : languages;
  }

  public boolean isModelFromFile()
  {
    // Without a workspace, the model counts as not kept in a file.
    return getWorkspaceDO() != null && getWorkspaceDO().isModelFromFile();
  }

  /**
   * Sets the name of the data object and of its model object.
   */
  public void setName(String name)
  {
    super.setName(name);
    // Before a model object is set, only the data object's name changes.
    if (m_baseObject != null)
      m_baseObject.setName(name);
  }

  public String getShortName()
  {
    return m_baseObject == null ? null : m_baseObject.getShortName();
  }

  public void setShortName(String shortName)
  {
    // This and the other name setters need a model object, unlike the getters, which return null
    // without one.
    m_baseObject.setShortName(shortName);
  }

  public String getLongName()
  {
    return m_baseObject == null ? null : m_baseObject.getLongName();
  }

  public void setLongName(String longName)
  {
    m_baseObject.setLongName(longName);
  }

  public String getPluralName()
  {
    return m_baseObject == null ? null : m_baseObject.getPluralName();
  }

  public void setPluralName(String pluralName)
  {
    m_baseObject.setPluralName(pluralName);
  }

  /**
   * With a deferred alter, the changes made to the model object are written to the workspace by
   * one alter when the object is updated.
   */
  public void setDeferredAlter(boolean deferredAlter)
  {
    m_deferredAlter = deferredAlter;
  }

  /**
   * Whether the model holds another object of this kind by this name; subclasses that can be
   * created by name check it.
   */
  public boolean isDuplicate()
  {
    return false;
  }

  /**
   * Queues the creation of a model object in this object's interaction.
   */
  public void addCreateAction(BaseObject object)
  {
    addAction("Create", object);
  }

  /**
   * Queues the deletion of a model object in this object's interaction.
   */
  public void addDeleteAction(BaseObject object)
  {
    addAction("Delete", object);
  }

  private void addAction(String type, BaseObject object)
  {
    // The type string names the action the interaction creates: "Create", "Delete" or "Alter".
    AWAction action = m_interaction.createAction(type);
    action.setActiveObject(object);
  }

  /**
   * Runs the queued actions against the workspace, unless its model is kept in a file, and
   * empties the queue.
   */
  protected void executeActions()
  {
    if (!isModelFromFile())
    {
      // The connection is set on each run, so the actions use the current AW connection.
      m_interaction.setConnection(getAWConnection());
      m_interaction.execute();
    }
    // The queue is emptied even for a model kept in a file, so those actions never run later
    // against the workspace.
    m_interaction.removeAllAWActions();
  }

  /**
   * Creates the model object in the workspace, unless the model is kept in a file; the model's
   * current workspace is attached read/write first, as the instance one does.
   */
  public static void createModelObject(BaseObject object, AWConnection connection, boolean modelFromFile)
  {
    // For a model kept in a file, the object stays in the model and nothing is attached.
    if (modelFromFile)
      return;
    try
    {
      // This attaches the current AW of the model, not any data object's workspace. With no
      // current AW, the object is created without attaching.
      if (AW.getCurAW() != null)
        oracle.olap.awm.connection.AwAttachmentManager.getInstance().attach(connection.getSQLConnection(), null,
          AW.getCurAW().getName(), oracle.olap.awm.connection.AwAttachmentManager.READ_WRITE);
    }
    catch (SQLException e)
    {
      // The method declares no SQLException, so it is rethrown wrapped in an AWException, with the
      // cause kept.
      throw new oracle.AWXML.AWException(e.getMessage(), e);
    }
    object.Create(connection);
  }

  /** Creates this object's model object, the workspace attached read/write first (see attachReadWrite). */
  public void createModelObject()
  {
    try
    {
      attachReadWrite(getConnection());
    }
    catch (SQLException e)
    {
      throw new oracle.AWXML.AWException(e.getMessage(), e);
    }
    createModelObject(m_baseObject, getAWConnection(), isModelFromFile());
  }

  /**
   * Deletes a model object from the workspace, unless the model is kept in a file.
   */
  public void deleteObjectInAW(AWConnection connection, BaseObject object)
  {
    if (!isModelFromFile())
      object.Delete(connection);
  }

  /**
   * "OWNER.TABLE" of a column's qualified name "OWNER.TABLE.COLUMN"; a name without a dot is
   * returned as it is.
   */
  public static String extractQualifiedTableName(String columnQualifiedName)
  {
    // "S.SALES.AMT" gives "S.SALES" and "SALES.AMT" gives "SALES". A null name throws.
    int dot = columnQualifiedName.lastIndexOf('.');
    return dot < 0 ? columnQualifiedName : columnQualifiedName.substring(0, dot);
  }

  public void printXMLToLog()
  {
    if (m_baseObject != null)
      Logger.logDebug(getClass().getName() + ".printXMLToLog", "\n" + m_baseObject.WriteToXML());
  }

  /**
   * Creates the model object, then runs the actions queued for it.
   */
  public void create(Connection connection) throws SQLException
  {
    // The object must exist in the workspace before its queued actions run, since they refer to
    // it. The flag is set only after both steps succeed.
    attachReadWrite(connection);
    createModelObject();
    executeActions();
    setExists(true);
  }

  /**
   * Runs the queued actions, then the deferred alter of the model object changed through
   * dataObject.
   */
  public void update(Connection connection, DataObject dataObject) throws SQLException
  {
    // dataObject must be a ModelDO, or the cast throws.
    ModelDO model = (ModelDO)dataObject;
    attachReadWrite(connection);
    if (model.m_deferredAlter)
    {
      // The alter is queued after every action queued so far, and it is queued on this object's
      // interaction. The flag is cleared so a later update does not alter again.
      addAction("Alter", model.getBaseObject());
      model.m_deferredAlter = false;
    }
    executeActions();
  }

  /**
   * The model reads the workspace attached read-only: before a change it is attached read/write, as
   * AwDataObject's create, update and delete do, unless its model is kept in a file.
   */
  protected void attachReadWrite(Connection connection) throws SQLException
  {
    // Nothing is attached for a file model, a null connection or a missing workspace.
    if (!isModelFromFile() && connection != null && getWorkspaceDO() != null)
    {
      oracle.olap.awm.connection.AwAttachmentManager.getInstance().attach(connection, getWorkspaceDO(),
        getWorkspaceDO().getQualifiedName(), oracle.olap.awm.connection.AwAttachmentManager.READ_WRITE);
      // The workspace is made current after it is attached, so the following model calls work on
      // it.
      getWorkspaceDO().makeCurrentInEngine();
    }
  }

  public void delete(Connection connection) throws SQLException
  {
    // An object that is not in the workspace is left alone, and is not taken out of the model
    // either.
    if (exists())
    {
      attachReadWrite(connection);
      deleteObjectInAW(getAWConnection(), m_baseObject);
      // The flag must be cleared before cancel, because cancel does nothing for an existing
      // object.
      setExists(false);
      cancel();
    }
  }

  /**
   * Takes a new object that was not created, as a cancelled create dialog leaves it, or one just
   * deleted, back out of the workspace's model, which the navigator lists: its owner (the model for
   * a dimension, cube or top measure folder) drops it through the remove method of its kind
   * (removeDimension, removeLevel, removeMeasure ...).
   */
  public void cancel()
  {
    // Only objects not in the workspace are taken out. With no workspace or no model object there
    // is nothing to remove.
    if (exists() || getWorkspaceDO() == null || m_baseObject == null)
      return;
    // An object without an owner belongs to the workspace's model, the AW.
    Object owner = m_baseObject.getOwner() == null ? getWorkspaceDO().getModelAW() : m_baseObject.getOwner();
    try
    {
      // The method is named after the model object's exact class. For a Level, the owner's
      // removeLevel(Level) is called. A parameter declared as a superclass is not found.
      owner.getClass().getMethod("remove" + m_baseObject.getClass().getSimpleName(), m_baseObject.getClass())
        .invoke(owner, m_baseObject);
    }
    catch (ReflectiveOperationException e)
    {
      // A missing or failing remove method is only logged, and the object stays in the model.
      Logger.logDebug("ModelDO.cancel", e);
    }
  }

  public void copyState(DataObject dataObject)
  {
    ModelDO model = (ModelDO)dataObject;
    // The model object is shared, not copied. super.setName is used so the shared object is not
    // renamed. The queued actions and source columns are not copied.
    m_baseObject = model.m_baseObject;
    super.setName(model.getName());
    setWorkspaceDO(model.getWorkspaceDO());
  }

  /**
   * Data objects are equal when they stand for the same model object.
   */
  public boolean equals(Object object)
  {
    if (this == object)
      return true;
    // Objects of different classes are never equal, even when they hold the same model object.
    if (object == null || object.getClass() != getClass() || m_baseObject == null)
      return false;
    return m_baseObject.equals(((ModelDO)object).m_baseObject);
  }

  public int hashCode()
  {
    // Without a model object only identity is equal, so the identity hash keeps hashCode
    // consistent with equals.
    return m_baseObject == null ? System.identityHashCode(this) : m_baseObject.hashCode();
  }

  public String toString()
  {
    return getName();
  }

  /**
   * Adds a source column the object is mapped to (as OWNER.TABLE.COLUMN), as the mapping grid
   * does on a drop; a column already there is not added again.
   */
  public void setColumn(String column)
  {
    // A null column is ignored.
    if (column != null && !m_sourceColumns.contains(column))
      m_sourceColumns.addElement(column);
  }

  /** Removes a source column of the object's mapping. */
  public void removeColumn(String column)
  {
    m_sourceColumns.removeElement(column);
  }

  /** The first source column of the object's mapping, or null when it has none. */
  public String getSourceColumnName()
  {
    return m_sourceColumns.isEmpty() ? null : (String)m_sourceColumns.firstElement();
  }

  /** The source columns of the object's mapping (OWNER.TABLE.COLUMN), in the order added. */
  public Vector getSourceColumns()
  {
    // The live list is returned, so changes made by the caller change the mapping.
    return m_sourceColumns;
  }

  protected Interaction m_interaction;
  private BaseObject m_baseObject;
  private boolean m_deferredAlter;
  private Vector m_sourceColumns = new Vector();

  /*
   * The new model objects: each create makes an object of its kind in the model, under the owner
   * given, and makes it this data object's model object; it is named and created in the workspace
   * when the data object is. Allocations and forecasts, whose definitions and solves belong to the
   * workspace, take the schema they are made in.
   */

  public void createDim(AW aw)
  {
    setBaseObject(aw.createDimension());
  }

  public void createCube(AW aw)
  {
    setBaseObject(aw.createCube());
  }

  public void createModel(AW aw)
  {
    setBaseObject(aw.createModel());
  }

  public void createLevel(Dimension dimension)
  {
    setBaseObject(dimension.createLevel());
  }

  public void createAttribute(Dimension dimension)
  {
    setBaseObject(dimension.createAttribute());
  }

  public void createHierarchy(Dimension dimension)
  {
    setBaseObject(dimension.createHierarchy());
  }

  public void createMeasure(Cube cube)
  {
    setBaseObject(cube.createMeasure());
  }

  public void createDerivedMeasure(Cube cube)
  {
    setBaseObject(cube.createDerivedMeasure());
  }

  public void createOlapMeasure(Cube cube)
  {
    setBaseObject(cube.createOlapMeasure());
  }

  public void createAllocDef(String schema, AW aw)
  {
    setBaseObjectInSchema(aw.createAllocationDefinition(), schema);
  }

  public void createForecastDef(String schema, AW aw)
  {
    setBaseObjectInSchema(aw.createForecastDefinition(), schema);
  }

  public void createAllocationSolve(String schema, AW aw)
  {
    setBaseObjectInSchema(aw.createAllocationSolve(), schema);
  }

  public void createForecastSolve(String schema, AW aw)
  {
    setBaseObjectInSchema(aw.createForecastSolve(), schema);
  }

  private void setBaseObjectInSchema(BaseObject object, String schema)
  {
    // The schema is set before the object becomes this data object's model object.
    object.setSchema(schema);
    setBaseObject(object);
  }

  /**
   * The model object a model XML file defines, as saveToXMLFile writes it: the file is parsed in
   * the workspace's model, so that its references to the model's objects resolve, and the object
   * of its first element with an Id is returned; null when that is not of the class asked for.
   */
  protected static BaseObject readObjectFromFile(WorkspaceDO workspaceDO, String fileName,
                                                 Class objectClass) throws IOException, SAXException
  {
    // The whole file is read as UTF-8 text, so the root Id can be found before parsing.
    String xml = new String(Files.readAllBytes(Paths.get(fileName)), StandardCharsets.UTF_8);
    // This finds the first opening tag with an Id attribute. Closing tags, comments and the
    // declaration cannot match. For <Cube Name="SALES" Id="C1"> the Id is C1.
    Matcher root = Pattern.compile("<[\\w:]+[^>]*?\\sId=\"([^\"]+)\"").matcher(xml);
    // A file with no Id is never parsed.
    if (!root.find())
      return null;
    // The workspace's model must be current, or the file's references to its objects do not
    // resolve.
    workspaceDO.setCurrent();
    AWHandlerBase handler = new AWHandlerBase();
    SAXParser parser = new SAXParser();
    parser.setValidationMode(0);
    parser.setContentHandler(handler);
    parser.setEntityResolver(handler);
    parser.setDTDHandler(handler);
    parser.setErrorHandler(handler);
    parser.parse(new StringReader(xml));
    // References are resolved only after the whole document is read, so forward references work
    // too.
    handler.ProcessUnResolvedRefs();
    Object object = handler.findByDocumentId(root.group(1));
    // An object of another class gives null instead of a ClassCastException.
    return objectClass.isInstance(object) ? (BaseObject) object : null;
  }
}
