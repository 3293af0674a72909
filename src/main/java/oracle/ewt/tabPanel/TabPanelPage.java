package oracle.ewt.tabPanel;

import java.awt.Component;

/**
 * A page of a tab panel: the content shown when it is selected and the
 * label of its tab. A disabled page can not be selected; an invisible one
 * has no tab.
 */
public class TabPanelPage
{
  public TabPanelPage(Component content, String label)
  {
    _content = content;
    // A null label becomes empty text, so the panel can always measure and draw it.
    _label = (label == null) ? "" : label;
  }

  public Component getContent()
  {
    return _content;
  }

  public void setContent(Component content)
  {
    Component old = _content;
    _content = content;
    // The panel swaps the old content for the new; a page not in a panel only keeps the reference.
    if (_panel != null)
      _panel.__contentChanged(this, old);
  }

  public String getLabel()
  {
    return _label;
  }

  public void setLabel(String label)
  {
    _label = (label == null) ? "" : label;
    if (_panel != null)
      _panel.repaint();
  }

  public boolean isEnabled()
  {
    return _enabled;
  }

  public void setEnabled(boolean enabled)
  {
    _enabled = enabled;
    if (_panel != null)
      _panel.repaint();
  }

  public boolean isVisible()
  {
    return _visible;
  }

  public void setVisible(boolean visible)
  {
    _visible = visible;
    if (_panel != null)
    {
      // Hiding the selected page moves the selection to the first other visible page without
      // events; with none, it stays.
      if (!visible && isSelected())
        _panel.__selectFirstOther(this);
      _panel.invalidate();
      _panel.repaint();
    }
  }

  public boolean isSelected()
  {
    return (_panel != null) && (_panel.getSelectedPage() == this);
  }

  /** Selects the page in its panel, as a click on its tab does. */
  public void setSelected(boolean selected)
  {
    // false does nothing: a page can not be deselected this way.
    if ((_panel != null) && selected)
      _panel.selectPage(this);
  }

  /** The position of the page in its panel, or -1. */
  public int getIndex()
  {
    if (_panel == null)
      return -1;
    for (int i = 0; i < _panel.getPageCount(); i++)
      if (_panel.getPage(i) == this)
        return i;
    return -1;
  }

  public TabPanel getTabPanel()
  {
    return _panel;
  }

  /**
   * Set only by TabPanel, when it adds or removes the page.
   */
  void __setPanel(TabPanel panel)
  {
    _panel = panel;
  }

  private Component _content;
  private String _label;
  private boolean _enabled = true;
  private boolean _visible = true;
  private TabPanel _panel;
}
