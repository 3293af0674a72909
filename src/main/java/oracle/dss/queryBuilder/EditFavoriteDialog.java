/*
 * Edits one saved favorite selection in a modal dialog built around a nested query builder that
 * shows a single dimension panel for the favorite's dimension. initDialog copies the opener's
 * query, metadata and display settings into the nested builder, loads the favorite's selection and
 * keeps the OK button enabled only while that selection has steps. On OK the selection is saved as
 * steps or as members against the opener's query, recorded as modified, and then merged back by
 * update. Cancel also calls update, which does nothing unless modifications were recorded.
 */
package oracle.dss.queryBuilder;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.bali.share.nls.StringUtils;
import oracle.dss.datautil.DataAccessChangedEvent;
import oracle.dss.datautil.DimensionsChangedEvent;
import oracle.dss.datautil.QueryAccessListener;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.QueryContext;
import oracle.dss.datautil.SelectionChangedEvent;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.StandardDialog;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.FavoriteStep;

public class EditFavoriteDialog extends StandardDialog
{
	/**
	 * The builder that opened the dialog; saving uses its query, metadata manager and error
	 * handler, and update merges changes into it.
	 */
	private QueryBuilder m_oldQueryBuilder;
	protected EditFavoriteQueryBuilder m_newQueryBuilder;
	private ButtonGroup m_buttons;
	private JRadioButton m_radSaveSteps, m_radSaveMembers;
	private Selection m_selection;
	private FavoriteStep m_favoriteStep;
	/**
	 * Holds the one DimensionPanel created in initDialog; the nested builder returns it from
	 * getDimensionPanels.
	 */
	private Vector m_dims;

	private class EditFavoriteQueryBuilder extends QueryBuilder
	{
		/**
		 * Parallel vectors: the selection at each index of m_sels belongs to the ID at the same
		 * index of m_IDs.
		 */
		private Vector m_IDs, m_sels;

		public EditFavoriteQueryBuilder(Dialog owner)
		{
			super(owner);
			m_IDs = new Vector();
			m_sels = new Vector();
		}

		/**
		 * Points the nested builder at the dialog's one-panel list rather than its own panels.
		 */
		public Vector getDimensionPanels()
		{
			return EditFavoriteDialog.this.getDimensionPanels();
		}

		public void addModifiedSelection(String selectionID, Selection selection)
		{
			QueryBuilderUtils.addModifiedSelection(selectionID, selection, m_IDs, m_sels);			
		}

		/**
		 * Returns at once when nothing was recorded; otherwise pushes the recorded selections into
		 * the favorite step, the parent's current selection and the parent's favorites list, in
		 * that order.
		 */
		public void update(QueryBuilder parent)
		{
			if (m_IDs.size() == 0) 
				return;

			// Merge modified selections into original query
			
			if (parent instanceof EditFavoriteQueryBuilder)
			{
				// When the parent is itself an edit-favorite builder, the two builders' recorded
				// lists are combined through appendSelections.
				EditFavoriteQueryBuilder newEFRB = (EditFavoriteQueryBuilder) parent;
				QueryBuilderUtils.appendSelections(m_IDs, m_sels, newEFRB.m_IDs, newEFRB.m_sels);
			}			

	       	if (m_IDs.contains(m_favoriteStep.getSelectionID()))
    		{
    			// The step's own selection is replaced outright when its ID was recorded;
    			// otherwise updateSelection applies the recorded changes to it.
    			int index = m_IDs.indexOf(m_favoriteStep.getSelectionID());
		    	m_favoriteStep.setSelection((Selection) m_sels.elementAt(index));
	            } 
	          else
    			QueryBuilderUtils.updateSelection(m_IDs, m_sels, m_favoriteStep.getSelection());
                
			// Update the current query selection
			Selection qb_sel = parent.getSelectedQueryAccess().getQueryAccess().getSelection(m_favoriteStep.getDimension()); 
			// The parent's selection for the favorite's dimension is changed and then set back so
			// that its query access holds the result.
			QueryBuilderUtils.updateSelection(m_IDs, m_sels, qb_sel);
			parent.getSelectedQueryAccess().getQueryAccess().setSelection(qb_sel);

			// Update the current query environment
			FavoritesPanel fp = null;
			Vector dimensionPanels = parent.getDimensionPanels();
			// Finds the first parent panel showing the favorite's dimension; fp stays null if none
			// does, and no reload happens.
			for (int i=0; i < dimensionPanels.size(); ++i)
			{
				DimensionPanel dp = (DimensionPanel)dimensionPanels.elementAt(i);
				if (dp.getCurrentDimension().equals(m_favoriteStep.getDimension()))
				{
					fp = dp.getFavoritesPanel();
					break;
				}
			}

			if (fp != null)
				fp.reloadFavorites();
		}
	}

