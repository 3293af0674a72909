package oracle.olap.awm.eif.eifimport;

import static org.junit.Assert.assertEquals;

import oracle.olap.awm.eif.EifParams;

import org.junit.Test;

/**
 * The EIF import dialog's Advanced tab: its options become the flags the import command is made of.
 */
public class AdvancedTabTest
{
  /** The NoProp box, checked at the start, asks for noprop ("Y", as the import reads it). */
  @Test
  public void checkedNoPropAsksForNoprop() throws Exception
  {
    AdvancedTab tab = new AdvancedTab();
    tab.initialiseFields(null);
    EifParams params = new EifParams();
    tab.populateEifParams(params);
    assertEquals("Y", params.get(ImportDialog.NO_PROP));
  }
}
