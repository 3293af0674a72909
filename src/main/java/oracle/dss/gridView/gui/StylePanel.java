/*
 * Builds a style chooser: a list of named UIStyle presets on the left and a fixed-size preview on
 * the right, made of a title, a subtitle, a page control, a small sample table and a footnote.
 * When the list renderer paints the selected row, it pushes that style into the preview through
 * updateSampleTable. It also pushes the style into the attached OptionsPanel and TitlePanel
 * through updateSubPanels, with propertyChnageFlag cleared so their change events are not
 * answered. Edits coming back from those panels reach propertyChange, which builds or refreshes a
 * single custom UIStyle from their current settings and selects it. apply copies the selected
 * style onto the grid view, and an optional CustomObjectManager lists saved styles and saves the
 * custom one. m_styleVector and m_UIStyleVector are parallel: list row i shows the name of the
 * Style at index i.
 */
package oracle.dss.gridView.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

import oracle.bali.share.nls.StringUtils;
import oracle.dss.dataView.Footnote;
import oracle.dss.dataView.Subtitle;
import oracle.dss.dataView.Title;
import oracle.dss.dataView.gui.TitlePanel;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.UIGridView;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.help.HelpContext;
import oracle.dss.util.persistence.CustomObjectManager;
import oracle.dss.util.persistence.ObjectBinding;

/**
 * Style page of the grid view's dialog. It listens to its own style list (valueChanged), to the
 * save button (actionPerformed) and to property changes from the attached options and title
 * panels. Its ItemListener and ChangeListener methods do nothing.
 */
public class StylePanel extends BasePanel implements ItemListener,PropertyChangeListener,ChangeListener, ActionListener, HelpContext,ListSelectionListener
{
  /**
   * Loaded by updateResourceBundle for the current locale. Every label, the first-column sample
   * text and the panel's preferred size are read from it, so it must be set before _initialize
   * builds widgets or getPreferredSize is called.
   */
  private ResourceBundle rBundle=null;
  private boolean isSetFocus=true;
  /**
   * One renderer shared by every cell of the sample table. It holds the header and data-body
   * fonts, colours and decorations plus the crosstab flag, so isCrosstab and all row-header and
   * data-body setters go through this object.
   */
  private SampleTableCellRender m_sampleTableCellRender=new SampleTableCellRender();
  /**
   * While false, propertyChange returns at once. It is cleared while a style is being pushed into
   * the sub panels, so the events those setters fire do not create or select the custom style.
   */
  private  boolean propertyChnageFlag = true;

  protected String m_applicationName;
	protected boolean m_bHelpEnabled;
	protected ErrorHandler m_eh = null;

  protected  JPanel         m_samplePanel;
  protected  JTable         m_sampleTable;
  protected  JList          m_styleList;
  /**
   * Display names shown by m_styleList; index i here must name the Style at index i of
   * m_UIStyleVector, because the renderer, apply and valueChanged index that vector with list
   * indices.
   */
  protected  Vector m_styleVector =new  Vector();
  /**
   * Style wrappers parallel to m_styleVector. addStyleToList and removeStyleFromList change both
   * together.
   */
  protected  Vector m_UIStyleVector=new Vector();
  protected  JButton        m_saveStyleButton;

  protected  JPanel         m_sampleTableHeaderPanel;
  protected  JButtonSupportUnderlineAndStrikeThrough        m_titleButton; // Title in the sample table
  protected  JButtonSupportUnderlineAndStrikeThrough        m_subtitleButton; // Subtitle in the sample table
  protected  JButtonSupportUnderlineAndStrikeThrough        m_footnoteButton; // Footnote in the sample table
  protected  JButtonSupportUnderlineAndStrikeThrough        m_pageButton; // Page text in the sample
  /**
   * Disabled blank corner cell of the header row. It is 70 wide for a crosstab and 85 for a plain
   * table.
   */
  protected  JButton  m_sampleTableHeaderButton0; // First header
  protected  JButtonSupportUnderlineAndStrikeThrough        m_sampleTableHeaderButton01; // Narrow spacer cell
  protected  JButtonSupportUnderlineAndStrikeThrough        m_sampleTableHeaderButton1; //Column Header
  protected  JButtonSupportUnderlineAndStrikeThrough        m_sampleTableHeaderButton2; //Column Header
  /**
   * Disabled blank cell at the start of the highlighter row; setSampleTableRowHeaderBackground
   * gives it the row-header background.
   */
  protected  JButton  m_sampleTableHighlighterButton0; // Sample table highlighter
  protected  JButtonSupportUnderlineAndStrikeThrough        m_sampleTableHighlighterButton01;
  protected  JButtonSupportUnderlineAndStrikeThrough        m_sampleTableHighlighterButton1;
  protected  JButtonSupportUnderlineAndStrikeThrough        m_sampleTableHighlighterButton2;
  /**
   * Holders of the title, subtitle, footnote and page buttons. They are kept as fields so cleanUp
   * can detach the buttons, and so the page control background can be set on tmpPagePanel.
   */
  protected  JPanel titlePanel;
  protected  JPanel subtitlePanel;
  protected  JPanel footnotePanel;
  protected  JPanel tmpPagePanel;
  protected  JPanel sampleTableHighlighterPanel;
  /**
   * Scroll pane around m_styleList. Both scroll bars appear only when the names overflow the
   * 245-pixel-high area.
   */
  protected JScrollPane scrollPaneType;
  protected  OptionsPanel m_optionsPanel;
  protected TitlePanel  m_titlePanel;

  /**
   * Supplies saved styles and saves the custom one. While it is null the save button stays
   * disabled.
   */
  protected CustomObjectManager m_customObjectManager = null;
  /**
   * Style assembled from edits made in the options and title panels. It is null until the first
   * such edit, and it is set back to null after a successful save so that the next edit starts a
   * new custom entry.
   */
  protected UIStyle             m_customStyle = null;

  protected String m_strHelpContextID;

  private  FocusListener m_focusListener;
  private  AbstractTableModel m_dataModel;

  private  ListCellRenderer  m_styleListCellRenderer;
  private JPanel             rightPanel;
  private JPanel             superRightPanel;

  /**
   * Pairs a UIStyle with a kind tag. actionPerformed relies on the tag to tell saved or custom
   * entries from built-in ones.
   */
  class Style
  {
    UIStyle style;
    public Style(UIStyle s,int t)
    {
      style=s;
      type=t;
    }
    /**
     * addStyleToList(UIStyle) stores 0. Styles loaded from the object manager and the custom style
     * are stored with 1.
     */
    int type=0; //1--custom
  }

  // Style list renderer
  class StyleListCellRenderer extends JPanel implements ListCellRenderer
  {
    /**
     * m_label is created by its field initializer, which runs before this constructor body, so it
     * is already non-null when it is added here.
     */
    public StyleListCellRenderer()
    {
      setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
      add(m_label);
    }
    /**
     * Each row is sized to its text width plus 20 by 18 pixels high. Painting the selected row
     * also applies that row's style to the preview and the sub panels, so the preview follows the
     * selection whenever the list repaints; index is used directly into m_UIStyleVector, which is
     * why the two vectors must stay aligned.
     */
    public Component getListCellRendererComponent(JList list,Object value, int index,boolean isSelected,boolean cellHasFocus )
    {
      setPreferredSize(new Dimension(
                       this.getToolkit().getFontMetrics(m_label.getFont()).stringWidth((String)value)+20,18));
      if (isSelected)
      {
        this.setBackground(list.getSelectionBackground());
        m_label.setForeground(list.getSelectionForeground());
        updateSampleTable(((Style)m_UIStyleVector.elementAt(index)).style);
        propertyChnageFlag = false;
        updateSubPanels(((Style)m_UIStyleVector.elementAt(index)).style);
        propertyChnageFlag = true;
      }
      else
      {
        this.setBackground(list.getBackground());
        m_label.setForeground(list.getForeground());
      }
      m_label.setText((String)value);
      this.getAccessibleContext().setAccessibleName((String)value);
      return this;
    }

    private JLabel m_label = new JLabel();
  }

  /**
   * super receives the grid view, then _initialize builds all widgets. _initialize reads the view
   * type from the inherited m_gridView rather than from its argument.
   */
  public StylePanel(UIGridView gridView)
	{
		super(gridView);
		_initialize(gridView);
	}

  /**
   * Clears the main panel and rebuilds every widget for the new grid view. Both style vectors keep
   * their entries, so the new JList is created from the existing names and the existing Style
   * objects stay matched to them.
   */
  @Override
  public void setGridView(UIGridView gridView)
	{
		super.setGridView(gridView);
		m_mainPanel.removeAll();
		_initialize(gridView);
	}

	public UIGridView getGridView()
	{
		return m_gridView;
	}

	public void setErrorHandler(ErrorHandler eh)
	{
		m_eh = eh;
	}

	public ErrorHandler getErrorHandler()
	{
		return m_eh;
	}

  /**
   * Detaches and nulls the preview buttons, the sample table, the list listener and renderer, the
   * right panel and the shared cell renderer. After this call the fields these steps null are
   * gone, so the panel should not be rebuilt or shown again.
   */
  @Override
  public void cleanUp()
  {
    super.cleanUp();

    titlePanel.remove(m_titleButton);
    m_titleButton=null;

    subtitlePanel.remove(m_subtitleButton);
    m_subtitleButton=null;

    footnotePanel.remove(m_footnoteButton);
    m_footnoteButton=null;

    tmpPagePanel.remove(m_pageButton);
    m_pageButton=null;

    m_sampleTableHeaderPanel.removeAll();
    m_sampleTableHeaderButton01=null;
    m_sampleTableHeaderButton1=null;
    m_sampleTableHeaderButton2=null;

    sampleTableHighlighterPanel.removeAll();
    m_sampleTableHighlighterButton01=null;
    m_sampleTableHighlighterButton1=null;
    m_sampleTableHighlighterButton2=null;

    m_styleList.removeFocusListener(m_focusListener);
    m_focusListener=null;

    m_samplePanel.removeAll();
    m_dataModel=null;
    m_sampleTable=null;

    m_styleList.setCellRenderer(null);
    m_styleListCellRenderer=null;

    superRightPanel.remove(rightPanel);
    rightPanel.removeAll();
    rightPanel=null;

    m_sampleTableCellRender.cleanUp();
    m_sampleTableCellRender=null;

    m_titlePanel=null;
    m_optionsPanel=null;
  }

