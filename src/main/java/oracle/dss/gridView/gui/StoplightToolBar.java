/*
 * Builds a Swing tool bar that applies stoplight conditional formatting to a UIGridView. The user
 * picks a target from a combo box (selected cells, all data cells or one measure), types an
 * unacceptable and a desirable threshold, chooses three colors, and then presses Go or Enter. The
 * constructor loads the resource bundle, then installComponents creates the widgets,
 * installStrings sets their text and fills the combo through refreshMeasureList, and installIcons
 * loads the dialog icon; each step reads what the one before it set. apply checks the thresholds,
 * pushes the colors to the grid and calls GridViewFormatUtils.applyStoplightFormat, and it keeps
 * the last applied state so that an identical repeat is skipped. Measure names shown in the combo
 * and measure values used for formatting are kept in parallel, offset by the two fixed entries.
 */
package oracle.dss.gridView.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.text.NumberTextField;
import oracle.bali.ewt.util.StringUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.gridView.ASFormatModel;
import oracle.dss.gridView.GridViewDefaultValues;
import oracle.dss.gridView.GridViewFormatUtils;
import oracle.dss.gridView.UIGridView;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAccess2;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.LayoutContext;
import oracle.dss.util.QDR;
import oracle.dss.util.gui.FontButton;

/**
 * The StoplightToolBar class creates the Stoplight tool bar 
 * for UIGridView.
 * It uses a combobox and two number text fields for entering the 
 * input criteria for the conditional formatting, it uses a model to show
 * the measures as options for conditional formatting on the combobox.
 * It also uses three colorchoice widgets for selecting the stoplight 
 * colors and applies the conditional formatting features based on user 
 * selection.
 * 
 * See the oracle.dss.gridView.gui.resource.GridviewGUIBundle resource bundle
 * for the strings used in this tool bar.
 * 
 */
