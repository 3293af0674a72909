/*
 * Provides a Swing panel where the user picks a graph style from a combo box, toggles gradient and
 * 3D effects, and previews them on a sample Graph before apply() writes them to the target Graph.
 * Setup in _initialize loads a StyleList and copies it into two index-aligned vectors, one of
 * style objects and one of display names, that back the combo box, then builds the layout. Item
 * events from the combo box and the two check boxes update the sample and set change flags.
 * apply() reads those flags, so it writes back only what the user touched, or what a style switch
 * reset. Resize and ancestor events rescale the sample's fonts to the preview height.
 */
package oracle.dss.graph.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.graph.Graph;
import oracle.dss.graph.GraphUtils;
import oracle.dss.graph.Type;
import oracle.dss.util.CustomStyle;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.help.HelpContext;
import oracle.dss.util.persistence.CustomObjectManager;
import oracle.dss.util.persistence.ObjectBinding;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;

/**
 *  GraphStylePanel is a Swing pane to choose Graph styles.
 */
public class GraphStylePanel extends BasePanel
        implements ItemListener, HelpContext {

    /**
     *  Constructor for the GraphStylePanel class, given a Graph.
     *  <p>
     *  @param graph The Graph to display.
     */
    public GraphStylePanel(Graph graph) {
        super(graph);
        m_Graph = graph;
        // Construction runs the full UI build, so the combo box exists before
        // setCustomObjectManager or the add, insert and remove helpers use it.
        _initialize(graph);
    }

    /**
     * Sets the Graph that this panel will control.
     */
    public void setGraph(Graph graph) {
        super.setGraph(graph);
        m_Graph = graph;
        // The rebuild rereads the style list, the graph's current style index and its 3D and
        // series effects, so the controls reflect the new graph.
        m_mainPanel.removeAll();
        _initialize(graph);
    }

    /**
     * Gets the Graph that this panel controls.
     */
    public Graph getGraph() {
        return m_Graph;
    }

    /**
     * Sets the ErrorHandler.
     */
    public void setErrorHandler(ErrorHandler eh) {
        m_eh = eh;
    }

    /**
     * Gets the ErrorHandler.
     */
    public ErrorHandler getErrorHandler() {
        return m_eh;
    }
    
    /**
     *  Performs cleanup functionality prior to destruction.
     */
    public void cleanUp()
    {
        super.cleanUp();
        
        m_styleList.removeFocusListener(m_focusListener);
        m_focusListener = null;
        
        removeComponentListener(m_compListener);
        m_compListener = null;
        
        removeAncestorListener(m_ancestorListener);
        m_ancestorListener = null;
        
        // Emptying the preview detaches the sample Graph from this panel's component tree.
        m_samplePanel.removeAll();
    }

    /**
     *  Initialize and returns the standard <code>StyleList</code>.
     *  @return the standard <code>StyleList</code>.
     */
    public StyleList getStandardStyleList() {
        return GraphStandardStyles.getStandardStyleList();
    }

    private void _initSampleGraph() {
        // The preview is disabled as a component, and all three tooltip label types are set to 0.
        m_sampleGraph.setEnabled(false);

        m_sampleGraph.setGroupTooltipLabelType(0);
        m_sampleGraph.setSeriesTooltipLabelType(0);
        m_sampleGraph.setMarkerTooltipType(0);

        m_sampleGraph.getTitle().setText(rBundle.getString("sampleTitle"));
        m_sampleGraph.getSubtitle().setText(rBundle.getString("sampleSubtitle"));
        m_sampleGraph.getFootnote().setText(rBundle.getString("sampleFootnote"));

        m_sampleGraph.getO1Title().setText(rBundle.getString("sampleO1AxisTitle"));
        m_sampleGraph.getX1Title().setText(rBundle.getString("sampleX1AxisTitle"));
        m_sampleGraph.getY1Title().setText(rBundle.getString("sampleY1AxisTitle"));
        m_sampleGraph.getY2Title().setText(rBundle.getString("sampleY2AxisTitle"));

        // A converter is created lazily with the target graph's locale. The last step copies the
        // target's type and subtype onto the sample, so the preview shows the same kind of chart.
        if(m_graph.getGraphTypeConverter() == null) {
            GraphTypeConverterAdapter converter = new GraphTypeConverterAdapter();
            m_graph.setGraphTypeConverter(converter);
            converter.setLocale(m_graph.getLocale());
        }
        m_graph.getGraphTypeConverter().setTypeAndSubtype(m_sampleGraph, m_graph.getGraphTypeConverter().getTypeAndSubtype(m_graph));
    }


    private void _initialize(Graph graph)
    {
        // Clearing first lets setGraph rebuild without leftover controls. The resource bundle is
        // loaded before anything reads rBundle, including getPreferredSize.
        m_mainPanel.removeAll();
        if ( graph != null )
            setLocale(graph.getLocale());
        else
            updateResourceBundle(null);

        _initSampleGraph();

        // m_styleList1 is both input and result: it is reused if already set, otherwise the
        // standard list is used, and either way it is given the current locale.
        m_styleList1 = getCustomStyleList();

        _initStyleVectors(m_styleList1);
        // This is the index of the graph's current style path in the list. It selects the combo
        // entry and drives the first sample update in _init.
        m_iInitToIndex = m_styleList1.getStyleIndex(graph.getStylePath());

        m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));
        setTitleText(rBundle.getString("base title"));
        int storedPanelWidth=getPreferredSize().width;

        JPanel superLeftPanel = new JPanel();
        superLeftPanel.setLayout(new BoxLayout(superLeftPanel, BoxLayout.Y_AXIS));
        superLeftPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        JPanel topPanel = new JPanel();
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
        topPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        String strStyles = rBundle.getString("style");
        JLabel styleLabel = new JLabel(StringUtils.stripMnemonic(strStyles));
        styleLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(strStyles));
        styleLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        // The combo gets a copy of the names vector, so later changes must go through addItem,
        // insertItemAt and removeItemAt alongside the two vectors.
        m_styleList = new JComboBox(new Vector(m_styleVector));
        // The initial selection is set before this panel registers as item listener, so it fires
        // no event here and leaves m_bStyleChanged false.
        m_styleList.setSelectedIndex(m_iInitToIndex);

        m_styleList.setAlignmentX(Component.LEFT_ALIGNMENT);
        styleLabel.setLabelFor(m_styleList);

        // Pinning the minimum and maximum to the preferred size keeps BoxLayout from stretching
        // the combo across the row.
        m_styleList.setMinimumSize(m_styleList.getPreferredSize());
        m_styleList.setMaximumSize(m_styleList.getPreferredSize());

        m_styleList.addItemListener(this);

        topPanel.add(styleLabel);
        topPanel.add(Box.createHorizontalStrut(5));
        topPanel.add(m_styleList);

        samplePanel = new JPanel();
        samplePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        samplePanel.setLayout(new BoxLayout(samplePanel, BoxLayout.X_AXIS));
        String strStylesSample = rBundle.getString("styleSample");
        JLabel sampleLabel = new JLabel(StringUtils.stripMnemonic(strStylesSample));

        JPanel leftPanel = new JPanel();
        leftPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        leftPanel.setLayout(new BoxLayout(leftPanel, BoxLayout.Y_AXIS));
        leftPanel.add(sampleLabel);
        leftPanel.add(Box.createVerticalGlue());
        // Both labels get the wider of the two widths so the combo and the preview start at the
        // same x. For example, widths of 40 and 55 give 55 to both.
        int maxLabelWidth = Math.max(styleLabel.getPreferredSize().width, sampleLabel.getPreferredSize().width);
        styleLabel.setPreferredSize(new Dimension(maxLabelWidth, styleLabel.getPreferredSize().height));
        styleLabel.setMinimumSize(styleLabel.getPreferredSize());
        styleLabel.setMaximumSize(styleLabel.getPreferredSize());
        sampleLabel.setPreferredSize(new Dimension(maxLabelWidth, sampleLabel.getPreferredSize().height));
        sampleLabel.setMinimumSize(sampleLabel.getPreferredSize());
        sampleLabel.setMaximumSize(sampleLabel.getPreferredSize());

        m_samplePanel = new JPanel();
        m_samplePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_samplePanel.setLayout(new BorderLayout());
        m_samplePanel.setBackground(Color.white);
        m_samplePanel.add(m_sampleGraph, BorderLayout.CENTER);
 
        samplePanel.add(leftPanel);
        samplePanel.add(Box.createHorizontalStrut(5));
        samplePanel.add(m_samplePanel);

        superLeftPanel.add(topPanel);
        superLeftPanel.add(Box.createVerticalStrut(5));
        superLeftPanel.add(samplePanel);

        int maxWidth = maxLabelWidth;

        JPanel gradientPanel = new JPanel();
        gradientPanel.setLayout(new BoxLayout(gradientPanel, BoxLayout.X_AXIS));
        // Indenting by the label width plus the 5-pixel strut lines the check box up under the
        // combo. With a 55-pixel label the strut is 60.
        gradientPanel.add(Box.createHorizontalStrut(maxWidth + 5));
        gradientPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        String strGradient = rBundle.getString("Gradient Effect");
        m_gradientEffect = new JCheckBox(StringUtils.stripMnemonic(strGradient));
        m_gradientEffect.setMnemonic(StringUtils.getMnemonicKeyCode(strGradient));
        m_gradientEffect.setAlignmentX(Component.LEFT_ALIGNMENT);

        // Any series effect other than 0 counts as a gradient and checks the box.
        if(m_graph.getSeriesEffect() == 0)
            m_gradientEffect.setSelected(false);
        else
            m_gradientEffect.setSelected(true);

        // The check box is hidden when GraphUtils reports that gradients are disabled for the
        // graph.
        m_gradientEffect.setVisible(!GraphUtils.isGradientDisabled(m_graph));

        m_gradientEffect.addItemListener(this);
        m_styleList.setNextFocusableComponent(m_gradientEffect);
        gradientPanel.add(m_gradientEffect);
        superLeftPanel.add(gradientPanel);

        JPanel threeDPanel = new JPanel();
        threeDPanel.setLayout(new BoxLayout(threeDPanel, BoxLayout.X_AXIS));
        threeDPanel.add(Box.createHorizontalStrut(maxWidth + 5));
        threeDPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        String str3DEffect = rBundle.getString("3D Effect");
        m_3DEffect = new JCheckBox(StringUtils.stripMnemonic(str3DEffect));
        m_3DEffect.setMnemonic(StringUtils.getMnemonicKeyCode(str3DEffect));
        m_3DEffect.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_3DEffect.setSelected(m_graph.is3DEffect());

        int typeId = m_graph.getGraphTypeConverter().getTypeAndSubtype(m_graph).type;
        Type type = ((GraphTypeConverterAdapter)m_graph.getGraphTypeConverter()).getType(typeId);
        // The 3D box is shown only when the current type supports both 3D and flat rendering, so
        // there is a choice to make. It is never shown for the two radar line types.
        if((type.supports3D && type.supportsNon3D) && m_graph.getGraphType() != Graph.RADAR_LINE && m_graph.getGraphType() != Graph.RADAR_LINE_2Y)
            m_3DEffect.setVisible(true);
        else
            m_3DEffect.setVisible(false);

        // Resetting here means a rebuild starts with no pending 3D change. setSelected above fires
        // no event to this panel because the listener is not yet attached.
        m_b3DEffectChanged = false;
        m_3DEffect.addItemListener(this);
        threeDPanel.add(m_3DEffect);
        superLeftPanel.add(threeDPanel);

        m_mainPanel.add(superLeftPanel);

        // _init runs after both check boxes exist because updateSampleGraph reads their state.
        _init();

        // rescale the sample graph fonts whenever the panel is resized or shown
        m_compListener = new ComponentAdapter()
        {
            public void componentResized( ComponentEvent ce )
            {
                setScaledFontSizes();
            }
        };
        addComponentListener(m_compListener);

        m_ancestorListener = new AncestorListener()
        {
            public void ancestorAdded( AncestorEvent ae )
            {
                setScaledFontSizes();
            }
            public void ancestorMoved( AncestorEvent ae )
            {
                setScaledFontSizes();
            }
            public void ancestorRemoved( AncestorEvent ae )
            {
            }
        };

        addAncestorListener(m_ancestorListener);
    }


    protected void setScaledFontSizes()
    {
        // Fonts scale against a 400-pixel reference height: a 300-pixel preview gives 0.75 and a
        // 600-pixel one gives 1.5. Before layout the height is 0, and so is the factor.
        float scalingFactor = (float)m_samplePanel.getSize().height / 400;
        m_sampleGraph.applyFontSizes(scalingFactor);
    }


    private void updateResourceBundle(Locale locale) {
        m_locale = locale;
        // A null locale loads the bundle for the JVM default locale, and m_locale stays null for
        // later StyleList.setLocale calls.
        if (locale != null)
            rBundle = ResourceBundle.getBundle(
                        "oracle.dss.graph.gui.resource.GraphGUIBundle", locale);
        else
            rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
    }

    private void _init() {
        // With an empty style list nothing is previewed.
        if (!m_UIStyleVector.isEmpty()) {
            Style style = (Style)m_UIStyleVector.elementAt(m_iInitToIndex);
            updateSampleGraph(style.style);
        }
    }

    private void _initStyleVectors(StyleList sl) {
        if ( sl == null )
            return;

        // Both vectors are rebuilt together, so index i in each, and in the combo built from the
        // names, refers to the same entry. Each entry's style path becomes the XML string of a new
        // CustomStyle titled with the style name.
        m_UIStyleVector.removeAllElements();
        m_styleVector.removeAllElements();

        String styleName = null;

        for (int i = 0; i < sl.size(); i++) {
            String sStyleType = "";
            String sResource = "";

            StyleListEntry sle = sl.getStyleListEntry(i);
            CustomStyle gs = new CustomStyle();
            styleName = sle.getStyleName();

            gs.setTitle(styleName);
            gs.setXMLAsString(sle.getStylePath());

            m_UIStyleVector.addElement(new Style(gs, 0));
            m_styleVector.addElement(styleName);
        }
    }

    // sets the locale used by this style panel
    public void setLocale(Locale l) {
        // Besides the component locale, the resource bundle and the sample graph's locale follow,
        // so later UI text and sample labels use it.
        super.setLocale(l);
        updateResourceBundle(l);
        m_sampleGraph.setLocale(l);
     }

    // the graph style set is applied
    public void apply() {
        try {
            // The effects are read before setStylePath. When only the style changed, any 3D or
            // series effect that the new style altered is restored to these values.
            boolean is3DEffect = m_Graph.is3DEffect();
            int effect = m_Graph.getSeriesEffect();

            if(m_bStyleChanged) {
                if (!m_UIStyleVector.isEmpty()) {
                    // The combo's selected index addresses the style vector directly, which relies
                    // on the two being index-aligned.
                    Style style = (Style)m_UIStyleVector.elementAt(m_styleList.getSelectedIndex());
                    String xmlPath = style.style.getXMLAsString();
                    m_Graph.setStylePath(xmlPath);
                }
            }

            // An explicit 3D choice wins over both the graph's old value and the style's value.
            if(m_b3DEffectChanged) {
                m_Graph.set3DEffect(m_3DEffect.isSelected());
            }
            else if (m_bStyleChanged) {
                if (m_Graph.is3DEffect() != is3DEffect)
                    m_Graph.set3DEffect (is3DEffect);
            }

            // A checked gradient box writes series effect 2 and an unchecked one writes 0,
            // matching what itemStateChanged shows in the preview.
            if(m_bGradientEffectChanged) {
                if(m_gradientEffect.isSelected())
                    m_Graph.setSeriesEffect(2);
                else
                    m_Graph.setSeriesEffect(0);
            }
            else
            {
                if (m_bStyleChanged) {
                    if (m_Graph.getSeriesEffect() != effect)
                        m_Graph.setSeriesEffect (effect);
                }
            }
         }
        catch (IOException ioe)
        {
            // Parse and I/O failures from the style XML are printed to standard output and not
            // rethrown. apply returns normally, and the steps after the failing call are skipped.
            System.out.println("error " + ioe.toString());
        }
        catch(BIParseException pe) {
                System.out.println("LineNumber " +pe.getLineNumber());
                System.out.println("ColumnNumber " +pe.getColumnNumber());
                System.out.println("error " + pe.toString());
        }
        catch(BIIOException ie) {
                System.out.println("error " + ie.toString());
        }
        catch (BISAXException je) {
                System.out.println("SAX error in the XML " + je.toString());
        }
    }

    // add a new style to the list
    private void addStyleToList (CustomStyle styleToAdd) {
        // Appends the style with type 0.
        addStyleToList (styleToAdd, 0);
    }

    // add a new style to the list
    private void addStyleToList (CustomStyle styleToAdd, int styleType) {
        if (styleToAdd == null)
            return;

        // All three lists grow together to keep their indexes aligned. This needs m_styleList, so
        // it is valid only after _initialize.
        m_UIStyleVector.addElement(new Style(styleToAdd, styleType));
        m_styleVector.addElement(styleToAdd.getTitle());
        m_styleList.addItem(styleToAdd.getTitle());
    }

    // insert a new style to the list
    private void insertStyleInList (CustomStyle styleToAdd, int styleType) {
        if (styleToAdd == null)
            return;
        // The second argument is the insertion index, not a type, and the stored entry always gets
        // type 0. For example, index 0 puts the style first in the combo and in both vectors.
        m_UIStyleVector.insertElementAt(new Style(styleToAdd, 0), styleType);
        m_styleVector.insertElementAt(styleToAdd.getTitle (), styleType);
        m_styleList.insertItemAt(styleToAdd.getTitle (), styleType);
    }
    // remove a style from the list
    private void removeStyleFromList (int index) {
        // Indexes past the end are ignored. Otherwise the entry leaves the two vectors and the
        // combo at once.
        if (index >= m_UIStyleVector.size())
            return;
        m_UIStyleVector.removeElementAt(index);
        m_styleVector.removeElementAt(index);
        m_styleList.removeItemAt(index);
    }

    // get a style from the list
    private CustomStyle getStyleFromList (int index) {
        // Returns null for an index past the end.
        if (index >= m_UIStyleVector.size())
            return null;
        Style s = (Style)m_UIStyleVector.elementAt(index);
        return s.style;
    }


    /* Sets the CustomObjectManager used to store and retrieve GraphStyle objects,
       and loads the list with any of the existing objects in the manager.
       @param _com the CustomObjectManager to set
    **/
    public void setCustomObjectManager(CustomObjectManager _com) {
        m_customObjectManager = _com;

        ObjectBinding b;
        CustomStyle cs;
        if (m_customStyle != null) {
                // Each stored GraphStyle object is appended after the existing entries, so it
                // follows the standard styles in the combo. A null result from listAllObjects adds
                // nothing.
                Vector v = m_customObjectManager.listAllObjects("GraphStyle");
                if(v != null)
                {
                    for (int i = 0; i < v.size(); i++) {
                        b = (ObjectBinding) v.elementAt(i);
                        cs = (CustomStyle) ((ObjectBinding) v.elementAt(i)).getObject();
                        // use the last path segment of the label as the title
                        String bLabel = b.getLabelName();
                        // For example, a label of Styles/Blue gives the title Blue, and a label
                        // with no slash is used whole.
                        if(bLabel.indexOf("/") != -1) {
                            cs.setTitle(bLabel.substring(bLabel.lastIndexOf("/")+1, bLabel.length()));
                        }
                        else
                            cs.setTitle(bLabel);

                        addStyleToList (cs);
                    }
                }
        }
        else {
            Vector v = m_customObjectManager.listAllObjects("GraphStyle");
            if(v != null)
            {
                for (int i = 0; i < v.size(); i++) {
                    b = (ObjectBinding) v.elementAt(i);
                    cs = (CustomStyle) ((ObjectBinding) v.elementAt(i)).getObject();
                    // use the last path segment of the label as the title
                    String bLabel = b.getLabelName();
                    if(bLabel.indexOf("/") != -1) {
                        cs.setTitle(bLabel.substring(bLabel.lastIndexOf("/")+1, bLabel.length()));
                    }
                    else
                        cs.setTitle(bLabel);

                    addStyleToList (cs);
                }
            }
       }
    }

    /* **Gets the CustomObjectManager used to store and retrieve GraphStyle objects,
       @return CustomObjectManager used.
    **/
    public CustomObjectManager getCustomObjectManager() {
        return m_customObjectManager;
    }

    public Dimension getPreferredSize() {
        // The size comes from the bundle, so rBundle must be loaded first. A non-numeric value
        // throws NumberFormatException.
        int width   = Integer.parseInt(rBundle.getString("GraphStylePanelWidth"));
        int height  = Integer.parseInt(rBundle.getString("GraphStylePanelHeight"));

        return new Dimension(width, height);
    }

    public void setApplicationName(String appname) {
        m_applicationName = appname;
    }

    public String getApplicationName() {
        return m_applicationName;
    }

    public Dimension getMinimumSize() {
        // The minimum equals the preferred size, so layouts cannot shrink the panel below the size
        // in the bundle.
        return getPreferredSize();
    }

    public void itemStateChanged(ItemEvent e) {
        // JComboBox fires an item event for the deselected entry and another for the selected one,
        // so this branch can run twice per pick. Each run reads the current selected index, so
        // both give the same result. A null style shows the No Sample label instead of a preview.
        if(e.getSource()==m_styleList) {
            m_bStyleChanged = true;
            int index;
            index = m_styleList.getSelectedIndex();
            if (!m_UIStyleVector.isEmpty()) {
                Style s = (Style)m_UIStyleVector.elementAt(index);
                m_customStyle = s.style;
                if(m_customStyle == null) {
                    m_samplePanel.removeAll();
                    JLabel label = new JLabel(rBundle.getString("No Sample"));
                    m_samplePanel.add(label, BorderLayout.CENTER);
                }
                else
                    updateSampleGraph(m_customStyle);
            }
            else {
               // An empty style list also shows the No Sample text.
               m_samplePanel.removeAll();
               JLabel label = new JLabel(rBundle.getString("No Sample"));
               m_samplePanel.add(label, BorderLayout.CENTER);
            }
        }
        else if(e.getSource() == m_3DEffect) {
            // Only the flag and the preview change here. The target graph is updated later, in
            // apply.
            m_b3DEffectChanged = true;
            m_sampleGraph.set3DEffect(m_3DEffect.isSelected());
        }
        else {
            // Any other source is the gradient check box, the only other component registered with
            // this listener.
            m_bGradientEffectChanged = true;
            if(m_gradientEffect.isSelected())
                m_sampleGraph.setSeriesEffect(2);
            else
                m_sampleGraph.setSeriesEffect(0);
        }

    }

    public void setHelpEnabled(boolean bHelpEnabled) {
        m_bHelpEnabled = bHelpEnabled;
    }

    public boolean isHelpEnabled() {
        return m_bHelpEnabled;
    }

    public String getHelpContextID() {
        // The ID is the fully qualified class name, which for this class is
        // oracle.dss.graph.gui.GraphStylePanel.
        return this.getClass().getName();
    }

    public void setHelpContextID(String helpContextID) {
        m_strHelpContextID = helpContextID;
    }

    public void setHelpProvider(HelpProvider helpProvider) {
         m_helpProvider = helpProvider;
    }

    public HelpProvider getHelpProvider() {
         return m_helpProvider;
    }

    public StyleList getCustomStyleList() {
        // Falls back lazily to the standard list, then reapplies m_locale on every call.
        if (m_styleList1 == null) m_styleList1 = GraphStandardStyles.getStandardStyleList();
        updateCustomStyleList();
        return m_styleList1;
    }

    public void setCustomStyleList(StyleList sl) {
        // Stores a copy with the required styles added. The combo shows it only after the next
        // _initialize, for example through setGraph.
        m_styleList1 = new StyleList(sl);
        m_styleList1.addRequiredStyles();
        updateCustomStyleList();
    }

    private void updateCustomStyleList() {
        if (m_styleList1 != null)
            m_styleList1.setLocale(m_locale);
    }

    private void updateSampleGraph(CustomStyle style) {
        try {
            String xmlPath = style.getXMLAsString();
            // The style is loaded, its font sizes are saved, and they are then scaled to the
            // current preview height.
            m_sampleGraph.setStylePath(xmlPath);
            m_sampleGraph.saveFontSizes();
            setScaledFontSizes();
            // m_graphType starts at -1, so the first call always copies the target's type onto the
            // sample. Later calls copy it when the sample's type differs from the cached one.
            if(m_sampleGraph.getGraphType() != m_graphType) {
                m_graphType = m_Graph.getGraphType();
                m_sampleGraph.setGraphType(m_graphType);
            }
            // Titles, tooltip settings and type are reapplied after the style path, so these
            // values, not the style's, end up on the sample. The check boxes then override the
            // style's 3D and series effect.
            _initSampleGraph();
            m_sampleGraph.set3DEffect(m_3DEffect.isSelected());

            if(m_gradientEffect.isSelected())
                m_sampleGraph.setSeriesEffect(2);
            else
                m_sampleGraph.setSeriesEffect(0);

            boolean bY1Visible = true;
            // Graph types in the THREED_START to THREED_END range hide the Y1 axis title.
            if( (m_graphType >= Graph.THREED_START)  && (m_graphType <= Graph.THREED_END) )
                bY1Visible = false;

            m_sampleGraph.getY1Title().setVisible(bY1Visible);

        }
        catch (IOException ioe)
        {
            System.out.println("error " + ioe.toString());
        }
        catch(BIParseException pe) {
                System.out.println("LineNumber " +pe.getLineNumber());
                System.out.println("ColumnNumber " +pe.getColumnNumber());
                System.out.println("error " + pe.toString());
        }
        catch(BIIOException ie) {
                System.out.println("error " + ie.toString());
        }
        catch (BISAXException je) {
                System.out.println("SAX error in the XML " + je.toString());
        }
    }

    /**
     * Pairs a CustomStyle with an int type. Entries built by _initStyleVectors and
     * insertStyleInList use type 0.
     */
    class Style {
        public Style(CustomStyle style, int type) {
            this.style = style;
            this.type = type;
        }
        CustomStyle style;
        int type = 0;
    }

    /**
     * Renders each entry as a single reused label in a panel, using the list's selection colors or
     * its normal colors.
     */
    class StyleListCellRenderer extends JPanel implements ListCellRenderer {
        public StyleListCellRenderer() {
            setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
            add(m_label);
        }

        public Component getListCellRendererComponent(
            JList list,
            Object value,
            int index,
            boolean isSelected,
            boolean cellHasFocus) {

            String sStyle = (String) value;
            FontMetrics fm = getToolkit().getFontMetrics(m_label.getFont());
            // The width is the text width plus 20 pixels and the height is fixed at 18. For
            // example, an 80-pixel name gives 100 by 18.
            setPreferredSize(new Dimension(fm.stringWidth(sStyle)+20, 18));
            if (isSelected) {
                setBackground(list.getSelectionBackground());
                m_label.setForeground(list.getSelectionForeground());
            }
            else {
                setBackground(list.getBackground());
                m_label.setForeground(list.getForeground());
            }
            m_label.setText((String)value);
            // The accessible name follows the text shown, so assistive tools read the style name.
            getAccessibleContext().setAccessibleName((String)value);
            return this;
        }
        private JLabel m_label = new JLabel();
    }

    private ResourceBundle rBundle      = null;
    private boolean isSetFocus          = true;
    private boolean propertyChnageFlag  = true;

    /**
     * The target graph, written by apply and read for its current style, type and effects.
     */
    protected Graph 	   m_Graph;
    protected StyleList    m_styleList1;
    protected int          m_iInitToIndex;

    protected Locale m_locale;
    /**
     * The preview graph owned by this panel and shown in m_samplePanel.
     */
    protected Graph m_sampleGraph   = new Graph();

    protected String m_applicationName;

    protected boolean m_bHelpEnabled;
    protected ErrorHandler m_eh         = null;
    protected JPanel   m_samplePanel;
    protected JComboBox m_styleList ;

    /**
     * Display names, index-aligned with m_UIStyleVector and the combo entries.
     */
    protected Vector m_styleVector	= new Vector();
    /**
     * Style entries whose CustomStyle XML string is used as a style path.
     */
    protected Vector m_UIStyleVector	= new Vector();
    protected CustomObjectManager m_customObjectManager	= null;
    protected String m_strHelpContextID;
    /**
     * The style last picked in the combo, null until the first pick.
     */
    protected CustomStyle m_customStyle	= null;

    protected HelpProvider m_helpProvider;
    /**
     * The graph type last copied to the sample; -1 means none has been copied yet.
     */
    protected int m_graphType = -1;
    protected boolean isThreeDSetting = false;
    protected JCheckBox	m_3DEffect;
    protected JCheckBox m_gradientEffect;
    private JPanel      samplePanel;
    private JPanel      superRightPanel;

    private FocusListener            m_focusListener;
    private ListCellRenderer            m_styleListCellRenderer;
    private ComponentAdapter            m_compListener;
    private AncestorListener            m_ancestorListener;
    /**
     * These flags are set by item events and read by apply to decide what to write back.
     */
    private boolean m_b3DEffectChanged          = false;
    private boolean m_bGradientEffectChanged    = false;
    private boolean m_bStyleChanged             = false;
}
