package oracle.dss.util;

/**
 * A source of data that views connect to: it hands out the data directors they drive.
 */
public interface DataSource
{
  public CubeDataDirector createCubeDataDirector();

  public RelationalDataDirector createRelationalDataDirector();
}
