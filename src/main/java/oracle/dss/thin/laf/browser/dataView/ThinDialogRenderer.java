package oracle.dss.thin.laf.browser.dataView;

import java.text.MessageFormat;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ListBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ThinBeanDialog;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.util.EdgeOutOfRangeException;

/**
 *
 * This is the base renderer for ThinBeanDialogs (ie. Print Preview, Export).
 * Contains methods common to all the dialogs.
 *
 */
public abstract class ThinDialogRenderer implements Renderer
{
	/**
	 * This method creates the section which displays the Paging Control 
	 * items and their current members.  
	 * Each layer gets a label followed either by its current member or by a
	 * selection list of its members. Layers wrap onto a new row once the
	 * HTML paging control width is reached (no wrapping if the width is not positive).
	 * @param context Rendering Context
	 * @param bean the ThinBeanDialog
	 * @param parent the ThinDataviewCommon
	 * @param pageCtrlModel the PagingControlModel
	 * @param onChange JS string for on change
	 * @param displayOnly if user can only display members or also choose members
	 * @return UINode for the paging control
	 */
	protected UINode getPagingControlUINode(RenderingContext context, ThinBeanDialog bean, ThinDataviewCommon parent, 
			PagingControlModel pageCtrlModel, String onChange, boolean displayOnly)
	{
		TableLayoutBean tableBean = new TableLayoutBean();
		RowLayoutBean  row = null;
		CellFormatBean cell = null;
		StyledTextBean textBean = null;
		ListBean listBean = null;
		OptionBean optionBean = null;
		String paramname = null;
		String listID = null;
		URLEncoder encoder = CaboUtils.getURLEncoder(context);
		
		// A null model gives an empty table.
		if(pageCtrlModel==null)
		{
			return tableBean;
		}

		// Get the layers from the model
		String[] layers = pageCtrlModel.getLayers();
		// Get the members for each layer from the model
		String[][] members = pageCtrlModel.getMembers();
		// Get the current member for each layer from the model
		int[] hPos = pageCtrlModel.getHPos();

		// setup spacer cells
		CellFormatBean cellSpacer5 = new CellFormatBean();
		cellSpacer5.setWidth("5");  // used between layer and dropdown

		CellFormatBean cellSpacer10 = new CellFormatBean();
		cellSpacer10.setWidth("10");  // used between layers

		int row_idx = 0;
		// Number of layers placed on one row before wrapping.
		int MAX_DISPLAY_ITEMS = parent.getHTMLPagingControlWidth();
		int col = 0;
				
		
		// A 10-pixel-high spacer row comes before the layer rows.
		cell = new CellFormatBean();
		cell.setHeight("10");
		row = new RowLayoutBean();
		row.addIndexedChild(cell);
		tableBean.addIndexedChild(row);

		while (row_idx < layers.length)
		{
			// For each row (representing a layer)
			row = new RowLayoutBean();
			
			// Insert spacer at the beginning of each row
			cell = new CellFormatBean();
			cell.setWidth("30");
			row.addIndexedChild(cell);
			col=0;
			
			// a non-positive width puts all layers on one row
			while ((row_idx < layers.length) && (MAX_DISPLAY_ITEMS <= 0 || col < MAX_DISPLAY_ITEMS))
			{
				textBean = new StyledTextBean(layers[row_idx], "OraInstructionText");
				cell = new CellFormatBean();
				if(!displayOnly)
				{
					cell.setVAlign("top");
				}
				cell.setWrappingDisabled(true);
				cell.setStyleClass("OraInstructionText");
				cell.addIndexedChild(textBean);
				row.addIndexedChild(cell);
				row.addIndexedChild(cellSpacer5);
				if(displayOnly)
				{
					// display current members only, no list
					String value = null;
					
					int index = 0;
					// A position of -1 means no current member, and the "null" resource text is
					// shown instead. Any other value must be a valid index into that layer's
					// members.
					if(hPos[row_idx]!=-1)
					{
						// display the members as they appear in the list (not as appears in member bean)
						index = hPos[row_idx];
						value = members[row_idx][index];
					}
					else
					{
						value = bean.getResourceString("null"); //convert the string "null" to its text
					}
					row.addIndexedChild(new StyledTextBean(value, "OraInstructionTextStrong"));
				}
				else
				{
					// The name is "bi_" plus the layer index plus the event origin, so layer 2
					// gives "bi_2" followed by the origin. The list ID is the same with a leading
					// underscore, and it is not URL-encoded.
					paramname = encoder.encodeParameter("bi_" + row_idx + (bean.getEventOrigin()));
					// Set the id for ListBean
					listID = "_bi_" + row_idx + (bean.getEventOrigin());
					// Create the ListBean with the same id
					listBean = new ListBean(paramname);
					listBean.setID(listID);
					// Give the same id to the label so that accessibility can be supported
					textBean.setLabeledNodeID(listID);
					// At most MAX_DISPLAY_MEMBERS rows are visible. Several members may be
					// selected.
					listBean.setSize(MAX_DISPLAY_MEMBERS);
					listBean.setMultiple(true);
					if (members[row_idx] != null)
					{
						for (int k = 0; k < members[row_idx].length; k++)
						{
							// A missing member reads as the "null" text, and option values
							// stay the member indexes.
							if(members[row_idx][k]!=null)
							{
								optionBean = new OptionBean(members[row_idx][k], Integer.toString(k));
							}
							else
							{
								optionBean = new OptionBean(bean.getResourceString("null"), Integer.toString(k)); //convert the string "null" to its text
							}
							listBean.addOption(optionBean);
						}
						
						// May be -1 when the layer has no current member.
						listBean.setSelectedIndex(hPos[row_idx]);
					
						// The change handler is attached only when the layer has members.
						listBean.setOnChange(onChange);
					}
					cell = new CellFormatBean();
					cell.setStyleClass("OraFieldText");
					cell.addIndexedChild(listBean);
					row.addIndexedChild(cell);
				}
					
				// Only the last layer of a full row gets no separator. With a width of 3, columns
				// 0 and 1 get one and column 2 does not. A short last row, or a non-positive width
				// (MAX_DISPLAY_ITEMS-1 is then negative), leaves a trailing separator.
				if (col != (MAX_DISPLAY_ITEMS-1))
				{
					// add seperator
					row.addIndexedChild(cellSpacer10);
				}
				col++;
				row_idx++;
			}
			// One row per pass: 5 layers with a width of 2 give rows of 2, 2 and 1 layers.
			tableBean.addRowLayout(row);
		}

		return tableBean;
	}
	
	
	/**
	 * This method creates the section of a ThinDialogBean which contains 
	 * page items setup (page, layers/positions and page options)
	 * @param rc Rendering Context
	 * @param bean the ThinBeanDialog
	 * @param parent the ThinDataviewCommon
	 * @param pageCtrlModel the PagingControlModel
	 * @return UINode for pageItems section
	 */
	protected UINode createPageItemsSection(RenderingContext rc, ThinBeanDialog bean, ThinDataviewCommon parent, 
			PagingControlModel pageCtrlModel, String pgsrc, String formaction, String PG_MESSAGE, String OPTION_TITLE)
	{
		
		RowLayoutBean  row = null;
		CellFormatBean cell = null;
		StyledTextBean textBean = null;
		SpacerBean spacerBean;
		
		//Create a section for Page Items:
		HeaderBean pageItemsTitle = new HeaderBean(bean.getResourceString("optionsPageItems"));
				
		//Message that lists the Page dimensions:
		MessageFormat format = new MessageFormat(bean.getResourceString(PG_MESSAGE));
		// Null when there are no layers, and MessageFormat then prints "null".
		String dims = getPageDimensionNames(bean, pageCtrlModel);
		
		row = new RowLayoutBean();
		textBean = new StyledTextBean(format.format(new String[] {dims}), 
									  "OraInstructionText");
		row.addIndexedChild(textBean);	
		pageItemsTitle.addIndexedChild(row);
		
		//Add spacer:
		spacerBean = new SpacerBean (1, 10);	
		pageItemsTitle.addIndexedChild(spacerBean);
							
		//Now create a Row for "Pages" with a list of radio buttons associated with it:
		//Need to have a row with the text and the list:
		row = new RowLayoutBean();
		//Need a small spacer:
		spacerBean = new SpacerBean (10, 1);	
		row.addIndexedChild(spacerBean);
		//Need span one cell for the "Pages" label:
		cell = new CellFormatBean ();
		cell.setWrappingDisabled(true);
		cell.setVAlign("top");
		cell.setHAlign("right");
		cell.addIndexedChild(new StyledTextBean (bean.getResourceString(OPTION_TITLE), 
									  "OraInstructionText"));
		row.addIndexedChild(cell);	
		//Need a small spacer:
		spacerBean = new SpacerBean (3, 1);	
		row.addIndexedChild(spacerBean);
		//Now add the list of radiobuttons:
		UINode radioButtons = createPageOptions(rc, pgsrc, bean, parent, pageCtrlModel, formaction);
		// Null when there is no model, so the row holds only the label.
		if(radioButtons != null)
		{
			row.addIndexedChild(radioButtons);	
		}
		pageItemsTitle.addIndexedChild(row);	
		
		return pageItemsTitle;
	}
	
	
	/**
	 * This method is used by createPageItemsSection to create the content of the Discrete Options
	 * section displayed in a ThinDialogBean.  It displays a list of pages options currently can 
	 * be one of the following options:  "curPage", "allPages", "selPage".
	 * @param rc Rendering Context
	 * @param pgsrc Page Source
	 * @param bean the ThinBeanDialog
	 * @param parent the ThinDataviewCommon
	 * @param pageCtrlModel the PagingControlModel
	 * @return UINode for current, all and selected pages options
	 */
	protected UINode createPageOptions(RenderingContext rc, String pgsrc, ThinBeanDialog bean, ThinDataviewCommon parent, 
			PagingControlModel pageCtrlModel, String formaction)
	{
		StackLayoutBean stack = new StackLayoutBean();		

		
		URLEncoder encoder = CaboUtils.getURLEncoder(rc);
		RadioButtonBean radio = null;
		MessageFormat format = new MessageFormat(bean.getResourceString("prtExp_allPages31"));
		String paramname = encoder.encodeParameter("bi_pr" + (bean.getEventOrigin()));  
		if(pageCtrlModel!=null)
		{
			//add current page
			radio = new RadioButtonBean(paramname, bean.getResourceString("prtExp_currentPage31"), formaction.equals("curPage"));
			radio.setValue("curPage");
	        stack.addIndexedChild(radio);
	        
			long numPages = 0;
			
			//The page count is the extent of the page edge
			try
	        {
	        	// Edge 2 is read as the page edge. If that edge is out of range, the count stays 0
	        	// and the "all pages" label shows 0.
	        	numPages = parent.getModel().getDataAccess().getEdgeExtent(2);
	        }
	        catch(EdgeOutOfRangeException e)
	        {
	        }
	        
	        //add all pages
	        String[] args = new String[1];
	        args[0] = Long.toString(numPages);
	        
	        radio = new RadioButtonBean(paramname, format.format(args), formaction.equals("allPages"));
	        radio.setValue("allPages");
	        stack.addIndexedChild(radio);
	        
	        //add selected page
	        radio = new RadioButtonBean(paramname, bean.getResourceString("prtExp_selectedPages31"), formaction.equals("selPage"));
	        radio.setValue("selPage");
	        stack.addIndexedChild(radio);
	        // choosing a member in a list selects the "selected pages" option
	        StringBuffer onClick = new StringBuffer();
			onClick.append("javascript:document.");
	        onClick.append(pgsrc);
	        onClick.append(".");
	        onClick.append(paramname);
			// Index 2 is the third radio button with this name, the "selPage" option added above.
			// Changing the order of the three options breaks this handler.
			onClick.append("[2].checked=true;");
	        // False gives selection lists, so the change handler is used.
	        UINode pagingcontrol = getPagingControlUINode(rc, bean, parent, pageCtrlModel, onClick.toString(), false);
			stack.addIndexedChild(pagingcontrol);
		}
		else
		{
			return null;
		}
				
		return (UINode)stack;
	}

