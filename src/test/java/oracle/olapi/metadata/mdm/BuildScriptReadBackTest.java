/*
 * Round-trips build scripts through metadata XML. readBack exports objects from one provider with
 * exportFullXML, parses the text into a fresh provider with MetadataXMLReader and returns the
 * objects read. One test builds a cube script on a cube's AW organization, and the other builds a
 * named maintenance script that points at a cube and a script name. Each then checks the read-back
 * copies. The second test takes the read-back list in the order the objects were passed to the
 * export, cube first and script second.
 */
package oracle.olapi.metadata.mdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.metadata.MetadataXMLReader;
import oracle.olapi.metadata.deployment.AWCubeOrganization;
import oracle.olapi.syntax.BuildCommand;
import oracle.olapi.syntax.BuildItem;
import oracle.olapi.syntax.BuildProcess;
import oracle.olapi.syntax.BuildSpecification;
import oracle.olapi.syntax.OLAPDMLCommand;

/**
 * A cube script and a maintenance script, kept as metadata XML and read back into another
 * provider (as after a restart), are the build specification and build process they were.
 */
public class BuildScriptReadBackTest
{
  /**
   * Each call makes a new DataProvider for the reader, so the objects read never share a provider
   * with the source objects.
   */
  private static List readBack(MdmMetadataProvider source, List objects) throws Exception
  {
    // read as the provider reads what the server keeps
    MetadataXMLReader reader = new MetadataXMLReader((short)1, new DataProvider().getMdmMetadataProvider());
    // exportFullXML turns the given objects into one XML string, and parse builds new objects from
    // that string in the reader's provider.
    reader.parse(source.exportFullXML(objects, null, true));
    return reader.getObjects();
  }

  private static AWCubeOrganization scriptsOf(MdmCube cube)
  {
    AWCubeOrganization org = new AWCubeOrganization("SALES_CUBE.$AW_ORGANIZATION", AWCubeOrganization.FIXED_NAME,
                                                    (short)0, cube);
    // The cast to BuildCommand makes Arrays.asList produce a list of BuildCommand rather than of
    // OLAPDMLCommand. The DML text holds a doubled quote, and the first test expects it back
    // character for character after the XML round trip.
    org.addBuildSpecification(new BuildSpecification("CS1", Arrays.asList(
      (BuildCommand)new OLAPDMLCommand("show 'it''s'"))));
    return org;
  }

  @Test
  public void aCubeScriptReadsBackWithItsOlapDmlStep() throws Exception
  {
    MdmMetadataProvider source = new DataProvider().getMdmMetadataProvider();
    AWCubeOrganization org = scriptsOf(new MdmCube("SALES_CUBE", "SALES_CUBE", (short)0, source));

    // Only the organization is exported, so element 0 of the read-back list is its copy.
    List<BuildSpecification> specs = ((AWCubeOrganization)readBack(source, Arrays.asList(org)).get(0))
      .getBuildSpecifications();
    assertEquals(1, specs.size());
    assertEquals("CS1", specs.get(0).getName());
    assertEquals("show 'it''s'", ((OLAPDMLCommand)specs.get(0).getCommands()[0]).getDML());
  }

  @Test
  public void aMaintenanceScriptReadsBackWithItsCubeAndCubeScript() throws Exception
  {
    MdmMetadataProvider source = new DataProvider().getMdmMetadataProvider();
    MdmCube cube = new MdmCube("SALES_CUBE", "SALES_CUBE", (short)0, source);
    MdmNamedBuildProcess script = new MdmNamedBuildProcess("MS1", "MS1", (short)0, source);
    // The build item names the cube and the build specification CS1 by name only, and no CS1 is
    // defined on this cube.
    script.setBuildProcess(new BuildProcess(new BuildItem[] { new BuildItem(cube, "CS1") }));

    List objects = readBack(source, Arrays.asList(cube, script));
    BuildItem item = ((MdmNamedBuildProcess)objects.get(1)).getBuildProcess().getBuildItems()[0];
    assertEquals("CS1", item.getBuildSpecName());
    // assertSame shows that the read-back item points at the read-back cube rather than the source
    // cube, so the reference is resolved in the new provider.
    assertSame(objects.get(0), item.getBuildObject());
    // The process's syntax must end with USING and the spec name taken from the build item.
    assertTrue(((MdmNamedBuildProcess)objects.get(1)).getBuildProcess().toSyntax().endsWith("USING CS1"));
  }
}
