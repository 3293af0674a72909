/*
 * Builds a panel that lets the user apply a format either to every member of one dimension or to a
 * chosen subset, picked by moving members from a hierarchical source list into a plain destination
 * list through a Shuttle. Both constructors store their arguments and call constructPanel, which
 * reads sizes and texts from the resource bundle, builds the source list over a
 * DataAccessDimensionModel and pre-fills the destination from the initial selection. Radio-button
 * events enable or disable the shuttle and both lists, while getSelectedMembers and
 * showErrorDialog read the destination list and the radio state to report the choice or reject an
 * empty one.
 */
package oracle.dss.gridView.gui;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.FocusManager;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.ListModel;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.util.DataAccess;
import oracle.dss.util.MemberListAccess;
import oracle.dss.util.dimensionList.DataAccessDimensionModel;
import oracle.dss.util.dimensionList.DimListDataItem;
import oracle.dss.util.dimensionList.DimListDataModel;
import oracle.dss.util.dimensionList.DimensionList;

public class DimensionShuttlePanel extends JPanel implements ItemListener
{                    
    
    public DimensionShuttlePanel(Dialog parent, DataAccess dataAccess, MemberListAccess memberAccess,
				 String dimension, String labelType, boolean isTable, Vector initialSelection)
    {
	// Set before constructPanel so that setLocale, which returns early while this flag is false,
	// only reloads the bundle once a constructor has started filling the panel.
	m_bSuperCalled = true;
	m_parent = parent;
	m_dataAccess = dataAccess;
	m_memberListAccess = memberAccess;
    m_strDimension = dimension;
	m_labelType = labelType;
	m_isTable = isTable;
	m_initVector = initialSelection;
	constructPanel();
    }

    public DimensionShuttlePanel(Frame parent, DataAccess dataAccess, MemberListAccess memberAccess,
				 String dimension, String labelType, boolean isTable, Vector initialSelection)
    {
	m_bSuperCalled = true;
	m_parent = parent;
	m_dataAccess = dataAccess;
	m_memberListAccess = memberAccess;
    m_strDimension = dimension;
	m_labelType = labelType;
	m_isTable = isTable;
	m_initVector = initialSelection;
	constructPanel();
    }

