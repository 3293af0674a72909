/*
 * Shows and edits the calc step held in the builder's content. The top area shows the step type's
 * localized name and description, followed by the type-specific StepView from CalcStepViewManager.
 * In wizard mode it can add a yes/no customize choice, and below that it can show number-format
 * options and a show-formula button. The base class drives the lifecycle: setActive may clear the
 * panel, initUIContent builds it through getTemplatePanel, and updateData pushes the step view's
 * edits back into the CalcStep, filling in a missing description and storing the chosen number
 * format. A listener on the sibling "nameTypePanel" marks this panel dirty when the dimension or
 * calc type changes there, which replaces the view manager so the next activation builds a fresh
 * view.
 */
package oracle.dss.calculation.client.calcBuilder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;
import java.util.Locale;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.dss.calculation.client.CalcStepUtil;
import oracle.dss.calculation.client.calcStepView.CalcStepViewManager;
import oracle.dss.calculation.client.calcStepView.StepView;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.BuilderContext;
import oracle.dss.datautil.gui.DefaultBuilderContext;
import oracle.dss.datautil.gui.DefaultBuilderDialog;
import oracle.dss.datautil.gui.StandardBorder;
import oracle.dss.datautil.gui.StandardButton;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.panel.DefaultStandardPanel;
import oracle.dss.datautil.gui.panel.NumberFormatsPanel;
import oracle.dss.datautil.gui.panel.StandardPanel;
import oracle.dss.datautil.gui.panel.event.PanelDataChangedEvent;
import oracle.dss.datautil.gui.panel.event.PanelEventListener;
import oracle.dss.datautil.gui.panel.event.PanelStateEvent;
import oracle.dss.selection.calcStep.AggregateStep;
import oracle.dss.selection.calcStep.CalcStep;

public class TemplatePanel extends DefaultStandardPanel implements StandardPanel
{
  private boolean  m_bInitializing = false;

   /**
    * Replaced by a new instance whenever setDirty(true) runs, so callers of getCalcStepViewManager
    * that keep the old reference hold a disposed manager after such a change.
    */
   private CalcStepViewManager   m_calcStepViewManager = null;

   /**
    * Name and description labels are created in getHeaderPanel; until then they are null and
    * getTemplatePanelDescription returns an empty string.
    */
   private JLabel         m_calcName = null;
   /**
    * Created in getCustomPanel and placed in one ButtonGroup, so selecting one clears the other;
    * neither is selected at creation.
    */
   private JRadioButton   m_btnCustomYes = null;
   private JRadioButton   m_btnCustomNo = null;
   private MultiLineLabel m_calcDesc = null;
   /**
    * The type-specific view built in getTemplatePanel; it stays null until that succeeds, and
    * updateData and validateContents depend on it being set.
    */
   private StepView       m_calcStepView = null;
   /**
    * Created once so that addPanelEventListener always removes and re-adds this same instance.
    */
   private TemplatePanelEventListener m_panelEventListener = null;
   /**
    * Reset to null at the start of getOptionsPanel and set only when a format panel applies;
    * updateData reads it to store the number format.
    */
   private NumberFormatsPanel m_numberFormatsPanel = null;

   public TemplatePanel()
   {
      m_panelEventListener = new TemplatePanelEventListener();
      m_calcStepViewManager = new CalcStepViewManager();
   }

   /**
    * Fires a PanelStateEvent under the key "calcType" with "valid" or "invalid" and returns the
    * argument unchanged, e.g. false fires "invalid" and returns false.
    */
   public boolean enableNextFinishButtons(boolean bEnable)
   {
     String sState = "invalid";
     if (bEnable)
       sState = "valid";

     firePanelEvent(new PanelStateEvent(this, "calcType", sState));

     return bEnable;
   }

   /**
    * Only the step view is released; the view manager is left as it is.
    */
   public void cleanup()
   {
      if (m_calcStepView != null)
         m_calcStepView.cleanup();
   }

