package oracle.dss.gridView.gui;

import java.awt.Component;
import java.awt.Dimension;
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

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.FocusManager;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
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
import oracle.dss.gridView.UIGridView;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.util.DataAccess;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.dimensionList.DataAccessDimensionModel;
import oracle.dss.util.dimensionList.DimListDataItem;
import oracle.dss.util.dimensionList.DimListDataModel;
import oracle.dss.util.dimensionList.DimensionList;

/**
	Member Panel selects a dimension and the members within that
	dimension to be used during the grid view's formatting.
*/
public class MemberPanel extends JPanel implements ItemListener
{
    // Constructor
    public MemberPanel(UIGridView gridView)
    {
         // The flag is set before anything else so that a later setLocale call rebuilds the panel.
         // Until a constructor has run, setLocale only updates the superclass.
         m_gridView = gridView;
         m_bSuperCalled = true;
         if (m_gridView != null)
             m_locale = m_gridView.getLocale();
         // m_locale stays null when there is no grid view, and updateResourceBundle then loads the
         // bundle for the default locale.
         updateResourceBundle(m_locale);
         // A view type of 0 means non-table; every other value is treated as table view.
         if (m_gridView.getViewType() == 0)
            m_isTable = false;
         else
            m_isTable = true;

         constructPanel();
    }

    public MemberPanel(UIGridView gridView, QDRDiscriminator discriminator, boolean isHeaderFormat)
    {
        m_gridView = gridView;
        m_isHeaderFormat = isHeaderFormat;
        // Variable for determining whether or not this Object
        // was ever instantiated. This will be used by "set?"
        // and "get?" methods
        m_bSuperCalled = true;

        // Set the locale
        if (m_gridView != null)
            m_locale = m_gridView.getLocale();
        updateResourceBundle(m_locale);

        if (m_gridView.getViewType() == 0)
            m_isTable = false;
        else
        	m_isTable = true;

          // Without a discriminator, m_strDimension and m_initVector stay null, so constructPanel
          // picks the first dimension and selects the "any" button.
          if (discriminator != null)
          {
            QDR qdr = discriminator.getQDR();
            if (qdr.getTarget() != null)
            {
              // Get the original starting target; in table view without a header format it
              // holds the selected dimension names.
              if (m_isTable && !m_isHeaderFormat)
                m_initVector = (Vector)qdr.getTarget().getData();
              else
                m_strDimension = qdr.getTarget().getData().toString();

              // Dimension members are read only outside table view; a table header format keeps
              // m_initVector null.
              if (!m_isTable)
              {
                QDRMember value = qdr.getDimMember(m_strDimension);
                // The member data is expected to be a Vector of member values, compared by equals
                // in setSelectedMembers.
                m_initVector = (Vector)value.getData();
              }
            }
          }
        // This runs last because constructPanel reads m_strDimension, m_initVector, m_isTable and
        // m_isHeaderFormat.
        constructPanel();
    }

    /**
        Sets the component's locale
        @param locale  The new locale
    */
    public void setLocale(Locale locale)
    {
        super.setLocale(locale);
        // Only update the resources and rebuild the panel once
        // a MemberPanel constructor has run.
        if (m_bSuperCalled == true)
        {
            updateResourceBundle(locale);
            // The rebuild starts with removeAll, so the components are recreated rather than
            // duplicated.
            constructPanel();
        }
    }

