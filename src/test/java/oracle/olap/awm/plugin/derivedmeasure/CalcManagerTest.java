/*
 * Tests how CalcManager turns CalcPlugin instances into the list of calculated measure types and
 * into a table from type name to plugin. getCalcLookup gives a Lookup whose values are the type
 * descriptions and whose keys are the type names. GetNames maps each type name to a plugin. The
 * nested Plugin is a stub that offers the types it is built with, describes each as type plus "
 * text" and hides only "HIDDEN".
 */
package oracle.olap.awm.plugin.derivedmeasure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.sql.Connection;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JPanel;

import org.junit.Test;

import oracle.olap.awm.dataobject.dialog.olapi.derivedmeasure.ProgramCalcPlugin;
import oracle.olap.awm.plugin.CalcPlugin;
import oracle.olap.awm.plugin.PanelChanged;
import oracle.olap.awm.util.Lookup;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDerivedMeasure;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.syntax.Expression;

public class CalcManagerTest
{
  /** The calculated measure dialog lists the OLAP DML expression and program types. */
  @Test
  public void listsTheTypesOfTheOlapDmlPlugin() throws Exception
  {
    ProgramCalcPlugin plugin = new ProgramCalcPlugin();
    List<CalcPlugin> plugins = Arrays.<CalcPlugin>asList(plugin);

    // Both calls get a null connection, which getCalcTypes must accept.
    Lookup lookup = new CalcManager().getCalcLookup(null, plugins);
    assertArrayEquals(new String[] { "CALC.OLAP.DML.EXPRESSION", "CALC.OLAP.DML.FUNCTION" }, lookup.getValues());
    // The Lookup maps a shown description back to its type name.
    assertEquals("OLAP_DML_FUNCTION_CALC", lookup.getKey("CALC.OLAP.DML.FUNCTION"));

    Hashtable<String, CalcPlugin> names = CalcManager.GetNames(null, plugins);
    // One plugin may own several types; both names map to the same instance.
    assertSame(plugin, names.get("OLAP_DML_CALC"));
    assertSame(plugin, names.get("OLAP_DML_FUNCTION_CALC"));
  }

  /** A hidden type is not listed, and a type two plugins offer belongs to the first. */
  @Test
  public void leavesOutHiddenTypesAndKeepsTheFirstPluginOfAType() throws Exception
  {
    CalcPlugin first = new Plugin("A", "SHARED");
    CalcPlugin second = new Plugin("SHARED", "HIDDEN");
    List<CalcPlugin> plugins = Arrays.asList(first, second);

    Lookup lookup = new CalcManager().getCalcLookup(null, plugins);
    // first gives "A text" and "SHARED text", second adds "SHARED text" again while HIDDEN is left
    // out, so the list has three values.
    assertArrayEquals(new String[] { "A text", "SHARED text", "SHARED text" }, lookup.getValues());
    Hashtable<String, CalcPlugin> names = CalcManager.GetNames(null, plugins);
    // For a type both plugins offer, the table keeps the first plugin; HIDDEN still maps to
    // second, although it is not listed.
    assertSame(first, names.get("SHARED"));
    assertSame(second, names.get("HIDDEN"));
  }

  private static class Plugin implements CalcPlugin
  {
    Plugin(String... types)
    {
      // Arrays.asList returns a fixed-size list backed by the given array.
      m_types = Arrays.asList(types);
    }

    public List<String> getCalcTypes(Connection cxn)
    {
      return m_types;
    }

    public String getDescription(String calcType)
    {
      return calcType + " text";
    }

    public boolean hideCalc(String calcType)
    {
      // Only the exact type "HIDDEN" is hidden.
      return calcType.equals("HIDDEN");
    }

    public void setValueChanged(String calcType, PanelChanged pc)
    {
    }

    public void setParent(String calcType, Component parent)
    {
    }

    public void init(String calcType, Connection cxn, MdmMetadataProvider mdp, MdmCube mdmCube, MdmDerivedMeasure mdmdm)
    {
    }

    public JPanel getPanel(String calcType)
    {
      return null;
    }

    public boolean validate(String calcType)
    {
      return true;
    }

    public Expression getExpression(String calcType)
    {
      return null;
    }

    public void cleanup(String calcType)
    {
    }

    private final List<String> m_types;
  }
}