   /**
    * This id is also used in getHeaderPanel to find this panel's wizard page.
    */
   public String getId()
   {
      return "templatePanel";
   }

   public ImageIcon getImageIcon()
   {
      return null;
   }

   /**
    * Only the Image form is supplied; getImageIcon returns null.
    */
   public Image getImage()
   {
     return CalcBuilderUtils.getImageResource(this, "images/calcPanel.gif");
   }

   /**
    * The step is read from different places by mode: in tabbed mode from the builder content, and
    * in wizard mode from this panel's content. The title is null when the context is not a
    * CalcBuilderContext, the mode is null or unrecognized, or no step is found.
    */
   public String getTitle()
   {
      CalcStep calcStep = null;
      CalcBuilderContext calcBuilderContext = null;
      String sTitle = null;
      String sMode = null;

      calcBuilderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
      if (null == calcBuilderContext)
        return sTitle;

      sMode = calcBuilderContext.getMode();
      if (null == sMode)
        return sTitle;

      // Modes compare case-insensitively, so "Tabbed" or "WIZARD" also match.
      if (sMode.equalsIgnoreCase("tabbed"))
      {
        calcStep = CalcBuilderUtils.toCalcStep(calcBuilderContext.getBuilderContent());
        if (calcStep != null)
        {
          int type = calcStep.getType();
          // Index 1 selects the type's name string; getHeaderPanel uses index 2 for the
          // description.
          sTitle = CalcStepUtil.getCalcStepIntlString(type, 1); 
        }
      }
      else if (sMode.equalsIgnoreCase("wizard"))
      {
        calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
        if (calcStep != null)
        {
          int type = calcStep.getType();
          sTitle = CalcStepUtil.getCalcStepIntlString(type, 1); 
        }
      }

      return sTitle;
   }

   /**
    * On activation the children are removed, and the inherited UI-built and dirty flags are
    * cleared, when the panel is dirty or the builder is in tabbed mode. So in tabbed mode the
    * panel is cleared on every activation. The builder context check runs after the superclass
    * call for both activation and deactivation, and a failed check returns false whatever the
    * superclass returned.
    */
   public boolean setActive(boolean bActive)
      throws DataUtilException
   {
      boolean bInitUI = false;

      if (bActive)
      {
        if (isDirty() || isBuilderMode("tabbed"))
        {
          removeAll();
          m_bIsUIInited = false;
          // Passing false keeps the current view manager; only true disposes and replaces it.
          setDirty(false);
        }
      }

      bInitUI = super.setActive(bActive);

      if (!validateBuilderContext())
        return false;

      if (bActive)
      {
         // Clear out previous description.
        getAccessibleContext().setAccessibleDescription("");
        // The description is the name text followed directly by the description text with no
        // separator.
        getAccessibleContext().setAccessibleDescription(getTemplatePanelDescription());
      }

      return bInitUI;
   }

   /**
    * Returns false without registering the listener when getTemplatePanel could not build the
    * view.
    */
   public boolean initUIContent()
      throws DataUtilException
   {
      boolean bInitUI = getTemplatePanel(); 

      if (!bInitUI)
         return bInitUI;

      // listen for data changes on the name/type panel
      addPanelEventListener();

      return true;
   }

