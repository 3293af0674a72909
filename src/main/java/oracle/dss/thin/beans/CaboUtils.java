/*
 * Static helpers for rendering BI beans on the UIX (Cabo) framework: one-time registration of
 * renderer classes with the root look and feel, queries on the rendering context and the client
 * agent, and builders for the JavaScript that submits forms and drives list-of-values popups. Most
 * submit builders end in getBaseSubmitFormScript, which emits a submitForm or _submitPartialChange
 * call and escapes quoted values through createStringLiteral. State is kept in two places: a
 * static flag that makes renderer registration run once, and per-rendering flags in the bibeans
 * namespace of the RenderingContext, so that each common script or hidden field is handed out once
 * per rendering. The LOV helpers work together through fixed names: the hidden field
 * bi_LovUpdate_F, the option values lovFilter and __separator, and the element property
 * BIpreviousIndex.
 */
package oracle.dss.thin.beans;

import java.awt.Color;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Locale;

import oracle.bali.share.nls.StringUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.agent.AgentCapabilityKey;
import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.url.FormEncoder;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.style.Style;
import oracle.cabo.style.StyleConstants;
import oracle.cabo.style.StyleMap;
import oracle.cabo.ui.RendererFactoryImpl;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RootRenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.base.xhtml.FormValueRenderer;
import oracle.cabo.ui.partial.PartialPageContext;
import oracle.cabo.ui.partial.PartialPageRendererUtils;
import oracle.dss.thin.beans.util.BILovOpenWindowAction;
import oracle.dss.thin.beans.util.LovActionDependenciesBean;

/**
 * Provides utility methods for use by BI Beans.
 */
public class CaboUtils 
{
  protected static final String LOV_FRAME = "lovFrame";
  /**
   * Name of the style that getDefaultFontFamily looks up in the style map to read its font-family
   * property.
   */
  protected static final String UIX_DEFAULT_FONT_FAMILY_STYLE = "DefaultFontFamily";
  /**
   * Keys of per-rendering flags stored with setRenderingProperty. The getter that owns a key sets
   * it on first use, so the bean or script it guards is produced once per rendering context.
   * _LOVUPDATEVALUE_RENDERED is only a prefix: it is joined with a form name, which makes that
   * flag per form.
   */
  protected static final String _BICORE_RENDERED = "biCore";
  protected static final String _LOVUPDATEVALUE_RENDERED = "lovUpdateRendered";
  protected static final String _BIPOPUPMENU_RENDERED = "biPopupMenu";
  protected static final String _SELSCRIPT_RENDERED = "htmlSelScript";
  protected static final String _TOOLTIP_RENDERED = "biTooltip";
  protected static final String _NETSCAPE_RESIZE_RENDERED = "biNSResize";

  /**
   * Package-private constructor; every member shown is static, so an instance would carry no
   * state.
   */
  CaboUtils()
  {
  }

  /**
   * Register all Cabo-native bi renderers
   */
  public static synchronized void registerBIBeanRenderers()
  {
    // The flag is checked inside the synchronized method, so concurrent first callers cannot
    // register twice, and every later call returns at once.
    if (_renderersRegistered)
      return;
    // A fresh RootRenderingContext is built only to reach the default look and feel. The renderers
    // go into that look and feel's managers, not into any context a caller holds.
    LookAndFeel laf = new RootRenderingContext().getLookAndFeel();
    // The default manager and the manager of the printable facet each receive the whole shared
    // table from _BI_RENDERERS before their facet-specific entries are added.
    RendererFactoryImpl factory = _registerFactory(laf.getRendererManager());
    RendererFactoryImpl printable = _registerFactory(laf.getRendererManager("printable"));
    // crosstab and table are the only names given a different renderer class per facet:
    // interactive renderers in the default factory, Printable ones in the printable factory.
    factory.registerRenderer("crosstab", "oracle.dss.thin.laf.browser.crosstab.CrosstabRenderer");
    factory.registerRenderer("table", "oracle.dss.thin.laf.browser.table.TableRenderer");
    printable.registerRenderer("crosstab", "oracle.dss.thin.laf.browser.crosstab.PrintableCrosstabRenderer");
    printable.registerRenderer("table", "oracle.dss.thin.laf.browser.table.PrintableTableRenderer");
    // Set last, so if any registration above throws, the flag stays false and the next call runs
    // the whole registration again.
    _renderersRegistered = true;
  }

  // Registers the renderers shared by every facet on the bibeans factory of the manager.
  private static RendererFactoryImpl _registerFactory(RendererManager manager)
  {
    // Reuses a factory already registered for the BI namespace on this manager, so renderers
    // registered there elsewhere stay in place. A new factory is created and registered only when
    // none exists.
    RendererFactoryImpl factory = manager.getFactory(BIConstants.BI_NAMESPACE);
    if (factory == null)
    {
      factory = new RendererFactoryImpl();
      manager.registerFactory(BIConstants.BI_NAMESPACE, factory);
    }
    // Each table row is registered as local name, then renderer class name, in table order.
    for (int i = 0; i < _BI_RENDERERS.length; i++)
      factory.registerRenderer(_BI_RENDERERS[i][0], _BI_RENDERERS[i][1]);
    return factory;
  }

  /**
   * Guarded by the class lock of registerBIBeanRenderers. Because it is static, registration
   * happens once per loaded class, not once per request or per context.
   */
  private static boolean _renderersRegistered = false;

