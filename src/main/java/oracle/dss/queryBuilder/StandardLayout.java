package oracle.dss.queryBuilder;

import java.awt.Container;

import javax.swing.BoxLayout;

import oracle.dss.datautil.gui.Utils;

/**
 * This vertical BoxLayout sets the borders on the children of its container
 * the first time it lays them out.
 */

public class StandardLayout extends BoxLayout
{
  /**
   * A vertical box layout that also sets the children's borders.
   */
  public StandardLayout(Container target)
  {
    // Forward
    super(target, BoxLayout.Y_AXIS);

    // Initialize
    m_blnBusy = false;
  }

  /**
   * Sets the borders of the children of the target container, only once.
   *
   * @param parent The target container.
   */
  private void setBorders(Container parent)
  {
    // Borders are set only on the first layout. The flag is never reset, so children added later
    // get no border from here.
    if (!m_blnBusy)
    {
      // Set the flag
      m_blnBusy = true;
      Utils.setBorders(parent);
    }
  }

  /**
   * Overrides base method:
   *
   * The only difference is that we set the borders before actually
   * doing the layout.
   *
   * @param parent   Container within which this layout will be used
   *
   * @see BoxLayout#layoutContainer
   */
  public void layoutContainer(Container parent)
  {
    // Set the borders
    setBorders(parent);

    // Forward
    super.layoutContainer(parent);
  }

  /** Whether the borders have already been set */
  private boolean m_blnBusy;
}
