/*
 * Shows the names from the display's getAllQueriesForLayer collection and, on OK, passes each
 * selected name to the display's remove method, then closes; Cancel just closes. Both buttons
 * share actionPerformed, which tells them apart by the event source.
 */
package oracle.sysman.sdo.sdoa;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import oracle.ewt.button.ButtonBar;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWList;
import oracle.sysman.sdo.sdox.SdoxUtil;

/**
 * Removes the queries picked from the display.
 */
public class SdoaRemoveQueryDialog extends BufferedDialog implements ActionListener
{
  private final SdoaDisplay m_display;
  private final LWList m_list = new LWList(6, true);
  private final LWButton m_ok = new LWButton(SdoaMessage.getMessage("0024"));
  private final LWButton m_cancel = new LWButton(SdoaMessage.getMessage("0025"));

  public SdoaRemoveQueryDialog(BufferedFrame frame, SdoaDisplay display)
  {
    super(frame, SdoaMessage.getMessage("0534"), true);
    m_display = display;
    // The collection is walked through its elements enumeration, and each element is cast to
    // String, so an element of another type throws ClassCastException here.
    for (Enumeration e = display.getAllQueriesForLayer().elements(); e.hasMoreElements();)
      m_list.add((String)e.nextElement());
    m_ok.addActionListener(this);
    m_cancel.addActionListener(this);
    ButtonBar buttons = new ButtonBar();
    buttons.add(m_ok);
    buttons.add(m_cancel);
    LWContainer south = new LWContainer(new BorderLayout());
    south.add(buttons, BorderLayout.EAST);
    add(m_list, BorderLayout.CENTER);
    add(south, BorderLayout.SOUTH);
    SdoxUtil.packAndSetLocation(this, frame);
  }

  public void actionPerformed(ActionEvent e)
  {
    try
    {
      // Any source other than the OK button, which here is Cancel, skips the removal and only
      // disposes.
      if (e.getSource() == m_ok)
      {
        String[] aliases = m_list.getSelectedItems();
        for (int i = 0; i < aliases.length; i++)
          m_display.remove(aliases[i]);
      }
      dispose();
    }
    catch (Throwable t)
    {
      // A failed removal leaves the dialog open for another try, since dispose comes after the
      // loop.
      SdoxUtil.displayExceptionBox(this, t);
    }
  }
}
