package oracle.bali.ewt.help;

import java.awt.Component;

/**
 * Shows the help of a component.
 */
public interface HelpProvider
{
  /**
   * Throws HelpUnavailableException when it has no help for this component.
   */
  public void showHelp(Component component) throws HelpUnavailableException;
}
