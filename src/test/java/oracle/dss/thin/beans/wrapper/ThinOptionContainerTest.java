package oracle.dss.thin.beans.wrapper;

import static org.junit.Assert.assertNull;

import oracle.cabo.ui.beans.form.ChoiceBean;

import org.junit.Test;

public class ThinOptionContainerTest
{
  // Restoring the base state of an optional choice that started empty clears the selection again.
  @Test
  public void baseStateClearsAnOptionalSelection() throws Exception
  {
    ThinOptionContainer choice = new ThinOptionContainer("c", new ChoiceBean(), true);
    choice.addRawOption("A", "a");
    choice.init();
    choice.setSelectedValue("a");
    choice.setStateAsObjectNode(null, false);
    assertNull(choice.getSelectedValue());
  }
}
