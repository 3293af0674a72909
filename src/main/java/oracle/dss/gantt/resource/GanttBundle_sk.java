/*
 * Supplies the Slovak Gantt chart texts as a ListResourceBundle found through the _sk suffix.
 * Lookups run through getContents into the static table, which pairs each shared key with a
 * date-style pattern, an array of quoted unit labels, or a message template with numbered {n}
 * slots.
 */
package oracle.dss.gantt.resource;

import java.util.ListResourceBundle;

public class GanttBundle_sk extends ListResourceBundle {
	/**
	 * Only the string values take part in lookups, so each has to match the same key in the other
	 * language bundles.
	 */
	public static final String DAYS_SHORT = "days_s";
	public static final String DAYS_LONG = "days_l";
	public static final String WEEKS_SHORT = "weeks_s";
	public static final String WEEKS_LONG = "weeks_l";
	public static final String MONTHS_SHORT = "months_s";
	public static final String MONTHS_LONG = "months_l";
	public static final String QUARTERS_SHORT = "q_s";
	public static final String QUARTERS_LONG = "q_l";
	public static final String HALFYEARS_SHORT = "hy_s";
	public static final String HALFYEARS_LONG = "hy_l";
	public static final String YEARS_SHORT = "years_s";
	public static final String YEARS_LONG = "years_l";
	public static final String TOOLTIP_FORMAT = "tooltip_fmt";
	public static final String DESCRIPTION_TITLE = "desc_title";
	public static final String NORMAL_TASK_FORMAT = "norm_fmt";
	public static final String NORMAL_PROGRESS_TASK_FORMAT = "normprog_fmt";
	public static final String SUMMARY_TASK_FORMAT = "sum_fmt";
	public static final String MILESTONE_TASK_FORMAT = "milestn_fmt";
	public static final String VARIANCE_TASK_FORMAT = "variance_fmt";


	/**
	 * Returns the static table directly; ListResourceBundle copies its pairs into a key map when
	 * first queried.
	 */
	public Object[][] getContents(){
		return resources;
	}

	/**
	 * Single quotes inside the array entries mark literal text in a date pattern, and the arrays
	 * hold seven, four and two entries. Here the percent sign follows a space, so a progress of 75
	 * reads 75 %.
	 */
	private static final Object[][] resources = {
		{DAYS_SHORT, new String[] {"'N'","'P'","'U'","'S'","'Š'","'P'","'S'"}}, 
		{DAYS_LONG, "EEE, MMM d "}, 
		{WEEKS_SHORT, "d.M"}, 
		{WEEKS_LONG, "d. MMM ''yy"}, 
		{MONTHS_SHORT, "MMM"}, 
		{MONTHS_LONG, "MMMM"},
		{QUARTERS_SHORT, new String[] {"'1. kv.'","'2. kv.'","'3. kv.'","'4. kv.'"}},
		{QUARTERS_LONG, new String[] {"'1. štvrťrok'","'2. štvrťrok'","'3. štvrťrok'","'4. štvrťrok'"}},
		{HALFYEARS_SHORT, new String[] {"'H1'","'H2'"}},
		{HALFYEARS_LONG, new String[] {"'1. polrok'","'2. polrok'"}},
		{YEARS_SHORT, "''yy"}, 
		{YEARS_LONG, "yyyy"}, 
		{TOOLTIP_FORMAT, "{0}; {1}"}, 
		{DESCRIPTION_TITLE, "Popis"}, 
		{NORMAL_TASK_FORMAT, "Úloha: Začína dňa {0} a končí dňa {1}"},
		{NORMAL_PROGRESS_TASK_FORMAT, "Úloha: Začína dňa {0} a končí dňa {1}, dokončená na {2} %"}, 
		{SUMMARY_TASK_FORMAT, "Úloha súhrnu: Začína dňa {0} a končí dňa {1}"}, 
		{MILESTONE_TASK_FORMAT, "Kľúčová udalosť: {0}"},
		{VARIANCE_TASK_FORMAT, "Úloha: Plánovaný počiatočný dátum {0}, plánovaný koncový dátum {1}, skutočný počiatočný dátum {2}, skutočný koncový dátum {3}"} };

}
