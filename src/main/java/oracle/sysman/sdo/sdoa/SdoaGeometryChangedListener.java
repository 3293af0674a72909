package oracle.sysman.sdo.sdoa;

import java.awt.event.ActionListener;

/**
 * Listens to a geometry selection: attributeChanged when its condition changes, and the action
 * of its Add Layer button.
 */
public interface SdoaGeometryChangedListener extends ActionListener
{
  /**
   * Called whenever the selection's condition changes, so the listener can recheck its state.
   */
  public void attributeChanged();
}
