/*
 * Property dialog for a measure folder, with a general tab holding a MeasureFolderGeneralPanel and
 * a language tab added after it. The viewer listens to its own tab changes and switches the help
 * id to match the selected tab.
 */
package oracle.olap.awm.dataobject.dialog.modelview.measurefolder;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.GeneralPanel;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.ModelPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

public class MeasureFolderPropertyViewer extends ModelPropertyViewer implements ChangeListener
{
	 public MeasureFolderPropertyViewer(int viewmode)
	  {
	    super(viewmode, "awmmod_cs_prop_levels_gen_tab");
	    m_generalPanel = new MeasureFolderGeneralPanel(this);
	    this.addPanel(ResourceUtils.getString("MODELER.LEVEL.TYPE.GENERAL_PANEL.LABEL"), m_generalPanel);
	    AwmHelp.getInstance().setHelpID(m_generalPanel,"awmmod_cs_prop_measfolder_gen_tab");
	    
	    setHelpID("awmmod_cs_prop_measfolder_gen_tab");
	    addLanguagePanel("awmmod_cs_prop_measfolder_trans_tab");
	    // Registering itself as listener keeps the help id in step with the selected tab.
	    addChangeListener(this);
	  }
	  
	  public void stateChanged(ChangeEvent evt)
	  {
	    int index = this.getSelectedIndex();
	    // Indices 0 and 1 depend on the general panel being added before the language panel in the
	    // constructor; any other index leaves the help id unchanged.
	    if ( index == GENERAL_PAGE )
	      setHelpID("awmmod_cs_prop_measfolder_gen_tab");
	    if ( index == LANGUAGE_PAGE )
	      setHelpID("awmmod_cs_prop_measfolder_trans_tab");
	  }	  
	  
	  public GeneralPanel getGeneralPanel()
	  {
	    return m_generalPanel;
	  }
	  private MeasureFolderGeneralPanel m_generalPanel = null;
	  
	  private final static int GENERAL_PAGE = 0;
	  private final static int LANGUAGE_PAGE = 1;
}
