/*
 * Tests the GUI calculation parser. Parse returns a styled document whose attributes mark each
 * token's role, or null for an incomplete expression. The engine's ParseException can be formatted
 * into a message of what was expected, and registered token listeners hear references part by
 * part. With metadata set, the parser converts between unique ids and long labels and lists the
 * names it cannot resolve.
 */
package oracle.dss.calculation.parser.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.swing.text.AttributeSet;

import oracle.dss.calculation.parser.CalcEngine;
import oracle.dss.calculation.parser.CalcEngineUtil;
import oracle.dss.calculation.parser.CalcTokenEvent;
import oracle.dss.calculation.parser.CalcTokenListener;
import oracle.dss.calculation.parser.ParseException;
import oracle.dss.customPane.CustomDocument;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.QueryContext;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerServices;

import org.junit.Test;

/**
 * The calculation expression parser as the custom expression editor uses it.
 */
public class CalcParserTest
{
  /**
   * Reads one attribute of the character at the offset, or returns null where the document holds
   * no attributes.
   */
  private static Object attribute(CustomDocument document, int offset, String name)
  {
    AttributeSet attrs = document.getAttribAtLoc(offset);
    return attrs == null ? null : attrs.getAttribute(name);
  }

  @Test
  public void theEditorMarksEachNameByItsPlaceInTheExpression()
  {
    // Sum( 0-3, Sales 4-8, [ 9, Time 10-13, : 14, 1997 15-18, ] 19, ", " 20-21, 2 22, ) 23
    CustomDocument document = new CalcParser().parse("Sum(Sales[Time:1997], 2)");
    assertEquals("functionName", attribute(document, 0, "token"));
    assertEquals("measureName", attribute(document, 4, "token"));
    // qualify is FALSE where the brackets hold Time:1997, and TRUE below for the empty brackets of
    // Sales[].
    assertEquals(Boolean.FALSE, attribute(document, 4, "qualify"));
    assertEquals("dimension", attribute(document, 10, "token"));
    assertEquals("member", attribute(document, 15, "token"));
    assertEquals("number", attribute(document, 22, "token"));

    document = new CalcParser().parse("Sales[] * 1.5");
    assertEquals(Boolean.TRUE, attribute(document, 0, "qualify"));
  }

  @Test
  public void anIncompleteExpressionIsRefusedWithWhatWasExpected() throws Exception
  {
    // A trailing operator makes parse return null instead of a document.
    assertNull(new CalcParser().parse("Sales[] +"));
    try
    {
      // Called directly on text ending in the [END] marker, the engine throws. The formatted
      // message names [END] and lists what could have followed, such as a number or Sum.
      CalcEngineUtil.getCalcEngine("Sales[] +[END]").statement();
      fail();
    }
    catch (ParseException e)
    {
      String message = CalcParserUtil.formatParserError(e);
      assertTrue(message, message.startsWith("Encountered \"[END]\" at index 10."));
      assertTrue(message, message.indexOf("<NUMBER>") > 0 && message.indexOf("\"Sum\"") > 0);
    }
  }

  @Test
  public void referencesAreReportedAsTheirPartsThenAsAWhole() throws Exception
  {
    final StringBuffer kinds = new StringBuffer();
    CalcTokenListener listener = new CalcTokenListener()
    {
      public void calcTokenAvailable(CalcTokenEvent evt)
      {
        // Kinds below 74 are dropped, so the record holds only the kinds the expected string
        // lists.
        if (evt.getToken().kind >= 74)
          kinds.append(evt.getToken().kind).append(' ');
      }
    };
    // The listener is registered on the engine class itself, so it is removed in finally; left in
    // place, it would keep hearing tokens from later parses.
    CalcEngine.addCalcTokenListener(listener);
    try
    {
      CalcEngineUtil.getCalcEngine("Rank(Product, Product:HIERARCHY(H1), Product:LEVEL(L1), Product:TOTAL,"
                                   + " Sales[], HIGHEST_TO_LOWEST) + Aggregate(SELECTION(Top10))[END]").statement();
    }
    finally
    {
      CalcEngine.removeCalcTokenListener(listener);
    }
    // functionName, dimension, dimension hierarchyName hierarchy, dimension levelName level,
    // dimension level (TOTAL), measureName qdr measure, function; then functionName, the selection's
    // name as read (89) and as selectionName, selection, function.
    assertEquals("78 74 74 80 79 74 82 81 74 81 84 85 83 77 78 89 87 86 77", kinds.toString().trim());
  }

  /**
   * Sets the object's id, type and long label and places it under the metadata root, so the parser
   * can find it by either name.
   */
  private static void add(MetadataManager mm, MDObject object, String id, String type, String longLabel)
  {
    object.setUniqueID(id);
    object.setObjectType(type);
    object.setLongLabel(longLabel);
    mm.getMDRoot().setChild(object);
  }

  @Test
  public void aFormulaIsConvertedToTheBuildersLabelsAndItsUnknownNamesAreListed()
  {
    final MetadataManager mm = new MetadataManager();
    add(mm, new MDMeasure(mm, "Sales", null), "SALES", "Measure", "Sales Amount");
    add(mm, new MDDimension(mm, "Time", null), "TIME", "Dimension", "Calendar Time");
    // This query context only supplies the metadata manager, and it has no query access.
    QueryContext queryContext = new QueryContext()
    {
      public QueryAccess createQueryAccess() { return null; }
      public void applyQueryAccess(QueryAccess access, boolean queryOnly) { }
      public MetadataManagerServices getMetadataManager() { return mm; }
    };
    CalcParser parser = new CalcParser();
    parser.setContext(mm, queryContext);

    // Going from dimName to dimLongName turns SALES into its quoted long label "Sales Amount" and
    // leaves the numbers, Lag and YEAR as written. The reverse direction maps the label back to
    // SALES.
    assertEquals("\"Sales Amount\"[] * 2 + Lag(\"Sales Amount\"[], 1, YEAR)",
                 parser.toString("SALES[] * 2 + Lag(SALES[], 1, YEAR)", "dimName", "dimLongName"));
    assertEquals("SALES[] * 2", parser.toString("\"Sales Amount\"[] * 2", "dimLongName", "dimName"));
    // COST is no measure, and Q1 no member of the query (which has none here).
    assertEquals("[COST, Q1]", String.valueOf(parser.validate("SALES[] + COST[] + Sum(TIME:Q1)", "dimName")));
    // validate returns null when every name resolves, here the measure SALES and the dimension
    // TIME.
    assertNull(parser.validate("SALES[] / TIME", "dimName"));
    // toCalcValue gives a non-null result for a known measure.
    assertNotNull(parser.toCalcValue("SALES[]", "dimName", "dimName"));
  }
}
