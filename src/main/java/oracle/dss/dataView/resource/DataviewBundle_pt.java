/*
 * Portuguese text for the dataView labels, returned to ResourceBundle as key/value rows; it is
 * also the parent searched after the pt_BR bundle.
 */
package oracle.dss.dataView.resource;

import java.util.ListResourceBundle;

public class DataviewBundle_pt extends ListResourceBundle {

	protected Object[][] getContents() {
		return resources;
	}

	/**
	 * The ampersand stays in each value as a marker and need not come first, as in "&DimMem",
	 * which maps to "Membro da &Dimensão" with the marker on the third word.
	 */
	static final Object[][] resources = { 
            {"Print", "Imprimir"},
            {"Dimension", "Dimensão"},
            {"Member","Membro"},
			{"DimensionMember","Membro da Dimensão"},
			{"&Dimension","&Dimensão"},
            { "&Member", "&Membro"},
            {"&DimMem", "Membro da &Dimensão"},
			{"Page","Página"},
			{ "Row", "Linha"},
			{ "Column", "Coluna"},
			{ "Page Items", "Itens de Página"},
            { "&Page", "&Página"},
            {"&Time","&Hora"},
            { "&Date", "&Data"},
			{ "Time", "Hora"},
			{ "Date", "Data"},
			{ "LDSEdgeDim", "Dimensão de {0} {1}"},
			{ "LDSDim", "Dimensão {0}"},
            { "LDSPageMem", "Valor nº {0}"}
			};
}
