package oracle.bali.ewt.wizard;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * The split pane between the panels of a wizard in splitter mode: no border
 * of its own, and a divider whose line can be shown or hidden.
 */
class WizardSplitter extends JSplitPane
{
  public WizardSplitter(int orientation, Component first, Component second)
  {
    super(orientation, first, second);
    // No border, so the split pane adds no frame around the wizard's panels.
    setBorder(null);
    setOpaque(false);
    // JSplitPane's constructor already ran updateUI while _lineVisible was still false, so this
    // call restores the line.
    setDividerLineVisible(true);
  }

  /**
   * Shows or hides the line drawn along the divider; the divider stays and
   * can still be dragged.
   */
  public void setDividerLineVisible(boolean visible)
  {
    _lineVisible = visible;
    SplitPaneUI ui = getUI();
    // Only a BasicSplitPaneUI exposes its divider; with any other UI only the flag is kept.
    if (ui instanceof BasicSplitPaneUI)
    {
      BasicSplitPaneDivider divider = ((BasicSplitPaneUI) ui).getDivider();
      // The divider can be null, in which case there is no line to change.
      if (divider != null)
        divider.setBorder(
            visible
              ? BorderFactory.createLineBorder(UIManager.getColor("controlShadow"))
              : BorderFactory.createEmptyBorder());
    }
    repaint();
  }

  public boolean isDividerLineVisible()
  {
    return _lineVisible;
  }

  public void updateUI()
  {
    super.updateUI();
    // the new UI has a new divider, which gets the current line
    setDividerLineVisible(_lineVisible);
  }

  /**
   * Its initializer runs only after the JSplitPane constructor has finished.
   */
  private boolean _lineVisible = true;
}
