/*
 * Swing panel for editing a graph's legend: whether it shows, where it sits, its border and
 * background colors, and its text font. The constructor runs init, which reads the current legend
 * state from the Graph into fields, then constructPanel, which builds the widgets from those
 * fields and registers this object as their listener. The listener methods record each user edit
 * in a field, raise a "Changed" flag and fire a property change. Nothing reaches the graph until
 * apply, which writes back only the flagged properties. setGraph re-reads a new graph, refreshes
 * the widgets and clears every flag.
 */
package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.graph.Graph;
import oracle.dss.util.gui.BIColorChoice;
import oracle.dss.util.gui.FontButton;
import oracle.dss.util.help.HelpContext;

/**
 * Edits are staged in the m_ fields and the per-property "Changed" flags, and reach the graph only
 * through apply; setGraph resets the staging to the new graph's state.
 */
public class Legend extends BasePanel implements ActionListener, ItemListener, PropertyChangeListener, HelpContext
{
  /**
   * Names of the property change events fired by the listener methods so outside code can preview
   * edits before apply runs.
   */
  public static final String PROPERTY_LEGEND_VISIBLE          = "Legend Visible";
  public static final String PROPERTY_LEGEND_LOCATION         = "Legend Location";
  public static final String PROPERTY_LEGEND_BORDER_COLOR     = "Legend Border Color";
  public static final String PROPERTY_LEGEND_BACKGROUND_COLOR = "Legend background color";

  /**
   * Working copy of legend visibility; for Pareto graphs init forces it false, and it drives the
   * enabled state of every other control.
   */
  protected boolean m_showLegend;
  /**
   * Holds a combo box index, not a graph position; convert with convertComboOffsetToLegendLocation
   * before writing to the graph.
   */
  protected int m_legendLocation;
  protected JLabel m_locationLabel;
  protected JLabel m_borderColorLabel;
  protected JLabel m_bgroundColorLabel;
  protected Color m_borderColor;
  protected Color m_backgroundColor;
  protected Font m_font;
  protected Color m_fontColor;

  /**
   * init must run before constructPanel because the widget builder reads m_locationRes,
   * m_showLegend, m_legendLocation and the colors that init fills in.
   */
  public Legend(Graph graph)
  {
    super(graph);
    m_graph = graph;
    init();
    constructPanel();
  }

  /**
   * Installs a color palette on the font button and both color choosers, or reverts to their
   * default palette when colorPalette is null. For each chooser that has a stored color (m_bgColor
   * or m_bdColor from init), it first selects the palette's first entry, then swaps the palette.
   * Without a custom palette, the stored color is added to the palette if missing and selected
   * exactly. With a custom palette, the nearest palette color is selected instead.
   * m_bColorPaletteSet records the choice so setGraph and constructPanel follow the same rule.
   */
  public void setColorPalette(Color colorPalette[][])
  {
    ArrayTwoDModel arraymodel = null;
    if (colorPalette != null)
    {
      arraymodel = FontButton.getArrayTwoDModel(colorPalette);
      m_bColorPaletteSet = true;
    }
    else
    {
      m_bColorPaletteSet = false;
      arraymodel = null;
    }
    m_fontbutton.setColorPalette(arraymodel);
    // Skipped when the stored color is absent; then only the palette is replaced and the selection
    // is left to the chooser.
    if (m_bgColor != null)
    {
      m_bgcbutton.setSelectedColor((Color)m_bgcbutton.getColorPalette().getData(0, 0));
      m_bgcbutton.setColorPalette(arraymodel);
      if (!m_bColorPaletteSet)
      {
        if (!BIColorChoice.isColorInPalette(m_bgcbutton.getColorPalette(), m_bgColor))
          m_bgcbutton.setColorPalette(FontButton.getNewColorPalette(m_bgcbutton.getColorPalette(), m_bgColor, m_bColorPaletteSet));
        m_bgcbutton.setSelectedColor(m_bgColor);
      } else
      {
        m_bgcbutton.setSelectedColor(m_bgcbutton.getClosestColor(m_bgColor));
      }
    }
    else
    {
      m_bgcbutton.setColorPalette(arraymodel);
    }
    if (m_bdColor != null)
    {
      m_bcbutton.setSelectedColor((Color)m_bcbutton.getColorPalette().getData(0, 0));
      m_bcbutton.setColorPalette(arraymodel);
      if (!m_bColorPaletteSet)
      {
        if (!BIColorChoice.isColorInPalette(m_bcbutton.getColorPalette(), m_bdColor))
          m_bcbutton.setColorPalette(FontButton.getNewColorPalette(m_bcbutton.getColorPalette(), m_bdColor, m_bColorPaletteSet));
        m_bcbutton.setSelectedColor(m_bdColor);
      } else
      {
        m_bcbutton.setSelectedColor(m_bcbutton.getClosestColor(m_bdColor));
      }
    }
    else
    {
      m_bcbutton.setColorPalette(arraymodel);
    }
  }

  /**
   * Returns the border chooser's palette as an array; both choosers receive the same palette from
   * setColorPalette, so either one reflects it.
   */
  public Color[][] getColorPalette()
  {
    return FontButton.getColorArray(m_bcbutton.getColorPalette());
  }

  /**
   * Loads the localized GUI strings, falling back to the default locale when none is given; every
   * caption and location label is looked up from m_rBundle.
   */
  private void updateResourceBundle(Locale locale)
  {
    if (locale != null)
      m_rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", locale);
    else
      m_rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
  }

  /**
   * Only refreshes the bundle; captions already built keep their text until code that reads
   * m_rBundle, such as init through setGraph, runs again.
   */
  public void setLocale(Locale locale)
  {
    super.setLocale(locale);
    updateResourceBundle(locale);
  }

