/*
 * Builds cache XML by hand as the data cache does. A Map of metadata types is written into the
 * root first, then members, layers or cells are written through it. Each root is written as text
 * and read back, and a Map of the same name built from the read root decodes the values. The tests
 * cover member metadata keeping its value classes, types the source does not support, a cube layer
 * with its members, and the cells of one column.
 */
package oracle.dss.dataView.datacache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.StringWriter;

import oracle.dss.util.AbstractMap;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

import org.junit.Test;

/**
 * The data cache writes its members, layers and cells to XML and reads them back.
 */
public class DataCacheXMLTest
{
  /** A set of types, as the view asks for them and the data source supports them. */
  public static class Types extends AbstractMap
  {
    public Types()
    {
    }

    Types(String... types)
    {
      for (String type : types)
        addType(type);
    }
  }

  /** A map that writes the given types, all supported. */
  private static Map writer(String name, String... types)
  {
    // The same types serve as both the requested and the supported map, so every type is written.
    Map map = new Map(name, new Types(types));
    map.setSupportedMap(new Types(types));
    return map;
  }

  /** Writes the node out as text and reads it in again, as the cache does. */
  private static ObjectNode reread(ObjectNode root) throws Exception
  {
    StringWriter out = new StringWriter();
    new XMLObjectWriter(out).writeObjectNode(root);
    return new XMLObjectReader(out.toString()).readObjectNode();
  }

  /** A map that reads what a writer of the same name put into root. */
  private static Map reader(ObjectNode root, String name, String... types)
  {
    Map map = new Map(name, new Types(types));
    map.readMapFromXML(root);
    return map;
  }

  @Test
  public void memberMetadataComesBackWithItsTypes() throws Exception
  {
    Map out = writer("MetadataMap", "value", "hierLevel", "isTotal");
    Member member = new Member();
    member.setMetadata("value", "East");
    member.setMetadata("hierLevel", Integer.valueOf(2));
    member.setMetadata("isTotal", Boolean.TRUE);
    ObjectNode root = new ObjectNode("Cache");
    // The map goes into the root before the member, and the member is encoded through that map.
    out.addMapToXML(root);
    root.addProperty(member.addMemberToXML(out));

    ObjectNode read = reread(root);
    Map in = reader(read, "MetadataMap", "value", "hierLevel", "isTotal");
    // The member node is found under the Member.MEMBER name and decoded with the map that was read
    // back.
    Member back = new Member(read.getPropertyValueAsObjectNode(Member.MEMBER, true), in);

    // The String, Integer and Boolean values come back with their own classes, not as text.
    assertEquals("East", back.getMetadata("value"));
    assertEquals(Integer.valueOf(2), back.getMetadata("hierLevel"));
    assertEquals(Boolean.TRUE, back.getMetadata("isTotal"));
  }

  @Test
  public void typesTheSourceDoesNotSupportAreNotWritten() throws Exception
  {
    Map out = new Map("MetadataMap", new Types("value", "longName", "hierLevel"));
    // longName is requested but not supported, so the member's longName is dropped on write while
    // value is kept.
    out.setSupportedMap(new Types("hierLevel", "value"));
    Member member = new Member();
    member.setMetadata("value", "East");
    member.setMetadata("longName", "Eastern Region");
    ObjectNode root = new ObjectNode("Cache");
    out.addMapToXML(root);
    root.addProperty(member.addMemberToXML(out));

    ObjectNode read = reread(root);
    Map in = reader(read, "MetadataMap", "value", "longName", "hierLevel");
    Member back = new Member(read.getPropertyValueAsObjectNode(Member.MEMBER, true), in);

    assertEquals("East", back.getMetadata("value"));
    assertNull(back.getMetadata("longName"));
  }

  @Test
  public void cubeLayerKeepsItsMembersByValue() throws Exception
  {
    Map members = writer("MetadataMap", "value");
    Map layers = writer("LayerMetadataMap", "dimName");
    // The layer node holds its own dimName through the layer map, and its members through the
    // member map.
    ContainerNode layerNode = new ContainerNode(Layer.LAYER);
    layers.addDataToXML(layerNode, "dimName", "Geography");
    for (String value : new String[] {"East", "West"})
    {
      Member member = new Member();
      member.setMetadata("value", value);
      layerNode.addContainedObject(member.addMemberToXML(members));
    }
    ContainerNode layersNode = new ContainerNode("Layers");
    layersNode.addContainedObject(layerNode);
    ObjectNode root = new ObjectNode("Cache");
    members.addMapToXML(root);
    layers.addMapToXML(root);
    root.addContainer(layersNode);

    ObjectNode read = reread(root);
    // CubeLayer reads the single Layer node with the layer map first and the member map second.
    CubeLayer layer = new CubeLayer(
        (ContainerNode)read.getContainer("Layers").getContainerNodes(Layer.LAYER).nextElement(),
        reader(read, "LayerMetadataMap", "dimName"), reader(read, "MetadataMap", "value"));

    assertEquals("Geography", layer.getMetadata("dimName"));
    // Members are looked up by their value; an unknown value such as North gives null.
    assertEquals("West", layer.getMember("West").getMetadata("value"));
    assertEquals(2, layer.getMembers().size());
    assertNull(layer.getMember("North"));
  }

  @Test
  public void cellsOfAColumnComeBackRowByRow() throws Exception
  {
    Map out = writer("DataMap", "dataValue");
    ContainerNode column = new ContainerNode("Data");
    for (int value : new int[] {5, 7})
    {
      ObjectNode cell = new ObjectNode(Data.CELL);
      // Each cell holds an Integer dataValue written through the data map.
      out.addDataToXML(cell, "dataValue", Integer.valueOf(value));
      column.addContainedObject(cell);
    }
    ObjectNode root = new ObjectNode("Cache");
    out.addMapToXML(root);
    root.addContainer(column);

    ObjectNode read = reread(root);
    Map in = reader(read, "DataMap", "dataValue");
    Data data = new Data(in, 2, 2);
    // The container is read as column 1, and its two cells fill rows 0 and 1 of that column.
    data.readDataFromXML(read.getContainer("Data"), 1);

    // The Integer 7 comes back as the string 7.
    assertEquals("7", data.getValue(1, 1, "dataValue"));
    // Column 0 was never read, so its cell is null.
    assertNull(data.getValue(1, 0, "dataValue"));
    try
    {
      // Rows run from 0 to 1, so row 2 throws RowOutOfRangeException.
      data.getValue(2, 0, "dataValue");
      fail("row 2 of 2 rows");
    }
    catch (RowOutOfRangeException expected)
    {
    }
  }
}
