package oracle.help;

import java.awt.Dimension;
import java.awt.Point;

import oracle.help.common.Topic;
import oracle.help.navigator.favoritesNavigator.FavoritesModel;
import oracle.help.topicDisplay.TopicDisplayException;

/**
 * Manages the windows of a help system: the navigator window and the topic windows.
 */
public interface WindowManager
{
  /**
   * Shows the topic in the active topic window, or in a new one.
   *
   * @param location where the window goes, or null
   * @param size     the window's size, or null
   */
  public void displayTopic(Topic topic, boolean needNewWindow, Point location, Dimension size)
    throws TopicDisplayException;

  /**
   * The class of the HTML browser the topic windows use.
   */
  public Class getHTMLBrowser();

  public void showNavigatorWindow();

  public void hideNavigatorWindow();

  public void hideAllWindows();

  public boolean isNewWindowSupported();

  public boolean isPrintingSupported();

  public void printTopics(Topic[] topics);

  /**
   * protocolName is the name part of a custom: link, as described in CustomProtocolHandler.
   */
  public void registerCustomProtocolHandler(String protocolName, CustomProtocolHandler handler);

  public FavoritesModel getFavoritesModel();

  public void setFavoritesModel(FavoritesModel model);

  /**
   * Help.dispose delegates here.
   */
  public void dispose();
}
