// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The TrainBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.BaseWebBean;

public class TrainBean extends BaseWebBean
{
  public TrainBean()
  {
    super(MARLIN_NAMESPACE, "train", null);
  }

  public void setFormSubmitted(boolean value)
  {
    setAttributeValue(FORM_SUBMITTED_ATTR, Boolean.valueOf(value));
  }

  public void setSelectedIndex(int value)
  {
    setAttributeValue(SELECTED_INDEX_ATTR, Integer.valueOf(value));
  }
}
