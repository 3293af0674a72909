/*
 * Supplies Swedish texts for the profile error keys PRO-0007 to PRO-0019 as a ListResourceBundle.
 * Each text takes one argument at {0}.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileErrorsText_sv extends ListResourceBundle {
	private static final Object[][] contents =
	{
		{"PRO-0007","ogiltig modalitet: {0}"},
		{"PRO-0008","kunde inte instantiera profilen {0}"},
		{"PRO-0009","kunde inte instantiera den serialiserade profilen {0}"},
		{"PRO-0010","inte en profil: {0}"},
		{"PRO-0016","ogiltig satstyp: {0}"},
		{"PRO-0018","ogiltig körningstyp: {0}"},
		{"PRO-0019","ogiltig typ av resultatuppsättning: {0}"},
		{"PRO-0012","ogiltig roll: {0}"},
		{"PRO-0014","ogiltig deskriptor: {0}"}
	};
	/**
	 * Returns the shared static table itself; ListResourceBundle reads it into its own key map on
	 * the first lookup.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
