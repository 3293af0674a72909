package oracle.olap.awm.eif.eifimport;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;

import javax.swing.JTextField;

import oracle.olap.awm.eif.EifParams;
import oracle.olap.awm.ui.WrapperComboBox;

import org.junit.Test;

/**
 * The EIF import dialog's tabs: the Advanced tab's options become the flags the import command is
 * made of; the Basic tab checks its fields.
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

  /** A directory and file name but no workspace to import into do not pass the Basic tab. */
  @Test
  public void basicTabWithoutWorkspaceIsInvalid() throws Exception
  {
    BasicTab tab = new BasicTab();
    Field directory = BasicTab.class.getDeclaredField("directoryComboBox");
    directory.setAccessible(true);
    ((WrapperComboBox)directory.get(tab)).initialise(Arrays.asList("EIFDIR"));
    Field filename = BasicTab.class.getDeclaredField("filenameTextField");
    filename.setAccessible(true);
    ((JTextField)filename.get(tab)).setText("sales.eif");
    assertEquals("Specify an analytic workspace.", tab.validateFields().getError());
  }
}
