/*
 * Shows the current layer's alias, full name, SRID and index, and lets the user pick a new colour
 * for it. The constructor builds a five-row grid of label pairs ending in the colour combobox,
 * with OK and Cancel below. On OK, actionPerformed stores the colour on the layer, passes it to
 * the display under the layer's alias, then repaints the layer choice and redraws. Either button
 * closes the dialog.
 */
package oracle.sysman.sdo.sdoa;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.button.ButtonBar;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.sdo.sdox.SdoxUtil;

/**
 * Shows the current layer (its name, coordinate system and index) and changes its colour.
 */
public class SdoaEditLayerDialog extends BufferedDialog implements ActionListener
{
  private final SdoaDisplay m_display;
  private final SdoaLayerInfo m_layer;
  private final SdoaColorCombobox m_color = new SdoaColorCombobox();
  private final LWButton m_ok = new LWButton(SdoaMessage.getMessage("0024"));
  private final LWButton m_cancel = new LWButton(SdoaMessage.getMessage("0025"));

  public SdoaEditLayerDialog(BufferedFrame frame, SdoaDisplay display)
  {
    super(frame, SdoaMessage.getMessage("0529"), true);
    m_display = display;
    // The layer is taken once here, so this dialog keeps editing it even if the display's current
    // layer changes.
    m_layer = display.getCurrentLayer();
    LWContainer info = new LWContainer(new GridLayout(5, 2, 5, 5));
    info.add(new LWLabel(SdoaMessage.getMessage("0026")));
    info.add(new LWLabel(m_layer.getAlias()));
    info.add(new LWLabel(SdoaMessage.getMessage("0068")));
    info.add(new LWLabel(m_layer.getFullLayerName()));
    info.add(new LWLabel("SRID"));
    info.add(new LWLabel(String.valueOf(m_layer.getSrid())));
    info.add(new LWLabel(SdoaMessage.getMessage("0005")));
    // A dash fills the cell when the layer has no index.
    info.add(new LWLabel(m_layer.hasIndex() ? m_layer.getIndexName() : "-"));
    info.add(new LWLabel(SdoaMessage.getMessage("0027")));
    info.add(m_color);
    // With no stored colour, the combobox keeps its own starting colour.
    if (m_layer.getColor() != null)
      m_color.setColor(m_layer.getColor());
    m_ok.addActionListener(this);
    m_cancel.addActionListener(this);
    ButtonBar buttons = new ButtonBar();
    buttons.add(m_ok);
    buttons.add(m_cancel);
    LWContainer south = new LWContainer(new BorderLayout());
    south.add(buttons, BorderLayout.EAST);
    add(info, BorderLayout.CENTER);
    add(south, BorderLayout.SOUTH);
    SdoxUtil.packAndSetLocation(this, frame);
  }

  public void actionPerformed(ActionEvent e)
  {
    try
    {
      if (e.getSource() == m_ok)
      {
        Color color = m_color.getColor();
        m_layer.setColor(color);
        m_display.changeColor(m_layer.getAlias(), color);
        m_display.getLayerChoice().repaint();
        m_display.redrawAll(false);
      }
      // Cancel reaches this line too, so it closes the dialog without touching the layer.
      dispose();
    }
    catch (Throwable t)
    {
      // If applying the colour throws, dispose is skipped and the dialog stays open behind the
      // error box.
      SdoxUtil.displayExceptionBox(this, t);
    }
  }
}