   /**
    * Returns false before touching the step when the step view was never built, or when the step
    * view rejects its own update. In that case the description and format are left unchanged.
    */
   public boolean updateData(boolean bFinish)
      throws DataUtilException
   {
     CalcStep calcStep = null;
     ViewFormat viewFormat = null;
     NumberFormatsPanel numberFormatsPanel = null;
     // The format level passed to ViewFormat.getNumberFormatString when the chosen format is
     // stored.
     int nFormatLevel = 2;
     boolean bUpdateOK = true;

     if (m_calcStepView == null) // UI not fully constructed
       return false;

     // Registering again on each update is repeatable, because addPanelEventListener removes the
     // same listener before adding it back.
     addPanelEventListener();

     bUpdateOK = m_calcStepView.updateData(bFinish);

     if (!bUpdateOK)
       return bUpdateOK;

     // verify calc step has a description.  If not auto-generate the description
     // from the name
     calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
       if (calcStep != null)
     {
       String sName = calcStep.getName();
       // Only a null description at index 0 is replaced, so an empty string is kept. For example,
       // a step named "Share" with no description gets "Share".
       if ((sName != null) && (calcStep.getDescription(0) == null))
         calcStep.setDescription(0, sName);
     }

     numberFormatsPanel = getNumberFormatsPanel();
     if (numberFormatsPanel != null)
     {
        // pass the builder's help provider on to the formats panel
        BuilderContext builderContext = getBuilderContext();
        if (builderContext != null)
          numberFormatsPanel.setHelpProvider(builderContext.getHelpProvider());

        viewFormat = numberFormatsPanel.getViewFormat();
        if (viewFormat != null)
        {
          // The format type is recorded as "BIBeans", together with the format string taken from
          // the panel's ViewFormat.
          calcStep.setNumberFormatType("BIBeans");
          calcStep.setNumberFormatString(viewFormat.getNumberFormatString(nFormatLevel));
        }
     }

     return bUpdateOK;
   }

   /**
    * Reports invalid whenever the step view has not been built.
    */
   public boolean validateContents(Object content)
   {
      boolean bValid = false;

      if (m_calcStepView != null)
         bValid = m_calcStepView.validateContents(content);

      return bValid;
   }

   public String getHelpContextID()
   {
      CalcStep calcStep = null;
      String sHelpContextID = null;

      calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
      if (calcStep != null)
      {
         // A step found in the panel content takes its help id from CalcStepUtil; without one the
         // superclass id is used.
         sHelpContextID = CalcStepUtil.getHelpContextID(calcStep);
      }
      else
      {
         sHelpContextID = super.getHelpContextID();
      } 
      
      return sHelpContextID;
   }

    public CalcStepViewManager  getCalcStepViewManager()
    {
      return m_calcStepViewManager;
    }    


    /**
      * Set the flag that indicates whether the display is in-sync with the panel data.
      *
      * @param bDirty <code>true</code> if the panel is modified, otherwise, <code>false</code>. 
      */
    public void setDirty(boolean bDirty)
    {
      // Disposing the old manager and creating a new one means the next getTemplatePanel asks a
      // fresh manager for the step view.
      super.setDirty(bDirty);

      if (bDirty)
      {
        m_calcStepViewManager.dispose();
        m_calcStepViewManager = new CalcStepViewManager();
      }
    }
          
   public void setNumberFormatsPanel(NumberFormatsPanel numberFormatsPanel)
   {
     m_numberFormatsPanel = numberFormatsPanel;
   }

   public NumberFormatsPanel getNumberFormatsPanel()
   {
      return m_numberFormatsPanel;
   }

   /**
    * Returns "" until both header labels exist. Otherwise, for a name "Rank" and description
    * "Ranks members", it returns "RankRanks members".
    */
   protected String getTemplatePanelDescription()
   {
      String sResult = "";

      if (m_calcName != null && m_calcDesc != null)
      {
         sResult = m_calcName.getText() + m_calcDesc.getText();
         if (sResult == null)
            sResult = "";
      }
      return sResult;
   }

   /**
    * The checks run in order. A missing builder context fails silently, a missing query context
    * reports BIB-15003, and a missing metadata manager reports BIB-15000. Only the first failure
    * is reported.
    */
   protected boolean validateBuilderContext()
   {
      BuilderContext builderContext = getBuilderContext();

      if (builderContext == null)
         return false;

      if (builderContext.getQueryContext() == null)
      {
         processException(
            new CalcBuilderException("BIB-15003", null));
         return false;
      }

      if (builderContext.getMetadataManager() == null)
      {
         processException(
            new CalcBuilderException("BIB-15000", null));
         return false;
      }

      return true;
   }