  // The local name of each bean in the bibeans namespace and the class of its renderer.
  private static final String[][] _BI_RENDERERS =
    {
      {"chCalcTemplate", "oracle.dss.thin.laf.browser.calcBuilder.template.ChangeTemplateRenderer"},
      {"crossoverCalcTemplate", "oracle.dss.thin.laf.browser.calcBuilder.template.CrossoverTemplateRenderer"},
      {"grEditStep", "oracle.dss.thin.laf.browser.calcBuilder.template.GroupEditStepRenderer"},
      {"grCalcTemplate", "oracle.dss.thin.laf.browser.calcBuilder.template.GroupTemplateRenderer"},
      {"hrCalcTemplate", "oracle.dss.thin.laf.browser.calcBuilder.template.HierarchyRefTemplateRenderer"},
      {"propEdit", "oracle.dss.thin.laf.browser.calcBuilder.template.ProportionEditRenderer"},
      {"propCalcTemplate", "oracle.dss.thin.laf.browser.calcBuilder.template.ProportionTemplateRenderer"},
      {"rankCalcTemplate", "oracle.dss.thin.laf.browser.calcBuilder.template.RankTemplateRenderer"},
      {"relICalcTemplate", "oracle.dss.thin.laf.browser.calcBuilder.template.RelationshipIndexTemplateRenderer"},
      {"relSCalcTemplate", "oracle.dss.thin.laf.browser.calcBuilder.template.RelationshipShareTemplateRenderer"},
      {"relCalcTemplate", "oracle.dss.thin.laf.browser.calcBuilder.template.RelationshipTemplateRenderer"},
      {"smCalcTemplate", "oracle.dss.thin.laf.browser.calcBuilder.template.SimpleMathTemplateRenderer"},
      {"timeCTCalcTemplate", "oracle.dss.thin.laf.browser.calcBuilder.template.TimeCumulativeTotalTemplateRenderer"},
      {"timeLLCalcTemplate", "oracle.dss.thin.laf.browser.calcBuilder.template.TimeLagLeadTemplateRenderer"},
      {"timeMCalcTemplate", "oracle.dss.thin.laf.browser.calcBuilder.template.TimeMovingTemplateRenderer"},
      {"timeYDCalcTemplate", "oracle.dss.thin.laf.browser.calcBuilder.template.TimeYearToDateTemplateRenderer"},
      {"timeYGCalcTemplate", "oracle.dss.thin.laf.browser.calcBuilder.template.TimeYearToGoTemplateRenderer"},
      {"crosstabOptions", "oracle.dss.thin.laf.browser.crosstabCustomizer.CrosstabOptionPageRenderer"},
      {"crosstabWizard", "oracle.dss.thin.laf.browser.crosstabCustomizer.CrosstabWizardRenderer"},
      {"ctGeneralSection", "oracle.dss.thin.laf.browser.crosstabCustomizer.GeneralSectionRenderer"},
      {"cellBorder", "oracle.dss.thin.laf.browser.dataView.CellBorderRenderer"},
      {"exportOptions", "oracle.dss.thin.laf.browser.dataView.ExportOptionsRenderer"},
      {"findMember", "oracle.dss.thin.laf.browser.dataView.FindMemberRenderer"},
      {"pageItemLOV", "oracle.dss.thin.laf.browser.dataView.PageItemLOVRenderer"},
      {"printOptions", "oracle.dss.thin.laf.browser.dataView.PrintOptionsRenderer"},
      {"printerFriendlyView", "oracle.dss.thin.laf.browser.dataView.PrinterFriendlyViewRenderer"},
      {"saveAs", "oracle.dss.thin.laf.browser.dataView.SaveAsRenderer"},
      {"saveConfirmation", "oracle.dss.thin.laf.browser.dataView.SaveConfirmationRenderer"},
      {"borderSection", "oracle.dss.thin.laf.browser.dataViewCustomizer.BorderSectionRenderer"},
      {"dataviewCustomizer", "oracle.dss.thin.laf.browser.dataViewCustomizer.DataviewCustomizerRenderer"},
      {"dataviewLayout", "oracle.dss.thin.laf.browser.dataViewCustomizer.DataviewLayoutPageRenderer"},
      {"dataviewOptions", "oracle.dss.thin.laf.browser.dataViewCustomizer.DataviewOptionPageRenderer"},
      {"dateSection", "oracle.dss.thin.laf.browser.dataViewCustomizer.DateSectionRenderer"},
      {"numberDialog", "oracle.dss.thin.laf.browser.dataViewCustomizer.NumberDialogRenderer"},
      {"numberSection", "oracle.dss.thin.laf.browser.dataViewCustomizer.NumberSectionRenderer"},
      {"graphGeneralSection", "oracle.dss.thin.laf.browser.graphCustomizer.GeneralSectionRenderer"},
      {"graphOptions", "oracle.dss.thin.laf.browser.graphCustomizer.GraphOptionPageRenderer"},
      {"graphStyle", "oracle.dss.thin.laf.browser.graphCustomizer.GraphStylePageRenderer"},
      {"graphType", "oracle.dss.thin.laf.browser.graphCustomizer.GraphTypePageRenderer"},
      {"graphWizard", "oracle.dss.thin.laf.browser.graphCustomizer.GraphWizardRenderer"},
      {"seriesSection", "oracle.dss.thin.laf.browser.graphCustomizer.SeriesSectionRenderer"},
      {"sizeSection", "oracle.dss.thin.laf.browser.graphCustomizer.SizeSectionRenderer"},
      {"graphTitlesSection", "oracle.dss.thin.laf.browser.graphCustomizer.TitlesSectionRenderer"},
      {"XAxisLabelsSection", "oracle.dss.thin.laf.browser.graphCustomizer.XAxisLabelsSectionRenderer"},
      {"YAxisScaleSection", "oracle.dss.thin.laf.browser.graphCustomizer.YAxisScaleSectionRenderer"},
      {"drillOptions", "oracle.dss.thin.laf.browser.gridView.DrillOptionsRenderer"},
      {"condition", "oracle.dss.thin.laf.browser.gridViewCustomizer.ConditionSectionRenderer"},
      {"cdFormats", "oracle.dss.thin.laf.browser.gridViewCustomizer.ConditionalFormatsRenderer"},
      {"delAllConfirm", "oracle.dss.thin.laf.browser.gridViewCustomizer.DeleteAllConfirmationRenderer"},
      {"delConfirm", "oracle.dss.thin.laf.browser.gridViewCustomizer.DeleteConfirmationRenderer"},
      {"formatCells", "oracle.dss.thin.laf.browser.gridViewCustomizer.FormatCellsRenderer"},
      {"formatCustomizer", "oracle.dss.thin.laf.browser.gridViewCustomizer.FormatCustomizerRenderer"},
      {"NameSection", "oracle.dss.thin.laf.browser.gridViewCustomizer.FormatNameRenderer"},
      {"hdFormats", "oracle.dss.thin.laf.browser.gridViewCustomizer.HeaderFormatsRenderer"},
      {"headerStyle", "oracle.dss.thin.laf.browser.gridViewCustomizer.HeaderStyleSectionRenderer"},
      {"formatInfo", "oracle.dss.thin.laf.browser.gridViewCustomizer.InformationPageRenderer"},
      {"MembersSection", "oracle.dss.thin.laf.browser.gridViewCustomizer.MembersSectionRenderer"},
      {"selectMembers", "oracle.dss.thin.laf.browser.gridViewCustomizer.SelectMembersPageRenderer"},
      {"selectionsSection", "oracle.dss.thin.laf.browser.gridViewCustomizer.SelectionsSectionRenderer"},
      {"slFormats", "oracle.dss.thin.laf.browser.gridViewCustomizer.StoplightFormatsRenderer"},
      {"tabCondition", "oracle.dss.thin.laf.browser.gridViewCustomizer.TableConditionSectionRenderer"},
      {"tabSelectionsSection", "oracle.dss.thin.laf.browser.gridViewCustomizer.TableSelectionsSectionRenderer"},
      {"thresholdSection", "oracle.dss.thin.laf.browser.gridViewCustomizer.ThresholdSectionRenderer"},
      {"gvTitlesSection", "oracle.dss.thin.laf.browser.gridViewCustomizer.TitlesSectionRenderer"},
      {"lovContainer", "oracle.dss.thin.laf.browser.lov.LOVContainerRenderer"},
      {"pageButtons", "oracle.dss.thin.laf.browser.pageLayout.PageButtonsRenderer"},
      {"pageLocation", "oracle.dss.thin.laf.browser.pageLayout.PageLocationRenderer"},
      {"pageMessages", "oracle.dss.thin.laf.browser.pageLayout.PageMessagesRenderer"},
      {"pageStatus", "oracle.dss.thin.laf.browser.pageLayout.PageStatusRenderer"},
      {"roles", "oracle.dss.thin.laf.browser.persistence.AddUsersRolesRenderer"},
      {"explorerDetail", "oracle.dss.thin.laf.browser.persistence.ExplorerDetailRenderer"},
      {"explorerQuickSearch", "oracle.dss.thin.laf.browser.persistence.ExplorerQuickSearchRenderer"},
      {"explorerSearch", "oracle.dss.thin.laf.browser.persistence.ExplorerSearchRenderer"},
      {"explorerTree", "oracle.dss.thin.laf.browser.persistence.ExplorerTreeRenderer"},
      {"privileges", "oracle.dss.thin.laf.browser.persistence.PrivilegesRenderer"},
      {"properties", "oracle.dss.thin.laf.browser.persistence.PropertiesRenderer"},
      {"createStep", "oracle.dss.thin.laf.browser.queryBuilder.CreateStepRenderer"},
      {"editInitialStep", "oracle.dss.thin.laf.browser.queryBuilder.EditInitialStepRenderer"},
      {"editStep", "oracle.dss.thin.laf.browser.queryBuilder.EditStepRenderer"},
      {"emptySels", "oracle.dss.thin.laf.browser.queryBuilder.EmptySelectionsErrorRenderer"},
      {"layoutPage", "oracle.dss.thin.laf.browser.queryBuilder.LayoutPageRenderer"},
      {"multipleLevelsLOV", "oracle.dss.thin.laf.browser.queryBuilder.MultipleLevelsLOVRenderer"},
      {"previewSelection", "oracle.dss.thin.laf.browser.queryBuilder.PreviewSelectionRenderer"},
      {"queryBuilder", "oracle.dss.thin.laf.browser.queryBuilder.QueryBuilderRenderer"},
      {"refineSelections", "oracle.dss.thin.laf.browser.queryBuilder.RefineSelectionsRenderer"},
      {"savedSelectionLOV", "oracle.dss.thin.laf.browser.queryBuilder.SavedSelectionLOVRenderer"},
      {"dimensionTree", "oracle.dss.thin.laf.browser.queryBuilder.SelectItemsRenderer"},
      {"selectItemsLOV", "oracle.dss.thin.laf.browser.queryBuilder.SelectItemsLOVRenderer"},
      {"queryStartPage", "oracle.dss.thin.laf.browser.queryBuilder.SelectItemsShuttleRenderer"},
      {"selectItemsShuttleLOV", "oracle.dss.thin.laf.browser.queryBuilder.SelectItemsShuttleLOVRenderer"},
      {"unrelatedDims", "oracle.dss.thin.laf.browser.queryBuilder.UnrelatedDimensionsErrorRenderer"},
      {"tbGeneralSection", "oracle.dss.thin.laf.browser.tableCustomizer.GeneralSectionRenderer"},
      {"sortPage", "oracle.dss.thin.laf.browser.tableCustomizer.SortPageRenderer"},
      {"tableOptions", "oracle.dss.thin.laf.browser.tableCustomizer.TableOptionPageRenderer"},
      {"tableWizard", "oracle.dss.thin.laf.browser.tableCustomizer.TableWizardRenderer"},
      {"viewToolbar", "oracle.dss.thin.laf.browser.toolbar.ViewToolbarRenderer"},
      {"formatTool", "oracle.dss.thin.laf.browser.tools.FormatToolRenderer"},
      {"graphTool", "oracle.dss.thin.laf.browser.tools.GraphToolRenderer"},
      {"rotateTool", "oracle.dss.thin.laf.browser.tools.RotateToolRenderer"},
      {"stoplightTool", "oracle.dss.thin.laf.browser.tools.StoplightToolRenderer"},
      {"vwSortTool", "oracle.dss.thin.laf.browser.tools.ViewSortToolRenderer"},
      {"viewTypeTool", "oracle.dss.thin.laf.browser.tools.ViewTypeToolRenderer"},
      {"errorDialog", "oracle.dss.thin.laf.browser.util.ErrorDialogRenderer"},
      {"biFormattedText", "oracle.dss.thin.laf.browser.util.FormattedTextRenderer"},
      {"msgBox", "oracle.dss.thin.laf.browser.util.MsgBoxRenderer"},
      {"wizard", "oracle.dss.thin.laf.browser.wizard.WizardRenderer"},
      {"advancedRotate", "oracle.dss.thin.laf.browser.dataViewCustomizer.AdvancedRotateRenderer"},
      {"graph", "oracle.dss.thin.laf.browser.graph.GraphBeanRenderer"},
      {"body", "oracle.dss.thin.laf.browser.util.PseudoBodyRenderer"},
      {"form", "oracle.dss.thin.laf.browser.util.PseudoFormRenderer"},
      {"save", "oracle.dss.thin.laf.browser.persistence.SaveRenderer"},
      {"saveSelection", "oracle.dss.thin.laf.browser.queryBuilder.SaveSelectionRenderer"},
      {BIConstants.CHOOSE_SAVED_SELECTION_NAME, "oracle.dss.thin.laf.browser.queryBuilder.ChooseSavedSelectionRenderer"},
      {BIConstants.ADVANCED_SORT_NAME, "oracle.dss.thin.laf.browser.queryBuilder.AdvancedSortRenderer"},
    };
  
