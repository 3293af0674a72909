package oracle.dss.queryBuilder;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.text.MessageFormat;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.JOptionPane;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.BuilderContext;
import oracle.dss.datautil.gui.BuilderDialog;
import oracle.dss.datautil.gui.CustomWizard;
import oracle.dss.datautil.gui.DefaultBuilderDialog;
import oracle.dss.datautil.gui.TabbedPanel;
import oracle.dss.datautil.gui.panel.event.PanelStateEvent;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.util.Timer;
import oracle.dss.util.gui.BIJOptionPane;

/**
 * The QueryBuilderDialog class encapsulates the QueryBuilder dialog.
 *
 * <P>As with other DSS <I>Dialog</I> classes, there are two QueryBuilderDialog
 * constructors, one for specifying a <CODE>Frame</CODE> as the parent window
 * and one for a <CODE>Dialog</CODE> as the parent:
 *
 * <U><CODE>QueryBuilderDialog(BuilderContext bc, Frame parent, String title)</CODE></U>
 * <BR>Creates an instance of QueryBuilderDialog with the specified parameters.
 *
 * <U><CODE>QueryBuilderDialog(BuilderContext bc, Dialog parent, String title)</CODE></U>
 * <BR>Creates an instance of QueryBuilderDialog with the specified parameters.
 **/
@SuppressWarnings("serial")
public class QueryBuilderDialog extends DefaultBuilderDialog implements BuilderDialog
{
   private static final boolean DEBUG = false;

   private QueryBuilder m_queryBuilder = null;
   private TabbedPanel m_TabbedPane    = null;
   private int m_intCurrCard = 0;
   private Vector m_vWizardPanels = new Vector();

   public QueryBuilderDialog(BuilderContext bc, Dialog parent, String title) {
      super(bc, parent, title);
      // Runs after the parent constructor so that the component listener is added to a fully built
      // dialog.
      initDialog();
   }

   public QueryBuilderDialog(BuilderContext bc, Frame parent, String title) {
      super(bc, parent, title);
      initDialog();
   }

   public String getDefaultTitle() {
      return QueryBuilder.getIntlString("titleQBDlg");
   }

   public boolean initialize() {
      // get the parent initialization.
      boolean bol = super.initialize();
      // set whether the dialog Apply button can be used
      if (m_wizard != null) {
         // In tabbed mode, Apply follows the builder's setting. In wizard mode, it stays off.
         if(getBuilderContext().getMode().equals("tabbed")){
            m_wizard.setCanApply(((QueryBuilder)getBuilderContext()).isApplyAllowed());
         }else{
            // in wizard mode the Apply button is disabled
            m_wizard.setCanApply(false);
         }
      }
      return bol;
   }

   protected boolean createWizard() {
      m_wizard = new CustomWizard() {
         // Finish is forced whenever the selected measures and dimensions are not related, so the
         // user cannot advance to pages that need a related query.
         public boolean getMustFinish() {
            boolean mustFinish = super.getMustFinish();
            if (mustFinish)
               return mustFinish;
            else {

               QueryBuilder qb = (QueryBuilder) QueryBuilderDialog.this.getBuilderContext();

               ItemsPanel ip = qb.getItemsPanel();
               MDMeasure[] measures = null;
               MDDimension[] dimensions = null;


               // Get measures and dimensions from the query access when the items panel has no selection
               if (ip == null || ip.m_selectedItems == null) {
                  if (qb.getSelectedQueryAccess(true) != null  &&
                      qb.getSelectedQueryAccess().getQueryAccess() != null) {
                     measures = QueryBuilderUtils.getSelectedMeasures(
                      qb.getSelectedQueryAccess().getQueryAccess(),
                      qb.getMetadataManager(), qb.getErrorHandler());
                  }
                  dimensions = QueryBuilderUtils.getSelectedDimensions(
                      qb.getSelectedQueryAccess(true),
                      qb.getMetadataManager(), qb.getErrorHandler());
               } else {
                  measures = ip.m_selectedItems.getMeasures();
                  dimensions = ip.m_selectedItems.getDimensions();
               }

               // This is true when the measures and dimensions are not related.
               return !QueryBuilderUtils.areDimensionsRelated(
                  measures, dimensions, true, qb.getErrorHandler());
            }
         }
      };

      m_wizard.addWizardListener(new DefaultBuilderDialog.BuilderWizardAdapter());

      return initWizardPages();
   }