    /**
        Handles the Combo Box and RaidoButton item state changes.
        @param event  ItemEvent
    */
    public void itemStateChanged(ItemEvent event)
    {
        if (event.getSource() == m_dimensionCombo)
        {
            // The combo index is also a valid index into m_layerVector, because constructPanel
            // fills both vectors in lock step.
            m_strDimension = m_layerVector.elementAt(m_dimensionCombo.getSelectedIndex()).toString();
            
            // The radio buttons, lists and shuttle exist only under this same condition in
            // constructPanel; otherwise those fields are null.
            if (!m_isHeaderFormat || !m_isTable)
            {
	            Object args[] = new Object[1];
	
	            args[0] = getLayerLabel(m_strDimension, "dimShortName");
	            m_anyButton.setText(MessageFormat.format(StringUtils.stripMnemonic(
	            	rBundle.getString("AnyProduct")), args));
	            
	            args[0] = getLayerLabel(m_strDimension, "dimShortPluralName");
	            m_selectedButton.setText(MessageFormat.format(StringUtils.stripMnemonic(
	            	rBundle.getString("SelectedProducts")), args));
	
	            // The size is pinned again after the button text changes, so the BoxLayout neither
	            // stretches nor squeezes the button row.
	            m_buttonPanel.setMinimumSize(m_buttonPanel.getPreferredSize());
	            m_buttonPanel.setMaximumSize(m_buttonPanel.getPreferredSize());
	
	            // The member model is rebuilt for the newly chosen dimension. Because
	            // MyDimensionList.getModel returns m_listModel, this assignment has to come before
	            // the list is created.
	            if (!m_isTable)
	            {
	            m_listModel = new DataAccessDimensionModel(m_gridView.getModel().getDataAccess(), null, m_strDimension, false);
	            m_listModel.setHierarchical(true);
	            m_dimListFrom = new MyDimensionList();
	
	            m_dimListFrom.setModel(m_listModel);
	            ((DimensionList)m_dimListFrom).setContextIconVisible(true);
	            ((DimensionList)m_dimListFrom).doExpandAll();

	            // paint yourself
	            m_dimListFrom.repaint();

	            // clear dimListTo
	            ((DefaultListModel)(m_dimListTo.getModel())).removeAllElements();

	            // paint yourself
	            m_dimListTo.repaint();
	            
	            // A new picker is needed because the shuttle's old from-picker still wraps the
	            // previous list instance.
	            m_listPicker1 = new ListPicker(m_dimListFrom);
	            m_shuttle.setFromPicker(m_listPicker1);
	            }
	
	            // The enabled state follows the radio buttons, so a combo change keeps the lists
	            // locked while "any" is chosen.
	            m_dimListFrom.setEnabled(m_selectedButton.isSelected());
	            m_dimListTo.setEnabled(m_selectedButton.isSelected());
	            m_shuttle.setEnabled(m_selectedButton.isSelected());
            }
        }
        else if (event.getSource() == m_anyButton)
        {
            m_dimListFrom.setEnabled(false);
            m_dimListTo.setEnabled(false);
            m_shuttle.setEnabled(false);
        }
        else if (event.getSource() == m_selectedButton)
        {
            m_dimListFrom.setEnabled(true);
            m_dimListTo.setEnabled(true);
            m_shuttle.setEnabled(true);
        }
    }

    private void constructPanel()
    {
        // The panel is cleared first because this method also runs again from setLocale.
        removeAll();
          // Set the layout manager
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

          JPanel p1 = null;
          add(Box.createVerticalStrut(5));

	      // Initialize the list of dimension names
	      Vector dims = new Vector();
	      // If metadata access throws, dims and m_layerVector keep whatever entries were added
	      // before the failure.
	      try
	      {
	          DataAccess da = m_gridView.getModel().getDataAccess();
	          m_layerVector = new Vector();
	          // Each layer adds one entry to dims and one to m_layerVector, so the indices line
	          // up. For example, edge 0 with 2 layers, edge 1 skipped, and edge 2 with 1 layer
	          // give 3 entries at indices 0, 1 and 2 in both vectors.
	          for (int i = 0; i < da.getEdgeCount(); i++)
	          {
	            // in table view, skip the second edge
	          	if (m_isTable && i == 1)
	              continue;
	            for (int j = 0, layerCount = da.getLayerCount(i); j < layerCount; j++)
	            {
	              // use short dimension names
	              dims.addElement(da.getLayerMetadata(i, j, "dimShortName"));
	              // keep the dimension names alongside for lookups
	              m_layerVector.addElement(da.getLayerMetadata(i, j, "dimName"));
	            }
	          }
	      }
	      // ignore... dims just won't be added
      	  catch (Exception e)
      	  {
      	  }

          // Construct the Dimension combo box
          //
          JPanel p2 = new JPanel();
          p2.setLayout(new BoxLayout(p2, BoxLayout.X_AXIS));
          p2.setAlignmentX(Component.LEFT_ALIGNMENT);

          String dimTitle = rBundle.getString("Dimension");
          JLabel jl = new JLabel(StringUtils.stripMnemonic(dimTitle));
          jl.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(dimTitle));
          jl.setAlignmentX(Component.LEFT_ALIGNMENT);
          p2.add(jl);
          p2.add(Box.createHorizontalStrut(3));
          // place dims within combo
          m_dimensionCombo = new JComboBox(dims);
          m_dimensionCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
          jl.setLabelFor(m_dimensionCombo);
          p2.add(m_dimensionCombo);
          // Set the selection to be whatever was previously entered in the panel
          if (m_strDimension != null)
              m_dimensionCombo.setSelectedIndex(m_layerVector.indexOf(m_strDimension));
          else
              // Get first string value because there is no previous dimension in the panel
              m_strDimension = m_layerVector.elementAt(m_dimensionCombo.getSelectedIndex()).toString();