  /**
   * Determines if running on Internet Explorer
   */
  public static boolean isIE(RenderingContext context)
  {
    // Only the agent's application code is compared; the browser version plays no part in this
    // check.
    return context.getAgent().getAgentApplication() == 2;
  }
  
  /**
   * Determines if running on Internet Explorer with partial rendering support
   */
  public static boolean isIE_5_5_Plus(RenderingContext context)
  {
    // The partial rendering capability is read only for IE. Any other browser gives false without
    // consulting it.
    return isIE(context)?
      context.getAgent().getCapability(Agent.CAP_PARTIAL_RENDERING).equals(Boolean.TRUE) 
                        : false;
    
  
  }
  
  /**
   * Determines if the client supports DOM level 2
   */  
  public static boolean isDOMLevel2(RenderingContext context)
  {
    // True only when the agent's DOM capability equals the DOM level 2 value.
    return context.getAgent().getCapability(Agent.CAP_DOM).equals(Agent.DOM_CAP_LEVEL_2);
  }
  
  /**
   * Determines if running on Netscape
   */
  public static boolean isNetscape(RenderingContext context)
  {
    // Like isIE, this compares only the agent application code.
    return context.getAgent().getAgentApplication() == 1;
  }
  
  /**
   * Determines if running on Mozilla
   */
  public static boolean isMozilla(RenderingContext context)
  {
    return context.getAgent().getAgentApplication() == 3;
  }
  
  
  /**
   * Convenience method returns the style map in the current rendering context
   */
  public static StyleMap getStyleMap(RenderingContext context)
  {
    // Reads the style map from the UIX style namespace. The result can be null, and
    // getDefaultFontFamily allows for that.
    return (StyleMap)context.getProperty("http://xmlns.oracle.com/uix/style",
                                         StyleConstants.STYLE_MAP_PROPERTY);        
  }

  /**
   * Convenience method to get the parent form name.
   */
  public static String getParentFormName(RenderingContext context,
                                         UINode child)
  {
    return getParentFormName(context);
  }
  
  /**
   * Convenience method to get the parent form name.
   */  
  public static String getParentFormName(RenderingContext context)
  {
    // Read from the formName property of the UIX UI namespace; null when that property is absent.
    // renderParentFormNull treats a null name as its trigger.
    return (String)context.getProperty("http://xmlns.oracle.com/uix/ui",
                                       "formName");
  }    
  
  /**
   * Render error message if parent form is not found.
   */
  public static boolean renderParentFormNull(RenderingContext context,
                                             UINode child,
                                             String parentName,
                                             ThinBeanUI bean) throws IOException
  {
    // With a parent form there is nothing to report, and false tells the caller to render
    // normally.
    if (parentName != null)
      return false;
      
    // The resource text is a MessageFormat pattern whose first argument receives the bean's
    // thin-bean name.
    String exceptionMessage = bean.getResourceString("19053");
    String parentMessage = MessageFormat.format(exceptionMessage, 
                                                new String[] {bean.getThinBeanName()});

    MessageBoxBean bBean = new MessageBoxBean();
    bBean.setMessageType("error");    
    bBean.setMessage(parentMessage);
    // Wrapping the message box in a flow layout that takes the child's ID puts the error where the
    // child would have been rendered. Returning true tells the caller that this output stands in
    // the child's place.
    FlowLayoutBean flowLayout = new FlowLayoutBean();
    flowLayout.addIndexedChild(bBean);
    flowLayout.setID(child.getID());
    flowLayout.render(context);
    return true;
  }
  
  /**
   * Convenience method to get the URLEncoder
   */
  public static URLEncoder getURLEncoder(RenderingContext context)
  {
    return context.getURLEncoder();
  }  

  /**
   * Convenience method to check if the component should be refreshed with
   * updated info about an error occurred.
   */
  public static boolean isMessageBoxRefreshed(RenderingContext context)
  {
    // Any non-null value under bi_MessageBoxNotRefreshed, even Boolean.FALSE, turns refreshing
    // off. Only an absent property gives true.
    return getRenderingProperty(context, "bi_MessageBoxNotRefreshed") != null
           ? false : true;
  }

  /**
   * Convenience method to check if the parameters of the current form action
   * are kept when the form action is replaced by a destination.
   */
  public static boolean isKeepDestinationParameters(RenderingContext context)
  {
    // Only presence counts: any non-null value, Boolean.FALSE included, gives true.
    // getBaseSubmitFormScript uses this to decide whether the query string of the current form
    // action survives a change of action.
    return getRenderingProperty(context, 
                                "bi_KeepDestParams") != null ? true: false;
  }
  
  /**
   * Retrieve a raw object out of the bi-bean namespace in the current rendering context
   */
  public static Object getRenderingProperty(RenderingContext context,
                                            Object key)
  {
    // All BI bean flags and settings share this one namespace, so keys must be distinct across
    // helpers, such as the one-shot keys declared at the top of the class.
    return context.getProperty("http://xmlns.oracle.com/bibeans", key);
  }  
    
  /**
   * Puts a raw object into the bi-bean namespace in the current rendering context
   */
  public static void setRenderingProperty(RenderingContext context,
                                          Object key, 
                                          Object value)
  {
    // The one-shot getters store Boolean.TRUE here as their flag. Any value would work as that
    // flag, because they test only for null.
    context.setProperty("http://xmlns.oracle.com/bibeans", key, value);
  }  
  
  /**
   * Convenience method to check if the verify mode is on. 
   */  
  public static boolean isVerifyMode(RenderingContext context)
  {
    // Unlike the presence checks above, verify mode is on only for Boolean.TRUE. Null or any other
    // value, including the string "true", gives false.
    Object tmpObject = context.getProperty("http://xmlns.oracle.com/bibeans",
                                           "HtmlVerify");
    return (tmpObject == null || !tmpObject.equals(Boolean.TRUE))?
      false : true;        
  }
  
  
  /**
   * Returns the mozilla bi scriptbean for bi popup tooltips
   */
  public static HTMLWebBean getMozillaTooltipBean(RenderingContext context)
  {
    // The first call in a rendering returns a hidden, absolutely positioned div with id mzTooltip,
    // and every later call returns null. The caller must add the bean it received, or the page has
    // no tooltip div.
    String flagString = _TOOLTIP_RENDERED;
    // Generate common top-level script bean
    if (getRenderingProperty(context, flagString) == null)
    {
      setRenderingProperty(context, flagString, Boolean.TRUE);
      HTMLWebBean bean = new HTMLWebBean("div");
      bean.setHTMLAttributeValue("id", "mzTooltip");
      bean.setHTMLAttributeValue("class", "OraBITooltipPopup");
      bean.setHTMLAttributeValue("style", "position:absolute;visibility:hidden");
      return bean;
    }
    return null;
  }

  
  /**
   * Returns the bi scriptbean to handle popup menus
   */
  public static ScriptBean getBIPopupMenuScriptBean(RenderingContext context)
  {
    String flagString = _BIPOPUPMENU_RENDERED;
    // Generate common top-level script bean
    if (getRenderingProperty(context, flagString) == null)
    {
      setRenderingProperty(context, flagString, Boolean.TRUE);
      // The script URI is the configured JavaScript library directory, resolved against the
      // context URI. The file name is then joined to it with no separator added.
      String baseUrl =  (String)context.getProperty("http://xmlns.oracle.com/uix/ui", 
                                              RenderingContext.CONTEXT_URI_PROPERTY);                                                
      String jsLibraryLoc = context.getConfiguration().
                                    getURI(Configuration.JSLIBS_DIRECTORY, baseUrl);      
      ScriptBean bean = new ScriptBean();
      bean.setSource(jsLibraryLoc + "BIPopupMenu.js");    
      return bean;
    }
    return null;
  }
  
