/*
 * Brazilian Portuguese text for the dataView labels; as the most specific candidate for pt_BR it
 * is searched before the pt bundle.
 */
package oracle.dss.dataView.resource;

import java.util.ListResourceBundle;

public class DataviewBundle_pt_BR extends ListResourceBundle {

	protected Object[][] getContents() {
		return resources;
	}

	/**
	 * Every key of the pt table is defined again here, so none of these lookups reaches the pt
	 * parent, and values that differ from it, such as "&DimMem", take effect.
	 */
	static final Object[][] resources = { 
            {"Print", "Imprimir"},
            {"Dimension", "Dimensão"},
            {"Member","Membro"},
			{"DimensionMember","Membro da Dimensão"},
			{"&Dimension","&Dimensão"},
            { "&Member", "&Membro"},
            {"&DimMem", "&Mem. Dim."},
			{"Page","Página"},
			{ "Row", "Linha"},
			{ "Column", "Coluna"},
			{ "Page Items", "Itens da Página"},
            { "&Page", "&Página"},
            {"&Time","&Horário"},
            { "&Date", "&Data"},
			{ "Time", "Hora"},
			{ "Date", "Data"},
			{ "LDSEdgeDim", "{0} Dimensão {1}"},
			{ "LDSDim", "Dimensão {0}"},
            { "LDSPageMem", "Valor no. {0}"}
			};
}
