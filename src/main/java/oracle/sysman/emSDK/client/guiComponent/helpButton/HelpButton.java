package oracle.sysman.emSDK.client.guiComponent.helpButton;

import oracle.ewt.button.PushButton;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

/**
 * The Help button of the console's dialogs: it names the help book and topic its dialog shows when
 * it is pressed (the dialog listens to its actions).
 */
public class HelpButton extends PushButton
{
  private String m_helpBook;
  private String m_helpTopic;

  /** Labelled "Help", with H as its mnemonic. */
  public HelpButton()
  {
    super("&Help");
    // This must follow super, which sets the label. Without it, the '&' would stay in the text.
    MnemonicUtils.processMnemonic(this);
  }

  public void setHelpBook(String book)
  {
    m_helpBook = book;
  }

  public String getHelpBook()
  {
    return m_helpBook;
  }

  public void setHelpTopic(String topic)
  {
    m_helpTopic = topic;
  }

  public String getHelpTopic()
  {
    return m_helpTopic;
  }
}
