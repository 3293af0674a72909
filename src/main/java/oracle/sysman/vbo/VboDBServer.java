package oracle.sysman.vbo;

/**
 * The server of database objects: the management server's, as a remote object, or the local one of a console logged on without a server (VboDBServerFat).
 */
public interface VboDBServer
{
}