  /**
   * Copies the graph's legend state into this panel's fields and builds the location choices;
   * requires m_graph to be set. Called from the constructor and from setGraph, so it rebuilds the
   * combo model only when the combo already exists.
   */
  private void init()
  {
    updateResourceBundle(m_graph.getLocale());
    // Automatic placement is offered only for auto layout modes 1 and 2
    if ((m_graph.getAutoLayout() == 2) || (m_graph.getAutoLayout() == 1))
      m_automaticInList = true;
    else
      m_automaticInList = false;

    // With Automatic offered, the combo holds five entries and Automatic takes index 0, which
    // shifts every other position up by one; convertLegendLocationToComboOffset and its inverse
    // depend on this order.
    if (m_automaticInList)
    {
      m_locationRes = new String[5];
      m_locationRes[0] = m_rBundle.getString("Automatic");
      m_locationRes[1] = m_rBundle.getString("Top");
      m_locationRes[2] = m_rBundle.getString("Bottom");
      m_locationRes[3] = m_rBundle.getString("Right");
      m_locationRes[4] = m_rBundle.getString("Left");
    }
    else
    {
      m_locationRes = new String[4];
      m_locationRes[0] = m_rBundle.getString("Top");
      m_locationRes[1] = m_rBundle.getString("Bottom");
      m_locationRes[2] = m_rBundle.getString("Right");
      m_locationRes[3] = m_rBundle.getString("Left");
    }

    if (m_locationComboBox != null)
      m_locationComboBox.setModel(new DefaultComboBoxModel(m_locationRes));

    if (m_graph.getGraphType() != Graph.PARETO)
      m_showLegend = m_graph.getUILegendArea().isVisible();
    else
      m_showLegend = false;

    // Automatic wins only when the list offers it and the graph reports automatic placement 1;
    // otherwise the graph's fixed position is used, and either value is then mapped to a combo
    // index.
    if (m_automaticInList && m_graph.getUILegendArea().getAutomaticPlacement() == 1)
      m_legendLocation = LAP_AUTOMATIC;
    else
      m_legendLocation = m_graph.getUILegendArea().getPosition();
    m_legendLocation = convertLegendLocationToComboOffset(m_legendLocation);

    // A transparent border is kept as the c_Transparent sentinel rather than a color; setGraph,
    // constructPanel and apply compare against it by reference.
    if (!m_graph.getUILegendArea().isBorderTransparent())
      m_borderColor = m_graph.getUILegendArea().getBorderColor();
    else
      m_borderColor = c_Transparent;
    // m_bdColor and m_bgColor keep the colors read here so setColorPalette can reselect them after
    // swapping palettes.
    m_bdColor = m_borderColor;

    if (!m_graph.getUILegendArea().isFillTransparent())
      m_backgroundColor = m_graph.getUILegendArea().getFillColor();
    else
      m_backgroundColor = c_Transparent;
    m_bgColor = m_backgroundColor;

    m_fontColor = m_graph.getUILegendText().getUIGraphFont().getGraphFontColor();
    // Styles 4 through 7 all carry the 4 bit, which the font dialog code treats as underline, so
    // any of them sets m_bUnderline.
    int i = m_graph.getUILegendText().getUIGraphFont().getGraphFontStyle();
    if ((i != 7) && (i != 6) && (i != 5) && (i != 4))
      m_bUnderline = false;
    else
      m_bUnderline = true;
    m_hAlignment = m_graph.getUILegendText().getHorizontalAlignment();
    m_font = m_graph.getUILegendText().getFont();
  }

  /**
   * Points the panel at another graph: init re-reads its state, each widget is updated to match,
   * and every change flag is cleared. The flags are cleared last because setSelected and
   * setSelectedIndex can fire the item and action events handled below, which would otherwise
   * leave location or visibility marked as edited.
   */
  public void setGraph(Graph graph)
  {
    super.setGraph(graph);
    init();
    // Pareto graphs never show the legend here, so the checkbox is unchecked and locked, which
    // also leaves the other controls disabled.
    if (m_graph.getGraphType() != Graph.PARETO)
    {
      m_shLegendCBox.setSelected(m_showLegend);
      m_shLegendCBox.setEnabled(true);
    }
    else
    {
      m_shLegendCBox.setSelected(false);
      m_shLegendCBox.setEnabled(false);
    }

    // A transparent color is skipped, leaving the chooser's current selection as it was; the same
    // rule as setColorPalette decides between adding the exact color and picking the closest
    // palette entry.
    if (m_backgroundColor != c_Transparent)
    {
      if (!m_bColorPaletteSet)
      {
        if (!BIColorChoice.isColorInPalette(m_bgcbutton.getColorPalette(), m_backgroundColor))
          m_bgcbutton.setColorPalette(FontButton.getNewColorPalette(m_bgcbutton.getColorPalette(), m_backgroundColor, m_bColorPaletteSet));
        m_bgcbutton.setSelectedColor(m_backgroundColor);
      }
      else
      {
        m_bgcbutton.setSelectedColor(m_bgcbutton.getClosestColor(m_backgroundColor));
      }
    }
    m_bgcbutton.setEnabled(m_showLegend);
    m_bgcbutton.setLocale(graph.getLocale());
    m_bgcbutton.setCustomColorsEnabled(m_graph.isCustomColorsEnabled());

    if (m_borderColor != c_Transparent)
    {
      if (!m_bColorPaletteSet)
      {
        if (!BIColorChoice.isColorInPalette(m_bcbutton.getColorPalette(), m_borderColor))
          m_bcbutton.setColorPalette(FontButton.getNewColorPalette(m_bcbutton.getColorPalette(), m_borderColor, m_bColorPaletteSet));
        m_bcbutton.setSelectedColor(m_borderColor);
      }
      else
      {
        m_bcbutton.setSelectedColor(m_bcbutton.getClosestColor(m_borderColor));
      }
    }
    m_bcbutton.setEnabled(m_showLegend);
    m_bcbutton.setLocale(graph.getLocale());
    m_bcbutton.setCustomColorsEnabled(m_graph.isCustomColorsEnabled());

    m_locationComboBox.setEnabled(m_showLegend);
    m_locationComboBox.setSelectedIndex(m_legendLocation);

    m_fontbutton.setComponentFont(m_font);
    m_fontbutton.setEnabled(m_showLegend);
    m_fontbutton.setCustomColorsEnabled(m_graph.isCustomColorsEnabled());
    // Only the 4 bit of the graph's font style decides the underline toggle; bold and italic
    // travel inside m_font.
    if ((m_graph.getUILegendText().getUIGraphFont().getGraphFontStyle() & 4) == 4)
      m_fontbutton.setUnderlineStyle(true);
    else
      m_fontbutton.setUnderlineStyle(false);
    m_hAlignment = m_graph.getUILegendText().getHorizontalAlignment();
    m_fontbutton.setPaneHorizontalAlignment(m_graph.getUILegendText().getHorizontalAlignment());
    m_fontbutton.setComponentForeground(m_fontColor);
    m_bShowLegendChanged = false;
    m_bLegendLocationChanged = false;
    m_bBorderColorChanged = false;
    m_bBackgroundColorChanged = false;
    m_bFontNameChanged = false;
    m_bFontBoldChanged = false;
    m_bFontItalicChanged = false;
    m_bFontUnderlineChanged = false;
    m_bFontSizeChanged = false;
    m_bFontColorChanged = false;
  }

