package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.syntax.BuildProcess;

/**
 * A build process stored under a name in a database schema.
 */
public final class MdmNamedBuildProcess extends MdmObject
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { MdmXMLTags.BUILD_PROCESS };

  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    // The local tags are searched first, so BUILD_PROCESS resolves here; any other name falls
    // through to the tags of MdmObject.
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  MdmNamedBuildProcess(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmNamedBuildProcess(String id, String name, short status, BaseMetadataProvider mdp)
  {
    // A named build process is made with a null container.
    super(id, name, status, mdp, null);
  }

  /** The build process stored under the name of this object. */
  public final BuildProcess getBuildProcess()
  {
    // Null while no build process is set.
    return (BuildProcess)getPropertyObjectValue(MdmXMLTags.BUILD_PROCESS);
  }

  public final void setBuildProcess(BuildProcess buildProcess)
  {
    setPropertyObjectValue(MdmXMLTags.BUILD_PROCESS, buildProcess);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.NAMED_BUILD_PROCESS_TAG;
  }
}
