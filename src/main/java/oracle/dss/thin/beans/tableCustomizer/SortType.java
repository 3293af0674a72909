/*
 * Drives the sort-type column of the sort table. For each sort row it shows a two-option choice
 * and keeps the chosen option index in selectedIndices. SortPage.setView calls init to seed those
 * indices from the existing SortData. processComponentInput then reads the submitted choices.
 * SortPage.validateInput calls apply, which writes the indices back into the SortData types.
 * setRowData fills each row's dictionary so that the data-bound choice shows the stored selection.
 */
package oracle.dss.thin.beans.tableCustomizer;

import java.util.List;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;

public class SortType extends BaseSortColumn {
	public SortType() {
		setThinBeanName("sType");
	}

	public String getTitle() {
		if (super.getTitle() == null)
			return getResourceString("sort_Type");
		return super.getTitle();
	}

	/**
	 * Option values are the list indices as strings, so a submitted value parses straight back to
	 * the index that apply switches on.
	 */
	protected BaseWebBean createColumnBean(RenderingContext rContext) {
		ChoiceBean chooseBean = new ChoiceBean();
		chooseBean.setAttributeValue(UIConstants.ID_ATTR, new DataBoundValue(
				ID_KEY));
		chooseBean.setAttributeValue(UIConstants.NAME_ATTR, new DataBoundValue(
				ID_KEY));
		chooseBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
				new DataBoundValue(DESC_KEY));
		chooseBean.setSelectedValueBinding(new DataBoundValue(SELECT_KEY));
		String value = null;
		for (int i = 0; i < typeChoiceList.length; i++) {
			OptionBean optionBean = new OptionBean(
					getResourceString(typeChoiceList[i]), String.valueOf(i));
			chooseBean.addIndexedChild(optionBean);
		}
		return chooseBean;
	}

	/**
	 * Method used to store information about the renderable components. This
	 * method adds dictionary entries used by the rendering components that
	 * would be ultimately be rendered.
	 * 
	 * @param rContext
	 *            The RenderingContext used to render this component
	 * @param dict
	 *            The DictionaryData used to pass along the accumulated
	 *            information
	 * @param row
	 *            The int describing which row this data is for
	 * @return -1, as this column selects no layer
	 */
	public int setRowData(RenderingContext rContext, DictionaryData dict,
			String function, int row, int dataType, String[] partialTargets) {
		String event = getEventOrigin();
		URLEncoder encoder = CaboUtils.getURLEncoder(rContext);
		// The row must be below MAX_ROWS, since it indexes selectedIndices.
		dict.put(SELECT_KEY, new Integer(selectedIndices[row]));
		// The id and the name share this value, the event origin followed by the row. For example,
		// origin "t" and row 3 give "t3", which processComponentInput reads back.
		dict.put(ID_KEY, encoder.encodeParameter(event + row));
		dict.put(DESC_KEY, getTitle());
		// Returning -1 means SortPage.createDictionary keeps the datatype it passes to the columns
		// that follow.
		return -1;
	}

	protected void processComponentInput(QueryParameterProvider node)
			throws ThinException {
		String event = getEventOrigin();
		// A missing or empty parameter leaves that row's earlier choice unchanged. A non-numeric
		// value makes Integer.valueOf throw a NumberFormatException.
		for (int i = 0; i < selectedIndices.length; i++) {
			String newVal = node.getQueryParameter(event + i);
			if (newVal != null && newVal.length() > 0) {
				int currVal = Integer.valueOf(newVal).intValue();
				if (currVal != selectedIndices[i])
					selectedIndices[i] = currVal;
			}
		}
	}

	/**
	 * Every row is reset to option 0 first. The data array must have no more than MAX_ROWS
	 * entries, as SortPage builds it.
	 */
	protected void init(SortData[] data, List layers) {
		for (int i = 0; i < SortPage.MAX_ROWS; i++)
			selectedIndices[i] = 0;
		if (data != null) {
			for (int i = 0; i < data.length; i++) {
				if (data[i] != null) {
					// A numeric type maps to option 1. Every other type maps to option 0.
					switch (data[i].getType()) {
					case SortPage.SORT_NUMERIC_COLUMN:
						selectedIndices[i] = 1;
						break;
					default:
						selectedIndices[i] = 0;
						break;
					}
				}
			}
		}
	}

	/**
	 * An index other than 0 or 1 leaves the row's type unchanged. The method returns 0 in every
	 * case.
	 */
	protected int apply(QueryParameterProvider node, SortData[] data) {
		if (data != null) {
			for (int i = 0; i < data.length; i++) {
				if (data[i] != null) {
					// option index 0 is "sort_Normal", 1 is "sort_Group"
					switch (selectedIndices[i]) {
					case 0:
						data[i].setType(SortPage.SORT_DATE_COLUMN);
						break;
					case 1:
						data[i].setType(SortPage.SORT_NUMERIC_COLUMN);
						break;
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Holds one option index per sort row. The indices persist between init, processComponentInput
	 * and apply.
	 */
	private int[] selectedIndices = new int[SortPage.MAX_ROWS];
	private static String[] typeChoiceList = { "sort_Normal", "sort_Group" };
	private static final String SELECT_KEY = "srTyp";
	private static final String ID_KEY = "srTypID";
	private static final String DESC_KEY = "srTypDesc";

}
