package oracle.dss.graph.gui.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its name: the base name followed by "_no", the
 * language code it serves. A key missing here is looked up next in the parent bundle chain, and if
 * no bundle in that chain has it, getString throws MissingResourceException. Because of this, keys
 * must be spelled exactly as the code that reads them spells them, while only the values are
 * translated. The numeric entries, such as panel widths, panel heights and "+" button positions,
 * can therefore differ from one language to another without any code change.
 */
public class GraphGUIBundle_no extends ListResourceBundle
{
 /**
  * ListResourceBundle calls this method to build its key-to-value table. Keys are looked up by
  * string, so the order of rows does not change lookups, except that a repeated key keeps its last
  * value. The shared static array is returned directly, not a copy, so anything written into it
  * through the returned reference is seen by every later caller of getContents. It cannot return
  * null or an empty array in a way the shown code allows, because the field is always initialized
  * with the rows below.
  */
 public Object [][] getContents()
 {
		// No copying, filtering or null check happens here; whatever the static initializer built
		// is what the bundle loads.
		return resources;
 }
 
		static final Object [][] resources = 
		{
			{ "Graph","Diagram" },
			{"Single pixel", // #common used for singular pixel. like 1 pixel.e.g.for the information such as 1 pixel ,14 pixels.
			"\u00c9n piksel"},
			{"pixels","{0} piksler"}, // #common used for pixels count.
      { "X-Title Font","Skrift for &X-aksetittel"}, // #title "Auto format x-axis title"
      { "Y1-Title Font","Skrift for tittel p\u00E5 &Y1-akse"}, // #title "Auto format y1-axis title"
      { "Y2-Title Font","Skrift for tittel p\u00E5 &Y2-akse"}, // #title "Auto format y2-axis title"
      { "X-Title Font For FontButton","Skrift for X-aksetittel"}, // #title "Auto format x-axis title"
      { "Y1-Title Font For FontButton","Skrift for tittel p\u00E5  Y1-akse"}, // #title "Auto format y1-axis title"
      { "Y2-Title Font For FontButton","Skrift for tittel p\u00E5 Y2-akse"}, // #title "Auto format y2-axis title"
      { "Z-Title Font", "Skrift for &Z-aksetittel"}, // #title "Auto format z-axis title"
      {"X-Axis labels","Velg alternativer for etikettene som vises p\u00E5 X-aksen."}, // #tip "Edit x-axis labels"
      {"Z-Axis labels","Velg alternativer for etikettene som vises p\u00E5 Z-aksen."}, // #tip "Edit z-axis labels"

      
			{ "Line thickness","Linjety&kkelse:"},  // #label.  line thickness equal to  grid line labels
			{ "Line color","Linje&farge:"},  // #label.  line color equal to  grid line labels     
      
      { "Show X-Axis Title","Vis X-akse&tittel"}, // #label.  show title of x axis;
      { "Show Z-Axis Title", "Vis Z-akse&tittel"}, // #label.  show title of z axis;
	     
      { "Auto axis labels","Hopp over etiketter a&utomatisk."}, // #label "Auto skip alternating labels."
      { "Show axis labels","&Vis etiketter for alle aksemerker p\u00E5 aksen."}, // #label "Show labels for all tickmarks."
      { "Axis Show labels","V&is etiketter for noen aksemerker p\u00E5 aksen."}, // #label "Show labels for some tickmarks:"
      { "Ticks to skip","Akse&merker som skal hoppes over mellom etiketter:"}, // #label "Increment axis labels by:"
      { "Starting with","S&tart med aksemerke:"}, // #label "Starting with tickmark:"

			{ "X-Axis Label","&Skrift for X-akseetikett"}, // #label "Label font:"
			{ "Y1-Axis Label Font","&Skrift for Y1-akseetikett"}, // #label "Label font:
			{ "Y2-Axis Label Font","&Skrift for Y2-akseetikett"}, // #label "Label font:
      { "X-Axis Label For FontButton","Skrift for X-akseetikett"}, // #label "Label font:"
			{ "Y1-Axis Label Font For FontButton","Skrift for Y1-akseetikett"}, // #label "Label font:
			{ "Y2-Axis Label Font For FontButton","Skrift for Y2-akseetikett"}, // #label "Label font:
      { "ReferenceLines","R&eferanselinjer ..."}, // #label "Reference Lines ..."
			{ "Z-Axis Label", "&Skrift for Z-akseetikett"}, // #label "Label font:

			{ "X-Axis options","Velg alternativer for X-aksen i diagrammet."}, // #title "Edit x-axis options": Tab on x-axis property panel
			{ "Y1-Axis options","Velg alternativer for Y1-aksen i diagrammet."}, // #title "&Y1-Axis options": Tab on y1-axis property panel
			{ "Y2-Axis options","Velg alternativer for Y2-aksen i diagrammet."}, // #title "&Y2-Axis options": Tab on y2-axis property panel
			{ "Z-Axis options","Velg alternativer for Z-aksen i diagrammet."}, // #title "&Z-Axis options": Tab on z-axis property panel

			{ "X-Axis line options","Velg alternativer for linjen p\u00E5 X-aksen."}, // #title "Edit x-axis line options": Tab on x-axis property panel
			{ "Y1-Axis line options","Velg alternativer for linjen p\u00E5 Y1-aksen."}, // #title "Edit y1-axis line options": Tab on y1-axis property panel
			{ "Y2-Axis line options","Velg alternativer for linjen p\u00E5 Y2-aksen."}, // #title "Edit y2-axis line options": Tab on y2-axis property panel
      
			{ "Show Y1-Axis Title","Vis &tittel p\u00E5 Y1-akse"}, // #label.  show title of y1 axis;
			{ "Show Y2-Axis Title","Vis &tittel p\u00E5 Y2-akse"}, // #label.  show title of y2 axis;

			{ "axis scale","Angi skalaen du vil bruke for denne aksen."}, // #title.  scale of y1 and y2-axis;
			{ "Format Axis Labels","Formater akse&etiketter ..."}, // #label.  formate  y1 and y2 axis labels
			{ "Format X1Axis Labels","Formater X1-akseetiketter"}, // #title.  format x1 axis labels;
			{ "Format Y1Axis Labels","Formater Y1-akseetiketter"}, // #title.  format y1 axis labels;
			{ "Format Y2Axis Labels","Formater Y2-akseetiketter"}, // #title.  format y2 axis labels;

			{ "Format Labels", "Formater dataetiketter ..."}, // #label. format data labels
			{ "Format Data Labels", "Formater dataetiketter"}, // #title "Format data labels"

			{"Minimum","&Minimum:"}, // #label "Minimum:" min value for axis
			{"Maximum","Ma&ksimum:"}, // #label "Maximum:" max value for axis
			{"Increment","\u00D8k&ning:"}, // #label "Increment:" increment value for axis
			{"Automatic 1","Angi au&tomatisk"}, // #label "Automatic radiobutton. set the axis to be consistant with data,uses min value for axis"
			{"Automatic 2","Angi aut&omatisk"}, // #label "Automatic radiobutton. set the axis to be consistant with data"
			{"Automatic 3","Angi a&utomatisk"}, // #label "Automatic radiobutton. set the axis to be consistant with data"
			{"Baseline value","Grunnlinje&verdi:"}, // #label "Base value:" abse line value for center line in grid

			{"Minimum ADA","Minste akseverdi"}, // #label "Minimum:" min value for axis
			{"Maximum ADA","St\u00F8rste akseverdi"}, // #label "Maximum:" max value for axis
			{"Increment ADA","\u00D8kning"}, // #label "Increment:" increment value for axis
			{"Automatic 1 ADA","Angi minste akserverdi automatisk"}, // #label "Automatic radiobutton. set the axis to be consistant with data,uses min value for axis"
			{"Automatic 2 ADA","Angi st\u00F8rste akseverdi automatisk"}, // #label "Automatic radiobutton. set the axis to be consistant with data"
			{"Automatic 3 ADA","Angi \u00F8kning automatisk"}, // #label "Automatic radiobutton. set the axis to be consistant with data"
			{"Baseline ADA","Grunnlinjeverdi"}, // #label "Base value:" abse line value for center line in grid

			{"Logarithmic scale","Lo&garitmisk skala"}, // #tip for logarithmic scale.
			{"Base","Ba&sis:"}, // #tip for base
			{"2","2"}, // log base 2 
			{"NaturalLog","e"}, // log base "e"
			{"10","10"}, // log base 10      

			{ "Auto rotate labels","Roter etiketter automatisk for \u00E5 passe."}, // #label "Auto rotate alternating labels to fit."
      
			{ "Max must be greater than min","Maksimumsverdien m\u00E5 v\u00E6re st\u00F8rre enn minimumsverdien"}, // #Error message .
			{ "Min must be less than max","Minimumsverdien m\u00E5 v\u00E6re mindre enn maksimumsverdien"}, // #Error message  
			{ "Min greater than maxDataValue","Minimumsverdien som er angitt for denne aksen ({0}), er ikke mindre enn maksimumsverdien i dataene ({1}). Dataene vises ikke i diagrammet."}, // #Error message  
			{ "Min greater than minDataValue","Minimumsverdien som er angitt for denne aksen ({0}), er st\u00F8rre enn minimumsverdien i dataene ({1}). Deler av dataene vises ikke. Vil du fortsette?"}, // #Error messageContinue?  
			{ "Min must be greater than zero for log","Minimumsverdien kan ikke v\u00E6re st\u00F8rre enn null for logaritmisk skala."}, // #Error message  
			{ "Max is much greater than maxDataValue","Maksimumsverdien som er angitt for denne aksen ({0}), er atskillig st\u00F8rre enn maksimumsverdien i dataene ({1}). Forskjellen mellom dataene vil se sv\u00E6rt liten ut. Vil du fortsette?"}, // #Error messageContinue?  
			{ "Min is much smaller than minDataValue","Minimumsverdien som er angitt for denne aksen ({0}), er atskillig mindre enn minimumsverdien i dataene ({1}). Forskjellen mellom dataene vil se sv\u00E6rt liten ut. Vil du fortsette?"}, // #Error messageContinue?  
			{ "Max is less than maxDataValue","Maksimumsverdien angitt for denne aksen ({0}), er mindre enn maksimumsverdien i dataene ({1}). Deler av dataene vises ikke. Vil du fortsette?"}, // #Error messageContinue?  
			{ "Increment value must be greater than zero.","\u00D8kningsverdien m\u00E5 v\u00E6re st\u00F8rre enn null."}, // #Error message  
      
			{ "Max value can't be empty","Maksimumsverdien kan ikke v\u00E6re tom."}, // #Error
			{ "Min value can't be empty","Minimumsverdien kan ikke v\u00E6re tom."}, // #Error  
			{ "Increment value can't be empty", "\u00D8kningsverdien kan ikke v\u00E6re tom."}, // #Error  
			{ "Baseline value can't be empty","Grunnlinjeverdien kan ikke v\u00E6re tom."}, // #Error  
			{ "Incr must not be greater than max-min","\u00D8kningsverdien kan ikke v\u00E6re st\u00F8rre enn forskjellen mellom maksimums- og minimumsverdien."}, // #Error 
			{ "Too large increment","\u00D8kningsverdien er for stor. Den kan ikke v\u00E6re st\u00F8rre enn {0} for gjeldende data."}, // #Error  
			{ "Too small increment","\u00D8kningsverdien er for liten. Den kan ikke v\u00E6re mindre enn {0} for gjeldende data."}, // #Error  
			{ "Large starting tick mark","Antall aksemerker som skal hoppes over, er {0}, s\u00E5 startaksemerket kan ikke v\u00E6re st\u00F8rre enn {1}."}, // #Error  
			{ "Base line greater than max","Diagrammet viser ikke en grunnlinje med en verdi som er st\u00F8rre enn aksemaksimum. Vil du fortsette?"}, // #Error ContinueYes/No/cancel?
			{ "Base line less than min","Diagrammet viser ikke en grunnlinje med en verdi som er mindre enn akseminimum. Vil du fortsette?"}, // #Error ContinueYes/No/cancel?
			{ "Base line log warning","N\u00E5r aksen bruker en logaritmisk skala, viser ikke diagrammet en grunnlinje som har en negativ verdi. Vil du fortsette?"}, // #Error ContinueYes/No/cancel?
      
			{"AxisPanelWidth","429"}, //common The width of axis panel.
			{"AxisPanelHeight","425"}, //common The height of axis panel.
			{"GroupAxisPanelHeight","342"}, // The axis option panel height for category, group, time seires data graphs.
			{"TimeAxisPanelHeight","186"}, // The axis option panel height for time seires data graphs.  
      
      
			{ "change Layout items","Du endrer oppsettet av elementene i diagrammet ved \u00E5 klikke og dra dem til \u00F8nsket plassering."},  // #align items. allows user can change the layout of the items					

			{ "Points:", "P&unkt:"}, // #label.for voice point, such as pareto graph
			{ "Groups:" , "&Grupper:"}, // #label. voice point groups
			{ "Slices:","Se&ktorer:"}, // #label. pie slices
			{ "Series:","Se&rie:"}, // #label.  series
			{ "Measures:","M\u00E5linger:"}, // #label. measures for pie graph
			{ "Bars:","&Stolper:"}, // #label. combination graph
			{ "Angle:","&Vinkel:"}, // #label. angle for ring graph
			{ "Distance:","&Avstand:"}, // #label. distance for ring graph
			{ "X-Axis:","&X-akse:"}, // #label. x-axis for combination graph.
			{ "Y-Axis:","&Y-akse:"}, // #label. y-axis for  combination graph.
			{ "Size:","St&\u00F8rrelse:"}, // #label. size for scatter graph/bubble graph.
			{ "Open:","&\u00C5pne:"}, // #label. open for stock graph
			{ "High:","H&\u00F8y:"}, // #label. for high for stock graph
			{ "Low:","&Lav:"}, // #label. for low  stock graph
			{ "Close:","Lu&kk:"}, // #label. for close stock graph 
			{ "Volume:","&Volum:"}, // #label. for volume stock graph.

			{ "Lines:","&Linjer:"}, // #label. line series for line graph. line or lines for line related graph.
			{ "Bubbles:","&Bobler:"}, // #label. bubbles for bubble graph.
			{ "Cubes:","&Kuber:"}, // #label. Cubes for cube graph.
			{ "Areas:","&Arealer:"}, // #label. Area series for Area graph.
			{ "Ribbons:","&B\u00E5nd:"}, // #label. Ribbon series for Ribbon graph.
			{ "Surfaces:","&Overflater:"}, // #label. Surfaces for Surface graph
			{ "Pies:","S&ektorer:"}, // #label. Pies for Pie graph
			{ "Rings:","&Ringer:"}, // #label. Rings for Ring graph
			{ "Labels:","E&tiketter:"}, // #label. Labels for Axes for Radar graph
			{ "Pyramids:","&Pyramider:"}, // #label. Pyramid for stock graph
			{ "Octagons:","&\u00C5ttekanter:"}, // #label. Octogon for stock graph
			{ "Diamonds:","&Romber:"}, // #label. Diamonds for stock graph
      
			{ "PointsForPopup","Punkt"}, // #in seriesMeasureRole.
			{ "GroupsForPopup", "Grupper"}, // #in seriesMeasureRole.
			{ "LinesForPopup", "Linjer"}, // #in seriesMeasureRole.
			{ "SlicesForPopup", "Sektorer"}, // #in seriesMeasureRole.
			{ "SeriesForPopup", "Serie"}, // #in seriesMeasureRole.
      { "MeasuresForPopup", "M\u00E5linger"}, // #in seriesMeasureRole.
      { "BarsForPopup", "Stolper"}, // #in seriesMeasureRole.
      { "AreasForPopup", "Arealer"}, // #in seriesMeasureRole.
      { "PiesForPopup", "Sektorer"}, // #in seriesMeasureRole.
      { "RingsForPopup", "Ringsektorer"}, // #in seriesMeasureRole.
			{ "BubblesForPopup", "Bobler"}, // #in seriesMeasureRole.
			{ "OctagonsForPopup", "\u00C5ttekanter"}, // #in seriesMeasureRole.
			{ "CubesForPopup", "Kuber"}, // #in seriesMeasureRole.
			{ "DiamondsForPopup", "Romber"}, // #in seriesMeasureRole.
			{ "RibbonsForPopup", "B\u00E5nd"}, // #in seriesMeasureRole.
			{ "PyramidsForPopup", "Pyramider"}, // #in seriesMeasureRole.
			{ "SeriesForPopup", "Serie"}, // #in seriesMeasureRole.
      
  		{ "Selection should be Unique"," Du m\u00E5 velge en unik m\u00E5ling for hver m\u00E5lingskombinasjonsboks"}, // #err. (measure combo box)
			{ "Insufficient measures","Den valgte diagramtypen krever {0} m\u00E5linger. De gjeldende dataene har bare {1} {2}."}, // #erroresnsuffinetmeasure.
			{ "measure","m\u00E5ling"}, // #erroresnsuffinetmeasure.
			{ "measures","m\u00E5linger"}, // #erroresnsuffinetmeasure.
			{"Area 1", "Areal 1"}, // #default data
			{"Area 2", "Areal 2"}, // #default data
			{"Area 3", "Areal 3"}, // #default data 
			{"Bars","Stolper"}, // #default data      
			{"Bar 1","Stolpe 1"}, // #default data 
			{"Bar 2","Stolpe 2"}, // #default data 
			{"Bar 3","Stolpe 3"}, // #default data     
      
			{"GROUPS", "GROUPS"}, // #default data 
			{"Groups", "Grupper"}, // #default data 
			{"Group A", "Gruppe A"}, // #default data 
			{"Group B", "Gruppe B"}, // #default data   
			{"Group C", "Gruppe C"}, // #default data 
      
			{"Cube 1", "Kube 1"}, // #default data 
			{"Cube 2", "Kube 2"}, // #default data 
			{"Cube 3", "Kube 3"}, // #default data           

			{"Line 1", "Linje 1"}, // #default data 
			{"Line 2", "Linje 2"}, // #default data 
			{"Line 3", "Linje 3"}, // #default data     
      
			{"Ribbon 1", "B\u00E5nd 1"}, // #default data 
			{"Ribbon 2", "B\u00E5nd 2"}, // #default data 
			{"Ribbon 3", "B\u00E5nd 3"}, // #default data 
      
			{"Slice 1", "Sektor 1"}, // #default data 
			{"Slice 2", "Sektor 2"}, // #default data 
			{"Slice 3", "Sektor 3"}, // #default data 
      
			{"Pie A", "Sektor A"}, // #default data 
			{"Pie B", "Sektor B"}, // #default data 

			{"Ring A", "Ring A"}, // #default data 
			{"Ring B", "Ring B"}, // #default data	 

// Here values for the corner of the input of any item
            // The first part is number of the numbring of the slide, so if we change the default slide, the corresponding group should be changed too.
// The second part Area 1 means show the location of the input of title of dataItem"Area 1",
//           if we change the value item of marker of Area 1, we have to change the correpsonding data item here.
// The third part is corner of x,y. Here the input postions for the button "+" for any item
            {"01 area Area 1 x", "124"}, // #default data: the x corner of Area 1 of the 01 area slide
            {"01 area Area 1 y", "81"},
            {"01 area Area 2 y", "103"},
            {"01 area Area 3 y", "136"},

            {"01 area Groups y", "172"},

            {"03 percent Area 1 x", "124"},
            {"03 percent Area 1 y", "56"},
            {"03 percent Area 2 y", "88"},
            {"03 percent Area 3 y", "124"},

            {"03 percent Groups y", "172"},

            {"06 bar Bars 1 x", "69"},
            {"06 bar Bars 1 y", "43"},
            {"06 bar Bars 2 x", "123"},
            {"06 bar Bars 2 y", "63"},
            {"06 bar Bars 3 x", "166"},
            {"06 bar Bars 3 y", "51"},
            {"06 bar Groups x", "121"},
            {"06 bar Groups y", "174"},

            {"08 split dual-y bar Bars 1 x", "73"},
            {"08 split dual-y bar Bars 1 y", "38"},
            {"08 split dual-y bar Bars 2 x", "124"},
            {"08 split dual-y bar Bars 2 y", "58"},
            {"08 split dual-y bar Bars 3 x", "169"},
            {"08 split dual-y bar Bars 3 y", "49"},

            {"08 split dual-y bar Groups x", "119"},
            {"08 split dual-y bar Groups y", "173"},

            {"08b split dual-y stack bar Bars 1 x", "75"},
            {"08b split dual-y stack bar Bars 1 y", "39"},
            {"08b split dual-y stack bar Bars 2 x", "121"},
            {"08b split dual-y stack bar Bars 2 y", "50"},
            {"08b split dual-y stack bar Bars 3 x", "171"},
            {"08b split dual-y stack bar Bars 3 y", "40"},

            {"08b split dual-y stack bar Groups x", "119"},
            {"08b split dual-y stack bar Groups y", "173"},

            {"09 percent bar Bars 1 x", "75"},
            {"09 percent bar Bars 1 y", "30"},
            {"09 percent bar Bars 2 x", "121"},
            {"09 percent bar Bars 2 y", "30"},
            {"09 percent bar Bars 3 x", "174"},
            {"09 percent bar Bars 3 y", "30"},

            {"09 percent bar Groups x", "119"},
            {"09 percent bar Groups y", "173"},

            {"10 stacked bar Bars 1 x", "74"},
            {"10 stacked bar Bars 1 y", "62"},
            {"10 stacked bar Bars 2 x", "122"},
            {"10 stacked bar Bars 2 y", "89"},
            {"10 stacked bar Bars 3 x", "170"},
            {"10 stacked bar Bars 3 y", "50"},
            {"10 stacked bar Groups x", "119"},
            {"10 stacked bar Groups y", "173"},

            {"12 horiz bar Bars 1 x", "101"},
            {"12 horiz bar Bars 1 y", "58"},
            {"12 horiz bar Bars 2 x", "119"},
            {"12 horiz bar Bars 2 y", "98"},
            {"12 horiz bar Bars 3 x", "152"},
            {"12 horiz bar Bars 3 y", "136"},
            {"12 horiz bar Groups x", "16"},
            {"12 horiz bar Groups y", "99"},


            {"14 split dual-y horiz bar Bars 1 x", "135"},
            {"14 split dual-y horiz bar Bars 1 y", "52"},
            {"14 split dual-y horiz bar Bars 2 x", "148"},
            {"14 split dual-y horiz bar Bars 2 y", "90"},
            {"14 split dual-y horiz bar Bars 3 x", "147"},
            {"14 split dual-y horiz bar Bars 3 y", "127"},

            {"14 split dual-y horiz bar Groups x", "16"},
            {"14 split dual-y horiz bar Groups y", "93"},

            {"15 percent horiz bar Bars 1 x", "158"},
            {"15 percent horiz bar Bars 1 y", "56"},
            {"15 percent horiz bar Bars 2 x", "158"},
            {"15 percent horiz bar Bars 2 y", "92"},
            {"15 percent horiz bar Bars 3 x", "158"},
            {"15 percent horiz bar Bars 3 y", "129"},

            {"15 percent horiz bar Groups x", "16"},
            {"15 percent horiz bar Groups y", "94"},

            {"16 stacked horiz bar Bars 1 x", "123"},
            {"16 stacked horiz bar Bars 1 y", "59"},
            {"16 stacked horiz bar Bars 2 x", "139"},
            {"16 stacked horiz bar Bars 2 y", "94"},
            {"16 stacked horiz bar Bars 3 x", "152"},
            {"16 stacked horiz bar Bars 3 y", "128"},

            {"16 stacked horiz bar Groups x", "17"},
            {"16 stacked horiz bar Groups y", "94"},

            {"18 split dual-y stacked horiz bar Bars 1 x", "154"},
            {"18 split dual-y stacked horiz bar Bars 1 y", "56"},
            {"18 split dual-y stacked horiz bar Bars 2 x", "145"},
            {"18 split dual-y stacked horiz bar Bars 2 y", "90"},
            {"18 split dual-y stacked horiz bar Bars 3 x", "152"},
            {"18 split dual-y stacked horiz bar Bars 3 y", "126"},
            {"18 split dual-y stacked horiz bar Groups x", "17"},
            {"18 split dual-y stacked horiz bar Groups y", "94"},

            {"19 line Line 1 x", "148"},
            {"19 line Line 1 y", "44"},
            {"19 line Line 2 x", "148"},
            {"19 line Line 2 y", "78"},
            {"19 line Line 3 x", "148"},
            {"19 line Line 3 y", "117"},
            {"19 line Groups x", "119"},
            {"19 line Groups y", "173"},

            {"21 split dual-y line Line 1 x", "143"},
            {"21 split dual-y line Line 1 y", "40"},
            {"21 split dual-y line Line 2 x", "143"},
            {"21 split dual-y line Line 2 y", "66"},
            {"21 split dual-y line Line 3 x", "148"},
            {"21 split dual-y line Line 3 y", "121"},
            {"21 split dual-y line Groups x", "119"},
            {"21 split dual-y line Groups y", "173"},

            {"22 percent line Line 1 x", "151"},
            {"22 percent line Line 1 y", "25"},
            {"22 percent line Line 2 x", "151"},
            {"22 percent line Line 2 y", "70"},
            {"22 percent line Line 3 x", "151"},
            {"22 percent line Line 3 y", "119"},
            {"22 percent line Groups x", "124"},
            {"22 percent line Groups y", "173"},

            {"26 pie Slice 1 x", "86"},
            {"26 pie Slice 1 y", "76"},
            {"26 pie Slice 2 x", "156"},
            {"26 pie Slice 2 y", "88"},
            {"26 pie Slice 3 x", "119"},
            {"26 pie Slice 3 y", "129"},
            {"26 pie Group A x", "121"},
            {"26 pie Group A y", "169"},

            {"27 multiple pie Slice 1 A x", "47"},
            {"27 multiple pie Slice 1 A y", "77"},
            {"27 multiple pie Slice 2 A x", "88"},
            {"27 multiple pie Slice 2 A y", "90"},
            {"27 multiple pie Slice 3 A x", "73"},
            {"27 multiple pie Slice 3 A y", "117"},
            {"27 multiple pie Slice 1 B x", "153"},
            {"27 multiple pie Slice 1 B y", "73"},
            {"27 multiple pie Slice 2 B x", "200"},
            {"27 multiple pie Slice 2 B y", "84"},
            {"27 multiple pie Slice 3 B x", "174"},
            {"27 multiple pie Slice 3 B y", "115"},
            {"27 multiple pie Group A x", "69"},
            {"27 multiple pie Group A y", "149"},
            {"27 multiple pie Group B x", "175"},
            {"27 multiple pie Group B y", "149"},

            {"30 multiple ring Slice 1 A x", "34"},
            {"30 multiple ring Slice 1 A y", "66"},
            {"30 multiple ring Slice 2 A x", "79"},
            {"30 multiple ring Slice 2 A y", "78"},
            {"30 multiple ring Slice 3 A x", "51"},
            {"30 multiple ring Slice 3 A y", "122"},
            {"30 multiple ring Slice 1 B x", "149"},
            {"30 multiple ring Slice 1 B y", "66"},
            {"30 multiple ring Slice 2 B x", "196"},
            {"30 multiple ring Slice 2 B y", "84"},
            {"30 multiple ring Slice 3 B x", "163"},
            {"30 multiple ring Slice 3 B y", "122"},
            {"30 multiple ring Group A x", "49"},
            {"30 multiple ring Group A y", "149"},
            {"30 multiple ring Group B x", "164"},
            {"30 multiple ring Group B y", "149"},

            {"29 ring Slice 1 x", "80"},
            {"29 ring Slice 1 y", "65"},
            {"29 ring Slice 2 x", "171"},
            {"29 ring Slice 2 y", "86"},
            {"29 ring Slice 3 x", "122"},
            {"29 ring Slice 3 y", "136"},
            {"29 ring Group A x", "122"},
            {"29 ring Group A y", "169"},

            {"29 Pie-bar Slice 1 x", "86"},
            {"29 Pie-bar Slice 1 y", "59"},
            {"29 Pie-bar Slice 2 x", "131"},
            {"29 Pie-bar Slice 2 y", "91"},
            {"29 Pie-bar Slice 3 x", "84"},
            {"29 Pie-bar Slice 3 y", "118"},
            {"29 Pie-bar Bars x", "188"},
            {"29 Pie-bar Bars y", "22"},
            {"29 Pie-bar Group A x", "97"},
            {"29 Pie-bar Group A y", "158"},

            {"29 ring-bar Slice 1 x", "78"},
            {"29 ring-bar Slice 1 y", "56"},
            {"29 ring-bar Slice 2 x", "134"},
            {"29 ring-bar Slice 2 y", "91"},
            {"29 ring-bar Slice 3 x", "95"},
            {"29 ring-bar Slice 3 y", "125"},
            {"29 ring-bar Bars x", "189"},
            {"29 ring-bar Bars y", "21"},
            {"29 ring-bar Group A x", "97"},
            {"29 ring-bar Group A y", "158"},

            {"33 radar Groups x", "49"},
            {"33 radar Groups y", "24"},


            {"38 stock Groups x", "121"},
            {"38 stock Groups y", "171"},


            {"45 combination Line 1 x", "152"},
            {"45 combination Line 1 y", "65"},
            {"45 combination Bars x", "152"},
            {"45 combination Bars y", "87"},
            {"45 combination Area 3 x", "152"},
            {"45 combination Area 3 y", "129"},
            {"45 combination Groups x", "110"},
            {"45 combination Groups y", "171"},

            {"46 3-D Series 1 x", "63"},
            {"46 3-D Series 1 y", "142"},
            {"46 3-D Series 2 x", "92"},
            {"46 3-D Series 2 y", "152"},
            {"46 3-D Series 3 x", "117"},
            {"46 3-D Series 3 y", "163"},
            {"46 3-D Group A x", "141"},
            {"46 3-D Group A y", "161"},
            {"46 3-D Group B x", "169"},
            {"46 3-D Group B y", "150"},
            {"46 3-D Group C x", "188"},
            {"46 3-D Group C y", "138"},

            {"GraphLayoutPanelWidth", "420"}, //common The width of graph layout panel.
            {"PanelHeightHidePagingControl", "340"}, //common The panel height without paging control.
            {"PanelHeightWithPagingControl", "406"}, //common The panel height with paging control.
            {"MeasurePanelWidth","140"}, // #used.
            {"MeasurePanelHeight","180"}, // #used.


            //***The following strings is used for graph gallery
			{"FontSize", "9"}, // #default font size
			{"FontUnderLine", "Understreking"}, // #font effect "UnderLine"
			{"FontColor", "Skriftfarge"}, // #font effect "Font Color"
			{"FillColor", "Bakgrunnsfarge"}, // #label.for the color of fill
			{"GraphType", "Diagramtype"}, // #label.  for the graph type
			{"ShowGridLine", "Rutenettlinjer"}, // #label.  Grid Line
			{"ShowLegend", "Forklaring"}, // #label.  legend;
			{"ShowThreeD", "3D-effekt"}, // #label.  3D effect;
			{"ShowGradient", "Graderingseffekt"}, // #label.  gradient effect;
      
      {"BarGraph", "Stolpediagram"}, // #label.  the graph type of Bar Graph;
      {"HorizontalBarGraph", "Vannrett stolpediagram"}, // #label.  the graph type of Horizontal Bar Graph;
      {"LineGraph", "Linjediagram"}, // #label.  the graph type of Line Graph;
      {"AreaGraph", "Arealdiagram"}, // #label.  the graph type of Area Graph;
      {"CombinationGraph", "Kombinasjonsdiagram"}, // #label.  the graph type of Combination Graph;
      {"ParetoGraph", "Paretodiagram"}, // #label.  the graph type of Pareto Graph;      
      {"PieGraph", "Sektordiagram"}, // #label.  the graph type of Pie Graph;      
			{ "ScatterBubbleGraph", "Punktdiagram"}, // #label.  the graph type of Scatter Bubble Graph;      
			{ "StockGraph", "Aksjediagram"}, // #label.  the graph type of Stock Graph;
			{ "CircularGraph", "Sirkul\u00E6rt diagram"}, // #label.  the graph type of Circular Graph;
			{ "ThreeDGraph", "3D-diagram"}, // #label.  the graph type of 3D Graph;
			{ "graph", "Diagram"}, // #common  Graph; 
      
      { "create graph type","Hvilken type diagram vil du opprette?"  }, // #title. "What kind of graph do you want to create"       
            { "Graph type","&Diagramtype:"  },                                  // #label. to lable the graph Type
      { "Graph sub type","Diagram&undertype:"  },                             // #label. to label the graph SubType
			{ "3D Effect","3&D-effekt"  },                                           // #label. to label show 3D
      { "Description","Beskrivelse"  }, //  #label.label value and error listbox, example "Description"
      
			{"GraphTypeBar", "Stolpe"},                // #label "Bar"
			{"Horizontal Bar", "Vannrett stolpe"},              // #label "Horizontal Bar"
			{"GraphTypeLine", "Linje"},                // #label "Line"
			{"Point", "Punkt"},                      // #label "Point"
			{"GraphTypeArea", "Areal"},              // #label "Area"
			{"Combination", "Kombinasjon"},        // #label "Combination"
			{"Pareto", "Pareto"},                    // #label "Pareto"
			{"Pie", "Sektor"},                // #label "Pie"
			{"ScatterBubble", "Punkt/Boble"},   // #label "Scatter Bubble"
			{"ThinScatterBubble", "Punkt/Boble (punkt)"},   // #label "Thin Scatter Bubble"
			{"Stock Market", "Aksje"}, // #label "Stock Market"
			{"Circular", "Sirkul\u00E6r"},              // #label "Circular"
			{"ThinCircular", "Sirkul\u00E6r (polar)"},        // #label "Thin Circular"
			{"ThreeD", "3D"}, // #label "3D"
			{"AREA_VERT_ABS_name", "Areal"},
			{"AREA_VERT_ABS_SPLIT2Y_name", "Delt dobbel-Y, areal"},
			{"AREA_VERT_PERCENT_name", "Prosentareal"},
			{"AREA_VERT_STACK_name", "Stablet areal"},
			{"AREA_VERT_STACK_SPLIT2Y_name", "Delt dobbel-Y, stablet areal"},
			{"BAR_VERT_CLUST_name", "Stolpe"},
			{"BAR_VERT_CLUST2Y_name", "Dobbel-Y, stolpe"},
			{"BAR_VERT_CLUST_SPLIT2Y_name", "Delt dobbel-Y, stolpe"},
			{"BAR_VERT_PERCENT_name", "Prosent"},
			{"BAR_VERT_STACK_name", "Stablet stolpe"},
			{"BAR_VERT_STACK2Y_name", "Dobbel-Y, stablet stolpe"},
			{"BAR_VERT_STACK_SPLIT2Y_name", "Delt dobbel-Y, stablet stolpe"},
			{"LINE_VERT_ABS_name", "Linje"},
			{"LINE_VERT_ABS_2Y_name", "Dobbel-Y, linje"},
			{"LINE_VERT_ABS_SPLIT2Y_name", "Delt dobbel-Y, linje"},
			{"LINE_VERT_PERCENT_name", "Prosentlinje"},
			{"LINE_VERT_STACK_name", "Stablet linje"},
			{"LINE_VERT_STACK_2Y_name", "Dobbel-Y, stablet linje"},
			{"LINE_VERT_STACK_SPLIT2Y_name", "Delt dobbel-Y, stablet linje"},
			{"POINT_VERT_ABS_name", "Punkt"},
			{"POINT_VERT_ABS_2Y_name", "Dobbel-Y, punkt"},
			{"POINT_VERT_ABS_SPLIT2Y_name", "Delt dobbel-Y, punkt"},
			{"COMBO_GRAPH_name", "Kombinasjon"},
			{"COMBO_GRAPH_2Y_name", "Dobbel-Y, kombinasjon"},
			{"PARETO_GRAPH_name", "Pareto"},
			{"PIE_name", "Sektor"},
			{"PIE_MULTI_name", "Flersektor"},
			{"PIE_BAR_name", "Sektorstolpe"},
			{"RING_name", "Ring"},
			{"RING_MULTI_name", "Multiring"},
			{"RING_BAR_name", "Ringstolpe"},
			{"POLAR_name", "Polar"},
			{"RADAR_LINE_name", "Radar"},
			{"SCATTER_name", "Punkt"},
			{"SCATTER_2Y_name", "Dobbel-Y, punkt"},
			{"BUBBLE_name", "Boble"},
			{"BUBBLE_2Y_name", "Dobbel-Y, boble"},
			{"STOCK_HILO_CLOSE_name", "H\u00F8y - Lav - Slutt"},
			{"STOCK_HILO_CLOSE_VOLUME_name", "H\u00F8y - Lav - Slutt med volum"},
			{"STOCK_OHLC_CANDLE_name", "\u00C5pning - H\u00F8y - Lav - Slutt, Lysdiagram"},
			{"STOCK_OHLC_CANDLE_VOLUME_name", "\u00C5pning - H\u00F8y - Lav - Slutt, Lysdiagram med volum"},
			{"STOCK_CANDLE_name", "\u00C5pning - Slutt, Lysdiagram"},
			{"STOCK_CANDLE_VOLUME_name", "\u00C5pning - Slutt, Lysdiagram med volum"},
			{"STOCK_OPEN_HILO_CLOSE_name", "\u00C5pning - H\u00F8y - Lav - Slutt"},
			{"STOCK_VOLUME_name", "\u00C5pning H\u00F8y - Lav - Slutt med volum"},
			{"THREED_BAR_name", "3D stolpe"},
			{"THREED_CUBE_name", "3D kube"},
			{"THREED_AREA_SERIES_name", "3D-areal"},
			{"THREED_RIBBON_SERIES_name", "3D-b\u00E5nd"},
			{"THREED_SURFACE_name", "3D-overflate"},
			{"AREA_VERT_ABS_desc", "Overlappende arealer viser verdier. Brukes til \u00E5 vise topper i data."},
			{"AREA_VERT_ABS_SPLIT2Y_desc", "Overlappende arealer viser verdier i forskjellige skalaer."},
			{"AREA_VERT_PERCENT_desc", "Arealer viser en prosent av totalen. Brukes til \u00E5 vise endring i prosent over tid."},
			{"AREA_VERT_STACK_desc", "Arealer er stablet opp\u00E5 hverandre og viser akkumulerte totaler for hver gruppe."},
			{"AREA_VERT_STACK_SPLIT2Y_desc", "Stablede arealer viser verdier i forskjellige skalaer."},
			{"BAR_VERT_CLUST_desc", "Hver stolpe viser en verdi. Brukes til \u00E5 vise trender eller til \u00E5 sammenligne verdier."},
			{"BAR_VERT_CLUST2Y_desc", "Grupper med stolper viser verdier i forskjellige skalaer."},
			{"BAR_VERT_CLUST_SPLIT2Y_desc", "Grupper med stolper viser verdier i forskjellige skalaer."},
			{"BAR_VERT_PERCENT_desc", "Stolper viser kumulative prosenter. Brukes til \u00E5 vise endring i prosent over tid."},
			{"BAR_VERT_STACK_desc", "Stolpene er stablet for \u00E5 vise akkumulerte totaler. Brukes til \u00E5 vise trender og relasjoner samtidig."},
			{"BAR_VERT_STACK2Y_desc", "Stolpene er stablet for \u00E5 vise akkumulerte totaler i forskjellige skalaer."},
			{"BAR_VERT_STACK_SPLIT2Y_desc", "Stolpene er stablet for \u00E5 vise akkumulerte totaler i forskjellige skalaer."},
			{"LINE_VERT_ABS_desc", "Linjer viser verdier. Brukes til \u00E5 vise trender eller til \u00E5 sammenligne verdier."},
			{"LINE_VERT_ABS_2Y_desc", "Linjer viser verdier i forskjellige skalaer."},
			{"LINE_VERT_ABS_SPLIT2Y_desc", "Linjer viser verdier i forskjellige skalaer."},
			{"LINE_VERT_PERCENT_desc", "Linjer viser kumulative prosenter. Brukes til \u00E5 vise endring i prosent over tid."},
			{"LINE_VERT_STACK_desc", "Linjer viser akkumulerte totaler. Brukes til \u00E5 vise trender og relasjoner samtidig."},
			{"LINE_VERT_STACK_2Y_desc", "Linjer viser akkumulerte totaler i forskjellige skalaer."},
			{"LINE_VERT_STACK_SPLIT2Y_desc", "Linjer viser akkumulerte totaler i forskjellige skalaer."},
			{"POINT_VERT_ABS_desc", "Punkt viser verdier. Brukes til \u00E5 vise trender eller til \u00E5 sammenligne verdier."},
			{"POINT_VERT_ABS_2Y_desc", "Punkt viser verdier i forskjellige skalaer."},
			{"POINT_VERT_ABS_SPLIT2Y_desc", "Punkt viser verdier i forskjellige skalaer."},
			{"COMBO_GRAPG_desc", "Kombinerer stolper og linjer, stolper og arealer, linjer og arealer eller alle tre."},
			{"COMBO_GRAPG_2Y_desc", "Kombinerer stolper og linjer, stolper og arealer, linjer og arealer eller alle tre, og viser verdier i forskjellige skalaer."},
			{"PARETO_GRAPH_desc", "Stolper viser verdier som utgj\u00F8r en helhet. En linje viser den kumulative prosenten av helheten som stolpene utgj\u00F8r hittil. Brukes til \u00E5 identifisere kilder eller \u00E5rsaker til feil."},
			{"PIE_desc", "Brukes til \u00E5 vise en prosent av totalen."},
			{"PIE_MULTI_desc", "Brukes til \u00E5 vise en prosent av flere totaler."},
			{"PIE_BAR_desc", "Sektordiagram der detaljene i en sektor er fremhevet. Detaljene vises i en stablet stolpe som er koblet til sektoren."},
			{"RING_desc", "Brukes til \u00E5 vise en prosent av en total. Samlet sektorverdi vises i hullet i midten."},
			{"RING_MULTI_desc", "Brukes til \u00E5 vise en prosent av flere totaler."},
			{"RING_BAR_desc", "Ringdiagram der detaljene i en sektor er fremhevet. Detaljene vises i en stablet stolpe som er koblet til sektoren."},
			{"POLAR_desc", "Sirkul\u00E6rt punktdiagram. Brukes til \u00E5 vise retningsbestemte data."},
			{"RADAR_LINE_desc", "Sirkul\u00E6rt linjediagram. Brukes til \u00E5 vise periodiske m\u00F8nstre, for eksempel m\u00E5nedlig salg de siste tre \u00E5rene."},
			{"SCATTER_desc", "Plasseringen av hvert datapunkt viser 2 verdier. Brukes til \u00E5 sammenligne 2 m\u00E5linger som begge har mange verdier."},
			{"SCATTER_2Y_desc", "Plasseringen av hvert datapunkt viser 2 verdier. Brukes til \u00E5 sammenligne 2 m\u00E5linger som begge har mange verdier. Bruker forskjellige skalaer for hver m\u00E5ling."},
			{"BUBBLE_desc", "Plasseringen og st\u00F8rrelsen p\u00E5 hver boble viser verdier for 3 m\u00E5linger. Brukes til \u00E5 sammenligne mange dataverdier."},
			{"BUBBLE_2Y_desc", "Plasseringen og st\u00F8rrelsen for hver boble viser verdier for 3 m\u00E5linger. Brukes til \u00E5 sammenligne mange dataverdier. Bruker forskjellige skalaer for to av m\u00E5lingene."},
			{"STOCK_HILO_CLOSE_desc", "Aksjediagram som viser h\u00F8yeste og laveste verdier og sluttverdier."},
			{"STOCK_HILO_CLOSE_VOLUME_desc", "Aksjediagram som viser h\u00F8yeste og laveste verdier og sluttverdier i tillegg til omsetningsvolum."},
			{"STOCK_OPEN_HILO_CLOSE_desc", "Aksjediagram som viser h\u00F8yeste og laveste verdier og \u00E5pnings- og sluttverdier."},
			{"STOCK_VOLUME_desc", "Aksjediagram som viser h\u00F8yeste og laveste verdier og \u00E5pnings- og sluttverdier, i tillegg til omsetningsvolum."},
			{"STOCK_CANDLE_desc", "Aksjelysdiagram som viser \u00E5pnings- og sluttverdier."},
			{"STOCK_CANDLE_VOLUME_desc", "Aksjelysdiagram som viser \u00E5pnings- og sluttverdier, og handelsvolum."},
			{"STOCK_OHLC_CANDLE_desc", "Aksjelysdiagram som viser \u00E5pnings- og sluttverdier, og h\u00F8yeste og laveste verdier."},
			{"STOCK_OHLC_CANDLE_VOLUME_desc", "Aksjelysdiagram som viser \u00E5pnings- og sluttverdier, h\u00F8yeste og laveste verdier og handelsvolum."},
			{"THREED_BAR_desc", "3D-stolpediagram. Brukes til \u00E5 vise trender eller til \u00E5 sammenligne verdier."},
			{"THREED_CUBE_desc", "3D-diagram der flytende kuber viser dataverdier. Brukes n\u00E5r et 3D-stolpediagram skjuler data."},
			{"THREED_AREA_SERIES_desc", "3D-arealdiagram. Brukes til \u00E5 vise trender eller til \u00E5 sammenligne verdier."},
			{"THREED_RIBBON_SERIES_desc", "3D-b\u00E5nddiagram. Brukes til \u00E5 vise trender eller til \u00E5 sammenligne verdier."},
			{"THREED_SURFACE_desc", "3D-diagram der alle dataverdier er koblet sammen ved hjelp av en topografisk overflate."},

            {"GraphTypePanelWidth", "505"}, //common The width of graph type panel.
            {"GraphTypePanelHeight", "445"}, //common The height of graph type panel.

            // The following are for Graph Gallery style
			{"style","&Stil:"}, // #label style for graphby a style gallery.
			{"styleSample","Eksempel:"}, // #label sample graph for a graph style gallery.
			{"save style as","La&gre stil som ..."}, // #button. save this graph property
			{"Simple", "Enkel"}, // #style. simple style for graph.
			{"Business", "Forretning"}, // #style. business style for graph.
			{"Finance", "\u00D8konomi"}, // #style. Finance style for graph.
			{"Black&White","Svart/&hvitt"}, // #style. Blackwhite style for graph.
			{"Printer Friendly","Utskriftsvennlig"}, // #style. Printer style for graph.
			{"StyleCustom","Egendefinert"}, // #style. Custom style for graph.
			{"base title","Velg en stil for diagrammet."}, // #title. choose a style for the graph.
			{"No Sample","Ingen tilgjengelige eksempler"}, //common "Sample not available"
			{"Gradient Effect","&Graderingseffekt"}, //common Gradient effect

			{"DefaultStyle", "Standard"}, // default style name
			{"CorporateStyle", "Leder"}, // Corporate style name
			{"ExecutiveStyle", "Leder"}, // Executive style name
			{"FinancialStyle", "\u00D8konomisk"}, // financial style name
			{"ProjectionStyle", "Projisert"}, // projection style name
			{"RegattaStyle", "Regatta"}, // Regatta  style name
			{"AutumnStyle", "H\u00F8st"}, // Autumn style name
			{"EarthStyle", "Jord"}, // Earth style name
			{"BlackWhiteStyle", "Svart og hvitt"}, // blackwhite style name
			{"AprilStyle", "April"}, // April style name
			{"CometStyle", "Komet"}, // Comet style name
			{"ConfettiStyle", "Konfetti"}, // CONFETTI style name
			{"SouthwestStyle", "S\u00F8rvest"}, // South West style name
			{"NauticalStyle", "Nautisk"}, // Nautical style name
			{"GlassStyle", "Glass"}, // Glass style name
			{"CustomStyle", "Egendefinert"}, // Custom style name

			{"sampleTitle","Diagramtittel"}, // #sampleTitle,
			{"sampleSubtitle","Diagramundertittel"}, // #sampleSubTitle
			{"sampleFootnote","Diagramfotnote"}, // #sampleFootnote
			{"sampleO1AxisTitle","O1-aksetittel"}, // #sampleO1AxisTitle
			{"sampleX1AxisTitle","X1-aksetittel"}, // #sampleX1AxisTitle
			{"sampleY1AxisTitle","Y1-aksetittel"}, // #sampleY1AxisTitle
			{"sampleY2AxisTitle","Y2-aksetittel"}, // #sampleY2AxisTitle

			{"GraphStylePanelWidth","424"}, // Used For NLS layout width for General Style page;
			{"GraphStylePanelHeight","430"}, // Used For NLS layout height for Style Sample page;

			// The following are for Graph property legend

			{"legend options","Velg alternativer for forklaringen i diagrammet."}, // #title "Edit legend options".
			{"Sample","Eksempel"}, // #title "Sample".
			{"Show legend","Vis &forklaring"},     		// #label "Show legend" 
			{"Location","&Plassering:"},                    // #label "Location".
			{"Border color","&Kantlinjefarge:"},                   // #label "Border color".
			{"Legend Bg color","&Bakgrunnsfarge:"},                   // #label "Background color".
			{"Legend Font","&Skrift for forklaring"},             // #title "Legend Font".
      { "Legend Font For FontButton","Skrift for forklaring"}, // #title "Legend Font".
			{"Top","\u00D8verst"},                               // #tip "Top" in cmbLocation
			{"Bottom","Nederst"},                            // #tip "Bottom" in cmbLocation
			{"Right","H\u00F8yre"},                               // #tip "Right" in cmbLocation
			{"Left","Venstre"},                                // #tip "Left" in cmbLocation
			{"Automatic","Automatisk"},                            // #tip "Automatic" in cmbLocation
			{"Jan","Jan"},                                // #tip "January" in combo sample
			{"Feb","Feb"},                            // #tip "February" in combo sample
			{"Mar","Mar"},                               // #tip "March" in combo sample
			{"Apr","Apr"},                               // #tip "April" in combo sample

            {"LegendPanelWidth","419"}, // Used For NLS layout width for Legend Sample page;
            {"LegendPanelHeight","264"}, // Used For NLS layout height for legend page;

  			 // The following are for Graph Property Line
			 {"Line width","Linjetykkelse"}, //Label line width
        
  			 // The following are for plot area.

			 {"plot area options","Velg alternativer for plotteomr\u00E5det for diagrammet."}, // #title "Edit plot area options".
			 {"PlotArea Bg color","Ba&kgrunnsfarge:"},                     // #label "Background color".
			 {"PlotArea Br color","Kantlinjefa&rge:"},                   // #label "Border color".

			 {"Color I","&Farge:"},                                        // #title "Color"
			 {"Color II","Fa&rge:"},                                      // #title "Color"

			 {"Show Hg lines","Vis &vannrette rutenettlinjer:"},                     // #label "Show horizontal gridlines".
			 {"Show Vg lines","Vis &loddrette rutenettlinjer:"},                     // #label "Show, vertical gridlines".
			 {"Show Cg lines","Vis s&irkul\u00E6re rutenettlinjer:"},                     // #label "Show Circular gridlines".
			 {"Show Rg lines","Vis ra&dielle rutenettlinjer:"},                     // #label "Show Radial gridlines".

			 {"PlotArea Show labels", "Vis data&etiketter for {0}."},               // #tip "Show labels for bars".
			 {"Color Rendered", "R\u00F8d: {0, number,integer}, Gr\u00F8nn: {1,number,integer}, Bl\u00E5: {2,number,integer}"}, // #tip  value of red,green,blue
			 {"PlotArea Show uneditable labels", "Vi&s dataetiketter over {0}."},                  // #tip "Show labels above bars".
			 
			 {"Show tips", "Vis data&tips n\u00E5r musen er over {0}."},                          // #tip "Show tips for markers when mouse enters".
       
			 {"Options I","&Alternativer ..."},                               // #label "Options ..."
			 {"Options II","A&lternativer..."},                              // #label "Options ..."
      
				{ "items options","Velg alternativer for seriene som vises i diagrammet."}, // title of item style dialog;

			 // Data label items.
			 { "Display data values", "Vis dataverdiene for {0}."},              // #Title "Display data values for ".
			 { "data labels infomation", "Hvilken informasjon skal inkluderes i dataetiketter p\u00E5 {0}?"}, // #Title "What Information should be included in data labels on".
			 {"Show", "Vis:"},                                // #Label "Show: "
			 {"Value","&Verdi"},                          // #Label "Value"
			 {"Percent","&Prosent"},                          // #Label "Percent"
			 {"Group Label","&Gruppeetikett"},                        // #Label "Group label"
			 {"Per_Value","% V&erdi"},                            // #Label "% of Value"
			 {"Item Label","S&erieetikett"},                        // #Label "Item label"  
			 {"Item Label and % Value","Se&rieetikett og %-verdi"},               // #Label "Item label and % value"  
			 { "Data Label Font", "&Skrift for dataetikett" },       // #label "Data Label Font".
			 { "Label Font", "Skrift &for etikett" },                 // #label "Label Font"
       { "Data Label Font For FontButton", "Skrift for dataetikett" },       // #label "Data Label Font".
			  {"labels location","&Etikettposisjon:"},                      // #label "Data Label Location:".

			 // Tip Text Items.
			 { "displayed information", "Angi informasjonen som skal vises, n\u00E5r musen er over {0}."}, // #Title "Specify the information to display when mouse is over".
			 { "Data Tip Font", "Skrift for datatips"},                // #label "Data Tip Font"
      
			 { "OK","OK"},                                             // #Button.
			 { "Cancel","Avbryt"},                                        // #Button.
			 { "Help","&Hjelp"},                                            // #Button.



			 { "Outside with line","Utenfor sektor med linje"},            // #label "Outside Pie Slices with linie";
			 { "Outside Pie Slice","Utenfor sektor"},                         // #label "Outside Pie Slices"
			 { "Inside Pie Slice","Innenfor sektor"},                         // #label "Inside Pie Slices"
			 { "Above the bar","Over stolpe"},                               // #label "Above the bar"
			 { "Centered on the bar","Midtstilt p\u00E5 stolpen"},                   // #label "Centered on the bar"

			 { "bars","stolper"},                                         // #label for bars graph, bar 1; this have to change the case according the parameter in messagef
			 { "lines","linjer"},                                        // #label for line graph, line 2; this have to change the case according the parameter in messagef
			 { "areas","arealer"},                                        // #label for area graph data item, this have to change the case according the parameter in messagef
			 { "markers","merker"},                                      // #label for a scatter graph, marker 2; this have to change the case according the parameter in messagef.
			 { "pie slices", "sektorer"},                       // #label for a pie graph, slice 2; this have to change the case according the parameter in messagef.
			 { "ring slices", "ringsektorer"},                     // #label for a ring graph, slice 2; this have to change the case according the parameter in messagef.
			 { "points","punkt"},                                  // #label for a graph, point 2; this have to change the case according the parameter in messagef.
			 { "bubbles","bobler"},                                 // #label for a bubble graph, bubble 2; this have to change the case according the parameter in messagef.
			 { "stock markers","aksjemerker"},                         // #label for a stock market graph, marker 2; this have to change the case according the parameter in messagef.
			 { "cubes","kuber"},                                    // #label for a cube graph, cube 2; this have to change the case according the parameter in messagef.
			 { "ribbons","b\u00E5nd"},                                 // #label for a ribbon graph, ribbon 2; this have to change the case according the parameter in messagef.
			 { "surface", "overflate"},                                   // #label for a surface graph, surface 2; this have to change the case according the parameter in messagef.
			 { "combination", "Stolper, linjer og areal"},  // #label for a combination graph, 2; this have to change the case according the parameter in messagef.

			 { "Data Label Options", "Alternativer for dataetiketter"},   // #Title "Data Label Options"
			 { "Data Tip Options", "Alternativer for datatips"},                 // #Title "Tip Text Options"

			 { "Above", "Over {0}"},                 // #label "Above "
			 { "Centered", "Midtstilt p\u00E5 {0}"},                      // ;#label "Centered on "

			 { "Show data marker", "Vis data&merker p\u00E5 linjer"},             // ;#label "Show data markers".

      {"PlotAreaPanelWidth", "429"}, //common The width of plot area panel.
      {"PlotAreaPanelHeight", "390"}, //common The height of plot area panel.
      
      {"DataLabelPanelWidth", "280"}, //common The width of data label panel.
      {"DataLabelPanelHeight", "124"}, //common The height of data label panel.
      {"DataLabelPanelHeightForPie", "254"}, //common The height of data label panel for pie and ring graph.
      
      {"DataTipPanelWidth", "290"}, //common The width of data tip panel.
      {"DataTipPanelHeight", "165"}, //common The height of data tip panel.

      { "None", "Ingen"},     // #label "None".

			{"Item", "Serie"},                // #label "Item".
			{"Color", "Farge"},               // #label "Color".
			{"SeriesLine","Linje"},                // #label "Line".
			{"Marker","Merke"},              // #label "Marker".
			{"Graph As", "Diagram som"}, // #label "Graph As".
			{"Y-Axis", "Y-akse"},              // #label "Y-axis".
			{"Y1", "Y1"},                     // #label "Y1".
			{"Y2", "Y2"},                     // #label "Y2".
			{"Default", "Standard"},              // #label "Default".
			{"SeriesBar","Stolpe"},                // #label "Bar".
			{"SeriesArea","Areal"},                // #label "Area".
			{"Linear","Line\u00E6r"},               // #label "Linear".
			{"Logarithmic","Logaritmisk"},        // #label "Logarithmic".
			{"Exponential","Eksponentiell"},        // #label "Exponential".
			{"Fitline","Tilpass linje"},             // #label "Fit Line".
			{"Square","Firkant"},               // #label "Square".
			{"Circle","Sirkel"},               // #label "Circle".
			{"Diamond","Rombe"},              // #label "Diamond".
			{"Plus","Pluss"},                 // #label "Plus".
			{"Triangle Up","Trekant som vender opp"},        // #label "Triangle Up".
			{"Triangle Down","Trekant som vender ned"},      // #label "Triangle Down".
			{"Bar","Stolpe"},                   // #label "Bar".
			{"Line","Linje"},                  // #label "Line".
			{"Auto","Auto"},                 // #label "Auto".
			{"All Series","Alle serier"},           // #label "All Series".

			// The following are for Text item property.
			{"titles text","Angi tekst for diagramtitlene."},         // #title "Title Text".
			{"Title Font","Skrift for titte&l"},              // #label "Title Font".
			{"Subtitle Font","Skrift for &undertittel"},           // #label "Subtitle Font".
			{"Footnote Font","Skrift for fotnot&e"},           // #label "Footnote Font".
      { "Title Font For FontButton","Skrift for tittel"},              // #label "Title Font".
			{"Subtitle Font For FontButton","Skrift for undertittel"},           // #label "Subtitle Font".
			{"Footnote Font For FontButton","Skrift for fotnote"},           // #label "Footnote Font".

			{"Show Title","Vis &tittel"},              // #label "Show Title".
			{"Show Subtitle","Vis &undertittel"},           // #label "Show Subtitle".
			{"Show Footnote","Vis &fotnote"},           // #label "Show Footnote".
			{"Title TextField","Tittel"},              // #label "Title".
			{"Subtitle TextField","Undertittel"},           // #label "Subtitle".
			{"Footnote TextField","Fotnote"},           // #label "Footnote".

	        {"TitlePanelWidth","429"}, 
	        {"TitlePanelHeight","275"}, 

		    // The following are for Reference Lines
			{"Reference Lines","Referanselinjer"}, // #title "Reference Lines"
			{"ReferenceLinePanelLabel","&Velg alternativer for opptil 3 referanselinjer."}, // #label "Edit options for up to 3 Reference Lines."
			{"Reference Line","Referanselinje {0}"}, // #title "Reference Line {0}"
			  {"ShowRefrenceLine","Vis"},                    // #label "Show:"                                 
			  {"Thickness","Tykkelse"},                       // #label "Thickness:"                                
			  {"ReferenceLineLabel","Etikett"},                  // #label "Label"
			  {"ReferenceLineCrossAt","Kryss ved"},            // #label "Cross at value"
        {"WrongCrossAtValue",  "{0} er ikke et tall.\n\nAngi et tall for feltet Kryss ved."},// "Wrong format of cross at", {0} is the value in the text field.

      // The following are for Time Axis.
      {"TimeAxisButton","Tidsaks&eetiketter"}, // #title "Date and Time Axis Labels"
      {"TimeAxisTitle","Tidsakseetiketter"}, // #title "Date and Time Axis Labels"
      {"TimeAxisLabel","Velg formater for merkede tidsenheter, eller skjul etiketter for et angitt niv\u00E5 ved \u00E5 velge Ingen."}, // #label "Choose formats for displayed units of time, or hide a level by choosing None."
			  {"TimeAxisYear","&\u00C5r:"}, // #label "Year:"
			  {"TimeAxisMonth","&M\u00E5ned:"}, // #label "Month:"
			  {"TimeAxisDay","&Dag:"}, // #label "Day:"
			  {"TimeAxisHour","Ti&me:"}, // #label "Hour:"

			  {"TimeAxisNone","Ingen"}, // #label "None"
			  {"TimeAxisAutomatic","Automatisk"}, // #label "Automatic"

			  {"YearLong","Firesifret \u00E5r (2002)"}, // #label. "Year in four digits (2002)"
			  {"YearLongComma","Firesifret \u00E5r, med komma (2,002)"}, // #label. "Year in four digits with comma inserted (2,002)"
			  {"YearShort","Tosifret \u00E5r (02)"}, // #label "Year in two digits (02)"
			  {"YearShortApostrophe","Tosifret \u00E5r, med apostrof ('02)"}, // #label. "Year in two digits with an apostrophe ('02)"
			  
			  {"MonthLong","M\u00E5ned (april)"}, // #label "Month (April)"
			  {"MonthShort","Forkortet m\u00E5ned (apr)"}, // #label "Abbreviated month name (Apr)"
			  {"MonthNumber","Nummerert m\u00E5ned (04)"}, // #label "Month numbered (04)"
			  {"MonthSingleLetter","Enbokstavs m\u00E5ned (A)"}, // #label. "Month using a single letter (A)"
			  {"DayWeekNumber","Nummerert ukedag (2 for mandag)"}, // #label "Day of week numbered (2 for Monday)"
			  {"DayWeek","Ukedag (mandag)"}, // "Weekday (Monday)"
			  {"DayMonth","Dag i m\u00E5neden (01 - 31)"}, // #label "Day of month (01-31)"
			  {"DayWeekAbbr","Forkortet ukedag (man)"}, // #label "Abbreviated day of week (Mon)"

			  {"DaySingleLetter","Enbokstavs ukedag (M)"}, // #label. "Day of the week using a single letter (M)" 
			  {"Hour","Time, 12-timers klokke (02 PM)"}, // #label "Hour in 12-hour clock (02 PM)"
			  {"Hour24","Time, 24-timers klokke (14)"}, // #label. "Hour in 24-hour clock (14)"  
			  {"HourMinute","Time:Minutt, 12-timers klokke (02:00 PM)"}, // #label "Hour and minute in 12-hour clock (02:00 PM)"
			  {"Hour24Minute","Time:Minutt, 24-timers klokke (14:00)"}, // #label. "Hour and minute in 24-hour clock (14:00)"  
			  {"HourMinuteSec","Time:Minutt:Sekund, 12-timers klokke (02:00:00 PM)"}, // #label "Hour, minute and second in 12-hour clock (02:00:00 PM)"
			  {"Hour24MinuteSec","Time:Minutt:Sekund, 24-timers klokke (14:00:00)"}, // #label. "Hour, minute and second in 24-hour clock (14:00:00)" 

		  	{"TabFont","Skrift"}, // #common "Font"
			  {"TabNumber","Tall"}, // #common "Number"    
			  {"TabY1Number","Y1Tall"}, // #common "Y1Number"
			  {"TabY2Number","Y2Tall"}, // #common "Y2Number"


		};

}
