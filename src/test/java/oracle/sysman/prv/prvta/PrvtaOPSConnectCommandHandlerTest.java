/*
 * Issues a command to a PrvtaOPSConnectCommandHandler whose only collaborator is an empty
 * selection manager, and passes if the call returns without throwing.
 */
package oracle.sysman.prv.prvta;

import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.client.integration.ClientRuntime;

import org.junit.Test;

public class PrvtaOPSConnectCommandHandlerTest
{
  @Test
  public void connectAsWithNothingSelectedDoesNothing()
  {
    EMSelectionManager selections = EMSelectionManager.getInstance(new ClientRuntime());
    PrvtaOPSConnectCommandHandler handler =
      new PrvtaOPSConnectCommandHandler(null, null, selections, null, null, null, null);
    // Every other collaborator is null, so the test passes only if handling this command with
    // nothing selected reaches none of them in a way that throws.
    handler.commandIssued(new CommandEvent(handler, 9006));
  }
}