   protected boolean processPanelEvent(EventObject event) {
      WizardPage page = null;
      String strPanelId = null;
      String strType    = null;
      String strStateInfo    = null;
      PanelStateEvent pse = null;
      oracle.dss.datautil.gui.panel.StandardPanel panel = null;
      Object source;

      // The inherited handler must accept the event first, and it also sees a null event before
      // this null check.
      if(!super.processPanelEvent(event)) {
         return false;
      }

      if (null == event)
         return false;

      // validate event
      if (event instanceof oracle.dss.datautil.gui.panel.event.PanelStateEvent) {

          // get source of event
         if (null == (source = event.getSource()))
            return false;

         // see if instance of valid panel class
         if (source instanceof oracle.dss.datautil.gui.panel.StandardPanel) {
            panel = (oracle.dss.datautil.gui.panel.StandardPanel)source;
         } else {
            return false;
         }

         // get panel id from Panel
         strPanelId = panel.getId();
         if (null == strPanelId || 0 == strPanelId.length())
            return false;

         // get page corresponding with id
         page = getWizardPage(strPanelId);
         if (null == page)
            return false;

         // get the state information out of the event
         pse = (PanelStateEvent)event;
         strType = pse.getType();
         if (null == strType)
            return false;

         strStateInfo = pse.getStateInfo();
         // Only "dimensions" events with state information change page state. Every other event
         // that reached this point returns true.
         if (strStateInfo != null) {
            // set the enable/disable state of the dimension related pages
            if (strType.equalsIgnoreCase("dimensions")) {
                // Any state other than "valid", in any case, disables the dependent pages.
                boolean strbValid = false;
                if (strStateInfo.equalsIgnoreCase("valid"))
                  strbValid = true;

                // If in wizard mode enable the wizard buttons function
                if(getBuilderContext().getMode().equals("wizard"))
                 page.setCanAdvance(strbValid);

                // disable or enable associated pages
                String[] dimPanels = { "layoutPanel",
                                       "dimensionPanel",
                                       "hiddenDimensionsPanel" };

                // Pages that are not in this wizard are skipped.
                for (int i = 0; i < dimPanels.length; i++) {
                   page = getWizardPage(dimPanels[i]);
                   if (null != page)
                      page.setEnabled(strbValid);
                }
                return true;
            }
         }

      }

      return true;
   }

   protected boolean initWizardPages() {
      boolean bol = super.initWizardPages();

      if(bol) {
         // In tabbed mode, the dimension pages start disabled when the initial query is not
         // related. This code never enables them; later panel events do that.
         if(getBuilderContext().getMode().equals("tabbed")){
           QueryBuilder qb = (QueryBuilder)getBuilderContext();
           MDMeasure[] measures = null;

           // enable disable current panel :

           if ((qb.getSelectedQueryAccess() != null ) &&
               (qb.getSelectedQueryAccess().getQueryAccess() != null)) {
               measures = QueryBuilderUtils.getSelectedMeasures(
                                          qb.getSelectedQueryAccess().getQueryAccess(),
                                          qb.getMetadataManager(), qb.getErrorHandler());
           }
           boolean ok = QueryBuilderUtils.areDimensionsRelated(measures,
                                         QueryBuilderUtils.getSelectedDimensions(
                                             qb.getSelectedQueryAccess(),
                                             qb.getMetadataManager(), qb.getErrorHandler()),
                                         true, qb.getErrorHandler());
          if(!ok){
             String[] dimPanels = { "layoutPanel",
                                    "dimensionPanel",
                                    "hiddenDimensionsPanel" };
             WizardPage page = null;

             for (int i = 0; i < dimPanels.length; i++) {
               page = getWizardPage(dimPanels[i]);
               if (null != page)
                 page.setEnabled(false);
             }
          }

         }
      }

      return bol;
   }

