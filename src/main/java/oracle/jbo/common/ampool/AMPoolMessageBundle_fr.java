/*
 * Supplies the French text for the application-module pool's messages as a fixed table of key and
 * text pairs. The table holds three groups: error messages about pool creation, session cookies,
 * locks, checkout and timeouts (keys 30000 to 30020); statistic labels for pool, module and
 * session counts (30100 to 30123); and titles for statistic groups (31024 to 31030). The only
 * method hands the table to the caller, and nothing in this class changes it after class
 * initialization.
 */
package oracle.jbo.common.ampool;

/**
 * Subclasses AMPoolMessageBundle and only replaces getContents, so any lookup logic comes from the
 * parent; keys missing here are not filled in by anything in this class.
 */
public class AMPoolMessageBundle_fr extends AMPoolMessageBundle {

  /**
   * Returns the whole key and text table rather than a single message, so each lookup is done by
   * whatever reads this array; the static field is already initialized by the time any instance
   * method runs, even though it is declared below.
   */
  @Override
  public Object[][] getContents() {
    // The shared static array itself is returned with no copy, so a caller that wrote into it
    // would change the text seen by every later lookup in this locale.
    return sMessageStrings;
  }

  /**
   * Each row is a two-element array of string key then French text, and keys must stay unique and
   * match the keys the other locale bundles use. Texts with {0} to {3} placeholders write every
   * apostrophe doubled ('' ), which java.text.MessageFormat turns back into one apostrophe; a lone
   * apostrophe there would start a quoted run and hide the placeholders after it. Texts without
   * placeholders, such as 30002 or the 30100 labels, use a single apostrophe. When adding a row,
   * keep this quoting and give the placeholder indexes the same meaning as the matching key in
   * other locales.
   */
  private static final Object[][] sMessageStrings =
    {
      { "30000", "Le pool de modules d''application {0} a déjà été créé." },
      { "30001", "Le cookie {0} n''est pas valide." },
      { "30002", "La signature de pool du cookie n'est pas valide." },
      { "30003",
        "Le pool d''applications ({0}) n''a pas réussi à extraire (checkout) un module d''application en raison de l''exception suivante :" },
      { "30004",
        "Un module d''application qui n''a pas été extrait (check out) a été réinséré (check in) dans le pool d''applications {0}." },
      { "30005",
        "Une opération de pool a été demandée pour une instance de module d'application qui n'a pas été créée par ce pool." },
      { "30006",
        "Le cookie pour la session {0} et l''application {1} n''est pas un descripteur valide pour le pool d''applications {2}. Le cookie ne peut pas être utilisé pour accéder à cette instance de pool." },
      { "30007",
        "Le thread {0} a tenté de libérer un verrou de cookie de session dont il n''était pas détenteur." },
      { "30008",
        "Le thread {0} a dépassé le délai imparti alors qu''il attendait d''acquérir un verrou de cookie de session." },
      { "30009",
        "Un thread a tenté de définir un module d'application pouvant être en cours d'utilisation en tant que module disponible. La disponibilité d'un module d'application ne peut pas être modifiée de l'extérieur du pool une fois que ce module a déjà été rendu disponible." },
      { "30010",
        "Le cookie pour la session {0} et l''application {1} ne peut pas être répliqué avec une instance de cookie active." },
      { "30011",
        "Un ID d''application, un ID de session ou une référence de pool d''applications Null ({0}, {1}, {2}) a été indiqué pour le cookie de session au cours de sa construction. Le cookie n''a pas pu être construit." },
      { "30012",
        "Un cookie pour la session {0} et l''application {1} a déjà été inscrit auprès du pool d''applications {2}. Le cookie doit d''abord être enlevé." },
      { "30013",
        "L''environnement du cookie pour la session {0} et l''application {1} ne peut pas être réinitialisé une fois que le cookie est actif." },
      { "30014",
        "Le cookie pour la session {0} et l''application {1} ne peut pas être enlevé du pool d''applications tant qu''un module d''application en est extrait (check out)." },
      { "30015",
        "Le cookie pour la session {0} et l''application {1} ne peut pas être sérialisé pendant qu''il est en cours d''utilisation." },
      { "30016",
        "Le thread de demande pour la session {0} et l''application {1} a dépassé le délai imparti alors qu''il attendait un module d''application disponible dans le pool {2}." },
      { "30017",
        "Le cookie pour la session {0} et l''application {1} ne peut pas être réinitialisé lorsqu''un ApplicationModule est réservé." },
       { "30018",
        "La configuration du cookie ne correspond pas à la configuration indiquée.  applicationId :  {0}, sessionId :  {1}, cookieConfig :  {2}, specifiedConfig :  {3}." },
     { "30019",
        "Un état de cookie indisponible a été détecté lors de la tentative d''utilisation d''un cookie. applicationId : {0}, sessionId : {1}." },
     { "30020",
        "Un mode de libération SessionCookie non valide a été indiqué. applicationId : {0}, sessionId : {1}." },    
      { "30100", "Créations de module d'application" },
      { "30101", "Suppressions de module d'application" },
      { "30102", "Activations de l'état transactionnel" },
      { "30103", "Passivations de l'état transactionnel" },
      { "30104", "Extractions (check out) du pool d'applications" },
      { "30105", "Réinsertions (check in) dans le pool d'applications" },
      { "30106",
        "Modules d'application référencés qui ont été réutilisés" },
      { "30107", "Modules d'application référencés qui ont été recyclés" },
      { "30108",
        "Modules d'application non référencés qui ont été recyclés" },
      { "30109", "Nombre total de modules d'application dans le pool" },
      { "30110", "Nombre maximal de modules d'application dans le pool" },
      { "30111", "Nombre moyen de modules d'application dans le pool" },
      { "30112",
        "Nombre total de modules d'application disponibles dans le pool" },
      { "30113",
        "Nombre moyen de modules d'application disponibles dans le pool" },
      { "30114",
        "Nombre moyen de modules d'application non disponibles dans le pool" },
      { "30115",
        "Nombre total de modules d'application référencés dans le pool" },
      { "30116",
        "Nombre d''instances référencées non utilisées pendant plus de {0} minutes" },
      { "30117",
        "Nombre d''instances référencées utilisées au cours des {0} dernières minutes" },
      { "30118",
        "Nombre d''instances non utilisées pendant plus de {0} minutes" },
      { "30119",
        "Nombre d''instances utilisées au cours des {0} dernières minutes" },
      { "30120", "Nombre de sessions inscrites auprès du pool" },
      { "30121",
        "Nombre moyen de sessions faisant référence à l'état transactionnel" },
      { "30122",
        "Nombre de sessions inactives pendant plus de {0} minutes" },
      { "30123", "Nombre de sessions actives au cours des {0} dernières minutes" },
      { "31024", "Statistiques sur la durée de vie des modules d'application" },
      { "31025", "Statistiques de gestion d'états" },
      { "31026", "Statistiques d'utilisation de pool d'applications" },
      { "31027", "Statistiques de module d'application" },
      { "31028", "Statistiques sur l'âge des modules d'application" },
      { "31029", "Statistiques de session" },
      { "31030", "Statistiques sur l'âge des sessions" }, };

}
