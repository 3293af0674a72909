package oracle.dss.util.gui.layout;

import oracle.bali.ewt.pivot.PageItem;

/**
 * A page item of a Layout's page edge: it shows a layer's label and carries the layer's name, as
 * the component's name, so that the layer can be found again when the item is moved.
 */
public class LayoutPageItem extends PageItem
{
  /**
   * @param name the name of the layer
   * @param text the label shown for the layer
   */
  public LayoutPageItem(String name, String text)
  {
    // The label is only the shown text. The layer's name goes into the component name, where the
    // item is looked up.
    super(text);
    setName(name);
  }
}
