package oracle.olapi.metadata;

import java.lang.reflect.Constructor;

/**
 * Creates the metadata objects that XML elements stand for while metadata XML is read. Each
 * group of tags (MDM, deployment, mapping) has its own factory. The object is created empty,
 * through the constructor of its class that takes only the provider, and is then filled from
 * the XML.
 */
public abstract class MetadataXMLReaderFactory
{
  protected MetadataXMLReaderFactory()
  {
  }

  /** Creates an empty object of the class bound to the tag, for the provider. */
  public BaseMetadataObject createObject(XMLTag tag, BaseMetadataProvider provider)
  {
    Class objectClass = tag.getObjectClass();
    // Uses the first declared constructor, of any access, whose single parameter accepts the
    // provider. Declared constructors come in no set order.
    for (Constructor c : objectClass.getDeclaredConstructors())
    {
      Class[] params = c.getParameterTypes();
      if (1 == params.length && params[0].isInstance(provider))
      {
        try
        {
          // Needed for constructors that are not public.
          c.setAccessible(true);
          return (BaseMetadataObject)c.newInstance(provider);
        }
        catch (ReflectiveOperationException e)
        {
          // Reflection failures, including an exception thrown by the constructor, are rethrown
          // unchecked.
          throw new IllegalStateException("Cannot create " + objectClass.getName(), e);
        }
      }
    }
    throw new IllegalStateException("No provider constructor in " + objectClass.getName());
  }
}
