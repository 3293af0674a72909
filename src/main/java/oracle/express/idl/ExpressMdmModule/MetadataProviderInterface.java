package oracle.express.idl.ExpressMdmModule;

/**
 * The metadata interface of a database of the OLAP server. Each implementation is also an
 * InterfaceStub, which reports the version of the server.
 */
public interface MetadataProviderInterface
{
}
