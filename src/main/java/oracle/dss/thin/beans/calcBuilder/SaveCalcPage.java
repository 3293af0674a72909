package oracle.dss.thin.beans.calcBuilder;

import java.text.MessageFormat;

import javax.naming.NamingException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.bicontext.BICircularReferenceException;
import oracle.dss.bicontext.BINameAlreadyBoundException;
import oracle.dss.datautil.CalcStepStorageUtils;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.NameClashException;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.EventTargetImpl;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.dataView.SaveConfirmation;
import oracle.dss.thin.beans.persistence.ExplorerDetail;
import oracle.dss.thin.beans.wizard.Wizard;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Wizard page that names, labels and stores the calc step. It owns two children: an explorer
 * detail for choosing the target folder and a save confirmation dialog shown when the chosen name
 * is already taken.
 */
public class SaveCalcPage extends BaseCalcPage 
{
	public SaveCalcPage()
	{
		super();
		
		setThinBeanName("calcSave");
		
		m_explorerDetail = new ExplorerDetail();
		m_explorerDetail.initChildDialogEvents();
		addChild(m_explorerDetail);
		
		m_saveConfirmation = new SaveConfirmation();
		m_saveConfirmation.setPageLayoutRendered(false);
		// The confirmation is set to overwrite, so confirming it replaces the existing object of
		// that name.
		m_saveConfirmation.setOverwrite(true);
		addChild(m_saveConfirmation);
	}
	
	/**
	* @return The page's train title.
	*/
	public String getTrainTitle()
	{
		String sTitle = super.getTrainTitle();
		if (sTitle == null)
		{
			sTitle = getResourceString("calcSave_TrainTitle");
		}
		
		return sTitle;
	}
	
	/**
	* @return The page's primary title.
	*/
	public String getTitle()
	{
		String sTitle = super.getTitle();
		if (sTitle == null)
		{
			sTitle = getResourceString("calcSave_Title");
		}
		
		return sTitle;
	}
	
	/**
	* @return The page's description text.
	*/
	public String getDescription()
	{
		String sDescription = super.getDescription();
		if (sDescription == null)
		{
			if (getCalcCustomizerContext().isNewCalc())
			{
				sDescription = getResourceString("calcSave_Description");
			}
			else
			{
				sDescription = getResourceString("calcSave_Edit_Description");
			}
		}
		
		return sDescription;
	}
	
	/**
	* Sets the context as it is provided by the context holder.
	* @throws ThinException The base implementation may throw an exception.
	*/
	public void setCalcCustomizerContext(CalcCustomizerContext context)
		throws ThinException
	{
		super.setCalcCustomizerContext(context);
		
		if (context != null)
		{
			m_explorerDetail.setBIContext(context.getMetadataManager().getMDRoot());
			m_explorerDetail.setSearchPaths(context.getCalculationSearchPaths());
			m_explorerDetail.setSearchPathNames(context.getCalculationSearchPathNames());
			
			try
			{
				m_explorerDetail.setCurrentFolder(context.getCalcFolder());
			}
			catch (NamingException e)
			{
				throw new ThinException(e.getMessage(), e);
			}
		}
		// Runs even for a null context, so any open dialog and old messages are dropped whenever
		// the context is reset.
		setChildDialog(null);
		clearValidationData();
	}
	
	/**
	* Called when a component event is detected within the page.
	*/
	public int handleComponentEvent(QueryParameterProvider queryParameterProvider)
		throws ThinException
	{
		// get the current component event - we are only interested in the
		// cross tab save event.
		String sEvent = queryParameterProvider.getQueryParameter("event");
		if (sEvent == null)
			return 0;
			
		if (sEvent.equals("bi_save"))
		{
			CalcStep calcStep = getCalcCustomizerContext()
				.getCalcStep();
			CalcStepStorageUtils storage = new CalcStepStorageUtils(
				getCalcCustomizerContext().getMetadataManager());

			if (getCalcCustomizerContext().isNewCalc())
			{
				String sCurrentFolder = m_explorerDetail.getCurrentFolder();
				try
				{
					// The third argument is true here, unlike the first attempt in validateNext
					// for a new calc. That first attempt raised the name clash that opened the
					// confirmation, which in turn fires this bi_save.
					storage.save(calcStep, sCurrentFolder, true);
				}
				catch (BICircularReferenceException e)
				{
					// The wizard is not finished. The circular reference message is shown and the
					// page stays where it is.
					processCircularReference(calcStep.getName());
					setChildDialog(null);
					return 0;
				}
				catch (Exception e)
				{
					// Any other failure becomes a ThinException with code 19501.
					throw new ThinException("19501",
						getResourceString("19501"),
						e);
				}

				// The confirmation dialog is closed before the wizard is asked to finish.
				setChildDialog(null);

				// try to finish the wizard.
				if (getParentThinBean() instanceof Wizard)
				{
					((Wizard)getParentThinBean()).forceFinish(queryParameterProvider);
				}
			}
			else
			{
				if (sEvent.equals("bi_cancel"))
				{
					setChildDialog(null);
				}
			}
				
		}

		return 0;
	}
	