  /**
   * Builds the whole page inside m_mainPanel: a left column with the style label, the scrolling
   * list and the save button, then a 15-pixel gap, the preview column and a trailing 15-pixel gap.
   * The crosstab flag is set first because several sizes and the presence of the spacer and
   * highlighter cells depend on it.
   */
  private void _initialize(UIGridView gridView)
  {
    m_mainPanel.removeAll();
    // With a grid view, setLocale reloads the bundle for its locale; with null (as from
    // setCrosstab) the bundle for the default locale is loaded instead.
    if(gridView!=null)
      setLocale(gridView.getLocale());
    else
      updateResourceBundle(null);

    // A view type of 2 selects the plain table preview (crosstab flag false); any other value
    // selects the crosstab preview.
    if (m_gridView.getViewType()==2)
      m_sampleTableCellRender.setCrosstab(false);
    else
      m_sampleTableCellRender.setCrosstab(true);

    m_mainPanel.setLayout(new BoxLayout(m_mainPanel,BoxLayout.Y_AXIS));
    //Label above the panel
    String baseTitle=rBundle.getString("base title");
    if(!isCrosstab())
        baseTitle=rBundle.getString("base title table");
    setTitleText(baseTitle);

    // getPreferredSize reads the width from the bundle, which is why the bundle is loaded above
    // before this line runs.
    int PANEL_WIDTH=this.getPreferredSize().width;

    JPanel workPanel = new JPanel();
    workPanel.setLayout(new BoxLayout(workPanel, BoxLayout.X_AXIS));
    workPanel.setPreferredSize(new Dimension(PANEL_WIDTH, 297));
    workPanel.setAlignmentY(Box.TOP_ALIGNMENT);

    //---- right panel-----//
    rightPanel=new JPanel()
    {
      @Override
      public  boolean isFocusTraversable()
      {
        return false;
      }
    };
    rightPanel.setLayout(new BoxLayout(rightPanel,BoxLayout.Y_AXIS));
    rightPanel.setPreferredSize(new Dimension(265,275));
    rightPanel.setMinimumSize(new Dimension(265,275));
    rightPanel.setMaximumSize(new Dimension(265,275));
    CompoundBorder compundBorder=new CompoundBorder(
                                  BorderFactory.createRaisedBevelBorder(),
                                  BorderFactory.createEtchedBorder());

    rightPanel.setBorder(compundBorder);

    //---- left panel-----//
    JPanel leftPanel=new JPanel();
    leftPanel.setLayout(new BoxLayout(leftPanel,BoxLayout.Y_AXIS));
    // The left column gets whatever the preview leaves; for example, a bundle width of 600 gives
    // 600 - 265 = 335.
    leftPanel.setPreferredSize(new Dimension(PANEL_WIDTH-rightPanel.getPreferredSize().width,297));


    // style label
    String itemName=rBundle.getString("style");
    JLabel label1=new JLabel(StringUtils.stripMnemonic(itemName));
    label1.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(itemName));
    label1.setPreferredSize(new Dimension(PANEL_WIDTH-rightPanel.getPreferredSize().width,22));

    // sample label
    JPanel panel1=new JPanel();
    panel1.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    panel1.setPreferredSize(new Dimension(rightPanel.getPreferredSize().width,22));

    String itemSampleName=rBundle.getString("styleSample");
    panel1.add(new JLabel(StringUtils.stripMnemonic(itemSampleName)));

    // Style list
    m_styleList= new JList(m_styleVector);
    label1.setLabelFor(m_styleList);
    // Gives the list a selection as soon as it gains focus, which in turn makes the renderer apply
    // that style to the preview and sub panels.
    m_focusListener=new FocusListener()
    {
      public void focusGained(FocusEvent e)
      {
        try
        {
          // select the first style when the list gets focus with nothing selected
          if(m_styleList.getSelectedIndex()==-1&&m_styleVector.size()>0)
          {
            m_styleList.setSelectedIndex(0);
          }
        }
        catch(Exception ex)
        {
        }
      }
      public void focusLost(FocusEvent e)
      {

      }
    };
    m_styleList.addFocusListener(m_focusListener);
    // Single selection is required because apply, valueChanged and actionPerformed each act on one
    // selected index.
    m_styleList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_styleList.setBorder(BorderFactory.createEtchedBorder());
    m_styleListCellRenderer=new StyleListCellRenderer();
    m_styleList.setCellRenderer(m_styleListCellRenderer);
    // valueChanged enables the save button only when the custom style is selected.
    m_styleList.addListSelectionListener(this);

    // Save style button
    String buttonName=rBundle.getString("save style as");
    m_saveStyleButton = new JButton(StringUtils.stripMnemonic(buttonName));
    m_saveStyleButton.setMnemonic(StringUtils.getMnemonicKeyCode(buttonName));

    JPanel m_StylePanel=new JPanel();
    m_StylePanel=new JPanel();
    m_StylePanel.setLayout(new BoxLayout(m_StylePanel,BoxLayout.X_AXIS));
    m_StylePanel.setPreferredSize(new Dimension(leftPanel.getPreferredSize().width,245));
    m_StylePanel.setAlignmentX(Box.LEFT_ALIGNMENT);
    scrollPaneType=new JScrollPane(m_styleList);
    scrollPaneType.setPreferredSize(new Dimension(m_StylePanel.getPreferredSize().width,245));
    scrollPaneType.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    scrollPaneType.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    m_StylePanel.add(scrollPaneType);

    // Makes the save button and the list area equally wide. If the button's text is wider, the
    // list panel is widened; otherwise the button is stretched. For example, with a panel width of
    // 335, a button width of 120 becomes 335, while a button width of 400 widens the panel to 400.
    int buttonWidth=m_saveStyleButton.getPreferredSize().width;
    if(buttonWidth>=m_StylePanel.getPreferredSize().width)
      m_StylePanel.setPreferredSize(new Dimension(buttonWidth,
                                    m_StylePanel.getPreferredSize().height));
    else
      buttonWidth=m_StylePanel.getPreferredSize().width;

    m_saveStyleButton.setPreferredSize(new Dimension(buttonWidth,25));
    m_saveStyleButton.setAlignmentX(Box.LEFT_ALIGNMENT);
    m_saveStyleButton.setMargin(new Insets(0,0,0,0));
    // It starts disabled; only valueChanged or setCustomObjectManager turns it on.
    m_saveStyleButton.setEnabled(false);
    m_saveStyleButton.addActionListener(this);
    leftPanel.add(label1);
    leftPanel.add(m_StylePanel);
    leftPanel.add(Box.createVerticalStrut(5));
    leftPanel.add(m_saveStyleButton);

    // reset border for title
    titlePanel=new JPanel();
    titlePanel.setLayout(new BoxLayout(titlePanel,BoxLayout.X_AXIS));
    titlePanel.setPreferredSize(new Dimension(rightPanel.getPreferredSize().width,35));
    titlePanel.setMinimumSize(titlePanel.getPreferredSize());
    titlePanel.setMaximumSize(titlePanel.getPreferredSize());
    titlePanel.setBorder(null);
    // title
    itemName=rBundle.getString("sample title");
    m_titleButton=new JButtonSupportUnderlineAndStrikeThrough(itemName);
    m_titleButton.setPreferredSize(new Dimension(titlePanel.getPreferredSize().width,35));
    m_titleButton.setMinimumSize(m_titleButton.getPreferredSize());
    m_titleButton.setMaximumSize(m_titleButton.getPreferredSize());
    m_titleButton.setBorder(null);
    titlePanel.add(m_titleButton);

    // subtitle
    subtitlePanel=new JPanel();
    subtitlePanel.setLayout(new BoxLayout(subtitlePanel,BoxLayout.X_AXIS));
    subtitlePanel.setPreferredSize(new Dimension(titlePanel.getPreferredSize().width,25));
    subtitlePanel.setMinimumSize(subtitlePanel.getPreferredSize());
    subtitlePanel.setMaximumSize(subtitlePanel.getPreferredSize());
    subtitlePanel.setBorder(null);
    itemName=rBundle.getString("sample subtitle");
    m_subtitleButton = new JButtonSupportUnderlineAndStrikeThrough(itemName);
    m_subtitleButton.setPreferredSize(new Dimension(titlePanel.getPreferredSize().width,25));
    m_subtitleButton.setMinimumSize(m_subtitleButton.getPreferredSize());
    m_subtitleButton.setMaximumSize(m_subtitleButton.getPreferredSize());
    m_subtitleButton.setBorder(null);
    subtitlePanel.add(m_subtitleButton);

    // page row
    JPanel pageRowPanel=new JPanel();
    pageRowPanel.setLayout(new BoxLayout(pageRowPanel,BoxLayout.X_AXIS));
    pageRowPanel.setPreferredSize(new Dimension(titlePanel.getPreferredSize().width,30));
    pageRowPanel.setMinimumSize(pageRowPanel.getPreferredSize());
    pageRowPanel.setMaximumSize(pageRowPanel.getPreferredSize());
    pageRowPanel.setBorder(null);

    itemName=rBundle.getString("Page Items");
    JLabel pageItemLabel=new JLabel(itemName);
    pageItemLabel.setPreferredSize(new Dimension(80,30));
    pageItemLabel.setMinimumSize(pageItemLabel.getPreferredSize());
    pageItemLabel.setMaximumSize(pageItemLabel.getPreferredSize());
    pageItemLabel.setBorder(null);

    JPanel pageControlPanel=new JPanel();
    pageControlPanel.setLayout(new BoxLayout(pageControlPanel,BoxLayout.X_AXIS));
    pageControlPanel.setPreferredSize(new Dimension(170,30));
    pageControlPanel.setMinimumSize(pageControlPanel.getPreferredSize());
    pageControlPanel.setMaximumSize(pageControlPanel.getPreferredSize());
    pageControlPanel.setBorder(BorderFactory.createEtchedBorder());
    pageControlPanel.setBackground(Color.white);

    // The page control background is painted by this holder panel: setSamplePageControlBackground
    // colours tmpPagePanel, not the button.
    tmpPagePanel=new JPanel();
    tmpPagePanel.setLayout(new BoxLayout(tmpPagePanel,BoxLayout.X_AXIS));
    tmpPagePanel.setPreferredSize(new Dimension(80,30));
    tmpPagePanel.setMinimumSize(tmpPagePanel.getPreferredSize());
    tmpPagePanel.setMaximumSize(tmpPagePanel.getPreferredSize());
    tmpPagePanel.setBackground(new Color(210,210,210));
    itemName=rBundle.getString("Page");
    m_pageButton=new JButtonSupportUnderlineAndStrikeThrough(itemName);
    // With a null background the opaque label takes its parent's background, so it shows whatever
    // colour tmpPagePanel has.
    m_pageButton.setBackground(null);
    m_pageButton.setPreferredSize(new Dimension(80,30));
    m_pageButton.setMinimumSize(m_pageButton.getPreferredSize());
    m_pageButton.setMaximumSize(m_pageButton.getPreferredSize());
    m_pageButton.setBorder(BorderFactory.createEtchedBorder());
    tmpPagePanel.add(m_pageButton);
    pageControlPanel.add(tmpPagePanel);

    pageRowPanel.add(Box.createHorizontalStrut(5));
    pageRowPanel.add(pageItemLabel);
    pageRowPanel.add(pageControlPanel);

    // table
    m_samplePanel=new JPanel();
    m_samplePanel.setLayout(new BoxLayout(m_samplePanel,BoxLayout.Y_AXIS));
    m_samplePanel.setBorder(BorderFactory.createLoweredBevelBorder());
    Dimension dim =new Dimension(titlePanel.getPreferredSize().width,142);
    m_samplePanel.setPreferredSize(dim);
    m_samplePanel.setMaximumSize(dim);
    m_samplePanel.setMinimumSize(dim);
    m_samplePanel.setBackground(Color.white);

    // Sample table header
    m_sampleTableHeaderPanel=new JPanel();
    m_sampleTableHeaderPanel.setLayout(new BoxLayout(m_sampleTableHeaderPanel,BoxLayout.X_AXIS));
    dim =new Dimension(titlePanel.getPreferredSize().width,24);
    m_sampleTableHeaderPanel.setPreferredSize(dim);
    m_sampleTableHeaderPanel.setMaximumSize(dim);
    m_sampleTableHeaderPanel.setMinimumSize(dim);
    m_sampleTableHeaderPanel.setBackground(new Color(210,210,210));

    m_sampleTableHeaderButton0=new JButton("");
    m_sampleTableHeaderButton0.setEnabled(false);
    dim =new Dimension(70,24);
    if(!isCrosstab())
      dim =new Dimension(85,24);
    m_sampleTableHeaderButton0.setPreferredSize(dim);
    m_sampleTableHeaderButton0.setMaximumSize(dim);
    m_sampleTableHeaderButton0.setMinimumSize(dim);

