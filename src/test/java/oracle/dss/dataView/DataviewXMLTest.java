/*
 * Wraps a small View stub holding three properties in DataviewXML and sends each written node
 * through an XML writer and reader before checking it, so only what survives the text form counts.
 * The first test covers writing only changed properties and reading them into a fresh view. The
 * second covers writing every property on request and resetDataviewXML.
 */
package oracle.dss.dataView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

import org.junit.Test;

/**
 * The view properties that DataviewXML saves and restores: only those that differ from their
 * defaults are written, unless all are asked for, and a reset puts the defaults back.
 */
public class DataviewXMLTest
{
  /**
   * Every field starts at its default, drilling at true and the paging fields at
   * DataviewDefaultValues, so an untouched View writes nothing.
   */
  private static class View implements DataviewAttributes
  {
    boolean drilling = true;
    boolean pagingVisible = DataviewDefaultValues.isPagingControlVisible();
    int pagingPosition = DataviewDefaultValues.getPagingControlPosition();

    public boolean isDrillingEnabled() { return drilling; }
    public void setDrillingEnabled(boolean enabled) { drilling = enabled; }
    public boolean isPagingControlVisible() { return pagingVisible; }
    public void setPagingControlVisible(boolean visible) { pagingVisible = visible; }
    public int getPagingControlPosition() { return pagingPosition; }
    public void setPagingControlPosition(int position) { pagingPosition = position; }
  }

  /** Writes the node out as XML and reads it back, as saving and loading a view does. */
  private static ObjectNode reread(ObjectNode node) throws Exception
  {
    StringWriter out = new StringWriter();
    new XMLObjectWriter(out).writeObjectNode(node);
    return new XMLObjectReader(out.toString()).readObjectNode();
  }

  @Test
  public void writesChangedPropertiesAndReadsThemBack() throws Exception
  {
    View view = new View();
    DataviewXML xml = new DataviewXML(view);
    ObjectNode node = reread(xml.getObjectNode(new ObjectNode("Dataview"), false));
    // All three fields still hold their defaults, so the drilling attribute is left out.
    assertNull(node.getProperty(DataviewXML.a_drillingEnabled));

    view.setDrillingEnabled(false);
    node = reread(xml.getObjectNode(new ObjectNode("Dataview"), false));
    // Only drilling differs from its default, so its false value is written while the paging
    // position stays out.
    assertFalse(node.getProperty(DataviewXML.a_drillingEnabled).getValueAsBoolean());
    assertNull(node.getProperty(DataviewXML.a_pagingControlPosition));

    View other = new View();
    // A second stub takes the false drilling value from the read node through setXML.
    new DataviewXML(other).setXML(node);
    assertFalse(other.isDrillingEnabled());
  }

  @Test
  public void allPropertiesOnRequestAndResetToDefaults() throws Exception
  {
    View view = new View();
    DataviewXML xml = new DataviewXML(view);
    // Passing true asks for every property, so paging visibility is written even though it is at
    // its default.
    ObjectNode node = reread(xml.getObjectNode(new ObjectNode("Dataview"), true));
    assertTrue(node.getProperty(DataviewXML.a_pagingControlVisible) != null);

    view.setPagingControlPosition(view.getPagingControlPosition() + 1);
    view.setDrillingEnabled(false);
    // The reset puts drilling back to true and the paging position back to the default, one below
    // the value just set.
    xml.resetDataviewXML();
    assertTrue(view.isDrillingEnabled());
    assertEquals(DataviewDefaultValues.getPagingControlPosition(), view.getPagingControlPosition());
  }
}