	/**
	* Called when input data is detected in the page - this should allow the
	* page to prepare content for the context holder.
	* <br>
	* Additionally, this will be called on the previous page.  Thus must
	* verify content before processing it.
	* 
	* @param queryParameterProvider Provides input data from a calling
	* 								source.
	* @throws ThinException Holds an error condition - which can be fatal
	*/
	public void processComponentInput(QueryParameterProvider queryParameterProvider)
		throws ThinException
	{
		clearValidationData();

		// Field names carry the event origin as a suffix, so with origin S the name field is read
		// from "bi_name" + S.
		String sSuffix = getEventOrigin();
		String sName = queryParameterProvider.getQueryParameter("bi_name" + sSuffix);
		String sLL = queryParameterProvider.getQueryParameter("bi_lLabel" + sSuffix);
		String sSL = queryParameterProvider.getQueryParameter("bi_sLabel" + sSuffix);
		String sDesc = queryParameterProvider.getQueryParameter("bi_desc" + sSuffix);

    // Make sure something is present.
		if (sName == null || sDesc == null)
			return;

		CalcStep calcStep = getCalcCustomizerContext()
			.getCalcStep();

		// make sure to save changes...
		if (sLL != null)
			sLL = sLL.trim();
		// Description 0 takes the bi_lLabel field and description 2 takes the bi_sLabel field.
		// Both are trimmed, and an absent field is stored as null.
		calcStep.setDescription(0, sLL);
		
		if (sSL != null)
			sSL = sSL.trim();
		calcStep.setDescription(2, sSL);

		if (sName != null)
			sName = sName.trim();
		calcStep.setName(sName);

		if (sDesc != null)
			calcStep.setDescription(sDesc);
	}
	
	/**
	* Called when validating the current page.  This allows the page to
	* do one of the following:
	* <ul>
	* <li>allow the wizard moves to the next step.</li>
	* <li>stay in the current step, refreshing the page.</li>
	* </ul>
	* 
	* @param queryParameterProvider Provides attribute data that needs to
	* be parsed and validated.
	* @return boolean Determines if the engine should move along to the
	* next step.
	* @throws ThinException Malformed state data or some other bad thing.
	*/
	public boolean validateNext(QueryParameterProvider queryParameterProvider)
		throws ThinException
	{
		// by default we move along, no errors.
		boolean bValid = true;
		
		// clear out any old message data.
		clearValidationData();

		CalcStep calcStep = getCalcCustomizerContext().getCalcStep();
		// Checks run against the values already copied into the calc step by
		// processComponentInput, not against the request.
		String sName = calcStep.getName();

		// verify it is not null or length 0.
		if (sName == null || sName.length() == 0)
		{
			BIMessage biMessage = new BIMessage();
			biMessage.setError("bi_name" + getEventOrigin(),
							   getResourceString("calcNameEmpty"),
				null, getResourceString("calcNT_NameDesc_NameLabel"), null);

			getValidationMessageData().addMessage(biMessage);
			getValidationMessageData().setMainMessage(getResourceString("calcNameInvalid"));
			bValid = false;
		}
		else // verify that is is a valid name.
    {
      if (!PSRUtilities.isValid(sName))
      {
				BIMessage biMessage = new BIMessage();
				biMessage.setError("bi_name" + getEventOrigin(),
					getResourceString("calcNameIllegal"),
					null, getResourceString("calcNT_NameDesc_NameLabel"), null);

				getValidationMessageData().addMessage(biMessage);
				getValidationMessageData().setMainMessage(getResourceString("calcNameInvalid"));
				bValid = false;
			}
		}

		// verify that the label is not null or length 0.
		String sSL = calcStep.getDescription(0);
		// Description 0 is the one filled from bi_lLabel, and the error is attached to that field.
		if (sSL == null || sSL.length() == 0)
		{
			BIMessage biMessage = new BIMessage();
			biMessage.setError("bi_lLabel" + getEventOrigin(),
				getResourceString("calcShortLabelEmpty"),
				null, getResourceString("calcNT_NameDesc_ShortLabel"), null);
			getValidationMessageData().addMessage(biMessage);
			getValidationMessageData().setMainMessage(getResourceString("calcShortLabelInvalid"));
			bValid = false;
		}

		// verify that - no name clash occurs.
		if (bValid)
		{
			CalcStepStorageUtils storage = new CalcStepStorageUtils(
				this.getCalcCustomizerContext().getMetadataManager());
			try
			{
				if (getCalcCustomizerContext().isNewCalc())
				{
					storage.save(calcStep, m_explorerDetail.getCurrentFolder(),
						false);
				}
				else
				{
					storage.save(calcStep,
						getCalcFolder(calcStep), true);
				}
			}
			catch (NameClashException e)
			{
				// A clash keeps the wizard on this page and opens the confirmation. Confirming it
				// sends bi_save to handleComponentEvent.
				m_saveConfirmation.setName(sName);
				showSaveConfirmation();
				bValid = false;
			}
			catch (BINameAlreadyBoundException e)
			{
				// Code 10314 anywhere in the exception text gets an error instead of the overwrite
				// offer. Any other already-bound case gets the confirmation.
				boolean bOLAPError = getException(e, "10314");
				if (bOLAPError)
				{
					BIMessage biMessage = new BIMessage();
					biMessage.setError("bi_name" + getEventOrigin(),
						MessageFormat.format(getResourceString("cannotOverrideOlapName"), new String[] {sName}),
						null, getResourceString("calcNT_NameDesc_NameLabel"), null);
						 
					getValidationMessageData().addMessage(biMessage);
					getValidationMessageData().setMainMessage(getResourceString("calcNameInvalid"));
				}
				else
					{
					m_saveConfirmation.setName(sName);
					showSaveConfirmation();
				}
				
				bValid = false;
			}
			catch (BICircularReferenceException e)
			{
				processCircularReference(sName);
				bValid = false;
			}
			catch (NamingException e)
			{
					// Naming and metadata failures escape as the runtime ThinRuntimeException, not
					// as a checked ThinException.
					throw new ThinRuntimeException("19501",
						getResourceString("19501"),
						e);
			}
			catch (MetadataManagerException e)
			{
				throw new ThinRuntimeException("19501",
					getResourceString("19501"),
					e);
			}			
		}

		return bValid;
	}

