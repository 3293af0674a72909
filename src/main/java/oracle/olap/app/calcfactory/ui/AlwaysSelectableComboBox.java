package oracle.olap.app.calcfactory.ui;

import java.io.Serializable;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.event.ListDataEvent;

// javax.swing.JComboBox does not fire item state change when the drop-down list is
// open and user clicks on an item that is selected. This implementation always fires
// item state change if user clicks on an item on the drop-down list
class AlwaysSelectableComboBox extends JComboBox implements Serializable {
  public AlwaysSelectableComboBox(ComboBoxModel aModel) {
    super(aModel);
  }

  public AlwaysSelectableComboBox(Object items[]) {
    super(items);
  }

  public AlwaysSelectableComboBox(Vector items) {
    super(items);
  }

  public AlwaysSelectableComboBox() {
    super();
  }
  
  /**
   * Defaults to true. Setting it to false restores the plain JComboBox behaviour.
   */
  private boolean _alwaysFireOnSelect = true; 
  
  public void setAlwaysFireOnSelect(boolean alwaysFire) {
    _alwaysFireOnSelect = alwaysFire;
  }
  
  //overridden
  
  public void contentsChanged(ListDataEvent e) {
    if (_alwaysFireOnSelect) {
      // JComboBox.contentsChanged fires item and action events only when the model's selection
      // differs from selectedItemReminder. Clearing it makes a click on the already selected item
      // count as a change, firing SELECTED without a DESELECTED.
      selectedItemReminder = null;
    }
    super.contentsChanged(e);
  }
}
