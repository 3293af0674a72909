package oracle.olapi.data.source;

/**
 * What a build reports back: the ID under which the server logs it, or -1 before one is known.
 */
public class BuildResult
{
  private int m_BuildID = -1;

  public BuildResult()
  {
  }

  public int getBuildID()
  {
    return m_BuildID;
  }

  public void setBuildID(int buildID)
  {
    // Any int is kept; setting -1 again reads as not yet known.
    m_BuildID = buildID;
  }
}
