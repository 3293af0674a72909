package oracle.ewt.help;

/**
 * A component that has a help topic in a help book, shown by its help
 * provider.
 */
public interface HelpCapable
{
  /**
   * showHelp hands the book and topic to the help provider.
   */
  public String getHelpTopic();
  public void setHelpTopic(String topic);
  public Object getHelpBook();
  public void setHelpBook(Object book);
  public HelpProvider getHelpProvider();
  public void setHelpProvider(HelpProvider provider);
  public void showHelp();
}
