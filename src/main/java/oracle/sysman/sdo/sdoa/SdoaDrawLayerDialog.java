/*
 * A modal dialog with two exclusive boxes; the viewport box starts selected. OK draws the
 * display's current layer over its full extent exactly when the all box is chosen, and passes warn
 * on to drawCurrentLayer. Cancel only closes.
 */
package oracle.sysman.sdo.sdoa;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.button.ButtonBar;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWContainer;
import oracle.sysman.sdo.sdox.SdoxUtil;

/**
 * Draws the current layer's geometries: those in the viewport, or all of them (the full
 * extents); warn asks first when the draw is not reasonable.
 */
public class SdoaDrawLayerDialog extends BufferedDialog implements ActionListener
{
  private final SdoaDisplay m_display;
  private final boolean m_warn;
  private final LWCheckbox m_viewport;
  private final LWCheckbox m_all;
  private final LWButton m_ok = new LWButton(SdoaMessage.getMessage("0024"));
  private final LWButton m_cancel = new LWButton(SdoaMessage.getMessage("0025"));

  public SdoaDrawLayerDialog(BufferedFrame frame, SdoaDisplay display, boolean warn)
  {
    super(frame, SdoaMessage.getMessage("0531"), true);
    m_display = display;
    m_warn = warn;
    // The group keeps exactly one box on, so m_all's state alone decides between the full extent
    // and the viewport.
    LWCheckboxGroup group = new LWCheckboxGroup();
    m_viewport = new LWCheckbox(SdoaMessage.getMessage("0530"), true, group);
    m_all = new LWCheckbox(SdoaMessage.getMessage("0020"), false, group);
    LWContainer choices = new LWContainer(new GridLayout(2, 1, 5, 5));
    choices.add(m_viewport);
    choices.add(m_all);
    m_ok.addActionListener(this);
    m_cancel.addActionListener(this);
    ButtonBar buttons = new ButtonBar();
    buttons.add(m_ok);
    buttons.add(m_cancel);
    LWContainer south = new LWContainer(new BorderLayout());
    south.add(buttons, BorderLayout.EAST);
    add(choices, BorderLayout.CENTER);
    add(south, BorderLayout.SOUTH);
    SdoxUtil.packAndSetLocation(this, frame);
  }

  public void actionPerformed(ActionEvent e)
  {
    try
    {
      // The dialog is disposed before the draw, so it is closed whatever the draw does. An
      // exception from drawCurrentLayer is still reported, with this disposed dialog as the parent
      // of the box.
      dispose();
      if (e.getSource() == m_ok)
        m_display.drawCurrentLayer(new SdoaDrawingInfo(m_all.getState()), m_warn);
    }
    catch (Throwable t)
    {
      SdoxUtil.displayExceptionBox(this, t);
    }
  }
}
