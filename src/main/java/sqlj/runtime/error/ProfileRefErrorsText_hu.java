/*
 * Supplies Hungarian message templates for the PRF error keys as a ListResourceBundle. Every
 * message key is matched by a key with the suffix @sqlstate that holds a five-digit code string. A
 * formatter can therefore take the text and the code for an error from one bundle. Keys absent
 * here are looked up in whatever parent bundle ResourceBundle.getBundle attaches.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileRefErrorsText_hu extends ListResourceBundle {
	/**
	 * PRF-0010 puts the expected count {1} before the found count {2}. For example, {0} = SELECT
	 * 1, {1} = 2 and {2} = 3 give "A(z) {SELECT 1}  utasítás a várt 2 paraméter helyett 3 elemet
	 * talált.", because '{' and '}' are printed as literal braces. PRF-0004 fills in the parameter
	 * at {0} and the class found at {1}. A null key or value here causes a NullPointerException
	 * when ListResourceBundle loads the table.
	 */
	private static final Object[][] contents =
	{
		{"PRF-0001","A program az executeUpdate elemen keresztül végrehajtandó '{'{0}'}' utasítást várta."},
		{"PRF-0001@sqlstate","46130"},
		{"PRF-0009","A program az executeQuery elemen keresztül végrehajtandó '{'{0}'}' utasítást várta."},
		{"PRF-0009@sqlstate","46130"},
		{"PRF-0010","A(z) '{'{0}'}'  utasítás a várt {1} paraméter helyett {2} elemet talált."},
		{"PRF-0010@sqlstate","46130"},
		{"PRF-0003","a program OUT paraméter nélküli utasítást várt: '{'{0}'}'"},
		{"PRF-0003@sqlstate","46130"},
		{"PRF-0004","a(z) {0} paraméternél a(z)  ForUpdate példánya helyett a(z) {1} osztály található."},
		{"PRF-0004@sqlstate","46130"},
		{"PRF-0005", "Nem lehet az RTStatement elemhez tartozó CallableStatement elemet létrehozni."},
		{"PRF-0005@sqlstate","46110"},
		{"PRF-0006", "Nem lehet az RTStatement elemhez tartozó PreparedStatement elemet létrehozni."},
		{"PRF-0006@sqlstate","46110"},
		{"PRF-0007","nem lehet a(z) {1} adatbázist a(z) {0} ügyféllé alakítani"},
		{"PRF-0007@sqlstate","22005"},
		{"PRF-0008","{0} metódus váratlan hívása"},
		{"PRF-0008@sqlstate","46130"},
		{"PRF-0012","a program OUT paraméterrel rendelkező utasítást várt: '{'{0}'}'"},
		{"PRF-0012@sqlstate","46130"},
		{"PRF-0013","érvénytelen iterátortípus: {0}"},
		{"PRF-0013@sqlstate","46120"},
		{"PRF-0014","a(z) {0} konstruktor váratlan kivételt okozott: {1}"},
		{"PRF-0014@sqlstate","46120"},
		{"PRF-0015","használatban lévő SQL-műveletek"},
		{"PRF-0015@sqlstate","46000"},
		{"PRF-0016","a(z) {0} metódus váratlan kivételt okozott: {1}"},
		{"PRF-0016@sqlstate","46120"},
		{"PRF-0017", "Nem lehet a PL/SQL indexelt tábla kulcsoszlopát NULL értékűre állítani."},
		{"PRF-0017@sqlstate","46000"}
	};
	/**
	 * Returns the shared static array, which ListResourceBundle reads once into its lookup map.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
