package oracle.olap.olapitemplate;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.cubetemplate.HelpProvider;

/**
 * Shows the help topics of the template dialogs in the workspace manager's help.
 */
public class AwmHelpProvider implements HelpProvider {

  /**
   * Shows the topic of that help ID, from whichever help book maps it.
   */
  public void showHelp(String helpId) {
    // No first argument is given, so the help ID alone picks the topic.
    AwmHelp.getInstance().showTopic(null, helpId);
  }
}
