package oracle.olap.awm.dataobject.dialog.olapi.mvcubeadvice;

import java.awt.Frame;
import java.sql.Connection;

import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.ui.dialog.ThreadedDialog;

/**
 * The dialog that shows the materialized view advice for a cube (the constraints its view
 * needs and the statements that drop them) and lets the user save it as a script, with an OK
 * button.
 */
public class UMVCubeAdvice extends ThreadedDialog
{
  public UMVCubeAdvice(Frame parent, String title, Connection connection, String dataInfo,
                       String validationAdvice, String buildAdvice, UModelDO cubeObject)
  {
    // The dialog has only an OK button, so there is nothing to cancel.
    super(parent, title, BUTTON_OK);
    setResizable(true);
    // The panel is given this dialog along with the connection, the advice texts and the cube.
    setContent(new UMVCubeAdvicePanel(this, connection, dataInfo, validationAdvice, buildAdvice,
                                      cubeObject));
  }
}
