/*
 * Builds and renders a one-row browser toolbar for a graph view. The row holds graph type and
 * subtype menus with a Go button, width and height fields with a second Go button, 3D and gradient
 * checkboxes, and an optional advanced link. render takes the GraphTool from the node attribute,
 * or creates one and logs a warning. It returns early when there is no parent form or the view is
 * not a graph, then appends children to a RowLayoutBean in display order. addGraphTypeNode fills
 * the two menus and writes client-side arrays so that changing the type refills the subtype menu
 * in the browser. The row and the tool's process input field are wrapped in a stack that carries
 * the partial-page id.
 */
package oracle.dss.thin.laf.browser.tools;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.validate.DecimalValidater;
import oracle.dss.graph.GraphTypeAndSubtype;
import oracle.dss.graph.GraphTypeConverter;
import oracle.dss.graph.Subtype;
import oracle.dss.graph.Type;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.tools.BaseViewTool;
import oracle.dss.thin.beans.tools.GraphTool;
import oracle.dss.thin.beans.tools.GraphToolBean;

/**
 * The graph toolbar renderer.
 */
public class GraphToolRenderer implements Renderer
{
	/**
	 * Appended to the image base URI; a single ImageBean built from it is reused for every
	 * separator in the row.
	 */
	private static final String SEPARATOR_IMAGE = "bi/toolbar_separator.gif"; // NOI18N
	/**
	 * Suffixed with the event origin, so toolbars with different event origins get different row
	 * IDs.
	 */
	private static final String GRAPH_ROW       = "bi_graphRow";  // NOI18N

