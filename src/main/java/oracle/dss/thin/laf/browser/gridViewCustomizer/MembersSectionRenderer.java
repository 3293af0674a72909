package oracle.dss.thin.laf.browser.gridViewCustomizer;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.ListBean;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.form.ShuttleBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.dss.gridView.ConditionElement;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.gridViewCustomizer.MembersSection;
import oracle.dss.thin.beans.gridViewCustomizer.MembersSectionBean;
import oracle.dss.thin.beans.wrapper.ThinChoice;

/**
<P>A class which contains a <CODE>render</CODE> method to render the <CODE>MembersSection</CODE> bean.
</P>
@see MembersSectionBean
*/
public class MembersSectionRenderer implements Renderer
{

  /**
   * Public constructor.
   */
  public MembersSectionRenderer()
  {
  }

  /**
   * Renders the MembersSection object using CABO api.
   * @param RenderingContext instance.
   * @param UINode instance.
   * @throws IOException
   */
  public void render(RenderingContext cxt, UINode uiNode) throws IOException
  {
    MembersSection ms = (MembersSection)uiNode.getAttributeValue(cxt,
      MembersSectionBean.MEMBERS_SECTION_ATTR);

    // With no MembersSection attribute, a default section using the context locale is rendered,
    // and the problem is logged.
    if (ms == null)
    {
      ms = new MembersSection();
      ms.setLocale(cxt.getLocaleContext().getLocale());
      // check for invalid attribute
      cxt.getErrorLog().logMessage(
        java.text.MessageFormat.format(ms.getResourceString
      ("19051"),
        new String[]{"MembersSection", "MembersSectionBean"}));
    }

    //get the parent form
    String parentForm = CaboUtils.getParentFormName(cxt, uiNode);
    // A null dimension choice means no dimension chooser is drawn. Only the member selection block
    // is rendered, without a header.
    ThinChoice tcDim = ms.getDimensionObj();

    // create spacer and indented spacer for items
    SpacerBean vertSpacer = new SpacerBean(1, 10);
    SpacerBean indentSpacer = new SpacerBean(10, 1);
    //Render the process field bean
    ms.getProcessInputField().render(cxt);

    // do we need to draw the dimension chooser
    if (null != tcDim)
    {

      HeaderBean header = new HeaderBean(
        ms.getResourceString("fm_MembersSectionTitle"));

      // add description
      RowLayoutBean row = new RowLayoutBean();
      row.addIndexedChild(new StyledTextBean(
        ms.getResourceString("fm_MembersSectionDescription"), "OraInstructionText"));
      header.addIndexedChild(row);

      header.addIndexedChild(vertSpacer);

      // draw label of dimensions
      String tmpString = ms.getResourceString("fm_Dimension");

      // The choice is made visible before its node is built, so the chooser always shows in this
      // header.
      tcDim.setVisible(true);
      ChoiceBean choice = (ChoiceBean)(tcDim.getContentUINode(cxt));
      choice.setShortDesc(tmpString);
      String redrawMemberSection = "bi_Redraw";

     // partial page rendering targets
     String[] allTargets = ms.getPartialTargets(cxt);
      // Changing the dimension submits the form with the bi_Redraw event and redraws only the
      // partial targets.
      choice.setOnChange(
        CaboUtils.getPartialPageOnClickSubmitFormScript(cxt, parentForm,
          null, null, new String[][]{{"bi_cPath", ms.getEventOrigin()},
        {"source", ms.getEventSource()}, {"event", redrawMemberSection}}, allTargets));

      // The same fm_Dimension text serves as the visible label and as the choice's short
      // description.
      InlineMessageBean msgDim = new InlineMessageBean(tmpString, choice);

      // Inner row - Indented Spacer, Message box
      RowLayoutBean rowIndentSpacer = new RowLayoutBean();
      rowIndentSpacer.addIndexedChild(indentSpacer);
      rowIndentSpacer.addIndexedChild(msgDim);

      // This is the same spacer instance already added above the label row.
      header.addIndexedChild(vertSpacer);
      header.addIndexedChild(rowIndentSpacer);
      // write spacer between dimension and items
      StackLayoutBean stackInner = createSelectMembersSection(cxt, ms,
        parentForm);
        header.addIndexedChild(stackInner);
      header.render(cxt);
    }
    else
    {
      // there was no member section for this cell. Render something anyway
      StackLayoutBean stackInner = createSelectMembersSection(cxt, ms,
        parentForm);
      // Without a dimension chooser, the member selection block is rendered on its own.
      stackInner.render(cxt);
    }
  } // end of render method

