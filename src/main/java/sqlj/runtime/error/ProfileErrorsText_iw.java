/*
 * Supplies Hebrew texts for the profile error keys PRO-0007 to PRO-0019 as a ListResourceBundle.
 * Each text takes one argument, placed at {0}.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileErrorsText_iw extends ListResourceBundle {
	/**
	 * Rows are matched by key, not by position, so PRO-0012 and PRO-0014 can come after PRO-0019.
	 */
	private static final Object[][] contents =
	{
		{"PRO-0007","ערך המצב (mode) אינו תקף: {0}"},
		{"PRO-0008","לא ניתן ליצור מופע של הפרופיל {0}" },
		{"PRO-0009","לא ניתן ליצור מופע של הפרופיל הסדרתי {0}"},
		{"PRO-0010","אינו פרופיל: {0}"},
		{"PRO-0016","סוג המשפט אינו תקף: {0}"},
		{"PRO-0018","סוג ההרצה אינו תקף: {0}"},
		{"PRO-0019","סוג קבוצת התוצאה אינו תקף: {0}"},
		{"PRO-0012","התפקיד אינו תקף: {0}"},
		{"PRO-0014","המתאר אינו תקף: {0}"}
	};
	public Object[][] getContents() {
		return contents;
	}
}