   /**
    * Scans every panel in the builder's list and attaches the listener to each one whose id equals
    * "nameTypePanel", ignoring case. It returns false only when the context or the list is
    * missing, and true even when no panel matches.
    */
   private boolean addPanelEventListener()
   {
     StandardPanel standardPanel = null;
     Vector vecPanelList = null;
     BuilderContext builderContext = null;

     builderContext = getBuilderContext();
     if (null == builderContext)
       return false;

     vecPanelList = builderContext.getPanelList();
     if (null == vecPanelList)
       return false;

     for (int ii=0; ii < vecPanelList.size(); ii++)
     {
       // Every list element must be a StandardPanel, or the cast throws ClassCastException.
       standardPanel = (StandardPanel) vecPanelList.elementAt(ii);
       if ( null != standardPanel )
       {
         if ("nameTypePanel".equalsIgnoreCase(standardPanel.getId()))
         {
             standardPanel.removePanelEventListener(m_panelEventListener);
             standardPanel.addPanelEventListener(m_panelEventListener);
         }
       }
     }

     return true;
   }

   /**
    * Builds the vertical header: a bold name label three points larger than the default font, a
    * wrapping description label, and a separator with struts between them. It then updates this
    * panel's and the wizard page's accessible descriptions. Returns null when the panel content
    * holds no calc step.
    */
   private JPanel getHeaderPanel()
   {
      CalcStep calcStep = null;
      JPanel businessArea = null;
      LWComponent comp = null;
      String sName = null;
      int iType = -1;      
      String sDesc = null;

      calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
      if (calcStep == null)
         return null;

      businessArea = new JPanel();

      businessArea.setName("CalcBuilder_TemplatePanel_PanelHeader_Panel");
      businessArea.setAlignmentX(LEFT_ALIGNMENT);
      businessArea.setLayout(new BoxLayout(businessArea, BoxLayout.Y_AXIS));

      // Display calc name
      sName = new String();

      iType = calcStep.getType();
      sName = CalcStepUtil.getCalcStepIntlString (iType, 1);
      m_calcName = new JLabel(sName);
      m_calcName.setName("CalcBuilder_TemplatePanel_CalcName_Label");
      
      Font font = m_calcName.getFont();
      m_calcName.setFont(new Font(font.getName(), font.BOLD, font.getSize()+3));

      m_calcName.setAlignmentX(LEFT_ALIGNMENT);
      m_calcName.setHorizontalAlignment(m_calcName.LEFT);

      // Display calc description
      if (calcStep instanceof AggregateStep && 
            205 == calcStep.getType())
      {
        sDesc = CalcBuilder.getIntlString("custAggTemplateDesc");
      }  
      else
      {
          sDesc = CalcStepUtil.getCalcStepIntlString (iType,2);
      }
          
      WordWrapper theWrapper = WordWrapper.getTextWrapper();
      m_calcDesc = new MultiLineLabel(theWrapper, sDesc);
      m_calcDesc.setName("CalcBuilder_TemplatePanel_CalcDesc_MultiLineLabel");
      m_calcDesc.setAlignmentX(LEFT_ALIGNMENT);
      m_calcDesc.setPreferredAspectRatio(0.0f);

      // Add separator
      comp = Utils.createSeparator(new Dimension(businessArea.getPreferredSize().width, 2));
      comp.setAlignmentX(LEFT_ALIGNMENT);

      // Arrange panel
      businessArea.add(m_calcName);
      businessArea.add(Box.createVerticalStrut(2));
      businessArea.add(m_calcDesc);
      businessArea.add(Box.createVerticalStrut(10));
      businessArea.add(comp);
      businessArea.add(Box.createVerticalStrut(10));


      // Set here because the labels read by getTemplatePanelDescription exist only from this
      // point.
      getAccessibleContext().setAccessibleDescription(getTemplatePanelDescription());
      // need to update the wizard description text as well
      Component containerObj = getContainer();
      if (containerObj != null && containerObj instanceof DefaultBuilderDialog)
      {
        DefaultBuilderDialog defaultBuilderDialog = (DefaultBuilderDialog)containerObj;
        // The wizard page is looked up under this panel's own id, so it is found only when the
        // container is a DefaultBuilderDialog.
        WizardPage wizardPage = defaultBuilderDialog.getWizardPage(getId());
        if (wizardPage != null)
          wizardPage.setAccessibleDescription(getTemplatePanelDescription());
      }

      return businessArea;
   }

