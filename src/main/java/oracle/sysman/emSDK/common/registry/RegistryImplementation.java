package oracle.sysman.emSDK.common.registry;

/**
 * A registry served by the management server (the registry of thin clients), as a remote object.
 */
public interface RegistryImplementation
  extends RegistryImplementationOperations, ReadRegistry, org.omg.CORBA.Object
{
}
