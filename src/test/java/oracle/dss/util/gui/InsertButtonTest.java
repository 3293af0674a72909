package oracle.dss.util.gui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InsertButtonTest
{
  // A button made without items takes its items later through setItems.
  @Test
  public void setItemsAfterTheDefaultConstructor()
  {
    InsertButton button = new InsertButton();
    button.setItems(new Object[] { "Page", "Date" });
    assertEquals(2, button.m_jComboBox.getItemCount());
  }
}
