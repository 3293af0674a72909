/*
 * Supplies the Italian text for the AWXML error codes as a table of key and message-pattern pairs
 * that java.util.ResourceBundle can serve. The single static table is the bundle's only state, and
 * getContents hands it to ListResourceBundle, which copies every row into its own lookup map the
 * first time a key or the key set is requested. Each key is the prefix AWXML-ERR-NUM- followed by
 * six digits. Each value is a pattern where {0} names the object involved and, where present, {1}
 * follows it after a colon. A key not found here is looked up in any parent bundle that getBundle
 * attached, and ResourceBundle throws MissingResourceException if none has it.
 */
package oracle.AWXML;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by adding the _it suffix to the base name
 * oracle.AWXML.AWExceptionMessageResources and creating it by reflection. It must therefore keep
 * this exact name and package, stay public, and keep a public no-argument constructor, which here
 * is the implicit one. Otherwise Italian lookups quietly fall back to a less specific bundle. The
 * codes are grouped by their first digit: 0 the analytic workspace; 1 cubes and their aggregation,
 * allocation, forecast and measure definitions; 2 dimensions, attributes, levels and hierarchies;
 * 3 solve groups; 4 dimension maps; 5 cube maps; 6 models; 7 actions; 8 measure folders; 9 general
 * checks and internal errors.
 */