	/**
	 * Adds the circular-reference error to the name field and sets the main message to
	 * calcNameInvalid.
	 */
	protected void processCircularReference(String sName)
	{
		BIMessage biMessage = new BIMessage();
		biMessage.setError("bi_name" + getEventOrigin(),
			MessageFormat.format(getResourceString("circularReference"), new String[] {sName}),
			null, getResourceString("calcNT_NameDesc_NameLabel"), null);	
		getValidationMessageData().addMessage(biMessage);
		getValidationMessageData().setMainMessage(getResourceString("calcNameInvalid"));
	}

	// Checks whether the exception's text contains the given search text.
	protected boolean getException(final Throwable thrown, final String searchText) {
		boolean bFound = false;
		if (thrown != null) {
			final String stack = thrown.toString();
			if (stack != null) {
				bFound = stack.indexOf(searchText) != -1;
			}					
		}		
		return bFound;
	}		

	protected void showSaveConfirmation() {
		// Routes the dialog's bi_save to this page's event source under the current origin, which
		// is where handleComponentEvent picks it up.
		EventTargetImpl m_targetImp = new EventTargetImpl(getEventSource(), null);
		m_targetImp.setTargetChildPath(getEventOrigin());
		m_saveConfirmation.setEventTarget("bi_save", m_targetImp);
    
		setChildDialog(m_saveConfirmation);
	}


	/**
	* Called when validating the previous navigation step.  This is invoked
	* from the <code>WizardAction</code> even though one may have moved
	* to the 3rd step, they may navigate back to the 2nd step by clicking
	* on the link within the step navigator.
	* <br>
	* This should not be used to fire events etc.  Rather, it should be used
	* to evaluate the result of the controls within this page.
	* 
	* @param queryParameterProvider Provides attribute data that needs to
	* be parsed and validated.
	* @return boolean Determines if the engine should move along to the
	* previous step.
	* @throws ThinException Malformed state data or some other bad thing.
	*/
	public boolean validatePrevious(QueryParameterProvider queryParameterProvider)
		throws ThinException
	{
		return true;
	}
	
	/**
	* Called to get the <code>UINode</code> which will perform a rendering
	* operation for this beam.  This will be called during
	* <code>renderContent(RenderingContext)</code>.
	*/
	public UINode getContentUINode(RenderingContext context)
	{
		return new SaveCalcPageBean(this);
	}
	