  /**
   * This method returns a FormValueBean only the first time it is invoked
   * for a form during a rendering. Next time onwards it just returns null
   * for that form.
   */
  public static FormValueBean getLovUpdateFormValue(RenderingContext context,
                                                    String formName)
  {
    // The flag key includes the form name, so each form gets its own bi_LovUpdate_F field once per
    // rendering. For example, form f1 gives the key lovUpdateRenderedf1. The callback built by
    // getChoicePopupCallbackFunction writes into that field.
    String flagString = _LOVUPDATEVALUE_RENDERED + formName;
    // Generate common top-level link bean
    if (getRenderingProperty(context, flagString) == null)
    {
      setRenderingProperty(context, flagString, Boolean.TRUE);
      // Starts with an empty value; the LOV callback fills it with the name of the select that was
      // updated.
      return new FormValueBean("bi_LovUpdate_F", "");
    }
    return null;
  }
  
  /**
   * Returns the bi core scriptbean. Only the first call in a rendering
   * returns a bean.
   */
  public static ScriptBean getBICoreScriptBean(RenderingContext context)
  {
    // Same one-shot pattern as getBIPopupMenuScriptBean, with the core BI script library as the
    // source.
    String flagString = _BICORE_RENDERED;
    // Generate common top-level script bean
    if (getRenderingProperty(context, flagString) == null)
    {
      setRenderingProperty(context, flagString, Boolean.TRUE);
      String baseUrl = (String)context.getProperty(
                                "http://xmlns.oracle.com/uix/ui", 
                                RenderingContext.CONTEXT_URI_PROPERTY);                                                
      String jsLibraryLoc = context.getConfiguration().
                                    getURI(Configuration.JSLIBS_DIRECTORY, baseUrl);      
      ScriptBean coreJsFlagBean = new ScriptBean();
      coreJsFlagBean.setSource(jsLibraryLoc + "BICore3_2.js");    
      return coreJsFlagBean;
    }
    return null;
  }    
  
  /**
   * Returns the html selection script bean. Only the first call in a
   * rendering returns a bean.
   */
  public static ScriptBean getHTMLSelectionScriptBean(RenderingContext context)
  {
    // One-shot under its own flag, like the other script getters, with HTMLSel.js as the source.
    String flagString = _SELSCRIPT_RENDERED;
    // Generate common script bean
    if (getRenderingProperty(context, flagString) == null)
    {
      setRenderingProperty(context, flagString, Boolean.TRUE);
      String baseUrl = (String)context.getProperty(
                                "http://xmlns.oracle.com/uix/ui", 
                                RenderingContext.CONTEXT_URI_PROPERTY);                                                
      String jsLibraryLoc = context.getConfiguration().
                                    getURI(Configuration.JSLIBS_DIRECTORY, baseUrl);      
      ScriptBean coreJsFlagBean = new ScriptBean();
      coreJsFlagBean.setSource(jsLibraryLoc + "HTMLSel.js");    
      return coreJsFlagBean;
    }
    return null;
  }    
  
  /**
   * Returns the bi netscape resize vector function. For every resizable
   * bean, a function must be registered. The resize handler itself is
   * only set up on the first call.
   */
  public static ScriptBean getBINetscapeResizeScriptBean(RenderingContext context,
                                                         String handler)
  {
    // Unlike the other script getters, this one returns a bean on every call, because each
    // resizable bean registers its own handler name. Only the setup statement is limited to the
    // first call in a rendering.
    ScriptBean scriptBean = new ScriptBean();
    StringBuffer buffer = new StringBuffer(128);

    String flagString = _NETSCAPE_RESIZE_RENDERED;
    // Generate common top-level link bean
    if (getRenderingProperty(context, flagString) == null)
    {
      setRenderingProperty(context, flagString, Boolean.TRUE);
      buffer.append("setNetscapeResizeHandler();");
    }
    // For every bean generate function pointer
    buffer.append("netscapeResizeScripts[netscapeResizeScripts.length]=\"");
    // Escaped so that a quote or backslash in the handler name cannot end the JavaScript string
    // early.
    buffer.append(createStringLiteral(handler));
    buffer.append("\";");

    scriptBean.setText(buffer.toString());    
      
    return scriptBean;
  }
  
  
  /**
   * onclick form. There is no javascript: prefix, and the script ends with return false, so the
   * click does not also follow the link. The form is marked modified and every parameter value is
   * quoted.
   */
  public static String getOnClickSubmitFormScript(RenderingContext context, 
                                                  String formName,
                                                  String action, 
                                                  String target, 
                                                  String[][] paramValues)
  {
    return getSubmitFormScript(context, false, true, 
                               true, formName, action,
                               target, paramValues, null, true);
  }

  /**
   * Partial-page counterpart of getOnClickSubmitFormScript. It submits through
   * _submitPartialChange with the given targets and does not save or restore the form action and
   * target.
   */
  public static String getPartialPageOnClickSubmitFormScript(RenderingContext context, 
                                                             String formName,
                                                             String action, 
                                                             String target, 
                                                             String[][] paramValues,
                                                             String[] partialTargets)
  {
    return getPartialPageSubmitFormScript(context, false, true, 
                               true, formName, action,
                               target, paramValues, null, 
                               true, partialTargets);
  }  
  
  /**
   * href form. The script starts with javascript: and ends with void(0), so following the link
   * does not replace the page; no return false is added.
   */
  public static String getHRefSubmitFormScript(RenderingContext context, 
                                               String formName,
                                               String action, 
                                               String target, 
                                               String[][] paramValues)
  {
    return getSubmitFormScript(context, true, false, 
                               true, formName, action,
                               target, paramValues, null, true);                               
  }

  public static String getPartialPageHRefSubmitFormScript(RenderingContext context, 
                                                          String formName,
                                                          String action, 
                                                          String target, 
                                                          String[][] paramValues,
                                                          String[] partialTargets)
  {
    return getPartialPageSubmitFormScript(context, true, false, 
                               true, formName, action, target,
                               paramValues, 
                               null, true, partialTargets);
    
  }  
  
  /**
   * Generates submit form associated with a link
   */
  public static String getSubmitFormScript(RenderingContext context, 
                                           boolean startHRef,
                                           boolean endReturnFalse,
                                           boolean isModified,
                                           String formName,
                                           String action, 
                                           String target, 
                                           String[][] paramValues,
                                           String[][] extraParamValues,
                                           boolean isBiParameter)
                                           
  {
    // A null partialTargets makes the base builder save and restore the form's action and target
    // around the submitForm call.
    return getBaseSubmitFormScript(context, startHRef, endReturnFalse,
                                   isModified, formName, action, target, paramValues,
                                   extraParamValues, isBiParameter, null);
  }

  /**
   * Generates submit form associated with a link
   */
  public static String getPartialPageSubmitFormScript(RenderingContext context, 
                                           boolean startHRef,
                                           boolean endReturnFalse,
                                           boolean isModified,
                                           String formName,
                                           String action, 
                                           String target, 
                                           String[][] paramValues,
                                           String[][] innerParamValues,
                                           boolean isBiParameter,
                                           String[] partialTargets)
  {
    // innerParamValues become the extra parameters of the base builder: their names are used as
    // given and their values are always quoted.
    return getBaseSubmitFormScript(context, startHRef, endReturnFalse,
                                   isModified, formName, action, target, paramValues,
                                   innerParamValues, isBiParameter, partialTargets);
  }  
  
