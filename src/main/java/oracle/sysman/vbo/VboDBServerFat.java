package oracle.sysman.vbo;

/**
 * The server of database objects of a console logged on without a management server (the
 * alternate logon): the console works with the databases directly.
 */
public class VboDBServerFat implements VboDBServer
{
  public VboDBServerFat()
  {
  }
}