   /**
    * Builds the options row: a number format panel in the center and a show-formula button to the
    * east. It returns null when the context is not a CalcBuilderContext or no step is present.
    */
   private JPanel getOptionsPanel()
   {
     JPanel businessArea = null;
     JPanel northPanel = null;
     StandardButton btnShowFormulas = null;
     CalcBuilderContext calcBuilderContext = null;
     ViewFormat viewFormat = null;
     CalcStep calcStep = null;

     businessArea = new JPanel();
     businessArea.setName("CalcBuilder_TemplatePanel_Options_Panel");
     businessArea.setLayout(new BorderLayout());

     calcBuilderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
     if (calcBuilderContext == null)
        return null;

     calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
     if (calcStep == null)
        return null;

     // Cleared first so that a format panel from an earlier build is not read by updateData when
     // the current step no longer qualifies.
     setNumberFormatsPanel(null);

     // Create measure options panel if measure dimension and not custom aggregate
     if ((DataUtils.isMeasureDimension(null,
                                       calcBuilderContext.getMetadataManager(),
                                       calcStep.getDimension())) &&
         (!(calcStep instanceof AggregateStep)) && 
         (205
           != calcStep.getType())&&
         (calcBuilderContext.isFormatOptionsAllowed()))
     {
         // The format panel starts from the step's current format type and string, so the existing
         // format is shown.
         viewFormat = Utils.getViewFormat(calcStep.getNumberFormatType(),
                                          calcStep.getNumberFormatString());
         setNumberFormatsPanel(new NumberFormatsPanel(calcBuilderContext.getParent(),
                                          calcBuilderContext.getLocale(),
                                          ((DefaultBuilderContext)calcBuilderContext).getErrorHandler(),
                                          calcBuilderContext.getViewFormats(),
                                          calcBuilderContext.getDefaultNumbers(),
                                          viewFormat));
         getNumberFormatsPanel().setName("CalcBuilder_TemplatePanel_NumberFormatPanel_Panel");                                                               

     }
     // Without permission no button is created, and the east panel is added empty.
     if (calcBuilderContext != null && calcBuilderContext.isShowFormulaAllowed())
     {
          // Create showformula button
        btnShowFormulas = new StandardButton(CalcBuilder.getIntlString("CALCBUILDER_TMPLSHOWFORMULA"));
        btnShowFormulas.addActionListener(new ShowCustomExpressionListener());
        btnShowFormulas.setName("CalcBuilder_TemplatePanel_BtnFormula_Button");
     }
     // Add button panel <east>
     northPanel = new JPanel();
     northPanel.setName("CalcBuilder_TemplatePanel_ShowFormPanel_Panel");
     northPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
     if (btnShowFormulas != null)
         northPanel.add(btnShowFormulas);

     if (getNumberFormatsPanel() != null)
       businessArea.add(getNumberFormatsPanel(), BorderLayout.CENTER);

     businessArea.add(northPanel, BorderLayout.EAST);

     return businessArea;
   }