          // Pinning to the preferred size keeps the BoxLayout from stretching the combo row.
          p2.setMinimumSize(p2.getPreferredSize());
          p2.setMaximumSize(p2.getPreferredSize());

          // Add Dimension combo panel
          add(p2);
          add(Box.createVerticalStrut(10));

          // Show the member selection only if this is not a header format in table view

          if (!m_isTable || !m_isHeaderFormat)
          {
          // "Apply formatting to:"
              JLabel applyToLabel = new JLabel(rBundle.getString("ApplyFormatTo"));
              applyToLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
              add(applyToLabel);

          // Radio Buttons
              Object args[] = new Object[1];
              String anyStr;
              String selectedStr;

              // getLayerLabel falls back to the layer name itself when no label metadata is found.
              args[0] = getLayerLabel(m_strDimension, "dimShortName");
              anyStr = rBundle.getString("AnyProduct");
              // The {0} placeholder in the bundle string receives the label. The mnemonic is
              // stripped from the text but kept as the key code.
              m_anyButton = new JRadioButton(MessageFormat.format(StringUtils.stripMnemonic(anyStr), args), true);
              m_anyButton.setMnemonic(StringUtils.getMnemonicKeyCode(anyStr));
              m_anyButton.setAlignmentX(Component.LEFT_ALIGNMENT);
              
              args[0] = getLayerLabel(m_strDimension, "dimShortPluralName");
              selectedStr = rBundle.getString("SelectedProducts");
              m_selectedButton = new JRadioButton(MessageFormat.format(StringUtils.stripMnemonic(selectedStr), args), false);
              m_selectedButton.setMnemonic(StringUtils.getMnemonicKeyCode(selectedStr));
              m_selectedButton.setAlignmentX(Component.LEFT_ALIGNMENT);
              m_buttonGroup = new ButtonGroup();
              m_buttonGroup.add(m_anyButton);
              m_buttonGroup.add(m_selectedButton);
              // set selection
              if (m_initVector == null)
              {
                  m_anyButton.setSelected(true);
              }
              else
              {
                  m_selectedButton.setSelected(true);
              }
              m_buttonPanel = new JPanel();
              m_buttonPanel.setLayout(new BoxLayout(m_buttonPanel, BoxLayout.X_AXIS));
              m_buttonPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
              m_buttonPanel.add(Box.createHorizontalStrut(5));

              p1 = new JPanel();
              p1.setLayout(new BoxLayout(p1, BoxLayout.Y_AXIS));
              p1.setAlignmentX(Component.LEFT_ALIGNMENT);

              p1.add(m_anyButton);
              p1.add(m_selectedButton);
              m_buttonPanel.add(p1);

              m_buttonPanel.setMinimumSize(m_buttonPanel.getPreferredSize());
              m_buttonPanel.setMaximumSize(m_buttonPanel.getPreferredSize());

              add(m_buttonPanel);

          // Case: to be used for the shuttle
              m_dimListTo = new JList();
              m_cellRenderer = new DimListCellRenderer();
              m_dimListTo.setCellRenderer(m_cellRenderer);

              ListPicker p_listPicker1 = null;
              ListPicker p_listPicker2 = null;

          // Case: not a table, list the dimension members
              if (!m_isTable)
              {
                  m_listModel = new DataAccessDimensionModel(m_gridView.getModel().getDataAccess(), null, m_strDimension, false);
                  m_listModel.setHierarchical(true);
                  m_dimListFrom = new MyDimensionList();

                  m_dimListFrom.setModel(m_listModel);
                  ((DimensionList)m_dimListFrom).setContextIconVisible(true);
                  ((DimensionList)m_dimListFrom).doExpandAll();

                  p_listPicker1 = new ListPicker(m_dimListFrom);
                  p_listPicker2 = new MyListPicker(m_dimListTo);
              }
          // Case: table, list the dimensions
              else
              {
                  // set cell renderer
                  m_dimListFrom = new JList();
                  m_dimListFrom.setCellRenderer(m_cellRenderer);
                  // set data
                  m_dimListFrom.setListData(dims);

                  p_listPicker1 = new ListPicker(m_dimListFrom);
                  p_listPicker2 = new MyListPicker(m_dimListTo);
              }

          // add initial values
              setSelectedMembers(m_initVector);

          // Shuttle
              m_shuttle = new Shuttle();
              m_shuttle.setBorder(new EmptyBorder(0, 10, 0, 0));
              m_shuttle.setMode(1);
              m_shuttle.setFromPicker(p_listPicker1);
              m_shuttle.setToPicker(p_listPicker2);
              m_shuttle.add(new JLabel(rBundle.getString("Available:")), "FromHeader");
              m_shuttle.add(new JLabel(rBundle.getString("Selected:")), "ToHeader");
              m_shuttle.setAlignmentX(Component.LEFT_ALIGNMENT);

              // The width is fixed at 280 and the shuttle's own preferred height is kept.
              m_shuttle.setPreferredSize(
                  new Dimension(280, m_shuttle.getPreferredSize().height));

              add(m_shuttle);

              // Enabled only while 'Selected Button' is checked on
              m_shuttle.setEnabled(m_selectedButton.isSelected());
              m_dimListFrom.setEnabled(m_selectedButton.isSelected());
              m_dimListTo.setEnabled(m_selectedButton.isSelected());

              // add all the listeners
              m_anyButton.addItemListener(this);
              m_selectedButton.addItemListener(this);
          }

