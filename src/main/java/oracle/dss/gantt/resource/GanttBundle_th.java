/*
 * Supplies the Thai Gantt chart texts as a ListResourceBundle selected by the _th suffix, with
 * getContents returning one static table of key and value pairs. Values are date-style patterns,
 * arrays of quoted labels for days, quarters and half-years, and templates whose numbered {n}
 * slots take task dates and progress.
 */
package oracle.dss.gantt.resource;

import java.util.ListResourceBundle;

public class GanttBundle_th extends ListResourceBundle {
	/**
	 * Lookups compare these string values, so each must match the same key in the other language
	 * bundles.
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
	 * Gives ListResourceBundle the static table, which it reads into a key map on the first
	 * lookup.
	 */
	public Object[][] getContents(){
		return resources;
	}

	/**
	 * Unlike the bundles that use ''yy, the short year here is a bare yy with no apostrophe. The
	 * arrays keep seven, four and two positional entries.
	 */
	private static final Object[][] resources = {
		{DAYS_SHORT, new String[] {"'อา'","'จ'","'อ'","'พ'","'พฤ'","'ศ'","'ส'"}}, 
		{DAYS_LONG, "EEE d MMM "}, 
		{WEEKS_SHORT, "d/M"}, 
		{WEEKS_LONG, "d MMM yy"}, 
		{MONTHS_SHORT, "MMM"}, 
		{MONTHS_LONG, "MMMM"},
		{QUARTERS_SHORT, new String[] {"'ไตรมาส 1'","'ไตรมาส 2'","'ไตรมาส 3'","'ไตรมาส 4'"}},
		{QUARTERS_LONG, new String[] {"'ไตรมาสที่ 1'","'ไตรมาสที่ 2'","'ไตรมาสที่ 3'","'ไตรมาสที่ 4'"}},
		{HALFYEARS_SHORT, new String[] {"'H1'","'H2'"}},
		{HALFYEARS_LONG, new String[] {"'ครึ่งแรก'","'ครึ่งหลัง'"}},
		{YEARS_SHORT, "yy"}, 
		{YEARS_LONG, "yyyy"}, 
		{TOOLTIP_FORMAT, "{0}; {1}"}, 
		{DESCRIPTION_TITLE, "คำอธิบาย"}, 
		{NORMAL_TASK_FORMAT, "งาน: เริ่มต้น {0} สิ้นสุด {1}"}, 
		{NORMAL_PROGRESS_TASK_FORMAT, "งาน: เริ่มต้น {0} สิ้นสุด {1} เสร็จ {2}%"}, 
		{SUMMARY_TASK_FORMAT, "งานสรุป: เริ่มต้น  {0} สิ้นสุด {1}"}, 
		{MILESTONE_TASK_FORMAT, "ไมล์สโตน: {0}"},
		{VARIANCE_TASK_FORMAT, "งาน: เริ่มต้นตามแผน  {0} สิ้นสุดตามแผน {1} เริ่มต้นจริง  {2} สิ้นสุดจริง {3}"} };

}
