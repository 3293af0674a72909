package oracle.sysman.emSDK.client.guiComponent.logon;

import java.awt.GridBagLayout;

import oracle.ewt.lwAWT.LWContainer;

/**
 * The fields of one kind of logon in a LogonDialog; getLogonInfo reads what was entered.
 */
public abstract class LogonPanel extends LWContainer
{
  protected LogonPanel()
  {
    // Subclasses place their fields in this grid bag layout.
    super(new GridBagLayout());
  }

  public abstract Object getLogonInfo();
}