          add(Box.createVerticalGlue());
          // The combo listener is added last, so setSelectedIndex above cannot call
          // itemStateChanged before the other components exist.
          m_dimensionCombo.addItemListener(this);
      }

      /**
       * In table header format only the dimension name is stored. Otherwise the selected members
       * are stored, and getSelectedMembers returns null when none are chosen.
       */
      public QDRDiscriminator getDiscriminator()
      {
        QDR qdr = new QDR();
        if (m_isTable)
        {
            if (m_isHeaderFormat)
            {
                // all we care about is the dimension name
                qdr.setTarget(new QDRMember(0, m_strDimension));
            }
            else
            // gotta get the members
            {
              qdr.setTarget(new QDRMember(3, getSelectedMembers()));
            }
        }
        else
        {
            qdr.setTarget(new QDRMember(0, m_strDimension));
            // all members (All Products)
            if (m_anyButton.isSelected())
            {
              // A null member stands for every member of the dimension, matching the "any" radio
              // button.
              qdr.addDimMemberPair(m_strDimension, (String)null);
            }
            // selected members
            else
            {
              qdr.addDimMemberPair(m_strDimension, new QDRMember(3, getSelectedMembers()));
            }
          }
          return new QDRDiscriminator(qdr, 4);
      }

    /**
        Returns the help context ID
        @return String  The help context id
    */
    public String getHelpContextID()
    {
        return this.getClass().getName();
    }

    /**
        Sets help context
        @param strHelpContextID  The new help context
    */
    public void setHelpContextID(String strHelpContextID)
    {
        m_strHelpContextID = strHelpContextID;
    }

    /**
        Gets the Locale
    @return The Current Locale
    */
    public Locale getLocale()
    {
        return m_locale;
    }

    /**
     * After this call m_dimListTo is null, so getSelectedMembers, setSelectedMembers and
     * showErrorDialog must not be called.
     */
    public void cleanUp()
    {
        m_dimListTo.setCellRenderer(null);
        m_cellRenderer = null;
        m_dimListTo = null;
    }

    /**
        Updates the resource bundle (i.e., for strings)
        @param locale  The new locale
    */
    private void updateResourceBundle(Locale locale)
    {
        if (locale != null)
        {
            rBundle = ResourceBundle.getBundle(
                "oracle.dss.gridView.gui.resource.GridviewGUIBundle", locale);
        }
        else
        {
            rBundle = ResourceBundle.getBundle(
                "oracle.dss.gridView.gui.resource.GridviewGUIBundle");
        }
    }

    /**
        Sets up the GUI by adding a list of all of the selected members
        @param vr  The vector containing selected members
    */
    public void setSelectedMembers(Vector vr)
    {
        // if list comes back null, don't crash caused by null list
        if ((m_initVector = vr) == null)
            return;

        // This guards calls made before constructPanel has created the lists.
        if (m_dimListFrom == null)
            return;

        if (m_isTable)
        {
            for (int i = 0; i < m_initVector.size(); i++)
            {
                // A dimension name is mapped to its position in m_layerVector, which is also its
                // position in the from-list. A name that is not present gives -1.
                int index = m_layerVector.indexOf(m_initVector.elementAt(i));
                Object element = ((DefaultListModel)m_dimListFrom.getModel()).elementAt(index);
                ((DefaultListModel)m_dimListTo.getModel()).addElement(element);
            }
        }
        else
        {
            DimListDataModel lmFrom = (DimListDataModel)m_dimListFrom.getModel();
            DimListDataItem element = null;

            // traverse DimListFromDataModel and transfer anything that's needed
            for (int i = 0; i < lmFrom.getSize(); i++)
            {
                element = (DimListDataItem)lmFrom.elementAt(i);

                // add element if in vector
                if (m_initVector.indexOf(element.getValue()) != -1)
                {
                    ((DefaultListModel)m_dimListTo.getModel()).addElement(element);
                }
            }
        }
    }

    /**
        Returns a vector of only the user-selected members of the
        chosen dimension
    */
    public Vector getSelectedMembers()
    {
        // gotta traverse dimListTo and get the data objects
        DimListDataItem p_dimListData = null;

        // This is the case that, selected members button is selected
        // but nothing to save.
        if (m_dimListTo.getModel().getSize() == 0)
        {
            return null;
        }

        // A new Vector is built on every call, so vectors returned earlier are not changed later.
        m_selectedMembersVector = new Vector();
        if (m_dimListTo.getModel() instanceof DefaultListModel)
        {
            for (int i = 0; i < m_dimListTo.getModel().getSize(); i++)
            {
                if (m_isTable)
                {
                    // In table view this reverses the mapping in setSelectedMembers: the from-list
                    // position gives the full dimension name.
                    int index = ((DefaultListModel)m_dimListFrom.getModel()).indexOf(m_dimListTo.getModel().getElementAt(i));
                    m_selectedMembersVector.addElement(m_layerVector.elementAt(index));
                }
                else
                {
                    p_dimListData = (DimListDataItem)m_dimListTo.getModel().getElementAt(i);
                    m_selectedMembersVector.add(p_dimListData.getValue());
                }
            }
        }

        return m_selectedMembersVector;
    }

    /**
        Shows an error when the "Selected Button" option is clicked but
        nothing is chosen in the dual list pane
        @return boolean  false if the error was shown
    */
    boolean showErrorDialog()
    {
        // Returns true when "any" is chosen or at least one member is selected. Only an empty
        // "selected" choice blocks.
        if (m_selectedButton.isSelected() && getSelectedMembers() == null)
        // Selected Products option
        {
            // Construct the error message
            Object args[] = new Object[1];
            args[0] = getLayerLabel(m_strDimension, "dimShortPluralName");

            String query = MessageFormat.format(rBundle.getString("discardmessage"), args);
            JOptionPane panel = new JOptionPane(query, JOptionPane.ERROR_MESSAGE,
            JOptionPane.DEFAULT_OPTION,
            new ImageIcon(ImageUtils.getImageResource(ExportPanel.class, "images/stop.gif")));

            //set up the accessible name
            panel.getAccessibleContext().setAccessibleName(query);

            JDialog dialog = panel.createDialog(this, rBundle.getString("confirmdiscard"));
            // The dialog built by JOptionPane.createDialog is modal, so this call blocks until it
            // is dismissed.
            dialog.show();

            // place the focus on the shuttle (since there was an error in the
            // shuttle)
            FocusManager.getCurrentManager().focusNextComponent(m_shuttle);
              return false;
        }
        return true;
    }

    /**
     * Gives the short name for a "dimName", skipping edge 1 in table view as constructPanel does.
     * Returns null when the name is not found or metadata access throws.
     */
    private Object getDimensionLabel(Object dim)
    {
      try
      {
        DataAccess da = m_gridView.getModel().getDataAccess();
        for (int i = 0; i < da.getEdgeCount(); i++)
        {
          // in table view, skip the second edge
          if (m_isTable && i == 1)
            continue;
          for (int j = 0, layerCount = da.getLayerCount(i); j < layerCount; j++)
          {
            Object checkdim = da.getLayerMetadata(i, j, "dimName");
            if ((checkdim != null) && checkdim.equals(dim))
              return da.getLayerMetadata(i, j, "dimShortName");
          }
        }
        return null;
      }
      catch (Exception e)
      {
        return null;
      }
    }

    /**
	  Class implementing the cell renderer for the lists
      in the Shuttle.
    */
    class DimListCellRenderer extends DefaultListCellRenderer
    {
          public Component getListCellRendererComponent(JList list, Object value,
              int index, boolean isSelected, boolean cellHasFocus)
          {
            Component comp = super.getListCellRendererComponent(list,
            value, index, isSelected, cellHasFocus);
            // Table-view lists hold plain dimension names; non-table lists hold DimListDataItem,
            // and any other element would fail the cast.
            if (m_isTable)
            setText(value.toString());
            else
            setText(((DimListDataItem)value).getText());

            return comp;
          }
    }

    /**
     * The field initializer runs only after the DimensionList constructor, so during that
     * constructor _flag is false and the superclass model is used. Afterwards getModel always
     * returns the panel's current m_listModel, even once it has been replaced.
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

    class MyListPicker extends ListPicker
    {
        public MyListPicker(JList list)
        {
            super(list);
        }

        /**
         * Returns the data of the first flavor that yields any, or null when there is no
         * transferable, no flavors, or every flavor fails.
         */
        private Object getObject(Transferable transferable)
        {
            if (transferable != null)
            {
                DataFlavor flavors[] = transferable.getTransferDataFlavors();
                if (flavors != null)
                {
                    for (int idx = 0; idx < flavors.length; idx++)
                    {
                        try
                        {
                            return transferable.getTransferData(flavors[idx]);
                        }
                        // continue to the next flavor until a match is found
                        catch (UnsupportedFlavorException exception)
                        {
                        }
                        catch (IOException exception)
                        {
                        }
                    }
                }
            }
            return null;
        }

        private boolean contains(Object item)
        {
          if (item != null)
          {
            ListModel model = getList().getModel();
            for (int idx = 0; idx < model.getSize(); idx++)
            {
              Object element = model.getElementAt(idx);
              if (item.equals(element))
                return true;
            }
          }
          return false;
        }

        /**
         * Items are filtered only against the existing target list, so duplicates within one batch
         * both pass. An item whose data is null is never treated as a duplicate.
         */
        public boolean addSelectedItems(Transferable items[])
        {
          Vector nonDuplicateItems = new Vector();
          if (items != null)
          {
            for (int idx = 0; idx < items.length; idx++)
            {
              Transferable transferable = items[idx];
              Object item = getObject(transferable);
              if (!contains(item))
              {
                // not a duplicate so add it to the vector
                nonDuplicateItems.add(transferable);
              }
            }
          }
          // The array may be empty when every item was already present.
          items = new Transferable[nonDuplicateItems.size()];
          items = (Transferable[])nonDuplicateItems.toArray(items);
          return super.addSelectedItems(items);
        }
  }

    // gets whatever metadata the user chooses to use as the Label
    private String getLayerLabel(String layerName, String label)
    {
      // check the input
      if (layerName == null)
          return null;
      try
      {
          DataAccess da = m_gridView.getModel().getDataAccess();
          // check each layer for a match
          for (int i = 0; i < da.getEdgeCount(); i++)
          {
              for (int j = 0, layerCount = da.getLayerCount(i); j < layerCount; j++)
              {
                  // get the object to compare
                  Object layerValue = da.getLayerMetadata(i, j, "dimName");
                  String str= null;
                  if (layerValue != null)
                      str = layerValue.toString();
                  // see if the LayerName is in Metadata
                  if (str != null && str.equals(layerName))
                  {
                      // get the label in Metadata
                      layerValue = da.getLayerMetadata(i, j, label);
                      // get string when not null
                      if (layerValue != null)
                      str = layerValue.toString();
                      // For example, a layer with "dimName" X and no requested metadata returns X
                      // itself.
                      if (str != null)
                          return str;
                      else
                          return layerName;
                  }
              }
          }
          return layerName;
      }
      // ignore... fall back to the layer name
      catch (Exception e)
      {
          return layerName;
      }
    }

    /**
       Cached gridView widget.
     */
    private UIGridView m_gridView;

    /**
       Set once a MemberPanel constructor has run.
     */
    private boolean m_bSuperCalled = false;

    /**
        Locale of the Grid View
    */
    private Locale m_locale = null;

    /**
        ResourceBundle for the localized strings
    */
    private ResourceBundle rBundle = null;

    /**
        The currently selected dimension selected from the JComboBox
    */
    private String m_strDimension;

    /**
     true unless the grid view's view type is 0
    */
    private boolean m_isTable = false;

    /**
        Vector that contains a list of what members are to be
        selected initially
    */
    private Vector m_initVector = null;

    /**
        Vector that contains list of the actual members that are
        selected in the dual list pane
    */
    private Vector m_selectedMembersVector = new Vector();

    /**
        Dimension JComboBox
    */
    private JComboBox m_dimensionCombo = null;

    /**
        Radio Buttons
    */
    private ButtonGroup m_buttonGroup = null;
    private JRadioButton m_anyButton = null;
    private JRadioButton m_selectedButton = null;

    /**
    Constructed outside of the main panel to be enabled/disabled
    */
    private JPanel m_buttonPanel = null;

    // Dual list pane
    private JList m_dimListFrom = null;
    private JList m_dimListTo = null;
    // Metadata Model
    private DataAccessDimensionModel m_listModel = null;
    // List Pickers
    private ListPicker m_listPicker1 = null;
    private ListPicker m_listPicker2 = null;
    // Shuttle
    private Shuttle m_shuttle = null;
    // List Renderer
    private DimListCellRenderer m_cellRenderer = null;
    /**
     * Holds the "dimName" values in the same order as the combo's short names.
     */
    private Vector m_layerVector = null;

    /**
        Keeps the help context ID
    */
    private String m_strHelpContextID;
    /**
     * The first constructor leaves this true, so in table view it builds no member selection.
     */
    private boolean m_isHeaderFormat = true;
}
