package oracle.jbo.domain;

/**
 * A large object value, which may keep a copy of the database's lob.
 */
public interface LobInterface
{
  /**
   * Takes over the database lob of serverLob, so that this value writes to the lob the row
   * already holds.
   */
  public void syncServerLob(LobInterface serverLob);
}
