package oracle.ewt.help;

import java.awt.Component;

/**
 * Shows the help of a topic in a help book, for a component.
 */
public interface HelpProvider
{
  /**
   * comp is the component the help is shown for.
   */
  public void showHelp(Object helpBook, String helpTopic, Component comp);
}