  /**
   * Builds the widget tree: a checkbox row, then label-and-control rows for location, background
   * color and border color, then a font button row, stacked vertically inside
   * m_legendOptionsPanel. Each row is pinned to one common width so the rows line up and BoxLayout
   * cannot stretch them. Listeners are added only at the end so the setup calls on the widgets do
   * not fire events or set change flags.
   */
  private void constructPanel()
  {
    String caption = m_rBundle.getString("legend options");
    setTitleText(caption);

    m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.X_AXIS));
    m_mainPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 4, 0));
    JPanel m_legendOptionsPanel = new JPanel();
    m_legendOptionsPanel.setLayout(new BoxLayout(m_legendOptionsPanel, BoxLayout.Y_AXIS));
    m_legendOptionsPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 6));

    caption = m_rBundle.getString("Show legend");
    // Captions carry a mnemonic marker; stripMnemonic removes it for display and
    // getMnemonicKeyCode turns it into the key.
    m_shLegendCBox = new JCheckBox(StringUtils.stripMnemonic(caption), m_showLegend);
    m_shLegendCBox.setMnemonic(StringUtils.getMnemonicKeyCode(caption));
    if (m_graph.getGraphType() == Graph.PARETO)
      m_shLegendCBox.setEnabled(false);
    else
      m_shLegendCBox.setEnabled(true);
    JPanel m_locationPanel = new JPanel();
    m_locationPanel.setLayout(new BoxLayout(m_locationPanel, BoxLayout.X_AXIS));
    m_locationPanel.add(m_shLegendCBox);
    m_shLegendCBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    m_locationPanel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    m_legendOptionsPanel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    JPanel location_panel = new JPanel();
    location_panel.setLayout(new BoxLayout(location_panel, BoxLayout.X_AXIS));
    location_panel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    caption = m_rBundle.getString("Location");
    m_locationLabel = new JLabel(StringUtils.stripMnemonic(caption));
    m_locationLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(caption));
    m_locationLabel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    m_locationComboBox = new JComboBox(m_locationRes);
    m_locationComboBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    m_locationComboBox.setSelectedIndex(m_legendLocation);
    m_locationComboBox.setEnabled(m_showLegend);
    m_locationLabel.setLabelFor(m_locationComboBox);
    location_panel.add(m_locationLabel);
    location_panel.add(Box.createHorizontalStrut(5));
    location_panel.add(m_locationComboBox);
    JPanel bcolor_panel = new JPanel();
    bcolor_panel.setLayout(new BoxLayout(bcolor_panel, BoxLayout.X_AXIS));
    bcolor_panel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    caption = m_rBundle.getString("Border color");
    m_borderColorLabel = new JLabel(StringUtils.stripMnemonic(caption));
    m_borderColorLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(caption));
    m_borderColorLabel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    bcolor_panel.add(m_borderColorLabel);
    m_bcbutton = new BIColorChoice();
    m_bcbutton.setCustomColorsEnabled(m_graph.isCustomColorsEnabled());
    m_borderColorLabel.setLabelFor(m_bcbutton);
    if (m_borderColor != c_Transparent)
    {
      if (!m_bColorPaletteSet)
      {
        if (!BIColorChoice.isColorInPalette(m_bcbutton.getColorPalette(), m_borderColor))
          m_bcbutton.setColorPalette(FontButton.getNewColorPalette(m_bcbutton.getColorPalette(), m_borderColor, m_bColorPaletteSet));
        m_bcbutton.setSelectedColor(m_borderColor);
      }
      else
      {
        m_bcbutton.setSelectedColor(m_bcbutton.getClosestColor(m_borderColor));
      }
    }
    m_bcbutton.setEnabled(m_showLegend);
    m_bcbutton.setTransparentAllowed(true);
    m_bcbutton.setLocale(m_graph.getLocale());
    m_bBorderColorChanged = false;
    bcolor_panel.add(Box.createHorizontalStrut(5));
    bcolor_panel.add(m_bcbutton);

    JPanel bgcolor_panel = new JPanel();
    bgcolor_panel.setLayout(new BoxLayout(bgcolor_panel, BoxLayout.X_AXIS));
    caption = m_rBundle.getString("Legend Bg color");
    m_bgroundColorLabel = new JLabel(StringUtils.stripMnemonic(caption));
    m_bgroundColorLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(caption));
    m_bgroundColorLabel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    // Must run after all three labels exist, because it measures and resizes the location, border
    // color and background color labels together.
    setPerferLen();
    bgcolor_panel.add(m_bgroundColorLabel);
    m_bgcbutton = new BIColorChoice();
    m_bgcbutton.setCustomColorsEnabled(m_graph.isCustomColorsEnabled());
    m_bgroundColorLabel.setLabelFor(m_bgcbutton);
    if (m_backgroundColor != c_Transparent)
    {
      if (!m_bColorPaletteSet)
      {
        if (!BIColorChoice.isColorInPalette(m_bgcbutton.getColorPalette(), m_backgroundColor))
          m_bgcbutton.setColorPalette(FontButton.getNewColorPalette(m_bgcbutton.getColorPalette(), m_backgroundColor, m_bColorPaletteSet));
        m_bgcbutton.setSelectedColor(m_backgroundColor);
      }
      else
      {
        m_bgcbutton.setSelectedColor(m_bgcbutton.getClosestColor(m_backgroundColor));
      }
    }
    m_bgcbutton.setEnabled(m_showLegend);
    m_bgcbutton.setTransparentAllowed(true);
    m_bgcbutton.setLocale(m_graph.getLocale());
    m_bBackgroundColorChanged = false;
    bgcolor_panel.add(Box.createHorizontalStrut(5));
    bgcolor_panel.add(m_bgcbutton);
    bgcolor_panel.setAlignmentX(JComponent.LEFT_ALIGNMENT);

    // max_width is the widest of the location, border and background rows. For widths 180, 160 and
    // 200 the background row's 200 wins, and every row is then fixed at 200.
    int max_width = 0;
    Dimension dim_bgcpanel = bgcolor_panel.getPreferredSize();
    Dimension dim_bcpanel  = bcolor_panel.getPreferredSize();
    Dimension dim_location = location_panel.getPreferredSize();
    if(dim_location.width >= dim_bcpanel.width)
    {
      if(dim_location.width >= dim_bgcpanel.width)
        max_width = dim_location.width;
      else
        max_width = dim_bgcpanel.width;
    }
    else
    {
      if(dim_bcpanel.width >= dim_bgcpanel.width)
        max_width = dim_bcpanel.width;
      else
        max_width = dim_bgcpanel.width;
    }

    JPanel oPanel = new JPanel();
    oPanel.setLayout(new BoxLayout(oPanel, BoxLayout.Y_AXIS));
    oPanel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    oPanel.add(Box.createVerticalStrut(5));
    oPanel.add(m_locationPanel);
    oPanel.add(Box.createVerticalStrut(10));
    oPanel.add(location_panel);
    oPanel.add(Box.createVerticalStrut(10));
    oPanel.add(bgcolor_panel);
    oPanel.add(Box.createVerticalStrut(10));
    oPanel.add(bcolor_panel);
    oPanel.add(Box.createVerticalStrut(10));
    // The checkbox row joins the comparison so a long "Show legend" caption can also widen every
    // row.
    if(max_width < m_locationPanel.getPreferredSize().width)
      max_width = m_locationPanel.getPreferredSize().width;

    // Preferred, maximum and minimum are set equal so BoxLayout keeps each row at exactly
    // max_width.
    m_locationPanel.setPreferredSize(new Dimension(max_width, m_locationPanel.getPreferredSize().height));
    m_locationPanel.setMaximumSize(m_locationPanel.getPreferredSize());
    m_locationPanel.setMinimumSize(m_locationPanel.getPreferredSize());

    bgcolor_panel.setPreferredSize(new Dimension(max_width, bgcolor_panel.getPreferredSize().height));
    bgcolor_panel.setMaximumSize(bgcolor_panel.getPreferredSize());
    bgcolor_panel.setMinimumSize(bgcolor_panel.getPreferredSize());

    bcolor_panel.setPreferredSize(new Dimension(max_width, bcolor_panel.getPreferredSize().height));
    bcolor_panel.setMaximumSize(bcolor_panel.getPreferredSize());
    bcolor_panel.setMinimumSize(bcolor_panel.getPreferredSize());

    location_panel.setPreferredSize(new Dimension(max_width, location_panel.getPreferredSize().height));
    location_panel.setMaximumSize(location_panel.getPreferredSize());
    location_panel.setMinimumSize(location_panel.getPreferredSize());

    JPanel fontbutton_panel = new JPanel();
    fontbutton_panel.setLayout(new BoxLayout(fontbutton_panel, BoxLayout.X_AXIS));
    fontbutton_panel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    caption = m_rBundle.getString("Legend Font");
    m_fontbutton = new FontButton(StringUtils.stripMnemonic(caption));
    m_fontbutton.setCustomColorsEnabled(m_graph.isCustomColorsEnabled());
    m_fontbutton.setMnemonic(StringUtils.getMnemonicKeyCode(caption));
    String fonttitle = m_rBundle.getString("Legend Font For FontButton");
    m_fontbutton.setDialogTitle(fonttitle);
    m_fontbutton.setPaneLocale(m_graph.getLocale());
    m_fontbutton.setAlignmentX(JComponent.LEFT_ALIGNMENT);

    m_font = m_graph.getUILegendText().getFont();
    m_fontbutton.setComponentFont(m_font);
    m_fontbutton.setEnabled(m_showLegend);
    if ((m_graph.getUILegendText().getUIGraphFont().getGraphFontStyle() & 4) == 4)
      m_fontbutton.setUnderlineStyle(true);
    // max_width can still grow here, but the rows above were already fixed; the new value is used
    // only for the outer panel's size.
    Dimension dim_fontbutton = m_fontbutton.getPreferredSize();
    if (dim_fontbutton.width > max_width)
      max_width = dim_fontbutton.width;

    m_fontbutton.setMaximumSize(m_fontbutton.getPreferredSize());
    m_fontbutton.setMinimumSize(m_fontbutton.getPreferredSize());

    // The leading strut equals the location label width plus the 5 pixel gap used in the label
    // rows, so the font button starts in the same column as the combo box and color choosers.
    fontbutton_panel.add(Box.createHorizontalStrut(m_locationLabel.getPreferredSize().width + 5));
    fontbutton_panel.add(m_fontbutton);
    fontbutton_panel.setPreferredSize(new Dimension(m_locationLabel.getPreferredSize().width + 5 + m_fontbutton.getPreferredSize().width, fontbutton_panel.getPreferredSize().height));

    fontbutton_panel.setMaximumSize(fontbutton_panel.getPreferredSize());
    fontbutton_panel.setMinimumSize(fontbutton_panel.getPreferredSize());
    if (fontbutton_panel.getPreferredSize().width > max_width)
      max_width = fontbutton_panel.getPreferredSize().width;

    // The panel title is measured too, so the outer panel is never narrower than its caption.
    caption = m_rBundle.getString("legend options");
    JLabel m_lo_label = new JLabel(caption);
    int stringWidth = m_lo_label.getPreferredSize().width;
    if (stringWidth > max_width)
      max_width = stringWidth;

    int stringDistance = 5;
    // Sums the title height, every row height and the 10 pixel gaps between them; the +20 width
    // and +25 height below add room around the content.
    int totalHeight = stringDistance + m_lo_label.getPreferredSize().height + m_locationPanel.getPreferredSize().height + 10 +
                      location_panel.getPreferredSize().height + 10 + bcolor_panel.getPreferredSize().height + 10 +
                      bgcolor_panel.getPreferredSize().height + 10 + fontbutton_panel.getPreferredSize().height;
    m_legendOptionsPanel.setPreferredSize(new Dimension(max_width + 20, totalHeight + 25));
    m_legendOptionsPanel.setMaximumSize(m_legendOptionsPanel.getPreferredSize());
    m_legendOptionsPanel.setMinimumSize(m_legendOptionsPanel.getPreferredSize());

    boolean bDrillingEnabled = m_graph.isDrillingEnabled();
    // flags of button style
    int styleMask = 3;
    if (!bDrillingEnabled)
      styleMask |= 4;
    int alignmentMask = 30;
    m_fontbutton.setStyleButtonMask(styleMask);
    m_fontbutton.setAlignmentButtonMask(alignmentMask);
    m_fontbutton.setColorComponentMask(1);
    m_fontbutton.setComponentForeground(m_fontColor);

    m_hAlignment = m_graph.getUILegendText().getHorizontalAlignment();
    m_fontbutton.setPaneHorizontalAlignment(m_hAlignment);
    oPanel.add(fontbutton_panel);
    // m_propertiesPanel refers to the same panel that holds all the controls.
    m_propertiesPanel = m_legendOptionsPanel;
    m_legendOptionsPanel.add(oPanel);
    m_mainPanel.add(m_legendOptionsPanel);
    m_shLegendCBox.addItemListener(this);
    m_locationComboBox.addActionListener(this);
    m_fontbutton.addPropertyChangeListener(this);
    m_bcbutton.addPropertyChangeListener(this);
    m_bgcbutton.addPropertyChangeListener(this);
  }

  /**
   * Handles events from the two color choosers and the font button. A color change fires the
   * legend color event using the stored color as the old value, then stores the new one, so the
   * order of those two lines matters. Font button events are staged: while the dialog is open,
   * each font property keeps the first old value and the latest new value with a pending flag.
   * When the dialog reports that it closed, pending edits are either fired and turned into
   * "Changed" flags for apply, or dropped on cancel.
   */
  public void propertyChange(PropertyChangeEvent propertyevent)
  {
    if (propertyevent.getSource() == m_bcbutton)
    {
      if (propertyevent.getPropertyName().equals("selectedColor"))
      {
        m_bBorderColorChanged = true;
        firePropertyChange(PROPERTY_LEGEND_BORDER_COLOR, m_borderColor, m_bcbutton.getSelectedColor());
        m_borderColor = m_bcbutton.getSelectedColor();
      }
    } else if (propertyevent.getSource() == m_bgcbutton)
    {
      if (propertyevent.getPropertyName().equals("selectedColor"))
      {
        m_bBackgroundColorChanged = true;
        firePropertyChange(PROPERTY_LEGEND_BACKGROUND_COLOR, m_backgroundColor, m_bgcbutton.getSelectedColor());
        m_backgroundColor = m_bgcbutton.getSelectedColor();
      }
    } else if (propertyevent.getSource() == m_fontbutton)
    {
      String propName = propertyevent.getPropertyName();
      // The event's new value is true when the dialog was cancelled, so false means the user
      // confirmed the edits.
      if (propName == "fontDialogCancelled")
      {
        // a true value means the font dialog was cancelled
        if (!((Boolean)propertyevent.getNewValue()).booleanValue())
        {
          // m_font is taken from the button on confirm, and apply reads name, size, bold and
          // italic from it.
          m_font = m_fontbutton.getComponentFont();
          if (m_bFontNameChange)
          {
            firePropertyChange("fontName", m_oldFontName, m_newFontName);
            m_bFontNameChange = false;
            m_bFontNameChanged = true;
          }

          if (m_bFontStyleChange)
          {
            firePropertyChange("fontStyle", m_oldFontStyle, m_newFontStyle);
            // Styles 4 and up carry the underline bit; for example a new style of 5 sets
            // m_bUnderline to true.
            if (m_newFontStyle >= 4)
              m_bUnderline = true;
            else
              m_bUnderline = false;
            // check font style change
            int oldStyle = m_oldFontStyle;
            int newStyle = m_newFontStyle;
            // whether font bold style changed
            if (((newStyle ^ oldStyle) & Font.BOLD) != 0)
              m_bFontBoldChanged = true;
            // whether font italic style changed
            if (((newStyle ^ oldStyle) & Font.ITALIC) != 0)
              m_bFontItalicChanged = true;
            // whether font underline style changed
            if (((newStyle ^ oldStyle) & 4) != 0)
              m_bFontUnderlineChanged = true;
            m_bFontStyleChange = false;
          } 

          if (m_bFontSizeChange)
          {
            firePropertyChange("fontSize", m_oldFontSize, m_newFontSize);
            m_bFontSizeChange = false;
            m_bFontSizeChanged = true;
          }

          if (m_bFontColorChange)
          {
            firePropertyChange("fontColor", m_oldFontColor, m_newFontColor);
            m_fontColor = m_newFontColor;
            m_bFontColorChange = false;
            m_bFontColorChanged = true;
          }

          if (m_bHorizontalAlignmentChange)
          {
            firePropertyChange("fontHorizontalAlignment", m_oldHAlignment, m_newHAlignment);
            m_hAlignment = m_newHAlignment;
            m_bHorizontalAlignmentChange = false;
            m_bHorizontalAlignmentChanged = true;
          }
        }
        else
        {
          // if user cancels all font changes, all property changes are invalid.
          m_bFontColorChange = false;
          m_bFontNameChange = false;
          m_bFontStyleChange = false;
          m_bFontSizeChange = false;
          m_bHorizontalAlignmentChange = false;
        }
      }

      // Until the dialog closes, keep the first old value of each font
      // property and the latest new value.

      // set the font color
      if (propName == "fontColor")
      {
        // The old value is captured only on the first event of a dialog session, so firing on
        // close reports the value from before the dialog opened even after several edits.
        if (!m_bFontColorChange)
          m_oldFontColor = (Color)propertyevent.getOldValue();
        m_newFontColor = (Color)propertyevent.getNewValue();

        if ((Color)propertyevent.getOldValue() != m_newFontColor)
          m_bFontColorChange = true;
      }

      // set the font name
      if (propName == "fontName")
      {
        if (!m_bFontNameChange)
          m_oldFontName  = (String)propertyevent.getOldValue();
        m_newFontName = (String)propertyevent.getNewValue();

        if ((String)propertyevent.getOldValue() != m_newFontName)
          m_bFontNameChange = true;
      }

      // set the font style
      if (propName == "fontStyle")
      {
        // The style, size and alignment events carry Integer values and are unboxed directly, so
        // they are expected to be non-null.
        Integer integerStyle = (Integer)propertyevent.getOldValue();

        if (!m_bFontStyleChange)
          m_oldFontStyle = integerStyle.intValue();
        m_newFontStyle = ((Integer)propertyevent.getNewValue()).intValue();

        if (integerStyle.intValue() != m_newFontStyle)
          m_bFontStyleChange = true;
      }

      // set the font size
      if (propName == "fontSize")
      {
        Integer integerSize = (Integer)propertyevent.getOldValue();

        if (!m_bFontSizeChange)
          m_oldFontSize = integerSize.intValue();
        m_newFontSize = ((Integer)propertyevent.getNewValue()).intValue();

        if (integerSize.intValue() != m_newFontSize)
          m_bFontSizeChange = true;
      }

      // set the font horizontal alignment
      if (propName == "fontHorizontalAlignment")
      {
        Integer integerAlignment = (Integer)propertyevent.getOldValue();

        if (!m_bHorizontalAlignmentChange)
          m_oldHAlignment = integerAlignment.intValue();
        m_newHAlignment = ((Integer)propertyevent.getNewValue()).intValue();

        if (integerAlignment.intValue() != m_newHAlignment)
          m_bHorizontalAlignmentChange = true;
      }
    }
  }

  /**
   * Toggling the checkbox fires the visibility event, stores the new state and enables or disables
   * the location, color and font controls to match, so those edits are possible only while the
   * legend is shown.
   */
  public void itemStateChanged(ItemEvent itemevent)
  {
    if (itemevent.getSource() == m_shLegendCBox)
    {
      m_bShowLegendChanged = true;
      if (itemevent.getStateChange() == ItemEvent.SELECTED)
      {
        firePropertyChange(PROPERTY_LEGEND_VISIBLE, false, true);
        m_showLegend = true;
        m_locationComboBox.setRequestFocusEnabled(true);
        m_bcbutton.setRequestFocusEnabled(true);
        m_bgcbutton.setRequestFocusEnabled(true);
        m_fontbutton.setRequestFocusEnabled(true);
      }
      else
      {
        firePropertyChange(PROPERTY_LEGEND_VISIBLE, true, false);
        m_showLegend = false;
        m_locationComboBox.setRequestFocusEnabled(false);
        m_bcbutton.setRequestFocusEnabled(false);
        m_bgcbutton.setRequestFocusEnabled(false);
        m_fontbutton.setRequestFocusEnabled(false);
      }

      m_locationComboBox.setEnabled(m_showLegend);
      m_bcbutton.setEnabled(m_showLegend);
      m_bgcbutton.setEnabled(m_showLegend);
      m_fontbutton.setEnabled(m_showLegend);
    }
  }

  /**
   * Fires old and new values as graph positions, not combo indexes, then stores the new index.
   * With Automatic listed, moving from index 0 to 1 reports LAP_AUTOMATIC (4) to 0.
   */
  public void actionPerformed(ActionEvent actionevent)
  {
    if (actionevent.getSource() == m_locationComboBox)
    {
      m_bLegendLocationChanged = true;
      firePropertyChange(PROPERTY_LEGEND_LOCATION, convertComboOffsetToLegendLocation(m_legendLocation),
                                                   convertComboOffsetToLegendLocation(m_locationComboBox.getSelectedIndex()));
      m_legendLocation = m_locationComboBox.getSelectedIndex();
    } 
  }

  /**
   * Writes each flagged edit back to the graph and leaves the others untouched; flags are not
   * cleared here, so a repeat call writes the same values again. Pareto graphs return at once
   * because this panel offers them no legend edits.
   */
  public void apply()
  {
    if (m_graph.getGraphType() == Graph.PARETO)
      return;

    if (m_bShowLegendChanged)
      m_graph.getUILegendArea().setVisible(m_showLegend);

    if (m_bLegendLocationChanged)
    {
      // The position is read from the combo's current index, not from m_legendLocation, although
      // actionPerformed keeps the two in step.
      int position = convertComboOffsetToLegendLocation(m_locationComboBox.getSelectedIndex());
      if (!m_automaticInList)
      {
        if (position != m_graph.getUILegendArea().getPosition())
          m_graph.getUILegendArea().setPosition(position);
      }
      else
      {
        // Automatic selected in the combo box.  Turn on automatic placement
        if (position == LAP_AUTOMATIC)
          m_graph.getUILegendArea().setAutomaticPlacement(1);
        // otherwise turn off automatic placement and set position
        else
        {
          m_graph.getUILegendArea().setAutomaticPlacement(0);
          m_graph.getUILegendArea().setPosition(position);
        }
      }
    }

    if (m_bBorderColorChanged)
    {
      // Transparent only sets the transparency flag and keeps the graph's last real border color;
      // a real color is written only when it differs, and transparency is then switched off.
      if (m_borderColor != c_Transparent)
      {
        if (!m_graph.getUILegendArea().getBorderColor().equals(m_borderColor))
          m_graph.getUILegendArea().setBorderColor(m_borderColor);
        m_graph.getUILegendArea().setBorderTransparent(false);
      }
      else
      {
        m_graph.getUILegendArea().setBorderTransparent(true);
      }
    }

    if (m_bBackgroundColorChanged)
    {
      if (m_backgroundColor != c_Transparent)
      {
        if (!m_graph.getUILegendArea().getFillColor().equals(m_backgroundColor))
          m_graph.getUILegendArea().setFillColor(m_backgroundColor);
        m_graph.getUILegendArea().setFillTransparent(false);
      }
      else
      {
        m_graph.getUILegendArea().setFillTransparent(true);
      }
    }

    // Name, size, bold and italic come from the m_font captured when the dialog was confirmed,
    // while color, alignment and underline come from their own fields.
    if (m_bFontNameChanged)
      m_graph.getUILegendText().getUIGraphFont().setGraphFontTypeface(m_font.getFontName());

    if (m_bFontSizeChanged)
      m_graph.getUILegendText().getUIGraphFont().setGraphFontSize(m_font.getSize());

    if (m_bFontColorChanged)
      m_graph.getUILegendText().getUIGraphFont().setGraphFontColor(m_fontColor);

    if (m_bHorizontalAlignmentChanged)
      m_graph.getUILegendText().setHorizontalAlignment(m_hAlignment);

    if (m_bFontBoldChanged)
      m_graph.getUILegendText().getUIGraphFont().setFontBold(m_font.isBold());
    if (m_bFontItalicChanged)
      m_graph.getUILegendText().getUIGraphFont().setFontItalic(m_font.isItalic());
    if (m_bFontUnderlineChanged)
      m_graph.getUILegendText().getUIGraphFont().setUnderline(m_bUnderline);

  }

  /**
   * Maps a combo index to a graph legend position. Without Automatic the index is the position.
   * With it, index 0 becomes LAP_AUTOMATIC and the others shift down by one, so index 3 (Right)
   * gives 2.
   */
  private int convertComboOffsetToLegendLocation(int offset)
  {
    if (!m_automaticInList)
      return offset;
    else if (offset == 0)
      offset = LAP_AUTOMATIC;
    else
      offset--;
    return offset;
  }

  /**
   * Inverse of convertComboOffsetToLegendLocation: with Automatic listed, LAP_AUTOMATIC becomes
   * index 0 and position 1 becomes index 2.
   */
  private int convertLegendLocationToComboOffset(int legendlocation)
  {
    if (!m_automaticInList)
      return legendlocation;
    else
	{
    if (legendlocation == LAP_AUTOMATIC)
      legendlocation = 0;
    else
      legendlocation++;
	}
    return legendlocation;
  }

  /**
   * Maps an AWT font style to the matching underlined style, returning 0 for any style outside the
   * listed cases. Plain and 4 give 4, bold and 5 give 6, italic and 6 give 5, and 7 stays 7.
   */
  private int getUnderlineStyle(Font font)
  {
    int gtkFontStyle = 0;
    switch (font.getStyle())
    {
      case Font.PLAIN:
        gtkFontStyle = 4;
        break;

      case Font.BOLD:
        gtkFontStyle = 6;
        break;

      case Font.ITALIC:
        gtkFontStyle = 5;
        break;

      case 4:
        gtkFontStyle = 4;
        break;

      case 5:
        gtkFontStyle = 6;
        break;

      case 6:
        gtkFontStyle = 5;
        break;

      case 7:
        gtkFontStyle = 7;
        break;
    }
    return gtkFontStyle;
  }


  /**
   * Measures the three row labels with their own fonts and fixes all of them at the widest text
   * width, so the combo box and color choosers start in one column. With widths 50, 70 and 90, all
   * three labels become 90 wide.
   */
  private void setPerferLen()
  {
    int maxWidth = 0, tmpWidth = 0;

    FontMetrics m = getToolkit().getFontMetrics(m_locationLabel.getFont());
    tmpWidth = m.stringWidth(m_locationLabel.getText());
    if (tmpWidth > maxWidth)
      maxWidth = tmpWidth;


    m = getToolkit().getFontMetrics(m_borderColorLabel.getFont());
    tmpWidth = m.stringWidth(m_borderColorLabel.getText());
    if (tmpWidth > maxWidth)
      maxWidth = tmpWidth;

    m = getToolkit().getFontMetrics(m_bgroundColorLabel.getFont());
    tmpWidth = m.stringWidth(m_bgroundColorLabel.getText());
    if (tmpWidth > maxWidth)
      maxWidth = tmpWidth;

    m_locationLabel.setPreferredSize(new Dimension(maxWidth, m_locationLabel.getPreferredSize().height));
    m_locationLabel.setMinimumSize(m_locationLabel.getPreferredSize());
    m_locationLabel.setMaximumSize(m_locationLabel.getPreferredSize());

    m_borderColorLabel.setPreferredSize(new Dimension(maxWidth, m_borderColorLabel.getPreferredSize().height));
    m_borderColorLabel.setMinimumSize(m_borderColorLabel.getPreferredSize());
    m_borderColorLabel.setMaximumSize(m_borderColorLabel.getPreferredSize());

    m_bgroundColorLabel.setPreferredSize(new Dimension(maxWidth, m_bgroundColorLabel.getPreferredSize().height));
    m_bgroundColorLabel.setMinimumSize(m_bgroundColorLabel.getPreferredSize());
    m_bgroundColorLabel.setMaximumSize(m_bgroundColorLabel.getPreferredSize());

  }
  
  /**
   * Size comes from the main panel, whose content was fixed in constructPanel; getMinimumSize
   * returns the same value, so layouts cannot shrink the panel below it.
   */
  public Dimension getPreferredSize()
	{
	  int pHeight = m_mainPanel.getPreferredSize().height;
      int pWidth  = m_mainPanel.getPreferredSize().width;
	  return new Dimension(pWidth, pHeight);
	}

	public Dimension getMinimumSize()
	{
		return getPreferredSize();
	}