public class StoplightToolBar extends JToolBar
        implements ActionListener, PropertyChangeListener
{
    //Instance Variables
    private UIGridView          m_gridView;
    /**
     * Name of the measure dimension read from the first value QDR. It is null when absent or
     * empty, and it keeps its earlier value when the lookup throws.
     */
    private String              m_measureDim;
    /**
     * Measure values in the same order as the combo entries from index 2 on, so combo index i maps
     * to element i - 2.
     */
    private Vector              m_measureVector;
    private ResourceBundle      m_bundle;
    private JLabel              m_formatLabel;
    private JComboBox           m_format;
    private DefaultComboBoxModel m_model;
    private NumberTextField m_unacceptable;
    private NumberTextField m_desirable;
    private JLabel              m_unacceptLabel;
    private JLabel              m_acceptLabel;
    private JLabel              m_desireLabel;
    /**
     * Color choosers for the unacceptable, acceptable and desirable bands. Each one reports to
     * propertyChange so that its tooltip and icon follow its selection.
     */
    private NewColorChoice          m_unacceptColor;
    private NewColorChoice          m_acceptColor;
    private NewColorChoice          m_desireColor;
    private JButton             m_go;
    /**
     * Localized texts cached by installStrings. createModel adds the two cell-target strings as
     * combo entries 0 and 1, so they must be set before the model is built.
     */
    private String              m_formatStr;
    private String              m_selectedCellsStr;
    private String              m_allDataCellsStr;
    
    /**
     * Colors, threshold texts and combo index of the last apply that reached the formatter. apply
     * compares against them to skip an unchanged repeat.
     */
    private Color               m_currentUnacceptColor;
    private Color               m_currentAcceptColor;
    private Color               m_currentDesireColor;
    private String              m_currentUnacceptValue;
    private String              m_currentDesireValue;
    /**
     * Starts at -1, which matches no combo index, so the first apply always goes ahead.
     */
    private int                 m_currentIndex = -1;
    /**
     * One listener shared by both threshold fields, so Enter in either field runs apply.
     */
    private KeyAdapter          m_keyAdapter;
    /**
     * Icon shown in the missing-value error dialogs; installIcons sets it.
     */
    private ImageIcon           m_stopIcon;

    /**
     * Handed on to the threshold dialog that apply opens when both thresholds have the same text.
     */
    private HelpProvider        m_helpProvider;
    
    /**
     * Constructor for StoplightToolBar.
     */
    public StoplightToolBar(UIGridView gridView)
    {
        super();
        m_gridView = gridView;
            // The grid must carry a format model before any formatting is applied, so an
            // ASFormatModel is created when the grid has none.
            if( m_gridView.getFormatModel() == null )
            {
		ASFormatModel fModel  = new ASFormatModel(m_gridView);
		m_gridView.setFormatModel(fModel);
            }
            //set the locale if the grid view's locale is not null.
        if(gridView.getLocale() != null)
            setLocale(gridView.getLocale());
            else
            {
                // With no grid locale the default-locale bundle is loaded; otherwise setLocale
                // loads it. Either way m_bundle is set before installComponents reads tooltip
                // strings from it.
                updateResourceBundle( null );
            }
        // Order matters here: the widgets must exist before installStrings sets their text and
        // calls refreshMeasureList, which uses m_format and the cached cell-target strings.
        this.installComponents();
        this.installStrings();
        this.installIcons();
    }

    /**
     * Sets the locale of this toolbar and updates its resource bundle.
     * @param locale  the locale for this tool bar
     */
    public void setLocale(Locale locale)
    {
        // Only the bundle is swapped. Text already on the widgets is not reset here, so only
        // strings read later come from the new locale.
        super.setLocale(locale);
        updateResourceBundle(locale);
    }

   /**
     * Gets the UIGridView for which this 
     * tool bar operates.
     */
    public UIGridView getGridView()
    {
        return m_gridView;
    }

    /**
     * Sets the UIGridView for which this 
     * tool bar operates.
     */
    public void setGridView(UIGridView gridView)
    {
        // A null grid is stored as it is, and the widgets keep their current measures and colors.
        m_gridView = gridView;
        if (m_gridView != null)
        {
            if(m_gridView.getFormatModel() == null)
            {
               ASFormatModel fModel  = new ASFormatModel(m_gridView);
               m_gridView.setFormatModel(fModel);
            }
            // Rebuilds the combo from the new grid's measures. This selects the first measure when
            // there is one.
            refreshMeasureList();
            // For each band, the grid's current hex color string becomes the selection. A color
            // missing from the chooser's palette is first added through
            // FontButton.getNewColorPalette so that it can be shown as selected.
            Color target = new Color(
                DataviewUtils.hexStringToInt(m_gridView.getBadColor()));
            if (!NewColorChoice.isColorInPalette(
                m_unacceptColor.getColorPalette(),
                target))
            {
                oracle.bali.ewt.model.TwoDModel palette = FontButton.getNewColorPalette(
                    m_unacceptColor.getColorPalette(), target, false);
                m_unacceptColor.setColorPalette(palette);
            }
            m_unacceptColor.setSelectedColor(target);
            // Custom colors follow the grid's setting, which is read again for each of the three
            // choosers.
            m_unacceptColor.setCustomColorsEnabled(gridView.isCustomColorsEnabled());
     
            target = new Color(
                DataviewUtils.hexStringToInt(m_gridView.getWarningColor()));
            if (!NewColorChoice.isColorInPalette(
                m_acceptColor.getColorPalette(),
                target))
            {
                oracle.bali.ewt.model.TwoDModel palette = FontButton.getNewColorPalette(
                    m_acceptColor.getColorPalette(), target, false);
                m_acceptColor.setColorPalette(palette);
            }
            m_acceptColor.setSelectedColor(target);
            m_acceptColor.setCustomColorsEnabled(gridView.isCustomColorsEnabled());
     
            target = new Color(
                DataviewUtils.hexStringToInt(m_gridView.getGoodColor()));
            if (!NewColorChoice.isColorInPalette(
                m_desireColor.getColorPalette(),
                target))
            {
                oracle.bali.ewt.model.TwoDModel palette = FontButton.getNewColorPalette(
                    m_desireColor.getColorPalette(), target, false);
                m_desireColor.setColorPalette(palette);
            }
            m_desireColor.setSelectedColor(target);
            m_desireColor.setCustomColorsEnabled(gridView.isCustomColorsEnabled());
     
        }
    }

    public void cleanup()
    {
    }

    /**
     * set the HelpProvider
     * @param provider HelpProvider the helpProvider
     */
    public void setHelpProvider(HelpProvider provider)
    {
        m_helpProvider = provider;
    }

    /**
     * get the HelpProvider
     * @return m_helpProvider 
     */
    public HelpProvider getHelpProvider()
    {
        return m_helpProvider; 
    }
    /**
     * Handles property change for the three color choice widgets.
     * Updates the tooltip of the respective widget and its 
     * selected icon image
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
        // Only selectedColor changes from the three color choosers are handled; any other source
        // or property returns at once.
        Object source = evt.getSource();
        if(!(source.equals(m_acceptColor)) && 
            !(source.equals(m_unacceptColor)) &&
            !(source.equals(m_desireColor)))
            return;
        if(!evt.getPropertyName().equals("selectedColor"))
            return;
        // The tooltip pattern is filled with the red, green and blue components as Integers. For
        // example, a chooser at Color(0, 128, 0) supplies 0, 128 and 0 as format arguments 0, 1
        // and 2.
        String toolTipText = m_bundle.getString("STOPLIGHT.COLORPALETTETOOLTIP");
        MessageFormat toolTipFormat = new MessageFormat(toolTipText);
        String toolTip;
        if(source.equals(m_unacceptColor))
        {
            // The band label passes through StringUtils.stripMnemonic, and the formatted RGB text
            // is appended after a single space.
            toolTip = toolTipFormat.format(new Object[]
                                                       {
                                                          IntegerUtils.getInteger(m_unacceptColor.getSelectedColor().getRed()),
                                                          IntegerUtils.getInteger(m_unacceptColor.getSelectedColor().getGreen()),
                                                          IntegerUtils.getInteger(m_unacceptColor.getSelectedColor().getBlue())    
                                                       });
            //set tooltip
            m_unacceptColor.setToolTipText(
                StringUtils.stripMnemonic(
                    m_bundle.getString("STOPLIGHT.UNACCEPTABLE")) + " " + toolTip);
            // Refreshes the chooser's icon so that it shows the newly selected color.
            m_unacceptColor.updateIconColor();
        }
        else if(source.equals(m_acceptColor))
        {
            toolTip = toolTipFormat.format(new Object[]
                                                      {
                                                            IntegerUtils.getInteger(m_acceptColor.getSelectedColor().getRed()),
                                                            IntegerUtils.getInteger(m_acceptColor.getSelectedColor().getGreen()),
                                                            IntegerUtils.getInteger(m_acceptColor.getSelectedColor().getBlue())
                                                       });
            //set tooltip
            m_acceptColor.setToolTipText(
                StringUtils.stripMnemonic(m_bundle.getString("STOPLIGHT.ACCEPTABLE")) + " " + toolTip);
            m_acceptColor.updateIconColor();
        }
        else 
        {
               toolTip = toolTipFormat.format(new Object[]
                                                          {
                                                               IntegerUtils.getInteger(m_desireColor.getSelectedColor().getRed()),
                                                               IntegerUtils.getInteger(m_desireColor.getSelectedColor().getGreen()),
                                                               IntegerUtils.getInteger(m_desireColor.getSelectedColor().getBlue())    
                                                          });
                   //set tooltip
               m_desireColor.setToolTipText(
                    StringUtils.stripMnemonic(m_bundle.getString("STOPLIGHT.DESIRABLE")) + " " + toolTip);
               m_desireColor.updateIconColor();
        }   
    }
    /**
     * handles the action events when the combobox is changed or the 
     * Go button is pressed.
     */
    public void actionPerformed(ActionEvent evt)
    {
        Object source = evt.getSource();
        // A combo change clears both thresholds, so values typed for one target are not applied to
        // another. The null check skips the clearing while m_desirable has not been created yet.
        if(source instanceof JComboBox)
        {
            if(m_desirable != null)
            {
                m_unacceptable.setText("");
                m_desirable.setText("");
            }
        } 
        else if(source instanceof JButton)
        {
            // Only the Go button reaches apply here. Enter in the threshold fields is handled by
            // m_keyAdapter, and action events from sources that are neither combo boxes nor
            // buttons fall through.
            apply();
        }

    }
    /**
     * installComponents: creates and lays out the components for this
     * tool bar.
     */
    private void installComponents()
    {

        m_formatLabel = new JLabel();
        // An empty right border of 5 pixels spaces each label from the control it names.
        m_formatLabel.setBorder(BorderFactory.createEmptyBorder(0,0,0,5));

        m_format = new JComboBox();
        m_format.addActionListener(this);
        // Combo entries are drawn by MeasureListRenderer, which shows each entry's toString.
        m_format.setRenderer(new MeasureListRenderer());
        m_formatLabel.setLabelFor(m_format);

        m_unacceptLabel = new JLabel();
        m_unacceptLabel.setBorder(BorderFactory.createEmptyBorder(0,0,0,5));

        // Threshold fields hold BigDecimal decimals, aligned right and capped at 90 by 25 pixels
        // so that the tool bar does not stretch them.
        m_unacceptable = new NumberTextField();
        m_unacceptable.setDataType(BigDecimal.class);
        m_unacceptable.setHorizontalAlignment(SwingConstants.RIGHT);
        m_unacceptable.setDecimal(true);
        m_unacceptable.addActionListener(this);
        m_unacceptable.setMargin(new Insets(5, 5, 5, 5));
        m_unacceptable.setMaximumSize(new Dimension(90, 25));
        m_unacceptable.setPreferredSize(new Dimension(90, 25));

        m_unacceptColor = new NewColorChoice();
        // Initial colors come from GridViewDefaultValues, not from the grid passed in. Only
        // setGridView copies the grid's own colors.
        m_unacceptColor.setCustomColorsEnabled(m_gridView.isCustomColorsEnabled());
        Color target = new Color(
            DataviewUtils.hexStringToInt(GridViewDefaultValues.getBadColor()));
        // A default color missing from the palette is added first so that setSelectedColor can
        // show it.
        if (!NewColorChoice.isColorInPalette(
                m_unacceptColor.getColorPalette(),
                target))
        {
            oracle.bali.ewt.model.TwoDModel palette = FontButton.getNewColorPalette(
                        m_unacceptColor.getColorPalette(), target, false);
            m_unacceptColor.setColorPalette(palette);
        }
        m_unacceptColor.setSelectedColor(target);
        m_unacceptColor.updateIconColor();
        // The listener is added after the initial selection is set, so this setup does not pass
        // through propertyChange; the tooltip is therefore built directly below.
        m_unacceptColor.addPropertyChangeListener(this);
        
        //set tooltip of unacceptColor to the selected color.
        String toolTipText = m_bundle.getString("STOPLIGHT.COLORPALETTETOOLTIP");
        MessageFormat toolTipFormat = new MessageFormat(toolTipText);
        String toolTip = toolTipFormat.format(new Object[]
                                                          {
                                                              IntegerUtils.getInteger(m_unacceptColor.getSelectedColor().getRed()),
                                                              IntegerUtils.getInteger(m_unacceptColor.getSelectedColor().getGreen()),
                                                              IntegerUtils.getInteger(m_unacceptColor.getSelectedColor().getBlue())    
                                                          });
        //set tooltip
        m_unacceptColor.setToolTipText(
                StringUtils.stripMnemonic(
                    m_bundle.getString("STOPLIGHT.UNACCEPTABLE")) + " " + toolTip);

        // The acceptable band has only a label and a color chooser; no threshold of its own is
        // entered for it.
        m_acceptLabel = new JLabel();
        m_acceptColor = new NewColorChoice();
        m_acceptColor.setCustomColorsEnabled(m_gridView.isCustomColorsEnabled());
        target = new Color(
            DataviewUtils.hexStringToInt(GridViewDefaultValues.getWarningColor()));
        if (!NewColorChoice.isColorInPalette(
                m_acceptColor.getColorPalette(),
                target))
        {
            oracle.bali.ewt.model.TwoDModel palette = FontButton.getNewColorPalette(
                    m_acceptColor.getColorPalette(), target, false);
            m_acceptColor.setColorPalette(palette);
        }
        m_acceptColor.setSelectedColor(target);
        m_acceptColor.updateIconColor();
        toolTip = toolTipFormat.format(new Object[]
                                                  {
                                                        IntegerUtils.getInteger(m_acceptColor.getSelectedColor().getRed()),
                                                        IntegerUtils.getInteger(m_acceptColor.getSelectedColor().getGreen()),
                                                        IntegerUtils.getInteger(m_acceptColor.getSelectedColor().getBlue())
                                                  });
        //set tooltip
        m_acceptColor.setToolTipText(
                StringUtils.stripMnemonic(m_bundle.getString("STOPLIGHT.ACCEPTABLE")) + " " + toolTip);

        m_acceptColor.addPropertyChangeListener(this);

        m_desireLabel = new JLabel();
        m_desireLabel.setBorder(BorderFactory.createEmptyBorder(0,0,0,5));

        m_desirable = new NumberTextField();
        m_desirable.setDataType(BigDecimal.class);
        m_desirable.setHorizontalAlignment(SwingConstants.RIGHT);
        m_desirable.setDecimal(true);
        m_desirable.addActionListener(this);
        m_desirable.setMargin(new Insets(5, 5, 5, 5));
        m_desirable.setMaximumSize(new Dimension(90, 25));
        m_desirable.setPreferredSize(new Dimension(90, 25));

        m_desireColor = new NewColorChoice();
        m_desireColor.setCustomColorsEnabled(m_gridView.isCustomColorsEnabled());
        target = new Color(
            DataviewUtils.hexStringToInt(GridViewDefaultValues.getGoodColor()));
        if (!NewColorChoice.isColorInPalette(
                m_desireColor.getColorPalette(),
                target))
        {
            oracle.bali.ewt.model.TwoDModel palette = FontButton.getNewColorPalette(
                m_desireColor.getColorPalette(), target, false);
            m_desireColor.setColorPalette(palette);
        }
        m_desireColor.setSelectedColor(target);
        m_desireColor.updateIconColor();
        toolTip = toolTipFormat.format(new Object[]
                                                   {
                                                       IntegerUtils.getInteger(m_desireColor.getSelectedColor().getRed()),
                                                       IntegerUtils.getInteger(m_desireColor.getSelectedColor().getGreen()),
                                                       IntegerUtils.getInteger(m_desireColor.getSelectedColor().getBlue())    
                                                   });
        //set tooltip
        m_desireColor.setToolTipText(
                StringUtils.stripMnemonic(m_bundle.getString("STOPLIGHT.DESIRABLE")) + " " + toolTip);

        m_desireColor.addPropertyChangeListener(this);

        // Go reaches apply through actionPerformed, which this tool bar handles.
        m_go = new JButton();
        m_go.setBorderPainted(true);
        m_go.addActionListener(this);

        //lay out tool bar
        this.add(m_formatLabel);
        // Layout order: target combo, then unacceptable threshold and color, then acceptable
        // color, then desirable threshold and color, then Go, with separators between the groups.
        this.add(m_format);
        this.addSeparator();
        this.add(m_unacceptLabel);
        this.add(m_unacceptable);
        this.add(m_unacceptColor);
        this.addSeparator();
        this.add(m_acceptLabel);
        this.add(m_acceptColor);
        this.addSeparator();
        this.add(m_desireLabel);
        this.add(m_desirable);
        this.add(m_desireColor);
        this.addSeparator();
        this.add(m_go);

        // Enter is caught on key release instead of through the fields' action events, so pressing
        // Enter in either threshold field runs apply.
        m_keyAdapter = new KeyAdapter()
        {
            public void keyReleased(KeyEvent evt)
            {
                if(evt.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    apply();    
                }
            }
        };
        m_desirable.addKeyListener(m_keyAdapter);
        m_unacceptable.addKeyListener(m_keyAdapter);

    }

    /**
     * installStrings: retrieves the locale specific strings and sets them
     * for the display.
     */
    private void installStrings()
    {
        //get strings
        m_unacceptLabel.setText(
             m_bundle.getString("STOPLIGHTBAR.UNACCEPTABLE"));
        m_acceptLabel.setText(
            m_bundle.getString("STOPLIGHTBAR.ACCEPTABLE"));
        m_desireLabel.setText(
            m_bundle.getString("STOPLIGHTBAR.DESIRABLE"));
        // These cached strings must be set before refreshMeasureList, because createModel adds
        // them as combo entries 0 and 1.
        m_formatStr = m_bundle.getString("STOPLIGHTBAR.FORMAT");
        m_selectedCellsStr = 
                m_bundle.getString("STOPLIGHTBAR.SELECTEDCELLS");
        m_allDataCellsStr = m_bundle.getString("STOPLIGHTBAR.ALLDATACELLS");
        m_go.setText(m_bundle.getString("STOPLIGHTBAR.GO"));
        m_formatLabel.setText(m_formatStr);
        // Builds the combo now that its two fixed entries have text.
        refreshMeasureList();
    }

    /**
     * installIcons: retrieves the icons for the display.
     */
    private void installIcons()
    {
  
        // The stop icon is loaded as a resource relative to this class.
        m_stopIcon = 
            new ImageIcon(
                ImageUtils.getImageResource(
                    StoplightToolBar.class,
                    "images/stop.gif"));
    }

    /**
     * updateResourceBundle: sets up the useable resource bundle based on the
     * specified locale.
     * @param locale  the locale for which to set applicable resource bundle.
     */
    private void updateResourceBundle(Locale locale)
    {

        // ResourceBundle.getBundle throws MissingResourceException when no matching bundle exists,
        // and that would end construction.
        if (locale != null)
        {
            m_bundle =
                ResourceBundle.getBundle(
                    "oracle.dss.gridView.gui.resource.GridviewGUIBundle",
                    locale);
        }
        else //use default locale
        {
            m_bundle =
                ResourceBundle.getBundle(
                    "oracle.dss.gridView.gui.resource.GridviewGUIBundle");
        }

    }

    /**
     * Refresh the measure list in the combobox .
     */
    public void refreshMeasureList()
    {
        // Replacing the model discards the previous selection.
        m_model = createModel();
        m_format.setModel(m_model);
        // With at least one measure present, index 2 (the first measure) is selected, and this
        // fires an action event that clears both thresholds. Otherwise entry 0 stays selected,
        // because DefaultComboBoxModel selects the first element added.
        if(m_format.getItemCount() > 2)
            m_format.setSelectedIndex(2);
        FontMetrics fm = m_format.getFontMetrics(m_format.getFont());
        // The width is the widest entry in pixels for the combo's font, capped at 550, plus 30.
        // For example, a widest entry of 200 pixels gives a maximum size of 230 by 25, and one of
        // 700 gives 580 by 25.
        int size = -1;
        for(int i=0; i< m_model.getSize(); i++)
        {
            Object selection =  m_model.getElementAt(i);
            String item =  selection.toString();
            int len = fm.stringWidth(item);
            if(len > size)
                size = len;
        }
        if(size > 550)
            size = 550;
        m_format.setMaximumSize(new Dimension(size+30, 25));
        // The minimum width stays at 100 pixels however short the entries are.
        m_format.setMinimumSize(new Dimension(100, 25));
        m_format.repaint();
    }

    /**
     * Add measures to the combo box model.
     */
    private DefaultComboBoxModel createModel()
    {
        DefaultComboBoxModel model = 
            new DefaultComboBoxModel();
        
        // add the selected cells and all data cells options
        model.addElement(m_selectedCellsStr);
        model.addElement(m_allDataCellsStr);
        try
        {
            //look up the measure dimension
            QDR vQDR = m_gridView.getModel().getDataAccess().getValueQDR(0,0,0);
            if (vQDR != null)
                m_measureDim = vQDR.getMeasureDim();
            if(m_measureDim != null && m_measureDim.equals(""))
                m_measureDim = null;
        }
        catch(Exception e)
        {
            // don't do anything.
        }
        // View type 0 reads measures as members of the measure dimension. The value and shortName
        // lists are fetched separately and must line up by position for index mapping to hold.
        if(m_gridView.getViewType() == 0)
        {
            m_measureVector = getDimMembers(m_measureDim, "value");
            Vector snames = getDimMembers(m_measureDim, "shortName");
            if(snames != null)
            {
                for(int i=0; i<snames.size(); i++)
                {
                    String item = snames.elementAt(i).toString();
                    if(item != null)
                        model.addElement(item);
                }
            }
        }
        else
        {
            // Other view types ask the data source for measures: a LayoutContext through a new
            // LayoutAccess, and anything else through GridViewFormatUtils on the grid's data
            // access.
            Object datasource = m_gridView.getDataSource();
            if(datasource instanceof LayoutContext)
            {
                LayoutAccess la = 
                    ((LayoutContext)datasource).createLayoutAccess();
                String[] values = la.getMeasures( "value");
                String[] snames = la.getMeasures( "shortName");
                m_measureVector = new Vector();    
                // Short names are shown and values are stored at the same position, so the
                // short-name array must have at least as many entries as the value array.
                for (int i=0; i < values.length; i++)
                {
                    model.addElement(snames[i]);
                    m_measureVector.add(values[i]);
                }
            }
            else
            {
                List values = 
                    GridViewFormatUtils.getMeasures(m_gridView.getModel().getDataAccess(), "value");
                List snames = 
                    GridViewFormatUtils.getMeasures(m_gridView.getModel().getDataAccess(), "shortName");
                m_measureVector = new Vector();    
                for(int i=0; i<values.size(); i++)
                {
                    model.addElement(snames.get(i));
                    m_measureVector.add(values.get(i));
                }
            }
        }

        return model;
    }

    /**
     * apply the formatting based on the user input  
     */
    protected boolean apply()
    {
        // Returns false on missing input, a cancelled threshold dialog or an unchanged repeat.
        // Otherwise it returns true, even for a selected-cells apply when nothing is selected.
        String uVal, dVal;
        int index = 0;
        boolean acceptable = true;
        uVal = m_unacceptable.getText();
        dVal = m_desirable.getText();
        // If both fields are empty, one dialog names both. A single empty field gets a message
        // about that field only. Each case returns before any grid state changes.
        if((uVal == null || uVal.equals(""))
            && (dVal == null || dVal.equals("")) )
        {
            JOptionPane.showMessageDialog(this,
            m_bundle.getString("STOPLIGHT.MISSINGVALUE") + "\n\n" + 
            m_bundle.getString("STOPLIGHT.MISSINGVALUEU") + "\n" + 
            m_bundle.getString("STOPLIGHT.MISSINGVALUED"), 
            m_bundle.getString("STOPLIGHT.MISSINGTITLE"), 
            JOptionPane.ERROR_MESSAGE, m_stopIcon);
            return false;
        }
        if(uVal == null || uVal.equals(""))
        {
            JOptionPane.showMessageDialog(this,
            m_bundle.getString("STOPLIGHT.MISSINGVALUE") + "\n\n" + 
            m_bundle.getString("STOPLIGHT.MISSINGVALUEU"), 
            m_bundle.getString("STOPLIGHT.MISSINGTITLE"), 
            JOptionPane.ERROR_MESSAGE, m_stopIcon);
            return false;
        }
        if(dVal == null || dVal.equals(""))
        {
            JOptionPane.showMessageDialog(this,
            m_bundle.getString("STOPLIGHT.MISSINGVALUE") + "\n\n" + 
            m_bundle.getString("STOPLIGHT.MISSINGVALUED"), 
            m_bundle.getString("STOPLIGHT.MISSINGTITLE"), 
            JOptionPane.ERROR_MESSAGE, m_stopIcon);
            return false;
        }
        // Identical threshold text opens StoplightThresholdDialog with that value. Cancelling
        // returns false, and a choice reported as 1 passes acceptable = false to the formatter.
        // The comparison is on text, so "5" and "5.00" do not open it.
        if(uVal.equals(dVal))        
        {
            Frame parentFrame = JOptionPane.getFrameForComponent(this);
            StoplightThresholdDialog thresholdDialog = 
                new StoplightThresholdDialog(parentFrame, m_gridView.getLocale(), uVal);
            thresholdDialog.setHelpProvider(getHelpProvider());
            if(!thresholdDialog.runDialog())
                return false;
            if(thresholdDialog.getDesirableValue() == 1)
                acceptable = false;
        }
        
        // The index picks the target: 0 is the grid selection, 1 is all data cells with a null
        // measure, and 2 and up is a measure. The colors read here serve both the repeat check and
        // the recorded state.
        index = m_format.getSelectedIndex();
        Color u = m_unacceptColor.getSelectedColor();
        Color a = m_acceptColor.getSelectedColor();
        Color d = m_desireColor.getSelectedColor();
        // Skips all work when the thresholds, the target index and all three colors match the last
        // successful apply, except for the selected-cells target, whose selection may have changed.
        // Because m_currentIndex starts at -1 and the stored values start null,
        // the first apply never matches. The test compares raw text, so "5" and "5.0" count as
        // different values.
        if(uVal.equals(m_currentUnacceptValue) &&
            dVal.equals(m_currentDesireValue) &&
                m_currentIndex == index && index != 0 &&
                u.equals(m_currentUnacceptColor) &&
            a.equals(m_currentAcceptColor) &&
            d.equals(m_currentDesireColor) )
        {
            return false;
        }
        // The grid's bad, warning and good colors are set from the choosers, converted by
        // GridViewFormatUtils.getColorValue, so a later setGridView on this grid reads back the
        // chosen colors.
        m_gridView.setBadColor(GridViewFormatUtils.getColorValue(
                             m_unacceptColor.getSelectedColor()));
        m_gridView.setWarningColor(GridViewFormatUtils.getColorValue(
                            m_acceptColor.getSelectedColor()));
        m_gridView.setGoodColor(GridViewFormatUtils.getColorValue(
                                m_desireColor.getSelectedColor()));
        // Index 0 formats the selection, and only when the grid has a selected object. The
        // last-applied state below is still recorded when nothing is selected.
        if(index == 0)
        {
            if(m_gridView.getSelectedObject() != null)
                GridViewFormatUtils.applyStoplightFormat(m_gridView, uVal, dVal, acceptable);
        }
        else if( index == 1)
            GridViewFormatUtils.applyStoplightFormat(m_gridView, uVal, dVal, (String)null, acceptable);
        else
        {
            // Combo index maps two places lower in the measure vector. For example, index 4
            // formats with element 2 of m_measureVector, whose toString is passed as the measure.
            Object obj = m_measureVector.elementAt(index -2);
            String measure = obj.toString();
            GridViewFormatUtils.applyStoplightFormat(m_gridView, uVal, dVal, measure, acceptable);
        }
        // State is recorded only after formatting returns, so a skipped or throwing apply leaves
        // the previous record for the next comparison.
        m_currentUnacceptColor = u;
        m_currentAcceptColor = a;
        m_currentDesireColor = d;
        m_currentUnacceptValue = uVal;
        m_currentDesireValue = dVal;
        m_currentIndex = index;
        return true;
    }

    protected Vector getDimMembers(String measureDim, String attrName)
    {
        // Returns null for a null dimension, when the edge walk finds no member, or when any call
        // throws.
        if(measureDim == null)
            return null;
        try
        {
            Vector list = new  Vector();
            DataAccess da =  m_gridView.getModel().getDataAccess();
            // DataAccess2 lists unique members directly. Null or empty rows are skipped and each
            // row's first column is kept, and this list is returned even when empty, without the
            // edge walk.
            if(da instanceof DataAccess2)
            {
               List result = ((DataAccess2)da).getUniqueMemberMetadata(measureDim, new String[]{attrName}, 0, -1);
               if(result != null)
               {
                   int resultSize = result.size();
                   for(int i=0; i< resultSize; i++)
                   {
                       if(result.get(i) != null && ((Object[])result.get(i)).length > 0)
                           list.addElement(((Object[])result.get(i))[0]);
                   }
                    return list;
               }
            }
            // Otherwise the code walks every layer of every edge whose dimName metadata matches
            // the measure dimension.
            int edgeCount = da.getEdgeCount();
            for(int edge=0; edge< edgeCount; edge++)
            {
               int layers = da.getLayerCount(edge);
               int extent = da.getEdgeExtent(edge);
               for ( int l = 0; l < layers; l++ )
               {
                   Object obj = da.getLayerMetadata( edge, l,"dimName");
                   String dimName = null;
                   if(obj != null)
                       dimName = obj.toString();
                   if(dimName != null && measureDim.equals(dimName))
                   {
                       // Members are visited by jumping over each member's extent, so a member
                       // spanning several positions is read once. For example, on an edge of
                       // extent 6 whose members each span 2 positions, the loop visits 0, 2 and 4.
                       for( int member = 0; member != extent; member += da.getMemberExtent( edge, l, member ))
                       {
                           // Members whose start layer is not this layer are skipped.
                           if(da.getMemberStartLayer( edge, l, member ) == l )
                           {
                               Object attr = da.getMemberMetadata( edge, l, member, attrName);
                               String name = null;
                               if(attr != null)
                                   name = attr.toString();
                               if(name != null)
                               {
                                    // Names are de-duplicated with indexOf, so a name repeated
                                    // across edges or layers is listed once, in first-seen order;
                                    // the DataAccess2 branch does no such check.
                                    int index = list.indexOf(name);
                                    if(index == -1)
                                        list.addElement(name);
                               }
                           }
                       }
                   }
               }
            }
           if(list.size() > 0)
               return list; 
           return null;
        }
        catch(Exception e )
        {
            return null;
        }
    }
    /**
     * Draws each measure combo entry through the default list cell renderer, which shows the
     * entry's toString.
     */
    class MeasureListRenderer extends DefaultListCellRenderer 
    {
        /**
         * Renders the entries of the measure combobox.
         **/
        public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus )
        {
            // Returns the renderer itself after the superclass has set its text and its selection
            // and focus look.
            super.getListCellRendererComponent(list,value,index,isSelected,cellHasFocus);
            return this;
        }
    }
}