    // 13-pixel spacer that lines up with the 13-pixel grey strip the cell renderer draws beside
    // the first column in a crosstab.
    m_sampleTableHeaderButton01=new JButtonSupportUnderlineAndStrikeThrough("");
    m_sampleTableHeaderButton01.setBackground(null);
    dim =new Dimension(13,24);
    m_sampleTableHeaderButton01.setPreferredSize(dim);
    m_sampleTableHeaderButton01.setMaximumSize(dim);
    m_sampleTableHeaderButton01.setMinimumSize(dim);

    itemName=rBundle.getString("Sales");
    m_sampleTableHeaderButton1=new JButtonSupportUnderlineAndStrikeThrough(itemName);
    m_sampleTableHeaderButton1.setBackground(null);
    dim =new Dimension(85,24);
    m_sampleTableHeaderButton1.setPreferredSize(dim);
    m_sampleTableHeaderButton1.setMaximumSize(dim);
    m_sampleTableHeaderButton1.setMinimumSize(dim);

    itemName=rBundle.getString("Quota");
    m_sampleTableHeaderButton2=new JButtonSupportUnderlineAndStrikeThrough(itemName);
    m_sampleTableHeaderButton2.setBackground(null);
    m_sampleTableHeaderButton2.setPreferredSize(dim);
    m_sampleTableHeaderButton2.setMaximumSize(dim);
    m_sampleTableHeaderButton2.setMinimumSize(dim);

    m_sampleTableHeaderButton0.setBorder(BorderFactory.createEtchedBorder());
    m_sampleTableHeaderButton01.setBorder(BorderFactory.createEtchedBorder());
    m_sampleTableHeaderButton1.setBorder(BorderFactory.createEtchedBorder());
    m_sampleTableHeaderButton2.setBorder(BorderFactory.createEtchedBorder());

    m_sampleTableHeaderPanel.add(m_sampleTableHeaderButton0);

    // The spacer is added only for a crosstab, since the plain table has no strip beside its first
    // column.
    if(isCrosstab())
      m_sampleTableHeaderPanel.add(m_sampleTableHeaderButton01);
    m_sampleTableHeaderPanel.add(m_sampleTableHeaderButton1);
    m_sampleTableHeaderPanel.add(m_sampleTableHeaderButton2);

    // Highlight row
    sampleTableHighlighterPanel=new JPanel();
    sampleTableHighlighterPanel.setLayout(new BoxLayout(sampleTableHighlighterPanel,BoxLayout.X_AXIS));
    dim =new Dimension(titlePanel.getPreferredSize().width,12);
    sampleTableHighlighterPanel.setPreferredSize(dim);
    sampleTableHighlighterPanel.setMaximumSize(dim);
    sampleTableHighlighterPanel.setMinimumSize(dim);
    sampleTableHighlighterPanel.setBackground(new Color(210,210,210));

    m_sampleTableHighlighterButton0=new JButton("");
    m_sampleTableHighlighterButton0.setEnabled(false);
    dim =new Dimension(70,12);
    m_sampleTableHighlighterButton0.setPreferredSize(dim);
    m_sampleTableHighlighterButton0.setMaximumSize(dim);
    m_sampleTableHighlighterButton0.setMinimumSize(dim);

    m_sampleTableHighlighterButton01=new JButtonSupportUnderlineAndStrikeThrough("");
    dim =new Dimension(13,12);
    m_sampleTableHighlighterButton01.setPreferredSize(dim);
    m_sampleTableHighlighterButton01.setMaximumSize(dim);
    m_sampleTableHighlighterButton01.setMinimumSize(dim);

    m_sampleTableHighlighterButton1=new JButtonSupportUnderlineAndStrikeThrough("");
    dim =new Dimension(85,12);
    m_sampleTableHighlighterButton1.setPreferredSize(dim);
    m_sampleTableHighlighterButton1.setMaximumSize(dim);
    m_sampleTableHighlighterButton1.setMinimumSize(dim);

    m_sampleTableHighlighterButton2=new JButtonSupportUnderlineAndStrikeThrough("");
    m_sampleTableHighlighterButton2.setPreferredSize(dim);
    m_sampleTableHighlighterButton2.setMaximumSize(dim);
    m_sampleTableHighlighterButton2.setMinimumSize(dim);

    m_sampleTableHighlighterButton0.setBorder(BorderFactory.createEtchedBorder());
    m_sampleTableHighlighterButton01.setBorder(BorderFactory.createEtchedBorder());
    m_sampleTableHighlighterButton1.setBorder(BorderFactory.createEtchedBorder());
    m_sampleTableHighlighterButton2.setBorder(BorderFactory.createEtchedBorder());

    sampleTableHighlighterPanel.add(m_sampleTableHighlighterButton0);
    sampleTableHighlighterPanel.add(m_sampleTableHighlighterButton01);
    sampleTableHighlighterPanel.add(m_sampleTableHighlighterButton1);
    sampleTableHighlighterPanel.add(m_sampleTableHighlighterButton2);

    // Sample table
    m_dataModel=new AbstractTableModel()
        {
          @Override
          public int getColumnCount()
          {
            return 3;
          }

          @Override
          public  int getRowCount()
          {
            return 4;
          }

          @Override
          public Object getValueAt(int row,int col)
          {

            if(row==0&&col==0)
              return rBundle.getString("Row1");
            else if(row==1&&col==0)
              return rBundle.getString("Row2");
            else if(row==2&&col==0)
              return rBundle.getString("Row3");
            else if(row==3&&col==0)
              return rBundle.getString("Row4");

            return sample[row][col];
          }
        };
    // Every cell uses the shared renderer, so font and colour changes made on
    // m_sampleTableCellRender appear in all cells on the next repaint. The table is also kept out
    // of focus traversal.
    m_sampleTable=new JTable(m_dataModel)
                  {
                    @Override
                    public TableCellRenderer getCellRenderer(int row,int col)
                    {
                      return  m_sampleTableCellRender;
                    }
                    @Override
                    public boolean isFocusTraversable()
                    {
                      return  false;
                    }

                  };

    // The plain table is 12 pixels taller (122 against 110) to take the space of the highlighter
    // row it does not show.
    if(isCrosstab())
      m_sampleTable.setPreferredSize(new Dimension(titlePanel.getPreferredSize().width,110));
    else
      m_sampleTable.setPreferredSize(new Dimension(titlePanel.getPreferredSize().width,122));

    m_sampleTable.setMaximumSize(m_sampleTable.getPreferredSize());
    m_sampleTable.setMinimumSize(m_sampleTable.getPreferredSize());

    m_samplePanel.add(m_sampleTableHeaderPanel);
    if(isCrosstab())
      m_samplePanel.add(sampleTableHighlighterPanel);
    m_samplePanel.add(m_sampleTable);

    // reset border for footnote
    footnotePanel=new JPanel();
    footnotePanel.setLayout(new BoxLayout(footnotePanel,BoxLayout.X_AXIS));
    footnotePanel.setPreferredSize(new Dimension(titlePanel.getPreferredSize().width,30));
    footnotePanel.setMinimumSize(footnotePanel.getPreferredSize());
    footnotePanel.setMaximumSize(footnotePanel.getPreferredSize());
    footnotePanel.setBorder(null);

    itemName=rBundle.getString("sample footnote");
    m_footnoteButton = new JButtonSupportUnderlineAndStrikeThrough(itemName);
    m_footnoteButton.setPreferredSize(new Dimension(titlePanel.getPreferredSize().width,30));
    m_footnoteButton.setMinimumSize(m_footnoteButton.getPreferredSize());
    m_footnoteButton.setMaximumSize(m_footnoteButton.getPreferredSize());
    m_footnoteButton.setBorder(null);
    footnotePanel.add(m_footnoteButton);

    rightPanel.add(titlePanel);
    rightPanel.add(subtitlePanel);
    rightPanel.add(pageRowPanel);
    rightPanel.add(Box.createVerticalStrut(5));
    rightPanel.add(m_samplePanel);
    rightPanel.add(footnotePanel);

    superRightPanel=new JPanel();
    superRightPanel.setLayout(new BoxLayout(superRightPanel,BoxLayout.Y_AXIS));
    superRightPanel.setPreferredSize(new Dimension(rightPanel.getPreferredSize().width,
                              rightPanel.getPreferredSize().height+panel1.getPreferredSize().height));
    superRightPanel.add(panel1);
    panel1.setAlignmentX(Box.LEFT_ALIGNMENT);
    superRightPanel.add(rightPanel);
    rightPanel.setAlignmentX(Box.LEFT_ALIGNMENT);
    workPanel.add(leftPanel);

    workPanel.add(Box.createHorizontalStrut(15));
    workPanel.add(superRightPanel);

    workPanel.add(Box.createHorizontalStrut(15));
    m_mainPanel.add(workPanel);

