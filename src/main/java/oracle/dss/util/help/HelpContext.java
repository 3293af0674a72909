package oracle.dss.util.help;

/**
 * A component that shows help: the id of its help topic, which the help system looks up when
 * the user asks for help on the component.
 */
public interface HelpContext
{
  public String getHelpContextID();

  /**
   * Sets the topic id that help lookups for this component use.
   */
  public void setHelpContextID(String helpContextID);
}
