package oracle.ewt;

import java.awt.LayoutManager;

/**
 * An EWT component that holds other components, laid out by its layout
 * manager.
 */
public class EwtContainer extends EwtComponent
{
  public EwtContainer()
  {
  }

  public EwtContainer(LayoutManager layout)
  {
    // As the no-argument constructor, then the given layout manager is set.
    setLayout(layout);
  }
}
