package oracle.help.navigator;

import java.awt.BorderLayout;

import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * A navigator tab panel with a menu bar and toolbar above it; the tab panel may be changed.
 */
public class SimpleNavigatorPanel extends JPanel
{
  /**
   * @param tabPanel the tab panel, or null for none yet
   */
  public SimpleNavigatorPanel(NavigatorTabPanel tabPanel, JMenuBar menuBar, JToolBar toolBar)
  {
    super(new BorderLayout());
    // A BorderLayout region holds one component, so the menu bar and toolbar are stacked in a
    // panel of their own, with the menu bar above the toolbar.
    JPanel bars = new JPanel(new BorderLayout());
    if (menuBar != null)
      bars.add(menuBar, BorderLayout.NORTH);
    if (toolBar != null)
      bars.add(toolBar, BorderLayout.SOUTH);
    add(bars, BorderLayout.NORTH);
    setTabPanel(tabPanel);
  }

  public NavigatorTabPanel getTabPanel()
  {
    return _tabPanel;
  }

  /**
   * Shows the tab panel in place of the current one; null shows none.
   */
  public void setTabPanel(NavigatorTabPanel tabPanel)
  {
    // The old panel is taken out first, so the CENTER region holds only the new one.
    if (_tabPanel != null)
      remove(_tabPanel);
    _tabPanel = tabPanel;
    if (tabPanel != null)
      add(tabPanel, BorderLayout.CENTER);
    // The panel may already be showing, so the layout and painting are redone at once.
    revalidate();
    repaint();
  }

  private NavigatorTabPanel _tabPanel;
}
