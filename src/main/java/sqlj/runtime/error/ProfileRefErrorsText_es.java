/*
 * Supplies Spanish message templates for the PRF error keys as a ListResourceBundle. Each error
 * has a text key and a matching key plus @sqlstate that holds a five-digit code string. Most texts
 * take arguments at {0}, {1} or {2}, filled in by a MessageFormat-style formatter.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileRefErrorsText_es extends ListResourceBundle {
	/**
	 * The quoting differs between entries. PRF-0001 uses '{'{0}'}', which MessageFormat prints as
	 * {x}. PRF-0009, PRF-0010, PRF-0003 and PRF-0012 use '''{'''{0}'''}''', where each pair of
	 * apostrophes stands for one literal apostrophe, both inside and outside a quoted run. With x
	 * = SELECT 1 the first form gives {SELECT 1} and the second gives '{SELECT 1}', with the
	 * apostrophes kept.
	 */
	private static final Object[][] contents =
	{
		{"PRF-0001","sentencia esperada '{'{0}'}' para ejecutar mediante executeUpdate"},
		{"PRF-0001@sqlstate","46130"},
		{"PRF-0009","sentencia esperada '''{'''{0}'''}''' para ejecutar mediante executeQuery"},
		{"PRF-0009@sqlstate","46130"},
		{"PRF-0010","sentencia esperada '''{'''{0}'''}''' para utilizar {1} parámetros, se ha encontrado {2}"},
		{"PRF-0010@sqlstate","46130"},
		{"PRF-0003","sentencia esperada sin parámetros OUT: '''{'''{0}'''}'''"},
		{"PRF-0003@sqlstate","46130"},
		{"PRF-0004","instancia esperada del iterador ForUpdate en el parámetro {0}; se ha encontrado la clase {1}"},
		{"PRF-0004@sqlstate","46130"},
		{"PRF-0005", "No se ha podido crear CallableStatement para RTStatement"},
		{"PRF-0005@sqlstate","46110"},
		{"PRF-0006", "No se ha podido crear PreparedStatement para RTStatement"},
		{"PRF-0006@sqlstate","46110"},
		{"PRF-0007","no se ha podido convertir la base de datos {1} para el cliente {0}"},
		{"PRF-0007@sqlstate","22005"},
		{"PRF-0008","llamada inesperada al método {0}"},
		{"PRF-0008@sqlstate","46130"},
		{"PRF-0012","sentencia esperada con parámetros OUT: '''{'''{0}'''}'''"},
		{"PRF-0012@sqlstate","46130"},
		{"PRF-0013","tipo de iterator no válido: {0}"},
		{"PRF-0013@sqlstate","46120"},
		{"PRF-0014","excepción inesperada emitida por el constructor {0}: {1}"},
		{"PRF-0014@sqlstate","46120"},
		{"PRF-0015","operación SQL actualmente en uso"},
		{"PRF-0015@sqlstate","46000"},
		{"PRF-0016","excepción inesperada emitida por el método {0}: {1}"},
		{"PRF-0016@sqlstate","46120"},
		{"PRF-0017", "No se puede definir la tabla de índice PL/SQL en NULL"},
		{"PRF-0017@sqlstate","46000"}
	};
	/**
	 * Returns the shared static array; lookups go through the key map that ListResourceBundle
	 * builds from it on first use.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
