/*
 * A Swing panel for choosing a graph's type from an icon list and its subtype from a grid of icon
 * toggle buttons, with the chosen subtype's wrapped description shown below. Types and subtypes
 * come from the graph's type converter and are copied into m_type. m_currentType and
 * m_currentSubtype hold the selected positions; the list listener and the inner cells' item, mouse
 * and key handlers update them and report TYPE_CHANGED, SUBTYPE_CHANGED and DOUBLE_CLICK property
 * changes. The graph itself changes only when apply maps those positions back to ids and hands
 * them to the converter. cleanUp detaches listeners and icons and nulls the list and description
 * fields.
 */
package oracle.dss.graph.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.JToolTip;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.basic.BasicToolTipUI;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.bali.ewt.painter.NullPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.PainterComponent;
import oracle.bali.ewt.painter.WrappingTextPainter;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.TextWrapper;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.graph.Graph;
import oracle.dss.graph.GraphTypeAndSubtype;
import oracle.dss.graph.Subtype;
import oracle.dss.graph.Type;
import oracle.dss.util.help.HelpContext;

public class GraphType
  extends BasePanel
  implements ListSelectionListener, HelpContext
{
    /**
     * Source of every label, tooltip and the panel's preferred size; updateResourceBundle reloads
     * it, so later getString calls follow the current locale.
     */
    private ResourceBundle rBundle = null;
    private JLabel m_graphTypeLabel;
    Font  m_innerFont;
    /**
     * Largest number of wrapped lines any subtype name of the current type needs;
     * refreshCurrentType recomputes it, and InnerSubTypePanel.getHeight and
     * resizeInnerSubtypePanel read it so all cells get the same height.
     */
    protected int m_numLinesInName = 2;
    protected JList m_graphTypeList;
    /**
     * Shows m_subtype.description; its painter sets a multi-line tooltip when the text is cut
     * short.
     */
    protected MyPainterButton m_subtypeDescriptionLabel;
    protected JPanel m_subtypeDescriptionLabelPanel;
    /**
     * White left-aligned flow panel that holds one InnerSubTypePanel per subtype of the current
     * type, wrapping cells into rows.
     */
    protected JPanel m_graphSubtypeListPanel;
    protected JPanel m_graphSubtypePanel;


    /**
     * constructors
     */

    public GraphType(Graph graph)
    {
      super(graph);

      // The bundle must be loaded before any getString below, including the mnemonic lookup in
      // _initialiseGraphSubtypeListPanel.
      updateResourceBundle(graph.getLocale());

      // initialise graph type converter
      if (m_graph.getGraphTypeConverter() == null)
      {
        // _initialiseGraphTypeList reads getGraphTypeConverter().getTypes(), so a converter has to
        // exist before that call.
        GraphTypeConverterAdapter converter = new GraphTypeConverterAdapter();
        m_graph.setGraphTypeConverter(converter);
        converter.setLocale(graph.getLocale());
      }

      setTitleText(rBundle.getString("create graph type"));
      m_mainPanel.setLayout(new BorderLayout(10,0));

      _initialiseGraphTypeList();
      m_graphTypeScrollPane = new JScrollPane(m_graphTypeList);
      // Pinning preferred, minimum and maximum to the list's natural width keeps the WEST column
      // from growing or shrinking when the dialog resizes.
      Dimension d = new Dimension(m_graphTypeScrollPane.getPreferredSize().width, -1);
      m_graphTypeScrollPane.setPreferredSize(d);
      m_graphTypeScrollPane.setMaximumSize(d);
      m_graphTypeScrollPane.setMinimumSize(d);

      _initialiseGraphSubtypeListPanel();
      m_graphSubtypeScrollPane = new JScrollPane(m_graphSubtypeListPanel);
      // A vertical scroll bar that never takes focus, so Tab does not stop on it between the
      // subtype cells.
      m_graphSubtypeScrollPane.setVerticalScrollBar(new JScrollBar(){
          public boolean isFocusTraversable()
          {
            return false;
          }
      });
      // Horizontal scrolling is off because _adjustScrollBar wraps the cells to the viewport width
      // and grows the panel vertically instead.
      m_graphSubtypeScrollPane.setHorizontalScrollBarPolicy(
           JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

      // The painter starts empty; _setupSubtype supplies the description text once a subtype is
      // known.
      m_subtypeDescriptionLabel = new MyPainterButton(
          new MyWrappingTextPainter(WordWrapper.getTextWrapper(),""));

      m_subtypeDescriptionLabelPanel = new JPanel();
      Border desc = new TitledBorder(rBundle.getString("Description"));
      m_subtypeDescriptionLabelPanel.setBorder( desc );

      // The description box is held at 100 pixels high and the painter inside it at 80, leaving
      // room for the titled border; BoxLayout honours these minimum and maximum sizes.
      m_subtypeDescriptionLabelPanel.setMinimumSize(
          new Dimension(m_subtypeDescriptionLabelPanel.getMinimumSize().width, 100));
      m_subtypeDescriptionLabelPanel.setMaximumSize(
          new Dimension(m_subtypeDescriptionLabelPanel.getMaximumSize().width, 100));
      m_subtypeDescriptionLabelPanel.setPreferredSize(
          new Dimension(m_subtypeDescriptionLabelPanel.getPreferredSize().width, 100));

      m_subtypeDescriptionLabelPanel.setLayout(
        new javax.swing.BoxLayout(m_subtypeDescriptionLabelPanel,
                                  javax.swing.BoxLayout.X_AXIS) );

      m_subtypeDescriptionLabel.setMinimumSize(
        new Dimension(m_subtypeDescriptionLabelPanel.getMinimumSize().width, 80) );
      m_subtypeDescriptionLabel.setMaximumSize(
        new Dimension(m_subtypeDescriptionLabelPanel.getMaximumSize().width, 80) );
      m_subtypeDescriptionLabel.setPreferredSize(
        new Dimension(m_subtypeDescriptionLabelPanel.getPreferredSize().width, 80) );

      m_subtypeDescriptionLabelPanel.add(m_subtypeDescriptionLabel);

      m_graphSubtypePanel = new JPanel();
      m_graphSubtypePanel.setLayout(
        new javax.swing.BoxLayout(m_graphSubtypePanel,
                                  javax.swing.BoxLayout.Y_AXIS) );
      m_graphSubtypePanel.add(m_graphSubtypeScrollPane);
      m_graphSubtypePanel.add(m_subtypeDescriptionLabelPanel);
      // Both children of the Y_AXIS box use the same alignment, so BoxLayout lines their edges up.
      m_graphSubtypeScrollPane.setAlignmentX(javax.swing.JComponent.RIGHT_ALIGNMENT);
      m_subtypeDescriptionLabelPanel.setAlignmentX(javax.swing.JComponent.RIGHT_ALIGNMENT);

      // create a labelled component for accessibility
      JPanel lp = new JPanel();
      // The type list and its label share one panel, and setLabelFor lets the label's mnemonic
      // move focus to the list.
      lp.setLayout( new BorderLayout() );
      lp.add(m_graphTypeScrollPane, BorderLayout.CENTER);
      String label = rBundle.getString("Graph type");
      m_graphTypeLabel = new JLabel( StringUtils.stripMnemonic(label) );
      m_graphTypeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
      m_graphTypeLabel.setLabelFor(m_graphTypeList);
      lp.add(m_graphTypeLabel, BorderLayout.NORTH);
      JPanel rp = new JPanel();
      rp.setLayout( new BorderLayout() );
      rp.add(m_graphSubtypePanel, BorderLayout.CENTER);
      // This label's mnemonic is only displayed; the Alt keystroke registered in
      // _initialiseGraphSubtypeListPanel performs the actual selection.
      label = rBundle.getString("Graph sub type");
      JLabel l = new JLabel( StringUtils.stripMnemonic(label) );
      l.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
      rp.add(l, BorderLayout.NORTH);

      m_mainPanel.add(lp, BorderLayout.WEST);
      m_mainPanel.add(rp, BorderLayout.CENTER);

      // On every resize the subtype panel's height is recomputed for the new viewport width before
      // both panes are laid out again.
      m_componentListener = new ComponentAdapter()
      {
          public void componentResized(ComponentEvent e)
          {
              _adjustScrollBar();
              m_graphSubtypeListPanel.invalidate();
              m_graphSubtypeListPanel.validate();
              m_graphTypeScrollPane.invalidate();
              m_graphTypeScrollPane.validate();
          }
      };

      m_mainPanel.addComponentListener(m_componentListener);

      // Select the current type & subtype
      refresh();
      // refresh has set the indices from the graph and selected the list row; this builds the
      // subtype cells for that type and selects the current subtype's button.
      refreshCurrentType();
    }


    /**
     * Rereads the types and the current type and subtype from the new graph.
     */
    public void setGraph( Graph graph )
    {
      super.setGraph( graph );
      refresh();
    }



    /**
     * Listeners are removed before the fields they use are nulled, so no event can arrive with a
     * null list or renderer.
     */
    public void cleanUp()
    {
      super.cleanUp();
      m_mainPanel.removeComponentListener(m_componentListener);
      m_componentListener = null;

      m_graphTypeLabel.setLabelFor(null);

      m_cellRenderer.cleanUp();
      m_cellRenderer = null;

      m_graphTypeScrollPane.setViewportView(null);

      m_graphTypeList.removeListSelectionListener(this);
      m_graphTypeList.setCellRenderer(null);
      m_graphTypeList = null;

      m_graphSubtypeListPanel.unregisterKeyboardAction( m_keyStroke );

      // Buttons and cells are added in pairs, so element 0 of each vector belongs together and
      // both shrink in step until empty.
      while ( m_innerSubTypePanel.size() > 0 )
      {
         JNoTabToggleButton b = (JNoTabToggleButton)m_imageButton.elementAt(0);
         m_imageButton.removeElementAt(0);
         m_group.remove( b );
         b.cleanUp();
         b = null;
         InnerSubTypePanel is =
             (InnerSubTypePanel)m_innerSubTypePanel.elementAt(0);
         m_graphSubtypeListPanel.remove( is );
         m_innerSubTypePanel.removeElementAt(0);
         is.cleanUp();
         is = null;
      }

      m_subtypeDescriptionLabelPanel.remove(m_subtypeDescriptionLabel);
      m_subtypeDescriptionLabel.cleanUp();
      m_subtypeDescriptionLabel = null;
    }

    /**
     * A null locale falls back to the default-locale lookup of the same bundle.
     */
    private void updateResourceBundle( Locale locale )
    {
      if ( locale != null )
      {
        rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle",locale);
      }
      else
      {
        rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
      }
    }

    /**
     * Precondition: m_currentType and m_currentSubtype are valid positions in m_type. It copies
     * the description to the label and to m_toolTip, which MyWrappingTextPainter uses as the
     * tooltip when the label truncates it, then scrolls the grid to the current cell.
     */
    private void _setupSubtype()
    {
      m_subtype = (Subtype) ((Type)m_type.elementAt(m_currentType)).subtypes.elementAt(m_currentSubtype);
      m_subtypeDescriptionLabel.setText(m_subtype.description);
      m_toolTip = m_subtype.description;
      _adjustScrollBar();
    }

    /**
     * m_type is a shallow clone of the converter's vector, so later adds or removes there do not
     * shift the indices this panel keeps, while the Type objects themselves are shared.
     */
    private void _initialiseGraphTypeList()
    {
       // Initialise types

       m_type = (Vector) m_graph.getGraphTypeConverter().getTypes().clone();
       Vector typesName = new Vector();
       for (int i = 0; i < m_type.size(); i++)
       {
          typesName.addElement(((Type)m_type.elementAt(i)).name);
       }

       m_graphTypeList = new JList();
       m_graphTypeList.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
       m_graphTypeList.setListData( typesName );
       // set the row height from the type icon size

       m_graphTypeList.setFixedCellHeight(_getImageIcon("images/S_BAR_VERT_CLUST.gif").getIconHeight() + 5);
       m_cellRenderer = new CellRenderer() ;
       m_graphTypeList.setCellRenderer( m_cellRenderer );
    }

    /**
     * The subtype panel is rebuilt for each type; here it only gets its Alt+mnemonic action, its
     * look and an initial set of cells.
     */
    private void _initialiseGraphSubtypeListPanel()
    {
       m_graphSubtypeListPanel = new JPanel();

       // WHEN_IN_FOCUSED_WINDOW makes Alt plus the "Graph sub type" mnemonic work wherever focus
       // sits in the window; GraphSubtypeKeyListener then selects the current cell.
       m_keyStroke = KeyStroke.getKeyStroke(
               StringUtils.getMnemonicKeyCode(rBundle.getString("Graph sub type")),
               KeyEvent.ALT_MASK);

       m_graphSubtypeListPanel.registerKeyboardAction(
            new GraphSubtypeKeyListener(),
            m_keyStroke,
            JComponent.WHEN_IN_FOCUSED_WINDOW );

       m_graphSubtypeListPanel.setBackground(Color.white);
       FlowLayout fl = new FlowLayout(FlowLayout.LEFT);
       m_graphSubtypeListPanel.setLayout(fl);
       BevelBorder border = new BevelBorder(BevelBorder.LOWERED);
       m_graphSubtypeListPanel.setBorder(border);

       // Finds the largest subtype count across all types; elementAt(0) requires at least one
       // type.
       int max = ((Type)m_type.elementAt(0)).subtypes.size();
       for (int i = 1; i < m_type.size(); i++)
       {
          if (((Type)m_type.elementAt(i)).subtypes.size() > max)
          {
              max = ((Type)m_type.elementAt(i)).subtypes.size();
          }
       }

       m_imageButton = new Vector();
       // Every toggle button goes into one ButtonGroup, so selecting one deselects the previous
       // one.
       m_group = new ButtonGroup();
       m_innerSubTypePanel = new Vector();

       for (int i = 0; i < max; i++)
       {
          m_imageButton.addElement(new JNoTabToggleButton());
          m_group.add((JNoTabToggleButton)m_imageButton.elementAt(i));
          m_innerSubTypePanel.addElement(new InnerSubTypePanel(
              (JNoTabToggleButton)m_imageButton.elementAt(i)));
       }
       // Requires at least one cell, that is, a first type with at least one subtype.
       m_innerFont = ((InnerSubTypePanel)m_innerSubTypePanel.elementAt(0)).getLabelFont();
    }

    private ImageIcon _getImageIcon(String path)
    {
      return new ImageIcon(ImageUtils.getImageResource(GraphType.class, path));
    }

    /**
     * Sizes the flow panel so its rows fit the viewport, then scrolls to the current cell's row.
     * The row height is the FlowLayout vgap plus the cell's computed getHeight. Columns are
     * (viewport width - hgap + 1) / (cell width + hgap) in integer arithmetic, so the floor has no
     * further effect. Example: a 300-pixel viewport, the default hgap of 5 and 60-pixel cells give
     * 296 / 65 = 4 columns; 10 subtypes then need ceil(10 / 4) = 3 rows.
     */
    private void _adjustScrollBar()
    {
        int height = (((FlowLayout)m_graphSubtypeListPanel.getLayout()).getVgap() +
             ((InnerSubTypePanel)m_innerSubTypePanel.elementAt(0)).getHeight()) *
           ((Type)m_type.elementAt(m_currentType)).subtypes.size();
        int panelWidth = m_graphSubtypeScrollPane.getViewport().getWidth();
        int buttonWidth = ((InnerSubTypePanel)m_innerSubTypePanel.elementAt(0)).getWidth();
        int buttonHeight = ((InnerSubTypePanel)m_innerSubTypePanel.elementAt(0)).getHeight();
        int cols = 1;
        int horiPadding = ((FlowLayout)m_graphSubtypeListPanel.getLayout()).getHgap();
        // Before the first layout the cell width is 0, so cols stays 1 and the height stays one
        // row per subtype.
        if (buttonWidth != 0)
          cols = (int)Math.floor( ( (panelWidth - horiPadding + 1) / (buttonWidth + horiPadding) ) );
        // cols is 0 when the viewport is narrower than one cell; the one-row-per-subtype height
        // computed above is then kept.
        if (cols != 0)
        {
            height = (((FlowLayout)m_graphSubtypeListPanel.getLayout()).getVgap() +
             ((InnerSubTypePanel)m_innerSubTypePanel.elementAt(0)).getHeight()) *
             (int)Math.ceil( ((double)((Type)m_type.elementAt(m_currentType)).subtypes.size()) / ((double)cols));
        }
        m_graphSubtypeListPanel.setPreferredSize(new Dimension(panelWidth, height));
        // Validating first makes the scroll bar's range match the new preferred height; otherwise
        // setValue would be clamped to the old, shorter range.
        m_graphSubtypeScrollPane.invalidate();
        m_graphSubtypeScrollPane.validate();
        int scrollPos = 0;
        if (cols != 0)
        {
            // The current cell's row is m_currentSubtype / cols; with 4 columns, subtype 9 is in
            // row 2, so the view scrolls down two row heights.
            scrollPos = (((FlowLayout)m_graphSubtypeListPanel.getLayout()).getVgap() +
                 ((InnerSubTypePanel)m_innerSubTypePanel.elementAt(0)).getHeight()) *
                 (int)Math.floor(m_currentSubtype/cols);
        }
        else
            scrollPos = ((FlowLayout)m_graphSubtypeListPanel.getLayout()).getVgap();
        if (m_graphSubtypeScrollPane.getVerticalScrollBar() != null)
            m_graphSubtypeScrollPane.getVerticalScrollBar().setValue(scrollPos);
    }

    public int getCurrentType()
    {
      return m_currentType;
    }

    public int getCurrentSubtype()
    {
      return m_currentSubtype;
    }

    /**
     * Rereads the converter's types and the graph's current type and subtype, then selects that
     * row in the list.
     */
    public void refresh()
    {
        // initialise type
       if (m_graph.getGraphTypeConverter() == null)
       {
           GraphTypeConverterAdapter converter = new GraphTypeConverterAdapter();
           m_graph.setGraphTypeConverter(converter);
           converter.setLocale(m_graph.getLocale());
       }

       // The listener is detached while the list data is replaced, so clearSelection and
       // setListData cannot run refreshCurrentType against stale indices.
       m_graphTypeList.removeListSelectionListener(this);
       m_graphTypeList.clearSelection();
       m_type = (Vector) m_graph.getGraphTypeConverter().getTypes().clone();
       Vector typesName = new Vector();
       for (int i = 0; i < m_type.size(); i++)
           typesName.addElement(((Type)m_type.elementAt(i)).name);
       m_graphTypeList.setListData( typesName );
       m_graphTypeList.addListSelectionListener(this);

       // The graph's type and subtype ids are turned into positions in m_type.
       m_currentType = getTypeIndex(m_graph.getGraphTypeConverter().getTypeAndSubtype(m_graph).type);
       m_currentSubtype = getSubtypeIndex(m_currentType, m_graph.getGraphTypeConverter().getTypeAndSubtype(m_graph).subtype);
       // The listener is attached again here, so this selection change reaches valueChanged.
       m_graphTypeList.setSelectedIndex(m_currentType);
       _setupSubtype();
       repaint();
    }

    /**
     * Linear search by id; an id that is not present yields 0, the first type.
     */
    protected int getTypeIndex(int type)
    {
        int retVal = 0;
        int numT = m_type.size();
        for (int i = 0; i < numT; i++)
        {
            if (type == ((Type)m_type.elementAt(i)).id)
            {
                retVal = i;
                break;
            }
        }
        return retVal;
    }

    /**
     * Same search within the subtypes of the type at position type; an unknown id yields 0.
     */
    protected int getSubtypeIndex(int type, int subtype)
    {
        int retVal = 0;
        Type t = (Type)m_type.elementAt(type);
        int numST = t.subtypes.size();
        for (int i = 0; i < numST; i++)
        {
            if (subtype == ((Subtype)(t.subtypes.elementAt(i))).id)
            {
                retVal =  i;
                break;
            }
        }
            return retVal;
    }


    public void valueChanged(ListSelectionEvent event)
    {
      // Only selection changes of the type list rebuild the subtype grid.
      if (event.getSource() == m_graphTypeList)
         refreshCurrentType();
    }

    /**
     * Rebuilds the subtype grid for the list's selected type. It empties the flow panel and both
     * vectors, removing the buttons from the group, then creates fresh button and cell pairs for
     * the selected type. It works out the largest name line count, sizes every cell to it, and
     * selects the current subtype's button.
     */
    protected void refreshCurrentType()
    {
      int oldType = 0;
      int newType = 0;

      m_graphSubtypeListPanel.removeAll();

      while ( m_innerSubTypePanel.size() > 0 )
      {
         JNoTabToggleButton b = (JNoTabToggleButton)m_imageButton.elementAt(0);
         m_imageButton.removeElementAt(0);
         m_group.remove( b );
         InnerSubTypePanel is =  (InnerSubTypePanel)m_innerSubTypePanel.elementAt(0);
         m_graphSubtypeListPanel.remove( is );
         m_innerSubTypePanel.removeElementAt(0);
      }
      int oldSubtype = m_currentSubtype;
      oldType = m_currentType;
      m_currentType = m_graphTypeList.getSelectedIndex();
      // With no row selected, the previous type is kept and selected in the list again.
      if ( m_currentType == -1 )
      {
        m_currentType = oldType;
        m_graphTypeList.setSelectedIndex(m_currentType );
      }
      else
      {
        // A different type resets the subtype to 0, because the old position may not exist among
        // the new type's subtypes.
        if ( m_currentType != oldType )
          m_currentSubtype = 0;
      }

      // The property changes are fired before the grid is rebuilt, and only when a value actually
      // differs.
      if (oldType != m_currentType)
         firePropertyChange(TYPE_CHANGED, oldType, m_currentType);
      if (oldSubtype != m_currentSubtype)
         firePropertyChange(SUBTYPE_CHANGED, oldSubtype, m_currentSubtype);

      Type t = (Type)m_type.elementAt(m_currentType);

      int size = ((Type)m_type.elementAt(m_currentType)).subtypes.size();
      // After the emptying loop above the vectors are empty, so size new pairs are created here.
      if (size > m_innerSubTypePanel.size())
      {
        for (int i = m_innerSubTypePanel.size(); i < size; i++)
        {
           m_imageButton.addElement(new JNoTabToggleButton());
           m_group.add((JNoTabToggleButton)m_imageButton.elementAt(i));
           m_innerSubTypePanel.addElement(new InnerSubTypePanel(
                              (JNoTabToggleButton)m_imageButton.elementAt(i)));
        }
      }
      // Two passes: the first sets each cell's name and finds the largest line count, and the
      // second sizes every cell against that maximum. Sizing inside the first pass would use a
      // partial maximum and leave the cells uneven.
      m_numLinesInName = 0;
      int lines = 0;
      for (int i = 0; i < size; i++)
      {
         Subtype s =
             (Subtype)((Type)m_type.elementAt(m_currentType)).subtypes.elementAt(i);
         InnerSubTypePanel is =
             (InnerSubTypePanel)m_innerSubTypePanel.elementAt(i);
         is.updatePanel(s);
         m_graphSubtypeListPanel.add(is);
         // getLineCount measures the label text that updatePanel has just set.
         lines = is.getLineCount(_getImageIcon(s.non_3D_fileName));
         if (lines > m_numLinesInName)
            m_numLinesInName = lines;
      }
      for (int i = 0; i < size; i++)
      {
         Subtype s =
             (Subtype)((Type)m_type.elementAt(m_currentType)).subtypes.elementAt(i);
         InnerSubTypePanel is =
             (InnerSubTypePanel)m_innerSubTypePanel.elementAt(i);
         is.resizeInnerSubtypePanel(s);
      }
      _setupSubtype();

      if ( m_graphSubtypeScrollPane.getVerticalScrollBar() != null )
        m_graphSubtypeScrollPane.getVerticalScrollBar().setValue( 0 );

      if ( m_graphSubtypeScrollPane.getHorizontalScrollBar() != null )
        m_graphSubtypeScrollPane.getHorizontalScrollBar().setValue( 0 );

      // The new buttons start unselected; doClick selects the current one, which runs
      // itemStateChanged to highlight its cell and update the description.
      if (!((JNoTabToggleButton)m_imageButton.elementAt(m_currentSubtype)).isSelected())
        ((JNoTabToggleButton)m_imageButton.elementAt(m_currentSubtype)).doClick();
      repaint();
    }

    public void setLocale( Locale locale )
    {
      // Only later getString calls use the new bundle; labels already built keep their text.
      super.setLocale(locale);
      updateResourceBundle(locale);

    }


   /**
    * Turns the selected positions back into type and subtype ids and writes them to the graph
    * through the converter.
    */
   public void apply()
   {
      Type t = (Type)m_type.elementAt(m_currentType);
      int type = t.id;
      int subtype =
          ((Subtype)t.subtypes.elementAt(m_currentSubtype)).id;
      m_graph.getGraphTypeConverter().setTypeAndSubtype(m_graph, new GraphTypeAndSubtype(type,subtype));
   }

    public Dimension getPreferredSize()
    {
      // The size comes from bundle strings; a value that is not an integer makes parseInt throw
      // NumberFormatException.
      int width = Integer.parseInt(rBundle.getString("GraphTypePanelWidth")) ;
      int height = Integer.parseInt(rBundle.getString("GraphTypePanelHeight")) ;
      return new Dimension( width, height );
    }

    public Dimension getMinimumSize()
    {
      // Minimum equals preferred, so layouts cannot shrink the panel below the bundle-defined
      // size.
      return getPreferredSize();
    }

    /**
     *  help methods
     */

    public String getHelpContextID()
    {
            // The id returned is always the class name; the value stored by setHelpContextID is
            // not read here.
            return this.getClass().getName();
    }

    public void setHelpContextID(String id)
    {
           m_strHelpContextID = id;
    }

    public void setHelpProvider(HelpProvider hp)
    {
            m_helpProvider = hp;
    }

    public HelpProvider getHelpProvider()
    {
            return m_helpProvider;
    }

    public void setHelpEnabled(boolean enable)
    {
            m_bHelpEnabled = enable;
    }

    public boolean isHelpEnabled()
    {
            return m_bHelpEnabled;
    }

    /**
     * Action for the Alt+mnemonic keystroke: it selects and focuses the cell of the current
     * subtype.
     */
    class GraphSubtypeKeyListener implements ActionListener
    {
      GraphSubtypeKeyListener()
      {
      }

      public void actionPerformed(ActionEvent e)
      {
        ((InnerSubTypePanel)m_innerSubTypePanel.elementAt(m_currentSubtype)).doSelect();
      }

    }

/**
 * A single label is reused for every row and reconfigured on each call. index is used to fetch the
 * icon from m_type, so the list data must stay parallel to m_type; both _initialiseGraphTypeList
 * and refresh build the names from the same vector.
 */
class CellRenderer extends JLabel implements ListCellRenderer
{
    public CellRenderer()
    {
        setOpaque( true );
    }

    public Component getListCellRendererComponent(JList list,
                                                  Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus)
    {
        String s = value.toString();
        setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
        // The renderer runs on every paint of a row, and each call loads the row's icon through
        // _getImageIcon.
        setIcon(_getImageIcon(((Type) m_type.elementAt(index)).fileName));
        setText(s);
        // The tooltip is the type name followed by the bundle's "graph" word.
        setToolTipText(s + ' ' + rBundle.getString("graph"));
        if ( isSelected )
        {
            setBackground( highlightColor );
            setForeground( Color.white );
        }
        else
        {
            setBackground( Color.white );
            setForeground( Color.black );
        }
        return this;
    }

    public void cleanUp()
    {
        setIcon(null);
    }

    protected Color highlightColor = new Color( 0, 0, 128 );
}

/**
 * One subtype cell: the icon toggle button at the top, the word-wrapped name in the middle and a
 * filler panel at the bottom. It reads and writes the outer panel's m_currentSubtype,
 * m_imageButton and m_innerSubTypePanel.
 */
class InnerSubTypePanel extends JPanel implements ItemListener
{
  public InnerSubTypePanel(JNoTabToggleButton tb)
  {
    setLayout(new BorderLayout());
    setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
    setBackground(Color.white);
    bottomPanel.setBackground(Color.white);
    toggleButton = tb;
    toggleButton.setBackground(Color.white);
    toggleButton.setBorder(UIManager.getBorder("Label.border"));
    buttonPanel.setLayout(new BorderLayout());
    buttonPanel.setBorder(BorderFactory.createEmptyBorder(5,5,0,5));
    buttonPanel.setBackground(Color.white);
    buttonPanel.add(toggleButton);
    label = new NoTabMultiLineLabel();
    label.setTextWrapper(WordWrapper.getTextWrapper());
    label.setAlignment(3);
    // The initial colours are saved so itemStateChanged can restore them when the button is
    // deselected.
    oldBackgroundColor = getBackground();
    oldForegroundColor = label.getForeground();
    add(buttonPanel, BorderLayout.NORTH);
    add(label, BorderLayout.CENTER);
    add(bottomPanel, BorderLayout.SOUTH);
    // The item, mouse and key listeners go on both the panel and its button, so a click or key on
    // either selects the cell.
    toggleButton.addItemListener(this);
    mouse = new InnerMouseAdapter();
    addMouseListener(mouse);
    toggleButton.addMouseListener(mouse);
    keyAdapter = new InnerKeyAdapter();
    addKeyListener(keyAdapter);
    toggleButton.addKeyListener(keyAdapter);
  }

  /**
   * Overrides getHeight with a computed value instead of the laid-out height: the icon height,
   * plus m_numLinesInName font lines, plus 11, plus 5. Example: a 40-pixel icon, 2 lines and a
   * 15-pixel font give 40 + 30 + 11 + 5 = 86.
   */
  public int getHeight()
  {
    int height = toggleButton.getIcon().getIconHeight();
    height += m_numLinesInName * getToolkit().getFontMetrics(label.getFont()).getHeight() + 5 + 6;
    height += 5;
    return height;
  }

  /**
   * On selection it highlights the cell and puts its button into the Tab order. It sets
   * m_currentSubtype to the position of the selected button in m_imageButton and updates the
   * description. On deselection it restores the saved colours and drops the button from the Tab
   * order, so only the chosen subtype is reachable by Tab.
   */
  public void itemStateChanged(ItemEvent e)
  {
    if (e.getSource() == toggleButton)
    {
      if (e.getStateChange() == e.SELECTED)
      {
        setBackground(highlightColor);
        buttonPanel.setBackground(highlightColor);
        bottomPanel.setBackground(Color.white);
        label.setForeground(Color.white);
        toggleButton.setFocusTraversable(true);
        int old = m_currentSubtype;
        for (int i = 0; i < m_imageButton.size(); i++)
        {
           if (((JNoTabToggleButton)m_imageButton.elementAt(i)).isSelected())
           {
             old = m_currentSubtype;
             m_currentSubtype = i;
             int subtypeId =
                 ((Subtype)((Type)m_type.elementAt(m_currentType)).subtypes.elementAt(m_currentSubtype)).id;
             // firePropertyChange with equal old and new ints sends nothing, so re-selecting the
             // same position produces no event.
             GraphType.this.firePropertyChange(SUBTYPE_CHANGED,
                 old,
                 m_currentSubtype);
             break;
           }
        }
      _setupSubtype();
      }
      else
      {
        setBackground(oldBackgroundColor);
        buttonPanel.setBackground(oldBackgroundColor);
        label.setForeground(oldForegroundColor);
        toggleButton.setFocusTraversable(false);
      }
    }
  }

  /**
   * setSelected goes through the ButtonGroup, which deselects the previous button and fires
   * itemStateChanged. The colours are set here as well because an already selected button fires no
   * item event.
   */
  public void doSelect()
  {
    toggleButton.requestFocus();
    toggleButton.setSelected(true);
    setBackground(highlightColor);
    buttonPanel.setBackground(highlightColor);
    label.setForeground(Color.white);
    bottomPanel.setBackground(Color.white);
    //scroll this panel into view
    scrollRectToVisible(new Rectangle(0, 0, getSize().width, getSize().height));
  }

  /**
   * Loads the subtype's icon and sizes the button to it plus 5 pixels, with one extra pixel of
   * height. It sets the name, the tooltips and the accessible name, which joins the mnemonic-free
   * label, the name, the "Description" word and the description without adding separators.
   */
  public void updatePanel(Subtype s)
  {
    int padding = 5;
    ImageIcon ico = _getImageIcon(s.non_3D_fileName);
    Dimension size =
        new Dimension(ico.getIconWidth() + padding, ico.getIconHeight() + padding + 1);
    toggleButton.setIcon(ico);
    toggleButton.setMinimumSize(size);
    toggleButton.setMaximumSize(size);
    toggleButton.setPreferredSize(size);
    toggleButton.getAccessibleContext().
        setAccessibleName(StringUtils.stripMnemonic(rBundle.getString("Graph sub type")) + s.name +
                          rBundle.getString("Description") + s.description);
    label.setText(s.name);
    setToolTipText(s.name + ' ' + rBundle.getString("graph"));
    getAccessibleContext().setAccessibleName(toggleButton.getAccessibleContext().getAccessibleName());
    toggleButton.setToolTipText(s.name + ' ' + rBundle.getString("graph"));
  }

  /**
   * Estimates how many lines the name wraps to within the icon width plus 20 pixels. Words are
   * appended to a running line together with their leading blank. When the running line becomes
   * wider than the limit, the count goes up and the line restarts with that word alone. An empty
   * or single-word name counts as 1 line. Example: if "Clustered Bar" measures wider than the
   * limit, the count becomes 2 and the running line restarts as "Bar".
   */
  public int getLineCount(ImageIcon icon)
  {
    // set line wrap constraint
    int width = (icon.getIconWidth() + 20);

    // obtain string
    String string = label.getText();
    int chars = string.length();
    int lines = 1;
    String temp = "";
    int space;

    // process the string
    for (int start = 0; start < chars; start = (space + 1))
    {
      // get space index
      space = string.indexOf((int) ' ', start);

      // a single word takes one line
      if ((space == -1) && (start == 0))
      {
        lines = 1;
        break;
      }

      // resolve substring, keeping the blank before every word but the first
      String substring;
      if (space == -1)
      {
        substring = string.substring(start - 1, chars);
        // Setting space to chars moves start past the end, which ends the loop after the last
        // word.
        space = chars;
      }
      else if (start > 0)
      {
        substring = string.substring(start - 1, space);
      }
      else
      {
        substring = string.substring(start, space);
      }

      // accumulate the current line
      temp = temp + substring;

      // check if word no longer fits on line
      if (getToolkit().getFontMetrics(label.getFont()).stringWidth(temp) > width)
      {
        lines++;
        temp = substring.substring(1, substring.length());
      }
    }
    return lines;
  }

  /**
   * The bottom filler is (m_numLinesInName - own lines) font lines high, so cells with shorter
   * names match the tallest cell. Example: a maximum of 3 lines, 1 own line and a 15-pixel font
   * give a 30-pixel filler. The cell is fixed at the icon width plus 20 pixels and at getHeight.
   * Precondition: m_numLinesInName is already set for the current type.
   */
  public void resizeInnerSubtypePanel(Subtype s)
  {
    int padding = 5;
    ImageIcon ico = _getImageIcon(s.non_3D_fileName);
    int lines = getLineCount(ico);
    int difference = m_numLinesInName - lines;
    int bottomPanelHeight = difference * getToolkit().getFontMetrics(label.getFont()).getHeight();
    Dimension size = new Dimension(ico.getIconWidth() + 4 * padding,
       bottomPanelHeight);
     bottomPanel.setMinimumSize(size);
     bottomPanel.setMaximumSize(size);
     bottomPanel.setPreferredSize(size);
     size = new Dimension(ico.getIconWidth()+ 4 * padding,
                          this.getHeight());
     this.setMinimumSize(size);
     this.setMaximumSize(size);
     this.setPreferredSize(size);
  }

  /**
   * Detaches every listener this cell added, then lets the button drop its accessible context.
   */
  public void cleanUp()
  {
    remove(label);
    label = null;
    toggleButton.setIcon(null);
    toggleButton.removeItemListener(this);
    removeKeyListener(keyAdapter);
    toggleButton.removeKeyListener(keyAdapter);
    keyAdapter = null;
    toggleButton.removeMouseListener(mouse);
    removeMouseListener(mouse);
    mouse = null;

    buttonPanel.remove(toggleButton);
    toggleButton.cleanUp();
    toggleButton = null;
  }

    public Font getLabelFont()
    {
      return label.getFont();
    }

  class InnerMouseAdapter extends MouseAdapter
  {
    /**
     * A press selects this cell; itemStateChanged runs synchronously and updates m_currentSubtype,
     * so focus moves to the cell just selected.
     */
    public void mousePressed(MouseEvent e)
    {
      doSelect();
      ((InnerSubTypePanel)m_innerSubTypePanel.elementAt(m_currentSubtype)).requestFocus();
    }

    public void mouseClicked(MouseEvent e)
    {
      // Every double click fires DOUBLE_CLICK from false to true, values that always differ, so
      // listeners see each one.
      if (e.getClickCount() >= 2)
      {
        GraphType.this.firePropertyChange(DOUBLE_CLICK, false, true);
      }
    }
  }

  /**
   * Arrow keys step through the subtypes by position, not by grid row or column: Left and Up go to
   * the previous one, Right and Down to the next, and nothing happens at either end.
   */
  class InnerKeyAdapter extends KeyAdapter
  {
    public void keyPressed(KeyEvent e)
    {
      // Left and Up move to the previous subtype and stop at the first.
      if ((e.getKeyCode() == KeyEvent.VK_LEFT) || (e.getKeyCode() == KeyEvent.VK_UP))
      {
        if (m_currentSubtype > 0)
        {
          // The index is changed before doSelect, so the item listener sees equal old and new
          // values and fires nothing; the explicit event below reports the move.
          --m_currentSubtype;
          ((InnerSubTypePanel)m_innerSubTypePanel.elementAt(m_currentSubtype)).doSelect();
          GraphType.this.firePropertyChange(SUBTYPE_CHANGED, m_currentSubtype + 1, m_currentSubtype);
          ((InnerSubTypePanel)m_innerSubTypePanel.elementAt(m_currentSubtype)).requestFocus();
        }
      }
      else if ((e.getKeyCode() == KeyEvent.VK_RIGHT) || (e.getKeyCode() == KeyEvent.VK_DOWN))
      {
        int size = ((Type)m_type.elementAt(m_currentType)).subtypes.size();
        if (m_currentSubtype < size - 1)
        {
          ++m_currentSubtype;
          ((InnerSubTypePanel)m_innerSubTypePanel.elementAt(m_currentSubtype)).doSelect();
          GraphType.this.firePropertyChange(SUBTYPE_CHANGED, m_currentSubtype - 1, m_currentSubtype);
          ((InnerSubTypePanel)m_innerSubTypePanel.elementAt(m_currentSubtype)).requestFocus();
        }
      }
    }
  }

  /**
   * Filler whose height resizeInnerSubtypePanel sets to make up for names with fewer lines.
   */
  protected JPanel bottomPanel = new JPanel();
  protected MultiLineLabel label;
  protected JNoTabToggleButton toggleButton;
  protected JPanel buttonPanel = new JPanel();
  protected Color highlightColor = new Color(0, 0, 128);
  protected Color oldBackgroundColor;
  protected Color oldForegroundColor;
  protected InnerMouseAdapter mouse = null;
  protected InnerKeyAdapter keyAdapter = null;
}


    /**
     * A toggle button that can take Tab focus only while its flag is true; itemStateChanged turns
     * the flag on for the selected button only.
     */
    class JNoTabToggleButton extends JToggleButton
    {
      public boolean isFocusTraversable()
      {
        return m_focusTraversable;
      }

      public void setFocusTraversable(boolean focusTraversable)
      {
        m_focusTraversable = focusTraversable;
      }


/**
 * Reports the button's accessible role as UNKNOWN.
 */
protected class AccessibleJNoTabToggleButton extends JToggleButton.AccessibleJToggleButton
{
    protected AccessibleJNoTabToggleButton()
    {
      super();
    }

    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.UNKNOWN;
    }
}

        public AccessibleContext getAccessibleContext()
        {
               // Created on first request; after cleanUp nulls it, the next request creates a new
               // one.
               if (accessibleContext == null)
               {
                  accessibleContext = new AccessibleJNoTabToggleButton();
               }
               return accessibleContext;
        }

      public void cleanUp()
      {
          accessibleContext = null;
      }

        protected boolean m_focusTraversable = false;
    }


    /**
     * non-tab multiline label
     */
    class NoTabMultiLineLabel extends MultiLineLabel
    {
        /**
         * The name label never takes Tab focus, so Tab moves between buttons and not labels.
         */
        public boolean isFocusTraversable()
        {
            return false;
        }
    }

    /**
     * subtype description display with a multi-line tool tip
     */

class MyPainterButton extends PainterComponent
{
    /**
     * Component that draws its text through a Painter. setText casts that painter to
     * MyWrappingTextPainter, so it must be given one.
     */
    public MyPainterButton( Painter painter )
    {
        super( painter );
        _painter = painter;
        setAlignmentX( 0.0f );
        setAlignmentY( 0.0f );
    }

    public void setText( String newText )
    {
        ((MyWrappingTextPainter)_painter).setText(newText);
        // The painter is set again after its text changes so the component takes up the new
        // content before the repaint and validate.
        setPainter( _painter );
        repaint();
        validate();
    }

    public void updateUI() { }

    /**
     * Tooltips from this component use MultiLineToolTip, which can show the newline-split
     * description.
     */
    public JToolTip createToolTip()
    {
        MultiLineToolTip tip = new MultiLineToolTip();
        tip.setComponent(this);
        return tip;
    }

  public void cleanUp()
  {
      // A NullPainter replaces the text painter so nothing is left painting the released text.
      setPainter(new NullPainter());
      _painter = null;
  }

    Painter _painter;
}


/**
 *  TextPainter
 */

class MyWrappingTextPainter extends WrappingTextPainter
{
     /**
      * The text argument is not used; the text stays empty until setText is called.
      */
     public MyWrappingTextPainter(TextWrapper wrapper, String text)
     {
         super(wrapper);
     }

     public void setText(String text)
     {
         _text = new String(text);
     }

     protected String getStringData(PaintContext pc)
     {
         return new String(_text);
     }

 /**
  * When the text to paint ends in "...", the label has been cut short, and the full m_toolTip
  * becomes the tooltip with line breaks added. Each break goes at the first blank at or after
  * about 20 characters past the previous one. nOffset adds the newlines already inserted, since
  * each insert shifts later characters by one. Example: if the first such blank is at 23, '\n' is
  * inserted there, and the next search starts at 23 + 20 + 2 - 1 = 44.
  */
 protected int paintText(
  PaintContext pc,
  Graphics g,
  FontMetrics fontMetrics,
  String text,
  int x,
  int y,
  int height,
  float valign,
  int ascent)
 {

     if (text.endsWith("..."))
     {
       StringBuffer s = new StringBuffer(m_toolTip);
       int wrapgap = 20; //the size of each horizontal row
       int l = s.length();
       int nOffset = 1;
       int i = wrapgap, j = 0;
       while(i < l)
       {
         j = i + nOffset - 1;
         while (j<l && s.charAt(j) != ' ') j++; //insert newline at the next blank.
         if (j < l)
           s = s.insert(j, '\n');
         i = j + wrapgap;
         nOffset += 1;
       }
       // The tooltip goes on the outer description component, not on the painter.
       m_subtypeDescriptionLabel.setToolTipText(s.toString());
     }
     else
     {
       //clear tooltip if the text is not truncated
       m_subtypeDescriptionLabel.setToolTipText(null);
     }

     // The text itself is painted as given; only the tooltip is changed here.
     return super.paintText(pc,g,fontMetrics,text,x,y,height,valign,ascent);
 }

 String    _text = "";
}


/**
 * MultiLineToolTipUI
 * This assumes the tip is made up of lines separated by '\n'
 */

class MultiLineToolTipUI extends BasicToolTipUI
{

   /**
    * getPreferredSize fills these lines and paint reads them, so paint shows the lines of the last
    * size computation.
    */
   private String []strs;
   private int maxWidth = 0;

   public void paint(Graphics g, JComponent c)
     {
        FontMetrics metrics = getToolkit().getFontMetrics(g.getFont());
        Dimension size = c.getSize();
        g.setColor(c.getBackground());
        g.fillRect(0, 0, size.width, size.height);
        g.setColor(c.getForeground());
        if (strs != null)
        {
            for (int i = 0; i < strs.length; i++)
            {
                // Each line is drawn 3 pixels from the left with its baseline at (line number + 1)
                // times the font height.
                g.drawString(strs[i], 3, (metrics.getHeight()) * ((1 + i)));
            }
        }

    }

     /**
      * Splits the tip text into lines and returns the widest line plus 6 by the line count times
      * the font height plus 4. Example: 3 lines, a 14-pixel font and a widest line of 120 give 126
      * by 46. Null or empty text gives one line's height and leaves nothing to paint.
      */
     public Dimension getPreferredSize(JComponent c)
     {
        FontMetrics fm = getToolkit().getFontMetrics(c.getFont());
        Dimension size;
        String tipText = ((JToolTip)c).getTipText();
        if (tipText == null)
   tipText = "";
        BufferedReader br = new BufferedReader(new StringReader(tipText));
        String line;
        int maxWidth = 0;
        Vector v = new Vector();
        try
        {
           while ((line = br.readLine()) != null)
            {
               int width = SwingUtilities.computeStringWidth(fm, line);
               maxWidth = (maxWidth < width) ? width : maxWidth;
               v.addElement(line);
            }
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
        int lines = v.size();
        if (lines < 1)
        {
            strs = null;
            lines = 1;
        }
        else
        {
            strs = new String[lines];
            int i =0;
            for (Enumeration e = v.elements(); e.hasMoreElements();i++)
            {
                strs[i] = (String)e.nextElement();
            }
        }
        int height = fm.getHeight() * lines;
        this.maxWidth = maxWidth;
        size = new Dimension(maxWidth + 6, height + 4);
        return size;
    }

}

/**
 * The multi-line UI is installed only when the current look and feel is not OracleLookAndFeel;
 * otherwise the tooltip keeps its default UI.
 */
class MultiLineToolTip extends JToolTip
{
    MultiLineToolTip()
    {
        if (!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel)) {
            setUI(new MultiLineToolTipUI());
        }
    }
}

    /**
     * Full description of the current subtype, used as the tooltip source when the description
     * label truncates it.
     */
    protected String m_toolTip = null;

    protected boolean m_bHelpEnabled = true;
    protected HelpProvider m_helpProvider;
    protected String m_strHelpContextID;
    protected ComponentAdapter m_componentListener;
    protected ItemListener m_itemListener;
    protected CellRenderer m_cellRenderer = null;
    protected KeyStroke m_keyStroke = null;

    /**
     * Property names fired through firePropertyChange: the int ones carry old and new positions,
     * not ids, and DOUBLE_CLICK goes from false to true.
     */
    public final static String DOUBLE_CLICK = "DoubleClickHappend";
    public final static String SUBTYPE_CHANGED = "SubtypeChanged";
    public final static String TYPE_CHANGED = "TypeChanged";
    protected JScrollPane m_graphTypeScrollPane;
    protected JScrollPane m_graphSubtypeScrollPane;
    protected Subtype m_subtype;
    /**
     * The cloned list of Type objects; list rows, m_currentType and the cell positions are all
     * indices into it.
     */
    protected Vector m_type;
    /**
     * Parallel to m_innerSubTypePanel: the button at position i sits in the cell at position i,
     * which shows subtype i of the current type.
     */
    protected Vector m_imageButton;
    protected Vector m_innerSubTypePanel;
    protected ButtonGroup m_group;
    /**
     * Positions, not ids; getTypeIndex and getSubtypeIndex map ids to these, and apply maps them
     * back.
     */
    protected int m_currentType;
    protected int m_currentSubtype;

 }