   /**
    * Builds the yes/no customize row. The locale is null when the builder context is not a
    * CalcBuilderContext.
    */
   private JPanel getCustomPanel()
   {
      JPanel businessArea = null;
      JPanel centerPanel = null;
      JLabel lblCustom = null;
      Locale locale = null;
      CalcBuilderContext calcBuilderContext = null;


      businessArea = new JPanel();
 
      businessArea.setName("CalcBuilder_TemplatePanel_CustomPanel_Panel");

      businessArea.setLayout(new FlowLayout(FlowLayout.LEFT));

      // Ask whether the calculation should be customized
      lblCustom = new JLabel(CalcBuilder.getIntlString("CALCBUILDER_TMPLWANNACUSTOMIZE"));
      lblCustom.setName("CalcBuilder_TemplatePanel_LblCustom_Label");
      lblCustom.setHorizontalAlignment(JLabel.LEFT);
      centerPanel = new JPanel();
      centerPanel.setName("CalcBuilder_TemplatePanel_Button_Panel");
      centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.X_AXIS));

      calcBuilderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
      if (calcBuilderContext == null)
        locale = null;
      else
        locale = calcBuilderContext.getLocale();
       
      m_btnCustomYes = new JRadioButton(Utils.getIntlString("Yes", locale));
      m_btnCustomYes.setName("CalcBuilder_TemplatePanel_BtnCustomYes_Button");
      m_btnCustomNo =new JRadioButton(Utils.getIntlString("No", locale));
      m_btnCustomNo.setName("CalcBuilder_TemplatePanel_BtnCustomNo_Button");
      ButtonGroup customGroup = new ButtonGroup();
      customGroup.add(m_btnCustomYes);
      customGroup.add(m_btnCustomNo);
      centerPanel.add(m_btnCustomYes);
      centerPanel.add(Box.createRigidArea(new Dimension(10,0)));
      centerPanel.add(m_btnCustomNo);

      businessArea.add(lblCustom);
      businessArea.add(Box.createRigidArea(new Dimension(10,0)));
      businessArea.add(centerPanel);
      
      return businessArea;
   }

   /**
    * Adds itself to the SOUTH region of this panel before returning. It returns null before adding
    * when the mode is null. When format options are not allowed it returns an empty panel.
    */
   private JPanel getFooterPanel(CalcBuilderContext calcBuilderContext)
   {
      JPanel businessArea = null;
      LWComponent comp = null;

      businessArea = new JPanel();
 
      businessArea.setName("CalcBuilder_TemplatePanel_JButtonBottom_Panel");

      businessArea.setAlignmentX(LEFT_ALIGNMENT);
      businessArea.setLayout(new BoxLayout(businessArea, BoxLayout.Y_AXIS));


      if (calcBuilderContext.getMode() == null)
        return null;

      // If format options are allowed, get options panel
      if (calcBuilderContext.isFormatOptionsAllowed())
      {
         // The separator's width comes from the panel's preferred width at this point, before any
         // children are added.
         comp = Utils.createSeparator(new Dimension(businessArea.getPreferredSize().width, 2));
         businessArea.add(comp);

         businessArea.add(getOptionsPanel());
      }
    
      add(businessArea, BorderLayout.SOUTH);

     return businessArea;
   }

   /**
    * Builds the whole UI. It requires a CalcBuilderContext, a mode and a calc step, and returns
    * false if any is missing. The step view must receive its context and container before
    * initStepView runs. The header is built after that, because getHeaderPanel and the step view's
    * component follow the view's initialization.
    */
   private boolean getTemplatePanel()
      throws DataUtilException
   {
      CalcBuilderContext calcBuilderContext = null;
      JPanel headerPanel = null;
      JPanel optionsPanel = null;
      JPanel customPanel = null;
      String sMode = null;
      CalcStep calcStep = null;
      LWComponent comp = null;

      calcBuilderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
      if (calcBuilderContext == null)
         return false;

      sMode = calcBuilderContext.getMode();
      if (sMode == null)
         return false;

      calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
      if (calcStep == null)
        return false;

      // Create main bordered panel
      this.setLayout(new BorderLayout());
      this.setBorder(new StandardBorder());

      // get the step view for this calc type
      m_calcStepView = m_calcStepViewManager.getCalcStepView(calcStep.getType());

      if (m_calcStepView == null)
        return false;

      // Set view context
      m_calcStepView.setBuilderContext(calcBuilderContext);
      m_calcStepView.setContainer(this);

      // Init UI
      if (!m_calcStepView.initStepView())
         return false;

      // Get header panel
      headerPanel = getHeaderPanel();
      if (headerPanel != null)
         add(headerPanel, BorderLayout.NORTH);

      // The step view's component is placed inside the header's vertical box, below the separator,
      // not in its own region.
      if (m_calcStepView.getComponent() != null)
         headerPanel.add(m_calcStepView.getComponent());

      // Get custom panel if in wizard mode and custom calcs allowed flag is set
      if (sMode.equalsIgnoreCase("wizard") && calcBuilderContext.isCustomCalcsAllowed())
      {
          headerPanel.add(Box.createVerticalStrut(10));

         // Get new separator
         comp = Utils.createSeparator(new Dimension(headerPanel.getPreferredSize().width, 2));
         comp.setAlignmentX(LEFT_ALIGNMENT);
         headerPanel.add(comp);

         customPanel = getCustomPanel();
         if (customPanel != null)
            add(customPanel, BorderLayout.CENTER);
      }

      // Get footer panel
      optionsPanel = getFooterPanel(calcBuilderContext);
      if (optionsPanel != null)
         add(optionsPanel, BorderLayout.SOUTH);

      // Lays out the children that were just added, since the panel may already be showing.
      validate();

      return true;
   }

   /**
    * Opens a CustomExpressionDialog for the current step after pushing pending edits into it.
    */
   private class ShowCustomExpressionListener implements ActionListener
   {
      public void actionPerformed(ActionEvent theEvent)
      {
        CustomExpressionDialog  customExprDialog         = null;
        CalcStep                calcStep                 = null;
        CalcBuilderContext      calcBuilderContext       = null;

        calcBuilderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
        if (calcBuilderContext == null)
          return;

       // Update all panels
        try
        {
          // Failures are ignored, so the dialog still opens with whatever the step holds when
          // updateData fails or returns false.
          updateData(false);
        }
         catch (Exception exp) {;}

         // Get calc
         calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
         if (null == calcStep)
          return ;

         // Create dialog
         if (calcBuilderContext.getContainer() instanceof Dialog)
             customExprDialog = new CustomExpressionDialog ((Dialog)(calcBuilderContext.getContainer()), null, true);
         else if (calcBuilderContext.getContainer() instanceof Frame)
           customExprDialog = new CustomExpressionDialog ((Frame)(calcBuilderContext.getContainer()), null, true);
         else
         {
           customExprDialog = new CustomExpressionDialog ((Frame)null, null, true);
           customExprDialog.setName("CalcBuilder_TemplatePanel_CustomExprDialog_Dialog");
         }

         customExprDialog.setBuilderContext(calcBuilderContext);

         // Set calc into dialog
         customExprDialog.setCalcStep(calcStep);

         // Show it
         customExprDialog.showCustomExpression(Utils.findParentDialog(TemplatePanel.this));
      }
   }

   /**
    * Reacts only to PanelDataChangedEvent types "dimensionChanged" and "calcTypeChanged", ignoring
    * case, by marking this panel dirty. All other events are ignored.
    */
   private class TemplatePanelEventListener implements PanelEventListener
   {
     public void panelActionPerformed(EventObject event)
     {
       String sType = null;

       if (null == event)
         return;

       if (event instanceof PanelDataChangedEvent)
       {
         sType = ((PanelDataChangedEvent)event).getType();
         if ( (sType.equalsIgnoreCase("dimensionChanged")) ||
             (sType.equalsIgnoreCase("calcTypeChanged")) )
           setDirty(true);
       }

       return;
     }
   }

}