   /**
    * Validates the metadata objects before continuing.
    * @param evt the WizardEvent that just occurred
    * @exception DataUtilException
    * @return boolean
    */
	protected boolean validateApplyFinishEvent(WizardEvent evt) throws DataUtilException {

      // if finish or apply is on a page before the items panel, don't do the checking
	   if (evt != null) {
	   	WizardPage wp = evt.getPage();
	   	// Finish or Apply on a page before the items panel skips all of these checks.
	   	if (wp != null && wp.getIndex() < getPanelIndex("itemsPanel")) return true;
	   }

      String strDefaultPropertyType = "";

      // See if measure and dimensions are related :
      QueryBuilder qb = (QueryBuilder)getBuilderContext();

      ItemsPanel ip = qb.getItemsPanel();
      MDMeasure[] measures = null;
      MDDimension[] dimensions = null;

      // Same source order as getMustFinish: the items panel selection first, then the query
      // access.
      if (ip != null && ip.m_selectedItems != null) {
         measures = ip.m_selectedItems.getMeasures();
         dimensions = ip.m_selectedItems.getDimensions();
      } else {
         if (qb.getSelectedQueryAccess() != null  &&
         qb.getSelectedQueryAccess().getQueryAccess() != null) {
            measures = QueryBuilderUtils.getSelectedMeasures(
            qb.getSelectedQueryAccess().getQueryAccess(),
            qb.getMetadataManager(), qb.getErrorHandler());
         }
         dimensions = QueryBuilderUtils.getSelectedDimensions(
         qb.getSelectedQueryAccess(),
         qb.getMetadataManager(), qb.getErrorHandler());
      }

      if(!QueryBuilderUtils.areDimensionsRelated(
                              measures, dimensions, false, qb.getErrorHandler())) {
        // Show a warning message dialog saying that the dimensions are not related

        BIJOptionPane.showMessageDialog(this,
            QueryBuilder.getIntlString("noRelatedDimensionsError"),
            qb.getTitle(),
            JOptionPane.WARNING_MESSAGE);
            ((Cancelable) evt).cancel();
        return false;
      }

      // Check that measures are mutually related :
      if(!QueryBuilderUtils.isJoinPath(measures, qb.getErrorHandler())) {
         String strMeasureLabel = null;
         try {
            // If the lookup fails, the error is reported and the warning is still shown with a
            // null label argument.
            strMeasureLabel =
            qb.getMetadataManager().getMeasureDimension(null).getShortPluralLabel();
         } catch (MetadataManagerException e) {
            qb.getErrorHandler().error(e, getClass().getName(), "validateApplyFinishEvent");
         }
            // Show a warning message dialog saying that there is no join path
            // for the measures
         BIJOptionPane.showMessageDialog(this,
                   MessageFormat.format(QueryBuilder.getIntlString("noJoinPathError"),
                   new String[]{strMeasureLabel}),
                   qb.getTitle(),
                   JOptionPane.WARNING_MESSAGE);
            ((Cancelable) evt).cancel();
            return false;
      }

      // The inherited validation runs only after the relation and join path checks, so their
      // warnings come first.
      if(!super.validateApplyFinishEvent(evt)){
         ((Cancelable) evt).cancel();
         return false;
      }

      //Select a measure :
      if ((qb.getSelectedQueryAccess() != null ) &&
           (qb.getSelectedQueryAccess().getQueryAccess() != null)) {
           // These are read again from the query access, not the items panel, because the default
           // steps below are applied to the query access selections.
           measures = QueryBuilderUtils.getSelectedMeasures(
                                      qb.getSelectedQueryAccess().getQueryAccess(),
                                      qb.getMetadataManager(), qb.getErrorHandler());
      }

      //Select a dimension :
      dimensions = QueryBuilderUtils.getSelectedDimensions(
                                  qb.getSelectedQueryAccess(),
                                  qb.getMetadataManager(), qb.getErrorHandler());

      // collect the dimensions without enabled steps so that
      // default steps can be added to their selections

      Vector vEmpties = new Vector();
      Selection sel;
      String strDim;
      int iCount = 0;
      StringBuffer sbfDims = new StringBuffer();

      String strCurrDim = null;
      // strCurrDim stays null unless a DimensionPanel is current, and then no all-disabled
      // selection is reported.
      if (getCurrentPanel() instanceof DimensionPanel &&
          getCurrentPanel() != null) {
         strCurrDim = ((DimensionPanel)getCurrentPanel()).getCurrentDimension();
      }

     for (int i=0; i < dimensions.length; i++) {
         sel = qb.getSelectedQueryAccess().getQueryAccess().getSelection(
                     dimensions[i].getUniqueID());
         // A selection with steps but none enabled is filled silently unless it belongs to the
         // dimension currently shown. A missing or stepless selection is always reported. For
         // example, with one dimension having no steps and another having only disabled steps, not
         // current, vEmpties gets 2 entries and iCount is 1.
         if (sel != null && sel.getStepCount() != 0) {
            if (sel.getEnabledStepCount() == 0)
            {
               vEmpties.addElement(dimensions[i].getUniqueID());
               // only the current dimension is reported to the user

               if (dimensions[i].getUniqueID().equals(strCurrDim)) {
                  iCount++;
                  sbfDims.append("\n" +
                                 dimensions[i].toString(
                              qb.getDisplayLabelType()));
               }
            }
         }
         else
         {
            vEmpties.addElement(dimensions[i].getUniqueID());
            iCount++;
            sbfDims.append("\n" + dimensions[i].toString(
                              qb.getDisplayLabelType()));
         }
      }

      // In tabbed mode, ask the user before default steps are added
      if (qb.getMode().equals("tabbed") && iCount > 0) {
         String message = "";
         if (iCount == 1) { // one dimension does not have a default selection
            message = QueryBuilder.getIntlString("dimensionStepError1")+"\n"+sbfDims.toString()+"\n\n"+
                     QueryBuilder.getIntlString("dimensionStepError2");
         } else {// more than one dimension does not have a default selection
            message = QueryBuilder.getIntlString("dimensionsStepError1")+"\n"+sbfDims.toString()+"\n\n"+
                     QueryBuilder.getIntlString("dimensionsStepError2");
         }
         int option = BIJOptionPane.showConfirmDialog(this,
                 message, qb.getTitle(),
                 JOptionPane.OK_CANCEL_OPTION,
                 JOptionPane.WARNING_MESSAGE);
         if (option != JOptionPane.OK_OPTION) {
            ((Cancelable) evt).cancel();
            return false;
         }
      }

      //add default steps to all added dimensions:
      for (int i = 0; i < vEmpties.size(); i++) {
         strDim = (String)vEmpties.elementAt(i);
         sel = qb.getSelectedQueryAccess().getQueryAccess().getSelection(strDim);
         sel = QueryBuilderUtils.addDefaultStep(sel, strDim, false,
              qb.getMetadataManager(),
              qb.getSelectedQueryAccess().getQueryAccess(),
              qb.getErrorHandler());
         // addDefaultStep returns the selection to use, which must be stored back into the query
         // access.
         qb.getSelectedQueryAccess().getQueryAccess().setSelection(sel);
      }

	return true;
 }