    // 25 matches the renderer's initial _height. Later font changes reset it from getRowHeight.
    m_sampleTable.setRowHeight(25);
    // This must run after the sample widgets exist, because it sets their size limits and applies
    // a default UIStyle to them.
    _init();
  }

  private void updateResourceBundle(Locale locale)
  {
    if(locale!=null)
      this.rBundle=ResourceBundle.getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle", locale);
    else
      this.rBundle=ResourceBundle.getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle");
  }

  /**
   * Sets per-button font-size caps before the first style is applied. The cap only acts on later
   * setFont calls, so this order matters; a title at 40 points is shown at 30, while the column
   * headers' cap of 200 leaves any realistic size alone.
   */
  private void _init()
  {
    m_titleButton.setFontSizeLimit(30);
		m_titleButton.setHorizontalAlignment(SwingConstants.CENTER);
		m_subtitleButton.setFontSizeLimit(24);
		m_subtitleButton.setHorizontalAlignment(SwingConstants.CENTER);
		m_footnoteButton.setFontSizeLimit(27);
		m_footnoteButton.setHorizontalAlignment(SwingConstants.LEFT);
    m_pageButton.setFontSizeLimit(27);
		m_sampleTableHeaderButton1.setFontSizeLimit(200);
    m_sampleTableHeaderButton2.setFontSizeLimit(200);
    UIStyle style=new UIStyle();
    updateSampleTable(style);
  }

  /**
   * Each sample setter below replaces one attribute of the button's current Font and keeps the
   * others. updateSampleTable calls them as name, then size, then style, so each step builds on
   * the previous one, and the button's setFont override clamps the size to its cap.
   */
  private void setSampleTitleFontSize(int size)
  {
    m_titleButton.setFont(new Font(m_titleButton.getFont().getName(),
                                  m_titleButton.getFont().getStyle(), size));
  }
  private void setSampleTitleFontName(String name)
  {
    // A null name leaves the current font unchanged; null colours are skipped the same way in the
    // colour setters.
    if(name==null)
      return;
    m_titleButton.setFont(new Font(name,
                                  m_titleButton.getFont().getStyle(), m_titleButton.getFont().getSize()));
  }
  private void setSampleTitleFontStyle(int style)
  {
    m_titleButton.setFont(new Font(m_titleButton.getFont().getName(),
                                  style,m_titleButton.getFont().getSize()));
  }
  private void setSampleTitleFont(Font font)
  {
    m_titleButton.setFont(font);
  }
  private void setSampleTitleFontColor(Color color)
  {
    if(color==null)
      return;
    m_titleButton.setForeground(color);
  }
  private void setSampleTitleBackground(Color color)
  {
    if(color==null)
      return;
    m_titleButton.setBackground(color);
  }
  private void setSampleTitleUnderline(boolean flag)
  {
    m_titleButton.setUnderline(flag);
  }
  private void setSampleTitleStrikeThrough(boolean flag)
  {
    m_titleButton.setStrikeThrough(flag);
  }

  private void setSampleSubtitleFontSize(int size)
  {
    m_subtitleButton.setFont(new Font(m_subtitleButton.getFont().getName(),
                                      m_subtitleButton.getFont().getStyle(), size));
  }
  private void setSampleSubtitleFontName(String name)
  {
    if(name==null)
      return;
    m_subtitleButton.setFont(new Font(name,
                                      m_subtitleButton.getFont().getStyle(),m_subtitleButton.getFont().getSize()));
  }
  private void setSampleSubtitleFontStyle(int style)
  {
    m_subtitleButton.setFont(new Font(m_subtitleButton.getFont().getName(),
                                      style,m_subtitleButton.getFont().getSize()));
  }
  private void setSampleSubtitleFont(Font font)
  {
    m_subtitleButton.setFont(font);
  }
  private void setSampleSubtitleFontColor(Color color)
  {
    if(color==null)
      return;
    m_subtitleButton.setForeground(color);
  }
  private void setSampleSubtitleBackground(Color color)
  {
    if(color==null)
      return;
    m_subtitleButton.setBackground(color);
  }
  private void setSampleSubtitleUnderline(boolean flag)
  {
    m_subtitleButton.setUnderline(flag);
  }
  private void setSampleSubtitleStrikeThrough(boolean flag)
  {
    m_subtitleButton.setStrikeThrough(flag);
  }

  private void setSampleFootnoteFontSize(int size)
  {
    m_footnoteButton.setFont(new Font(m_footnoteButton.getFont().getName(),
                              m_footnoteButton.getFont().getStyle(), size));
  }
  private void setSampleFootnoteFontName(String name)
  {
    if(name==null)
      return;
    m_footnoteButton.setFont(new Font(name,
                              m_footnoteButton.getFont().getStyle(),m_footnoteButton.getFont().getSize()));
  }
  private void setSampleFootnoteFontStyle(int style)
  {
    m_footnoteButton.setFont(new Font(m_footnoteButton.getFont().getName(),
                              style,m_footnoteButton.getFont().getSize()));
  }
  private void setSampleFootnoteFont(Font font)
  {
    m_footnoteButton.setFont(font);
  }
  private void setSampleFootnoteFontColor(Color color)
  {
    if(color==null)
      return;
    m_footnoteButton.setForeground(color);
  }
  private void setSampleFootnoteBackground(Color color)
  {
    if(color==null)
      return;
    m_footnoteButton.setBackground(color);
  }
  private void setSampleFootnoteUnderline(boolean flag)
  {
    m_footnoteButton.setUnderline(flag);
  }
  private void setSampleFootnoteStrikeThrough(boolean flag)
  {
    m_footnoteButton.setStrikeThrough(flag);
  }

  private void setSamplePageControlFontSize(int size)
  {
    m_pageButton.setFont(new Font(m_pageButton.getFont().getName(),
                              m_pageButton.getFont().getStyle(), size));
  }
  private void setSamplePageControlFontName(String name)
  {
    if(name==null)
      return;
    m_pageButton.setFont(new Font(name,
                              m_pageButton.getFont().getStyle(),m_pageButton.getFont().getSize()));
  }
  private void setSamplePageControlFontStyle(int style)
  {
    m_pageButton.setFont(new Font(m_pageButton.getFont().getName(),
                              style,m_pageButton.getFont().getSize()));
  }
  private void setSamplePageControlFont(Font font)
  {
    m_pageButton.setFont(font);
  }
  private void setSamplePageControlFontColor(Color color)
  {
    if(color==null)
      return;
    m_pageButton.setForeground(color);
  }
  private void setSamplePageControlBackground(Color color)
  {
    if(color==null)
      return;
    tmpPagePanel.setBackground(color);
  }
  private void setSamplePageControlUnderline(boolean flag)
  {
    m_pageButton.setUnderline(flag);
  }
  private void setSamplePageControlStrikeThrough(boolean flag)
  {
    m_pageButton.setStrikeThrough(flag);
  }



  /**
   * Sets a new height on every header cell and on the header panel while keeping each one's
   * current width. Button 2 reuses button 1's Dimension because both are 85 wide. revalidate makes
   * the sample panel lay out again at the new height.
   */
  private void updateSampleTableColumnHeaderHeight(int height)
  {
    Dimension dim=new Dimension(m_sampleTableHeaderButton0.getPreferredSize().width,height);
    m_sampleTableHeaderButton0.setPreferredSize(dim);
    m_sampleTableHeaderButton0.setMaximumSize(dim);
    m_sampleTableHeaderButton0.setMinimumSize(dim);

    dim=new Dimension(m_sampleTableHeaderButton01.getPreferredSize().width,height);
    m_sampleTableHeaderButton01.setPreferredSize(dim);
    m_sampleTableHeaderButton01.setMaximumSize(dim);
    m_sampleTableHeaderButton01.setMinimumSize(dim);

    dim=new Dimension(m_sampleTableHeaderButton1.getPreferredSize().width,height);
    m_sampleTableHeaderButton1.setPreferredSize(dim);
    m_sampleTableHeaderButton1.setMaximumSize(dim);
    m_sampleTableHeaderButton1.setMinimumSize(dim);

    m_sampleTableHeaderButton2.setPreferredSize(dim);
    m_sampleTableHeaderButton2.setMaximumSize(dim);
    m_sampleTableHeaderButton2.setMinimumSize(dim);

    dim=new Dimension(m_sampleTableHeaderPanel.getPreferredSize().width,height);
    m_sampleTableHeaderPanel.setPreferredSize(dim);
    m_sampleTableHeaderPanel.setMaximumSize(dim);
    m_sampleTableHeaderPanel.setMinimumSize(dim);
    m_sampleTableHeaderPanel.revalidate();
  }

  /**
   * Both headers get the same font, built from button 1's name and style after its own clamp. The
   * row is then made 4 pixels taller than the font's line height, so a metrics height of 19 gives
   * a 23-pixel header.
   */
  private void setSampleTableColumnHeaderFontSize(int size)
  {
    m_sampleTableHeaderButton1.setFont(new Font(m_sampleTableHeaderButton1.getFont().getName(),
                              m_sampleTableHeaderButton1.getFont().getStyle(), size));
    m_sampleTableHeaderButton2.setFont(new Font(m_sampleTableHeaderButton1.getFont().getName(),
                              m_sampleTableHeaderButton1.getFont().getStyle(), size));
      updateSampleTableColumnHeaderHeight(this.getToolkit().getFontMetrics(
                                          m_sampleTableHeaderButton1.getFont()).getHeight()+4);
  }
  private void setSampleTableColumnHeaderFontName(String name)
  {
    m_sampleTableHeaderButton1.setFont(new Font(name,
                              m_sampleTableHeaderButton1.getFont().getStyle(),
                              m_sampleTableHeaderButton1.getFont().getSize()));
    m_sampleTableHeaderButton2.setFont(new Font(name,
                              m_sampleTableHeaderButton1.getFont().getStyle(),
                              m_sampleTableHeaderButton1.getFont().getSize()));
      updateSampleTableColumnHeaderHeight(this.getToolkit().getFontMetrics(
                                          m_sampleTableHeaderButton1.getFont()).getHeight()+4);
  }
  private void setSampleTableColumnHeaderFontStyle(int style)
  {
    m_sampleTableHeaderButton1.setFont(new Font(m_sampleTableHeaderButton1.getFont().getName(),
                              style,m_sampleTableHeaderButton1.getFont().getSize()));
    m_sampleTableHeaderButton2.setFont(new Font(m_sampleTableHeaderButton1.getFont().getName(),
                              style,
                              m_sampleTableHeaderButton1.getFont().getSize()));
      updateSampleTableColumnHeaderHeight(this.getToolkit().getFontMetrics(
                                          m_sampleTableHeaderButton1.getFont()).getHeight()+2);
  }
  private void setSampleTableColumnHeaderFont(Font font)
  {
    m_sampleTableHeaderButton1.setFont(font);
    m_sampleTableHeaderButton2.setFont(font);
      updateSampleTableColumnHeaderHeight(this.getToolkit().getFontMetrics(
                                          m_sampleTableHeaderButton1.getFont()).getHeight()+4);
  }
  private void setSampleTableColumnHeaderFontColor(Color color)
  {
    if(color==null)
      return;
    m_sampleTableHeaderButton1.setForeground(color);
    m_sampleTableHeaderButton2.setForeground(color);
  }
  /**
   * The colour goes on the header panel; the buttons show through it because their backgrounds are
   * null.
   */
  private void setSampleTableColumnHeaderBackground(Color color)
  {
    if(color==null)
      return;
    m_sampleTableHeaderPanel.setBackground(color);
  }
  private void setSampleTableColumnHeaderUnderline(boolean flag)
  {
    m_sampleTableHeaderButton1.setUnderline(flag);
    m_sampleTableHeaderButton2.setUnderline(flag);
  }
  private void setSampleTableColumnHeaderStrikeThrough(boolean flag)
  {
    m_sampleTableHeaderButton1.setStrikeThrough(flag);
    m_sampleTableHeaderButton2.setStrikeThrough(flag);
  }

  /**
   * After changing the header font, the table row height is refreshed from the renderer, which
   * takes the taller of the header and data-body fonts.
   */
  private void setSampleTableRowHeaderFontSize(int size)
  {
    m_sampleTableCellRender.setHeaderFont(new Font(m_sampleTableCellRender.getHeaderFont().getName(),
                              m_sampleTableCellRender.getHeaderFont().getStyle(), size));
    m_sampleTable.setRowHeight(m_sampleTableCellRender.getRowHeight());
  }
  private void setSampleTableRowHeaderFontName(String name)
  {
    if(name==null)
      return;
    m_sampleTableCellRender.setHeaderFont(new Font(name,
                              m_sampleTableCellRender.getHeaderFont().getStyle(), m_sampleTableCellRender.getHeaderFont().getSize()));
    m_sampleTable.setRowHeight(m_sampleTableCellRender.getRowHeight());
  }
  private void setSampleTableRowHeaderFontStyle(int style)
  {
    m_sampleTableCellRender.setHeaderFont(new Font(m_sampleTableCellRender.getHeaderFont().getName(),
                              style,m_sampleTableCellRender.getHeaderFont().getSize()));
    m_sampleTable.setRowHeight(m_sampleTableCellRender.getRowHeight());
  }
  private void setSampleTabelRowHeaderFont(Font font)
  {
    m_sampleTableCellRender.setHeaderFont(font);
    m_sampleTable.setRowHeight(m_sampleTableCellRender.getRowHeight());
  }
  private void setSampleTableRowHeaderFontColor(Color color)
  {
    if(color==null)
      return;
    m_sampleTableCellRender.setHeaderFontColor(color);
  }
  /**
   * The blank highlighter corner cell follows the row-header colour, as well as the first-column
   * cells drawn by the renderer.
   */
  private void setSampleTableRowHeaderBackground(Color color)
  {
    if(color==null)
      return;
    m_sampleTableHighlighterButton0.setBackground(color);
    m_sampleTableCellRender.setHeaderBackground(color);
  }
  private void setSampleTableRowHeaderUnderline(boolean flag)
  {
    m_sampleTableCellRender.setHeaderUnderline(flag);
  }
  private void setSampleTableRowHeaderStrikeThrough(boolean flag)
  {
    m_sampleTableCellRender.setHeaderStrikeThrough(flag);
  }


  private void setSampleTableDatabodyFontSize(int size)
  {
    m_sampleTableCellRender.setDatabodyFont(new Font(m_sampleTableCellRender.getDatabodyFont().getName(),
                              m_sampleTableCellRender.getDatabodyFont().getStyle(), size));
    m_sampleTable.setRowHeight(m_sampleTableCellRender.getRowHeight());
  }
  private void setSampleTableDatabodyFontName(String name)
  {
    if(name==null)
      return;
    m_sampleTableCellRender.setDatabodyFont(new Font(name,
                              m_sampleTableCellRender.getDatabodyFont().getStyle(), m_sampleTableCellRender.getDatabodyFont().getSize()));
    m_sampleTable.setRowHeight(m_sampleTableCellRender.getRowHeight());
  }
  private void setSampleTableDatabodyFontStyle(int style)
  {
    m_sampleTableCellRender.setDatabodyFont(new Font(m_sampleTableCellRender.getDatabodyFont().getName(),
                              style,m_sampleTableCellRender.getDatabodyFont().getSize()));
    m_sampleTable.setRowHeight(m_sampleTableCellRender.getRowHeight());
  }
  private void setSampleTabelDatabodyFont(Font font)
  {
    m_sampleTableCellRender.setDatabodyFont(font);
    m_sampleTable.setRowHeight(m_sampleTableCellRender.getRowHeight());
  }

  private void setSampleTableDatabodyFontColor(Color color)
  {
    if(color==null)
      return;
    m_sampleTableCellRender.setDatabodyFontColor(color);
  }
  private void setSampleTableDatabodyBackground(Color color)
  {
    if(color==null)
      return;
    m_sampleTableCellRender.setDatabodyBackground(color);
  }
  private void setSampleTableDatabodyUnderline(boolean flag)
  {
    m_sampleTableCellRender.setDatabodyUnderline(flag);
  }
  private void setSampleTableDatabodyStrikeThrough(boolean flag)
  {
    m_sampleTableCellRender.setDatabodyStrikeThrough(flag);
  }
  private void setSampleTableVerticalGridLineShow(boolean flag)
  {
    m_sampleTable.setShowVerticalLines(flag);
  }
  private void setSampleTableHorizontalGridLineShow(boolean flag)
  {
    m_sampleTable.setShowHorizontalLines(flag);
  }


  private void setCrosstab(boolean flag)
  {
    m_sampleTableCellRender.setCrosstab(flag);
    _initialize(null); //Sample table have to be rebuilt.
  }
  /**
   * The renderer's flag is the single record of crosstab mode for both the layout code and the
   * cell painting.
   */
  private boolean isCrosstab()
  {
    return m_sampleTableCellRender.isCrosstab();
  }


  /**
   * Applies each sub-style that is present to its preview widgets and skips sections whose
   * sub-style is null. The two gridline flags are always applied.
   */
  private void updateSampleTable(UIStyle style)
  {
    if(style.getTitleStyle()!=null)
    {
      setSampleTitleFontName(style.getTitleStyle().getFontName());
      setSampleTitleFontSize(style.getTitleStyle().getFontSize());
      setSampleTitleFontStyle(style.getTitleStyle().getFontStyle());
      setSampleTitleFontColor(style.getTitleStyle().getFontColor());
      setSampleTitleBackground(style.getTitleStyle().getBackgroundColor());
      setSampleTitleStrikeThrough(style.getTitleStyle().isStrikeThrough());
      setSampleTitleUnderline(style.getTitleStyle().isUnderline());
    }

    if(style.getSubtitleStyle()!=null)
    {
      setSampleSubtitleFontName(style.getSubtitleStyle().getFontName());
      setSampleSubtitleFontSize(style.getSubtitleStyle().getFontSize());
      setSampleSubtitleFontStyle(style.getSubtitleStyle().getFontStyle());
      setSampleSubtitleFontColor(style.getSubtitleStyle().getFontColor());
      setSampleSubtitleBackground(style.getSubtitleStyle().getBackgroundColor());

      setSampleSubtitleStrikeThrough(style.getSubtitleStyle().isStrikeThrough());
      setSampleSubtitleUnderline(style.getSubtitleStyle().isUnderline());
    }

    if(style.getFootnoteStyle()!=null)
    {
      setSampleFootnoteFontName(style.getFootnoteStyle().getFontName());
      setSampleFootnoteFontSize(style.getFootnoteStyle().getFontSize());
      setSampleFootnoteFontStyle(style.getFootnoteStyle().getFontStyle());
      setSampleFootnoteFontColor(style.getFootnoteStyle().getFontColor());
      setSampleFootnoteBackground(style.getFootnoteStyle().getBackgroundColor());

      setSampleFootnoteStrikeThrough(style.getFootnoteStyle().isStrikeThrough());
      setSampleFootnoteUnderline(style.getFootnoteStyle().isUnderline());
    }

    if(style.getPageControlStyle()!=null)
    {
      setSamplePageControlFontName(style.getPageControlStyle().getFontName());
      setSamplePageControlFontSize(style.getPageControlStyle().getFontSize());
      setSamplePageControlFontStyle(style.getPageControlStyle().getFontStyle());
      setSamplePageControlFontColor(style.getPageControlStyle().getFontColor());
      setSamplePageControlBackground(style.getPageControlStyle().getBackgroundColor());

      setSamplePageControlStrikeThrough(style.getPageControlStyle().isStrikeThrough());
      setSamplePageControlUnderline(style.getPageControlStyle().isUnderline());
    }

    if(style.getRowHeaderStyle()!=null)
    {
      setSampleTableRowHeaderFontName(style.getRowHeaderStyle().getFontName());
      setSampleTableRowHeaderFontSize(style.getRowHeaderStyle().getFontSize());
      setSampleTableRowHeaderFontStyle(style.getRowHeaderStyle().getFontStyle());
      setSampleTableRowHeaderFontColor(style.getRowHeaderStyle().getFontColor());
      setSampleTableRowHeaderBackground(style.getRowHeaderStyle().getBackgroundColor());

      setSampleTableRowHeaderStrikeThrough(style.getRowHeaderStyle().isStrikeThrough());
      setSampleTableRowHeaderUnderline(style.getRowHeaderStyle().isUnderline());
    }

    if(style.getColumnHeaderStyle()!=null)
    {
      setSampleTableColumnHeaderFontName(style.getColumnHeaderStyle().getFontName());
      setSampleTableColumnHeaderFontSize(style.getColumnHeaderStyle().getFontSize());
      setSampleTableColumnHeaderFontStyle(style.getColumnHeaderStyle().getFontStyle());
      setSampleTableColumnHeaderFontColor(style.getColumnHeaderStyle().getFontColor());
      setSampleTableColumnHeaderBackground(style.getColumnHeaderStyle().getBackgroundColor());

      setSampleTableColumnHeaderStrikeThrough(style.getColumnHeaderStyle().isStrikeThrough());
      setSampleTableColumnHeaderUnderline(style.getColumnHeaderStyle().isUnderline());
    }

    if(style.getDatabodyStyle()!=null)
    {
      setSampleTableDatabodyFontName(style.getDatabodyStyle().getFontName());
      setSampleTableDatabodyFontSize(style.getDatabodyStyle().getFontSize());
      setSampleTableDatabodyFontStyle(style.getDatabodyStyle().getFontStyle());
      setSampleTableDatabodyFontColor(style.getDatabodyStyle().getFontColor());
      setSampleTableDatabodyBackground(style.getDatabodyStyle().getBackgroundColor());

      setSampleTableDatabodyStrikeThrough(style.getDatabodyStyle().isStrikeThrough());
      setSampleTableDatabodyUnderline(style.getDatabodyStyle().isUnderline());
    }
    setSampleTableVerticalGridLineShow(style.isVerticalGridlines());
    setSampleTableHorizontalGridLineShow(style.isHorizontalGridlines());
  }

  /**
   * Sends a style to the attached sub panels. Gridline flags always go to the options panel, but
   * its four ViewStyles are written only while its default-formatting section is visible, followed
   * by one updateViewStyle call. Title, subtitle and footnote go to the title panel when one is
   * attached. The flag is cleared first so that events from these setters do not reach
   * propertyChange, and it is set to true at the end in every case.
   */
  private void updateSubPanels(UIStyle style)
  {
    propertyChnageFlag = false;

    if(m_optionsPanel!=null)
    {
      m_optionsPanel.setVerticalGridLineShow(style.isVerticalGridlines());
      m_optionsPanel.setHorizontalGridLineShow(style.isHorizontalGridlines());

      if(m_optionsPanel.isDefaultFormattingVisible())
      {
        // This ViewStyle object is only written if the style has a page control sub-style; the
        // following blocks fetch their own ViewStyle before writing.
        ViewStyle vs = m_optionsPanel.getDefaultPageControlViewStyle();

        if(style.getPageControlStyle()!=null)
        {
          String name = style.getPageControlStyle().getFontName();
          int fs = style.getPageControlStyle().getFontStyle();
          int size = style.getPageControlStyle().getFontSize();
          // The Font is rebuilt from the stored name, style and size, so it carries no cap; the
          // preview buttons clamp their own copies separately.
          Font font=new Font(name, fs, size);
          Color fc = style.getPageControlStyle().getFontColor();
          Color back = style.getPageControlStyle().getBackgroundColor();

          boolean underline = style.getPageControlStyle().isUnderline();
          boolean strike = style.getPageControlStyle().isStrikeThrough();

          vs.setFont(font);
          vs.setForeground(fc);
          vs.setBackground(back);
          vs.setUnderline(underline);
          vs.setStrikeThrough(strike);
        }

        if(style.getRowHeaderStyle()!=null)
        {
          vs = m_optionsPanel.getDefaultRowHeaderViewStyle();
          String name = style.getRowHeaderStyle().getFontName();
          int fs = style.getRowHeaderStyle().getFontStyle();
          int size = style.getRowHeaderStyle().getFontSize();
          Font font=new Font(name, fs, size);
          Color fc = style.getRowHeaderStyle().getFontColor();
          Color back = style.getRowHeaderStyle().getBackgroundColor();

          boolean underline = style.getRowHeaderStyle().isUnderline();
          boolean strike = style.getRowHeaderStyle().isStrikeThrough();

          vs.setFont(font);
          vs.setForeground(fc);
          vs.setBackground(back);
          vs.setUnderline(underline);
          vs.setStrikeThrough(strike);
        }

        if(style.getColumnHeaderStyle()!=null)
        {
          vs = m_optionsPanel.getDefaultColumnHeaderViewStyle();
          String name = style.getColumnHeaderStyle().getFontName();
          int fs = style.getColumnHeaderStyle().getFontStyle();
          int size = style.getColumnHeaderStyle().getFontSize();
          Font font=new Font(name, fs, size);
          Color fc = style.getColumnHeaderStyle().getFontColor();
          Color back = style.getColumnHeaderStyle().getBackgroundColor();

          boolean underline = style.getColumnHeaderStyle().isUnderline();
          boolean strike = style.getColumnHeaderStyle().isStrikeThrough();

          vs.setFont(font);
          vs.setForeground(fc);
          vs.setBackground(back);
          vs.setUnderline(underline);
          vs.setStrikeThrough(strike);
        }

        if(style.getDatabodyStyle()!=null)
        {
          vs = m_optionsPanel.getDefaultDatabodyViewStyle();
          String name = style.getDatabodyStyle().getFontName();
          int fs = style.getDatabodyStyle().getFontStyle();
          int size = style.getDatabodyStyle().getFontSize();
          Font font=new Font(name, fs, size);
          Color fc = style.getDatabodyStyle().getFontColor();
          Color back = style.getDatabodyStyle().getBackgroundColor();

          boolean underline = style.getDatabodyStyle().isUnderline();
          boolean strike = style.getDatabodyStyle().isStrikeThrough();

          vs.setFont(font);
          vs.setForeground(fc);
          vs.setBackground(back);
          vs.setUnderline(underline);
          vs.setStrikeThrough(strike);
        }

        // One refresh after all four ViewStyles have been written.
        m_optionsPanel.updateViewStyle();
      }
    }

    if(m_titlePanel!=null)
    {
      if(style.getTitleStyle()!=null)
      {
        String name = style.getTitleStyle().getFontName();
        int fs = style.getTitleStyle().getFontStyle();
        int size = style.getTitleStyle().getFontSize();
        Font font=new Font(name, fs, size);
        Color fc = style.getTitleStyle().getFontColor();
        Color back = style.getTitleStyle().getBackgroundColor();

        boolean underline = style.getTitleStyle().isUnderline();
        boolean strike = style.getTitleStyle().isStrikeThrough();

        m_titlePanel.setTitle(font,underline,strike,fc,back);
      }

      if(style.getSubtitleStyle()!=null)
      {
        String name = style.getSubtitleStyle().getFontName();
        int fs = style.getSubtitleStyle().getFontStyle();
        int size = style.getSubtitleStyle().getFontSize();
        Font font=new Font(name, fs, size);
        Color fc = style.getSubtitleStyle().getFontColor();
        Color back = style.getSubtitleStyle().getBackgroundColor();

        boolean underline = style.getSubtitleStyle().isUnderline();
        boolean strike = style.getSubtitleStyle().isStrikeThrough();

        m_titlePanel.setSubtitle(font,underline,strike,fc,back);
      }

      if(style.getFootnoteStyle()!=null)
      {
        String name = style.getFootnoteStyle().getFontName();
        int fs = style.getFootnoteStyle().getFontStyle();
        int size = style.getFootnoteStyle().getFontSize();
        Font font=new Font(name, fs, size);
        Color fc = style.getFootnoteStyle().getFontColor();
        Color back = style.getFootnoteStyle().getBackgroundColor();

        boolean underline = style.getFootnoteStyle().isUnderline();
        boolean strike = style.getFootnoteStyle().isStrikeThrough();
        m_titlePanel.setFootnote(font,underline,strike,fc,back);
      }
    }
    propertyChnageFlag = true;
  }

  /**
   * Reverse of updateSubPanels: reads the current settings of the options panel and the title
   * panel into the given style. Options-panel formatting is read only while its default-formatting
   * section is visible, and the title parts are read whenever a title panel is attached. Every
   * sub-style it touches is dereferenced without a null check, so the style must already have all
   * of them.
   */
  private void updateCustomStyle(UIStyle style)
  {
    if(m_optionsPanel!=null&&m_optionsPanel.isDefaultFormattingVisible())
    {
      ViewStyle vs = m_optionsPanel.getDefaultPageControlViewStyle();
      Font font = vs.getFont();
      Color fc = vs.getForeground();
      Color back = vs.getBackground();

      boolean underline=vs.isUnderline();
      boolean strike = vs.isStrikeThrough();

      style.getPageControlStyle().setFontName(font.getName());
      style.getPageControlStyle().setFontSize(font.getSize());
      style.getPageControlStyle().setFontStyle(font.getStyle());
      style.getPageControlStyle().setFontColor(fc);
      style.getPageControlStyle().setBackgroundColor(back);
      style.getPageControlStyle().setStrikeThrough(strike);
      style.getPageControlStyle().setUnderline(underline);

      vs = m_optionsPanel.getDefaultRowHeaderViewStyle();
      font = vs.getFont();
      fc = vs.getForeground();
      back = vs.getBackground();

      underline=vs.isUnderline();
      strike = vs.isStrikeThrough();

      style.getRowHeaderStyle().setFontName(font.getName());
      style.getRowHeaderStyle().setFontSize(font.getSize());
      style.getRowHeaderStyle().setFontStyle(font.getStyle());
      style.getRowHeaderStyle().setFontColor(fc);
      style.getRowHeaderStyle().setBackgroundColor(back);
      style.getRowHeaderStyle().setStrikeThrough(strike);
      style.getRowHeaderStyle().setUnderline(underline);

      vs = m_optionsPanel.getDefaultColumnHeaderViewStyle();
      font = vs.getFont();
      fc = vs.getForeground();
      back = vs.getBackground();

      underline=vs.isUnderline();
      strike = vs.isStrikeThrough();

      style.getColumnHeaderStyle().setFontName(font.getName());
      style.getColumnHeaderStyle().setFontSize(font.getSize());
      style.getColumnHeaderStyle().setFontStyle(font.getStyle());
      style.getColumnHeaderStyle().setFontColor(fc);
      style.getColumnHeaderStyle().setBackgroundColor(back);
      style.getColumnHeaderStyle().setStrikeThrough(strike);
      style.getColumnHeaderStyle().setUnderline(underline);

      vs = m_optionsPanel.getDefaultDatabodyViewStyle();
      font = vs.getFont();
      fc = vs.getForeground();
      back = vs.getBackground();

      underline=vs.isUnderline();
      strike = vs.isStrikeThrough();

      style.getDatabodyStyle().setFontName(font.getName());
      style.getDatabodyStyle().setFontSize(font.getSize());
      style.getDatabodyStyle().setFontStyle(font.getStyle());
      style.getDatabodyStyle().setFontColor(fc);
      style.getDatabodyStyle().setBackgroundColor(back);
      style.getDatabodyStyle().setStrikeThrough(strike);
      style.getDatabodyStyle().setUnderline(underline);
    }

    if(m_titlePanel!=null)
    {
      String name = m_titlePanel.getTitleFont().getName();
      int fs = m_titlePanel.getTitleFont().getStyle();
      int fz = m_titlePanel.getTitleFont().getSize();
      Color fc = m_titlePanel.getTitleForeground();
      Color back = m_titlePanel.getTitleBackground();

      boolean underline = m_titlePanel.isTitleUnderline();

      style.getTitleStyle().setFontName(name);
      style.getTitleStyle().setFontSize(fz);
      style.getTitleStyle().setFontStyle(fs);
      style.getTitleStyle().setFontColor(fc);
      style.getTitleStyle().setBackgroundColor(back);
      style.getTitleStyle().setUnderline(underline);

      name = m_titlePanel.getSubtitleFont().getName();
      fs = m_titlePanel.getSubtitleFont().getStyle();
      fz = m_titlePanel.getSubtitleFont().getSize();
      fc = m_titlePanel.getSubtitleForeground();
      back = m_titlePanel.getSubtitleBackground();

      underline = m_titlePanel.isSubtitleUnderline();

      style.getSubtitleStyle().setFontName(name);
      style.getSubtitleStyle().setFontSize(fz);
      style.getSubtitleStyle().setFontStyle(fs);
      style.getSubtitleStyle().setFontColor(fc);
      style.getSubtitleStyle().setBackgroundColor(back);
      style.getSubtitleStyle().setUnderline(underline);

      name = m_titlePanel.getFootnoteFont().getName();
      fs = m_titlePanel.getFootnoteFont().getStyle();
      fz = m_titlePanel.getFootnoteFont().getSize();
      fc = m_titlePanel.getFootnoteForeground();
      back = m_titlePanel.getFootnoteBackground();

      underline = m_titlePanel.isFootnoteUnderline();

      style.getFootnoteStyle().setFontName(name);
      style.getFootnoteStyle().setFontSize(fz);
      style.getFootnoteStyle().setFontStyle(fs);
      style.getFootnoteStyle().setFontColor(fc);
      style.getFootnoteStyle().setBackgroundColor(back);
      style.getFootnoteStyle().setUnderline(underline);
    }

    if(m_optionsPanel!=null)
    {
      style.setVerticalGridlines(m_optionsPanel.isVerticalGridLineShow());
      style.setHorizontalGridlines(m_optionsPanel.isHorizontalGridLineShow());
    }
  }

	/**
	 * Reloads the bundle for the new locale. Widgets that already exist keep their text until
	 * _initialize runs again.
	 */
	@Override
	public void setLocale(Locale loc)
	{
		super.setLocale(loc);
		updateResourceBundle(loc);
	}

  /**
   * A single panel is reused to paint every cell. Each call clears its children and lays out one
   * label, plus a grey strip in the first column, using the header settings for column 0 and the
   * data-body settings for the rest.
   */
  class SampleTableCellRender extends JPanel implements TableCellRenderer
  {
    public SampleTableCellRender()
    {
      textButton=new JButtonSupportUnderlineAndStrikeThrough();
    }

    public Component getTableCellRendererComponent(JTable table,Object value,
                       boolean isSelected,boolean hasFocus,
                       int row, int col)
    {
      // The panel is shared, so clearing it stops the strip added for a first-column cell from
      // staying in later data cells.
      this.removeAll();
      this.setLayout(new BoxLayout(this,BoxLayout.X_AXIS));

      this.setPreferredSize(new  Dimension(84,this.getRowHeight()));
      this.setMaximumSize(this.getPreferredSize());
      this.setMinimumSize(this.getPreferredSize());
      this.setBorder(null);

      // In a crosstab the first column is 70 wide plus the 13-pixel strip (83 in all); every other
      // cell, and every cell of a plain table, is 84 wide.
      int w=84;
      if(col==0)
        w=70;
      if(!isCrosstab())
          w=84;

      textButton.setPreferredSize(new Dimension(w,this.getRowHeight()));
      textButton.setMaximumSize(textButton.getPreferredSize());
      textButton.setMinimumSize(textButton.getPreferredSize());

      textButton.setText((String)value);
      this.add(textButton);

      if(col==0)
      {
        textButton.setBorder(BorderFactory.createEtchedBorder());
        panel.setPreferredSize(new Dimension(13,this.getRowHeight()));
        panel.setMaximumSize(panel.getPreferredSize());
        panel.setMinimumSize(panel.getPreferredSize());
        panel.setBorder(BorderFactory.createEtchedBorder());
        panel.setBackground(new Color(205,205,205));

        this.add(panel);
        textButton.setFont(_headerFont);
        textButton.setForeground(_headerFontColor);
        textButton.setBackground(_headerBackground);
        textButton.setUnderline(_headerUnderline);
        textButton.setStrikeThrough(_headerStrikeThrough);
      }
      else
      {
        textButton.setFont(_databodyFont);
        textButton.setForeground(_databodyFontColor);
        textButton.setBackground(_databodyBackground);
        textButton.setUnderline(_databodyUnderline);
        textButton.setStrikeThrough(_databodyStrikeThrough);

        textButton.setBorder(null);
      }
      return this;
    }

    public void cleanUp()
    {
      this.remove(textButton);
      textButton=null;
    }

    private Color defaultColor=null;
    private JButtonSupportUnderlineAndStrikeThrough textButton;
    private JPanel panel=new JPanel();
    /**
     * Row height in pixels; it starts at the table's initial 25 and updateHeight recomputes it
     * whenever a font is set.
     */
    private int     _height=25;
    private Font _headerFont=new Font("",Font.PLAIN,16);
    private Font _databodyFont=new Font("",Font.PLAIN,16);
    private Color _headerFontColor=new Color(0,0,0);
    private Color _databodyFontColor=new Color(0,0,0);
    private Color _headerBackground=new Color(205,205,205);
    private Color _databodyBackground=Color.white;
    private boolean _headerUnderline=false;
    private boolean _databodyUnderline=false;
    private boolean _headerStrikeThrough=false;
    private boolean _databodyStrikeThrough=false;
    private boolean _isCrosstab=true;

    boolean isCrosstab()
    {
      return _isCrosstab;
    }
    void setCrosstab(boolean flag)
    {
      _isCrosstab=flag;
    }
    void setHeaderUnderline(boolean underline)
    {
      _headerUnderline=underline;
    }
    boolean isHeaderUnderline()
    {
      return _headerUnderline;
    }
    void setDatabodyUnderline(boolean underline)
    {
      _databodyUnderline=underline;
    }
    boolean isDatabodyUnderline()
    {
      return _databodyUnderline;
    }
    void setHeaderStrikeThrough(boolean strike)
    {
      _headerStrikeThrough=strike;
    }
    boolean isHeaderStrikeThrough()
    {
      return _headerStrikeThrough;
    }
    void setDatabodyStrikeThrough(boolean strike)
    {
      _databodyStrikeThrough=strike;
    }
    boolean isDatabodyStrikeThrough()
    {
      return _databodyStrikeThrough;
    }
    void setHeaderBackground(Color back)
    {
      _headerBackground=back;
    }
    Color getHeaderBackground()
    {
      return _headerBackground;
    }
    void setDatabodyBackground(Color back)
    {
      _databodyBackground=back;
    }
    Color getDatabodyBackground()
    {
      return _databodyBackground;
    }
    void setHeaderFontColor(Color fc)
    {
      _headerFontColor=fc;
    }
    Color getHeaderFontColor()
    {
      return _headerFontColor;
    }
    void setDatabodyFontColor(Color fc)
    {
      _databodyFontColor=fc;
    }
    Color getDatabodyFontColor()
    {
      return _databodyFontColor;
    }
    /**
     * A null font is ignored; any other font triggers a recomputation of the row height.
     */
    void setHeaderFont(Font font)
    {
      if(font==null)
        return;
      _headerFont=font;
      updateHeight();
    }
    Font getHeaderFont()
    {
      return _headerFont;
    }
    void setDatabodyFont(Font font)
    {
      if(font==null)
        return;
      _databodyFont=font;
      updateHeight();
    }
    Font getDatabodyFont()
    {
      return _databodyFont;
    }

    /**
     * The row height is the larger of the two fonts' line heights, each plus 4. For example, a
     * header height of 20 and a body height of 16 give max(24, 20) = 24.
     */
    void updateHeight()
    {
      int h0 = getToolkit().getFontMetrics(_headerFont).getHeight();
      h0+=4;
      _height = getToolkit().getFontMetrics(_databodyFont).getHeight();
      _height+=4;
      if(h0>_height)
        _height=h0;
    }
    int getRowHeight()
    {
       return _height;
    }
  }

  /**
   * An opaque label used as a flat button. It draws underline and strike-through lines itself,
   * caps its font size at _sizeLimit and stays out of focus traversal.
   */
  class JButtonSupportUnderlineAndStrikeThrough extends JLabel
  {
    public JButtonSupportUnderlineAndStrikeThrough(String text)
    {
      super(text);
      setOpaque(true);
    }
    public JButtonSupportUnderlineAndStrikeThrough()
    {
      setOpaque(true);
    }

    @Override
    public boolean  isFocusTraversable()
    {
      return  false;
    }

    public void setUnderline(boolean flag)
    {
      _isUnderline=flag;
    }
    public  void setStrikeThrough(boolean flag)
    {
      _isStrikeThrough=flag;
    }

    public  boolean isUnderline()
    {
      return  _isUnderline;
    }
    public boolean isStrikeThrough()
    {
      return _isStrikeThrough;
    }

    /**
     * Caps the requested size, although setFont below would cap it again anyway.
     */
    public void setFontSize(int size)
	{
		if(size>_sizeLimit)
			size=_sizeLimit;
		setFont(new Font(getFont().getName(), getFont().getStyle(), size));
	}

	/**
	 * Every font set on this label, including those from the sample setters, passes through here.
	 * For example, with a cap of 24, a 36-point font becomes 24 points while keeping its name and
	 * style.
	 */
	@Override
	public void setFont(Font font)
	{
		int size=font.getSize();
		if(font.getSize()>_sizeLimit){
			size=_sizeLimit;
		}
		Font f=new Font(font.getName(), font.getStyle(),size);
		super.setFont(f);
  }

  public void setFontSizeLimit(int size)
  {
    _sizeLimit=size;
  }

  /**
   * After normal label painting, draws lines as wide as the text. The text's x position follows
   * the alignment inside the border insets. For example, a 265-wide label with no border and
   * 100-wide centred text starts at (265 - 100) / 2 = 82. With a 35-pixel height and a font height
   * of 19, the underline lies at (35 + 19) / 2 - 4 = 23 and the strike line at 35 / 2 = 17.
   */
  @Override
  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);

    if(this.isUnderline()||this.isStrikeThrough())
    {
      String text = this.getText();
      Border border = this.getBorder();
      Insets ins=null;
      if(border!=null)
       ins = border.getBorderInsets(this);
      else
       ins=new Insets(0,0,0,0);

      FontMetrics fm=this.getToolkit().getFontMetrics(getFont());
      int base=fm.getMaxAscent();
      int xOffset = ins.left;
      int yOffset = ins.top;

      int genw = getWidth()-ins.right-ins.left;
      int genh=getHeight()-ins.bottom-ins.top;
      yOffset = ins.top + (genh - fm.getHeight())/2;
      int textW = fm.stringWidth(text);
      int startX=ins.left;
      // Any alignment other than RIGHT or CENTER, including the label default, starts the lines at
      // the left inset.
      if(getHorizontalAlignment()==RIGHT)
      {
        startX=ins.left + genw - textW;
      }
      else if(getHorizontalAlignment()==CENTER)
      {
        startX=ins.left + (genw - textW)/2;
      }


      if(this.isUnderline())
        g.drawLine(startX,ins.top + (genh + fm.getHeight())/2 -4,
             startX+textW,ins.top + (genh + fm.getHeight())/2 - 4);

      if(this.isStrikeThrough())
        g.drawLine(startX,ins.top + genh/2, startX+textW,ins.top + genh/2);
    }
  }

    /**
     * Default cap used until setFontSizeLimit is called; _init gives each preview button its own
     * cap.
     */
    private int _sizeLimit=30;
    private  boolean _isUnderline=false;
    private  boolean _isStrikeThrough=false;
  }

  /**
   * Numbers for the two value columns of the sample table. The first entry of each row is never
   * shown, since getValueAt returns the bundle text for column 0.
   */
  protected static final Object [][] sample = {
			    { "Total product", "412,112.00", "675,032.00" },
			    { "Total audio", "247,120.00", "984,288.00" },
			    { "Total TV", "16,016.00", "596,344.00" },
			    { "Received", "583,892.25", "509,064.00" },};


  /**
   * Returns the class name as the help id regardless of the value stored by setHelpContextID.
   */
  public String getHelpContextID()
  {
    return getClass().getName();
  }

  public void setHelpContextID(String helpID)
  {
    m_strHelpContextID=helpID;
  }


  /**
   * Copies the selected style onto the live grid view: page control, row header, column header and
   * data body view styles, then the title, subtitle and footnote, then both gridline flags. It
   * returns false when nothing valid is selected or the entry holds a null style. Every sub-style
   * is dereferenced without a check, so a selected style must have all seven.
   */
  @Override
  public boolean apply()
  {
    if(m_styleList.getSelectedIndex()>=0&&m_styleList.getSelectedIndex()<m_UIStyleVector.size())
    {
      UIStyle style = ((Style)m_UIStyleVector.elementAt(m_styleList.getSelectedIndex())).style;
      if(style==null)
        return false;

      ViewStyle vs =m_gridView.getPagingControl().getViewStyle();

      String name = style.getPageControlStyle().getFontName();
      int fs = style.getPageControlStyle().getFontStyle();
      int size = style.getPageControlStyle().getFontSize();

      Font font=new Font(name, fs, size);
      Color fc = style.getPageControlStyle().getFontColor();
      Color back = style.getPageControlStyle().getBackgroundColor();

      boolean underline = style.getPageControlStyle().isUnderline();
      boolean strike = style.getPageControlStyle().isStrikeThrough();

      vs.setFont(font);
      vs.setForeground(fc);
      vs.setBackground(back);
      vs.setUnderline(underline);
      vs.setStrikeThrough(strike);

      vs = m_gridView.getRowHeader().getViewStyle();
      name = style.getRowHeaderStyle().getFontName();
      fs = style.getRowHeaderStyle().getFontStyle();
      size = style.getRowHeaderStyle().getFontSize();
      font=new Font(name, fs, size);
      fc = style.getRowHeaderStyle().getFontColor();
      back = style.getRowHeaderStyle().getBackgroundColor();

      underline = style.getRowHeaderStyle().isUnderline();
      strike = style.getRowHeaderStyle().isStrikeThrough();

      vs.setFont(font);
      vs.setForeground(fc);
      vs.setBackground(back);
      vs.setUnderline(underline);
      vs.setStrikeThrough(strike);

      vs = m_gridView.getColumnHeader().getViewStyle();
      name = style.getColumnHeaderStyle().getFontName();
      fs = style.getColumnHeaderStyle().getFontStyle();
      size = style.getColumnHeaderStyle().getFontSize();
      font=new Font(name, fs, size);
      fc = style.getColumnHeaderStyle().getFontColor();
      back = style.getColumnHeaderStyle().getBackgroundColor();

      underline = style.getColumnHeaderStyle().isUnderline();
      strike = style.getColumnHeaderStyle().isStrikeThrough();

      vs.setFont(font);
      vs.setForeground(fc);
      vs.setBackground(back);
      vs.setUnderline(underline);
      vs.setStrikeThrough(strike);

      vs = m_gridView.getDatabody().getViewStyle();
      name = style.getDatabodyStyle().getFontName();
      fs = style.getDatabodyStyle().getFontStyle();
      size = style.getDatabodyStyle().getFontSize();
      font=new Font(name, fs, size);
      fc = style.getDatabodyStyle().getFontColor();
      back = style.getDatabodyStyle().getBackgroundColor();

      underline = style.getDatabodyStyle().isUnderline();
      strike = style.getDatabodyStyle().isStrikeThrough();

      vs.setFont(font);
      vs.setForeground(fc);
      vs.setBackground(back);
      vs.setUnderline(underline);
      vs.setStrikeThrough(strike);

      Title titleView=(Title)m_gridView.getDataviewTitle();
      name = style.getTitleStyle().getFontName();
      fs = style.getTitleStyle().getFontStyle();
      size = style.getTitleStyle().getFontSize();
      font=new Font(name, fs, size);
      fc = style.getTitleStyle().getFontColor();
      back = style.getTitleStyle().getBackgroundColor();

      underline = style.getTitleStyle().isUnderline();

      titleView.setFont(font);
      titleView.setUnderline(underline);
      titleView.setForeground(fc);
      titleView.setBackground(back);

      Subtitle subtitleView =(Subtitle)m_gridView.getDataviewSubtitle();
      name = style.getSubtitleStyle().getFontName();
      fs = style.getSubtitleStyle().getFontStyle();
      size = style.getSubtitleStyle().getFontSize();
      font=new Font(name, fs, size);
      fc = style.getSubtitleStyle().getFontColor();
      back = style.getSubtitleStyle().getBackgroundColor();

      underline = style.getSubtitleStyle().isUnderline();

      subtitleView.setFont(font);
      subtitleView.setUnderline(underline);
      subtitleView.setForeground(fc);
      subtitleView.setBackground(back);

      Footnote footnoteView = (Footnote)m_gridView.getDataviewFootnote();
      name = style.getFootnoteStyle().getFontName();
      fs = style.getFootnoteStyle().getFontStyle();
      size = style.getFootnoteStyle().getFontSize();
      font=new Font(name, fs, size);
      fc = style.getFootnoteStyle().getFontColor();
      back = style.getFootnoteStyle().getBackgroundColor();

      underline = style.getFootnoteStyle().isUnderline();

      footnoteView.setFont(font);
      footnoteView.setUnderline(underline);
      footnoteView.setForeground(fc);
      footnoteView.setBackground(back);

      m_gridView.setHGridVisible(style.isHorizontalGridlines());
      m_gridView.setVGridVisible(style.isVerticalGridlines());
      return true;
    }
    return false;
  }


	/**
	 * Public entry point for built-in presets, which are tagged 0 so that actionPerformed does not
	 * count them as saved styles.
	 */
	public void addStyleToList(UIStyle style)
	{
		addStyleToList(style,0);
	}

  /**
   * A null style is ignored. Otherwise the style is appended to both vectors at the same index,
   * and the list is given its data again so the new name is shown.
   */
  private void addStyleToList(UIStyle style,int type)
	{
    if(style==null)
			return;

		m_UIStyleVector.addElement(new Style(style,type));
		m_styleVector.addElement(style.getName());
		m_styleList.setListData(m_styleVector);
	}

	/**
	 * An index past the end is ignored. Otherwise the entry is removed from both vectors so they
	 * stay aligned.
	 */
	public void removeStyleFromList(int index)
	{
		if(index>=m_UIStyleVector.size())
			return;

		m_UIStyleVector.removeElementAt(index);
		m_styleVector.removeElementAt(index);
		m_styleList.setListData(m_styleVector);
	}

  /**
   * With null, saving is disabled. Otherwise every saved "Style" object is appended with tag 1,
   * named after the part of its label after the last '/' ("a/b/Blue" becomes "Blue"). If a custom
   * style exists, it is assumed to be the last entry: it is removed first and appended again after
   * the saved styles so it stays last, and the save button is enabled.
   */
  public void setCustomObjectManager(CustomObjectManager com)
	{
		m_customObjectManager=com;

		if(m_customObjectManager==null)
			m_saveStyleButton.setEnabled(false);
		else
		{
			if(m_customStyle!=null)
			{
				removeStyleFromList(m_UIStyleVector.size()-1);
				m_saveStyleButton.setEnabled(true);

				Vector vector=m_customObjectManager.listAllObjects("Style");
				if(vector!=null)
				{
					for(int i=0;i<vector.size();i++)
					{
						UIStyle uiStyle=(UIStyle)((ObjectBinding)vector.elementAt(i)).getObject();
						String labelName=((ObjectBinding)vector.elementAt(i)).getLabelName();
						if(labelName.indexOf("/")!=-1)
							uiStyle.setName(labelName.substring(labelName.lastIndexOf("/")+1, labelName.length()));
						else
							uiStyle.setName(labelName);
            addStyleToList(uiStyle,1);
					}
				}
				addStyleToList(m_customStyle,1);
			}
			else
			{
				Vector vector=m_customObjectManager.listAllObjects("Style");
				if(vector!=null)
				{
					for(int i=0;i<vector.size();i++)
					{
						UIStyle uiStyle=(UIStyle)((ObjectBinding)vector.elementAt(i)).getObject();
						String labelName=((ObjectBinding)vector.elementAt(i)).getLabelName();
						if(labelName.indexOf("/")!=-1)
							uiStyle.setName(labelName.substring(labelName.lastIndexOf("/")+1, labelName.length()));
						else
							uiStyle.setName(labelName);
            addStyleToList(uiStyle,1);
					}
				}
		 	}
		}

	}

	public CustomObjectManager getCustomObjectManager()
	{
		return m_customObjectManager;
	}

	/**
	 * Both numbers are parsed from bundle strings, so a non-numeric entry throws
	 * NumberFormatException; getMinimumSize returns the same size.
	 */
	@Override
	public java.awt.Dimension getPreferredSize()
  {
    int width=Integer.parseInt(rBundle.getString("StylePanelWidth"));
    int height=Integer.parseInt(rBundle.getString("StylePanelHeight"));
		return new Dimension(width,height);
  }

	public void setApplicationName(String s)
	{
		m_applicationName = s;
	}

	public String getApplicationName()
	{
		return m_applicationName;
	}

	@Override
	public java.awt.Dimension getMinimumSize()
  {
    return getPreferredSize();
  }

	public void stateChanged(ChangeEvent e)
	{
	}

	public void itemStateChanged(ItemEvent e)
	{
	}

  /**
   * The save button is enabled only when a manager is set and the selected entry is the same
   * object as m_customStyle; any other selection, or none, disables it.
   */
  public void valueChanged(ListSelectionEvent e)
	{
		if(m_styleList.getSelectedIndex()<0)
			m_saveStyleButton.setEnabled(false);
		else
		{
			if(getCustomObjectManager()!=null&&((Style)m_UIStyleVector.elementAt(m_styleList.getSelectedIndex())).style==m_customStyle)
				m_saveStyleButton.setEnabled(true);
			else
				m_saveStyleButton.setEnabled(false);
		}
	}


  /**
   * Three kinds of event lead here: the options panel's default-format change, the title panel's
   * "DefaultFormatChanged" and the options panel's gridline visibility changes. Each one creates
   * the custom style on first use (named from the bundle and appended with tag 1), refreshes it
   * from the panels and selects it. Selecting it makes the renderer call updateSubPanels with the
   * flag cleared, which is what keeps the update from looping back here.
   */
  public void propertyChange(PropertyChangeEvent evt)
	{
	  if(!propertyChnageFlag)
	      return;
	  if(evt.getSource()==getOptionsPanel()&&evt.getPropertyName().equals(OptionsPanel.DEFAULT_FORMAT_CHANGED))
	  {
	    if(m_customStyle==null)
	    {
	      m_customStyle = new UIStyle("1", "1", "1", false, false);
				m_customStyle.setName(rBundle.getString("StyleCustom"));
				addStyleToList(m_customStyle,1);
	    }
	    updateCustomStyle(m_customStyle);

			// Finds the custom entry by identity; if it is somehow absent, the first entry is
			// selected.
			int index=0;
			for(int i=0;i<m_UIStyleVector.size();i++)
			{
			    if(((Style)m_UIStyleVector.elementAt(i)).style==m_customStyle)
				{
				    index=i;
					break;
				}
			}
			m_styleList.setSelectedIndex(index);
	  }
	  else if(evt.getSource()==getTitlePanel()&&evt.getPropertyName().equals("DefaultFormatChanged"))
	  {
	    if(m_customStyle==null)
	    {
            m_customStyle = new UIStyle("1", "1", "1", false, false);
			m_customStyle.setName(rBundle.getString("StyleCustom"));
			addStyleToList(m_customStyle,1);
	    }
	    updateCustomStyle(m_customStyle);

		int index=0;

	    for(int i=0;i<m_UIStyleVector.size();i++)
		{
		    if(((Style)m_UIStyleVector.elementAt(i)).style==m_customStyle)
			{
			    index=i;
			    break;
			}
		}
		m_styleList.setSelectedIndex(index);
	  }
	  else if(evt.getSource()==getOptionsPanel()&&(evt.getPropertyName().equals("HorizontalGridVisible")||evt.getPropertyName().equals("VerticalGridVisible")))
	  {
	    if(m_customStyle==null)
	    {
	      m_customStyle = new UIStyle("1", "1", "1", false, false);
				m_customStyle.setName(rBundle.getString("StyleCustom"));
				addStyleToList(m_customStyle,1);
	    }
	    updateCustomStyle(m_customStyle);

	    int index=0;
	    for(int i=0;i<m_UIStyleVector.size();i++)
			{
			    if(((Style)m_UIStyleVector.elementAt(i)).style==m_customStyle)
				{
				    index=i;
				    break;
				}
			}

		m_styleList.setSelectedIndex(index);
	  }
	}

	public void setHelpEnabled(boolean b)
	{
		m_bHelpEnabled = b;
	}

  /**
   * Saves the selected style through the manager. On success it removes the custom name from the
   * names vector and, if the manager's saved count differs from the tagged entries, drops tagged
   * entries whose names no longer match any saved label. It then appends the saved label, selects
   * it and clears m_customStyle.
   */
  public void actionPerformed(ActionEvent e)
	{
		if (e.getSource()==m_saveStyleButton )
		{
			if(m_styleList.getSelectedValue()==null)
				return;
			ObjectBinding ob=m_customObjectManager.saveObjectByType("Style", ((Style)m_UIStyleVector.elementAt(m_styleList.getSelectedIndex())).style);
			if(ob!=null)
			{
				m_styleVector.removeElement(rBundle.getString("StyleCustom"));
				Vector vector=m_customObjectManager.listAllObjects("Style");
				if(vector!=null)
				{
					// Counts the entries tagged 1 by subtracting the built-in ones from the total,
					// so the count can be compared with the manager's list.
					int size=m_UIStyleVector.size();
					for(int i=0;i<m_UIStyleVector.size();i++)
					{
						if(((Style)m_UIStyleVector.elementAt(i)).type==0)
							size--;
					}

					if(size !=vector.size()) // some saved styles were removed
					{
						// i advances only when an entry is kept, because removeStyleFromList
						// shifts the later entries down into slot i.
						for(int i=0;i<m_styleVector.size();)
						{
							if(((Style)m_UIStyleVector.elementAt(i)).type==1)
							{
					 			int j=0;
								for(;j<vector.size();j++)
								{
									// A tagged entry survives only if its display name equals a
									// saved label name exactly.
									if( ((ObjectBinding)vector.elementAt(j)).getLabelName().equals((String)m_styleVector.elementAt(i)))
										break;
								}
								if(j==vector.size()) //style not exist
								{
									removeStyleFromList(i);
								}
								else
								{
									i++;
								}
							}
							else
								i++;
						}
					}
				}

  			m_styleVector.addElement(ob.getLabelName());
	    	m_styleList.setListData(m_styleVector);
	    	m_styleList.setSelectedValue(ob.getLabelName(),true);
				// Clearing the field means valueChanged will keep saving disabled, and the next
				// panel edit creates a fresh custom entry.
				m_customStyle = null;
			}
		}
	}

	public boolean isHelpEnabled()
	{
		return m_bHelpEnabled;
  }

	public void setFormatsPanel(FormatsPanel panel)
	{
	}

	/**
	 * Unregisters from the previous panel before registering on the new one, so propertyChange
	 * only hears the current panel; null just detaches.
	 */
	public void setOptionsPanel(OptionsPanel panel)
	{
		if(m_optionsPanel!=null)
		{
			m_optionsPanel.removePropertyChangeListener(this);
		}

		m_optionsPanel=panel;

		if(m_optionsPanel!=null)
		{
			m_optionsPanel.addPropertyChangeListener(this);
		}
	}

	/**
	 * Same swap as setOptionsPanel, for the title panel whose "DefaultFormatChanged" events
	 * propertyChange handles.
	 */
	public void setTitlePanel(TitlePanel panel)
	{
		if(m_titlePanel!=null)
		{
			m_titlePanel.removePropertyChangeListener(this);
		}

		m_titlePanel=panel;

		if(m_titlePanel!=null)
		{
			m_titlePanel.addPropertyChangeListener(this);
		}
	}

	public oracle.dss.gridView.gui.FormatsPanel getFormatsPanel()
	{
		return null;
	}

	public oracle.dss.gridView.gui.OptionsPanel getOptionsPanel()
	{
		return m_optionsPanel;
	}

	public oracle.dss.dataView.gui.TitlePanel getTitlePanel()
	{
		return m_titlePanel;
	}
}
