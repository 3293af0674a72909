package oracle.olap.awm.dataobject.modeler;

/**
 * A database job that builds the workspace: a build job that has run, known by its owner and name.
 */
public class BuildJobHistoryDO extends ModelDO
{
  public BuildJobHistoryDO(String owner, String name)
  {
    m_owner = owner;
    setName(name);
  }

  /** OWNER.NAME of the job. */
  public String getQualifiedName()
  {
    // For owner SCOTT and name JOB1 this gives SCOTT.JOB1. A null owner gives null.JOB1.
    return m_owner + "." + getName();
  }

  /**
   * Kept apart from the name so that getQualifiedName can join the two with a dot.
   */
  private final String m_owner;
}
