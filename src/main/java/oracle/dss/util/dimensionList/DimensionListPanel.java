/*
 * Wraps a DimensionList in a scroll pane, with a members label and a selected-of-total count above
 * it and an optional row of collapse, expand and find buttons below it. The panel listens to the
 * list's selection and data events and rebuilds the count text after each one. A
 * DataAccessDimensionModel is stored by setModel and put on the list by updateDimensionListModel
 * once a dimension string is set; initDimensionListPanel runs those steps in order. The find
 * button opens a modal dialog hosting a DimFindTool, whose events come back through
 * processDimFindEvent and become search flags for the list. Localized strings come from one
 * resource bundle shared by every instance.
 */
package oracle.dss.util.dimensionList;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.border.GrayPane;
import oracle.bali.ewt.button.PushButton;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.olaf.ColorScheme;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.util.DataAccess;
import oracle.dss.util.MemberListAccess;
import oracle.dss.util.gui.LazyScrollPane;

/**
 * Panel showing a dimension member list with a count label, a toolbar and a
 * find dialog.
 */
public class DimensionListPanel extends JPanel implements ActionListener,
		ListSelectionListener, ListDataListener, DimFindEventListener,
		Serializable {
	/**
	 * Created in init and not reassigned by any method here, so most methods dereference it
	 * without a null check and assume a constructor has run.
	 */
	protected DimensionList m_jlist = null;

	private LazyScrollPane m_jscrolllist = null;
	private JPanel m_pnlDescription = null;
	protected JLabel m_lblMembers = null;
	protected JLabel m_countLabel = null;
	protected JPanel m_toolbar = null;
	private JButton m_btnCollapse = null;
	private JButton m_btnExpand = null;
	private JButton m_btnFind = null;
	private Icon m_collapseAllIcon = null;
	private Icon m_expandAllIcon = null;
	private Icon m_findIcon = null;
	/**
	 * Read by addCountLabel and addToolbar, which rebuild the layout from these flags each time
	 * they run.
	 */
	private boolean m_showCount = true;
	private boolean m_showToolbar = true;
	private boolean m_showHierarchy = true;

	/**
	 * Built on the first doFindDialog call and kept, so later calls reuse the same dialog, buttons
	 * and find tool.
	 */
	private JDialog m_dlg = null;
	private DimFindTool m_findTool = null;
	private DimFindHistory m_fh = null;
	private String m_textFound = null;
	private String m_textNotFound = null;
	/**
	 * Static, so setLocale on any panel replaces the bundle for every panel; while it is null,
	 * getIntlString returns the keys themselves.
	 */
	private static ResourceBundle m_localStrings = null;
	/**
	 * Stays null until setLocale runs after construction, so getLocale returns null before then.
	 */
	protected Locale m_locale = null;
	private Vector m_listeners = null;
	protected HelpProvider m_helpProvider = null;
	/**
	 * Default model that setDataModel puts back on the list when it is passed null.
	 */
	private DefaultListDataModel m_dataModel = null;
	private DefaultListSelection m_selectionModel = null;
	private String m_dimName = "";
	private String m_labelType = "shortName";

	private String m_closeText = null;
	private String m_findNextText = null;
	private String m_findHelpText = null;

	private PushButton m_findNextButton = null;
	private PushButton m_closeButton = null;
	private PushButton m_findHelpButton = null;

	private JPanel m_content = null;

	/**
	 * Set by setModel, setDimensionName or updateDimensionListModel; it reaches the list only
	 * through updateDimensionListModel or initDataAccessDataSource.
	 */
	private transient DataAccessDimensionModel m_listModel = null;
	private transient boolean m_internalLayout = false;
	private transient int m_debugLevel = 0;
	/**
	 * Dimension string read by updateDimensionListModel, which passes it to the model;
	 * setDimension itself only stores it.
	 */
	protected String m_strDimension;
	protected String m_strHierarchy;
	protected boolean m_blnIsHierarchical = true;
	protected Window m_parent;
	private Icon m_iconExpanded;
	private Icon m_iconCollapsed;
	private static final int TOP_INSET = 0;
	private static final int BOTTOM_INSET = 0;

	private static final int LEFT_INSET = 2;
	private static final int RIGHT_INSET = 2;
	
	/**
	 * True only while a mouse event is dispatched, so focus gained by a click stays on the panel
	 * instead of moving to the list.
	 */
	private boolean m_blnFromMouseEvent = false;
	/**
	 * Set at the start of each constructor body; setLocale does its resource work only once this
	 * is true, because the buttons and labels it updates are made in init.
	 */
	protected boolean m_bSuperCalled = false;

	/**
	 * A null Frame parent means the find dialog is created with no owner window.
	 */
	public DimensionListPanel() {
		this((Frame) null);
	}

	public DimensionListPanel(java.awt.Frame aFrame) {
		m_bSuperCalled = true;
		m_parent = aFrame;
		init();
	}

	public DimensionListPanel(java.awt.Dialog aDialog) {
		m_bSuperCalled = true;
		m_parent = aDialog;
		init();
	}

	/**
	 * Builds the empty UI through this(), then wraps the data source in a new model; the panel
	 * ends with the count label shown, the toolbar hidden and every node expanded.
	 */
	public DimensionListPanel(DataAccess dataAccess, MemberListAccess mla,
			String dimension, String labelType, boolean blnHierarchy) {
		this();
		initPanel(dataAccess, mla, dimension, labelType, blnHierarchy);
	}

	public DimensionListPanel(java.awt.Frame aFrame, DataAccess dataAccess,
			MemberListAccess mla, String dimension, String labelType,
			boolean blnHierarchy) {
		this(aFrame);
		initPanel(dataAccess, mla, dimension, labelType, blnHierarchy);
	}

	public DimensionListPanel(java.awt.Dialog aDialog, DataAccess dataAccess,
			MemberListAccess mla, String dimension, String labelType,
			boolean blnHierarchy) {
		this(aDialog);
		initPanel(dataAccess, mla, dimension, labelType, blnHierarchy);
	}

	/**
	 * The label type is set first because setModel, called from initDimensionListPanel, copies
	 * m_labelType into the model; a null labelType keeps the current value.
	 */
	private void initPanel(DataAccess dataAccess, MemberListAccess mla,
			String dimension, String labelType, boolean blnHierarchy) {
		DataAccessDimensionModel model = new DataAccessDimensionModel(
				dataAccess, mla, dimension, blnHierarchy);
		setLabelType(labelType);
		initDimensionListPanel(dimension, model, true);
	}

	/**
	 * Registered on both the panel and the inner list, so the listener receives property changes
	 * from either one.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		super.addPropertyChangeListener(listener);
		m_jlist.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		super.removePropertyChangeListener(listener);
		m_jlist.removePropertyChangeListener(listener);
	}

	public synchronized void addDimensionListListener(
			DimensionListListener listener) {
		// With no list the listener is dropped without notice.
		if (m_jlist != null)
			m_jlist.addDimensionListListener(listener);
	}

	public synchronized void removeDimensionListListener(
			DimensionListListener listener) {
		if (m_jlist != null)
			m_jlist.removeDimensionListListener(listener);
	}

	/**
	 * Get the Preferred Size
	 */
	public Dimension getPreferredSize() {
		// Only the list's size counts, so the label row, toolbar and border are not added in.
		if (m_jlist != null)
			return m_jlist.getPreferredSize();
		else
			return super.getPreferredSize();
	}

	public DimensionList getDimensionList() {
		return m_jlist;
	}

	public void setCountLabelVisible(boolean blnCountLabelVisible) {
		m_showCount = blnCountLabelVisible;
		// Rebuilds the label row at once, so the change shows without another call.
		addCountLabel();
	}

	public boolean isCountLabelVisible() {
		return m_showCount;
	}

	public void setLabelType(String s) {
		if (s != null)
			m_labelType = s;
	}

	public String getLabelType() {
		return m_labelType;
	}

	public void setToolbarVisible(boolean blnToolbarVisible) {
		m_showToolbar = blnToolbarVisible;
		addToolbar();
	}

	public boolean isToolbarVisible() {
		return m_showToolbar;
	}

	public void setHierarchyVisible(boolean blnHierarchyVisible) {
		m_showHierarchy = blnHierarchyVisible;
		// Stores the flag and refreshes the toolbar icons; the layout is not rebuilt.
		updateToolbar();
	}

	public boolean isHierarchyVisible() {
		return m_showHierarchy;
	}

	public synchronized void setDimensionName(String dim) {
		// Creates and installs a default model on first use, so the name always has a model to go
		// to when the list exists.
		if (m_listModel == null)
			initDataAccessDataSource();
		if (m_listModel != null)
			m_listModel.setDimensionName(dim);
	}

	public String getDimensionName() {
		// Returns an empty string, not null, when no model is set.
		if (m_listModel != null)
			return m_listModel.getDimensionName();
		else
			return "";
	}

	/**
	 * Called when selection is changed in the list
	 */
	public void valueChanged(ListSelectionEvent e) {
		// Adjusting events are skipped, so a drag selection updates the count once, when the drag
		// ends.
		if (!e.getValueIsAdjusting())
			updateCountLabel();
	}

	/**
	 * Called when the list contents change
	 */
	public void contentsChanged(ListDataEvent e) {
		updateCountLabel();
	}

	/**
	 * Called when items are added to the list
	 */
	public void intervalAdded(ListDataEvent e) {
		updateCountLabel();
	}

	/**
	 * Called when items are removed from the list
	 */
	public void intervalRemoved(ListDataEvent e) {
		updateCountLabel();
	}

	public int doFind(String str, int flags, int startIndex, boolean showHidden) {
		return -1;
	}

	/**
	 * Shows the modal find dialog, creating it on first use.
	 */
	public void doFindDialog(String s) {

		// Only the first call builds the dialog; later calls go straight to pack and show.
		if (m_dlg == null) // Create the find dialog
		{
			Frame aFrame = null;
			Dialog aDialog = null;

			// The owner follows the parent given to the constructor: a Frame or Dialog parent owns
			// the dialog, and anything else gives a null Frame owner.
			if (m_parent instanceof Frame)
				m_dlg = new JDialog((Frame) m_parent,
						getIntlString("findDlgTitle"));
			else if (m_parent instanceof Dialog)
				m_dlg = new JDialog((Dialog) m_parent,
						getIntlString("findDlgTitle"));
			else
				m_dlg = new JDialog(aFrame, getIntlString("findDlgTitle"));

			// Modal, so show further down blocks the caller until the dialog is disposed.
			m_dlg.setModal(true);
			JComponent dlgContent = (JComponent) m_dlg.getContentPane();
			dlgContent.setLayout(new BorderLayout());

			dlgContent.setBackground(UIManager.getColor(ColorScheme.DARK_LOOK));

			// Center the dialog relative to this panel
			int nFWidth = m_dlg.getSize().width;
			int nFHeight = m_dlg.getSize().height;
			int nPWidth = getSize().width;
			int nPHeight = getSize().height;
			int nPL = getLocationOnScreen().x;
			int nPT = getLocationOnScreen().y;
			int x, y;
			x = nPL + nPWidth / 2 - nFWidth / 2;
			y = nPT + nPHeight / 2 - nFHeight / 2;
			m_dlg.setLocation(x, y); // Position dialog

			// The tool registers this panel as its listener, so its find and close requests arrive
			// in processDimFindEvent.
			if (m_findTool == null) // Create the find tool if necessary
			{
				m_findTool = new DimFindTool();
				m_findTool.setLocale(getLocale());
				m_findTool.addDimFindEventListener(this);
			}

			GrayPane gpane = new GrayPane(m_findTool);

			// Each text carries a mnemonic marker: stripMnemonic gives the caption and
			// getMnemonicKeyCode gives the key.
			m_closeText = new String(getIntlString("btnClose"));
			m_findNextText = new String(getIntlString("btnNext"));
			m_findHelpText = new String(getIntlString("btnHelp"));

			JPanel rpanel = new JPanel();
			rpanel.setBorder(new EmptyBorder(3, 3, 3, 3));
			rpanel.setLayout(new BorderLayout());

			JPanel buttonsubpanel = new JPanel(new BorderLayout(2, 2));
			JLabel spacer = new JLabel(" ");

			m_findNextButton = new PushButton(StringUtils
					.stripMnemonic(m_findNextText));
			m_findNextButton.setMnemonic(StringUtils
					.getMnemonicKeyCode(m_findNextText));
			m_findNextButton.setLeftmost(true);
			m_findNextButton.setRightmost(true);
			// Find Next and Close only forward to the find tool, which reports back through a
			// DimFindEvent rather than acting on the list itself.
			m_findNextButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					m_findTool.processFindNextButton();
				}
			});

			m_closeButton = new PushButton(StringUtils
					.stripMnemonic(m_closeText));
			m_closeButton.setMnemonic(StringUtils
					.getMnemonicKeyCode(m_closeText));
			m_closeButton.setLeftmost(true);
			m_closeButton.setRightmost(true);
			m_closeButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					m_findTool.processCloseButton();
				}
			});

			m_findHelpButton = new PushButton(StringUtils
					.stripMnemonic(m_findHelpText));
			m_findHelpButton.setMnemonic(StringUtils
					.getMnemonicKeyCode(m_findHelpText));
			m_findHelpButton.setLeftmost(true);
			m_findHelpButton.setRightmost(true);

			// Does nothing when no help provider is set, and ignores a provider that has no topic
			// for the find tool.
			ActionListener helpAction = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					HelpProvider provider = getHelpProvider();
					if (provider != null) {
						try {
							provider.showHelp(m_findTool);
						} catch (HelpUnavailableException hex) {
							// no help topic associated with findTool
						}
					}
				}
			};

			ActionListener closeAction = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					m_dlg.dispose();
				}
			};

			m_findHelpButton.addActionListener(helpAction);

			// F1 and the Help key run the help action anywhere in the dialog; Escape disposes the
			// dialog directly, without going through the find tool.
			m_dlg.getRootPane().registerKeyboardAction(helpAction,
					KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0),
					JComponent.WHEN_IN_FOCUSED_WINDOW);
			m_dlg.getRootPane().registerKeyboardAction(helpAction,
					KeyStroke.getKeyStroke(KeyEvent.VK_HELP, 0),
					JComponent.WHEN_IN_FOCUSED_WINDOW);
			m_dlg.getRootPane().registerKeyboardAction(closeAction,
					KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
					JComponent.WHEN_IN_FOCUSED_WINDOW);

			buttonsubpanel.add(m_findNextButton, BorderLayout.NORTH);
			buttonsubpanel.add(m_closeButton, BorderLayout.SOUTH);

			rpanel.add(buttonsubpanel, BorderLayout.NORTH);
			rpanel.add(spacer, BorderLayout.CENTER);
			rpanel.add(m_findHelpButton, BorderLayout.SOUTH);

			dlgContent.add(Box.createRigidArea(new Dimension(0, 5)),
					BorderLayout.NORTH);
			dlgContent.add(Box.createRigidArea(new Dimension(5, 0)),
					BorderLayout.WEST);
			dlgContent.add(gpane, BorderLayout.CENTER);
			dlgContent.add(rpanel, BorderLayout.EAST);
			dlgContent.add(Box.createRigidArea(new Dimension(0, 5)),
					BorderLayout.SOUTH);

		} // if (m_dlg == null)

		// Packed on every call so the layout matches the current strings; because show blocks for
		// a modal dialog, unregisterWindow runs only after the dialog closes.
		m_dlg.pack();
		WindowUtils.registerWindow(m_dlg);
		m_dlg.show();
		m_dlg.requestFocus();
		WindowUtils.unregisterWindow(m_dlg); // dialog is modal

	} // doFindDialog

	/**
	 * Returns the selection model of the list.
	 * 
	 * @return The selection model
	 */
	public DimListSelectionModel getSelectionModel() {
		// Throws ClassCastException if the list's selection model does not implement
		// DimListSelectionModel.
		return (DimListSelectionModel) m_jlist.getSelectionModel();

	} // getSelectionModel

	/**
	 * Sets the selection model of the list.
	 * 
	 * @param sm
	 *            Set the selection model
	 */
	public synchronized void setSelectionModel(DimListSelectionModel sm) {
		m_jlist.setSelectionModel((ListSelectionModel) sm);
	} // setSelectionModel

	/**
	 * Clears the selection of the list.
	 * 
	 * @return true if a list exists
	 */
	public boolean clearSelection() {
		if (m_jlist != null) {
			m_jlist.clearSelection();
			return true;
		}
		return false;
	}

	/**
	 * Check if the selection is empty
	 */
	public boolean isSelectionEmpty() {
		return m_jlist.isSelectionEmpty();
	}

	/**
	 * @return the number of items in the list's data model
	 */
	public int getCount() {
		// Only a DimListDataModel is counted; any other model gives 0, which also makes
		// setSelectedIndex ignore every index.
		ListModel model = m_jlist.getModel();
		if (model instanceof DimListDataModel) {
			DimListDataModel dimListMdl = (DimListDataModel) model;
			if (dimListMdl != null)
				return dimListMdl.size();
		}

		return 0;
	}

	/**
	 * @param index
	 *            the index for the selected item
	 */
	public void setSelectedIndex(int index) {
		// Indices outside 0 to getCount() - 1 are ignored, e.g. index 5 with 5 items does nothing.
		if (m_jlist != null)
			if (index > -1 && index < getCount())
				m_jlist.setSelectedIndex(index);
	}

	public int getSelectedIndex() {
		if (m_jlist != null)
			return m_jlist.getSelectedIndex();
		else
			return -1;
	}

	/**
	 * Matches members by value with Vector.indexOf, so equals decides; e.g. listMember {A, C}
	 * against item values A, B, C selects indices 0 and 2. Every element must be a
	 * DefaultListDataItem in a DimListDataModel, and when nothing matches the current selection
	 * stays as it was.
	 */
	public void setSelectedItems(Vector listMember) {
		if (listMember == null)
			return;
		Vector vecIndices = new Vector();
		if (m_jlist != null)
			for (int i = 0; i < m_jlist.getModel().getSize(); i++) {
				if (listMember.indexOf(((DefaultListDataItem) ((DimListDataModel) m_jlist
						.getModel()).elementAt(i)).getValue()) != -1)
					vecIndices.addElement(new Integer(i));
			}

		if (vecIndices.size() > 0) {
			int[] values = new int[vecIndices.size()];
			for (int i = 0; i < vecIndices.size(); i++)
				values[i] = ((Integer) vecIndices.elementAt(i)).intValue();
			m_jlist.setSelectedIndices(values);
		}
	}

	/**
	 * After expanding or collapsing, focus goes back to the list so keyboard navigation carries on
	 * there.
	 */
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();

		if (source == m_btnExpand) {
			if (m_jlist != null) {
				m_jlist.doExpandAll();
				this.requestDefaultFocus();
				m_jlist.requestFocus();
			}
		} else if (source == m_btnCollapse) {
			if (m_jlist != null) {
				m_jlist.doCollapseAll();
				this.requestDefaultFocus();
				m_jlist.requestFocus();
			}
		} else if (source == m_btnFind) {
			doFindDialog(null);
		}
	}

	/**
	 * Handles both find and close requests from the find tool; the flags are computed first but
	 * used only by the find branch.
	 */
	public void processDimFindEvent(DimFindEvent evt) {
		evt.getSearchDescendants();
		boolean isCaseSensitive = evt.getMatchCase();
		int nPos = evt.getSearchChoice();
		int nMatch = 0;

		// Map the search choice to the list's match flag
		switch (nPos) {
		case 0:
			nMatch = 2;
			break;

		case 1:
			nMatch = 1;
			break;

		case 2:
			nMatch = 4;
			break;

		case 3:
			nMatch = 8;
			break;

		default:
			break;
		}

		// 0x80 requests a case-insensitive search
		int flags = (isCaseSensitive ? 0 : 0x80) | nMatch;

		// Id 1 closes the dialog and returns focus to the list; id 2 runs a search; other ids do
		// nothing.
		if (evt.getId() == 1) {
			m_dlg.dispose();

			m_btnFind.setEnabled(true);
			this.requestDefaultFocus();
			m_jlist.requestFocus();
		} else if (evt.getId() == 2) {
			if (m_jlist != null) {
				// Search for text
				String sz = evt.getText();
				String szRet;

				// Search
				int nFindPos = m_jlist.getSelectedIndex() + 1;
				int nResult = m_jlist.doFind(sz, flags, nFindPos, false);
				if (nResult > -1)
					szRet = sz + m_textFound;
				else
					szRet = sz + m_textNotFound;

				// The status line is the searched text followed by the found or not-found resource
				// text.
				m_findTool.setStatusText(szRet);
			}
		}
	}

	/**
	 * Fires ExpandedIcon only when the new icon is a different object, and does nothing at all
	 * when there is no list; the other list icon setters below follow the same rule.
	 */
	public synchronized void setExpandedIcon(Icon i) {
		if (m_jlist != null) {
			Icon i1 = m_jlist.getExpandedIcon();
			if (i1 != i) {
				m_jlist.setExpandedIcon(i);
				firePropertyChange("ExpandedIcon", i1, i);
			}
		}
	}

	public Icon getExpandedIcon() {
		Icon i1 = null;
		if (m_jlist != null) {
			i1 = m_jlist.getExpandedIcon();
		}
		return i1;
	}

	public synchronized void setCollapsedIcon(Icon i) {
		if (m_jlist != null) {
			Icon i1 = m_jlist.getCollapsedIcon();
			if (i1 != i) {
				m_jlist.setCollapsedIcon(i);
				firePropertyChange("CollapsedIcon", i1, i);
			}
		}
	}

	public Icon getCollapsedIcon() {
		Icon i1 = null;
		if (m_jlist != null) {
			i1 = m_jlist.getCollapsedIcon();
		}
		return i1;
	}

	public synchronized void setOpenedIcon(Icon i) {
		if (m_jlist != null) {
			Icon i1 = m_jlist.getOpenedIcon();
			if (i1 != i) {
				m_jlist.setOpenedIcon(i);
				firePropertyChange("OpenedIcon", i1, i);
			}
		}
	}

	public Icon getOpenedIcon() {
		Icon i1 = null;
		if (m_jlist != null) {
			i1 = m_jlist.getOpenedIcon();
		}
		return i1;
	}

	public synchronized void setClosedIcon(Icon i) {
		if (m_jlist != null) {
			Icon i1 = m_jlist.getClosedIcon();
			if (i1 != i) {
				m_jlist.setClosedIcon(i);
				firePropertyChange("ClosedIcon", i1, i);
			}
		}
	}

	public Icon getClosedIcon() {
		Icon i1 = null;
		if (m_jlist != null) {
			i1 = m_jlist.getClosedIcon();
		}
		return i1;
	}

	public synchronized void setNodeIcon(Icon i) {
		if (m_jlist != null) {
			Icon i1 = m_jlist.getNodeIcon();
			if (i1 != i) {
				m_jlist.setNodeIcon(i);
				firePropertyChange("NodeIcon", i1, i);
			}
		}
	}

	public Icon getNodeIcon() {
		Icon i1 = null;
		if (m_jlist != null) {
			i1 = m_jlist.getNodeIcon();
		}
		return i1;
	}

	/**
	 * Null loads the bundled image; if loading throws, the field keeps its old value and no event
	 * fires. Before the toolbar exists, updateToolbar does nothing.
	 */
	public synchronized void setExpandAllIcon(Icon icon) {
		DimensionUtil util = new DimensionUtil();
		Icon old = m_expandAllIcon;
		try {
			m_expandAllIcon = icon != null ? icon : new ImageIcon(util
					.getImageResource("images/minuses.gif", true));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (old != m_expandAllIcon) {
			firePropertyChange("ExpandAllIcon", old, m_expandAllIcon);
			updateToolbar();
		}

	}

	public Icon getExpandAllIcon() {
		return m_expandAllIcon;
	}

	/**
	 * Same rule as setExpandAllIcon, using the bundled pluses image when given null.
	 */
	public synchronized void setCollapseAllIcon(Icon icon) {
		DimensionUtil util = new DimensionUtil();
		Icon old = m_collapseAllIcon;
		try {
			m_collapseAllIcon = icon != null ? icon : new ImageIcon(util
					.getImageResource("images/pluses.gif", true));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (old != m_collapseAllIcon) {
			firePropertyChange("CollapseAllIcon", old, m_collapseAllIcon);
			updateToolbar();
		}

	}

	public Icon getCollapseAllIcon() {
		return m_collapseAllIcon;
	}

	/**
	 * Same rule as setExpandAllIcon, using the bundled find image when given null.
	 */
	public synchronized void setFindIcon(Icon icon) {
		DimensionUtil util = new DimensionUtil();
		Icon old = m_findIcon;
		try {
			m_findIcon = icon != null ? icon : new ImageIcon(util
					.getImageResource("images/find.gif", true));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (old != m_findIcon) {
			firePropertyChange("FindIcon", old, m_findIcon);
			updateToolbar();
		}
	}

	public Icon getFindIcon() {
		return m_findIcon;
	}

	/**
	 * This panel is always taken off the default model first, so switching models never leaves a
	 * second listener on it; null puts the default model back.
	 */
	protected synchronized void setDataModel(DimListDataModel dataModel) {
		m_dataModel.removeListDataListener(this);
		if (dataModel == null) {
			m_jlist.setModel(m_dataModel);
			// A fixed prototype value lets the list size its cells from that one value instead of
			// measuring every element.
			m_jlist.setPrototypeCellValue("RSTLENWy");
			m_dataModel.addListDataListener(this);
		} else {
			m_jlist.setModel(dataModel);
			dataModel.addListDataListener(this);
		}
		// The count is refreshed at once, because installing a model fires no data event on this
		// panel.
		updateCountLabel();
	}

	protected DimListDataModel getDataModel() {
		return (DimListDataModel) m_jlist.getModel();
	}

	/**
	 * Returns the localized instance of the string given by the passed key.
	 * 
	 * @param key
	 *            The name of the resource to look up in the resource file.
	 * @return The localized resource for the passed key.
	 */
	protected String getIntlString(String key) {
		// Falls back to the key itself, so a missing bundle or entry shows raw keys instead of
		// failing.
		if (m_localStrings == null)
			return key;

		try {
			return m_localStrings.getString(key);
		} catch (MissingResourceException e) {
			e.printStackTrace();
			return key;
		}
	}

	protected void updateCountLabel() {
		// Counts the selected indices against getCount, e.g. 3 selected out of 10 formats the
		// countLabel pattern with arguments "3" and "10".
		int[] chosen = m_jlist.getSelectedIndices();
		int selected = (chosen == null) ? 0 : chosen.length;
		int total = getCount();

		// When the list is being cleared, selection
		// and count get updated. However, the index
		// must be 0, which is really not selected.
		// What we get from the DataModel is the previous count
		// and the current selection is 1 item even though
		// the list is in the process of being cleared.
		// We must not count this item.
		if (total < 1)
			selected = 0;

		String value1 = (new Integer(selected)).toString();
		String value2 = (new Integer(total)).toString();

		Object[] arguments = { value1, value2 };
		// If the bundle is missing, the pattern is the key text itself.
		MessageFormat form = new MessageFormat(getIntlString("countLabel"));
		String count = form.format(arguments);
		m_countLabel.setText(count);
	}

	/**
	 * Order matters: m_content and the labels must exist before setDataModel, which updates the
	 * count label, and createToolbar must run before addToolbar adds the toolbar.
	 */
	protected void init() {
		this.setLayout(new BorderLayout());
		this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		m_content = new JPanel();
		// The bundle is loaded once for all panels; a missing bundle is printed and leaves null,
		// so keys are shown.
		if (m_localStrings == null)
			try {
				m_localStrings = ResourceBundle
						.getBundle("oracle.dss.util.dimensionList.resource.DimensionListBundle");
			} catch (MissingResourceException ex) {
				ex.printStackTrace();
				m_localStrings = null;
			}

		m_textFound = new String(getIntlString("foundText"));
		m_textNotFound = new String(getIntlString("notFoundText"));
		m_pnlDescription = new JPanel(new BorderLayout());
		m_lblMembers = new JLabel();
		m_countLabel = new JLabel(getIntlString("itemsNbr"));
		m_dataModel = new DefaultListDataModel();
		m_jlist = new DimensionList();
		m_jscrolllist = new LazyScrollPane(m_jlist);
		m_jlist.addListSelectionListener(this);
		m_jlist.requestDefaultFocus();
		// Installs the default model and hooks this panel to its data events.
		setDataModel(null);
		createToolbar();
		m_internalLayout = true;
		m_content.setLayout(new BorderLayout());
		m_internalLayout = false;
		m_content.add(m_jscrolllist, BorderLayout.CENTER);
		addCountLabel();
		addToolbar();
		add(m_content, BorderLayout.CENTER);
	}

	/**
	 * Installs a new default DataAccessDimensionModel; returns true only when the list exists to
	 * take it.
	 */
	private boolean initDataAccessDataSource() {
		boolean blnSuccess = false;
		m_listModel = new DataAccessDimensionModel();
		if (m_listModel != null)
			if (m_jlist != null) {
				m_jlist.setModel(m_listModel);
				blnSuccess = true;

			}
		return blnSuccess;
	}

	private void createToolbar() {
		Insets toolbarInsets = new Insets(0, LEFT_INSET, 0, RIGHT_INSET);
		// The icons are set while m_toolbar is still null, so their updateToolbar calls do
		// nothing; the call at the end applies them.
		setExpandAllIcon(null);
		setCollapseAllIcon(null);
		setFindIcon(null);

		m_btnCollapse = new JButton();
		m_btnExpand = new JButton();
		m_btnFind = new JButton();

		m_btnCollapse.setName("DimensionListPanel_Collapse_Button");
		m_btnExpand.setName("DimensionListPanel_Expand_Button");
		m_btnFind.setName("DimensionListPanel_Find_Button");

		m_btnCollapse.setMargin(toolbarInsets);
		m_btnExpand.setMargin(toolbarInsets);
		m_btnFind.setMargin(toolbarInsets);
		m_btnCollapse.setToolTipText(getIntlString("collapseAllTip"));
		m_btnExpand.setToolTipText(getIntlString("expandAllTip"));
		m_btnFind.setToolTipText(getIntlString("findTip"));
		m_btnCollapse.addActionListener(this);
		m_btnExpand.addActionListener(this);
		m_btnFind.addActionListener(this);

		JPanel subToolbar = new JPanel();
		subToolbar.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

		subToolbar.setLayout(new BoxLayout(subToolbar, BoxLayout.X_AXIS));
		subToolbar.add(m_btnCollapse);
		subToolbar.add(m_btnExpand);
		subToolbar.add(m_btnFind);

		m_toolbar = new JPanel();
		m_toolbar.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

		m_toolbar.setLayout(new BorderLayout());
		m_toolbar.add(subToolbar, BorderLayout.WEST);

		updateToolbar();

	} // createToolbar

	/**
	 * The collapse button shows m_expandAllIcon (bundled default minuses.gif) and the expand
	 * button shows m_collapseAllIcon (bundled default pluses.gif).
	 */
	protected void updateToolbar() {
		if (m_toolbar != null) {
			m_btnCollapse.setIcon(m_expandAllIcon);
			m_btnExpand.setIcon(m_collapseAllIcon);
			m_btnFind.setIcon(m_findIcon);
			m_toolbar.repaint();
		}
	}

	private void addToolbar() {
		// Removed first so repeated calls never add the toolbar twice; removing a component that
		// is not a child does nothing.
		m_content.remove(m_toolbar);
		if (m_showToolbar)
			m_content.add(m_toolbar, BorderLayout.SOUTH);
		revalidate();
	}

	protected String getMemberLabel() {
		return getIntlString("membersLabel");
	}

	private void addCountLabel() {
		// Removes both labels and their row before re-adding them, so repeated calls and locale
		// changes leave exactly one row with fresh text.
		m_pnlDescription.remove(m_lblMembers);
		m_pnlDescription.remove(m_countLabel);
		m_content.remove(m_pnlDescription);
		if (m_showCount) {
			m_lblMembers.setText(StringUtils.stripMnemonic(getMemberLabel()));
			m_lblMembers.setDisplayedMnemonic(StringUtils
					.getMnemonicKeyCode(getMemberLabel()));
			m_lblMembers.setLabelFor(m_jlist);
			m_pnlDescription.add(m_lblMembers, BorderLayout.CENTER);
			m_pnlDescription.add(m_countLabel, BorderLayout.EAST);
			m_content.add(m_pnlDescription, BorderLayout.NORTH);
		}
		revalidate();
	}

	/**
	 * m must not be null, because m_labelType is never null here; the model is only stored, and
	 * updateDimensionListModel puts it on the list.
	 */
	public void setModel(DataAccessDimensionModel m) {
		m_listModel = m;
		if (m_labelType != null)
			m_listModel.setLabelType(m_labelType);
	}

	public String getDimension() {
		return m_strDimension;
	}

	/**
	 * Only stores the string; the list changes when updateDimensionListModel runs.
	 */
	public void setDimension(String dim) {
		m_strDimension = dim;
	}

	public String getHierarchy() {
		return m_strHierarchy;
	}

	public void setHierarchy(String hier) {
		m_strHierarchy = hier;
	}

	public boolean isHierarchical() {
		return m_blnIsHierarchical;
	}

	public void setHierarchical(boolean blnIsHierarchical) {
		m_blnIsHierarchical = blnIsHierarchical;
	}

	/**
	 * setModel must come before updateDimensionListModel, or that method would create its own
	 * default model instead of using listMdl.
	 */
	public void initDimensionListPanel(String dim,
			DataAccessDimensionModel listMdl, boolean blnIsHierarchical) {
		setDimension(dim);
		setHierarchical(blnIsHierarchical);
		setModel(listMdl);
		setCountLabelVisible(true);
		setToolbarVisible(false);
		getDimensionList().setContextIconVisible(true);
		updateDimensionListModel();
		getDimensionList().doExpandAll();

	}

	/**
	 * bValue true collects descriptions and false collects values; returns null, not an empty
	 * Vector, when nothing is selected.
	 */
	public Vector getSelectedMembers(boolean bValue) {
		Vector selectedMember = new Vector();
		Object[] selectedValues = getDimensionList().getSelectedValues();
		for (int i = 0; i < selectedValues.length; i++) {
			DefaultListDataItem item = (DefaultListDataItem) selectedValues[i];
			selectedMember
					.addElement((bValue) ? item.getDescription() : item
							.getValue());
		}
		if (selectedMember.size() > 0)
			return selectedMember;
		else
			return null;
	}

	public Vector getSelectedMembers() {
		return getSelectedMembers(false);
	}

	/**
	 * Returns the first selected value as a string, or null when nothing is selected.
	 */
	public String getSelectedMember() {
		String member = null;
		Vector selected = getSelectedMembers();
		if (selected != null && selected.size() > 0) {
			member = selected.firstElement().toString();
		}
		return member;
	}

	/**
	 * Does nothing while the dimension string is null; with no model it creates one with the
	 * current hierarchical flag.
	 */
	public void updateDimensionListModel() {
		if (m_strDimension != null) {
			if (m_listModel == null) {
				m_listModel = new DataAccessDimensionModel();
				m_listModel.setHierarchical(m_blnIsHierarchical);
			}
			m_listModel.setDimensionName(m_strDimension);
			getDimensionList().setModel(m_listModel);
			// Removing before adding keeps a single listener when this method runs more than once
			// on the same model.
			m_listModel.removeListDataListener(this);
			m_listModel.addListDataListener(this);
			updateCountLabel();
			setDimListDrillIcons();
		}

	}

	/**
	 * @return Locale
	 */
	public Locale getLocale() {
		// Returns the field set by setLocale, not the inherited locale.
		return (m_locale);
	}

	/**
	 * Sets the Locale for the component.
	 * 
	 * @param locale
	 *            The new locale.
	 */
	public void setLocale(Locale locale) {
		super.setLocale(locale);
		// Only the superclass locale changes until a constructor has started, since
		// updateResources needs the buttons and labels.
		if (!m_bSuperCalled) return;
		m_locale = locale;
		// Unlike init, a missing bundle here throws MissingResourceException to the caller; the
		// new bundle replaces the one shared by all panels.
		m_localStrings = ResourceBundle
				.getBundle(
						"oracle.dss.util.dimensionList.resource.DimensionListBundle",
						locale);
		updateResources();
	}

	/**
	 * Updates the component with the current resources for the current locale.
	 */
	private void updateResources() {
		// Re-reads every localized string held by the panel, then rebuilds the label row and count
		// so they use the new bundle.
		m_btnCollapse.setToolTipText(getIntlString("collapseAllTip"));
		m_btnExpand.setToolTipText(getIntlString("expandAllTip"));
		m_btnFind.setToolTipText(getIntlString("findTip"));

		m_textFound = new String(getIntlString("foundText"));
		m_textNotFound = new String(getIntlString("notFoundText"));
		addCountLabel();
		updateCountLabel();
	}

	/**
	 * Sets the HelpProvider. The HelpProvider is used to show help for the
	 * find dialog.
	 * 
	 * @param helpProvider
	 *            The HelpProvider.
	 */
	public void setHelpProvider(HelpProvider helpProvider) {
		m_helpProvider = helpProvider;
	}

	/**
	 * Gets the HelpProvider. The HelpProvider is used to show help for the
	 * find dialog.
	 * 
	 * @return The HelpProvider.
	 */
	public HelpProvider getHelpProvider() {
		return (m_helpProvider);
	}

	public void setSelectionMode(int nSelectMode) {
		m_jlist.setSelectionMode(nSelectMode);
	}

	public LazyScrollPane getScrollPane() {
		return m_jscrolllist;
	}

	/**
	 * Gets the toolbar below the list so you can add buttons to it.
	 * 
	 * @return JPanel The JPanel which is the toolbar.
	 */
	public JPanel getToolbar() {
		return m_toolbar;
	}

	protected void setDimListDrillIcons() {
		// Passes the stored drill icons to the list each time a model is installed by
		// updateDimensionListModel.
		if (getDimensionList() != null) {
			getDimensionList().setExpandedIcon(m_iconExpanded);
			getDimensionList().setCollapsedIcon(m_iconCollapsed);
		}

	}

	/**
	 * Passes keyboard focus on to the list unless focus came from a mouse
	 * click.
	 */
	protected void processFocusEvent(FocusEvent fe) {
		// Focus gained from the keyboard is passed on to the list; focus gained during a mouse
		// click stays on the panel.
		super.processFocusEvent(fe);
		if (fe.getID() == FocusEvent.FOCUS_GAINED) {
			if (!m_blnFromMouseEvent)
				this.getDimensionList().requestFocus();
		}
	}

	protected void processMouseEvent(MouseEvent me) {
		// The flag is set only around the superclass call, so processFocusEvent can tell focus
		// events raised during the click apart from others.
		m_blnFromMouseEvent = true;
		super.processMouseEvent(me);
		m_blnFromMouseEvent = false;
	}

	
}