    private void constructPanel()
    {
        // Coming from a constructor, m_locale is still null, so the default locale is used;
        // super.setLocale sets the component locale without running this class's override.
        if (m_locale == null)
        {
            m_locale = Locale.getDefault();
            super.setLocale(m_locale);
            updateResourceBundle(m_locale);
        }
		else
			updateResourceBundle(m_locale);
			
		// Both bundle entries must parse as integers, or parseInt throws NumberFormatException and
		// the panel is not built.
		int nWidth = Integer.parseInt(rBundle.getString("DimensionShuttlePanelWidth"));
		int nHeight = Integer.parseInt(rBundle.getString("DimensionShuttlePanelHeight"));
		setPreferredSize(new Dimension(nWidth, nHeight));

        setBorder(new EmptyBorder(10, 10, 10, 10));
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        m_translatedText = rBundle.getString("ApplyFormatTo");
        m_applyFormatToLabel = new JLabel(m_translatedText);
        m_buttonGroup = new ButtonGroup();
		String [] args = new String[1];
		// getLayerLabel turns the dimension name into its short display name, falling back to the
		// raw name, and that text fills the {0} placeholder of the button texts.
		args[0] = this.getLayerLabel(m_strDimension, "dimShortName");
        
        m_translatedText = rBundle.getString("AnyProduct");
        // The mnemonic marker is stripped before formatting, and its key code is applied
        // separately through setMnemonic.
        m_AnyProductButton = new JRadioButton(MessageFormat.format(
			StringUtils.stripMnemonic(m_translatedText),
			args), false);
        m_AnyProductButton.setMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));
        m_AnyProductButton.addItemListener(this);
		args[0] = this.getLayerLabel(m_strDimension, "dimShortPluralName");
        
        m_translatedText = rBundle.getString("SelectedProducts");
        // Selected members is the initial choice; listeners are attached only after each button is
        // constructed, so no item event fires here and the lists start enabled.
        m_SelectedProductsButton = new JRadioButton(MessageFormat.format(
			StringUtils.stripMnemonic(m_translatedText),
			args), true);
        m_SelectedProductsButton.setMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));
        m_SelectedProductsButton.addItemListener(this);

        m_buttonGroup.add(m_AnyProductButton);
        m_buttonGroup.add(m_SelectedProductsButton);

		// Created before the source list, because MyDimensionList.getModel returns this field once
		// its constructor has finished.
		m_listModel = new DataAccessDimensionModel(m_dataAccess,
			m_memberListAccess, m_strDimension, m_isTable);
		m_listModel.setLabelType(m_labelType);
		m_listModel.setHierarchical(true);
        m_dimListTo = new JList();
        
        m_cellRenderer = new DimListCellRenderer();
        m_dimListTo.setCellRenderer(m_cellRenderer);

        // The subclass makes the DimensionList display m_listModel; doExpandAll then opens the
        // hierarchy enabled by setHierarchical(true).
        m_dimListFrom = new MyDimensionList();
        m_dimListFrom.setContextIconVisible(true);
        m_dimListFrom.setIconVisible(false);
        m_dimListFrom.doExpandAll();

        m_ListPicker1 = new ListPicker(m_dimListFrom);

        // Destination picker; its override drops items already present in the destination list
        // before delegating to ListPicker.
        m_ListPicker2 = new ListPicker(m_dimListTo) 
            {
                /**
                 * Add the selected items to the destination list. This is the same behavior as found
                 * in superclass ListPicker except that duplicate items are eliminated.
                 *
                 * @params   array  The array of selected items. May be null.
                 *
                 * @return   boolean  true on success, otherwise false.
                 */
                public boolean addSelectedItems(Transferable[] array) 
                {

                    // create a list of objects to add
                    Vector objectsToAdd = new Vector();

                    // A null array ends up as an empty array passed to the superclass.
                    if(array != null) 
                    {
                        for(int loop=0; loop < array.length; loop++) 
                        {
                            // only add the object if it's not in the list
                            if(!contains(getObject(array[loop]))) 
                            {
                                objectsToAdd.add(array[loop]);
                            }
                        }
                    }

                    // convert to an array
                    array = new Transferable[objectsToAdd.size()];
                    // toArray fills the pre-sized array, keeping the original order of the items
                    // that passed the filter.
                    array = (Transferable[])objectsToAdd.toArray(array);

                    // call the super class
                    return super.addSelectedItems(array);
                }

                private boolean contains(Object obj) 
                {
                    if(obj != null) 
                    {
                        // Scans the current destination model linearly, so each incoming item
                        // costs one pass over the existing entries.
                        ListModel model = getList().getModel();

                        for(int loop=0; loop < model.getSize(); loop++) 
                        {
                            if(obj.equals(model.getElementAt(loop))) 
                            {
                                return true;
                            }
                        }
                    }
                    return false;
                }
                
                private Object getObject(Transferable obj) 
                {

                    if(obj != null) 
                    {

                        DataFlavor[] flavors = obj.getTransferDataFlavors();

                        if(flavors != null) 
                        {

                            // Flavors are tried in order; the first one whose data can be fetched
                            // decides the object, and unsupported or failing flavors are skipped.
                            for(int loop=0; loop < flavors.length; loop++) 
                            {
                                try 
                                {
                                    return obj.getTransferData(flavors[loop]);
                                } catch(UnsupportedFlavorException ex) {
                                } catch(IOException ex) {
                                }
                            }
                        }
                    }
                    return null;
                }
            };

		// Runs after both pickers are built, so it fills whatever model the destination list holds
		// by then.
		setSelectedMembers(m_initVector);
        
        m_shuttle = new Shuttle();
        m_shuttle.setBorder(new EmptyBorder(0, 20, 0, 0));
        m_shuttle.setMode(1);
        m_shuttle.setFromPicker(m_ListPicker1);
        m_shuttle.setToPicker(m_ListPicker2);

        m_translatedText = rBundle.getString("Available:");
        m_shuttle.add(new JLabel(m_translatedText), "FromHeader");

        m_translatedText = rBundle.getString("Selected:");
        m_shuttle.add(new JLabel(m_translatedText), "ToHeader");

		add(m_applyFormatToLabel);
		m_applyFormatToLabel.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        add(m_AnyProductButton);
		m_AnyProductButton.setAlignmentX(JRadioButton.LEFT_ALIGNMENT);
        add(m_SelectedProductsButton);
		m_SelectedProductsButton.setAlignmentX(JRadioButton.LEFT_ALIGNMENT);
        add(m_shuttle);
		m_shuttle.setAlignmentX(Shuttle.LEFT_ALIGNMENT);
    }

	/**
	 * Copies into the destination list, in source-list order, each source item whose value the
	 * given vector contains (matched with equals through indexOf); for example, source values A,
	 * B, C with a vector holding C and A yield A then C. Entries are appended to what the
	 * destination already holds, and nothing is added when its model is not a DefaultListModel.
	 */
	public void setSelectedMembers(Vector vecInitialSelection)
	{
		m_initVector = vecInitialSelection;
		DimListDataModel model = (DimListDataModel)m_dimListFrom.getModel();
		Object obj = null;
		// A null selection is stored as null and leaves the destination list as it is.
		if (m_initVector == null)
			return;
		if (m_dimListFrom == null)
			return;
		ListModel modelTo = m_dimListTo.getModel();
		if (modelTo instanceof DefaultListModel)
		{
			DefaultListModel model1 = (DefaultListModel)modelTo;
			for (int i = 0; i < m_dimListFrom.getModel().getSize(); i++)
			{
				DimListDataItem item = (DimListDataItem)model.elementAt(i);
				if (m_initVector.indexOf(item.getValue()) == -1)
					continue;
				model1.addElement(item);
			}
		}
	}

	/**
	 * Returns the values of the destination items in list order, or null both when the any-member
	 * button is chosen and when the destination list is empty; each non-null result is a new
	 * Vector also kept in m_selectedMembersVector.
	 */
	public Vector getSelectedMembers()
	{
		Object obj = null;
		if (m_AnyProductButton.isSelected())
			return null;
		if (m_dimListTo.getModel().getSize() == 0)
			return null;
		m_selectedMembersVector = new Vector();
		ListModel modelTo = m_dimListTo.getModel();
		if (modelTo instanceof DefaultListModel)
		{
			for (int i = 0; i < m_dimListTo.getModel().getSize(); i++)
			{
				DimListDataItem item = (DimListDataItem)modelTo.getElementAt(i);
				m_selectedMembersVector.add(item.getValue());
			}
		}
		return m_selectedMembersVector;
	}

    public void itemStateChanged(ItemEvent event)
    {
        // Only SELECTED events are handled; the button group deselects the other button at the
        // same time, and that DESELECTED event needs no action.
        if (event.getStateChange() == ItemEvent.SELECTED)
        {
            if (event.getSource() == m_AnyProductButton)
            {
                m_shuttle.setEnabled(false);
                m_dimListFrom.setEnabled(false);
                m_dimListTo.setEnabled(false);
            }
            else if (event.getSource() == m_SelectedProductsButton)
            {
                m_shuttle.setEnabled(true);
                m_dimListFrom.setEnabled(true);
                m_dimListTo.setEnabled(true);
            }
        }
    }

    /**
     * Reports m_locale, the locale the bundle was loaded with, rather than the inherited component
     * locale.
     */
    public Locale getLocale()
    {
        return m_locale;
    }
    
    /**
     * Reloads the bundle for the new locale, but texts already placed on the labels and buttons
     * keep their old wording; only later lookups, such as those in showErrorDialog, use the new
     * bundle.
     */
    public void setLocale(Locale locale)
    {
        super.setLocale(locale);
        if (m_bSuperCalled == false) return;
        
        m_locale = locale;
        rBundle = ResourceBundle.getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle", m_locale);
        updateResourceBundle(m_locale);
    }
    
	/**
	 * Detaches the inner renderer, which holds a reference to this panel, from the destination
	 * list.
	 */
	public void cleanUp()
	{
		m_dimListTo.setCellRenderer(null);
		m_cellRenderer = null;
	}

	/**
	 * A null locale loads the bundle for the default locale.
	 */
	protected void updateResourceBundle(Locale locale)
	{
		if (locale != null)
        	rBundle = ResourceBundle.getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle", locale);
		else
        	rBundle = ResourceBundle.getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle");
	}
    
	/**
	 * Returns true when the choice can be accepted; with the selected-members button chosen,
	 * getSelectedMembers is null only for an empty destination list, which shows a modal error and
	 * returns false.
	 */
	boolean showErrorDialog()
	{
		if (m_SelectedProductsButton.isSelected() && getSelectedMembers() == null)
		{
			String args [] = new String[1];
			args[0] = this.getLayerLabel(m_strDimension, "dimShortPluralName");
			String str = MessageFormat.format(rBundle.getString("discardmessage"), args);
			JOptionPane optionPane = new JOptionPane(str,
				JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION,
				new ImageIcon(ImageUtils.getImageResource(
				ExportPanel.class, "images/stop.gif")));
			optionPane.getAccessibleContext().setAccessibleName(str);
			// The dialog is placed relative to the parent container and titled from the bundle;
			// show blocks until the user dismisses it, after which focus moves past the shuttle.
			JDialog dialog = optionPane.createDialog(this.getParent(),
				rBundle.getString("confirmdiscard"));
			dialog.show();
			FocusManager.getCurrentManager().focusNextComponent(m_shuttle);
			return false;
		}
		return true;
	}

    /**
     * Keeps the selection colours and focus border of the default renderer but replaces the text
     * with the item's own text; values of other types keep the default text.
     */
    class DimListCellRenderer extends DefaultListCellRenderer 
    {
        public Component getListCellRendererComponent(JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus) 
        {
            Component comp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            if (value instanceof DimListDataItem)
            {
                DimListDataItem item = (DimListDataItem)value;
                String str = item.getText();
                this.setText(str);
            }
            return comp;
        }
    }

	/**
	 * Scans every layer of every edge for the one whose dimName metadata equals the dimension and
	 * returns that layer's metadata for the label type. It returns the dimension name if that
	 * label is missing, if no layer matches or if any call throws, and it returns null for a null
	 * dimension. For example, a match on edge 1, layer 0 whose dimShortPluralName is Products
	 * returns Products.
	 */
	private String getLayerLabel(String str_Dimension, String str_LabelType)
	{
		if (str_Dimension == null)
			return null;
		try {
		int nNumEdges = m_dataAccess.getEdgeCount();
		int numLayers = 0;		
		int i = 0, j = 0;
		for (i = 0; i < nNumEdges; i++)
		{
			numLayers = m_dataAccess.getLayerCount(i);
			for (j = 0; j < numLayers; j++)
			{
				Object objDim = m_dataAccess.getLayerMetadata(i, j, "dimName");
				String strDim = null;
				if (objDim != null)
					strDim = objDim.toString();
				if (strDim != null && strDim.equals(str_Dimension))
				{
					objDim = m_dataAccess.getLayerMetadata(i, j, str_LabelType);
					if (objDim != null)
						strDim = objDim.toString();
					if (strDim != null)
						return (strDim);
					return (str_Dimension);
				}
			}
		} } catch (Exception ex) {}
		return (str_Dimension);
	}

    /**
     * Source list whose getModel answers with the panel's m_listModel once constructed; while
     * DimensionList's own constructor runs, _flag is still false and the superclass model is
     * returned.
     */
    class MyDimensionList extends DimensionList 
    {
	public MyDimensionList()
	{
	    _flag = true;
	}

	public ListModel getModel()
	{
	    if (_flag)
		return m_listModel;
	    else
		return super.getModel();
	}

	private boolean _flag = false;
    }
    
	/**
	 * Keeps setLocale from reloading the bundle until a constructor has begun building the panel.
	 */
	protected boolean               m_bSuperCalled = false;
    protected Window                m_parent = null;
    
    protected Locale				m_locale = null; //current locale
    protected ResourceBundle		rBundle = null;

    protected Shuttle       		m_shuttle = null;
    protected String                m_translatedText = "";
    protected JLabel                m_applyFormatToLabel = null;
    protected ButtonGroup           m_buttonGroup = null;
    protected JRadioButton          m_AnyProductButton = null;
    protected JRadioButton          m_SelectedProductsButton = null;
    protected DataAccess            m_dataAccess = null;
    protected MemberListAccess      m_memberListAccess = null;
    protected String                m_strDimension;
	protected String                m_labelType = "shortName";
	protected boolean				m_isTable = false;

	protected DimensionList             m_dimListFrom = null;
    protected JList                 m_dimListTo = null;
    protected DataAccessDimensionModel          m_listModel = null;
	protected Vector			    m_initVector = null;
	/**
	 * Last result of getSelectedMembers; replaced by a new Vector on each non-null result.
	 */
	protected Vector				m_selectedMembersVector = new Vector();
    
    protected ListPicker            m_ListPicker1 = null;
    protected ListPicker            m_ListPicker2 = null;
    
    private DimListCellRenderer     m_cellRenderer = null;
}