	/**
	 * Renders a graph toolbar.
	 * @param context The rendering context.
	 * @param node The graph toolbar node.
	 */
	public void render(RenderingContext context, UINode node)
		throws IOException
    {
		// The attribute may be missing or hold another type; only a GraphTool instance is used,
		// and anything else falls through to the default tool below.
		Object o = node.getAttributeValue(context, GraphToolBean.GRAPH_TOOL_ATTR);
        GraphTool tool = null;

		if(o instanceof GraphTool)
			tool = (GraphTool)o;

		if(tool == null)
		{
			// The fallback tool is given the rendering locale so that its resource strings,
			// including the logged message, resolve in that locale.
			tool = new GraphTool();
			tool.setLocale(context.getLocaleContext().getLocale());

			// Issue warning.
			context.getErrorLog().logMessage(
				MessageFormat.format(tool.getResourceString("19051"),             // NOI18N
									 new String[]{"GraphTool","GraphToolBean"})); // NOI18N
		}

		// Get the parent form name. If no parent form then no rendering.
        String parentFormName = CaboUtils.getParentFormName(context, node);

		if(CaboUtils.renderParentFormNull(context, node, parentFormName, tool))
			return;

		String eventOrigin = tool.getEventOrigin();
		String formName    = parentFormName;
		String id        = null;

		// In an editable facet the node's own ID names the toolbar, otherwise the event origin
		// does; this id is what isGraph checks and what the outer stack is given at the end.
		if(CaboUtils.isEditableFacet(context))
			id = node.getID();
		else
			id = eventOrigin;

		// Make sure this graph toolbar is for a graph view.
		if(!tool.isGraph(context, node, id))
			return;

		// The cast relies on isGraph having accepted the view above.
		ThinGraph          graph    = (ThinGraph)tool.getView();
		URLEncoder         encoder  = CaboUtils.getURLEncoder(context);
		// These partial-page targets are handed unchanged to every partial submit script built
		// below.
		String[]           targets  = BaseViewTool.getPartialTargets(context, tool);

		RowLayoutBean      layout    = new RowLayoutBean();

		layout.setID(GRAPH_ROW + eventOrigin);

		// The same two spacer instances are added many times; the 3x1 one separates most items and
		// the 5x1 one follows the width field and the 3D checkbox cell.
		SpacerBean spacer         = new SpacerBean(3, 1);
		SpacerBean widerSpacer    = new SpacerBean(5, 1);

		StyledTextBean  gt;

		// Graph Type label.
		gt  = new StyledTextBean(tool.getResourceString("graphToolType"),
								 "OraPromptText");

		CellFormatBean  cf  = new CellFormatBean();
		// With wrapping off the label stays on one line inside its cell.
		cf.setWrappingDisabled(true);
		cf.addIndexedChild(gt);
		layout.addIndexedChild(cf);  // NOI18N

		layout.addIndexedChild(spacer);  // NOI18N

		// Adds the type menu, a spacer, the subtype menu and their scripts, all before the first
		// Go button.
		addGraphTypeNode(context, tool, eventOrigin, layout, formName);

		layout.addIndexedChild(spacer);  // NOI18N

		ButtonBean  button;
		String      onclick;

		// Go button.
		button = new ButtonBean();
		NodeUtils.setTextAndAccessKey(button, tool.getResourceString("go"));  // NOI18N

		CaboUtils.setAccessKeyShortDesc(context, button,
				tool.getResourceString("accessFormat"),  // NOI18N
				tool.getResourceString("go"),            // NOI18N
				tool.getResourceString("graphTypeDesc"));  // NOI18N

		// The event name bi_graphType and its event target tell the server which control fired;
		// the event origin fills both origin slots, and the other arguments match every partial
		// submit in this method.
		onclick = CaboUtils.getPartialPageSubmitFormScriptWithEventTarget(context,
												false, true, true,
												formName,
												tool.getEventSource(),
												eventOrigin,
												eventOrigin,
												"bi_graphType",  // NOI18N
												null,
												tool.getEventTarget("bi_graphType"),  // NOI18N
												targets);

		button.setOnClick(onclick);

		layout.addIndexedChild(button);

		// Built once and added up to three times: after the first Go button, after the second, and
		// before the advanced link.
		String             baseURI   = FileUtils.getImageBaseURI(context);
		ImageBean          image;

		// Separator.
		image = new ImageBean(baseURI + SEPARATOR_IMAGE);
		layout.addIndexedChild(spacer);  // NOI18N
		layout.addIndexedChild(image);
		layout.addIndexedChild(spacer);  // NOI18N

		DecimalValidater   validator;

		// Width.
		validator = new DecimalValidater();
		// Scale 0 allows whole numbers only, precision allows four digits, and the minimum is 1.
		// With a three-character field, 250 passes while 0 or 2.5 fail on blur. The same validator
		// is shared by width and height.
		validator.setMaxScale(0);
		validator.setMaxPrecision(4);
		validator.setMinValue(1.0);

		gt = new StyledTextBean(tool.getResourceString("gc_Width"),  // NOI18N
										"OraPromptText");            // NOI18N

		// Made visible before its content node is fetched; the node is cast to TextInputBean, so
		// the width object must supply a text input.
		tool.getWidthObj().setVisible(true);
		TextInputBean widthInput = (TextInputBean)tool.getWidthObj().getContentUINode(context);
		// Links the prompt text to the input's ID so the label refers to this field.
		gt.setLabeledNodeID(widthInput.getID());
		widthInput.setColumns(3);
		widthInput.setMaximumLength(3);
		widthInput.setStyleClass("OraFieldNumber");  // NOI18N
		widthInput.setOnBlurValidater(validator);

		layout.addIndexedChild(gt);  // NOI18N
		layout.addIndexedChild(spacer);  // NOI18N
		layout.addIndexedChild(widthInput);
		layout.addIndexedChild(widerSpacer);  // NOI18N

		// Height.
		gt = new StyledTextBean(tool.getResourceString("gc_Height"),  // NOI18N
										"OraPromptText");             // NOI18N

		tool.getHeightObj().setVisible(true);
		TextInputBean heightInput = (TextInputBean)tool.getHeightObj().getContentUINode(context);
		gt.setLabeledNodeID(heightInput.getID());
		heightInput.setColumns(3);
		heightInput.setMaximumLength(3);
		heightInput.setStyleClass("OraFieldNumber");  // NOI18N
		heightInput.setOnBlurValidater(validator);
		layout.addIndexedChild(gt);
		layout.addIndexedChild(spacer);  // NOI18N
		layout.addIndexedChild(heightInput);
		layout.addIndexedChild(spacer);  // NOI18N

		// Go button.
		button = new ButtonBean();
		// The second Go button fires bi_graphSize rather than bi_graphType, so the server can tell
		// a size change from a type change.
		NodeUtils.setTextAndAccessKey(button, tool.getResourceString("go"));  // NOI18N

		CaboUtils.setAccessKeyShortDesc(context, button,
				tool.getResourceString("accessFormat"),  // NOI18N
				tool.getResourceString("go"),            // NOI18N
				tool.getResourceString("graphSizeDesc"));  // NOI18N

		onclick = CaboUtils.getPartialPageSubmitFormScriptWithEventTarget(context,
												false, true, true,
												formName,
												tool.getEventSource(),
												eventOrigin,
												eventOrigin,
												"bi_graphSize",  // NOI18N
												null,
												tool.getEventTarget("bi_graphSize"),  // NOI18N
												targets);

		button.setOnClick(onclick);

		layout.addIndexedChild(button);

		// Separator.
		layout.addIndexedChild(spacer);  // NOI18N
		layout.addIndexedChild(image);
		layout.addIndexedChild(spacer);  // NOI18N

		// Unlike the size fields, the 3D checkbox submits on its own click with event bi_graph3D
		// and needs no Go button.
		tool.get3DObj().setVisible(true);
		CheckBoxBean checkBox = (CheckBoxBean)tool.get3DObj().getContentUINode(context);
		onclick = CaboUtils.getPartialPageSubmitFormScriptWithEventTarget(context,
																		  false, true, true,
																		  formName,
																		  tool.getEventSource(),
																		  eventOrigin,
																		  eventOrigin,
																		  "bi_graph3D",                          // NOI18N
																		  null,
																		  tool.getEventTarget("bi_graph3D"),     // NOI18N
																		  targets);

		checkBox.setOnClick(onclick);
		cf = new CellFormatBean();
		cf.setWrappingDisabled(true);
		cf.addIndexedChild(checkBox);
		layout.addIndexedChild(cf);
		layout.addIndexedChild(widerSpacer);  // NOI18N

		// Gradient toggle.
		tool.getGradientObj().setVisible(true);
		// Same pattern as the 3D box: shown, cast to CheckBoxBean, and submitting bi_graphGradient
		// on click.
		checkBox = (CheckBoxBean)tool.getGradientObj().getContentUINode(context);
		onclick = CaboUtils.getPartialPageSubmitFormScriptWithEventTarget(context,
																		  false, true, true,
																		  formName,
																		  tool.getEventSource(),
																		  eventOrigin,
																		  eventOrigin,
																		  "bi_graphGradient",  // NOI18N
																		  null,
																		  tool.getEventTarget("bi_graphGradient"),  // NOI18N
																		  targets);

		checkBox.setOnClick(onclick);
		cf = new CellFormatBean();
		cf.setWrappingDisabled(true);
		cf.addIndexedChild(checkBox);
		layout.addIndexedChild(cf);
		// Advanced Data.
		if(tool.isAdvancedLinksDisplayed())
		{
			// A separator precedes the link only when advanced links are displayed.
			layout.addIndexedChild(spacer);  // NOI18N
			layout.addIndexedChild(image);
			layout.addIndexedChild(spacer);  // NOI18N

			LinkBean link = new LinkBean();
			String label = tool.getAdvancedLinkLabel();
			// A null custom label falls back to the localized default text.
			if (label == null)
			    label = tool.getResourceString("graphToolAdvanced"); // NOI18N
			link.setText(label);
			// A full form submit with event bi_adGraph, not a partial one, so no partial targets
			// are passed.
			onclick = CaboUtils.getSubmitFormScriptWithEventTarget(context, false, true,
																   true, formName,
																   tool.getEventSource(),
																   eventOrigin,
																   eventOrigin,
																   "bi_adGraph",  // NOI18N
																   null,
																   tool.getEventTarget("bi_adGraph"));  // NOI18N
			link.setOnClick(onclick);

			layout.addIndexedChild(link);
		}

		// The stack takes the id chosen above, so the row and the process input field are
		// addressed as one unit.
		StackLayoutBean stack = new StackLayoutBean();
		stack.addIndexedChild(layout);
		stack.addIndexedChild(tool.getProcessInputField());
		stack.setID(id);
		// Nothing is written until this call; everything above only assembles the bean tree.
		stack.render(context);
	}

