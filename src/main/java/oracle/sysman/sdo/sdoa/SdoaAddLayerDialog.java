/*
 * A modal dialog wrapped around the layers tree. Picking an entry in the tree's list fills the
 * alias field with the display's default alias for that layer's table. OK builds a layer info from
 * the alias, the chosen colour, the client's service, the tree's session and the analyzer's object
 * server, checks it with the display and adds it. When built with draw, OK then draws the current
 * layer over its full extent. Cancel, or a completed OK, unhooks the list listener and disposes
 * the dialog; any failure is shown in an exception box and leaves the dialog open.
 */
package oracle.sysman.sdo.sdoa;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.button.ButtonBar;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.sysman.sdo.sdox.SdoxLayerName;
import oracle.sysman.sdo.sdox.SdoxLayerObjectName;
import oracle.sysman.sdo.sdox.SdoxUtil;

/**
 * Adds a layer of the database to the display, under an alias and in a colour, and makes it the
 * current layer; with draw, the whole layer is drawn then.
 */
public class SdoaAddLayerDialog extends BufferedDialog implements ActionListener, ItemListener
{
  private final SdoaLayersTree m_tree;
  private final SdoaDisplay m_display;
  private final SdoaAnalyzerComponent m_analyzer;
  private final boolean m_draw;
  private final SdoaAliasAndColorContainer m_aliasColor;
  private final LWButton m_ok = new LWButton(SdoaMessage.getMessage("0024"));
  private final LWButton m_cancel = new LWButton(SdoaMessage.getMessage("0025"));

  public SdoaAddLayerDialog(BufferedFrame frame, String title, SdoaLayersTree tree,
                            SdoaDisplay display, SdoaAnalyzerComponent analyzer, boolean draw)
  {
    super(frame, title, true);
    m_tree = tree;
    m_display = display;
    m_analyzer = analyzer;
    m_draw = draw;
    // No text listener is given, so alias edits are not observed; the alias is read only when OK
    // is pressed. The colour field starts at the display's next colour.
    m_aliasColor = new SdoaAliasAndColorContainer(display, null);
    // The listener goes on the tree's list, which this dialog does not own. It is taken off again
    // just before dispose, so a closed dialog no longer rewrites an alias.
    tree.getList().addItemListener(this);
    m_ok.addActionListener(this);
    m_cancel.addActionListener(this);
    ButtonBar buttons = new ButtonBar();
    buttons.add(m_ok);
    buttons.add(m_cancel);
    LWContainer south = new LWContainer(new BorderLayout(5, 5));
    south.add(m_aliasColor, BorderLayout.CENTER);
    LWContainer bar = new LWContainer(new BorderLayout());
    bar.add(buttons, BorderLayout.EAST);
    south.add(bar, BorderLayout.SOUTH);
    add(tree, BorderLayout.CENTER);
    add(south, BorderLayout.SOUTH);
    SdoxUtil.packAndSetLocation(this, frame);
  }

  /** Picking a layer proposes its table's name as the alias. */
  public void itemStateChanged(ItemEvent e)
  {
    String layer = m_tree.getSelectedLayer();
    if (layer != null)
      m_aliasColor.setAlias(m_display.getDefaultLayerAlias(new SdoxLayerObjectName(layer).getTableName()));
  }

  public void actionPerformed(ActionEvent e)
  {
    try
    {
      if (e.getSource() == m_ok)
      {
        String fullName = m_tree.getSelectedLayer();
        // With nothing selected, OK returns early. The dialog stays open with its listener still
        // attached.
        if (fullName == null)
          return;
        SdoxLayerName name = new SdoxLayerObjectName(fullName);
        SdoaLayerInfo layer = new SdoaLayerInfo(m_aliasColor.getAlias(),
                                                m_tree.getClient().getServiceName(),
                                                name.getSchemaName(), name.getTableName(),
                                                name.getColumnName(), m_tree.getSession(),
                                                m_analyzer.getObjectServer());
        layer.setColor(m_aliasColor.getColor());
        // validateAdd runs before add, so a layer it rejects by throwing is never added. The catch
        // reports the error and the user can pick again.
        m_display.validateAdd(layer);
        m_display.add(layer);
        // SdoaDrawingInfo(true) asks for the full extent, and the second true passes on the warn
        // flag, as the draw dialog does.
        if (m_draw)
          m_display.drawCurrentLayer(new SdoaDrawingInfo(true), true);
      }
      // Only reached by Cancel or by a completed add; an exception above skips both lines, so the
      // dialog and its listener stay.
      m_tree.getList().removeItemListener(this);
      dispose();
    }
    catch (Throwable t)
    {
      SdoxUtil.displayExceptionBox(this, t);
    }
  }
}