	/**
	 * Get string that is a list of the Page Dimensions used in the table ("Temp, Region and Time")
	 * @param bean the ThinBeanDialog
	 * @param pageCtrlModel the PagingControlModel
	 * @return dimension names
	 */
	protected String getPageDimensionNames(ThinBeanDialog bean, PagingControlModel pageCtrlModel)
	{
		// Returns null for a null model or an empty layer list.
		if(pageCtrlModel!=null)
		{
			String comma = bean.getResourceString("comma");
			String and = bean.getResourceString("and");
						
			String[] layers = pageCtrlModel.getLayers();
			if(layers!=null && layers.length>0)
			{
				StringBuffer dims = new StringBuffer();
				int len = layers.length;
				int i;
				for(i=0; i<len; i++)
				{
					dims.append(layers[i]);
					// "comma" goes after every name except the last two, and "and" between the
					// last two. For A, B, C this gives A + comma + B + and + C. Any spacing must
					// come from the resource strings. A single layer gives just its name.
					if(i < len-2)
					{
						dims.append(comma);
					}
					else if(i == len-2)
					{
						dims.append(and);
					}
				}
				return dims.toString();
			}
		}
		return null;
		
	}
	
	
	/**
	 * Number of visible rows in each member selection list.
	 */
	protected static int MAX_DISPLAY_MEMBERS = 5;
}