//// Start Help links
  public String getHelpContextID()
  {
    // Always returns the class name, independent of any ID passed to setHelpContextID.
    return this.getClass().getName();
  }

  public void setHelpContextID(String helpID)
  {
    m_strHelpContextID = helpID;
  }

  /**
   * The provider is also passed to the font button so its dialog can show help.
   */
  public void setHelpProvider(HelpProvider helpProvider)
  {
    m_helpProvider = helpProvider;
    m_fontbutton.setHelpProvider(helpProvider);
  }

  public HelpProvider getHelpProvider()
  {
    return m_helpProvider;
  }

  public void setHelpEnabled(boolean isEnabled)
  {
    m_bHelpEnabled = isEnabled;
  }

  public boolean isHelpEnabled()
  {
    return m_bHelpEnabled;
  }

// End HelpLinks
	public void cleanUp()
	{
		// Removes the property change listeners added to the font button and both color choosers
		// in constructPanel, then drops the component listener from the main panel.
		super.cleanUp();
    m_fontbutton.removePropertyChangeListener(this);
    m_bcbutton.removePropertyChangeListener(this);
    m_bgcbutton.removePropertyChangeListener(this);
    m_mainPanel.removeComponentListener(m_componentListener);
    m_componentListener = null;
	}

  /**
   * Location captions in combo order, built by init; with Automatic offered it is first.
   */
  protected String m_locationRes[] =null;
  protected JCheckBox m_shLegendCBox;
  protected JComboBox m_locationComboBox;
  protected BIColorChoice m_bcbutton;
  protected BIColorChoice m_bgcbutton;
  protected FontButton m_fontbutton;
  protected JPanel m_propertiesPanel;
  protected int m_hAlignment;
  protected boolean m_bUnderline;
  /**
   * True when a caller installed a palette through setColorPalette; then stored colors snap to the
   * closest palette entry instead of being added.
   */
  protected boolean m_bColorPaletteSet = false;
  /**
   * "Change" flags stay pending while the font dialog is open; propertyChange turns them into the
   * matching "Changed" flags when it closes.
   */
  protected boolean m_bFontColorChange = false;
  protected boolean m_bFontNameChange = false;
  protected boolean m_bFontStyleChange = false;
  protected boolean m_bFontSizeChange = false;
  protected boolean m_bHorizontalAlignmentChange = false;
  /**
   * "Changed" flags tell apply which properties to write back; setGraph clears them.
   */
  protected boolean m_bFontColorChanged = false;
  protected boolean m_bFontNameChanged = false;
  protected boolean m_bFontBoldChanged = false;
  protected boolean m_bFontItalicChanged = false;
  protected boolean m_bFontUnderlineChanged = false;
  protected boolean m_bFontSizeChanged = false;
  protected boolean m_bHorizontalAlignmentChanged = false;
  protected boolean m_bShowLegendChanged = false;
  protected boolean m_bLegendLocationChanged = false;
  protected boolean m_bBorderColorChanged = false;
  protected boolean m_bBackgroundColorChanged = false;
  protected boolean m_bHelpEnabled = true;
  protected HelpProvider m_helpProvider;
  protected String m_strHelpContextID;

  /**
   * Colors read from the graph by init, kept so setColorPalette can reselect them after swapping
   * palettes.
   */
  protected Color m_bgColor;
  protected Color m_bdColor;
  protected Color m_oldFontColor;
  protected Color m_newFontColor;
  protected String m_oldFontName;
  protected String m_newFontName;
  protected int m_oldFontStyle;
  protected int m_newFontStyle;
  protected int m_oldFontSize;
  protected int m_newFontSize;
  protected int m_oldHAlignment;
  protected int m_newHAlignment;

  /**
   * Graph position code meaning automatic placement; the conversion helpers map it to combo index
   * 0.
   */
  protected static final int LAP_AUTOMATIC            = 4;
  /**
   * Set by init when the graph's auto layout is 1 or 2; it decides whether the combo has the
   * Automatic entry and whether the index conversions shift by one.
   */
  protected boolean m_automaticInList = false;
  private ResourceBundle m_rBundle = null;
  /**
   * Sentinel for a transparent color, compared by reference in setGraph, constructPanel and apply.
   */
  private static Color c_Transparent = null;
}