   /**
    * Validates the selection of the current dimension before the page changes.
    * @param evt the WizardEvent that just occurred
    * @exception DataUtilException
    * @return boolean
    */
	protected boolean validatePageChangingEvent(WizardEvent evt) throws DataUtilException {

	   // Only leaving a DimensionPanel is checked.
	   if(getCurrentPanel() != null && getCurrentPanel() instanceof DimensionPanel){
	      DimensionPanel dp = (DimensionPanel)getCurrentPanel();
	      QueryBuilder qb = (QueryBuilder)getBuilderContext();
	      Selection sel = qb.getSelectedQueryAccess().getQueryAccess().getSelection(dp.getCurrentDimension());

          // A missing selection, one with no steps, and one with only disabled steps are all
          // treated as empty.
          if (sel == null || sel.getStepCount() == 0 || sel.getEnabledStepCount() == 0)
          {
             String[] dialogArgs = new String[1];
             // Stays null if the dimension lookup fails; the confirmation is still shown.
             dialogArgs[0] = null;
             try {
               dialogArgs[0] = qb.getMetadataManager().getDimensionByUniqueID(dp.getCurrentDimension()).toString(qb.getDisplayLabelType());
             } catch (MetadataManagerException es) {
               qb.getErrorHandler().error(es,getClass().getName(), "validatePageChangingEvent");
             }

             // the empty selection is a cause for a notification to the user

             int option = BIJOptionPane.showConfirmDialog(this,
                         MessageFormat.format(QueryBuilder.getIntlString("DIMENSION_PANEL_INSERT_DEFAULT"), dialogArgs),
                          qb.getTitle(),
                         JOptionPane.OK_CANCEL_OPTION,
                         JOptionPane.WARNING_MESSAGE);
             // OK inserts a default step and lets the page change continue. Any other answer
             // vetoes the change.
             if (option == JOptionPane.OK_OPTION) {
                sel = QueryBuilderUtils.addDefaultStep(sel, dp.getCurrentDimension(), true,

                     qb.getMetadataManager(),qb.getSelectedQueryAccess().getQueryAccess(),
                    qb.getErrorHandler());
                qb.getSelectedQueryAccess().getQueryAccess().setSelection(sel);
             } else {
                ((Cancelable) evt).cancel();
                return false;
             }
          }
       }

	   // The inherited check runs only once the current dimension has a usable selection or the
	   // user has accepted a default one.
	   return super.validatePageChangingEvent(evt);
   }

   private void initDialog(){
      // Add a timer listener to this dialog for the "showing"
      // event, and stops the timer if started
      if(Timer.getEnable(QueryBuilder.TIMER_BIB_QUERYBUILDER_EVENT)){
         // The listener is added only if the timer is enabled when the dialog is built. It stops
         // the timer each time the dialog is shown.
         addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent e) {
               // stop the timer if started or do nothing if not
               Timer.getTimer(QueryBuilder.TIMER_BIB_QUERYBUILDER_EVENT,
                  20L, 1).stop(
                  "QueryBuilder [run()]: Run QueryBuilder");
            }
         });
      }
   }

}
