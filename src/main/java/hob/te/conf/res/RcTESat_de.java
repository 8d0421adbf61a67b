/*
 * Supplies the German text, dialog sizes, icon file names and help paths for a settings editor by
 * filling one keyed table. getContents is the only method, and it does nothing but call the
 * inherited put once per entry. Keys are single characters written as Unicode escapes, grouped by
 * screen into ranges such as connection, host printer, display, window, file transfer, colors and
 * help panels. Most values are Strings, but some are java.awt.Dimension objects and two are String
 * arrays, so whoever reads a key must expect the type stored under it. Several strings carry
 * {0}/{1} slots, newline-separated panel layouts or pipe-separated lists.
 */
package hob.te.conf.res;

import hob.tools.HashtableResourceBundle;

import java.awt.Dimension;

/**
 * Resource bundle containing the German strings for the settings administration.
 */
public class RcTESat_de extends HashtableResourceBundle {

    /**
     * Fills the table with the contents of this bundle.
     */
    @Override
    protected final void getContents() {
        put("\u0441","Verbindung");
        put("\u0442","Bildschirmausdruck");
        put("\u0443","Dateitransfer");
        put("\u0444","Symbolleiste");
        put("\u0445","Anzeige");
        put("\u0446","Tastatur");
        put("\u0447","Maus");
        put("\u0448","Keypad");
        put("\u0449","Hot Spots");
        put("\u044a","Surfer");
        put("\u044c","Farbe");
        put("\u044d","Weitere");
        put("\u044e","Ersatzverbindungen");
        put("\u044f","Men\u00fc");
        put("\u0450","\u00dcbersetzungstabelle");
        put("\u0451","Host-Drucker");
        put("\u0452","APIs");
        put("\u0453","Session");
        put("\u0454","Vorlagenname:");
        put("\u0455","Vorlagen");
        put("\u0456","Session");
        put("\u0458","Session-Name:");
        put("\u0500","TN3270E");
        put("\u0501","Host-Name / IP-Adresse:");
        put("\u0502","Entfernter Port:");
        put("\u0503","Terminal-Typ:");
        put("\u0505","SSL/TSL-Sicherheit verwenden");
        put("\u0506","Ger\u00e4t");
        put("\u0507","Ressource / Ger\u00e4tename:");
        put("\u0508","Benutzername als Pr\u00e4fix");
        put("\u0509","Benutzername als Suffix");
        put("\u050a","HOBCOM-Konfiguration");
        put("\u050b","HOBCOM-Unterst\u00fctzung");
        put("\u0504","Kerberos verwenden");
        put("\u050c","Benutzername:");
        put("\u050d","Passwort:");
        put("\u050e","ID-Nummer:");
        put("\u050f","Druckertreiber:");
        put("\u053d","Java 1.5 oder neuer werden f\u00fcr Verbindungen mit HOBY2 ben\u00f6tigt.");
        put("\u0540","DruckerPort:");
        put("\u0510","Datenverschl\u00fcsselung:");
        // One String carries a whole choice list, with the items separated by '|'. Splitting on
        // '|' gives 16 items, each of the form "NN - name"; the first begins with "06 - " and the
        // last with "99 - ". Do not add a '|' inside an item name, or the split count changes.
        put("\u0544","06 - Siemens PT Series|07 - Mannesmann MT Series|08 - Mannesmann MT 78D|09 - Epson SQ2550|10 - HP Laser Jet Codepage Roman 8|12 - Epson LQ Series|13 - HP LaserJet Codepage Latin-1 (ISO 8859-1)|14 - HP LaserJet Codepage PC-8|18 - HP LaserJet Codepage Roman 9|20 - HP LaserJet Codepage PC 850|28 - HP LaserJet Codepage PC 858|42 - Epson LX - DFX8000|49 - Epson SQ Series|97 - Universal Codepage Latin-1 (ISO 8859-1)|98 - Universal Codepage PC 850|99 - Universal Codepage Roman 8");
        put("\u0511","TN5250");
        put("\u0512","Host");
        // This entry and the next are a pair of alternatives: give the value when the connection
        // is made, or use the values that follow.
        put("\u0513","bei Verbindungsaufbau angeben");
        put("\u0514","folgende Angaben verwenden:");
        put("\u0515","Port:");
        put("\u052c","LU:");
        put("\u0517","PC-Benutzername als Pr\u00e4fix");
        put("\u0518","PC-Benutzername als Suffix");
        put("\u0519","Verbindungsoptionen");
        put("\u051a","Host-Codepage:");
        put("\u051b","Host-Alarm");
        put("\u051c","Session-Gr\u00f6\u00dfe:");
        put("\u051d","Datenkomprimierung verwenden");
        put("\u051e","Verbindung automatisch aufbauen");
        put("\u0541","Session nach Verbindungsabbau schlie\u00dfen");
        // The unit of each timing field (Sek. for seconds, Min. for minutes) is written into the
        // label itself. Anyone changing a field's unit has to change the label text too.
        put("\u051f","Warten auf Verbindung (Sek.)");
        put("\u0520","Bei Abbruch wiederherstellen nach (Sek.)");
        put("\u0521","Trennen nach Leerlauf von (Min.)");
        // The escaped \" characters put literal double quotes around the phrase "Keep alive" in
        // the displayed label.
        put("\u052e","\"Keep alive\"-Nachricht senden nach (Min.)");
        put("\u0522","Terminal-Typ");
        put("\u0523","Alle");
        // The trailing space after "Aktuell" is part of the value and shows up wherever the text
        // is displayed. Trimming it could change the layout next to this label.
        put("\u0524","Aktuell ");
        put("\u0525","Angepasst");
        put("\u0526","7-bit Control Codes senden");
        put("\u0527","Telnet");
        put("\u052d","SSH");
        put("\u0529","Kerberos Single SignOn verwenden");
        put("\u052a","SSH-Konfiguration");
        put("\u052b","Daten nach UTF-8 \u00fcbersetzen");
        // The two literals are joined with "+". The "\n" at the end of the first makes the message
        // two lines long, with the second line asking the user to pick a matching font in the
        // display template.
        put("\u053f","Der Terminaltyp 'VT-UTF8' wird von den HOBLink Schriftarten nicht unterst\u00fctzt!\n"+
                     "Bitte w\u00e4hlen Sie in der Vorlage \"Anzeige\" eine entsprechende Schriftart aus.");
        put("\u0545","Euro-Host Code Page benutzen");
        put("\u0546","Zuf\u00e4llige Verbindungsvorlage");
        put("\u0547","HOBLink SSH verwenden");
        // The second literal starts with a space. Without it the concatenation would run the two
        // sentences together with no gap after the period.
        put("\u0548","Verwenden Sie HOB EA Administration, um den SSH-Port und andere Einstellungen zu konfigurieren."+
                     " HOBLink SSH ist eine kostenpflichtige HOB-Software.");
        put("\u0549","Keine");
        put("\u054a","Sicherheit:");
        put("\u054b","Lokaler Port:");
        put("\u054c","Lokale Station:");
        put("\u054d","Anwendung \u00fcber Portnummer adressieren");
        put("\u054e","Drucker Server");
        put("\u054f","HOB WebSecureProxy verwenden");
        put("\u0550","HOB WSP");
        put("\u0551","Verbindung");
        put("\u0552","WebSecureProxy");
        put("\u0553","Port");
        put("\u0554","WSP-Konfiguration von HOB Startoptionen-Manager \u00fcbernehmen");
        put("\u0556","WSP Socks Server");
        put("\u0557","bei Verbindungsaufbau w\u00e4hlen");
        put("\u0558","Socks Server-Name:");
        put("\u0559","Direkt");
        put("\u055a","Load Balancing");
        put("\u055b","WSP Server");
        put("\u055c","Server:");
        put("\u055d","Hinzuf\u00fcgen & Schlie\u00dfen");
        put("\u055e","Aktualisieren & Schlie\u00dfen");
        // The only non-String value in this group: a java.awt.Dimension of width 460 and height
        // 200. A reader must fetch it as an object, since it is not text.
        put("\u055f", new Dimension(460, 200));
        put("\u0560","Warnung: f\u00fcr die Verbindung zu HOB WebSecureProxy ist SSL-Sicherheit erforderlich. Diese Einstellung muss jetzt aktiviert werden.");
        put("\u0561","Es wurden keine Server in der Registerkarte \"HOB WSP\" konfiguriert.");
        put("\u05a0","Systemstandard");
        put("\u05a1","\u00D6sterreich 273/1141");
                put("\u05a2","Wei\u00DFru\u00DFland 1025/1154");
                put("\u05a3","Belgien 037/1140");
                put("\u05a4","Bosnien/Herzegowina 870/1153");
                put("\u05a5","Brasilien 037/1140");
                put("\u05a6","Bulgarien 1025/1154");
                put("\u05a7","Kanada (Franz\u00F6sisch) 500/1148");
                put("\u05a8","Kanada 037 / 1140");
                put("\u05a9","Kroatien 870/1153");
                put("\u05aa","Tschechien 870/1153");
                put("\u05ab","D\u00E4nemark 277/1142");
                put("\u05ac","Finnland 278/1143");
                put("\u05ad","Frankreich 297/1147");
                put("\u05ae","Ehem. jug. Rep. Mazedonien 1025/1154");
                put("\u05af","Deutschland 273/1141");
                put("\u05b0","Griechenland 875");
                put("\u05b1","Ungarn 870/1153");
                put("\u05b2","Italien 280/1144");
                put("\u05b3","Lateinamerika (Spanisch) 284/1145");
                put("\u05b4","Niederlande 037/1140");
                put("\u05b5","Norwegen  277/1142");
                put("\u05b6","Polen 870/1153");
                put("\u05b7","Portugal 037/1140");
                put("\u05b8","Rum\u00E4nien 870/1153");
                put("\u05b9","Ru\u00DFland 1025/1154");
                put("\u05ba","Serbien 1025/1154");
                put("\u05bb","Slowakei 870/1153");
                put("\u05bc","Slowenien 870/1153");
                put("\u05bd","Spanien 284/1145");
                put("\u05be","Schweden 278/1143");
                put("\u05bf","Schweiz 500/1148");
                put("\u05c0","Gro\u00DFbritannien 285/1146");
                put("\u05c1","USA 037/1140");
                put("\u05c2","T\u00FCrkei 1026/1155");
                put("\u05c3","Litauen 1112/1156");
                put("\u05c4","Lettland 1112/1156");
                put("\u05c5","Estland 1122/1157");
                put("\u05c6","USA II (Open Systems) 1047");
        put("\u05c7","Verbindungsart w\u00e4hlen");
        put("\u05c8","Verbindungsart:");
        put("\u05c9","Grafik");
        put("\u05ca","Zellengr\u00f6\u00dfe der Zeichen:");
        put("\u05cb","Automatisch");
        // The three fixed cell sizes keep their dimensions and model number inside the label text.
        // The automatic choice is the entry just above.
        put("\u05cc","9 x 12 (Model 4)");
        put("\u05cd","9 x 16 (Model 3)");
        put("\u05ce","9 x 21 (Model 2)");
        put("\u05cf","TNHP700");
        put("\u05d0","TN97801");
        put("\u05d1","TN9750");
        put("\u05d2","Partner:");
        put("\u05d3","Benutzernachricht:");
        put("\u05d5","Bildschirmbreite");
        put("\u05d6","Bildschirmh\u00f6he");
        put("\u05d7","Terminal-Typ 'IBM-DYNAMIC' benutzen");
        // Two validation messages for hexadecimal input. The first asks for exactly two digits;
        // the second asks only for a hex number.
        put("\u0542","Geben Sie eine g\u00fcltige zweistellige hexadezimale Zahl an.");
        put("\u0543","Bitte tragen Sie eine Hexadezimalzahl ein.");

        put("\u060a","Allgemein");
        put("\u0600","Windows-Drucker verwenden");
        put("\u0601","Escape-Druckermodus");
        put("\u060b","GDI-Druckermodus");
        put("\u0602","Drucker");
        put("\u0603","Codepage:");
        put("\u0604","\u00DCbersetzungstabelle:");
        put("\u0605","Schriftart:");
        put("\u0606","Rand oben einstellen (Zoll):");
        put("\u0607","Rand links einstellen (Zoll):");
        put("\u0608","keine Sense-Code-Meldung bei Fehler");
        put("\u0609","Seitenvorschub bei Dokumentende");
        put("\u0643","Drucker Trace");
        put("\u060c","Zeichen pro Zoll:");
        put("\u060d","Zeilen pro Zoll:");
        put("\u060e","Max. Zeilen pro Seite:");
        put("\u060f","Max. Zeichen pro Zeile:");
        // "FF nach Zeitüberschr." keeps the abbreviation FF inside the label. The timeout unit,
        // seconds, is again part of the text.
        put("\u0610","FF nach Zeit\u00FCberschr. (Sek.):");
        put("\u0611","Druck abschlie\u00DFen mit:");
        put("\u0612","End Bracket");
        put("\u0613","Seitenende");
        put("\u0614","Session-Ende");
        put("\u0615","Neue Zeile nach DSC End Mark");
        put("\u0616","Nullzeilenunterdr\u00FCckung - DSC");
        put("\u0617","Nullzeilenunterdr\u00FCckung - SCS");
        put("\u0618","Optimal anpassen");
        put("\u0619","5250");
        put("\u061a","Nachrichtenwarteschlange:");
        put("\u061b","Nachrichtenbibliothek:");
        put("\u061c","Host-Schriftart:");
        put("\u061d","Host-Druckumwandlung");
        put("\u061e","Druckermodell:");
        put("\u061f","Papierzufuhr 1:");
        put("\u0620","Papierzufuhr 2:");
        put("\u0621","Anpassungsobjekt:");
        put("\u0622","Anpassungsbibliothek:");
        put("\u0623","Escape-Drucker");
        put("\u0624","Druckerdefinitionsdatei (PDF)");
        put("\u0625","Bypass ASCII-Zeichen:");
        put("\u0626","ASCII Passthrough aktivieren");
        put("\u0627","Startkennung:");
        put("\u0628","Endkennung:");
        put("\u0629","Ausgabe in Datei umleiten");
        put("\u062a","Datei:");
        put("\u0104","An Datei anh\u00E4ngen");
        put("\u062c","Fortlaufend numerieren");
        put("\u062d","Datei ersetzen");
        put("\u062e","Datei");
        put("\u062f","Beschreibung");
        put("\u0630","Keine");
        put("\u0631","Gleich");
        // Paper size names. Where metric sizes are given, their millimetre measurements are
        // written into the text, e.g. A4 as 210 x 297mm.
        put("\u0632","Letter");
        put("\u0633","Legal");
        put("\u0634","Executive");
        put("\u0635","A4 (210 x 297mm)");
        put("\u0636","A5 (148 x 210mm)");
        put("\u0637","B5 (182 x 256mm)");
        put("\u0638","Continuous (8 inch)");
        put("\u0639","Continuous (13.5 inch)");
        put("\u063a","A3 (297 x 420mm)");
        put("\u063b","B4 (157 x 364mm)");
        put("\u063c","Ledger (11 x 17 inch)");

        // A String array of 31 font choices, sorted ascending by their three-digit leading number,
        // each in the form "NNN - name". Reading the number means taking the text before " - ";
        // for "020 - Pica" that gives "020". The array's order is the order in which the entries
        // are stored.
        put("\u063d", new String[] {
         "003 - OCR-B"
        ,"005 - Rhetoric/Orator"
        ,"011 - Courier 10"
        ,"012 - Prestige Pica"
        ,"013 - Artisan"
        ,"018 - Courier Italic"
        ,"019 - OCR-A"
        ,"020 - Pica"
        ,"026 - Gothic"
        ,"039 - Gothic Bold"
        ,"040 - Gothic Text"
        ,"041 - Roman Text"
        ,"042 - Serif Text"
        ,"043 - Serif Italic"
        ,"046 - Courier Bold"
        ,"066 - Gothic Text 12"
        ,"068 - Gothic Italic 12"
        ,"069 - Gothic Bold 12"
        ,"070 - Serif Text 12"
        ,"071 - Serif Italic 12"
        ,"072 - Seif Bold 12"
        ,"075 - Courier 12"
        ,"084 - Script 12"
        ,"086 - Prestige-Elite 12"
        ,"087 - Letter Gothic"
        ,"221 - Prestige 15"
        ,"222 - Gothic 15"
        ,"233 - Courier 15"
        ,"252 - Courier 17"
        ,"258 - Gothic 18"
        ,"300 - Gothic 16.7"
    });
    
        // A String array of 21 printer model identifiers, each beginning with "*". This is the
        // second and last array value in the table, and a reader has to treat the key as an array,
        // not as a String.
        put("\u063e", new String[] {
    	        "*HP500"
    	       ,"*HP520"
    	       ,"*HP550"
    	       ,"*HP560"
    	       ,"*HPII"
    	       ,"*HPIID"
    	       ,"*HPIII"
    	       ,"*HPIIID"
    	       ,"*HPIIIP"
    	       ,"*HPIIIS"
    	       ,"*HP4"
    	       ,"*HP5"
    	       ,"*HP5SI"
    		   ,"*EPDFX8000"
    	       ,"*EPFX850"
    		   ,"*EPLQ510"
    		   ,"*EPSQ870"
    	       ,"*OKI400"
    	       ,"*OKI800"
    	       ,"*IBM3812"
    	       ,"*IBM3912HP"});

        // {0} is the lower and {1} the upper bound of the allowed range. Filling them with 1 and
        // 99 gives "Geben Sie bitte eine Zahl zwischen 1 und 99 ein."
        put("\u063f","Geben Sie bitte eine Zahl zwischen {0} und {1} ein.");
        put("\u0640","Geben Sie bitte eine Zahl ein.");
        put("\u0641","Druckausgabeziel:");
        put("\u0642","Konfigurieren...");
        put("\u0644","Escape-Sequenz:");
        put("\u0645","HP Laser-Drucker");

        put("\u0700","Ansicht zentrieren");
        put("\u0701","AutoSchriftgr\u00F6\u00DFe");
        put("\u0703","Proportionale Grafikdarstellung");
        put("\u0705","Blinkmodus");
        put("\u0706","aus");
        put("\u0708","an");
        put("\u0709","Schriftart");
        put("\u070a","Name");
        put("\u070c","Normal");
        put("\u070d","Fett");
        put("\u070e","Kursiv");
        put("\u070f","Fett & Kursiv");
        put("\u0710","Muster");
        // Sample text for the font preview. Its digits let the preview show numerals alongside
        // letters.
        put("\u0711","Mustertext 012345");
        put("\u0712","Cursor");
        put("\u0713","Form:");
        put("\u0714","Horizontal");
        put("\u0715","Vertikal");
        put("\u0716","Block");
        put("\u0719","Blinkend");
        put("\u0717","Form \u00E4ndern beim Einf\u00FCgen");
        put("\u071a","Lineal");
        put("\u071b","Lineal anzeigen");
        put("\u071c","Folgt Cursor");
        put("\u071d","Fadenkreuz");
        put("\u071e","Auswahlmarkierung");
        put("\u0720","Punkte");
        put("\u0721","Massiv");
        put("\u0722","F\u00FCllen");
        put("\u0723","Entfernen nach Editiervorgang");
        put("\u0724","Format");
        put("\u0725","Zeilenweise markieren");
        put("\u0726","Bereich markieren");
        put("\u0727","Zwischenablage");
        // Clipboard format names. Some are file-format names and are kept untranslated.
        put("\u0728","Formate");
        put("\u0729","Text");
        put("\u072a","Sylk");
        put("\u072b","Biff");
        put("\u072c","Lotus 123 (WK3)");
        put("\u072d","ASCII mit Attributen");
        put("\u072f","Optionen f\u00FCr Einf\u00FCgevorgang");
        put("\u0730","in gesch\u00FCtzten Feldern fortsetzen");
        put("\u0731","in gesch\u00FCtzten Feldern anhalten");
        put("\u0732","automatisch \u00FCberspringen");
        put("\u0733","als Tasten einf\u00FCgen");
        put("\u0734","CR/LF ignorieren");
        put("\u0735","Tabstops ignorieren");
        put("\u072e","keine Worttrennung");
        put("\u073d","Zeilenumbruch");
        put("\u0736","Move Space");
        put("\u0737","Eingabemarke");
        put("\u0738","Insert Space");
        // The 3270 numeric-field option takes one of the three values that follow: off, level 1 or
        // level 2.
        put("\u0739","3270-Numerik:");
        put("\u073a","Aus");
        put("\u073b","Stufe 1");
        put("\u073c","Stufe 2");
        put("\u073f","Lokales Echo");
        put("\u0740","Spalten:");
        put("\u0741","Zeilen:");
        put("\u0746","Neue Zeile-Modus");
        put("\u0747","Automatischer Zeilenumbruch");
        put("\u0749","Tabstop-Positionen");
        // {0} is the offending tab-stop text. The allowed range 0 to 132 is written into the
        // message itself, so a change to the accepted range also needs a change to this string.
        put("\u074a","Tabstop \"{0}\" ist fehlerhaft. G\u00FCltiger Bereich: 0 und 132");
        put("\u074b","Tabstop \"{0}\" ist fehlerhaft. Zeichenfolge ist ung\u00FCltig.");
        // The literal "(+n)" names the interval notation for tab stops. The message says that no
        // further tab stops may follow such an interval entry.
        put("\u074c","Weitere Tabstops, die der Angabe von Tabstopintervallen (+n) folgen, sind ung\u00FCltig.");
        put("\u074d","Systemprotokoll");

        put("\u0800","Fenster");
        put("\u0801","Anzeige");
        put("\u0802","Titelleiste anzeigen");
        put("\u0803","Men\u00FCleiste anzeigen");
        put("\u0804","Symbolleiste anzeigen");
        put("\u0805","Statusleiste anzeigen");
        put("\u0806","Titelleiste");
        put("\u0807","Text f\u00FCr Fenstertitel:");
        put("\u0808","VT-Einstellungen");
        put("\u0809","Benutzerdefinierte Tasten sch\u00FCtzen");
        put("\u080a","Benutzerpr\u00E4ferenzen sch\u00FCtzen");
        put("\u080b","Zeichensatzmodus:");
        put("\u080d","L\u00E4ndereinstellung:");
        put("\u080e","R\u00FCckmeldung:");
        put("\u080f","Modus R\u00FCckschritttaste:");
        put("\u0810","R\u00FCckschritt");
        put("\u0811","Keypad-Modus: ");
        put("\u0812","Numerisch");
        put("\u0813","Cursor-Tasten:");
        put("\u0814","Normal");
        put("\u0815","Anwendung");
        put("\u0816","Benutzerdefinierte Optionen");
        put("\u0817","Option");
        put("\u0818","Wert");
        put("\u0819","Option:");
        put("\u081a","Wert:");
        put("\u081c","Andere Taste mit identischem Namen wurde gefunden. M\u00F6chten Sie diese aktualisieren?");

        put("\u081d","HTTP Proxy");

        put("\u081f","Britisch");
        put("\u0820","Niederl\u00E4ndisch");
        put("\u0821","Finnisch");
        put("\u0822","Franz\u00F6sisch");
        put("\u0823","Franko-Kanadisch");
        put("\u0824","Deutsch");
        put("\u0825","Italienisch");
        put("\u0826","Norwegisch / D\u00E4nisch");
        put("\u0827","Spanisch");
        put("\u0828","Schwedisch");
        put("\u0829","Schweizerisch");
        put("\u0830","Multinational");
        put("\u0831","National");
        put("\u0832","PC Zeichensatz 850");

        // Proxy choices: a proxy server, a proxy configuration file, a direct connection or the
        // JVM's own network settings.
        put("\u084a","Proxy Server verwenden");
        put("\u084b","Proxy Server-Konfigurationsdatei verwenden");
        put("\u084c","Host-Name:");
        put("\u084d","Direkte Verbindung");
        put("\u084e","Netzwerkeinstellungen der JVM verwenden");

        // Mouse-button labels and double-click, used when assigning actions to the mouse.
        put("\u0860","Linke Taste");
        put("\u0861","Mittlere Taste");
        put("\u0862","Rechte Taste");
        put("\u0865","Doppelklick");

        put("\u08a0","Immer einblenden");
        put("\u08a1","Zeilen:");
        put("\u08a2","Position:");
        put("\u08a3","Oben");
        put("\u08a4","Unten");
        put("\u08a5","Frei positionierbar");
        put("\u08a6","An Cursor-Position einblenden");
        put("\u08a7","Keypad anpassen...");

        // The value is padded with a space on both sides, and those spaces appear when it is
        // displayed.
        put("\u08ab"," Protokoll ");
        put("\u08ac","HOBCOM");
        put("\u08ad","Protokoll w\u00E4hlen");
        put("\u08ae","Keypad konfigurieren");
        put("\u08af","Allgemein (PF1 - PF24)");
        put("\u08cb","Minimieren");
        put("\u08cc","Dateiname: ");

        put("\u0905","Token");

        put("\u08d0", new Dimension(530,160));
        put("\u08e1", new Dimension(530,175));
        put("\u08d1", new Dimension(500,240));
        put("\u08d2", new Dimension(540,160));
        put("\u08d3", new Dimension(530,275));
        put("\u08d4", new Dimension(550,260));
        put("\u08d5", new Dimension(400,350));
        put("\u08d6", new Dimension(450,215));
        put("\u08d7", new Dimension(450,310));
        put("\u08d8", new Dimension(400,270));
        put("\u08d9", new Dimension(400,300));
        put("\u08da", new Dimension(420,200));
        put("\u08db", new Dimension(415,215));
        put("\u08dc", new Dimension(520,180));
        put("\u08dd", new Dimension(530,160));
        put("\u08de", new Dimension(520,180));

        put("\u08df","Befehlssyntax ist nicht korrekt!");
        put("\u08e0","Ung\u00FCltige Funktionstaste!");
        // {0} is the rejected file name, and "\n" splits the message into two lines. For example,
        // "a:b" gives "a:b ist kein gültiger Dateiname." and then the hint that * and ? list all
        // names.
        put("\u08e2","{0} ist kein g\u00FCltiger Dateiname.\nGeben Sie einen korrekten Dateinamen an (* und/oder ?, um alle Dateinamen anzuzeigen).");
        put("\u08e3","Maximalwert f\u00FCr Wait Host Quiet Time ist \u00FCberschritten. Gebe Sie einen kleineren Wert an!");
        put("\u08e4","Keine geeigneten Vorlagen f\u00FCr Dateitransfer vorhanden.");
        put("\u08e6","Programm-ID:");
        put("\u08e7","Zeile/Spalte");
        put("\u08e8","Zeile:");
        put("\u08e9","Spalte:");
        put("\u08ea","Titel \u00e4ndern");
        put("\u08eb","Verbergen");
        put("\u08ec","Zeigen");
        put("\u08ed","Maximieren");
        put("\u08ef","Minimieren");
        put("\u08f0","Wiederherstellen");
        put("\u08f1","Meldung:");
        put("\u08f2","Eingabefeld");
        put("\u08f3","Passwort");
        put("\u08f4","Sekunden");
        put("\u08f5","Millisekunden");
        // Trailing spaces pad "Quiet Time:" to a wider fixed length. They are part of the value.
        put("\u08f6","Quiet Time:       ");
        put("\u08f7","Max. Wartezeit:");
        put("\u08f8","Zeit:");
        put("\u08f9","Startposition:");
        put("\u08fa","Variablenname:");
        put("\u08fb","WAHREND");
        put("\u08fc","BIS");
        put("\u08fd","Cursor in");
        put("\u0904","Statuszeile: ALPHA-NUM");
        put("\u08fe","in");
        // The message lists the characters it forbids in variable formats: the space, '[', ']' and
        // '='.
        put("\u08ff","Leerzeichen sowie die Zeichen '[',']' oder '=' sind als Variablenformat unzul\u00e4ssig.");
        put("\u09f0","Tastenpuffer aktivieren");
        put("\u09f1","Benutzerfehler automatisch zur\u00fccksetzen");
        put("\u09f4","MF2");
        put("\u09f6","Tastenbelegung");
        put("\u09f7","Taste");
        put("\u09f8","Typ");
        put("\u09f9","Aktion");
        put("\u09fb","F\u00FCr diese Taste existiert bereits ein Eintrag. M\u00F6chten Sie diesen aktualisieren?");
        put("\u09fc","Benutzereingabe");
        put("\u09fd","Aktion zuordnen");
        put("\u09fe","Hinzuf\u00FCgen...");
        put("\u09ff","Angepasste Tasten");
        put("\u0a1b","Standardprotokoll-Layout:");
        put("\u0a1c","Default");
        put("\u0a1d","Base");
        put("\u0a1e","Shift");
        put("\u0a1f","Ctrl");
        put("\u0a53","Alt");
        put("\u0a54","AltGr");
        put("\u0a55","Ctrl+Shift");
        put("\u0a56","AltGr+Shift");
        put("\u0a57","Key Layers");
        put("\u0a58","Keyboard Layout");
        put("\u0a59","Alt+Shift");

        put("\u0900","Session-Typ:");
        put("\u0901","Drucker");
        put("\u0902","Test...");
        put("\u0903","Test");
        put("\u0906","Optionen");
        put("\u0907","Gro\u00DFe Schaltfl\u00E4chen");
        put("\u090a","Ansicht");
        put("\u090b","L\u00F6scht das Balkenmen\u00FC und alle darin enthaltenen Befehle.");
        put("\u090c","Der gew\u00E4hlte Men\u00FCbefehl ist ein Balkenmen\u00FC. "+
                    "Durch den Aktualisierungsvorgang wird das zugeh\u00F6rige Kontextmen\u00FC gel\u00F6scht? Fortsetzen?");
        put("\u090d","Das Durchf\u00FChren dieser Aktion macht die soeben erfolgten \u00C4nderungen zunichte. "+
                    "M\u00F6chten Sie diese speichern bevor Sie fortsetzen?");
        put("\u090e","Test");
        put("\u090f","Trennen/Verbinden");
        put("\u0912","Dateiname :");
        put("\u0913","Vorschau");
        put("\u0920","Auf");
        put("\u0921","Ab");
        put("\u0922","Bearbeiten...");
        put("\u0923","Hinzuf\u00FCgen");
        put("\u0924","Entfernen");
        put("\u0925","Aktualisieren");
        put("\u0926","Typ:");
        put("\u0927","Aktion:");
        put("\u0928","Neu");

        put("\u092a","3270");
        put("\u092b","5250");
        put("\u092c","VT");
        put("\u0932","SSH (Secure Shell)");
        put("\u092d","HP700");
        put("\u092e","Siemens 97801");
        put("\u092f","Siemens 9750");

        put("\u0930","Name:");
        put("\u0931","Umbenennen");

        put("\u0c01", "{0} - {1}");

        put("\u0c02", "{0} - <Standard>");

        put("\u0c04",
        "BIG_SCHEME.png\n" +
        "Vorlagen\n" +
        "Zeigt die \u00DCbersicht aller aktuell verf\u00FCgbaren Vorlagen an.\n" +
        "Vorlagen enthalten spezifische Einstellungen, die die HOBLink-Session steuern."
        );
        put("\u0c05",
        "BIG_SESSION.png\n" +
        "Sessions\n" +
        "Zeigt die \u00DCbersicht aller aktuell verf\u00FCgbaren Bildschirm- und Drucker-Sessions."
        );
        // The body lists the connection types one per line. Each name ends with a space before its
        // "\n", and that space is part of the displayed text.
        put("\u0c06",
        "BIG_CONNECTION.png\n" +
        "Verbindung\n" +
        "Richten Sie f\u00FCr jeden Host, zu dem Sie eine Verbindung aufbauen m\u00F6chten, eine Vorlage diesen Typs ein.\n" +
        "\n" +
        "Folgende Verbindungsarten sind verf\u00FCgbar:\n" +
        "\n" +
        "TN3270E \n" +
        "TN5250 \n" +
        "Telnet \n" +
        "SSH \n" +
        "HP700 \n" +
        "Siemens 97801 \n" +
        "Siemens 9750"
        );
        put("\u0c07",
        "BIG_PRINTERICON.png\n" +
        "Bildschirmausdruck\n" +
        "In dieser Vorlage w\u00E4hlen Sie den Drucker, auf den die Druckausgabe erfolgt. " +
        "Fordert Sie bei jedem Druckvorgang auf, einen Druck zu w\u00E4hlen.\n" +
        "\n" +
        "Sie k\u00F6nnen verschiedene Optionen einstellen wie z.B. Seitenr\u00E4nder, Schriftart und Druck zentrieren etc.\n" +
        "\n" +
        "Dar\u00FCber hinaus lassen sich mehrere Bildschirme komfortabel auf einer Seite ausdrucken."
        );
        put("\u0c08",
        "BIG_FILETRANSFER.png\n" +
        "Dateitransfer\n" +
        "Richtet dateitransferspezifische Einstellungen ein."
        );
        put("\u0c09",
        "BIG_TOOLBAR.png\n" +
        "Symbolleiste\n" +
        "Mit dieser Vorlagen passen Sie die Symbolleiste Ihren individuellen Anforderungen entsprechend an  "+
        "Sie erreichen dies durch das Hinzuf\u00FCgen / Entfernen von Symbolen oder das Ver\u00E4ndern ihrer Anordnung."
        );
        put("\u0c0a",
        "BIG_DISPLAYICON.png\n" +
        "Anzeige\n" +
        "In der Vorlage k\u00F6nnen Sie die Darstellung der laufenden Session ver\u00E4ndern.\n" +
        "\n" +
        "\u00C4ndert Optionen wie beispielsweise Schriftart, Cursor-Form, Lineal, Auswahlmarkierung und -konturen.\n" +
        "\n" +
        "Auch Optionen f\u00FCr die Zwischenablage und spezifische Protokoll-Optionen k\u00F6nnen ver\u00E4ndert werden."
        );
        put("\u0c0b",
        "BIG_KEYBOARD.png\n" +
        "Tastatur\n" +
        "Mit der Tastaturvorlage k\u00F6nnen Sie Aktionen (Tastenfolgen, Funktionstaste, Befehl, URL oder Makro) einer gew\u00FCnschten Taste hinzuf\u00FCgen oder diese editieren.\n" +
        "\n" +
        "Ebenso lassen sich hier spezifische Tastatureinstellungen vornehmen, wie z.B. Tastenpuffer, oder das automatische Zur\u00FCcksetzen eines Benutzerfehlers."
        );
        put("\u0c0c",
        "BIG_MOUSE.png\n" +
        "Maus\n" +
        "In dieser Vorlage k\u00F6nnen Sie jeder Maustaste bestimmte Aktionen zuordnen (Tastenfolge, Funktionstaste, Befehl, URL oder Makro)."
        );
        put("\u0c0d",
        "BIG_KEYPAD.png\n" +
        "Keypad\n" +
        "Mit dieser Vorlage k\u00F6nnen Sie Keypads Aktionen, wie beispielsweise Funktionstasten, Makros, Zeichenfolgen etc., zuordnen oder editieren."
        );
        put("\u0c0e",
        "BIG_HOTSPOTS.png\n" +
        "Hot Spots\n" +
        "Mit dieser Vorlage stellen Sie vorhandene Makros, Funktionstasten oder benutzerdefinierte Aktionen als Hot Spots auf dem Bildschirm dar."
        );
        put("\u0c0f",
        "BIG_SURFERS.gif\n" +
        "Surfers Scheme\n" +
        "TODO:\n" +
        "\n" +
        "Enter description for this particular item.\n" +
        "\n" +
        "The description may span multiple lines and have paragraphs. The icon should also be modified.\n" +
        "\n" +
        ";-)");
        // The body is two lines with no blank line between them, because only a single "\n"
        // separates them.
        put("\u0c10",
        "BIG_MACRO.png\n" +
        "Makro\n" +
        "Mit dieser Volage k\u00F6nnen Sie Makros erstellen oder editieren.\n" +
        "Makros werden verwendet , um zahlreiche Vorg\u00E4nge weitgehend zu automatisieren."
        );
        put("\u0c11",
        "BIG_COLORS.png\n" +
        "Farbe\n" +
        "Mit dieser Vorlage \u00E4ndern Sie die Host-Farben die der Bildschirm verwendet, richten Farben f\u00FCr die Bildschirm-Guifizierung ein oder bestimmen protokollabh\u00E4ngige Farbeinstellungen."
        );
        // Five body paragraphs, each separated by "\n\n". This is the longest list of option
        // groups among the panel texts.
        put("\u0c12",
        "BIG_OTHERS.png\n" +
        "Weitere\n" +
        "Das Entfernen der Titelleiste, Statusleiste, eines Men\u00FCs oder der Symbolleiste ist nur einen Klick weit entfernt.\n" +
        "\n" +
        "Der Text der Session-Titelleiste l\u00E4sst sich \u00E4ndern.\n" +
        "\n" +
        "Und Sie k\u00F6nnen alle benutzerdefinierten Optionen in dieser Vorlage einrichten.\n" +
        "\n" +
        "Au\u00DFerdem k\u00F6nnen Sie spezielle VT-Einstellungen durchf\u00FChren, wie z.B. Zeichensatzmodus, R\u00FCckmeldung und Benutzerpr\u00E4ferenzen."
        );
        // The body explains the priority order: the template chosen as the connection template
        // comes first, and the types in the fallback template are used only when that connection
        // type fails.
        put("\u0c13",
        "BIG_CONNECTIONPOOL.png\n" +
        "Ersatzverbindungen\n" +
        "Wenn Sie mehr als eine alternative Verbindung f\u00FCr die Anbindung zum Host verwenden, k\u00F6nnen Sie die Vorlagen bestimmen, die Sie benutzen m\u00F6chten.\n" +
        "\n" +
        "Die h\u00F6chste Priorit\u00E4t hat die Vorlage, die als Verbindungsvorlage gew\u00E4hlt wird. Die Verbindungsarten, die in der Vorlage Ersatzverbindungen verf\u00FCgbar sind, werden verwendet, falls die in der Vorlage Verbindung gew\u00E4hlte Verbindungsart scheitert.\n" +
        "\n" +
        "Um alle Vorg\u00E4nge zu betrachten, die w\u00E4hrend des Verbindungsaufbaus registriert werden, w\u00E4hlen Sie Men\u00FC Verbindung>Logbuch."
        );
        put("\u0c14",
        "BIG_MENU.png\n" +
        "Men\u00FC\n" +
        "Erstellen Sie ein Men\u00FC nach Wunsch.\n" +
        "\n" +
        "Sie k\u00F6nnen das Men\u00FC f\u00FCr Bildschirm- oder Drucker-Session gestalten.\n" +
        "\n" +
        "F\u00FCgen Sie eigene Befehle hinzu..\n" +
        "\n" +
        "Erstellen Sie eigene Balkenmen\u00FCs.\n" +
        "\n" +
        "Sie k\u00F6nnen sogar URLs hinzuf\u00FCgen, die die gew\u00E4hlten Links mit Ihrem bevorzugten Web Browser aufrufen."
        );
        put("\u0c15",
        "BIG_CONVTABLES.png\n" +
        "\u00DCbersetzungstabellenvorlagen\n" +
        "\u00DCbersetzungstabellenvorlagen werden f\u00FCr die \u00DCbersetzung eines Dateitransfer (IND$File) und von Druckdaten f\u00FCr Host-Drucker verwendet."
        );
        put("\u0c16",
        "BIG_HOSTPRINTER.png\n" +
        "Host-Drucker\n" +
        "Diese Vorlage steuert z.B. Seitenrandeinstellungen von Host-Druckern, "+
        "aktiviert einen Escape-Drucker oder richtet protokollabh\u00E4ngige Einstellungen ein."
        );
        put("\u0c17",
        "BIG_HLLAPI.png\n" +
        "APIs\n" +
        "Diese Vorlage steuert die Verwendung der API-Schnittstelle und bestimmt zugeh\u00F6rige Einstellungen."
        );
        // A panel for a connection template that this editor cannot configure. The image name on
        // its first line, BIG_CONNINCOMPAT.png, is used only here.
        put("\u0c18",
        "BIG_CONNINCOMPAT.png\n" +
        "Inkompatible Verbindungsvorlage\n" +
        "HOBLink J-Term unterst\u00FCtzt diese Verbindungsart nicht. Diese Vorlage "+
        "l\u00E4sst sich mit HOBLink Terminal Edition (unter Windows) konfigurieren."
        );
        // Two window titles. The second has one slot, {0}, which is filled with a name.
        put("\u0c19", "HOBLink J-Term Administration");
        put("\u0c1a", "HOBLink J-Term Session-Editor - {0}");

        put("\u0c1d","SMALL_CONNECTIONS.png");
        put("\u0c1e","SMALL_PRINTERICON.png");
        put("\u0c1f","SMALL_FILETRANSFER.png");
        put("\u0c20","SMALL_TOOLBAR.png");
        put("\u0c21","SMALL_DISPLAYICON.png");
        put("\u0c22","SMALL_KEYBOARD.png");
        put("\u0c23","SMALL_MOUSE.png");
        put("\u0c24","SMALL_KEYPAD.png");
        put("\u0c25","SMALL_HOTSPOT.png");
        put("\u0c26","SMALL_SURFERS.gif");
        put("\u0c27","SMALL_MACRO.png");
        put("\u0c28","SMALL_COLOR.png");
        put("\u0c29","SMALL_OTHERS.png");
        put("\u0c2a","SMALL_CONNECTIONPOOL.png");
        put("\u0c2b","SMALL_MENU.png");

        put("\u0c2c","SMALL_CONVTABLES.png");
        put("\u0c2d","SMALL_HOSTPRIN.png");
        put("\u0c2e","SMALL_HLLAPI.png");
        put("\u0c2f","SMALL_SCHOWN.png");
        put("\u0c30","SMALL_SCHOTHER.png");
        put("\u0c31","SMALL_DISPLAYICON.png");
        put("\u0c32","SMALL_PRINTERICON.png");
        put("\u0c33","SMALL_MEMBER.png");
        put("\u0c34","SMALL_SESSION.png");
        put("\u0c35","SMALL_SCHEMES.png");
        put("\u0c36","SMALL_PRINTERDISABLED.png");
        put("\u0c37","SMALL_DISPLAYDISABLED.png");
        // {0} is the source the template or session was taken over from. Both messages share the
        // same sentence shape.
        put("\u0c38","Diese Vorlage ist nicht editierbar. Sie wurde \u00fcbernommen von {0}");
        put("\u0c39","Diese Session ist nicht editierbar. Sie wurde \u00fcbernommen von {0}");

        put("\u0970","FTP");
        put("\u0971","IND$FILE");
        put("\u0972","VM/CMS");
        put("\u0973","CICS/VSE");
        put("\u0974","MVS/TSO");
        put("\u0975","Einstellungen");
        put("\u0976","FTP Vorlage");
        put("\u0979","Vorlage IND$FILE {0}");
        put("\u097a","System:");
        put("\u097b","OS/400");
        put("\u097c","Server-Name:");
        put("\u097d","Benutzername:");
        put("\u097e","Passwort:");
        put("\u097f","Anfangsordner:");
        put("\u0980","Verbindungsversuche:");
        put("\u0981","Modus:");
        put("\u0984","Host-Modulname:");
        put("\u0985","L\u00F6schtaste senden");
        put("\u0986","MVS/TSO-Verz\u00F6gerung (Sek.)");
        put("\u0987","XDFilel");
        put("\u0988","Erweitert");
        put("\u0989","Schablonen");
        // Units are again part of the labels: bytes for the packet size and seconds for the
        // timeout.
        put("\u098a","Paketgr\u00F6\u00DFe (Bytes):");
        put("\u098b","Zeit\u00fcberschreitung (Sek.):");
        put("\u098c","Fensterstatus:");
        put("\u098d","Normal");
        put("\u098e","Verborgen");
        put("\u098f","Automatisch");
        put("\u0990","Pause zwischen Dateien (Sek.):");
        put("\u0991","Namen der zu \u00FCbertragenden Datei best\u00E4tigen");
        put("\u0992","Bei Fehler abbrechen");
        put("\u0993","Vorhandene PC-Datei(en) automatisch ersetzen (nur bei Empfang)");
        put("\u0994","Senden");
        put("\u0995","Empfangen");
        put("\u0996","Systemstandard");
        put("\u0997","Vorlage \u00DCbersetzungstabelle");
        put("\u0998","\u00DCbersetzungstabelle:");
        put("\u0999","FTP-Dateitransfer");
        put("\u099a","IND$FILE-Dateitransfer");
        // The largest Dimension in the table: 600 wide and 500 high. The other Dimension values in
        // this group run from 375 by 250 to 600 by 410.
        put("\u099b",new Dimension(600,500));
        put("\u099c","Schablone f\u00FCr Dateitransfer");
        put("\u099d","Platzhalter");
        put("\u099e","Lokal");
        put("\u099f","Entfernt");
        put("\u09a0","Angegebener Schablonenname wird bereits von derselben Vorlage verwendet.");
        // The first literal ends with ". " so the joined message keeps a space between its two
        // sentences.
        put("\u09a1","Die angegebene Platzhalterzuordnung ist bereits in der Schablone vorhanden. "+
                      "Geben Sie eine andere Zuordnung an.");
        put("\u09a2","Platzhalter zuordnen");
        put("\u09a3",new Dimension(400,175));
        put("\u09a4",new Dimension(410,210));
        put("\u09a5","Grundeinstellungen");
        put("\u09a6","Host-Optionen");
        put("\u09a8","Zus\u00E4tzliche Optionen");
        put("\u09a9",new Dimension(450,330));
        put("\u09ac","{0} Optionen");
        put("\u09ad",new Dimension(450,400));
        put("\u09ae","Datensatz");
        put("\u09af","Format:");
        put("\u09b0","L\u00E4nge:");
        put("\u09b1",new Dimension(600,410));
        put("\u09b2","Allocate Space");
        put("\u09b3","Speicher:");
        put("\u09b4","Zus\u00E4tzl. Speicher:");
        put("\u09b5","Blockl\u00E4nge:");
        // {0} is the maximum number of characters. With 8 it reads "Geben Sie bitte nicht mehr als
        // 8 Zeichen ein."
        put("\u09b6","Geben Sie bitte nicht mehr als {0} Zeichen ein.");
        put("\u09b7",new Dimension(375,250));
        put("\u09b8","Neue Dateitransfervorlage");
        put("\u09b9","Keiner");
        put("\u09ba","Keines");
        put("\u09bb","Gew\u00e4hlte \u00DCbersetzungstabelle nicht gefunden.");
        put("\u09bc","Benutzername & Passwort bei Verbindungsaufbau angeben");  
        put("\u09bd","\u00DCbersetzungstabellen");
        put("\u09be","Passiven Modus verwenden");
        // Line-ending choices: the label, then CR LF, LF and the system default.
        put("\u09bf","Zeilenende:");
        put("\u09c0","CR LF");
        put("\u09c1","LF");
        put("\u09c2","Systemstandard");
        put("\u09d0","Information");
        put("\u09d1","Name:");
        put("\u09da","Session-IDs");
        put("\u09db","Entfernen");
        put("\u09dc","Alle entfernen");
        put("\u09dd","Session-ID");
        put("\u09de","W\u00E4hlen Sie eine Session");
        put("\u09df","Session-ID");
        put("\u09e0","Session-Name");
        put("\u09e1","Datenbankelement:");
        put("\u09e2","Sessions Manager");
        put("\u09e3","Priorit\u00E4t:");
        put("\u09e4","Gew\u00E4hlte Sessions:");
        put("\u09e5","Verf\u00FCgbare Sessions:");
        // The Java escape "\\" makes this value one backslash character, a String of length 1.
        put("\u09e6","\\");
        put("\u09e7","Ordner existiert bereits");
        put("\u09e8","Neuer Ordner");
        put("\u09e9","Ordnername:");
        put("\u09ea","Geben Sie einen Ordnernamen an!");
        put("\u09ed","Pr\u00FCfen");
        // The message ends with ": " so that further text can be written directly after it.
        put("\u09eb","Eine oder mehrere Sessions sind nicht korrekt konfiguriert: ");
        put("\u09ec","Alle Sessions sind korrekt konfiguriert.");
        
        put("\u0a1a","Ungesch\u00FCtzt normal:");
        put("\u0a00","Ungesch\u00FCtzt intensiv:");
        put("\u0a01","Gesch\u00FCtzt normal:");
        put("\u0a02","Gesch\u00FCtzt intensiv:");
        put("\u0a03","Blau");
        put("\u0a04","Rot");
        put("\u0a05","Pink");
        put("\u0a06","Gr\u00FCn");
        put("\u0a07","T\u00FCrkis");
        put("\u0a08","Gelb");
        put("\u0a09","Wei\u00DF");
        put("\u0a0a","Schwarz (Hintergrund)");
        put("\u0a0b","Host-Farben");
        put("\u0a0c","Kategorie:");
        put("\u0a0d","Cursor");
        put("\u0a0e","Statuszeilenhintergrund");
        put("\u0a0f","Statuszeilenbegrenzer");
        put("\u0a10","Statuszeilentext");  
        put("\u0a11","Andere");
        put("\u0a14","Einstellungen ignorieren, wenn Applikation Farbe unterst\u00FCtzt");
        put("\u0a15","GUI");
        put("\u0a16","Gew\u00E4hltes Feld");
        put("\u0a17","Eingabefeld");
        put("\u0a18","Gesch\u00FCtztes Feld");
        put("\u0a19","Systemfarben verwenden");
        put("\u0b00","Ein oder mehrere gew\u00E4hlte Vorlagen dieser Session wurden gel\u00F6scht.");
        put("\u0b01","Vorlagentypen:");
        put("\u0b02","Verf\u00FCgbare Vorlagen:");
        put("\u0b03","<Kein>");
        put("\u0b04","Session automatisch ausf\u00FChren");
        put("\u0b0c","Session in neuem Fenster \u00f6ffnen");
        put("\u0b05","Makro f. Verbindungsaufbau:");
        put("\u0b06","Makro f. Verbindungsabbau:");
        put("\u0b07","GUI On The Fly");
        put("\u0b0a","Replizierbar");
        put("\u0b0d","Session verbergen");
        put("\u0b0b","Session-Symbol");
        put("\u0b08","BIG_DISPLAYICON.png");
        put("\u0b09","BIG_PRINTERICON.png");
        put("\u0b0e","Zugeordnete Drucker-Session:");

        put("\u0a20","Ma\u00DFeinheiten");
        put("\u0a21","Seitenr\u00E4nder");
        put("\u0a22","Zoll");
        put("\u0a23","Zentimeter");
        put("\u0a24","Links:");
        put("\u0a25","Rechts:");
        put("\u0a26","Oben:");
        put("\u0a27","Unten:");
        put("\u0a28","Bildschirm(e) pro Seite");
        put("\u0a29","Schwarz/Wei\u00df invertieren");
        put("\u0a2a","Ohne Attribute");
        put("\u0a2b","Druck zentrieren");
        put("\u0a2c","Gitternetz anzeigen");
        put("\u0a2d","Auf Papierformat anpassen");
        put("\u0a2e","Gew\u00E4hlter Schrift anpassen");
        put("\u0a2f","Graustufen");
        put("\u0a30","Mono");
        put("\u0a31","True Color");
        put("\u0a32","Bitmap");
        put("\u0a33","Druckerschrift");
        put("\u0a34","Spaltenweise");
        put("\u0a35","Zeilenweise");
        put("\u0a36","Druckbereich:");
        put("\u0a37","Farbe:");
        put("\u0a38","Gr\u00F6\u00dfe");
        put("\u0a39","Ausgabe in Datei umleiten");
        put("\u0a3a","An Datei anh\u00E4ngen");
        put("\u0a3b","Fortlaufend numerieren");
        put("\u0a3c","Ersetzen");
        put("\u0a3e","Name:");
        put("\u0a3f","Seite einrichten...:");
        put("\u0a40","Standard:");
        put("\u0a41","Spezifisch:");
        put("\u0a42","Anfordern:");
        put("\u0a43","Speichern unter");
        put("\u0a44","Schriftart");
        put("\u0a45","Anordnen:");
        // The value ends with "und " and a trailing space, so the upper bound has to be appended
        // after it. Appending "8.5" gives "Geben Sie einen Wert an zwischen 0.000 und 8.5".
        put("\u0a50","Geben Sie einen Wert an zwischen 0.000 und ");
        put("\u0a51","Der angegebene Wert f\u00FCr den Seitenrand ist ung\u00FCltig. Die Verwendung von Zeichen ist unzul\u00E4ssig");
        put("\u0a52","Geben Sie einen Dateinamen an!");
        put("\u0a70","Erzeugen von Bildschirm-Sessions");
        put("\u0a71","Erzeugen von Drucker-Sessions");
        put("\u0a72","Erstellen folgender Vorlagentypen:");
        put("\u0a73","Alle w\u00E4hlen");
        put("\u0a74","Alle r\u00FCckg\u00E4ngig");
        put("\u0a75","Verwendung von Protokollen");
        put("\u0a76","Benutzerrechte");
        put("\u0a77","Mehrfacher Start von Sessions m\u00F6glich");
        
        put("\u0950","EHLLAPI");
        put("\u0951","Host Quiet Time:");
        put("\u0957","(Millisekunden)");
        put("\u0952","EHLLAPI aktivieren");
        put("\u0953","3270 FT-System:");
        put("\u0954","Byte-Grenze:");
        put("\u0955","1 Byte");
        put("\u0956","4 Bytes");

        put("\u0d00","Benutzerdefiniert");
        put("\u0d01","Programmfunktionstasten");
        put("\u0d03","Zeichenfolge schreiben und senden");
        put("\u0d04","Cursor positionieren und senden");
        put("\u0d05","Fehler in Statuszeile");

        put("\u0d02","Uniform Resource Locator (URLs)");
        put("\u0d06","3D Hot Spots");
        put("\u0d07","Hot Spot");
        put("\u0d08","Aktion:");
        put("\u0d09","Hot Spot mit identischem Namen wurde gefunden. M\u00F6chten Sie diesen aktualisieren?");
        put("\u0d0a","F-Tasten 3270");
        put("\u0d0b","F-Tasten 5250");
        put("\u0d0c","F-Tasten VT");
        put("\u0d0d","#fn# (Funktionstasten)");
        put("\u0d0e","#nn# (Befehle)");
        put("\u0d0f","## (Hash Symbol)");
        put("\u0d10","Formate");

        put("\u0d11","Format");
        put("\u0d12","Format:");
        put("\u0d13","Aktion:");
        put("\u0d14","nn");
        put("\u0d15","nn + Enter");
        put("\u0d16","Ein Hot Spot, der eine Funktionstaste repr\u00e4sentiert, muss '#nn#' oder '#fn#' als Format enthalten. Letzteres repr\u00e4sentiert die zu verwendende Funktionstaste.");
        put("\u0d17","Ung\u00FCltiges Hot Spot-Format.");
        put("\u0d18","Ein Hot Spot, der eine Funktionstaste repr\u00e4sentiert, muss '#nn#' oder '#fn#' als Format enthalten. Letzteres repr\u00e4sentiert die zu verwendende Funktionstaste.");
        put("\u0d19","Hot Spot-Format l\u00e4sst nur einen g\u00FCltigen numerischen Token zu.");
        
        put("\u0e00","Basis-Codepage:");
        put("\u0e01","EBCDIC in Windows(819)");
        put("\u0e02","EBCDIC in OEM(850)");
        put("\u0e03","Windows(819) in EBCDIC");
        put("\u0e04","OEM(850) in EBCDIC");
        put("\u0e05","Angepasste Eintr\u00E4ge");
        put("\u0e06","Position");
        put("\u0e07","Diese Position ist bereits vorhanden. M\u00F6chten Sie die Angaben aktualisieren?");
        put("\u0e10","Verf\u00FCgbar:");
        put("\u0e11","Logbuch im Fehlerfall anzeigen");
        put("\u0e12","Loguch bei Verbindungsaufbau unterdr\u00FCcken");
        put("\u0e13","Verbindung");
        put("\u0e14","Typ");

        // {0} is the name already in use, and "\n" puts the request for another name on a second
        // line.
        put("\u1000","Name \"{0}\" wird bereits verwendet.\nGeben Sie einen anderen Namen an.");

        // Help locations as relative paths ending in "/", so a file name can be appended directly.
        // SHRHELPBASE is HELPBASE with "shared/" added.
        put("HELPBASE", "help/de/JTerm/Content/");
        put("SHRHELPBASE", "help/de/JTerm/Content/shared/");
    }
}