 /**
  * Render the block containing member selection components for a
  * particular dimension.
  * This block consists of radiobuttons to choose any member or selected members
  * and the dual list box for selecting members.
  * @param RenderingContext instance .
  * @param Instance to MembersSection HTML bean.
  * @param String name of the parent form.
  * @return StackLayoutBean object
  */

  protected StackLayoutBean createSelectMembersSection(RenderingContext cxt,
                                        MembersSection ms,
                                        String parentForm)
  {
    StackLayoutBean stackOuter = new StackLayoutBean();
    // create spacer and indented spacer for items
    SpacerBean vertSpacer = new SpacerBean(1, 10);
    SpacerBean indentSpacer = new SpacerBean(10, 1);

    // create row for first spacer, followed by the radio buttons
    RowLayoutBean rowIndentSpacer1 = new RowLayoutBean();
    // A 1 by 15 spacer row sits above the radio buttons.
    rowIndentSpacer1.addIndexedChild(new SpacerBean(1, 15));
    stackOuter.addIndexedChild(rowIndentSpacer1);


    // create inner stack for generating the radio-buttons for choosing any or selected
    BaseWebBean stackInner2 = createRadioButtonGroup(cxt, ms, parentForm, ms.isAnySelected());
    stackOuter.addIndexedChild(stackInner2);

    // write spacer between buttons and shuttle box
    // generate an indented row for the shuttle box
    // and add the shuttle box to it
    stackOuter.addIndexedChild(vertSpacer);
    RowLayoutBean rowIndentSpacer3 = new RowLayoutBean();
    rowIndentSpacer3.addIndexedChild(indentSpacer);

    // render shuttle box
    rowIndentSpacer3.addIndexedChild(createShuttle(ms));
    stackOuter.addIndexedChild(rowIndentSpacer3);


    stackOuter.setID(ms.getSelectMembersSectionName());
    return stackOuter;
  }


 /**
  * Creates the dual list box containing the list of available and selected
  * members for a dimension.
  * The user can choose to pick some of these values.
  * @param Instance to MembersSection HTML Bean
  **/
  protected ShuttleBean createShuttle(MembersSection ms)
  {
    // Both lists allow multiple selection. Available items go on the leading side and selected
    // items on the trailing side.
    ListBean lbAvailable = new ListBean();
    lbAvailable.setShortDesc(ms.getResourceString("fm_AvailableItems"));
    lbAvailable.setMultiple(true);
    addOptions(lbAvailable, ms.getAvailableItems());
    ListBean lbSelected = new ListBean();
    lbSelected.setShortDesc(ms.getResourceString("fm_SelectedItems"));
    lbSelected.setMultiple(true);
    addOptions(lbSelected, ms.getSelectedItems());
    String selfContainedName = ms.getShuttleParameterName();
    ShuttleBean shuttle =
        new ShuttleBean(selfContainedName, ms.getResourceString("fm_AvailableItems"),
          ms.getResourceString("fm_SelectedItems"), 10);

    shuttle.setLeading(lbAvailable);
    shuttle.setTrailing(lbSelected);
    shuttle.setReorderable(false);
    shuttle.setID(selfContainedName);
    // The shuttle is disabled whenever "any member" is chosen, so its lists cannot be changed
    // then.
    shuttle.setAttributeValue(UIConstants.DISABLED_ATTR, new Boolean(ms.isAnySelected()));

    return shuttle;
  }

  /**
   * Adds list items to a list box
   * @param Instance to ListBean.
   * @param value to set to the list.
   */
  protected void addOptions(ListBean lb, List value)
  {
    // A null list adds no options, and the list box stays empty.
    if ( null == value )
    {
      return;
    }

    // Iterate through the list, add each string as a selectList option.
    for (int i = 0; i < value.size(); i++)
    {
      // Every element must be a String, or the cast throws ClassCastException.
      String strValue = (String)value.get(i);
      lb.addOption(strValue);
    }
  }

