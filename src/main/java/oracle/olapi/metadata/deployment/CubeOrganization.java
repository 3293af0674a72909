package oracle.olapi.metadata.deployment;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.MetadataXMLReader;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

import org.xml.sax.SAXException;

/**
 * How a cube is deployed: in an analytic workspace or as relational tables. A cube has one
 * organization, contained by it, whose ID is that of the cube followed by the fixed name of the
 * kind of organization.
 */
public abstract class CubeOrganization extends BaseMetadataObject
{
  protected CubeOrganization(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  protected CubeOrganization(String id, String name, short status, BaseMetadataProvider mdp,
                             BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  protected CubeOrganization(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /**
   * The ID of an organization read from XML: the ID of the cube that contains it followed by
   * the fixed name of its kind, given as ref1.
   */
  public static String generateIDFromXML(BaseMetadataObject parent, XMLTag logicalRef, String ref1,
                                         String ref2, String ref3, MetadataXMLReader reader)
    throws SAXException
  {
    // Reported as an XML error, so reading fails on an organization that has no containing cube.
    if (null == parent)
      throw new SAXException("An organization must be contained by a cube: " + ref1);
    // Only the cube's ID and ref1 go into the ID, so two organizations of the same kind in one
    // cube would get the same ID.
    return generateID(new String[] { parent.getID(), ref1 });
  }
}
