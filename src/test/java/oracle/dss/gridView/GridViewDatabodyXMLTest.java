/*
 * Saves a databody's view style with GridViewDatabodyXML and reads it into a second databody. Body
 * is a minimal databody that only holds a ViewStyle and answers its id and name. reread passes
 * each node through XML text, so the check covers writing and parsing as well as the node itself.
 */
package oracle.dss.gridView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.io.StringWriter;

import oracle.bali.ewt.painter.Painter;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.ComponentInfo;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

import org.junit.Test;

/**
 * The databody's style as a view saves and restores it: a "Databody" node only when the style
 * differs from its defaults, read back into another databody.
 */
public class GridViewDatabodyXMLTest
{
  /**
   * Every method except the style pair and the id and name getters is empty or returns null.
   */
  private static class Body implements GridViewDatabody
  {
    ViewStyle style = new ViewStyle();

    public void clearCache() {}
    public ComponentInfo getCellFocus() { return null; }
    public GridViewData getGridViewData() { return null; }
    public Painter getHorizontalSeparatorPainter() { return null; }
    public Painter getVerticalSeparatorPainter() { return null; }
    public ViewStyle getViewStyle() { return style; }
    public void setCellFocus(ComponentInfo info) {}
    /**
     * setViewStyle swaps the held object, which lets the test tell a replaced style from one
     * changed in place.
     */
    public void setViewStyle(ViewStyle vs) { style = vs; }
    public void setHorizontalSeparatorPainter(Painter painter) {}
    public void setVerticalSeparatorPainter(Painter painter) {}
    public int getID() { return 9; }
    public String getComponentName() { return "Databody"; }
    public void addVetoableChangeListener(java.beans.VetoableChangeListener l) {}
    public void removeVetoableChangeListener(java.beans.VetoableChangeListener l) {}
  }

  private static ObjectNode reread(ObjectNode node) throws Exception
  {
    StringWriter out = new StringWriter();
    new XMLObjectWriter(out).writeObjectNode(node);
    return new XMLObjectReader(out.toString()).readObjectNode();
  }

  @Test
  public void savesTheChangedStyleAndReadsItBack() throws Exception
  {
    Body body = new Body();
    // With the style still at its defaults, getXML gives no node at all.
    assertNull(new GridViewDatabodyXML(body).getXML(false));

    body.getViewStyle().setBackground(new Color(0x12, 0x34, 0x56));
    ObjectNode node = reread(new GridViewDatabodyXML(body).getXML(false));
    // Once the background differs from the default, a node named after the databody constant is
    // written.
    assertEquals(GridViewDatabodyXML.DATABODY_NAME, node.getName());

    Body other = new Body();
    ViewStyle before = other.getViewStyle();
    // setXML reads the node parsed back from text, so the colour must survive the XML round trip.
    new GridViewDatabodyXML(other).setXML(node, "2.2.0.11", 0);
    assertEquals(new Color(0x12, 0x34, 0x56), other.getViewStyle().getBackground());
    // the databody is handed a new style; its old one is left as it was
    assertEquals(ViewStyle.getDefaultBackground(), before.getBackground());
  }
}
