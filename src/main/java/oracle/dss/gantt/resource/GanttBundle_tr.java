/*
 * Supplies the Turkish Gantt chart texts as a ListResourceBundle picked by the _tr suffix; all
 * lookups reach the static table through getContents. Each shared key maps to a date-style
 * pattern, an array of quoted time-unit labels, or a message template whose {n} slots are filled
 * by position.
 */
package oracle.dss.gantt.resource;

import java.util.ListResourceBundle;

public class GanttBundle_tr extends ListResourceBundle {
	/**
	 * The string values are the lookup keys and must equal those of the other language bundles.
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
	 * Returns the shared table, which ListResourceBundle reads into a key map when first queried.
	 */
	public Object[][] getContents(){
		return resources;
	}

	/**
	 * The long day pattern puts the weekday last, as in d MMM EEE. The progress template puts the
	 * percent sign first, so a progress of 60 prints %60 tamamlandı. The day letters repeat (P
	 * three times), so only their index distinguishes them.
	 */
	private static final Object[][] resources = {
		{DAYS_SHORT, new String[] {"'P'","'P'","'S'","'Ç'","'P'","'C'","'C'"}}, 
		{DAYS_LONG, "d MMM EEE"}, 
		{WEEKS_SHORT, "d.M"}, 
		{WEEKS_LONG, "d MMM yy"}, 
		{MONTHS_SHORT, "MMM"}, 
		{MONTHS_LONG, "MMMM"},
		{QUARTERS_SHORT, new String[] {"'Çyr 1'","'Çyr 2'","'Çyr 3'","'Çyr 4'"}},
		{QUARTERS_LONG, new String[] {"'1. Çeyrek'","'2. Çeyrek'","'3. Çeyrek'","'4. Çeyrek'"}},
		{HALFYEARS_SHORT, new String[] {"'H1'","'H2'"}},
		{HALFYEARS_LONG, new String[] {"'1. Yarıyıl'","'2. Yarıyıl'"}},
		{YEARS_SHORT, "yy"}, 
		{YEARS_LONG, "yyyy"}, 
		{TOOLTIP_FORMAT, "{0}; {1}"}, 
		{DESCRIPTION_TITLE, "Açıklama"}, 
		{NORMAL_TASK_FORMAT, "Görev: Başlangıcı {0}, bitişi {1}"}, 
		{NORMAL_PROGRESS_TASK_FORMAT, "Görev: Başlangıcı {0}, bitişi {1}, %{2} tamamlandı"}, 
		{SUMMARY_TASK_FORMAT, "Görev özeti: Başlangıcı {0}, bitişi {1}"}, 
		{MILESTONE_TASK_FORMAT, "Etap: {0}"},
		{VARIANCE_TASK_FORMAT, "Görev: Planlanan başlangıcı {0}, planlanan bitişi {1}, fiili başlangıcı {2}, fiili bitişi {3}"} };
}