	public EditFavoriteDialog(Dialog owner, QueryBuilder qb, FavoriteStep step) throws DataUtilException
	{
		super(owner, null, true, null);
        	initDialog(qb, step);
	}

	public EditFavoriteDialog(Frame owner, QueryBuilder qb, FavoriteStep step) throws DataUtilException
	{
		super(owner, null, true, null);
		initDialog(qb, step);
	}

	private Vector getDimensionPanels()
	{
		return m_dims;
	}

	private void initDialog(QueryBuilder qb, FavoriteStep step) throws DataUtilException
	{
		m_oldQueryBuilder = qb;
		m_favoriteStep = step;
		String title = QueryBuilder.getIntlString("Edit Favorite");

		try
		{
			String favName = qb.getMetadataManager().getSelectionByUniqueID(step.getSelectionID()).toString();
			// The localized title is a pattern whose argument is filled with the favorite's name;
			// if the lookup fails, the error is reported and the dialog is still built.
			setTitle(MessageFormat.format(title, new String[] {favName}));
		}
		catch (Exception x)
		{
			qb.getErrorHandler().error(x, getClass().getName(), "EditFavoriteDialog");
		}

		// Opens at the same size as the opening builder.
		setSize(qb.getSize());

		m_newQueryBuilder  = new EditFavoriteQueryBuilder(this);
		m_newQueryBuilder.setMode("wizard");		
		m_newQueryBuilder.setQuery(qb.getQuery());
		m_newQueryBuilder.setMetadataManager(qb.getMetadataManager());
		m_newQueryBuilder.setLocale(qb.getLocale());
		m_newQueryBuilder.setHelpProvider(qb.getHelpProvider());
		m_newQueryBuilder.setDisplayLabelType(qb.getDisplayLabelType());
		m_newQueryBuilder.setDisplayMemberLabelType(qb.getDisplayMemberLabelType());
		m_newQueryBuilder.setQAUtil(qb.getQAUtil());

		QueryContext query = qb.getQuery();
		// Available items come from a fresh query access created from the opener's query.
		QueryAccessUtilities availableQAUtil = new QueryAccessUtilities(query.createQueryAccess(), null, qb.getErrorHandler());
		m_newQueryBuilder.setAvailableQueryAccess(availableQAUtil);

		m_newQueryBuilder.setContainer(qb.getContainer());

		m_selection = step.getSelection();
		// With a null selection the nested builder keeps its default selected query access.
		if (m_selection != null)
			m_newQueryBuilder.setSelectedQueryAccess(m_selection);

		// Detect subsequent Selection changes so we can disable the OK button when selection is empty
		QueryAccessListener qal = new QueryAccessListener()
		{	
			public void dataAccessChanged(DataAccessChangedEvent e)
			{}
			public void dimensionsChanged(DimensionsChangedEvent e)
			{}
			public void selectionChanged(SelectionChangedEvent e)
			{
				// OK is enabled only while the changed selection has at least one step.
				setOKButtonEnabled(e.getSelection().getStepCount() > 0);
			}
		};
		// The listener is added after the initial selection is set, so the OK state for that
		// selection is computed separately at the end of initDialog.
		m_newQueryBuilder.getSelectedQueryAccess().getQueryAccess().addQueryAccessListener(qal);

		// Initialize dimension panel (only for favorite dimension)
		final DimensionPanel dimPanel = new DimensionPanel(m_newQueryBuilder);

		m_dims = new Vector();
		m_dims.addElement(dimPanel);

		dimPanel.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
		dimPanel.setDescriptionVisible(false);

		dimPanel.setCurrentDimension(step.getDimension());
		dimPanel.setActive(true);


		// Initialize radio buttons to determine how selection is saved/updated
		JPanel radioPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

		m_radSaveSteps = new JRadioButton(StringUtils.stripMnemonic(QueryBuilder.getIntlString("Save steps 2")));
		m_radSaveSteps.setMnemonic(StringUtils.getMnemonicKeyCode(QueryBuilder.getIntlString("Save steps 2")));

		m_radSaveMembers = new JRadioButton(StringUtils.stripMnemonic(QueryBuilder.getIntlString("Save members")));
		m_radSaveMembers.setMnemonic(StringUtils.getMnemonicKeyCode(QueryBuilder.getIntlString("Save members")));

		m_buttons = new ButtonGroup();
		m_buttons.add(m_radSaveSteps);
		m_buttons.add(m_radSaveMembers);
		// Saving steps is the default; the group makes the two choices exclusive.
		m_radSaveSteps.setSelected(true);
		radioPanel.add(new JLabel(QueryBuilder.getIntlString("Options:")));
		radioPanel.add(m_radSaveSteps);
		radioPanel.add(m_radSaveMembers);

		// Assemble panels
		JPanel contentPanel = new JPanel(new BorderLayout());
		contentPanel.add(dimPanel, BorderLayout.CENTER);
		contentPanel.add(radioPanel, BorderLayout.SOUTH);

		setContent(contentPanel);

		// Sets the starting OK state, since the listener only reacts to later changes.
		boolean enableOK = (m_newQueryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(m_favoriteStep.getDimension()).getStepCount() > 0);
		setOKButtonEnabled(enableOK);
	}

