package oracle.bali.ewt.olaf;

import javax.swing.JComboBox;

/**
 * A combo box that keeps its selection when it is asked to select null,
 * so that it always shows an entry once one was chosen.
 */
class NonNullSelComboBox extends JComboBox
{
  public NonNullSelComboBox()
  {
  }

  public void setSelectedItem(Object item)
  {
    // null passes only while nothing is selected; otherwise the selection stays.
    if (item != null || getSelectedItem() == null)
      super.setSelectedItem(item);
  }
}
