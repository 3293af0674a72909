package oracle.olap.awm.dataobject.modeler;

import java.util.Iterator;

import oracle.AWXML.Attribute;
import oracle.AWXML.AttributeProjection;
import oracle.AWXML.BaseObject;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.HierarchyLevelAssociation;
import oracle.AWXML.Level;

/**
 * A level in a hierarchy of the model: the association of a hierarchy with one level of its
 * dimension. Before it is added to a hierarchy it holds only its level.
 */
public class HierarchyLevelDO extends ModelDO
{
  public HierarchyLevelDO()
  {
  }

  public HierarchyLevelDO(BaseObject hierarchyLevel)
  {
    super(hierarchyLevel);
    // The level is copied once here. After that, only setLevel changes it.
    if (hierarchyLevel != null)
      m_level = getModelObject().getLevel();
  }

  public HierarchyLevelAssociation getModelObject()
  {
    return (HierarchyLevelAssociation) getBaseObject();
  }

  public Hierarchy getHierarchy()
  {
    return getModelObject() == null ? null : (Hierarchy) getModelObject().getOwner();
  }

  public Level getLevel()
  {
    return m_level;
  }

  /**
   * The level the hierarchy level stands for; also set on its association when it has one.
   */
  public void setLevel(Level level)
  {
    m_level = level;
    // A null level leaves the name as it was.
    if (level != null)
      setName(level.getName());
    // Without an association, only the held level changes. This is the case before the level is
    // added to a hierarchy.
    if (getModelObject() != null)
      getModelObject().setLevel(level);
  }

  /**
   * Selects the hierarchy level when it projects the attribute.
   */
  public void selectAttributeProjection(AttributeDO attributeDO)
  {
    setSelected(false);
    // A level that is not yet in any hierarchy has no projections.
    if (getModelObject() == null)
      return;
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
   * Equal to another hierarchy level or a level data object that stands for the same level.
   */
  public boolean equals(Object obj)
  {
    Level other = obj instanceof HierarchyLevelDO ? ((HierarchyLevelDO) obj).getLevel()
                : obj instanceof LevelDO ? ((LevelDO) obj).getModelObject()
                : obj instanceof Level ? (Level) obj : null;
    // Two hierarchy levels are equal only within the same hierarchy. Those with no association
    // both have a null hierarchy, so they compare by level alone.
    if (obj instanceof HierarchyLevelDO && getHierarchy() != ((HierarchyLevelDO) obj).getHierarchy())
      return false;
    return other != null && other == m_level;
  }

  public int hashCode()
  {
    // The hash uses only the level, which every equal object shares.
    return m_level == null ? 0 : m_level.hashCode();
  }

  private Level m_level;
}
