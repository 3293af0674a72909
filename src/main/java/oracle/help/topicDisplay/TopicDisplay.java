package oracle.help.topicDisplay;

import java.net.URL;

import javax.swing.JPanel;

import oracle.help.common.Topic;
import oracle.help.topicDisplay.print.TopicPrintJob;

/**
 * Something that shows help topics, with a history to go back and forward in.
 */
public interface TopicDisplay
{
  /**
   * Throws TopicDisplayException when the topic cannot be shown, for example when its target does
   * not resolve.
   */
  public void displayTopic(Topic topic) throws TopicDisplayException;

  public void clear();

  /**
   * The URL of the shown page, or null.
   */
  public URL getCurrentURL();

  public String getCurrentPageTitle();

  /**
   * The component that shows the topics.
   */
  public JPanel getDisplayContainer();

  /**
   * The job printing topics as this display shows them, or null when it cannot print.
   */
  public TopicPrintJob getTopicPrintJob();

  public void addDisplayListener(TopicDisplayListener listener);

  public void removeDisplayListener(TopicDisplayListener listener);

  /**
   * Tells whether the history holds an earlier page for goBack.
   */
  public boolean canGoBack();

  public void goBack();

  /**
   * Tells whether the history holds a later page for goForward.
   */
  public boolean canGoForward();

  public void goForward();

  public void runFindDialog();

  public String getSelectedText();

  public void selectAll();

  public void increaseFontSize();

  public void decreaseFontSize();

  /**
   * Releases the display; it is not used afterwards.
   */
  public void dispose();
}