	protected void doOK()
	{
		// Reads the edited selection for the favorite's dimension from the nested builder, not
		// from the opener.
		Selection selection = m_newQueryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(m_favoriteStep.getDimension());
		boolean modified = false;

		// 0 saves the steps, 1 saves the members
		if (m_radSaveSteps.isSelected())
			modified = QueryBuilderUtils.save(selection, m_favoriteStep.getSelectionID(), 0, m_oldQueryBuilder.getQuery(), m_oldQueryBuilder.getMetadataManager(), m_oldQueryBuilder.getErrorHandler(), m_oldQueryBuilder);
		else if (m_radSaveMembers.isSelected())
			modified = QueryBuilderUtils.save(selection, m_favoriteStep.getSelectionID(), 1, m_oldQueryBuilder.getQuery(), m_oldQueryBuilder.getMetadataManager(), m_oldQueryBuilder.getErrorHandler(), m_oldQueryBuilder);

		// Only a save that reports a change is recorded, so update on an unchanged favorite
		// returns without touching the opener.
		if (modified)
		{
			m_newQueryBuilder.addModifiedSelection(m_favoriteStep.getSelectionID(), selection);	
		}

		// Merging happens before dispose so the opener's selection and favorites list reflect the
		// saved favorite.
		m_newQueryBuilder.update(m_oldQueryBuilder);
		dispose();
	}

	protected void doCancel()
	{
		// Cancel still calls update, so selections already recorded in m_IDs are merged; with none
		// recorded, update returns at once.
		m_newQueryBuilder.update(m_oldQueryBuilder);
		dispose();
	}
}