  /**
   * Builds the handler in one buffer in a fixed order: form lookup, optional action and target
   * overrides, the submit call with a parameter object, then restoration and closing statements.
   * Example: form f, action a.jsp, no target, paramValues {{"event","go"}}, no encoder, no partial
   * targets and onclick flags give var f=document.f;var
   * _action=f.action;f.action='a.jsp';submitForm('f',1,{E:'go'});f.action=_action;return false;
   * where E is the URL-encoded name event.
   */
  public static String getBaseSubmitFormScript(RenderingContext context, 
                                           boolean startHRef,
                                           boolean endReturnFalse,
                                           boolean isModified,
                                           String formName,
                                           String action, 
                                           String target, 
                                           String paramValues[][],
                                           String[][] extraParamValues,
                                           boolean isBiParameter,
                                           String[] partialTargets)
  {
    StringBuffer buffer = new StringBuffer(300);

    // The javascript: prefix and the closing void(0) form a pair; both depend on startHRef.
    if (startHRef)
      buffer.append("javascript:");
    
    // The form is looked up by name as a property of document, so formName must be a plain script
    // identifier. It is not escaped at this point.
    buffer.append("var f=document.");
    buffer.append(formName);
    buffer.append(";");    
    
    // A null or empty action leaves the form's action untouched, and nothing is restored later.
    if (action != null && action.length() > 0)
    {
      // get the current action
      if (partialTargets == null)
        buffer.append("var _action=f.action;");

      String actionStringLiteral = createStringLiteral(action);
      /**
         * Set the Action property of the form.
         * If the Parameters of the Action are to be retained.
         */
        if(!isKeepDestinationParameters(context))
        {
          // Default behaviour: the new action replaces the whole old one, query string included.
          buffer.append("f.action='");
          buffer.append(actionStringLiteral);
          buffer.append("';");
        }
        else
        {
          // Set the action to 'form.action+actionString'
          buffer.append("var i=_action.lastIndexOf('?');if(i==-1)");
          // Keep-parameters mode carries over the old query string. For example, old action
          // x.jsp?a=1 and new action y.jsp give y.jsp?a=1, while an old action with no ? gets just
          // the new action.
          buffer.append("f.action='");
          buffer.append(actionStringLiteral);
          buffer.append("';");
          buffer.append("else ");
          buffer.append("f.action='");
          buffer.append(actionStringLiteral);
          buffer.append("' + _action.substr(i);");
        }
      } 

    // The target is handled like the action: saved in full-page mode, replaced here, and restored
    // after the submit.
    if (target != null && target.length() > 0)
    {
      if (partialTargets == null)
        buffer.append("var _target=f.target;");

      buffer.append("f.target='");
      buffer.append(createStringLiteral(target));
      buffer.append("';");
    }

    // Partial targets select the client function, _submitPartialChange instead of submitForm, with
    // the same leading arguments.
    if (partialTargets != null)
      buffer.append("_submitPartialChange('");
    else
      buffer.append("submitForm('");
    
    buffer.append(createStringLiteral(formName));
    
    // The second argument, 1 or 0, passes isModified on to the client function.
    if(isModified)
      buffer.append("',1,");
    else
      buffer.append("',0,");    

    // Shared by both parameter loops, so paramValues and the extra pairs go into one object
    // literal, separated by commas.
    boolean hasOtherParameters = false;

    // May be null. Each quoted value is then written as the plain escaped literal instead of
    // passing through encodeClientParameter.
    FormEncoder encoder = context.getFormEncoder();

    String encodedParameter = null;
    Object encodedParameterValue = null;

    // Rows shorter than two entries, or with a null name or value, are skipped without error. This
    // also drops the two-null placeholder rows left by
    // getPartialPageSubmitFormScriptWithEventTarget.
    if (paramValues != null && paramValues.length > 0)
    {
      for (int i=0; i<paramValues.length; i++)
      {        
        if (paramValues[i].length > 1 && paramValues[i][0] != null && paramValues[i][1] != null)
        {
           // The opening brace is written only before the first kept pair. With no usable pairs,
           // no object is emitted and the closing brace is skipped as well.
           if (!hasOtherParameters)
           {
             buffer.append("{");
             hasOtherParameters = true;
           } 
           else 
             buffer.append(",");           
       
           // This ensures that casing problems don't affect key values
           encodedParameter = context.getURLEncoder().encodeParameter(paramValues[i][0]);

           // The encoded name is recorded with FormValueRenderer as a value this form needs; the
           // same name becomes the key in the object literal.
           FormValueRenderer.addNeededValue(context, formName, encodedParameter);
           buffer.append(encodedParameter);
           
           buffer.append(":");

           // With isBiParameter, the value is escaped and single-quoted as a string. Without it,
           // the value is written raw as a JavaScript expression, so the caller must supply valid
           // script.
           if (isBiParameter)
           {
             buffer.append("'");

             if (encoder != null)
             {
               // The encoder receives the already escaped literal, and its result is written
               // between the quotes. A null result leaves an empty string ''.
               encodedParameterValue = encoder.encodeClientParameter(formName, encodedParameter, 
                                                                 createStringLiteral(paramValues[i][1]));
             }
             else
             {
               encodedParameterValue = createStringLiteral(paramValues[i][1]);
             }
             if (encodedParameterValue != null)
               buffer.append(encodedParameterValue.toString());

             buffer.append("'");
           }
           else
             buffer.append(paramValues[i][1]);
        }
      }
    }
    
    // Extra pairs differ from paramValues in two ways: the name is used exactly as given, without
    // URL encoding, and the value is always quoted, whatever isBiParameter says.
    if (extraParamValues != null && extraParamValues.length > 0)
    {
      for (int i=0; i<extraParamValues.length; i++)
      {        
        if (extraParamValues[i].length > 1 && extraParamValues[i][0] != null && extraParamValues[i][1] != null)
        {
           if (!hasOtherParameters)
           {
             buffer.append("{");
             hasOtherParameters = true;
           } 
           else 
             buffer.append(",");           
       
           encodedParameter = extraParamValues[i][0];
              
           FormValueRenderer.addNeededValue(context, formName, encodedParameter);
           buffer.append(encodedParameter);
           
           buffer.append(":'");
           
           if (encoder != null)
           {
             encodedParameterValue = encoder.encodeClientParameter(formName, encodedParameter, 
                                                               createStringLiteral(extraParamValues[i][1]));
                                                               
           }
           else
           {
             encodedParameterValue = createStringLiteral(extraParamValues[i][1]);
           }
           
           if (encodedParameterValue != null)
              buffer.append(encodedParameterValue.toString());

           buffer.append("'");
        }
      }
    }

    // Partial submits register partial and partialTargets as needed form values and add the
    // encoded target list as one more quoted entry in the object.
    if (partialTargets != null)
    {
      FormValueRenderer.addNeededValue(context, formName, "partial");
      FormValueRenderer.addNeededValue(context, formName, "partialTargets");
      buffer.append(", partialTargets:'");
      buffer.append(PartialPageRendererUtils.encodePartialTargets(partialTargets));
      buffer.append("'");
    }

    if (hasOtherParameters)
      buffer.append("}");
        
    // Closes the submit call; the statements after it run once submitForm or _submitPartialChange
    // returns.
    buffer.append(");");
    
    // Restores the action and target saved at the start, in full-page mode only. On Netscape the
    // action is left as set, while the target is still restored.
    if (partialTargets == null)
    {
      // Reset action if changed
      if (action != null && action.length() > 0 && !isNetscape(context))
        buffer.append("f.action=_action;");
    
      // Reset target if changed
      if (target != null && target.length() > 0)
        buffer.append("f.target=_target;");
    }

    // When both flags are set, return false is written before void(0).
    if (endReturnFalse)
      buffer.append("return false;");

    if (startHRef)
      buffer.append("void(0);");
    
    
    return(buffer.toString());
  }

  /**
   * Generates submit form associated with a link and an event target.
   */
  public static String getSubmitFormScriptWithEventTarget(RenderingContext context, 
                                                          boolean startHRef,
                                                          boolean endReturnFalse,
                                                          boolean isModified,
                                                          String formName,
                                                          String cPath,
                                                          String source,
                                                          String origin,
                                                          String event,
                                                          String[][] paramValues,                  
                                                          EventTarget eventTarget)
  {
    // The plain variant is the partial-page builder called with no partial targets.
    return getPartialPageSubmitFormScriptWithEventTarget(context, startHRef, endReturnFalse, isModified, 
                                                         formName, cPath, source, origin, event, paramValues, 
                                                         eventTarget, null);
  }  
  