	/**
	 * Adds a graph type menu node to a graph toolbar.
	 * @param context The current rendering context.
	 * @param tool The graph toolbar.
	 * @param name The graph toolbar name.
	 * @param layout The graph toolbar layout.
	 * @param parentFormName The parent form name.
	 */
	protected void addGraphTypeNode(RenderingContext context, GraphTool tool,
									String name, RowLayoutBean layout,
									String parentFormName)
	{
		URLEncoder      encoder   = CaboUtils.getURLEncoder(context);

		// Field names are the encoded prefix plus toolbar name, and the generated script reaches
		// the menus as document.<form>.<name>, so both must use these same encoded strings.
		String          typeName     = encoder.encodeParameter("bi_gt" + name); // NOI18N
		String          subtypeName  = encoder.encodeParameter("bi_gst" + name);  // NOI18N

		// Decides whether subtype options are also filled on the server and whether the repopulate
		// check is emitted.
		boolean         isNetscape   = CaboUtils.isNetscape(context);

		// The graph type menu.
		ChoiceBean      type    = new ChoiceBean(typeName);
		type.setShortDesc(tool.getResourceString("graphTypeDesc"));  // NOI18N

		// The graph subtype menu.
		ChoiceBean subtype = new ChoiceBean(subtypeName);
		subtype.setShortDesc(tool.getResourceString("graphSubtypeDesc"));  // NOI18N

		GraphTypeConverter converter = tool.getGraphTypeConverter();
		// Holds the current type and subtype ids; the type id preselects a menu option and the
		// subtype id is passed to the client script.
		GraphTypeAndSubtype ts = converter.getTypeAndSubtype((ThinGraph)tool.getView());

		OptionBean option = null;

		Type     t  = null;

		// Create the client-side script for the populate.
		String      typeNamesArray  = name + "graphTypeNames"; 		//NOI18N
		String      typeValuesArray = name + "graphTypeValues";		//NOI18N

		StringBuffer	dtn = new StringBuffer();
		StringBuffer 	dtv = new StringBuffer();
		// Counts types as the loop runs; afterwards it equals the number of types and sizes both
		// script arrays.
		int 			i = 0;
		Vector 			v = converter.getTypes();
		if(v != null)
		{
			// For each type one option is added and one script entry is written per array. For
			// toolbar t with subtypes A(5) and B(7) at index 0, this yields tgraphTypeNames[0] =
			// new Array("A","B"); and tgraphTypeValues[0] = new Array("5","7");.
			for(Enumeration e=v.elements(); e.hasMoreElements(); i++)
			{
				t = (Type)e.nextElement();
				option = new OptionBean(t.name, Integer.toString(t.id));
				option.setSelected(t.id == ts.type);
				type.addIndexedChild(option);

				dtn.append(typeNamesArray);
				dtn.append('[');
				dtn.append(i);
				dtn.append(']');
				dtn.append(" = new Array(");  // NOI18N

				dtv.append(typeValuesArray);
				dtv.append('[');
				dtv.append(i);
				dtv.append(']');
				dtv.append(" = new Array(");  // NOI18N
				Vector vv = t.subtypes;
				if(vv != null)
				{
					int j = 0;
					for(Enumeration e2=vv.elements(); e2.hasMoreElements(); j++)
					{
						Subtype st = (Subtype)e2.nextElement();

						// These options have empty values; the Netscape check at the end looks for
						// that empty first value.
						if(isNetscape)
							// Populate the subtype menu.
							subtype.addOption(new OptionBean(st.name, ""));  // NOI18N

						// A comma goes before every element except the first.
						if(j > 0)
						{
							dtn.append(',');
							dtv.append(',');
						}

						dtn.append('"');
						// Names are escaped for a script string literal; ids are plain integers
						// and need no escaping.
						dtn.append(CaboUtils.createStringLiteral(st.name));
						dtn.append('"');
						dtv.append('"');
						dtv.append(Integer.toString(st.id));
						dtv.append('"');
					}
				}
				dtn.append(");");
				dtv.append(");");
			}
		}

		// Builds populateChoice(subtypeMenu, names[type.selectedIndex],
		// values[type.selectedIndex], "currentSubtype"). Indexing by selectedIndex works because
		// options were added in the same order as array indices.
		StringBuffer functionCall = new StringBuffer();
		functionCall.append("populateChoice(");
		functionCall.append("document.");
		functionCall.append(parentFormName);
		functionCall.append('.');
		functionCall.append(subtypeName);
		functionCall.append(',');
		functionCall.append(typeNamesArray);
		functionCall.append("[document.");
		functionCall.append(parentFormName);
		functionCall.append('.');
		functionCall.append(typeName);
		functionCall.append(".selectedIndex],");
		functionCall.append(typeValuesArray);
		functionCall.append("[document.");
		functionCall.append(parentFormName);
		functionCall.append('.');
		functionCall.append(typeName);
		functionCall.append(".selectedIndex]");
		functionCall.append(",");
		functionCall.append("\"");
		functionCall.append(ts.subtype);
		functionCall.append("\");");

		type.setOnChange(functionCall.toString());

		// The script declares both arrays with length i, fills them, then runs the populate call
		// once, so the subtype menu matches the current type when the script runs.
		StringBuffer    sb  = new StringBuffer(256);

		// Create the client-side data.
		sb.append("var "); // NOI18N
		sb.append(typeNamesArray);
		sb.append("=new Array(");  // NOI18N
		sb.append(i);
		sb.append(");");  // NOI18N
		sb.append(dtn);
		sb.append("var "); // NOI18N
		sb.append(typeValuesArray);
		sb.append("=new Array(");  // NOI18N
		sb.append(i);
		sb.append(");");  // NOI18N
		sb.append(dtv);
		sb.append(functionCall);


		// Add the type menu to a cell.
		CellFormatBean cf = new CellFormatBean();
		cf.setStyleClass("OraFieldText");  // NOI18N
		cf.addIndexedChild(type);
		layout.addIndexedChild(cf);

		layout.addIndexedChild(new SpacerBean(3, 1));  // NOI18N

		// Add the subtype menu to a cell.
		cf = new CellFormatBean();
		cf.setStyleClass("OraFieldText");  // NOI18N
		cf.addIndexedChild(subtype);  // NOI18N
		layout.addIndexedChild(cf);  // NOI18N

		// When a core script bean exists, it is placed ahead of the data script that calls
		// populateChoice.
		ScriptBean     script = CaboUtils.getBICoreScriptBean(context);
		if (script != null)
		    layout.addIndexedChild(script);

		script = new ScriptBean();
		script.setText(sb.toString());
		layout.addIndexedChild(script);

		// Add the script that checks to see if the subtype menu
		// has been populated.  If not, repopulate it and redraw.
		if(isNetscape)
		{
			StringBuffer sb2;

			sb2 = new StringBuffer(256);
			sb2.append("if(document.");             // NOI18N
			sb2.append(parentFormName);
			sb2.append('.');
			sb2.append(subtypeName);
			sb2.append(".options[0].value.length==0){");    // NOI18N
			sb2.append(functionCall.toString());
			sb2.append('}');
			layout.addIndexedChild(CaboUtils.getBINetscapeResizeScriptBean(
								 context,
								 sb2.toString()));
		}
	}
}
