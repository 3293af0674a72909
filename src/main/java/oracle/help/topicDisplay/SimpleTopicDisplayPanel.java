package oracle.help.topicDisplay;

import java.awt.BorderLayout;
import java.net.URL;

import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import oracle.help.common.Topic;
import oracle.help.topicDisplay.print.TopicPrintJob;

/**
 * A topic display with its menu bar and toolbar above it. Everything else is passed on to the
 * display.
 */
public class SimpleTopicDisplayPanel extends JPanel
{
  /**
   * @param menuBar the menu bar, or null for none
   * @param toolBar the toolbar, or null for none
   */
  public SimpleTopicDisplayPanel(TopicDisplay display, JMenuBar menuBar, JToolBar toolBar)
  {
    super(new BorderLayout());
    _display = display;
    // The outer layout has one NORTH slot, so this inner panel keeps the menu bar above the
    // toolbar inside it.
    JPanel bars = new JPanel(new BorderLayout());
    if (menuBar != null)
      bars.add(menuBar, BorderLayout.NORTH);
    if (toolBar != null)
      bars.add(toolBar, BorderLayout.SOUTH);
    add(bars, BorderLayout.NORTH);
    // The display must not be null, since its container is fetched here. CENTER gives it all the
    // space the bars leave.
    add(display.getDisplayContainer(), BorderLayout.CENTER);
  }

  public TopicDisplay getTopicDisplay()
  {
    return _display;
  }

  /**
   * TopicDisplayException is unchecked, so callers of this method need not catch it.
   */
  public void displayTopic(Topic topic) throws TopicDisplayException
  {
    _display.displayTopic(topic);
  }

  public TopicPrintJob getTopicPrintJob()
  {
    return _display.getTopicPrintJob();
  }

  public URL getCurrentURL()
  {
    return _display.getCurrentURL();
  }

  public String getCurrentPageTitle()
  {
    return _display.getCurrentPageTitle();
  }

  public void addDisplayListener(TopicDisplayListener listener)
  {
    _display.addDisplayListener(listener);
  }

  public void removeDisplayListener(TopicDisplayListener listener)
  {
    _display.removeDisplayListener(listener);
  }

  public boolean canGoBack()
  {
    return _display.canGoBack();
  }

  public void goBack()
  {
    _display.goBack();
  }

  public boolean canGoForward()
  {
    return _display.canGoForward();
  }

  public void goForward()
  {
    _display.goForward();
  }

  public String getSelectedText()
  {
    return _display.getSelectedText();
  }

  public void selectAll()
  {
    _display.selectAll();
  }

  public void increaseFontSize()
  {
    _display.increaseFontSize();
  }

  public void decreaseFontSize()
  {
    _display.decreaseFontSize();
  }

  /**
   * Releases the display and empties the panel.
   */
  public void dispose()
  {
    // The display is released before the components are removed. The bars go too, so the panel is
    // left empty.
    _display.dispose();
    removeAll();
  }

  private TopicDisplay _display;
}
