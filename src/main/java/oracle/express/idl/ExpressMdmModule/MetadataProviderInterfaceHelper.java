package oracle.express.idl.ExpressMdmModule;

/**
 * Turns an object the server handed out into its MetadataProviderInterface.
 */
public final class MetadataProviderInterfaceHelper
{
  private MetadataProviderInterfaceHelper()
  {
  }

  /** The object as a MetadataProviderInterface; throws ClassCastException when it is none. */
  public static MetadataProviderInterface narrow(Object obj)
  {
    // Null passes through as null. Any other object must already implement the interface, since
    // nothing is converted.
    if (null != obj && !(obj instanceof MetadataProviderInterface))
      throw new ClassCastException(obj.getClass().getName() + " is not a MetadataProviderInterface");
    return (MetadataProviderInterface)obj;
  }
}
