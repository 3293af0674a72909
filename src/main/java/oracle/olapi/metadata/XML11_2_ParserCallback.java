package oracle.olapi.metadata;

/**
 * A parser callback of metadata XML of version 11.2 and later, which may also rename the
 * objects read and leave out attributes of their elements.
 */
public interface XML11_2_ParserCallback extends MetadataXMLParserCallback
{
  /** The name to give the object read; the original name keeps it. */
  String renameObject(String className, String originalObjectName, Class mdmMetadataClass);

  /** True to leave out the attribute of the element read. */
  boolean suppressXMLAttribute(String elementName, Class mdmMetadataClass, String attributeName,
                               String attributeValue);
}
