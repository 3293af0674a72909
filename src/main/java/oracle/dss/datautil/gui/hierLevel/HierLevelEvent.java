package oracle.dss.datautil.gui.hierLevel;

import java.util.EventObject;
import java.util.Vector;

/**
 * Tells that the hierarchy or levels chosen in a hierarchy-level component changed: the
 * hierarchy's unique id and display name, the levels (null for all) and their display names,
 * and the description of the choice.
 */
public class HierLevelEvent extends EventObject
{
  private String m_hierarchy;
  private String m_hierarchyDisplayName;
  private Vector m_levels;
  private Vector m_levelDisplayNames;
  private String m_description;

  /**
   * The vectors are kept as given, not copied, so the sender's later changes to them show through
   * the getters.
   */
  public HierLevelEvent(Object source, String hierarchy, String hierarchyDisplayName,
                        Vector levels, Vector levelDisplayNames, String description)
  {
    super(source);
    m_hierarchy = hierarchy;
    m_hierarchyDisplayName = hierarchyDisplayName;
    // Null means all levels of the hierarchy.
    m_levels = levels;
    m_levelDisplayNames = levelDisplayNames;
    m_description = description;
  }

  public String getHierarchy()
  {
    return m_hierarchy;
  }

  public String getHierarchyDisplayName()
  {
    return m_hierarchyDisplayName;
  }

  public Vector getLevels()
  {
    return m_levels;
  }

  public Vector getLevelDisplayNames()
  {
    return m_levelDisplayNames;
  }

  public String getDescription()
  {
    return m_description;
  }
}
