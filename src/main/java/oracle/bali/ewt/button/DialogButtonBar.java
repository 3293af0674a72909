package oracle.bali.ewt.button;

import java.awt.FlowLayout;

import oracle.bali.ewt.LWComponent;

/**
 * The row of buttons at the bottom of a dialog, aligned to the right in the order they are added.
 */
public class DialogButtonBar extends LWComponent
{
  /** The roles a button is added with, as its layout constraint. */
  public static final String CONSTRAINT_NULL = "null";
  public static final String CONSTRAINT_YES = "yes";
  public static final String CONSTRAINT_APPLY = "apply";
  public static final String CONSTRAINT_CANCEL = "cancel";
  public static final String CONSTRAINT_HELP = "help";
  public static final String CONSTRAINT_BACK = "back";
  public static final String CONSTRAINT_NEXT = "next";
  public static final String CONSTRAINT_FINISH = "finish";
  public static final String CONSTRAINT_SAVE = "save";

  public DialogButtonBar()
  {
    // setAlignment casts the layout back to FlowLayout, so replacing the layout makes setAlignment
    // fail.
    setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));
  }

  /**
   * Aligns the buttons as SwingConstants.LEFT (2), CENTER (0) or RIGHT (4, as they start).
   */
  public void setAlignment(int alignment)
  {
    ((FlowLayout)getLayout()).setAlignment(alignment == 2 ? FlowLayout.LEFT
                                           : alignment == 0 ? FlowLayout.CENTER : FlowLayout.RIGHT);
    // Values other than 2 and 0 right-align.
    revalidate();
  }
}
