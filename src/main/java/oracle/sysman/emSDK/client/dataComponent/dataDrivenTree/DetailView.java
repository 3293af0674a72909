package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

/**
 * The view beside a data-driven tree that shows the detail of the selected node.
 */
public interface DetailView
{
  /** Whether the view may let its detail go (false keeps the selection where it is). */
  public boolean detailChanging();

  /** Shows the detail object of the newly selected node. */
  public void detailChanged(Object detail);
}
