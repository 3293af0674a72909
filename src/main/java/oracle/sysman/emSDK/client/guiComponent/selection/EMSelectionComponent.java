package oracle.sysman.emSDK.client.guiComponent.selection;

/**
 * A component whose selected items are the console's current selection while it has the focus.
 */
public interface EMSelectionComponent
{
  /**
   * May return null; EMSelectionManager hands out an empty array instead.
   */
  public EMSelection[] getSelectedItems();
}