  /**
   * Creates the radio buttons for choosing between any member and the
   * selected members of the dimension. Clicking a button whose state differs
   * from its default submits the form for partial page rendering.
   */
  protected BaseWebBean createRadioButtonGroup(RenderingContext cxt,
                                                MembersSection ms,
                                                String parentForm,
                                                boolean isAny)
  {
    URLEncoder enc = CaboUtils.getURLEncoder(cxt);
    String parameterName = ms.getApplyFormatParameterName();
    StyledTextBean lbAny =
      new StyledTextBean(ms.getResourceString("fm_ApplyFormatTo"), "OraPromptText");
    // This label bean also holds the two radio-button rows. Its ID is the apply-format parameter
    // name.
    lbAny.setID(parameterName);

    String [] partialTargets = ms.getPartialTargets(cxt);
    // create display strings for radio buttons
    ConditionElement condElement = ms.getConditionElement();
    // The dimension label fills placeholder {0} of the fm_AnyMember pattern. getConditionElement
    // must not return null here.
    Object obj[] = new String[]{condElement.getDimensionLabel()};
    String tmpString = ms.getResourceString("fm_AnyMember");
    String formatAnyMember = MessageFormat.format(tmpString, obj);

    String paramName = ms.getRadioButtonParameterName();
    boolean selected = isAny;
    // Both buttons use the same encoded parameter name, so they form one group. The values "1" for
    // any and "0" for selected tell which was chosen.
    RadioButtonBean rbAny = new RadioButtonBean(enc.encodeParameter(paramName),
        formatAnyMember, selected);
    rbAny.setShortDesc(rbAny.getText());
    rbAny.setValue("1");
    rbAny.setSelected(selected);
    // The ID is the parameter name plus "any" or "sel". The onclick script looks the button up by
    // this ID.
    rbAny.setID(paramName+"any");
    String [][] parameters = { {"bi_cPath", ms.getEventOrigin()},
       {"source", ms.getEventSource()},
       {"event", "bi_selMembers"}
    };

    //For partial page rendering
    String partialPageOnClick = CaboUtils.getPartialPageOnClickSubmitFormScript(
                   cxt, parentForm, null, null,
                   parameters, partialTargets);

    //Only submit when the button's state differs from its default
    String onSelectFormAttribute =
      "var obj=document.getElementById(''{0}'');"+
      "if(obj.defaultChecked!=obj.checked)";

    // MessageFormat turns the doubled quotes into single quotes. For example, ID "pany" gives var
    // obj=document.getElementById('pany');if(obj.defaultChecked!=obj.checked){...}; The braces are
    // appended outside the pattern because MessageFormat would read them as placeholders. Clicking
    // the button that is already checked by default submits nothing.
    rbAny.setOnClick(MessageFormat.format(onSelectFormAttribute,
        new String[]{rbAny.getID()}) + "{" + partialPageOnClick + "};");

    RowLayoutBean row1 = new RowLayoutBean();
    row1.addIndexedChild(new SpacerBean(3, 1));
    row1.addIndexedChild(rbAny);
    lbAny.addIndexedChild(row1);

    // selected members radio button

    // use a generic label if the dimension has no plural label
    String dimPluralString = condElement.getDimensionPluralLabel();
    // A null or empty plural label falls back to the generic members text.
    if ( null == dimPluralString || dimPluralString.length() == 0)
    {
	    dimPluralString = ms.getResourceString("fm_GenericMembers");
    }

	  // construct the 'Selected Member' string
	  String formatSelectedMembers = MessageFormat.format(ms.getResourceString
      ("fm_SelectedMembers"), new Object[]{dimPluralString});

    RadioButtonBean rbSelected = new RadioButtonBean(
      enc.encodeParameter(paramName), formatSelectedMembers, !selected);
    rbSelected.setShortDesc(rbSelected.getText());
    rbSelected.setValue("0");
    rbSelected.setSelected(!selected);
    rbSelected.setID(paramName+"sel");
    rbSelected.setOnClick(MessageFormat.format(onSelectFormAttribute, new String[]{rbSelected.getID()}) + "{" + partialPageOnClick + "};");

    RowLayoutBean rowSelected = new RowLayoutBean();
    rowSelected.addIndexedChild(new SpacerBean(3, 1));
    rowSelected.addIndexedChild(rbSelected);
    lbAny.addIndexedChild(rowSelected);


    return lbAny;
  }

}
