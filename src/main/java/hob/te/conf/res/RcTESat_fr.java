/*
 * Supplies the French texts, dialog sizes and option lists for the configuration screens of a
 * terminal-emulation administration tool, each stored under a short key. The single method fills
 * the inherited table through a long run of put calls, grouped by dialog rather than by key order.
 * Most values are Strings, but some keys hold a java.awt.Dimension or a String array, so each
 * caller must know which type sits under the key it reads. Many texts carry {0}/{1} placeholders,
 * '|' separated lists or newline-separated image/heading/body records, which the reading code must
 * take apart.
 */
package hob.te.conf.res;

import hob.tools.HashtableResourceBundle;

import java.awt.Dimension;

/**
 * Class used to support internationalization for the Administration interface.
 */
public class RcTESat_fr extends HashtableResourceBundle {
	/**
	 * Fills the table by side effect: nothing is returned, and each put call, inherited from
	 * HashtableResourceBundle, stores one value under one key. Because the method is final, a
	 * subclass cannot swap in a different list of entries through it. Each key is a
	 * single-character string written as a Unicode escape. The character code itself identifies
	 * the entry, so changing a key here breaks every lookup that still uses the old code.
	 */
	protected final void getContents() {
		// dialogs
		put("\u0441", "connexion");
		// Keys in this first block rise one by one from the previous entry. The value is the exact
		// label text. Only the key ties it to the dialog that shows it.
		put("\u0442", "Impression écran");
		put("\u0443", "Transfert fichiers");
		put("\u0444", "Barre de symboles");
		put("\u0445", "Affichage");
		put("\u0446", "Clavier");
		put("\u0447", "Souris");
		put("\u0448", "Panneau de raccourcis");
		put("\u0449", "Hot Spots");
		put("\u044a", "Surfer");
		// The key sequence may skip a code, as between this entry and the previous one. Entries
		// are addressed by their exact key, not by their position in the run, so a gap has no
		// effect on the others.
		put("\u044c", "Couleur");
		put("\u044d", "Autres");
		put("\u044e", "Connexions de secours");
		put("\u044f", "Menu");
		put("\u0450", "Tableau de traduction");
		put("\u0451", "Imprimante de hôte");
		put("\u0452", "APIs");
		put("\u0453", "Session");
		put("\u0454", "Nom de modèle:");
		put("\u0455", "Modèles");
		// Holds the same text as the key three entries above. The two keys are separate entries,
		// so a change to one leaves the other as it is.
		put("\u0456", "Session");
		put("\u0458", "Nom de session:");
		// Protocol names such as this one are stored unchanged. They are still read through the
		// bundle, the same way as the translated labels around them.
		put("\u0500", "TN3270E");
		put("\u0501", "Nom de hôte / adresse IP:");
		put("\u0502", "Port distant:");
		put("\u0503", "Type de terminal:");
		put("\u0505", "Utiliser cryptage SSL/TSL");
		put("\u0506", "Appareil");
		put("\u0507", "Nom de ressource / appareil:");
		put("\u0508", "Nom d´utilisateur en préfixe");
		put("\u0509", "Nom d´utilisateur en suffixe");
		put("\u050a", "Configuration HOBCOM");
		put("\u050b", "Support HOBCOM");
		// This key is lower than the codes placed just before it. The order of the put calls in
		// this method does not follow key order, so a key cannot be found by scanning for its
		// neighbours in the source.
		put("\u0504", "Utiliser Kerberos");
		put("\u050c", "Nom d´utilisateur:");
		put("\u050d", "Mot de passe:");
		put("\u050e", "No. ID:");
		put("\u050f", "Pilote d´impression:");
		put("\u053d", "Java 1.5 ou plus nouveau sont nécessaire pour des connections HOBY2");	
		put("\u0540", "Interface imprimante:");
		put("\u0510", "Cryptage de données:");
		// One string holds a whole list of sixteen entries, separated by '|'. Each entry is a
		// two-digit code, then " - ", then a name; for example, the list starts with "06 - " and
		// ends with "99 - ". Code that turns this into choices has to split on '|'. A new entry
		// must therefore not contain '|', and it should keep the "NN - " form so that it matches
		// the other entries.
		put("\u0544", "06 - Siemens PT Series|07 - Mannesmann MT Series|08 - Mannesmann MT 78D|09 - Epson SQ2550|10 - HP Laser Jet Codepage Roman 8|12 - Epson LQ Series|13 - HP LaserJet Codepage Latin-1 (ISO 8859-1)|14 - HP LaserJet Codepage PC-8|18 - HP LaserJet Codepage Roman 9|20 - HP LaserJet Codepage PC 850|28 - HP LaserJet Codepage PC 858|42 - Epson LX - DFX8000|49 - Epson SQ Series|97 - Universal Codepage Latin-1 (ISO 8859-1)|98 - Universal Codepage PC 850|99 - Universal Codepage Roman 8");
		put("\u0511", "TN5250");
		put("\u0512", "Hôte");
		put("\u0513", "choisir lors établissement de connexion");
		put("\u0514", "utiliser informations suivantes:");
		put("\u0515", "Port:");
		// This key falls between 0515 and 0517 in value but belongs to the same dialog block.
		// Grouping here is by screen, not by code.
		put("\u052c", "LU:");
		put("\u0517", "Nom d´utilisateur PC en préfixe");
		put("\u0518", "Nom d´utilisateur PC en suffixe");
		put("\u0519", "Options de connexion");
		put("\u051a", "Page code hôte:");
		put("\u051b", "Alarme hôte");
		put("\u051c", "Taille de session:");
		put("\u051d", "Utiliser compression de données");
		put("\u051e", "Établir connexion automatiquement");
		put("\u0541", "Fermer session après clôture de connexion");
		put("\u051f", "Attendre connexion (sec.)");
		put("\u0520", "Re-établir en cas d´interruption après (sec.)");
		put("\u0521", "Séparer après inactivité de (min.)");
		// The backslash-escaped quotes put literal double quotes into the value. Without the
		// backslashes, the Java string literal would end at the first quote.
		put("\u052e", "Send\"Keep alive\"-message after (min.)");
		put("\u0522", "Type de terminal");
		put("\u0523", "Tous");
		// "Actuel " and, on the next line, "Adapté " each keep a trailing space as part of the
		// value. Any code that joins these texts to others, or compares them, sees that space too.
		put("\u0524", "Actuel ");
		put("\u0525", "Adapté ");
		put("\u0526", "Envoyer codes de contrôle 7 bit");
		put("\u0527", "Telnet");		
		put("\u052d", "SSH");
		put("\u0529", "Utiliser Kerberos Single SignOn");
		put("\u052a", "Configuration SSH");
		put("\u052b", "Use UTF-8 data translation");
		// The \n inside the value starts a second line of the message. Both sentences are stored
		// under the one key.
		put("\u053f", "Terminal type 'VT-UTF8' is not supported by HOBLink fonts!\nPlease choose an appropriate font in the display scheme");
		put("\u0545", "Utiliser page code euro hôte");
		put("\u0546", "Modèle de connexion: au hasard");
		put("\u0547", "Utiliser HOBLink SSH");
		put("\u0548", "Utilisez HOB Administration EA pour paraméter SSH. HOBLink SSH est un logiciel complémentaire.");
		put("\u0549", "Aucun");
		put("\u054a", "Cryptage:");
		put("\u054b", "Port local:");
		put("\u054c", "Station locale:");
		put("\u054d", "Adresser application via no. de port");
		put("\u054e", "Serveur d´impression");
		put("\u054f", "utiliser HOB WebSecureProxy");
		put("\u0550", "HOB WSP");
		put("\u0551", "Connexion");
		put("\u0552", "WebSecureProxy");
		put("\u0553", "Port");
		put("\u0554", "Récupérer Configuration WSP du Gestionnaire d´Options de Démarrage");
		put("\u0556", "WSP serveur SOCKS");
		// Same text as the entry for 0513. The two keys are kept apart, so each dialog can be
		// given its own wording later without touching the other.
		put("\u0557", "choisir lors établissement de connexion");
		put("\u0558", "Nom de serveur SOCKS:");
		put("\u0559", "Direct");
		put("\u055a", "Réglage de charge");
		put("\u055b", "Serveur WSP");
		put("\u055c", "Serveur:");
		put("\u055d", "Ajouter & fermer");
		put("\u055e", "Mettre à jour & fermer");
		// A java.awt.Dimension with width 460 and height 200 is stored among the texts. A caller
		// that expects a String under this key gets a Dimension instead, so it must read the value
		// as an Object and cast it.
		put("\u055f", new Dimension(460, 200));
		put("\u0560", "Attention: cryptage SSL non activé.");
		put("\u0561", "Erreur: aucun serveur configuré sur onglet \"HOB WSP\".");
		
		// Host code-page choices start here and run without a gap up to 05c6, one key per country
		// or region. The numbers after each name are part of the displayed label as written.
		put("\u05a0", "Défaut système");
		put("\u05a1", "Autriche 273/1141");
		put("\u05a2", "Biélorussie 1025/1154");
		put("\u05a3", "Belgique 037/1140");
		put("\u05a4", "Bosnie/Herzegowina 870/1153");
		put("\u05a5", "Brézil 037/1140");
		put("\u05a6", "Bulgarie 1025/1154");
		put("\u05a7", "Canada (Français) 500/1148");
		put("\u05a8", "Canada 037 / 1140");
		put("\u05a9", "Croatie 870/1153");
		put("\u05aa", "Tchéquie 870/1153");
		put("\u05ab", "Danemar 277/1142");
		put("\u05ac", "Finlande 278/1143");
		put("\u05ad", "France 297/1147");
		put("\u05ae", "Républ. de Macédonie 1025/1154");
		put("\u05af", "Allemagne 273/1141");
		put("\u05b0", "Grèce 875");
		put("\u05b1", "Hongrie 870/1153");
		put("\u05b2", "Italie 280/1144");
		put("\u05b3", "Amérique latine (Espagnol) 284/1145");
		put("\u05b4", "Pays-Bas 037/1140");
		put("\u05b5", "Norvège  277/1142");
		put("\u05b6", "Pologne 870/1153");
		put("\u05b7", "Portugal 037/1140");
		put("\u05b8", "Roumanie 870/1153");
		put("\u05b9", "Russie 1025/1154");
		put("\u05ba", "Serbie 1025/1154");
		put("\u05bb", "Slovaquie 870/1153");
		put("\u05bc", "Slovénie 870/1153");
		put("\u05bd", "Espagne 284/1145");
		put("\u05be", "Suède 278/1143");
		put("\u05bf", "Suisse 500/1148");
		put("\u05c0", "Grande Bretagne 285/1146");
		put("\u05c1", "États Unis 037/1140");
		put("\u05c2", "Turquie 1026/1155");
		put("\u05c3", "Lituanie 1112/1156");
		put("\u05c4", "Lettonie 1112/1156");
		put("\u05c5", "Estonie 1122/1157");
		put("\u05c6", "USA II (Open Systems) 1047");
		
		put("\u05c7", "Choisir type de connexion");
		put("\u05c8", "Type de connexion:");
		put("\u05c9", "Graphique");
		
		put("\u05ca", "Taille des caractères:");
		put("\u05cb", "Automatique");
		put("\u05cc", "9 x 12 (Modèle 4)");
		put("\u05cd", "9 x 16 (Modèle 3)");
		put("\u05ce", "9 x 21 (Modèle 2)");
		
		
		put("\u05cf", "TNHP700");
		put("\u05d0", "TN97801");
		put("\u05d1", "TN9750");
		put("\u05d2", "Interlocuteur:");
		put("\u05d3", "Message utilisateur:");
		put("\u05d5", "Screen Width");
		put("\u05d6", "Screen Height");
		put("\u05d7", "Use Terminal Type 'IBM-DYNAMIC'");
		put("\u0542", "Insérez un chiffre hexa-décimal valide.");
		put("\u0543", "Insérez un chiffre hexa-décimal.");
		
		// 3270 printer settings
		put("\u060a", "Général");
		// The first entry of this printer block, 060a, is placed before 0600. Key order and source
		// order differ within the block as well as between blocks.
		put("\u0600", "Utiliser imprimante Windows");
		put("\u0601", "Mode impression 'escape'");
		put("\u060b", "Mode impression 'GDI'");
		put("\u0602", "Imprimante");
		put("\u0603", "Page code:");
		put("\u0604", "Tableau de traduction:");
		put("\u0605", "Police de caractères:");
		put("\u0606", "Bord du haut (pouces):");
		put("\u0607", "Bord de gauche (pouces):");
		put("\u0608", "pas de message ('sense code') lors erreur");
		put("\u0609", "Alim.papier lors fin d´impression");
		put("\u0643", "Trace imprimante");

		put("\u060c", "Caractères par pouce:");
		put("\u060d", "Lignes par pouce:");
		put("\u060e", "Lignes par page:");
		put("\u060f", "Caractères par ligne:");
		put("\u0610", "Alim.papier après temps d´attente (sec.):");		
		put("\u0611", "Terminer impression avec:");
		put("\u0612", "Crochet fermant");
		put("\u0613", "Fin de page");
		put("\u0614", "Fin de session");
		put("\u0615", "Alim.papier après 'DSC End Mark'");
		put("\u0616", "Supprimer ligne sans valeurs - DSC");
		put("\u0617", "Supprimer ligne sans valeurs - SCS");
		put("\u0618", "Auto-adapter taille");
		
		// 5250 printer settings
		put("\u0619", "5250");
		put("\u061a", "Queue de messages:");
		put("\u061b", "Librairie de messages:");
		put("\u061c", "Police caractères hôte:");
		put("\u061d", "Traduction impression hôte");
		put("\u061e", "Modèle imprimante:");
		put("\u061f", "Tiroir papier 1:");
		put("\u0620", "Tiroir papier 2:");
		
		// escape printer settings
		put("\u0621", "Objet d'adaptation:");
		put("\u0622", "Librairie d'adaptation:");
		put("\u0623", "Imprimante 'escape'");
		put("\u0624", "Fichier de définition imprimante (PDF)");
		put("\u0625", "Caractère ASCII déviant ('bypass'):");
		put("\u0626", "Désactiver passage ASCII ('passthrough')");
		
		// print to master file settings
		put("\u0627", "Identifiant départ:");
		put("\u0628", "Identifiant fin:");

		// print to file settings
		put("\u0629", "Envoyer impression à fichier");
		put("\u062a", "Fichier:");
		// This key lies far below the 06xx codes around it but belongs to the print-to-file group.
		// Lookups use this exact code, not the range of the group it is listed in.
		put("\u0104", "Ajouter à fichier");
		put("\u062c", "Énummérer");
		put("\u062d", "Remplacer fichier");

		// selection of printer model file
		put("\u062e", "Fichier");
		put("\u062f", "Description");
		put("\u0630", "Aucun");
		put("\u0631", "Même");
		
		// printer paper settings
		put("\u0632", "US Letter");
		put("\u0633", "US Legal");
		put("\u0634", "US Executive");
		put("\u0635", "A4 (210 x 297mm)");
		put("\u0636", "A5 (148 x 210mm)");
		put("\u0637", "B5 (182 x 256mm)");
		put("\u0638", "Continuous (8 inch)");
		put("\u0639", "Continuous (13.5 inch)");
		put("\u063a", "A3 (297 x 420mm)");
		put("\u063b", "B4 (157 x 364mm)");
		put("\u063c", "Ledger (11 x 17 inch)");
		
		// fonts for 3270 printer
		put("\u063d", new String[] {  "003 - OCR-B", "005 - Rhetoric/Orator", "011 - Courier 10", "012 - Prestige Pica", "013 - Artisan", "018 - Courier Italic", "019 - OCR-A", "020 - Pica", "026 - Gothic", "039 - Gothic Bold", "040 - Gothic Text", "041 - Roman Text", "042 - Serif Text", "043 - Serif Italic", "046 - Courier Bold", "066 - Gothic Text 12", "068 - Gothic Italic 12", "069 - Gothic Bold 12", "070 - Serif Text 12", "071 - Serif Italic 12", "072 - Seif Bold 12", "075 - Courier 12", "084 - Script 12", "086 - Prestige-Elite 12", "087 - Letter Gothic", "221 - Prestige 15", "222 - Gothic 15", "233 - Courier 15", "252 - Courier 17", "258 - Gothic 18", "300 - Gothic 16.7" } );
		
		// printer models for 5250 printer
		put("\u063e", new String[] { "*HP500", "*HP520", "*HP550", "*HP560", "*HPII", "*HPIID", "*HPIII", "*HPIIID", "*HPIIIP", "*HPIIIS", "*HP4", "*HP5", "*HP5SI", "*EPDFX8000", "*EPFX850", "*EPLQ510", "*EPSQ870", "*OKI400", "*OKI800", "*IBM3812", "*IBM3912HP" });

		// warnings
		
		put("\u063f", "Insérez un nombre entre {0} et {1}.");
		// Companion to the range message just above, which takes the lower and upper bounds as {0}
		// and {1}. This one carries no placeholder, so it can be shown as stored.
		put("\u0640", "Insérez un nombre.");
		put("\u0641", "Destination de l´impression:");
		put("\u0642", "Paramétrer...");
		put("\u0644", "Séquence 'escape':");
		put("\u0645", "HP Laser");
		
		// display settings
		put("\u0700", "Affichage centré");
		put("\u0701", "Auto-adapter police caractère");
		put("\u0703", "Affichage graphique proportional");
		put("\u0705", "Clignoter");
		put("\u0706", "non");
		// The choices "non" and "oui" sit under two keys with a gap between them. Neither key can
		// be derived from the other.
		put("\u0708", "oui");
		
		// font settings
		put("\u0709", "Police de caractères");
		put("\u070a", "Nom");
		put("\u070c", "Défaut");
		put("\u070d", "Gras");
		put("\u070e", "Italique");
		put("\u070f", "Gras & Italique");
		put("\u0710", "Exemple");
		put("\u0711", "Texte exemplaire 012345");
		
		// cursor settings
		put("\u0712", "Curseur");
		put("\u0713", "Forme:");
		put("\u0714", "Horizontal");
		put("\u0715", "Vertical");
		put("\u0716", "Bloc");
		put("\u0719", "Clignotant");
		// The value is kept in English within the French table. It is still read by key like every
		// other label.
		put("\u0717", "Change shape when insert");
		
		// ruler settings
		put("\u071a", "Règle");
		put("\u071b", "Afficher règle");
		put("\u071c", "Suit curseur");
		
		// selectiontype
		put("\u071d", "Viseur");
		put("\u071e", "Marque de sélection");
		put("\u0720", "Points");
		put("\u0721", "Massive");
		put("\u0722", "Remplir");
		put("\u0723", "Supprimer après opération");
		
		put("\u0724", "Format");		
		put("\u0725", "Marquer par lignes");
		put("\u0726", "Marquer espace");
		put("\u0727", "Presse-papier");
		
		// formats		
		put("\u0728", "Formats");
		// Format names are stored unchanged. They serve as both the displayed choice and the label
		// of that choice in this bundle.
		put("\u0729", "Text");
		put("\u072a", "Sylk");
		put("\u072b", "Biff");
		put("\u072c", "Lotus 123 (WK3)");
		put("\u072d", "ASCII avec attributs");
		
		// insert settings
		put("\u072f", "Options d´insertion");
		put("\u0730", "continuer dans champs protégés");
		put("\u0731", "arrêter dans champs protégés");
		put("\u0732", "passer au suivant autom.");
		put("\u0733", "insérer comme frappes de touches");
		put("\u0734", "ignorer alim.page/ligne suiv. ('CR/LF')");
		put("\u0735", "Ignorer tabulateurs");
		put("\u072e", "No word division");
		put("\u073d", "Line wrap" );
		put("\u0736", "Glisser espace");
		put("\u0737", "Curseur");
		put("\u0738", "Insérer espace");
		
		put("\u0739", "Numérique 3270:");
		put("\u073a", "Non");
		put("\u073b", "Niveau 1");
		put("\u073c", "Niveau 2");
		
		// show advanced tn3270 session settings
		put("\u073f", "Echo local");
		
		// tabulators
		put("\u0740", "Colonnes:");
		put("\u0741", "Lignes:");
		
		// linemode
		put("\u0746", "Mode saut de ligne");
		put("\u0747", "Saut de ligne automatique");
		
		// tabulator positions
		put("\u0749", "Positions tabulateur");
		// {0} is replaced by the rejected tabulator entry, which the escaped quotes show in double
		// quotes. The allowed range, 0 to 132, is written into the text itself. If the range in
		// the checking code changes, this text has to be edited by hand to match.
		put("\u074a", "Tabulateur \"{0}\" est invalide. Interval valide: entre 0 et 132");
		// Same {0} slot as the message above. This variant is for input that is not a natural
		// number, rather than one outside the range.
		put("\u074b", "Tabulateur \"{0}\" est invalide. Insérez un nombre naturel");
		put("\u074c", "des tabulateurs qui suivent les intervals (+n) sont invalides.");
		
		// tn5250 system protocol		
		put("\u074d", "Protocole système");
		
		// main window
		put("\u0800", "Fenêtre");
		put("\u0801", "Affichage");
		put("\u0802", "Afficher barre de titre");
		put("\u0803", "Afficher barre de menus");
		put("\u0804", "Afficher barre de sysmboles");
		put("\u0805", "Show Status Bar");
		put("\u0806", "Barre de titre");
		put("\u0807", "Titre de fenêtre:");
		
		// vt settings
		put("\u0808", "Paramètres VT");
		put("\u0809", "Protéger touches définies par utilisateur");
		put("\u080a", "Protéger préférences d´utilisateur");
		put("\u080b", "Mode caractères:");
		put("\u080d", "Support régional:");
		put("\u080e", "Réponse:");
		put("\u080f", "Mode touche effacem.arrière:");
		put("\u0810", "Effacement arrière");
		put("\u0811", "Mode panneau de raccourcis: ");
		put("\u0812", "Numérique");
		put("\u0813", "Touches curseur:");
		put("\u0814", "Normal");
		put("\u0815", "Application");

		// keydef editor
		put("\u0816", "Options définies par utilisateur");
		put("\u0817", "Option");
		put("\u0818", "Valeur");
		put("\u0819", "Option:");
		put("\u081a", "Valeur:");
		put("\u081c", "Une autre touche avec un nom identique existe. Voulez-vous écraser cette définition?");
		
		// tcp settings
		put("\u081d", "Proxy HTTP");
		
		// languages
		put("\u081f", "Anglais (GB)");
		put("\u0820", "Hollandais");
		put("\u0821", "Finlandais");
		put("\u0822", "Français");
		put("\u0823", "Français (CA)");
		put("\u0824", "Allemand");
		put("\u0825", "Italien");
		put("\u0826", "Norvège / Danois");
		put("\u0827", "Espagnol");
		put("\u0828", "Suède");
		put("\u0829", "Suisse");
		
		
		// character sets
		put("\u0830", "Multinational");
		put("\u0831", "National");
		put("\u0832", "PC Character Set 850");

		// TCP/IP server proxy settings dialog
		put("\u084a", "Utiliser serveur proxy");
		put("\u084b", "Utiliser fichier de paramètres du serveur proxy");
		put("\u084c", "Nom hôte:");
		put("\u084d", "Connexion directe");
		put("\u084e", "Utiliser paramétrage réseau JVM");
		
		// parameters for mousemacros
		put("\u0860", "Touche gauche");
		put("\u0861", "Touche du millieu");
		put("\u0862", "Touche droite");		
		put("\u0865", "Double-clic");
				
		
		// keypad layout
		put("\u08a0", "Afficher toujours");				
		put("\u08a1", "Lignes:");
		put("\u08a2", "Position:");
		put("\u08a3", "En haut");
		put("\u08a4", "En bas");
		put("\u08a5", "Choix libre de position");
		put("\u08a6", "Afficher à position du curseur");
		put("\u08a7", "Modifier panneau...");
		
		// surfer macro protocol choice
		put("\u08ab", " Protocole ");
		put("\u08ac", "HOBCOM");
		
		put("\u08ad", "Choisir potocole");
		put("\u08ae", "Paramétrer panneau de raccourcis");
		put("\u08af", "Général (PF1 - PF24)");
		put("\u08cb", "Minimiser");

		// The trailing space after the colon is part of the value. The file-name label at 0912 is
		// a separate string spelled with a space before the colon instead.
		put("\u08cc", "Nom de fichier: ");
		put("\u0905", "Token");
		
		//Dialog Dimensions ( Width, Height)
		put("\u08d0",new Dimension(530,160));
		put("\u08e1",new Dimension(530,175));
		put("\u08d1",new Dimension(500,240));
		put("\u08d2",new Dimension(540,160));
		put("\u08d3",new Dimension(530,275));
		put("\u08d4",new Dimension(550,260));
		put("\u08d5",new Dimension(400, 350));
		put("\u08d6",new Dimension(450, 215));
		put("\u08d7",new Dimension(450, 310));
		put("\u08d8",new Dimension(400, 270));
		put("\u08d9",new Dimension(400, 300));
		put("\u08da",new Dimension(420, 200));
		put("\u08db",new Dimension(415, 215));
		put("\u08dc",new Dimension(520, 180));
		put("\u08dd",new Dimension(530, 160));
		// Same size, 520 by 180, as 08dc two lines above. The keys are separate, so either dialog
		// can be resized here without affecting the other.
		put("\u08de",new Dimension(520, 180));
		
		// Macro editor
		put("\u08df", "Syntaxe de commande est invalide!");
		put("\u08e0", "Touche de fonction invalide!");
		// {0} is the rejected file name, and \n moves the advice onto a second line. The '*' and
		// '?' in the text are literal characters shown to the user, not placeholders.
		put("\u08e2", "{0} n´est pas un nom de fichier valable.\nVeuillez choisir un autre nom (* et/ou ? pour afficher tous les fichiers)." );
		put("\u08e3", "Temps d´attente 'Wait Host Quiet Time' a été dépassé. Indiquez une valeur plus petite!");
		put("\u08e4", "Pas de modèles de transfert de fichiers convenants trouvés.");
		put("\u08e6", "ID programme:");
		
		put("\u08e7", "Ligne/Colonne");
		put("\u08e8", "Ligne:");
		put("\u08e9", "Colonne:");		
		put("\u08ea", "Modifier titre");
		put("\u08eb", "Cacher");
		put("\u08ec", "Afficher");
		put("\u08ed", "Maximiser");
		put("\u08ef", "Minimiser");
		put("\u08f0", "Restaurer");
		put("\u08f1", "Message:");
		put("\u08f2", "Champ d´entrée");
		put("\u08f3", "Mot de passe");
		
		put("\u08f4", "Secondes");
		put("\u08f5", "Millisecondes");
		
		put("\u08f6", "Temps muet (Quiet Time):");
		put("\u08f7", "Temps d´attente maximal:");
		put("\u08f8", "Temps:");		
		put("\u08f9", "Position de départ:");
		
		put("\u08fa", "Nom de variable:");
		put("\u08fb", "TANDIS");
		put("\u08fc", "JUSQUE");
		put("\u08fd", "Curseur à");
		put("\u0904", "Status line: ALPHA-NUM");
		put("\u08fe", "à");
		
		// The forbidden characters are only listed in this text. Nothing in this file checks them,
		// so this wording has to be kept in step with whatever code rejects variable names.
		put("\u08ff", "Caractères interdits pour noms de variables: espace, '[', ']', '='.");
		put("\u09f0", "Activer mém.tampon clavier");
		put("\u09f1", "Auto mise-à-zéro après erreur d´utilisateur");
		put("\u09f4", "MF2");

		put("\u09f6", "Mappage touches");
		put("\u09f7", "Touche");
		put("\u09f8", "Type");
		put("\u09f9", "Action");
		put("\u09fb", "Une autre définition pour cette touche existe. Voulez-vous écraser cette définition? ");
		put("\u09fc", "Frappe utilisateur");
		put("\u09fd", "Assigner action");
		put("\u09fe", "Ajouter...");

		put("\u09ff", "Touches adaptées");
		put("\u0a1b", "Standardprotokoll-Layout:");
		put("\u0a1c", "Default");
		put("\u0a1d", "Base");
		put("\u0a1e", "Shift");
		put("\u0a1f", "Ctrl");
		put("\u0a53", "Alt");
		put("\u0a54", "AltGr");
		put("\u0a55", "Ctrl+Shift");
		put("\u0a56", "AltGr+Shift");
		put("\u0a57", "Key Layers");
		put("\u0a58", "Keyboard Layout");
		put("\u0a59", "Alt+Shift");
		
		put("\u0900", "Type session:");
		put("\u0901", "Imprimante");
		
		put("\u0902", "Test...");
		put("\u0903", "Test");
		put("\u0906", "Options");
		put("\u0907", "Grands bouttons");
		put("\u090a", "Affichage");

		put("\u090b", "Supprime le sous-menu et toutes les commandes inclues.");
		put("\u090c", "La commande choisie est un sous-menu. La mise à jour va causer la suppression du menu contextuel. Voulez-vous continuer?");
		put("\u090d", "Cette action va anuller les dernières modifications. Voulez-vous les enregistrer avant de continuer?");
		
		put("\u090e", "Test");
		put("\u090f", "Séparer/Connecter");
		put("\u0912","Nom de fichier :");
		put("\u0913","Prévision");

		put("\u0920", "Précédent");
		put("\u0921", "Suivant");
		put("\u0922", "Modifier...");
		put("\u0923", "Ajouter");
		put("\u0924", "Supprimer");
		put("\u0925", "Mettre à jour");
		put("\u0926", "Type:");
		put("\u0927", "Action:");
		put("\u0928", "Nouveau");

		put("\u092a", "3270");
		put("\u092b", "5250");
		put("\u092c", "VT");
		put("\u0932", "SSH (Secure Shell)");
		put("\u092d", "HP700");
		put("\u092e", "Siemens 97801");
		put("\u092f", "Siemens 9750");
		
		put("\u0930", "Nom:");
		put("\u0931", "Rebaptiser");
		// Two parts joined by " - ", with {0} first and {1} second. The next entry uses the same
		// form, with the second part fixed to "<Défaut>".
		put("\u0c01", "{0} - {1}");
		put("\u0c02", "{0} - <Défaut>");
		// A record of newline-separated parts: the image file name first, then a heading, then the
		// body text. Here BIG_SCHEME.png is the image, "Modèles" is the heading, and the last two
		// lines are the body. The later entries that end with \n right after the heading, such as
		// 0c07, carry no body text.
		put("\u0c04", "BIG_SCHEME.png\nModèles\nListe des modèles disponibles.\nUn modèle est un Configuration pour un aspect spécifique d´une session.");
		put("\u0c05", "BIG_SESSION.png\nSessions\nListe des sessions (écran et imprimantes) disponibles.");
		// The body contains a blank line (\n\n), followed by one connection type per line. Each
		// type except the last is followed by a space before its \n.
		put("\u0c06", "BIG_CONNECTION.png\nConnexions\nCréez une connexion pour chaque hôte auquel vous voulez vous connecter.\n\nConnection types available are:\n\nTN3270E \nTN5250 \nTelnet \nSSH \nHP700 \nSiemens 97801 \nSiemens 9750");
		put("\u0c07",  "BIG_PRINTERICON.png\nImpressions écran\n");
		put("\u0c08",  "BIG_FILETRANSFER.png\nTransferts fichiers\n");
		put("\u0c09",  "BIG_TOOLBAR.png\nBarres de symboles\n");
		put("\u0c0a",  "BIG_DISPLAYICON.png\nAffichages\n");
		put("\u0c0b",  "BIG_KEYBOARD.png\nClaviers\n");
		put("\u0c0c",  "BIG_MOUSE.png\nSouris\n");
		put("\u0c0d",  "BIG_KEYPAD.png\nPanneaux de raccourcis\n");
		put("\u0c0e",  "BIG_HOTSPOTS.png\nHot Spots\n");
		put("\u0c0f",  "BIG_SURFERS.gif\nSurfers Scheme\n");
		put("\u0c10",   "BIG_MACRO.png\nMacros\n");
		put("\u0c11",   "BIG_COLORS.png\nCouleurs\n");
		put("\u0c12",   "BIG_OTHERS.png\nAutres\n");
		put("\u0c13",   "BIG_CONNECTIONPOOL.png\nConnexions de secours\n");
		put("\u0c14",   "BIG_MENU.png\nMenus\n");
		put("\u0c15",   "BIG_CONVTABLES.png\nTableaux de traduction\n");
		put("\u0c16",   "BIG_HOSTPRINTER.png\nImprimantes hôte\n");
		put("\u0c17",   "BIG_HLLAPI.png\nAPIs\n");
		put("\u0c18",   "BIG_CONNINCOMPAT.png\nModèle de connexion incompatible\nHOBLink J-Term ne supporte pas ce type de connexion.");
		
		put("\u0c19", "HOBLink Administration J-Term");
		
		// {0} is filled in by the caller and follows " - " at the end of the window title.
		put("\u0c1a", "HOBLink Éditeur de Sessions J-Term - {0}");

		// action buttons
		put("\u0c1d", "SMALL_CONNECTIONS.png");
		put("\u0c1e", "SMALL_PRINTERICON.png");
		put("\u0c1f", "SMALL_FILETRANSFER.png");
		put("\u0c20",  "SMALL_TOOLBAR.png");
		put("\u0c21",  "SMALL_DISPLAYICON.png");
		put("\u0c22",  "SMALL_KEYBOARD.png");
		put("\u0c23",  "SMALL_MOUSE.png");
		put("\u0c24",  "SMALL_KEYPAD.png");
		put("\u0c25",  "SMALL_HOTSPOT.png");
		put("\u0c26",  "SMALL_SURFERS.gif");
		put("\u0c27",   "SMALL_MACRO.png");
		put("\u0c28",   "SMALL_COLOR.png");
		put("\u0c29",   "SMALL_OTHERS.png");
		put("\u0c2a",   "SMALL_CONNECTIONPOOL.png");
		put("\u0c2b",   "SMALL_MENU.png");
		put("\u0c2c",   "SMALL_CONVTABLES.png");
		put("\u0c2d",   "SMALL_HOSTPRIN.png");
		put("\u0c2e",   "SMALL_HLLAPI.png");

		put("\u0c2f",   "SMALL_SCHOWN.png");
		put("\u0c30",   "SMALL_SCHOTHER.png");
		
		put("\u0c31",  "SMALL_DISPLAYICON.png");
		put("\u0c32",  "SMALL_PRINTERICON.png");

		put("\u0c33", "SMALL_MEMBER.png");
		put("\u0c34",  "SMALL_SESSION.png");
		put("\u0c35", "SMALL_SCHEMES.png");
		
		put("\u0c36", "SMALL_PRINTERDISABLED.png");
		put("\u0c37", "SMALL_DISPLAYDISABLED.png");
		// {0} receives the source from which the scheme was inherited. The next entry says the
		// same for a session.
		put("\u0c38", "Ce modèle ne peut pas être modifié ici. Il a été hérité de {0}");
		put("\u0c39", "Cette session ne peut pas être modifiée ici. Il a été héritée de {0}");
		put("\u0970", "FTP");
		put("\u0971", "IND$FILE");
		put("\u0972", "VM/CMS");
		put("\u0973", "CICS/VSE");
		put("\u0974", "MVS/TSO");
		put("\u0975", "Configuration");
		put("\u0976", "Modèle FTP");
		put("\u0979", "Vorlage IND$FILE {0}");
		put("\u097a", "Système:");
		put("\u097b", "OS/400");
		put("\u097c", "Nom serveur:");
		put("\u097d", "Nom utilisateur:");
		put("\u097e", "Mot de passe:");
		put("\u097f", "Répertoire de départ:");
		put("\u0980", "Essais de connexion:"); 
		put("\u0981", "Mode:");		
		put("\u0984", "Nom du module hôte:");
		put("\u0985", "Envoi touche suppression");
		put("\u0986", "Délai MVS/TSO (Sec.)");
		put("\u0987", "XDFilel");
		put("\u0988", "Étendu");
		put("\u0989", "Calibres");
		put("\u098a", "Taille de paquet (octets):");
		put("\u098b", "Temps d´attente max.(sec.):");
		put("\u098c", "État fenêtre:");
		put("\u098d", "Normal");
		put("\u098e", "Caché");
		put("\u098f", "Automatique");
		put("\u0990", "Attente entre fichiers (sec.):");
		put("\u0991", "Confirmer nom du fichier à envoyer");
		put("\u0992", "Abandonner en cas d´erreur");
		put("\u0993", "Remplacer automatiquement fichier(s) locaux");
		put("\u0994", "Envoi");
		put("\u0995", "Réception");
		put("\u0996", "Défaut système");
		put("\u0997", "Modèle tableau de traduction");
		put("\u0998", "Tableau de traduction:");
		put("\u0999", "Transfert fichiers FTP");
		put("\u099a", "Transfert fichiers IND$FILE");
		// Another Dimension, 600 by 500, placed in the middle of the file-transfer texts. It must
		// be read with a cast, like the other size entries.
		put("\u099b", new Dimension(600, 500));
		put("\u099c", "Calibre de transfert de fichiers");
		put("\u099d", "Caractère générique");
		put("\u099e", "Local");
		put("\u099f", "Distant");
		put("\u09a0", "Nom de calibre est déjà utilisé dans ce modèle."); 
		put("\u09a1", "Caractère générique est déjà utilisé dans ce calibre. Veuillez en choisir un autre."); 
		put("\u09a2", "Assigner caractère générique");
		put("\u09a3", new Dimension(400, 175));
		put("\u09a4", new Dimension(410, 210));
		put("\u09a5","Configuration de défaut");
		put("\u09a6","Options de hôte");
		put("\u09a8","Options supplémentaires");
		put("\u09a9", new Dimension(450, 330));
		// {0} leads the text, so the inserted name comes before the word "Options" in the title.
		put("\u09ac", "{0} Options");
		put("\u09ad", new Dimension(450, 400));
		put("\u09ae", "Assortiment de données");
		put("\u09af", "Format:");
		put("\u09b0", "Longueur:");
		put("\u09b1", new Dimension(600, 410));
		put("\u09b2", "Allocate Space");
		put("\u09b3", "Mémoire:");
		put("\u09b4", "Mémoire supplémentaire:");
		put("\u09b5", "Longueur de bloc:");
		// {0} receives the maximum number of characters allowed in the field.
		put("\u09b6", "N´insérez pas plus que {0} caractères svp.");
		put("\u09b7", new Dimension(375, 250));
		put("\u09b8", "Nouveau modèle de transfert de fichiers");
		put("\u09b9", "Aucun");
		put("\u09ba", "Aucun");
		put("\u09bb", "Tableau de traduction non disponible.");
		put("\u09bc", "Transférer nom et mot de passe lors établissement de connexion");
		put("\u09bd", "Tableaux de traduction");
		put("\u09be", "Utiliser mode passif");
		put("\u09bf", "Fin de ligne:");
		put("\u09c0", "CR LF");
		put("\u09c1", "LF");
		put("\u09c2", "Défaut système");
		put("\u09d0", "Information");
		put("\u09d1", "Nom:");
		put("\u09da", "ID sessions");
		put("\u09db", "Supprimer");
		put("\u09dc", "Supprimer tous");
		put("\u09dd", "ID session");
		put("\u09de", "Choisisser une session");
		put("\u09df", "ID session");
		put("\u09e0", "Nom de session");
		put("\u09e1", "Élément de base de données:");
		put("\u09e2", "Gestionnaire de Sessions");
		put("\u09e3", "Priorité:");
		put("\u09e4", "Sessions choisies:");
		put("\u09e5", "Sessions disponibles:");
		// The Java escape \\ stands for a single backslash, so the stored value is one character
		// long.
		put("\u09e6", "\\");
		put("\u09e7", "Existe déjà");
		put("\u09e8", "Nouveau répertoire");
		put("\u09e9", "Nom de répertoire:");
		put("\u09ea", "Le 'nom' ne peut pas rester vide");
		put("\u09ed", "Vérifier");
		// The text ends with a colon and a space, so the names of the sessions that are not
		// configured correctly can be appended directly after it.
		put("\u09eb", "Une ou plusieures sessions ne sont pas correctement configurées: ");
		put("\u09ec", "Toutes les sessions sont correctement configurées.");
		put("\u0a1a", "Non-protégé normal:");
		put("\u0a00", "Non-protégé intense:");
		put("\u0a01", "Protégé normal:");
		put("\u0a02", "Protégé intense:");
		put("\u0a03", "Bleu");
		put("\u0a04", "Rouge");
		put("\u0a05", "Rose");
		put("\u0a06", "Vert");
		put("\u0a07", "Turquois");
		put("\u0a08", "Jaune");
		put("\u0a09", "Blanc");
		put("\u0a0a", "Noir (fond)");
		put("\u0a0b", "Couleurs hôte");
		put("\u0a0c", "Catégorie:");
		put("\u0a0d", "Curseur");
		put("\u0a0e", "Fond de ligne d´état");
		put("\u0a0f", "Séparateur de ligne d´état");
		put("\u0a10", "Texte de ligne d´état");
		put("\u0a11", "Autres");
		put("\u0a14", "Ignorer paramètres si application supporte couleurs");
		put("\u0a15", "GUI");
		put("\u0a16", "Champ choisi");
		put("\u0a17", "Champ d´entrée");
		put("\u0a18", "Champ protégé");
		put("\u0a19", "Utiliser couleurs système");
		put("\u0b00", "Un ou plusieurs modèle de cette session n´existe(nt) plus.");
		put("\u0b01", "Type de modèles:");
		put("\u0b02", "Modèles disponibles:");
		put("\u0b03", "<Aucun>");
		put("\u0b04", "Lancer session automatiquement");
		put("\u0b0c", "Lancer session dans nouvelle fenêtre");
		put("\u0b05", "Macro pour lancement de session:");
		put("\u0b06", "Macro pour fermeture de session:");
		put("\u0b07", "GUI On The Fly");
		put("\u0b0a", "Réplicable");

		put("\u0b0d", "Cacher session");
		put("\u0b0b", "Symbole de session");
		put("\u0b08", "BIG_DISPLAYICON.png");
		put("\u0b09", "BIG_PRINTERICON.png");
		put("\u0b0e", "Sessions imprimantes assignées:");
		put("\u0a20", "Unités");
		put("\u0a21", "Bords");
		put("\u0a22", "Pouces");
		put("\u0a23", "Centimètres");
		put("\u0a24", "Gauche:");
		put("\u0a25", "Droite:");
		put("\u0a26", "Haut:");
		put("\u0a27", "Bas:");
		put("\u0a28", "Écran(s) par page");
		put("\u0a29", "Inversion noir/blanc");
		put("\u0a2a", "Sans attributs");
		put("\u0a2b", "Centrage d´impression");
		put("\u0a2c", "Afficher maille");
		put("\u0a2d", "Adapter à taille feuille");
		put("\u0a2e", "Adapter à taille écriture choisie");
		put("\u0a2f", "Nuances grises");
		put("\u0a30", "Mono (noir/blanc)");
		put("\u0a31", "True Color (couleur)");
		put("\u0a32", "Bitmap");
		put("\u0a33", "Polices caractères imprimante");
		put("\u0a34", "Par colonnes");
		put("\u0a35", "Par lignes");
		put("\u0a36", "Zone d´impression:");
		put("\u0a37", "Couleur:");
		put("\u0a38", "Taille");
		put("\u0a39", "Envoyer impression à fichier");
		put("\u0a3a", "Ajouter à fichier");
		put("\u0a3b", "Énummérer");
		put("\u0a3c", "Remplacer");
		put("\u0a3e", "Nom:");
		put("\u0a3f", "Paramétrer page...:");
		put("\u0a40", "Défaut:");
		put("\u0a41", "Adapté:");
		put("\u0a42", "Demander:");
		put("\u0a43", "Enregistrer sous");
		put("\u0a44", "Police de caractères");
		put("\u0a45", "Arranger:");
		// The text ends with "et " and has no placeholder. The upper limit must be appended to the
		// string by the caller, rather than substituted into it.
		put("\u0a50", "Insérez une valeur entre 0.000 et ");
		put("\u0a51", "La valeur indiquée est invalide. N´utilsez que des chiffres svp.");
		put("\u0a52", "Indiquez un nom de fichier!");
		put("\u0a70", "Création de sessions écran");
		put("\u0a71", "Création de sessions imprimantes");
		put("\u0a72", "Création des types de modèles suivants:");
		put("\u0a73", "Choisir tous");
		put("\u0a74", "Annuler choix");
		put("\u0a75", "Utilisation de protocoles");
		put("\u0a76", "Droits d´utilisateur");
		put("\u0a77", "Can run sessions more than once");

		put("\u0950", "EHLLAPI");
		put("\u0951", "Host Quiet Time:");
		put("\u0957", "(Millisecondes)");
		put("\u0952", "Activer EHLLAPI");
		put("\u0953", "3270 Systèmte FT:");
		put("\u0954", "Limite octet:");
		put("\u0955", "1 octet");
		put("\u0956", "4 octets");
		put("\u0d00", "Défini par utilisateur");
		put("\u0d01", "Touches de fonction d'application");
		put("\u0d03", "Écrire et envoyer combinaison de caractères");
		put("\u0d04", "Positionner curseur et envoyer");
		put("\u0d05", "Erreur dans ligne d´état");
		put("\u0d02", "Uniform Resource Locator (URLs)");
		put("\u0d06", "3D Hot Spots");
		put("\u0d07", "Hot Spot");
		put("\u0d08", "Action:");
		put("\u0d09", "Hot Spot avec ce nom existe déjà. Voulez-vous l´écraser?");
		put("\u0d0a", "Touches F 3270");
		put("\u0d0b", "Touches F 5250");
		put("\u0d0c", "Touches F VT");
		// The patterns "#fn#", "#nn#" and "##" appear literally in these labels and again in the
		// messages at 0d16 and 0d18. Renaming the tokens means editing all of these texts
		// together.
		put("\u0d0d", "#fn# (touches fonction)");
		put("\u0d0e", "#nn# (commandes)");
		put("\u0d0f", "## (symbole #)");
		put("\u0d10", "Formats");
		put("\u0d11", "Format");
		put("\u0d12", "Format:");
		put("\u0d13", "Action:");
		put("\u0d14", "nn");
		put("\u0d15", "nn + Entrée");
		put("\u0d16", "Un Hot Spot qui représente une touche de fonction, doit contenir le format '#nn#' ou '#fn#' (ce dernier représente la touche utilisée).");
		put("\u0d17", "Format Hot Spot invalide.");
		
		// Holds the same text as 0d16. The two are separate keys, so a correction made to one has
		// to be repeated in the other.
		put("\u0d18", "Un Hot Spot qui représente une touche de fonction, doit contenir le format '#nn#' ou '#fn#' (ce dernier représente la touche utilisée).");
		put("\u0d19", "Le format Hot Spot ne permet qu´un identifiant numérique valable.");
		
		put("\u0e00", "Page code de base:");
		put("\u0e01", "EBCDIC en Windows(819)");
		put("\u0e02", "EBCDIC en OEM(850)");
		put("\u0e03", "Windows(819) en EBCDIC");
		put("\u0e04", "OEM(850) en EBCDIC");
		put("\u0e05", "Entrées adaptées");
		put("\u0e06", "Position");		
		put("\u0e07", "Cette Position existe déjà. Voulez-vous l´écraser?");
		put("\u0e10", "Disponible:");
		put("\u0e11", "Afficher journal en cas d´erreur");
		put("\u0e12", "Cacher journal lors établissement de connexion");
		put("\u0e13", "Connexion");
		put("\u0e14", "Type");
		// {0} is the name already in use. The escaped quotes put it in double quotes, and \n puts
		// the request for another name on a second line.
		put("\u1000","Nom \"{0}\" existe déjà.\nIndiquez un autre nom svp.");
		// Readable keys instead of single-character codes. The value is a relative path ending in
		// '/', so a page name can be appended to it directly.
		put("HELPBASE", "help/en/JTerm/Content/");
		// Equals the HELPBASE value followed by "shared/", which places the shared pages in a
		// subdirectory of the same help tree.
		put("SHRHELPBASE", "help/en/JTerm/Content/shared/");									
	}
}