  /**
   * Generates submit form associated with a link and an event target.
   */
  public static String getPartialPageSubmitFormScriptWithEventTarget(RenderingContext context, 
                                                          boolean startHRef,
                                                          boolean endReturnFalse,
                                                          boolean isModified,
                                                          String formName,
                                                          String componentPath,
                                                          String source,
                                                          String origin,
                                                          String event,
                                                          String[][] paramValues,                  
                                                          EventTarget eventTarget,
                                                          String[] partialTargets)
  {
    // Three fixed slots always come first: event, source and bi_cPath. A fourth slot, bi_origin,
    // is added when an origin exists.
    int enoughForInitialArray = 3;    

    String destination = null;
    String targetFrame = null;
    
    Dictionary extraParameters = null;
    if (eventTarget != null)
    {
      String thinBeanTarget = eventTarget.getThinBeanTarget();    
      // Redirection to another thin bean: the target becomes both source and component path, and
      // the old component path becomes the origin, replacing any origin the caller gave. Example:
      // source gv1, path gv1 and target qb1 give source qb1, bi_cPath qb1 and bi_origin gv1.
      if (thinBeanTarget != null && !thinBeanTarget.equals(source))
      {
        source = thinBeanTarget;
        origin = componentPath;
        componentPath = thinBeanTarget;
      }

      // A child event target can narrow the component path further. This runs after any
      // redirection above, so a non-null child path wins.
      if (eventTarget instanceof ChildEventTarget)
      {
        String targetChildPath = ((ChildEventTarget)eventTarget).getTargetChildPath();
        if (targetChildPath != null)
          componentPath = targetChildPath;  
      }
    
      // Destination and target frame become the form action and target for the submit. With no
      // event target both stay null, and the form keeps its own.
      destination = eventTarget.getDestination();
      targetFrame = eventTarget.getTargetFrame();      
      extraParameters = eventTarget.getExtraEventParameters();      
    }
    
    // Checked after redirection, so a redirected call always gets the bi_origin slot.
    if (origin != null) // if there's a different original source, then origin exists
      enoughForInitialArray++;

    // If any parameters passed to form call through event target 
    int size = enoughForInitialArray + ((paramValues != null) ? paramValues.length : 0);

    // Every slot starts as a two-element array of nulls. Slots for null or short caller rows stay
    // that way, and getBaseSubmitFormScript skips them.
    String[][] tempParamValues = new String[size][2];

    // These slots use the values after redirection, not the caller's originals.
    tempParamValues[0] = new String[] {"event", event};
    tempParamValues[1] = new String[] {"source", source};    
    tempParamValues[2] = new String[] {"bi_cPath", componentPath};  
 
    if (origin != null) 
      tempParamValues[3] = new String[] {"bi_origin", origin};    
    
    if (paramValues != null)
    {
      for (int i=0; i<paramValues.length; i++)
      {
        if (paramValues[i] != null && paramValues[i].length > 1)
        {
          // Caller row i lands at index enoughForInitialArray + i, after the fixed slots, so
          // positions stay aligned even when a row is skipped.
          tempParamValues[enoughForInitialArray+i] = new String[] {paramValues[i][0],
                                                                   paramValues[i][1]};
        }
      }
    }
    
    int dictionarySize = 0;
    
    String [][] tempExtraParamValues = (String[][])null;
    if (extraParameters != null)
      dictionarySize = extraParameters.size();    
  
    // Extra event parameters from the target are copied in enumeration order into their own array.
    // That array is passed as extraParamValues, so their names are not URL-encoded and their
    // values are always quoted.
    if (extraParameters != null)
    {
      tempExtraParamValues = new String[dictionarySize][2];

      Enumeration keys = extraParameters.keys();

      int j=0;
      while (keys.hasMoreElements())
      {
        // Keys and values are cast to String, so the target's dictionary must hold only strings.
        String key = (String)keys.nextElement();

        String value = (String)extraParameters.get(key);
        if (value != null)
        {
          tempExtraParamValues[j] = new String[] {key, value};
        }

        j++;
      }
    }
    
    // isBiParameter is always true here, so every value built in this method is sent as a quoted
    // string.
    return getBaseSubmitFormScript(context, startHRef, endReturnFalse, isModified, formName, destination, 
                                   targetFrame, tempParamValues, tempExtraParamValues, true, partialTargets);
  }  
  
  /**
   * Generates submit form for the view tool menus.
   */
  public static String getViewToolSubmitFormScript(RenderingContext context, 
                                                   String formName,
                                                   String cPath,
                                                   String source,
                                                   String origin,
                                                   String event,
                                                   String[][] paramValues,                  
                                                   EventTarget eventTarget)
  {
    // View tool menus get a named function from getSubmitValidateFormScript, with the form marked
    // modified and the window left open.
    return getSubmitValidateFormScript(context, true, formName, cPath, source, 
                                       origin, event, paramValues, eventTarget, false);
  }

  /**
   * Generates submit form for the view tool menus.
   */
  public static String getViewToolSubmitFormScript(RenderingContext context, 
                                                   String formName,
                                                   String cPath,
                                                   String source,
                                                   String origin,
                                                   String event,
                                                   String[][] paramValues,                  
                                                   EventTarget eventTarget,
                                                   boolean iseq)
  {
    return getSubmitValidateFormScript(context, true, formName, cPath, source, 
                                       origin, event, paramValues, eventTarget, false);
  }  
  
  /**
   * Generates the submit form script wrapped into a function.
   */                                             
  public static String getSubmitValidateFormScript(RenderingContext context, 
                                                   boolean isModified,
                                                   String formName,
                                                   String cPath,
                                                   String source,
                                                   String origin,
                                                   String event,
                                                   String[][] paramValues,
                                                   EventTarget eventTarget)
  {
    return getSubmitValidateFormScript(context, isModified, formName, cPath, source, 
                                       origin, event, paramValues, eventTarget, false);
  }               
  
  public static String getSubmitValidateFormScript(RenderingContext context, 
                                                   boolean isModified,
                                                   String formName,
                                                   String cPath,
                                                   String source,
                                                   String origin,
                                                   String event,
                                                   String[][] paramValues,
                                                   EventTarget eventTarget,
                                                   boolean closeAtEnd)
  {
    // The function is named by joining cPath and event with no separator; for example, cPath gv1
    // and event drill give function gv1drill() {...}. The inner script has no javascript: prefix
    // and no return false, because it runs as a function body.
    StringBuffer buffer = new StringBuffer();
    buffer.append("function ");
    buffer.append(cPath);
    buffer.append(event);
    buffer.append("() {");
    
    buffer.append(getSubmitFormScriptWithEventTarget(context, false, false, isModified, 
                                                  formName, cPath, source, origin, event, paramValues, 
                                                  eventTarget));                                          
    // With closeAtEnd, the function closes the top window after submitting and returns false.
    if (closeAtEnd)
      buffer.append("top.close();return false;");
    buffer.append("}");
    
    return buffer.toString();
  }

  /**
   * Create a string that is a valid javascript string literal -- i.e. one
   * that will be correctly interpreted when passed to eval().
   * @param chars a character string to stringify
   * @return a string that, when passed through eval() will be
   *    equal to chars.
   */
  public static String createStringLiteral(String chars)
  {
    // A null input gives a null result.
    if (chars == null)
      return null;

    int len = chars.length();

    StringBuffer quotedBuf = new StringBuffer(2*len);

    createStringLiteral(quotedBuf, chars);

    // Every escape writes at least two characters for one, so an unchanged length proves nothing
    // was escaped, and the original string is returned. For example, abc comes back as the same
    // object, while it's becomes it\'s, one character longer.
    if (len == quotedBuf.length()) // didn't need to quote anything
      return chars;

    return quotedBuf.toString();
  }

  /**
   * Create a string that is a valid javascript string literal -- i.e. one
   * that will be correctly interpreted when passed to eval().
   * @param quotedBuf  buf to put the result in.
   * @param chars a character string to stringify
   */
  public static void createStringLiteral(StringBuffer quotedBuf, String chars)
  {
    // Appends to the given buffer instead of returning a string, so several pieces can be escaped
    // into one buffer. A null input appends nothing.
    if (chars == null)
      return;

    int len = chars.length();

    for (int iChar = 0; iChar < len; iChar++)
    {
      char c = chars.charAt(iChar);

      // Backspace, tab, newline, form feed and carriage return get short escapes. Both quote kinds
      // and the backslash get a backslash prefix, so the result can sit inside either single- or
      // double-quoted JavaScript strings.
      switch (c)
      {
        case '\b': quotedBuf.append("\\b"); break;
        case '\t': quotedBuf.append("\\t"); break;
        case '\n': quotedBuf.append("\\n"); break;
        case '\f': quotedBuf.append("\\f"); break;
        case '\r': quotedBuf.append("\\r"); break;
        case '\"':
        case '\'':
        case '\\': 
          quotedBuf.append('\\');
          quotedBuf.append(c);
          break;
        default:
          // Characters above 0x7F become hex escapes of fixed width. Above 0xFFF, a u escape with
          // four digits: 0x4E2D gives u4e2d after the backslash. From 0x100, one zero is padded
          // in: 0x3A9 gives u03a9. From 0x80, an x escape with two digits: 0xE9 gives xe9. Digits
          // are lower case, and control characters below 0x80 other than those above pass through
          // unchanged.
          if (c > 0xFFF)
            quotedBuf.append("\\u" + Integer.toHexString((int) c));
          else if (c > 0xFF)
            quotedBuf.append("\\u0" + Integer.toHexString((int) c));
          else if (c > 0x7F)
            quotedBuf.append("\\x" + Integer.toHexString((int) c));
          else
            quotedBuf.append(c);
      }
    }
  }

  /**
   * Convenience method to set the accesskey for a UI object if it exists 
   */
  public static void setAccessKeyShortDesc(RenderingContext context,
                                           BaseWebBean bean,
                                           String shortDescFormat,
                                           String labelValue,
                                           String shortDescValue)
  {
    // Bean, label and short description must all be non-null; otherwise nothing is set.
    if (bean != null && labelValue != null && shortDescValue != null)
    {
      String accessKey = "";
      // Check if label string have mnemonics
      int mnemonic = StringUtils.getMnemonicIndex(labelValue);
      // The character just after the index returned by getMnemonicIndex is taken, lower-cased, as
      // the access key. A result of -1 leaves the key empty.
      if (mnemonic != -1)
      {
        accessKey = (new Character(labelValue.charAt(mnemonic+1))).toString().toLowerCase();
      }
      
      // On Netscape the plain short description is used, and the access key is never added.
      if (isNetscape(context))
        bean.setShortDesc(shortDescValue);
      else
      {
        if (accessKey.length() > 0)
        {
          // The format receives the description as {0} and the key as {1}. For example, format {0}
          // [{1}] with Save and key s gives Save [s].
          bean.setShortDesc(MessageFormat.format(shortDescFormat, 
                                                 new String[] {shortDescValue, accessKey}));
        }
        else
          bean.setShortDesc(shortDescValue);
      }
    } // end bean!=null
  }  

