/*
 * Checks how a ThresholdValue restores its thresholds from saved state and which row cells it then
 * renders. Thresholds are written as an XML object node and read back, so the bean receives a node
 * as it would after persistence. A base state is fixed first, then a partial state is applied and
 * the three cells are read.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;
import java.util.Locale;

import oracle.cabo.ui.RootRenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

import org.junit.Test;

public class FormatCustomizerBeansTest
{
  /**
   * Round-trips a node with a single "tv" property through the XML writer and reader.
   */
  private static ObjectNode thresholds(String value) throws Exception
  {
    ObjectNode node = new ObjectNode("tval");
    node.addProperty("tv", value);
    StringWriter out = new StringWriter();
    new XMLObjectWriter(out).writeObjectNode(node);
    return new XMLObjectReader(out.toString()).readObjectNode();
  }

  private static Object cell(ThresholdValue value, int column)
  {
    DictionaryData data = new DictionaryData();
    // Fills the row data for the given column with a row count of 2; the other arguments are null.
    value.setRowData(new RootRenderingContext(), data, null, null, null, null, null, column, 2);
    return data.selectValue(null, "thValue");
  }

  // State saved after only the good threshold changed restores the bad threshold from the
  // snapshot, and the middle cell describes the restored thresholds.
  @Test
  public void goodOnlyThresholdStateKeepsTheBadThreshold() throws Exception
  {
    ThresholdValue value = new ThresholdValue();
    value.setLocale(Locale.US);
    value.setStateAsObjectNode(thresholds("1;9"), false);
    value.establishBaseState();

    // The empty part before the semicolon means only the second threshold is given.
    value.setStateAsObjectNode(thresholds(";20"), false);

    assertEquals("1", cell(value, 0));
    assertEquals("20", cell(value, 2));
    // The middle cell combines both: 1 from the base state and 20 from the new state.
    assertEquals("Between 1 and 20", cell(value, 1));
  }
}
