/*
 * Holds the Russian Gantt chart texts as a ListResourceBundle, which ResourceBundle.getBundle
 * selects by the _ru suffix. Every lookup by key goes through getContents to the static table. The
 * table holds date-style patterns and quoted labels for the time-axis units, plus message
 * templates whose {n} slots take task dates and progress.
 */
package oracle.dss.gantt.resource;

import java.util.ListResourceBundle;

public class GanttBundle_ru extends ListResourceBundle {
	/**
	 * Lookups match these key strings, not the constant names, so each must equal the same key in
	 * the other language bundles.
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
	 * Hands back the static table itself; ListResourceBundle reads it into its own key map on the
	 * first lookup.
	 */
	public Object[][] getContents(){
		return resources;
	}

	/**
	 * The label arrays are positional: the day letters repeat (В, П and С twice each), so only the
	 * index tells them apart. For a progress of 40, the progress template ends in 40% выполнено.
	 */
	private static final Object[][] resources = {
		{DAYS_SHORT, new String[] {"'В'","'П'","'В'","'С'","'Ч'","'П'","'С'"}}, 
		{DAYS_LONG, "EEE, d MMM"}, 
		{WEEKS_SHORT, "d/M"}, 
		{WEEKS_LONG, "d MMM, ''yy"}, 
		{MONTHS_SHORT, "MMM"}, 
		{MONTHS_LONG, "MMMM"},
		{QUARTERS_SHORT, new String[] {"'1-й кв.'","'2-й кв.'","'3-й кв.'","'4-й кв.'"}},
		{QUARTERS_LONG, new String[] {"'1-й квартал'","'2-й квартал'","'3-й квартал'","'4-й квартал'"}},
		{HALFYEARS_SHORT, new String[] {"'H1'","'H2'"}},
		{HALFYEARS_LONG, new String[] {"'1-е полугодие'","'2-е полугодие'"}},
		{YEARS_SHORT, "''yy"}, 
		{YEARS_LONG, "yyyy"}, 
		{TOOLTIP_FORMAT, "{0}; {1}"}, 
		{DESCRIPTION_TITLE, "Описание"}, 
		{NORMAL_TASK_FORMAT, "Задача: Начинается в {0}, заканчивается в {1}"},
		{NORMAL_PROGRESS_TASK_FORMAT, "Задача: Начинается в {0}, заканчивается в {1}, {2}% выполнено"}, 
		{SUMMARY_TASK_FORMAT, "Сводная задача: Начинается в {0}, заканчивается в {1}"}, 
		{MILESTONE_TASK_FORMAT, "Промежуточный отчет: {0}"},
		{VARIANCE_TASK_FORMAT, "Задача: Начало запланировано на {0}, завершение запланировано на {1}, фактический запуск в {2}, фактическое завершение в {3}"} };
}