  /**
   * Convenience method to check if a locale is CJK
   */
  public static boolean isLocaleCJK(Locale locale)
  {
    // Only the language is compared, so country and variant are ignored. The three Chinese
    // constants share one language code, so any Chinese locale matches. A null locale gives false.
    if (locale != null)
    {
      String language = locale.getLanguage();
  
      if (language.equals(Locale.CHINESE.getLanguage()) ||
          language.equals(Locale.SIMPLIFIED_CHINESE.getLanguage()) ||
          language.equals(Locale.TRADITIONAL_CHINESE.getLanguage()) ||
          language.equals(Locale.JAPANESE.getLanguage()) ||
          language.equals(Locale.KOREAN.getLanguage()))
      {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Given a user specified locale, convenience method to check if virtual fonts
   * are enabled or not i.e. if virtual fonts are enabled fonts are not specified.
   * For instance, if a cjk language is set on netscape, we cannot use virtual fonts.
   */
  public static boolean isVirtualFontsEnabled(RenderingContext context, 
                                              Locale locale)
  {
    // Non-Netscape agents always allow virtual fonts; on Netscape, a CJK language turns them off.
    // A null locale falls back to the JVM default locale, unlike isLocaleCJK, which treats null as
    // non-CJK.
    if (isNetscape(context))
    {
      if (locale == null)
        locale = Locale.getDefault();

      String language = locale.getLanguage();      

      if (language.equals(Locale.CHINESE.getLanguage()) ||
          language.equals(Locale.SIMPLIFIED_CHINESE.getLanguage()) ||
          language.equals(Locale.TRADITIONAL_CHINESE.getLanguage()) ||
          language.equals(Locale.JAPANESE.getLanguage()) ||
          language.equals(Locale.KOREAN.getLanguage()))
      {
        return false;
      }
    }
    return true;
  }

  
  /**
   * Convenience method to get the default font family
   */
  public static String getDefaultFontFamily(RenderingContext context)
  {
    // Gives null when there is no style map, when the DefaultFontFamily style is not defined, or
    // when that style has no font-family property.
    StyleMap map = CaboUtils.getStyleMap(context);
    String defaultFontFamily = null;

    if (map != null)
    {
      Style defFamStyle = 
        map.getStyleByName(context.getStyleContext(), UIX_DEFAULT_FONT_FAMILY_STYLE);

      if (defFamStyle != null)
        defaultFontFamily = defFamStyle.getProperty("font-family");
    }
      return defaultFontFamily;
  }
  

  /**
   * Convenience method to retrieve submit form script
   */
  public static String createSubmitFormScript(RenderingContext context, String sForm,
                                              String[][] paramValues, boolean isModified)
  {
    // A simpler builder than getBaseSubmitFormScript. Names and values are written raw, with no
    // URL encoding, escaping, quoting or form encoder, and there is no action or target handling
    // and no trailing semicolon. Example: form f, unmodified, {{"event","'go'"}} gives
    // submitForm('f',0,{event:'go'}).
    StringBuffer buffer = new StringBuffer(300);

    buffer.append("submitForm('");
    buffer.append(createStringLiteral(sForm));
    if(isModified)
    {
      buffer.append("',1,");
    }
    else
    {
      buffer.append("',0,");
    }

    boolean hasOtherParameters = false;
    if(paramValues != null && paramValues.length>0)
    {
      for(int i=0;i<paramValues.length;i++)
      {
        if(paramValues[i].length>1 && paramValues[i][0] != null
          && paramValues[i][1] != null)
        {
          if(!hasOtherParameters)
          {
            buffer.append("{");
            hasOtherParameters = true;
          } 
          else 
          {
            buffer.append(",");
          }
          // Names are still recorded as needed values of the form, as in getBaseSubmitFormScript.
          FormValueRenderer.addNeededValue(context, sForm, paramValues[i][0]);
          buffer.append(paramValues[i][0]);
          buffer.append(":");
          buffer.append(paramValues[i][1]);
        }
      }
    }
    if(hasOtherParameters)
      buffer.append("}");
    buffer.append(")");
    return(buffer.toString());
  }

  // === THE FOLLOWING METHODS GENERATE SCRIPT FOR POP-UP KIND OF COMPONENTS ===
  
  /**
   * Generates the onFocus script handler responsible for maintaining internal
   * variables regarding previous items selected
   */
  public static String generateOnFocusPopupHandler()
  {
    // Stores the current selection in the custom element property BIpreviousIndex. The onchange
    // script from generateOnChangePopupHandler reads it to undo a pick of the LOV entry.
    return "this.BIpreviousIndex = this.selectedIndex;";
  }
  
  /**
   * Generate handler for all text input popup components
   */
  public static Object[] generateTextInputPopupHandler(RenderingContext context,
                                                       ThinBeanUI choiceThinBeanUI, 
                                                       String displayFormat,
                                                       String lovTitle,
                                                       String selectionFormat)
  {
    ThinBeanUI childThinBeanUI = null;
    String childPath = null;

    // For a child UI, the LOV works on the owning thin bean, with the event origin as the child
    // path. Otherwise the bean is its own target and its name serves as the path.
    if (choiceThinBeanUI instanceof ChildThinBeanUI)
    {
      childThinBeanUI = BaseThinBeanUI.getThinBeanSource(
                                    (ChildThinBeanUI) choiceThinBeanUI);
      childPath = BaseThinBeanUI.getEventOrigin(
                                    (ChildThinBeanUI) choiceThinBeanUI);                                          
    }
    else
    {
      childThinBeanUI = choiceThinBeanUI;
      childPath = choiceThinBeanUI.getThinBeanName();
    }

    String targetName = childThinBeanUI.getThinBeanName();
    EventTarget lovTarget = childThinBeanUI.getEventTarget("lovFilter");
    // The bean's own lovFilter event target wins. Only when it has none is a bi_iLOVTarget value
    // from the bibeans namespace used, and only if that value is an EventTarget; otherwise
    // lovTarget stays null.
    if(lovTarget == null)
    {
      Object obj = context.getProperty("http://xmlns.oracle.com/bibeans",
                                       "bi_iLOVTarget");
      if(obj != null && obj instanceof EventTarget)
        lovTarget = (EventTarget)obj;
    }
    StringBuffer buffer = new StringBuffer();

    // Unlike the popup menu version, no value format and no dependency properties are passed.
    BILovOpenWindowAction lovAction = new BILovOpenWindowAction(context.getURLEncoder().getDefaultURL(), 
                                                                targetName, lovTarget, 
                                                                childPath, selectionFormat,
                                                                displayFormat, null, lovTitle,
                                                                null, null);
    // Dependencies of the lov action, returned along with the script
    LovActionDependenciesBean actionDepBean = new  LovActionDependenciesBean(lovAction);
  
    // A throwaway ChoiceBean carries the target name as its ID for getScript; it is never
    // rendered.
    ChoiceBean tempBean = new ChoiceBean(); 
    tempBean.setID(targetName);
    buffer.append(lovAction.getScript(context, tempBean, Boolean.FALSE));
    
    // Returns a two-element array: the script string at index 0 and the LovActionDependenciesBean
    // at index 1, so callers must cast each element back.
    return new Object[] {buffer.toString(), actionDepBean};
  }  
       
  
  /**
   * Generate handler for all popup menu components
   */
  public static Object[] generateOnChangePopupHandler(RenderingContext context,
                                                      ThinBeanUI choiceThinBeanUI, 
                                                      String displayFormat,
                                                      String lovTitle,
                                                      String selectionFormat,
                                                      String valueFormat,
                                                      String initialScript,
                                                      String[] lovDependencyProps)
  {
    ThinBeanUI childThinBeanUI = null;
    String childPath = null;

    if (choiceThinBeanUI instanceof ChildThinBeanUI)
    {
      childThinBeanUI = BaseThinBeanUI.getThinBeanSource(
                                    (ChildThinBeanUI) choiceThinBeanUI);
      childPath = BaseThinBeanUI.getEventOrigin(
                                    (ChildThinBeanUI) choiceThinBeanUI);                                          
    }
    else
    {
      childThinBeanUI = choiceThinBeanUI;
      childPath = choiceThinBeanUI.getThinBeanName();
    }

    String targetName = childThinBeanUI.getThinBeanName();
    EventTarget lovTarget = childThinBeanUI.getEventTarget("lovFilter");
    if(lovTarget == null)
    {
      Object obj = context.getProperty("http://xmlns.oracle.com/bibeans",
                                       "bi_iLOVTarget");
      if(obj != null && obj instanceof EventTarget)
        lovTarget = (EventTarget)obj;
    }


    // The onchange script branches on the selected option's value. With initialScript s, it reads:
    // var selectedItem = ...; if (selectedItem == 'lovFilter') {restore index; LOV script} else if
    // (selectedItem != '__separator') {s} else this.BIpreviousIndex = this.selectedIndex;
    StringBuffer buffer = new StringBuffer();

    // Track current item in the variable
    buffer.append("var selectedItem = this.options[this.selectedIndex].value;");
    
    // Part 1 of Script: If user clicks lov value
    buffer.append("if (selectedItem == '");
    buffer.append("lovFilter");
    buffer.append("') {");
    // Picking the LOV entry first puts the selection back to the index saved by the focus handler,
    // so the list returns to the previous choice while the LOV opens.
    buffer.append("this.selectedIndex = this.BIpreviousIndex;");

    // The full set of formats and dependency properties is passed, unlike the text input version.
    BILovOpenWindowAction lovAction = new BILovOpenWindowAction(context.getURLEncoder().getDefaultURL(), 
                                                                targetName, lovTarget, 
                                                                childPath, selectionFormat,
                                                                displayFormat, valueFormat, lovTitle,
                                                                lovDependencyProps, null);

    // Dependencies of the lov action, returned along with the script
    LovActionDependenciesBean actionDepBean = new  LovActionDependenciesBean(lovAction);
    
    ChoiceBean tempBean = new ChoiceBean(); 
    tempBean.setID(targetName);
    buffer.append(lovAction.getScript(context, tempBean, Boolean.FALSE));
    // The trailing else binds to whatever part 2 appends, so part 2 must begin with a single
    // statement or an if.
    buffer.append("} else ");


    // Part 2 : Without an on change script only the selected index is tracked
    if (initialScript == null)
      buffer.append("this.BIpreviousIndex = this.selectedIndex;");
    else
    {
      // For the separator option no script runs; its index is only recorded as the previous one.
      buffer.append("if (selectedItem != '");
      buffer.append("__separator");
      buffer.append("') {");
      buffer.append(initialScript);    // on change visual attribute
      buffer.append("} else this.BIpreviousIndex = this.selectedIndex;");
    }
    
    return new Object[] {buffer.toString(), actionDepBean};      
  }

  /**
   * Generate script to reset previous index when user clicks a separator
   */
  public static String getChoiceResetScript(String formName, String dataName, int index)
  {
    // Example: form f, data sel and index 2 give document.f.sel.selectedIndex = 2;
    return "document." + formName + "." + dataName + ".selectedIndex = " + index + ";";
  }
  
  /**
   * Generate callback function associated with choice component
   */  
  public static String getChoicePopupCallbackFunction(String formName, 
                                                      String selectName,
                                                      String callbackName)
  {
    // Defaults to selected index 0 and a callback that returns false.
    return getChoicePopupCallbackFunction(formName, selectName, callbackName, 0, false);
  }
  
  /**
   * Generate callback function associated with choice component
   */
  public static String getChoicePopupCallbackFunction(String formName, 
                                                      String selectName,
                                                      String callbackName,
                                                      int selectedIndex,
                                                      boolean requiresUpdate)
  {
    // Builds a function taking lovwin. It passes the LOV window's top-level myDataLabel and
    // myDataValue, with the given index, to _bi_LOVSelect for the select. It then writes the
    // select's name into the bi_LovUpdate_F field from getLovUpdateFormValue, so that field must
    // be rendered in the same form. requiresUpdate chooses whether the function returns true or
    // false.
    StringBuffer buffer = new StringBuffer(50);
    
    buffer.append("function ");
    buffer.append(callbackName);
    buffer.append(
          "(lovwin){ var c=document.");
    buffer.append(formName);
    buffer.append(".");
    buffer.append(selectName);
    buffer.append(
          ";_bi_LOVSelect(c,lovwin.top.myDataLabel,lovwin.top.myDataValue,");
    buffer.append(selectedIndex);
    buffer.append(");");
    buffer.append("document.");
    buffer.append(formName);
    buffer.append(".");
    buffer.append("bi_LovUpdate_F");
    buffer.append(".value=c.name;");
    
    if (requiresUpdate)
      buffer.append("return true;}");
    else
      buffer.append("return false;}");
      
    return buffer.toString();
  }
  
  /**
   * Generate callback function associated with text input component
   */  
  public static String getTextInputPopupCallbackFunction(String formName, 
                                                         String fieldName,
                                                         String callbackName)
  {
    // The callback copies lovwin.top.myDataValue into the named field through _setFieldValue and
    // always returns false; the label is not used.
    StringBuffer buffer = new StringBuffer(50);
    
    buffer.append("function ");
    buffer.append(callbackName);
    buffer.append(
          "(lovwin){");
    buffer.append(
          " _setFieldValue(document.").append(formName).append(",").
          append("\"").append(fieldName).append("\"").append(",").
          append("lovwin.top.myDataValue");
    buffer.append(");return false;}");
    return buffer.toString();
  }
    
  
  /**
   * Return method name for the call back function
   */
  public static String getChoicePopupCallbackFunctionName(RenderingContext context,
                                                          String formName,
                                                          String dataName)
  {
    // Plain concatenation with no separator; for example, form f1 and data sel give
    // biCallbackf1sel.
    return "biCallback" + formName + dataName;
  }  
  
  
  /**
   * Return true if any agent currently in use supports navigation through keyboard
   */
  public static boolean supportsNavigation(RenderingContext context)
  {
    // Goes through getBooleanAgentCapability, so a capability the agent does not report counts as
    // false.
    return getBooleanAgentCapability(context, Agent.CAP_NAVIGATION);
  }
  
  /**
   * Return true if any agent currently in use supports editing
   */
  public static boolean supportsEditing(RenderingContext context)
  {
    return getBooleanAgentCapability(context, Agent.CAP_EDITING);
  }  
  
  /**
   * Return true if the configuration is in inaccessible mode
   */
  public static boolean isInaccessibleMode(RenderingContext context)
  {
    Configuration configuration = context.getConfiguration();
    // Decided only by the configuration's accessibility mode, not by the agent.
    return AccessibilityMode.isInaccessibleMode(configuration);
  }
  
  /**
   * Retrieves an appropriate agent capability
   */
  protected static Object getAgentCapability(RenderingContext context,
                                             AgentCapabilityKey name)

  {
    return context.getAgent().getCapability(name);
  }
  
  /**
   * Retrieves an appropriate boolean agent capability
   */
  protected static boolean getBooleanAgentCapability(RenderingContext context,
                                                     AgentCapabilityKey name)
  {
    // Boolean.TRUE.equals makes a null or non-Boolean capability read as false.
    return Boolean.TRUE.equals(getAgentCapability(context, name));
  }

  /**
    * Return true if ppr is supported in the particular context
    */
  public static boolean supportsPartialPage(RenderingContext context) 
  {
    // Only an explicit Boolean false under enableBIBeansPPR turns partial rendering off. Absence
    // or any other value leaves the decision to the UIX support check.
    Object flag = getRenderingProperty(context, "enableBIBeansPPR");
    if (flag != null && flag instanceof Boolean && ((Boolean)flag).equals(false))
      return false;
    return PartialPageRendererUtils.supportsPartialRendering(context);
  }
  
  /**
    * Return true if the beanid is currently in the partial target
    */
  public static boolean isPartialTarget(PartialPageContext ctx, String id) 
  {
    // A null partial page context gives false for any id.
    return ctx != null ? ctx.isPartialTarget(id) : false;
  }

  /**
    * A convenience method to check if the editable facet is active in the
    * current context
    */
  public static boolean isEditableFacet(RenderingContext context) 
  {
    // Facet names are compared exactly, so the printable facet, for example, gives false.
    return context.getRendererManager().getFacet().equals("editable"); 
  }
  
  /**
    * Takes in a color object and returns a '#ffffff' like string representation
    */ 
  public static String getColorValue(Color color)
  {
    // Each channel becomes two lower-case hex digits, and alpha is ignored. For example,
    // Color(255, 128, 0) gives #ff8000.
    StringBuffer buffer = new StringBuffer(7);
    buffer.append('#');
    buffer.append(_getHexColorComponent(color.getRed()));
    buffer.append(_getHexColorComponent(color.getGreen()));
    buffer.append(_getHexColorComponent(color.getBlue()));
    return buffer.toString(); 
  }
  
  /**
   * Take in a color component value and return it as a hex string
   */
  private  static String _getHexColorComponent(int value)
  {
    // Color channels run from 0 to 255, so toHexString gives one or two digits. A single digit is
    // padded with a zero; for example, 10 becomes 0a.
    String colorComp = Integer.toHexString(value);
    if (colorComp.length() == 1)
      colorComp = "0" + colorComp;
    return colorComp;
  }
}
