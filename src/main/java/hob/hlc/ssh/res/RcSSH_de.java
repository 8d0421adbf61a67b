/*
 * Supplies the German texts of the SSH configuration and Known Hosts screens, filling a
 * HashtableResourceBundle through one put call per key in getContents. Keys are single-character
 * strings and are the same as in the English bundle, so a lookup with a given key yields the
 * German counterpart of a label, button caption, dialog title or message. Values containing {0} or
 * {1} are patterns whose placeholders receive arguments when the text is formatted; the option
 * texts start with a space, as they do in the English bundle.
 */
package hob.hlc.ssh.res;

import hob.tools.HashtableResourceBundle;

public class RcSSH_de extends HashtableResourceBundle {
  protected final void getContents() {
    put("\u0100", "OK");
    put("\u0101", "Abbrechen");
    put("\u0102", "Hilfe");
    put("\u0103", "Ja");
    put("\u0104", "Nein");
    put("\u0105", "Standard");
    put("\u0123", "Aktiv");
    put("\u1027", "Bearbeiten");
    put("\u0122", "Betrachten");
    put("\u1011", "L\u00f6schen");
    put("\u010e", "Schlie\u00dfen");
    put("\u0121", "Neu");
    put("\u1681", "Attribut bearbeiten");
    // The quoted {0} is replaced by an argument at formatting time; the other Known Hosts and SSH
    // configuration titles use the same single placeholder.
    put("\u1682", "Neue Known Hosts Datei f\u00fcr \"{0}\"");
    put("\u1683", "Known Hosts Datei von \"{0}\" bearbeiten");
    put("\u1684", "Known Hosts Datei von \"{0}\" betrachten");
    put("\u1605", "Name");
    put("\u1606", "Wert");
    put("\u168a", "Importieren");
    put("\u168b", "Exportieren");
    put("\u1686", "ASCII");
    put("\u1687", "Hexadezimal");
    put("\u1688", "Dateiname:");
    put("\u1689", "Inhalt:");
    put("\u011f", "\u00D6ffnen");
    put("\u0120", "Speichern unter");
    put("\ub661", "Wert f\u00fcr Attribut angeben.");
    put("\ub662", "Namen f\u00fcr Attribut angeben.");
    put("\ub6b0", "Wollen Sie dieses Attribut in bin\u00e4rem Format speichern?");
    put("\u3350", "SSH-Konfigurationen");
    put("\u3351", "SSH-Known Hosts");
    // The text is split over two concatenated literals only for line length; the key maps to the
    // joined sentence.
    put("\u3352", "Der erste Listeneintrag ist die aktive "
                  + "SSH-Konfiguration f\u00fcr das gew\u00e4hlte Element.");
    put("\u3353", "Alle Known Hosts werden beim Verbindungsaufbau ber\u00fccksichtigt.");
    put("\u3358", "Datenbankelement");
    put("\u3380", "Neue SSH-Konfiguration f\u00fcr \"{0}\"");
    put("\u3381", "SSH-Konfiguration von \"{0}\" bearbeiten");
    put("\u3382", "SSH-Konfiguration von \"{0}\" betrachten");
    put("\u3383", "Komprimierung:");
    put("\u3384", "Host-Authentifizierung:");
    put("\u3385", "Client-Authentifizierung:");
    put("\u3386", "Ciphersuite:");
    put("\u3387", "MACs:");
    put("\u3388", "Port:");
    put("\u338a", "Cipher");
    put("\u338b", "MAC");
    put("\u3390", " Alle Hosts zulassen");
    put("\u3391", " Nur Known Hosts zulassen");
    put("\u3392", " Benutzereingabe anfordern");
    put("\u3393", " Schl\u00fcsselpaar (aus Datei)");
    put("\u3394", " Schl\u00fcsselpaar (von Smartcard)");
    put("\u3395", " Passwort");
    put("\u3396", " Keine");
    put("\u3397", " Niedrig");
    put("\u3398", " Mittel");
    put("\u3399", " Hoch");
    put("\u339a", " Interaktiv");
    put("\ub507", "W\u00e4hlen Sie ein Element!");
    // The \n breaks the question onto a second line when it is shown.
    put("\ub664", "Einstellungen wurden ver\u00e4ndert.\nM\u00f6chten Sie die neuen Einstellungen speichern?");
    put("\ub670", "Keine Ciphers aktiviert.");
    put("\ub671", "Keine MACs aktiviert.");
    // Both languages use {0} and {1} in the same order, so callers pass the same two arguments
    // whatever the locale.
    put("\ub672", "M\u00f6chten Sie die {0} f\u00fcr das Element \"{1}\" wirklich l\u00f6schen?");
    put("\ub673", "SSH Konfigurationsdatei");
    put("\ub674", "Known-Hosts-Datei");
    put("\ub675", "LogView Konfigurationsdatei");
    put("\ub676", "Benutzerzertifikatdatei");
    // Unlike the other keys, HELPBASE is a readable name; its value is a relative path to the
    // German help content.
    put("HELPBASE", "help/de/entpradmin/Content/");
  }
}