public class AWExceptionMessageResources_it extends ListResourceBundle {
    /**
     * Every row holds exactly two elements, the String key and then its text. ListResourceBundle
     * casts the first element to String and throws NullPointerException on a null key or value
     * when it loads the table. If a key appears twice, the later row replaces the earlier one in
     * the lookup map. The trailing comma after the last row adds no extra row. When a pattern goes
     * through java.text.MessageFormat, a doubled apostrophe prints as one. For example, key
     * AWXML-ERR-NUM-100001 with arguments VENDITE and timeout gives "Si è verificato un errore
     * durante l'eliminazione del cubo VENDITE: timeout". Key 100002 has no placeholders and prints
     * unchanged.
     */
    static final Object contents[][] = {
        { "AWXML-ERR-NUM-000000","Si è verificato un errore durante la creazione dell''area di lavoro analitica {0}" },
        { "AWXML-ERR-NUM-000001","Si è verificato un errore durante il collegamento dell''area di lavoro analitica {0}: {1}" },
        { "AWXML-ERR-NUM-100000","Si è verificato un errore durante la creazione del cubo {0}: {1}" },
        { "AWXML-ERR-NUM-100001","Si è verificato un errore durante l''eliminazione del cubo {0}: {1}" },
        { "AWXML-ERR-NUM-100002","Tipo di sparsità non valido. Deve essere STANDARD o COMPRESSED." },
        { "AWXML-ERR-NUM-100003","Cubo privo di dimensioni" },
        { "AWXML-ERR-NUM-100004","Il cubo deve avere una definizione di aggregazione predefinita" },
        { "AWXML-ERR-NUM-100005","CubeDimRef privo del riferimento di dimensione {0}" },
        { "AWXML-ERR-NUM-100006","Dimensione già parte del cubo {0}: {1}" },
        { "AWXML-ERR-NUM-100007","Si è verificato un errore durante la modifica del cubo {0}: {1}" },
        { "AWXML-ERR-NUM-110000","Si è verificato un errore durante la creazione della definizione di aggregazione {0}: {1}" },
        { "AWXML-ERR-NUM-110001","Si è verificato un errore durante l''eliminazione della definizione di aggregazione {0}: {1}" },
        { "AWXML-ERR-NUM-110002","Riferimento di dimensione duplicato nella definizione di aggregazione padre {0}: {1}" },
        { "AWXML-ERR-NUM-110003","Si è verificato un errore durante la creazione della specifica della gerarchia di aggregazione {0}: {1}" },
        { "AWXML-ERR-NUM-110004","Si è verificato un errore durante l''eliminazione della specifica della gerarchia di aggregazione {0}: {1}" },
        { "AWXML-ERR-NUM-110005","Si è verificato un errore durante la creazione del riferimento del modello di aggregazione {0}: {1}" },
        { "AWXML-ERR-NUM-110006","Si è verificato un errore durante l''eliminazione del riferimento del modello di aggregazione {0}: {1}" },
        { "AWXML-ERR-NUM-110007","Operatore di aggregazione {0} non valido" },
        { "AWXML-ERR-NUM-110008","Specifica della gerarchia di aggregazione: {0} deve fornire una dimensione o una lista di gerarchie" },
        { "AWXML-ERR-NUM-120000","Si è verificato un errore durante la creazione della definizione di allocazione {0}: {1}" },
        { "AWXML-ERR-NUM-120001","Si è verificato un errore durante l''eliminazione della definizione di allocazione {0}: {1}" },
        { "AWXML-ERR-NUM-120002","Si è verificato un errore durante la creazione della specifica della gerarchia di allocazione {0}: {1}" },
        { "AWXML-ERR-NUM-120003","Si è verificato un errore durante l''eliminazione della specifica della gerarchia di allocazione {0}: {1}" },
        { "AWXML-ERR-NUM-120004","Riferimento di dimensione duplicato nella definizione di allocazione padre {0}: {1}" },
        { "AWXML-ERR-NUM-120005","Operatore di allocazione {0} non valido" },
        { "AWXML-ERR-NUM-130000","Si è verificato un errore durante la creazione della definizione della previsione {0}: {1}" },
        { "AWXML-ERR-NUM-130001","Si è verificato un errore durante l''eliminazione della definizione della previsione {0}: {1}" },
        { "AWXML-ERR-NUM-140000","Si è verificato un errore durante la creazione della misura {0}: {1}" },
        { "AWXML-ERR-NUM-140001","Si è verificato un errore durante l''eliminazione della misura {0}: {1}" },
        { "AWXML-ERR-NUM-140002","Valore di soluzione automatica non valido per la misura {0}. I valori validi sono AUTO_SOLVE, NO_AUTO_SOLVE o DEFAULT" },
        { "AWXML-ERR-NUM-140003","La dimensione a cui si fa riferimento nella misura non fa parte del cubo {0}" },
        { "AWXML-ERR-NUM-140004","Si è verificato un errore durante la modifica della misura {0}: {1}" },
        { "AWXML-ERR-NUM-150000","Si è verificato un errore durante la creazione della misura OLAP {0}: {1}" },
        { "AWXML-ERR-NUM-150001","Si è verificato un errore durante l''eliminazione della misura OLAP {0}: {1}" },
        { "AWXML-ERR-NUM-150002","Nessun parametro fornito per la definizione della misura OLAP {0}" },
        { "AWXML-ERR-NUM-160000","Si è verificato un errore durante la creazione della misura derivata {0}: {1}" },
        { "AWXML-ERR-NUM-160001","Si è verificato un errore durante l''eliminazione della misura derivata {0}: {1}" },
        { "AWXML-ERR-NUM-160002","Si è verificato un errore durante la modifica della misura derivata {0}: {1}" },
        { "AWXML-ERR-NUM-200000","Si è verificato un errore durante la creazione della dimensione {0}: {1}" },
        { "AWXML-ERR-NUM-200001","Si è verificato un errore durante l''eliminazione della dimensione {0}: {1}" },
        { "AWXML-ERR-NUM-200002","Attributo data di fine mancante per la dimensione tempo {0}" },
        { "AWXML-ERR-NUM-200003","Attributo arco di tempo mancante per la dimensione tempo {0}" },
        { "AWXML-ERR-NUM-200004","Si è verificato un errore durante la creazione del membro calcolato {0}: {1}" },
        { "AWXML-ERR-NUM-200005","Si è verificato un errore durante l''eliminazione del membro calcolato {0}: {1}" },
        { "AWXML-ERR-NUM-200006","Si è verificato un errore durante la modifica del membro calcolato {0}: {1}" },
        { "AWXML-ERR-NUM-200007","Si è verificato un errore durante la creazione del riferimento del membro calcolato {0}: {1}" },
        { "AWXML-ERR-NUM-200008","Si è verificato un errore durante l''eliminazione del riferimento del membro calcolato {0}: {1}" },
        { "AWXML-ERR-NUM-200009","Si è verificato un errore durante la modifica della dimensione {0}: {1}" },
        { "AWXML-ERR-NUM-210000","Si è verificato un errore durante la creazione dell''attributo {0}: {1}" },
        { "AWXML-ERR-NUM-210001","Si è verificato un errore durante l''eliminazione dell''attributo {0}: {1}" },
        { "AWXML-ERR-NUM-210002","Si è verificato un errore durante l''impostazione della classificazione dell''attributo {0}: {1}" },
        { "AWXML-ERR-NUM-210003","Si è verificato un errore durante l''impostazione del tipo di dati dell''attributo {0}: {1}" },
        { "AWXML-ERR-NUM-210004","Si è verificato un errore durante la creazione dell''attributo {0}: {1}" },
        { "AWXML-ERR-NUM-215000","Si è verificato un errore durante la creazione della proiezione dell''attributo {0}: {1}" },
        { "AWXML-ERR-NUM-215001","Si è verificato un errore durante l''eliminazione della proiezione dell''attributo {0}: {1}" },
        { "AWXML-ERR-NUM-220000","Si è verificato un errore durante la creazione del livello {0}: {1}" },
        { "AWXML-ERR-NUM-220001","Si è verificato un errore durante l''eliminazione del livello {0}: {1}" },
        { "AWXML-ERR-NUM-220002","Si è verificato un errore durante la modifica del livello {0}: {1}" },
        { "AWXML-ERR-NUM-230000","Si è verificato un errore durante la creazione della gerarchia {0}: {1}" },
        { "AWXML-ERR-NUM-230001","Si è verificato un errore durante l''eliminazione della gerarchia {0}: {1}" },
        { "AWXML-ERR-NUM-230002","Si è verificato un errore durante la modifica della gerarchia {0}: {1}" },
        { "AWXML-ERR-NUM-235000","Si è verificato un errore durante la creazione dello HierarchyLevel {0}: {1}" },
        { "AWXML-ERR-NUM-235001","Si è verificato un errore durante l''eliminazione dello HierarchyLevel {0}: {1}" },
        { "AWXML-ERR-NUM-235002","Livello mancante nello HierarchyLevel {0}" },
        { "AWXML-ERR-NUM-300000","Si è verificato un errore durante la creazione del SolveGroup {0}: {1}" },
        { "AWXML-ERR-NUM-300001","Si è verificato un errore durante l''eliminazione del SolveGroup {0}: {1}" },
        { "AWXML-ERR-NUM-310000","Si è verificato un errore durante la creazione della soluzione di aggregazione {0}: {1}" },
        { "AWXML-ERR-NUM-310001","Si è verificato un errore durante l''eliminazione della soluzione di aggregazione {0} : {1}." },
        { "AWXML-ERR-NUM-320000","Si è verificato un errore durante la creazione della soluzione di allocazione {0}: {1}" },
        { "AWXML-ERR-NUM-320001","Si è verificato un errore durante l''eliminazione della soluzione di allocazione {0}: {1}" },
        { "AWXML-ERR-NUM-320002","Componente mancante della soluzione di allocazione {0}: {1}" },
        { "AWXML-ERR-NUM-330000","Si è verificato un errore durante la creazione della soluzione di previsione {0}: {1}" },
        { "AWXML-ERR-NUM-330001","Si è verificato un errore durante l''eliminazione della soluzione di previsione {0}: {1}" },
        { "AWXML-ERR-NUM-400000","Si è verificato un errore durante la creazione del DimensionMapGroup {0}: {1}" },
        { "AWXML-ERR-NUM-400001","Si è verificato un errore durante l''eliminazione del DimensionMapGroup {0}: {1}" },
        { "AWXML-ERR-NUM-400002","Si è verificato un errore durante la creazione del DimensionKeyMap {0}: {1}" },
        { "AWXML-ERR-NUM-400003","Si è verificato un errore durante la modifica del DimensionKeyMap {0}: {1}" },
        { "AWXML-ERR-NUM-400004","Si è verificato un errore durante l''eliminazione del DimensionKeyMap {0}: {1}" },
        { "AWXML-ERR-NUM-400005","Si è verificato un errore durante la creazione del DimensionParentMap {0}: {1}" },
        { "AWXML-ERR-NUM-400006","Nessuna gerarchia impostata sul DimensionParentMap {0}" },
        { "AWXML-ERR-NUM-400007","Si è verificato un errore durante la modifica del DimensionParentMap {0}: {1}" },
        { "AWXML-ERR-NUM-400008","Si è verificato un errore durante l''eliminazione del DimensionParentMap {0}: {1}" },
        { "AWXML-ERR-NUM-400009","Si è verificato un errore durante la creazione dell''AttributeSourceExpression {0}: {1}" },
        { "AWXML-ERR-NUM-400010","Si è verificato un errore durante la modifica dell''AttributeSourceExpression {0}: {1}" },
        { "AWXML-ERR-NUM-400011","Si è verificato un errore durante l''eliminazione dell''AttributeSourceExpression {0}: {1}" },
        { "AWXML-ERR-NUM-400012","La mappa deve contenere un riferimento a un attributo {0}" },
        { "AWXML-ERR-NUM-500000","Si è verificato un errore durante la creazione del CubeMapGroup {0}: {1}" },
        { "AWXML-ERR-NUM-500001","Si è verificato un errore durante l''eliminazione del CubeMapGroup {0}: {1}" },
        { "AWXML-ERR-NUM-500002","Si è verificato un errore durante la creazione del MeasureMap {0}: {1}" },
        { "AWXML-ERR-NUM-500003","Si è verificato un errore durante l''eliminazione del MeasureMap {0}: {1}" },
        { "AWXML-ERR-NUM-500004","Nessuna misura di destinazione fornita per il MeasureMap {0}" },
        { "AWXML-ERR-NUM-500005","Si è verificato un errore durante la modifica del MeasureMap {0}: {1}" },
        { "AWXML-ERR-NUM-500006","Si è verificato un errore durante la creazione della mappa di dimensioni del cubo {0}: {1}" },
        { "AWXML-ERR-NUM-500007","Si è verificato un errore durante l''eliminazione della mappa di dimensioni del cubo {0}: {1}" },
        { "AWXML-ERR-NUM-500008","Si è verificato un errore durante la modifica della mappa di dimensioni del cubo {0}: {1}" },
        { "AWXML-ERR-NUM-600000","Si è verificato un errore durante la creazione del modello {0}: {1}" },
        { "AWXML-ERR-NUM-600001","Si è verificato un errore durante l''eliminazione del modello {0}: {1}" },
        { "AWXML-ERR-NUM-600002","Modello privo del riferimento di dimensione {0}" },
        { "AWXML-ERR-NUM-600003","Si è verificato un errore durante la creazione del riferimento della dimensione del modello {0}: {1}" },
        { "AWXML-ERR-NUM-600004","Si è verificato un errore durante l''eliminazione del riferimento della dimensione del modello {0}: {1}" },
        { "AWXML-ERR-NUM-700000","Azione {0} non riuscita sull''oggetto {1}" },
        { "AWXML-ERR-NUM-700001","{0} non è un''azione valida" },
        { "AWXML-ERR-NUM-800000","Si è verificato un errore durante la creazione del MeasureFolder {0}: {1}" },
        { "AWXML-ERR-NUM-800001","Si è verificato un errore durante l''eliminazione del MeasureFolder {0}: {1}" },
        { "AWXML-ERR-NUM-800002","Una cartella delle misure può dipendere solo da un'altra cartella delle misure" },
        { "AWXML-ERR-NUM-900000","L''oggetto di riferimento {0} non è contenuto nella collection {1}" },
        { "AWXML-ERR-NUM-900001","L''oggetto di riferimento {0} non è di tipo {1}" },
        { "AWXML-ERR-NUM-900002","Mancata corrispondenza dell''oggetto padre per {0} e {1}" },
        { "AWXML-ERR-NUM-900003","I valori validi sono YES o NO" },
        { "AWXML-ERR-NUM-900004","Modalità area di lavoro analitica non valida" },
        { "AWXML-ERR-NUM-900005","Parola chiave {0} non valida" },
        { "AWXML-ERR-NUM-900006","Il nome {0} esiste già" },
        { "AWXML-ERR-NUM-900007","Oggetto attributo non consentito su {0}" },
        { "AWXML-ERR-NUM-900008","Errore durante il recupero dei risultati del comando dell'area di lavoro analitica" },
        { "AWXML-ERR-NUM-900009","Si è verificato un errore durante la creazione della proprietà di estensione dello strumento {0} : {1}" },
        { "AWXML-ERR-NUM-900010","Si è verificato un errore durante l''eliminazione della proprietà di estensione dello strumento {0} : {1}" },
        { "AWXML-ERR-NUM-900011","Lingua: {0} non supportato nell''area di lavoro analitica corrente" },
        { "AWXML-ERR-NUM-900012","Si è verificato un errore durante l''impostazione della lingua predefinita {0} : {1}" },
        { "AWXML-ERR-NUM-900013","Si è verificato un errore durante la creazione della lingua {0} : {1}" },
        { "AWXML-ERR-NUM-900014","Si è verificato un errore durante l''eliminazione della lingua {0} : {1}" },
        { "AWXML-ERR-NUM-900015","Si è verificato un errore durante la creazione dell''indice {0} : {1}" },
        { "AWXML-ERR-NUM-900016","Si è verificato un errore durante l''eliminazione dell''indice {0} : {1}" },
        { "AWXML-ERR-NUM-990000","Errore interno: {0}" },
        { "AWXML-ERR-NUM-999999","Errore generale" },
        

    };

    /**
     * This overrides the abstract method of ListResourceBundle. The base class calls it lazily, on
     * the first handleGetObject or getKeys, and caches the rows in a map. Any row changed after
     * that first lookup is therefore not seen by later getString calls on the same bundle
     * instance. The keys returned here, together with the parent's, make up what getKeys reports.
     */
    public Object[][] getContents() {
        // Returns the static table itself rather than a copy, so every instance of this bundle
        // reads the same rows.
        return contents;
    }
}
