/*
 * Property viewer for UModelDO objects that turns read-only when the object's workspace is
 * attached in mode 0. initialise computes roFlag after the superclass setup, and the overridden
 * enableApplyAndRevertButtons and setDirty then force false while the flag is set, so no edit can
 * be applied. initialise also restores the default frame cursor and installs a focus listener that
 * passes focus to the general panel when the first tab gains focus.
 */
package oracle.olap.awm.dataobject.dialog.olapi;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.connection.AwAttachmentManager;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.util.MiscUtils;

/**
 * @BeanInfo
 *           <p>UModelPropertyViewer is a basic property viewer. It may be subclassed
 *           to add other panels to the viewer.</p>
 */
public class UModelPropertyViewer extends PropertyViewer
{
    public UModelPropertyViewer(int type)
    {
        super(type,null);
    }

    public UModelPropertyViewer(int type,String dataPropertyInfoPath)
    {
        super(type,dataPropertyInfoPath);
    }

	public void initialise(DataObject dobj)
	{
		super.initialise(dobj);
		// The flag is reset on every initialise, so a viewer reused for a writable object does not
		// keep the read-only state from an earlier one.
		roFlag=false;
		if(dobj instanceof UModelDO)
		{
			UModelDO olapiDO=(UModelDO)dobj;
			if(olapiDO.getWorkspaceDO()!=null)
				// attachment mode 0 is read-only
				if(AwAttachmentManager.getInstance().getAttachmentMode((olapiDO.getWorkspaceDO()))==0)
					roFlag=true;
		}

		MiscUtils.setDefaultCursor(AwmFrame.getInstance());
		setNameFocus();
	}

	public void addLanguagePanel(String schemaType)
	{
	}

	public ULangPanel getLanguagePanel()
	{
		return m_langPanel;
	}

	public UGeneralPanel getGeneralPanel()
	{
		return null;
	}

    /**
     * Requests a navigator refresh only when the data object is a UModelDO that reports a rename;
     * every other case returns false.
     */
    protected boolean refreshNavigatorAfterUpdate()
	{
		DataObject dobj = getDataObject();
		if(dobj instanceof UModelDO)
		{
			UModelDO umodelDO = (UModelDO)dobj;
		   
			if(umodelDO.isObjectRenamed())
				return true;
			else
				return false;
		}
		else
			return false;
	}

    private void setNameFocus()
    {
		getTab().addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent fe)
			{
	            // Set focus on the name text field when the first tab gets focus.
				if(getTab().getSelectedIndex() == 0)
				{
					// getGeneralPanel returns null in this class, so focus is moved only where a
					// subclass returns a real panel.
					if(getGeneralPanel() != null)                                                
						getGeneralPanel().setFocus();
				}
			}
			public void focusLost(FocusEvent fe)
			{
			}
		});
    }

    public void preInitialise()
    {
        DataObject dobj = getDataObject();
        if(dobj != null)
        {
            dobj.getDatabaseDO();
        }
    }

    /**
     * Handle any exception generated when initialising fields in initialiseFields method
     *
     * @param e Exception
     */
    public void handleInitialiseException(Exception e)
    {
        DataObject dobj = getDataObject();

        if(dobj != null)
        {
            dobj.getDatabaseDO();
        }

        super.handleInitialiseException(e);
    }

    @Override
	public void enableApplyAndRevertButtons(boolean enable)
	{
		// A read-only viewer overrides any request to enable the apply and revert buttons.
		if(roFlag==true)
			enable=false;
		super.enableApplyAndRevertButtons(enable);
	}

    @Override
	public void setDirty(boolean dirty)
	{
		// The same rule applies to the dirty flag: a read-only viewer is never marked as having
		// unsaved changes.
		if(roFlag==true)
			dirty=false;
		super.setDirty(dirty);
	}

    private ULangPanel    m_langPanel;
	private boolean		  roFlag=false;
}
