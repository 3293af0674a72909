package oracle.olap.awm.dataobject.modeler;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import oracle.AWXML.Attribute;
import oracle.AWXML.AttributeProjection;
import oracle.AWXML.BaseObject;
import oracle.AWXML.Dimension;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.HierarchyLevelAssociation;
import oracle.AWXML.Level;
import oracle.olap.awm.dataobject.DataObject;

/**
 * A hierarchy of a dimension in the model, with its levels from the top down.
 */
public class HierarchyDO extends ModelDO
{
  public HierarchyDO()
  {
  }

  public HierarchyDO(BaseObject hierarchy)
  {
    super(hierarchy);
  }

  public Hierarchy getModelObject()
  {
    return (Hierarchy) getBaseObject();
  }

  public Dimension getOwnerDimension()
  {
    return (Dimension) getBaseObject().getOwner();
  }

  /**
   * Makes a new hierarchy in the dimension; it is created in the workspace when the object is.
   */
  public void createHierarchy(Dimension dimension)
  {
    setBaseObject(dimension.createHierarchy());
    setExists(false);
    // The cached levels belonged to the previous hierarchy, so they are dropped and read again
    // from the new one.
    m_hierarchyLevelDOs = null;
  }

  /**
   * Creates the hierarchy with the levels chosen for it, from the top down, each joined to the
   * hierarchy by a level association.
   */
  public void create(Connection connection) throws SQLException
  {
    // The associations are made in the vector's order, which becomes the hierarchy's order from
    // the top down. They are added to the model before super.create writes the hierarchy to the
    // workspace.
    for (Iterator it = getHierarchyLevelDOVector().iterator(); it.hasNext();)
      getModelObject().createHierarchyLevelAssociation().setLevel(((HierarchyLevelDO) it.next()).getLevel());
    super.create(connection);
  }

  /**
   * Applies the changes; when the levels chosen for the hierarchy differ from those it has, or
   * stand in another order, its level associations are replaced by ones for the chosen levels.
   */
  public void update(Connection connection, DataObject dataObject) throws SQLException
  {
    // Vector.equals compares the elements in order, so reordering the same levels also counts as a
    // change.
    Vector chosen = new Vector(), linked = new Vector();
    for (Iterator it = ((HierarchyDO) dataObject).getHierarchyLevelDOVector().iterator(); it.hasNext();)
      chosen.add(((HierarchyLevelDO) it.next()).getLevel());
    for (Iterator it = getModelObject().getHierarchyLevels().iterator(); it.hasNext();)
      linked.add(((HierarchyLevelAssociation) it.next()).getLevel());
    if (!chosen.equals(linked))
    {
      // Every current association is taken out of the hierarchy and queued for deletion before any
      // new one is queued.
      while (!getModelObject().getHierarchyLevels().isEmpty())
        addDeleteAction((BaseObject) getModelObject().getHierarchyLevels().remove(0));
      for (Iterator it = chosen.iterator(); it.hasNext();)
      {
        HierarchyLevelAssociation association = getModelObject().createHierarchyLevelAssociation();
        association.setLevel((Level) it.next());
        addCreateAction(association);
      }
    }
    // super.update runs the queued deletes and creates, along with any deferred alter.
    super.update(connection, dataObject);
    // The cache now lists the old associations, so it is dropped and rebuilt from the new ones on
    // the next read.
    m_hierarchyLevelDOs = null;
  }

  public boolean getIsDefault()
  {
    return getModelObject().getIsDefault();
  }

  public void setIsDefault(boolean isDefault)
  {
    getModelObject().setIsDefault(isDefault);
  }

  /**
   * The levels of the hierarchy, read from the model on first use.
   */
  public Vector getHierarchyLevelDOVector()
  {
    // The list is read once and then kept. When there is no model object, the empty list is kept
    // until createHierarchy, update or init drops it.
    if (m_hierarchyLevelDOs == null)
    {
      m_hierarchyLevelDOs = new Vector();
      if (getModelObject() != null)
      {
        for (Iterator it = getModelObject().getHierarchyLevels().iterator(); it.hasNext();)
        {
          HierarchyLevelDO hlDO = new HierarchyLevelDO((HierarchyLevelAssociation) it.next());
          // Each level shares the hierarchy's workspace, which it needs for creating projections.
          hlDO.setWorkspaceDO(getWorkspaceDO());
          m_hierarchyLevelDOs.add(hlDO);
        }
      }
    }
    return m_hierarchyLevelDOs;
  }

  /**
   * Starts an empty list of levels, which the caller fills with addHierarchyLevelDO.
   */
  public void initialiseHierarchyLevelDOVector()
  {
    // This replaces any cached levels, so the model's own levels are not read. Whatever the caller
    // adds is what create or update applies.
    m_hierarchyLevelDOs = new Vector();
  }

  public void addHierarchyLevelDO(HierarchyLevelDO hierarchyLevelDO)
  {
    // If the cache is unset, the model's levels are read first and the new level goes after them.
    getHierarchyLevelDOVector().add(hierarchyLevelDO);
  }

  /**
   * Selects the hierarchy when it projects the attribute.
   */
  public void selectAttributeProjection(AttributeDO attributeDO)
  {
    // The flag is cleared first, so the hierarchy stays unselected unless a matching projection is
    // found.
    setSelected(false);
    for (Iterator it = getModelObject().getAttributes().iterator(); it.hasNext();)
    {
      Object attr = it.next();
      if (attr instanceof AttributeProjection && attributeDO.equals(((AttributeProjection) attr).getAttribute()))
      {
        setSelected(true);
        break;
      }
    }
  }

  public void createAttributeProjection(Attribute attribute)
  {
    AttributeProjection ap = getModelObject().createAttributeProjection();
    ap.setAttribute(attribute);
    createModelObject(ap, getAWConnection(), isModelFromFile());
  }

  /**
   * Equal to another HierarchyDO, or a Hierarchy, that stands for the same hierarchy.
   */
  public boolean equals(Object obj)
  {
    Object other = obj instanceof HierarchyDO ? ((HierarchyDO) obj).getBaseObject() : obj;
    // Model objects are compared by identity. A HierarchyDO without a model object equals nothing.
    return other != null && other == getBaseObject();
  }

  public int hashCode()
  {
    // The identity hash covers objects without a model object, which equal nothing else.
    return getBaseObject() == null ? System.identityHashCode(this) : getBaseObject().hashCode();
  }

  public void init()
  {
    super.init();
    // The cache is reset after super.init, so it is read from the current model object on the next
    // use.
    m_hierarchyLevelDOs = null;
  }

  private Vector m_hierarchyLevelDOs;
}
