/*
 * Supplies Norwegian display text for a grid view GUI as a table of string keys and localized
 * values, read through the standard Java resource bundle lookup. The only data is the static
 * two-column array, and the only behaviour is the getContents override that hands that array to
 * ListResourceBundle. ListResourceBundle reads the pairs into its own key map the first time a key
 * is looked up, so every getString or getObject call on this bundle resolves against that map.
 * Keys missing here fall back to the parent bundle chain that ResourceBundle.getBundle sets up for
 * the locale.
 */
package oracle.dss.gridView.gui.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this subclass from its _no suffix for a locale whose language is
 * "no". All of its behaviour is inherited, apart from supplying the contents. Lookups are
 * case-sensitive and match whole keys: "between" and "Between" are separate entries, returning
 * "mellom {0} og {1}" and "Mellom". In the same way, "Number" and "Number:" return "Tall" and
 * "Nummer: {0}". A null key or value in the table makes ListResourceBundle throw a
 * NullPointerException when it builds its map.
 */
public class GridviewGUIBundle_no extends ListResourceBundle
{
    static final Object[][] resources = new Object[][]  {
          
        {"NumberCategories","&Kategorier:"},
        
        {"NotSpecified","Ikke angitt"},
        {"None","Ingen"},
        {"Default","Standard"},
        
        {"Number","Tall"},
        {"Currency","Valuta"},
        {"Percent","Prosent"},
        {"Scientific","Vitenskapelig"},
        {"Custom","Tilpass"},
        
        {"Decimal Places:","&Desimalplasser:"},
        {"Separator","Br&uk tusenskilletegn"},
        {"use1","&Bruk"},
        {"use2","Bru&k"}, 
        {"Negative", "Ne&gative tall:"},
        
        {"NumberNotSpecifiedDesc","Lar tallformateringen v\u00E6re uendret for angitte krysstabellceller."},
        {"NumberNotSpecifiedDesc_noCrosstab","Lar tallformateringen v\u00E6re uendret."},
        {"NumberNotSpecifiedDescTable","Lar tallformatet v\u00E6re uendret for angitte tabellceller."},
        {"NumberNoneDescription","Formaterer tall basert p\u00e5 regional innstilling."},
        {"DateNotSpecifiedDesc","Lar datoformateringen v\u00E6re uendret for angitte krysstabellceller."},
        {"DateNotSpecifiedDescTable","Lar datoformatet v\u00E6re uendret for angitte tabellceller."},
        {"DateNoneDescription","Formaterer datoer basert p\u00e5 regional innstilling."},
        {"Number Nono description","Ingen formaterer tall basert p\u00e5 regional innstilling."},
        {"Number Default description","Standard formaterer tall slik de er definert av systemansvarlig, med f\u00F8lgende format:"},
        {"NumberFormatError","Tallformatstrengen er ugyldig. Angi et gyldig tallformat."},
        
        
        // number scaling
        {"Scale","&Skaler til"},
        {"Quadrillions","Kvadrillioner"},
        {"Show 'Q' for quadrillions","&Vis {0} for kvadrillioner"},
        {"Trillions","Billioner"},
        {"Show 'T' for trillions","&Vis {0} for billioner"},
        {"Billions","Milliarder"},
        {"Show 'B' for billions","&Vis {0} for milliarder"},
        {"Millions","Millioner"},
        {"Show 'M' for millions","&Vis {0} for millioner"},
        {"Thousands","Tusener"},
        {"Show 'K' for thousands","&Vis {0} for tusener"},
        
        
        
        {"Use currency symbol","Br&uk valutasymbol:"},
        
        
        {"NumberType","&Type:"},
        {"Delete", "S&lett"},
        {"Edit Type","R&ediger type:"},
        {"Insert","&Sett inn"},
        {"Add","Le&gg til"},
        {"comma",",                                                    (komma)     "},
        {".",".                                                      (punktum)"},
        {"$","$                                             (dollartegn)"},
        {"0","0            (inkluder foranstilte/etterf\u00F8lgende nuller)"},
        {"9","9       (utelat foranstilte/etterf\u00F8lgende nuller)"},
        {"D","D                              (desimaltegn)"},
        {"S","S                                      (foranstilt minus)"},
        {"G","G                                  (gruppeskilletegn)"},
        {"C","C                                        (ISO-valuta)"},
        {"L","L                                      (lokal valuta)"},
        {"U","U                                       (to typer valuta)"}, 
        {"NumberFormatPanelWidth","331"},
        {"NumberFormatPanelHeight","267"},
        //
        // Date formatting keys
        //
        {"Categories","&Kategorier:"},
        
        {"Date","Dato"},
        {"Time","Klokkeslett"},
        {"DateTime","Dato og klokkeslett"},
        {"None Description","Ingen formaterer datoer basert p\u00e5 regional innstilling."},
        {"Default Description","Standard formaterer datoer slik de er definert av den systemansvarlige."},
        {"Type","&Type:"},
        {"DateFormatError","Datoformatstrengen er ugyldig. Angi et gyldig datoformat."},
        {"DateFormatting","Datoformatering"},
        
        // Date format entries are aligned with spaces, not tabs.
        {"a.d.","a.d.       indikator for f\u00F8r/etter Kr. f"},
        {"a.m.","a.m.       A.M./P.M.-indikator"},
        {"ad","ad         indikator for f\u00F8r/etter Kr. f"},
        {"am","am         AM/PM-indikator"},
        {"b.c.","b.c.       indikator for f\u00F8r/etter Kr. f"},
        {"bc","bc         indikator for f\u00F8r/etter Kr. f"},
        {"cc","cc         \u00E5rhundre"},
        {"d","d          ukedag"},
        {"day","day        navnet p\u00e5 dagen, fullstendig"},
        {"dd","dd         dag i m\u00e5neden"},
        {"ddd","ddd        dag i \u00E5ret"},
        {"dy","dy         navnet p\u00e5 ukedagen, forkortet"},
        {"E","E          forkortet navn p\u00e5 tidsalder"},
        {"EE","EE         fullstendig navn p\u00e5 tidsalder"},
        {"FM","FM         utelat tomt fylltegn i datostrengkonstanter"},
        {"hh","hh         timefremstilling i 12-timers format"},
        {"hh12","hh12       timefremstilling i 12-timers format"},
        {"hh24","hh24       timefremstilling i 24-timers format"},
        {"I","I          siste siffer i ISO-\u00E5ret"},
        {"iw","iw         ISO-uke i \u00E5ret"},
        {"iy","iy         siste to sifre i ISO-\u00E5ret"},
        {"IYY","IYY        siste tre sifre i ISO-\u00E5ret"},
        {"iyyy","iyyy       \u00E5r i forbindelse med ISO-uken"},
        {"j","j          juliansk dag"},
        {"mi","mi         minutter"},
        {"mm","mm         m\u00e5nedsfremstilling med to sifre"},
        {"mon","mon        m\u00e5nedsforkortelse"},
        {"month","month      navnet p\u00e5 m\u00e5neden, fullstendig"},
        {"p.m.","p.m.       A.M./P.M.-indikator"},
        {"pm","pm         AM/PM-indikator"},
        {"q","q          Kvartal"},
        {"RM","RM         m\u00e5ned med romertall (I-XII)"},
        {"RR","RR         rundt \u00E5r med to sifre"},
        {"RRRR","RRRR       rundt \u00E5r"},
        {"scc","scc        \u00E5rhundre med fortegn (datoer f\u00F8r Kr. f har foranstilt -)"},
        {"ss","ss         sekundfremstilling med to sifre"},
        {"sssss","sssss      antall sekunder etter midnatt"},
        {"sy, yyy","sy,yyy     \u00E5rhundre med fortegn (datoer f\u00F8r Kr. f har foranstilt -)"},
        {"syear","syear      fullstendig \u00E5rhundre med fortegn (datoer f\u00F8r Kr. f har foranstilt -)"},
        {"syYYY","syYYY      \u00E5rhundre med fortegn (datoer f\u00F8r Kr. f har foranstilt -)"},
        {"W","W          uke i m\u00e5neden"},
        {"WW","WW         uke i \u00E5ret"},
        {"Y","Y          siste siffer i \u00E5ret"},
        {"Y, YYY","Y,YYY      \u00E5r med komma"},
        {"YEAR","YEAR       hele \u00E5rstallet"},
        {"YY","YY         siste to sifrene i et \u00E5rstall"},
        {"YYY","YYY        siste tre sifrene i et \u00E5rstall"},
        {"YYYY","YYYY       \u00E5r"},
        
        {"DatePanelWidth","331"},
        {"DatePanelHeight","267"},
        {"FileFormat","F&ilformat:"},
        
        {"ExportSheets","Ar&k:"},
        {"SinglePageToSingleSheet","Separat ark for hver kombinasjon"},
        {"AllPagesToSameSheet","Ett ark med alle kombinasjoner"},
        
        {"Export Format Text","Tabulatordelt (*.txt)"},
        {"Export Format CSV","Kommadelt (*.csv)"},
        {"Export Format Excel","Microsoft Excel HTML (*.htm)"},
        
        {"ExportLocation","&Sted:"},
        {"ExportName","Na&vn:"},
        {"ExportPanelWidth","404"},
        
        {"ValidPath","Du m\u00e5 angi en plassering for den eksporterte filen."},
        {"ValidFileNameTable","Du m\u00e5 angi et filnavn for den eksporterte tabellen."},
        {"ValidFileNameCrosstab","Du m\u00e5 angi et filnavn for den eksporterte krysstabellen."},
        {"Export","Eksporter"},
        
        {"PrintwriterNotSpecified","Et PrintWriter-objekt er ikke angitt."},
        {"AlreadyExists","Denne filen finnes allerede. Vil du overskrive den?"},
        {"CreatePath","Denne katalogen finnes ikke. Vil du opprette den?"},
        {"CannotCreatePath","Kan ikke opprette den angitte banen."},
        {"IncludeFormatting","Inkluder &tallformatering"},
        
        {"DirectoryFilter","Katalogfilter"},
        {"BrowseForFolder","Bla gjennom etter mappe"},
        {"Exporting to Excel","Eksporter til Excel"},
        {"Completed x out of y pages.","Fullf\u00f8rt {0} av {1} sider."},
      
        {"Format name","&Formatnavn:    "},
        
        // bakgrunn
        {"Background","  Bakgrunn  "},
        {"Color","&Farge:  "},
     
        {"Show data bars", "Vi&s datalinjer"},
        {"Data bar color", "Farge p\u00e5 &datalinje:  "},
        
        {"Borders","  Kantlinjer  "},
        {"Outline","&Omriss:"},
        {"Left","&Venstre:"},
        {"Right","H\u00f8y&re:"},
        {"Top","&\u00d8verst:"},
        {"Bottom","&Nederst:"},
        
        // celletype dialog
        {"My Format","Celleformat"},
        {"My Header Format","Hodeformat"},
        
        
        {"Format headers for","For&mater hoder for:"},
        
        {"NoLine","Ingen linje"},
        {"LineWidth1","piksel 1"},
        {"LineWidth2","piksel 2"},
        {"LineWidth3","piksel 3"},
        {"LineWidth4","piksel 4"},
        {"LineWidthDottedLine","Prikket linje"},
     
        {"FormatGeneralPanelWidth","358"},
        {"FormatGeneralPanelHeight","267"},
     
     
        {"CrosstabDescription","Opprett, rediger og slett betingede formater for dataene i krysstabellen. Formatering som brukes ved hjelp av verkt\u00f8ylinjen, kan ogs\u00e5 ha innvirkning p\u00e5 utseendet til krysstabellen."},    
        {"TableDescription","Opprett, rediger og slett betingede formater for dataene i tabellen. Formatering som brukes ved hjelp av verkt\u00f8ylinjen, kan ogs\u00e5 ha innvirkning p\u00e5 utseendet til tabellen."},       
        {"FormatsColumn","Navn"},
        {"AttributesColumn","Attributter"},
        {"View formats for:","&Vis:"},
        {"Header Formats","Hodeformater"},
        {"Cell Formats","Celleformater"},
        {"Conditional Formats","Betingede &formater:"},
      
        {"CellFormat","Celleformat {0}"},
        {"HeaderFormat","Hodeformat {0}"},
        {"StoplightFormat","Stopplysformat {0}"},
        {"SelectionFormat","Valgformat {0}"},

        // hodeceller
        {"Headers","Overskrifter"},
        {"DataCell","Datacelle"},
        {"Default column header","Standard kolonneoverskrift"},
        {"Default row header","Standard radoverskrift"},
        {"Default page control","Standard sidekontroll"},
        {"Default data cell","Standard datacelle"},
        
        {"New","&Ny..."},
        {"Edit","R&ediger format..."},
        {"Formats Add","L&egg til lagret format..."},
        {"Formats Save As","Lagre format &som..."},
        {"Delete","S&lett format"},

        
        {"Up","Flytt format opp"},
        {"Down","Flytt format ned"},
        {"Up Disabled","Flytt format opp deaktivert"},
        {"Down Disabled","Flytt format ned deaktivert"},
        
        {"Sample","Eksempel:"},
        
        {"Help","&Hjelp"},
        {"OK","OK"},
        {"Cancel","Avbryt"},
        
        {"Header Sample String","Hode"},
        
        {"Header New","Nytt h&odeformat..."},
        {"Data New","Nytt &celleformat..."},
        {"Stoplight New","Nytt s&topplysformat..."},
        
        {"Stoplight Edit","Rediger stopplys&farger..."},
        {"Hide Stoplight","Skjul data&verdier for stopplysformater"},
        
        {"All checked format apply","Alle avmerkede formater gjelder. Flytt formater opp for \u00e5 \u00f8ke presedensen, eller ned for \u00e5 redusere presedensen."},
       
      
        {"NoConditionalCellFormat","Ingen celleformater"},
        {"NoConditionalHeaderFormat","Ingen hodeformater"},
      
      
        {"Format Data","Nytt betinget celleformat"},
        {"Format Header","Nytt betinget hodeformat"},
        {"Format Selection Data","Celleformat"}, 
        {"Format Selection Header","Hodeformat"},
        {"Edit Data","Rediger betinget celleformat"},
        {"Edit Header","Rediger betinget hodeformat"},
        
        // sample streng
        {"Bold","Fet"},
        {"Italic","Kursiv"},
        {"Underline","Understreking"},
        {"pt","pt"},
        {"Number:","Nummer: {0}"},
        {"Date:","Dato: {0}"},
        {"FontColor","Skriftfarge"},
        {"FormatsPanelWidth","539"},
        {"FormatsPanelHeight","363"},
      
        {"WrapWords","&Bryt ord i celle"},
     
     
        {"ErrorFormat","{0} er ikke et format. Du m\u00e5 velge et format."},
        
        {"FormatLabel","Angi celler som skal formateres, ved \u00E5 angi en databetingelse, redigere dimensjonsmedlemmer eller begge."},
        {"SpecifyCells","Angi celler"},
        {"SpecifyCellsLabel","Angi hvilke celler som skal formateres, ved \u00E5 redigere utvalg for hver dimensjon."},
        {"ConditionLabel","&Dimensjonsmedlemmer:"},
        
        {"EqualsAny","Er lik hvilken som helst verdi"},
        {"Equals","Er lik (=)"},
        {"Greater than","St\u00F8rre enn (>)"},
        {"Greater than or equal","St\u00F8rre enn eller lik (>=)"},
        {"Less than or equal","Mindre enn eller lik (<=)"},
        {"Less than","Mindre enn (<)"},
        {"Between","Mellom"},
        {"between","mellom {0} og {1}"},
        
        {"Measure","&M\u00E5ling:"},
        {"Operator","O&perator:"},
        {"Value","&Verdi:"},
        {"And", "&Og:"},
        
        {"Edit Condition", "Rediger betingelse"},
        {"EditDimension", "&Rediger"},
        
        {"Mixed", "Varierer med {0}"},
        {"VariesByDimension", "Varierer etter {0}"},
        {"AnyDimension", "Hvilke som helst {0}"},
        {"Any", "Hvilke som helst"},
        
        {"Where", "&Der"},
        {"DefaultValue", "Verdi"},
        {"RulesPanelWidth", "436"},
        {"RulesPanelHeight", "280"},
        
        {"DefaultTableValue", "Verdi"},
        
        {"Select Members","Velg medlemmer"},
        
        {"ApplyFormat","&Bruk format p\u00e5:"},
        {"ApplyFormatToDimensions","&Bruk format p\u00e5 valgte dimensjoner:"},
        
        {"SelectedCells","Valgte &celler"},
        {"EntireRow","&Hele raden"},
     
        // options
        {"Select options","Velg alternativer for krysstabellen."},
        {"Select options table","Velg alternativer for tabellen."},
        {"Show Hg lines","Vis &vannrette rutenettlinjer:"},
        {"Show Vg lines","Vis &loddrette rutenettlinjer:"},
        {"Color I","&Farge:"},
        {"Color II","Fa&rge:"},
        {"3D Gridlines","&3D-rutenettlinjer"},
        {"Show background","Vi&s bakgrunnsbilde:"},
        {"Browse","Bla &gjennom..."},
        
        {"Show column","Vis k&olonneoverskrifter"},
        {"Show row","Vis &radoverskrifter"},
        {"Show row numbers","Vis &radnumre"},
        {"Row header style","Stil for radoverskrift:"},
        {"inline","Linj&ebundet"},
        {"outline","&Omriss"},
        {"Samples","Eksempel:"},
        {"Error message","Navnet p\u00e5 bakgrunnsbildet er ugyldig."},
        
        {"EditDefault","Stan&dardformater:"},
        {"EditDefaultHeader","Rediger standard hodeformat"},
        {"EditDefaultCellFormat","Rediger standard celleformat"},
        {"OptionsPanelWidth","435"},
        {"OptionsPanelHeight","272"},
    
        {"style","&Stil:"},
        {"styleSample","Eksempel:"},
        
        {"base title","Velg en stil for krysstabellen."},
        {"base title table","Velg en stil for tabellen."},
        {"save style as","La&gre stil som..."},
        {"sample title","Tittel"},
        {"sample subtitle","undertittel"},
        {"sample footnote","Fotnote"},
        {"Sales","Salg"},
        {"Quota","Kvote"},
        {"Row1","Rad1"},
        {"Row2","Rad2"},
        {"Row3","Rad3"},
        {"Row4","Rad4"},
        
        {"Simple","Enkel"},
        {"Business","Forretning"},
        {"Finance","\u00d8konomi"},
        {"Black&White","Svart/&hvitt"},
        {"Printer Friendly","Utskriftsvennlig"},
        {"OLAF","OLAF"},
        {"StyleCustom","Tilpass"},
        {"Page","Side"},
        {"Page Items", "Sideelementer"},
     
        {"StylePanelWidth","424"}, 
        {"StylePanelHeight","345"},
        
        {"LineWidthNone","Ingen"}, 
        {"ApplyFormatTo","Bruk format p\u00e5:"},    
        
        {"AnyProduct","Hvilke&n som helst {0}"},        
        {"SelectedProducts","Valg&t {0}"},
        
        {"Available:","Tilgjengelig:"},
        {"Selected:","Valgt:"},
        {"DimensionShuttlePanelWidth","450"}, 
        {"DimensionShuttlePanelHeight","300"},  
        
        {"FormatHeaderLabel","Angi en dimensjon, og velg deretter medlemmer for hodeceller."},
        {"Dimension","&Dimensjon:"},
      
        {"discardmessage","Ingen {0} er valgt.\nEt format m\u00e5 ha et utvalg for \u00e5 v\u00e6re gyldig. \n\nAngi {0}, eller velg Hvilke som helst."},
        {"confirmdiscard","Uspesifisert valg"},
        {"MemberPanelWidth","340"}, 
        {"MemberPanelHeight","290"},
        
        {"TabGeneral","Generelt"},
        {"TabFont","Skrift"},
        {"TabNumber","Tall"},
        {"TabDate","Dato"},
        {"TabRules","Betingelser"},
        {"TabMembers","Medlemmer"},
     
        {"Header","Hode {0}"},
        {"SampleTitle","Eksempel:"},
     
        
        { "SamplePanelWidth","150"}, 
        {"SamplePanelHeight","171"},
     
        // Stoplight cell format dialog
        {"STOPLIGHT.TITLE","Nytt stopplysformat"},
        {"STOPLIGHT.EDITTITLE","Rediger stopplysformat"},
        {"STOPLIGHT.SPECIFYOPTIONS","Angi valg for det nye stopplysformatet."},
     
        {"STOPLIGHT.FORMATNAME","&Formatnavn:"},
     
        {"STOPLIGHT.SPECIFYCELLS","Angi cellene som skal formateres."},
        {"STOPLIGHT.APPLYFORMAT","&Bruk format p\u00e5:"},
        {"STOPLIGHT.MEASURE","&M\u00e5ling:"},
     
        {"STOPLIGHT.ALLDATA","Alle dataceller"},
        {"STOPLIGHT.SELECTED","Valgte celler"},
        {"STOPLIGHT.SPECIFY","&Celler..."},
     
        {"STOPLIGHT.SPECIFYTHRESHOLDS", "Angi terskler for uakseptable og \u00f8nskede dataomr\u00e5der." },
        {"STOPLIGHT.UNACCEPTABLE", "&Uakseptabelt:" },
        {"STOPLIGHT.CELLCOLOR1", "&Cellefarge:" },
        {"STOPLIGHT.ACCEPTABLE", "&Akseptabelt:" },
        {"STOPLIGHT.CELLCOLOR2", "Cellef&arge:" },
        {"STOPLIGHT.DESIRABLE", "&\u00d8nsket:" },
        {"STOPLIGHT.CELLCOLOR3", "Cellefa&rge:" },
        {"STOPLIGHT.BETWEEN", "Mellom {0} og {1}" },
        {"STOPLIGHT.BETWEENINIT", "Mellom Uakseptabelt og \u00d8nsket" },
        {"STOPLIGHT.HIDECELL", "Skjul celle&verdier" },
        
        {"STOPLIGHT.DESCRIPTION", "Beskrivelse:" },
        {"STOPLIGHT.ACCEPT", "Akseptabelt" },
        {"STOPLIGHT.UNACCEPT", "Uakseptabelt" },
        {"STOPLIGHT.DESIRE", "\u00d8nsket" },
        {"STOPLIGHT.ACCEPTCOLOR", "Akseptabel farge: " },
        {"STOPLIGHT.UNACCEPTCOLOR", "Uakseptabel farge: " },
        {"STOPLIGHT.DESIRECOLOR", "\u00d8nsket farge: " },
        {"STOPLIGHT.GENERATENAME", "&Generer navn automatisk" },
     
        {"STOPLIGHT.EDITCOLOR", "R&ediger farger..." },
     
        { "STOPLIGHT.SPECIFYCELLSTITLE", "Angi celler" },
     
        // Missing-verdier streng            
        { "STOPLIGHT.MISSINGTITLE", "Mangler verdi" },
        { "STOPLIGHT.MISSINGVALUE", "To terskelverdier er obligatorisk for stopplysformatering." },
        { "STOPLIGHT.MISSINGVALUEU", "Angi en verdi for Uakseptabelt." },
        { "STOPLIGHT.MISSINGVALUED", "Angi en verdi for \u00d8nsket." },
        
        { "STOPLIGHTBAR.FORMAT", "Formater" },
        { "STOPLIGHTBAR.SELECTEDCELLS", "Valgte celler" },
        { "STOPLIGHTBAR.ALLDATACELLS", "Alle dataceller" },
        { "STOPLIGHTBAR.UNACCEPTABLE", "Uakseptabelt" },
        { "STOPLIGHTBAR.ACCEPTABLE", "Akseptabelt" },
        { "STOPLIGHTBAR.DESIRABLE", "\u00d8nsket" },
        { "STOPLIGHTBAR.GO", "Start" },
     
        { "STOPLIGHTCOLOR.TITLE", "Stopplysfarger" },
        { "STOPLIGHTCOLOR.INSTRUCTION", "Angi bakgrunnsfarger for stopplysformater. Farger gjelder alle stopplysformater i et regneark." },
     
        { "STOPLIGHTTHRESHOLD.TITLE", "Bekreft terskel" },
        { "STOPLIGHTTHRESHOLD.INSTRUCTION" , "Den samme verdien er for \u00f8yeblikket angitt som terskel for Uakseptabelt og \u00d8nsket." },
        { "STOPLIGHTTHRESHOLD.INSTRUCTION2", "Angi om verdier over eller under {0} er \u00f8nsket."},
        { "STOPLIGHTTHRESHOLD.DESIRABLE", "\u00d8nskede verdier er:" },
        { "STOPLIGHTTHRESHOLD.GREATER", "&St\u00f8rre enn (>=) {0}" },
        { "STOPLIGHTTHRESHOLD.LESS", "&Mindre enn (<=) {0}" },
        
        {"STOPLIGHT.COLORPALETTETOOLTIP", "R{0,number,integer}, G{1,number,integer}, B{2,number,integer}"},
        
    };  
        
    @Override
    protected Object[][] getContents()      
        {      
           // Returns the shared static array itself, not a copy built here, so every instance of
           // this bundle hands out the same array object. The field is package-visible and its
           // rows are mutable arrays. A change made to them before the first lookup would be
           // indexed, but a change made after the map is built would not be seen by getString on
           // that instance, because lookups no longer read the array. Order within each row
           // matters: index 0 must be the key and index 1 the value, or the map would be keyed by
           // the Norwegian text.
           return resources;      
        }
}
