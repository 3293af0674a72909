/*
 * Declares a worksheet's name, label, dataviews, title, text area, layout, preferences and print
 * options, and extends both persistence interfaces.
 */
package oracle.dss.worksheet;

import java.util.Dictionary;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.util.FormattedText;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.Persistable2;

/**
 * This interface presents the data and look of a worksheet as represented by the View/Worksheet/Queries tier.
 */
public interface Worksheet extends Persistable, Persistable2 {
	public String getName();

	public String getLabel();

	public DataviewCommon[] getDataviews();

	public boolean hasParameters();

	public FormattedText getTitle();

	public FormattedText getTextArea();

	public WorksheetLayout getWorksheetLayout();

	/**
	 * Reads the flag that setLinkedViewLayout writes; implementers must match the lowercase "l" in
	 * this name exactly.
	 */
	public boolean islinkedViewLayout();

	public void setLinkedViewLayout(boolean isLinkedViewLayout);

	public Dictionary getPreferences();

	public void setPreferences(Dictionary iPreferences);

	/**
	 * Returns the PrintOptions holding margins, paper size, scaling and header/footer text and
	 * fonts.
	 */
	public PrintOptions getPrintOptions();

	public void cleanup();
}
