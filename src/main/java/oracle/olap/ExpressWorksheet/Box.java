package oracle.olap.ExpressWorksheet;

import java.awt.Frame;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * The worksheet's message boxes, shown over the frame set with setFrame (centred on the screen
 * while none is set).
 */
public class Box
{
  private static Frame s_frame;

  private Box()
  {
  }

  public static void setFrame(Frame frame)
  {
    s_frame = frame;
  }

  /** Shows the text with an OK button. */
  public static void Info(String text)
  {
    JOptionPane.showMessageDialog(s_frame, text, Global.getMessage("00004", FrontEnd.VERSION),
                                  JOptionPane.INFORMATION_MESSAGE);
  }

  /**
   * Asks the question with Yes and No; defaultYes picks the button that Enter presses.
   * @return true for Yes
   */
  public static boolean Confirm(String question, boolean defaultYes)
  {
    // The labels come from UIManager so they follow the look and feel. Index 0 is Yes.
    Object[] options = {UIManager.getString("OptionPane.yesButtonText"),
                        UIManager.getString("OptionPane.noButtonText")};
    int answer = JOptionPane.showOptionDialog(s_frame, question,
                                              Global.getMessage("00004", FrontEnd.VERSION),
                                              JOptionPane.YES_NO_OPTION,
                                              JOptionPane.QUESTION_MESSAGE, null, options,
                                              options[defaultYes ? 0 : 1]);
    // Closing the dialog without a button gives -1, which counts as No.
    return answer == 0;
  }
}
