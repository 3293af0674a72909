package oracle.olapi.transaction;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.deployment.AW;

/**
 * A branch of a session: a private copy of analytic workspaces in which changes are made apart
 * from the workspaces that other sessions see. It keeps the workspaces attached to it and the
 * metadata objects changed in it.
 */
public class Branch
{
  private final List<AW> m_AWs = new ArrayList<AW>();
  /**
   * A LinkedHashSet keeps objects in the order they were added and ignores duplicates.
   */
  private final Set<BaseMetadataObject> m_IsolatedObjects = new LinkedHashSet<BaseMetadataObject>();

  public Branch()
  {
  }

  /** The analytic workspaces attached to the branch. */
  public List<AW> getAWs()
  {
    // The list itself is returned, so changes made by the caller change the branch.
    return m_AWs;
  }

  public void attachAW(AW aw)
  {
    // Duplicates are found with equals. Attach order is kept.
    if (!m_AWs.contains(aw))
      m_AWs.add(aw);
  }

  /** Records that the object was changed in this branch. */
  public void addIsolatedObject(BaseMetadataObject obj)
  {
    m_IsolatedObjects.add(obj);
  }

  public boolean isIsolated(BaseMetadataObject obj)
  {
    return m_IsolatedObjects.contains(obj);
  }

  /** Ends the branch: its workspaces and changed objects are let go. */
  public void close()
  {
    // After close, the branch can still take workspaces and objects.
    m_AWs.clear();
    m_IsolatedObjects.clear();
  }

  /** Attaches the analytic workspace to the branch, once. */
  public void addAW(AW aw)
  {
    attachAW(aw);
  }
}