	/**
	 * Returns the full path without its last segment. For example, "/a/b/calc" gives "/a/b" and
	 * "calc" gives "". A backslash is only looked for when the path has no '/'.
	 */
	public String getCalcFolder(CalcStep step)
	{
		String sName = step.getPersistableAttributes().getObjectFullPathName();
    
		int i = sName.lastIndexOf('/');
	
		if (i == -1)  // some olap factories may have other file separators
			i = sName.lastIndexOf('\\');

		if (i != -1)
		{
			sName = sName.substring(0, i);
			sName.trim();
		}
    
		if (i == -1)
			sName = "";

		return sName;	
	}
	
	public void setSearchPaths(String[] paths)
	{
		getExplorerDetail().setSearchPaths(paths);
	}

	public String[] getSearchPaths()
	{
		return getExplorerDetail().getSearchPaths();
	}

	public void setSearchPathNames(String[] paths)
	{
		getExplorerDetail().setSearchPathNames(paths);
	}

	public String[] getSearchPathNames()
	{
		return getExplorerDetail().getSearchPathNames();
	}

	/**
	 * @return Returns the ExplorerDetail.
	 */
	public ExplorerDetail getExplorerDetail() {
		return m_explorerDetail;
	}

  protected ExplorerDetail m_explorerDetail;
	
	protected SaveConfirmation m_saveConfirmation;

	//*******************************************************
	//* XML state methods
	//*******************************************************
	
	public String[] getAlternateSources()
	{
		// For this page the alternate source is "calcSave0".
		return new String[] { getThinBeanName() + "0" };
	}
	
	public void establishBaseState() throws ThinException
	{
		_establishBaseState(m_baseState);
		super.establishBaseState();
	}
	
	public void establishCheckpointState() throws ThinException
	{
		_establishBaseState(m_checkpointState);
		super.establishCheckpointState();
	}
	
	/**
	 * Remembers whether the save confirmation is the open child dialog, so later state output only
	 * records a change.
	 */
	private void _establishBaseState(BaseState state)
	{
		// Save Confirm dialog is active
		state.bSaveConfirmActive = (getChildDialog() == m_saveConfirmation);
	}
	
	/**
	 * Restores whether the save confirmation is open. With no context, nothing is restored, not
	 * even the base class state.
	 */
	public void setStateAsObjectNode(ObjectNode xmlNode, boolean bEncrypt)
		throws ThinException
	{
		CalcCustomizerContext context = getCalcCustomizerContext();
		if (context == null)
			return;
		
		super.setStateAsObjectNode(xmlNode, bEncrypt);
		
		boolean bOK = false;
		PropertyNode varNode = null;
		if (xmlNode != null)
		{
			// Save Confirm dialog
			varNode = xmlNode.getProperty(SAVECONFIRM_ACTIVE_ID);
		}
		
		if (varNode != null)
		{
			bOK = varNode.getValueAsBoolean();
		}
		else
		{
			// With no stored property, the flag is unchanged from the reference state: the
			// checkpoint when bEncrypt is true, otherwise the base state.
			bOK = (bEncrypt ? m_checkpointState.bSaveConfirmActive :
					m_baseState.bSaveConfirmActive);
		}

		if (bOK)
		{
			showSaveConfirmation();
		}
  	}

	/**
	 * Returns null when neither the base class nor the dialog flag has anything to store. The flag
	 * is only written when it differs from the reference state.
	 */
	public ObjectNode getStateAsObjectNode(String sNodeName, boolean bEncrypt)
		throws ThinException
	{
		CalcCustomizerContext context = getCalcCustomizerContext();
		if (context == null)
			return null;
		
		// Get the base class state node
		ObjectNode baseNode = super.getStateAsObjectNode(sNodeName, bEncrypt);
		boolean bNeedState = false;
		if (baseNode != null)
		{
			bNeedState = true;
		}
		else
		{
			baseNode = new ObjectNode(sNodeName);
		}
		
		boolean bChanged = false;
		
		// Save Confirmation dialog
		boolean bNewState = (getChildDialog() == m_saveConfirmation);
		boolean bOldState = (bEncrypt ? m_checkpointState.bSaveConfirmActive :
			m_baseState.bSaveConfirmActive);

		if (bOldState != bNewState)
		{
			bChanged = true;
			baseNode.addProperty(SAVECONFIRM_ACTIVE_ID, bNewState);
		}

		// Set the state on the bean
		if ((bNeedState) || bChanged)
			return baseNode;
		
		return null;
	}

	/**
	 * Snapshot compared against when writing state, one for the base state and one for the
	 * checkpoint.
	 */
	static class BaseState
	{
		public boolean		bSaveConfirmActive;
	}
	
	protected BaseState m_checkpointState = new BaseState();
	protected BaseState m_baseState = new BaseState();
	
	/**
	 * Key of the dialog flag in state XML. Renaming it means previously written state no longer
	 * reopens the dialog.
	 */
	protected final static String SAVECONFIRM_ACTIVE_ID = "sca";
}
