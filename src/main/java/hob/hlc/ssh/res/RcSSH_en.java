/*
 * Supplies the English texts for the same keys as the German bundle, registered through put calls
 * in getContents. Lookups by these keys yield the labels, button captions, titles and messages of
 * the SSH configuration and Known Hosts screens, with {0} and {1} marking places for arguments.
 */
package hob.hlc.ssh.res;

import hob.tools.HashtableResourceBundle;

public class RcSSH_en extends HashtableResourceBundle {

  protected final void getContents() {
    put("\u0100", "OK");
    put("\u0101", "Cancel");
    put("\u0102", "Help");
    put("\u0103", "Yes");
    put("\u0104", "No");
    put("\u0105", "Default");
    put("\u0123", "Active");
    put("\u1027", "Edit");
    put("\u0122", "View");
    put("\u1011", "Delete");
    put("\u010e", "Close");
    put("\u0121", "New");
    put("\u1681", "Edit attribute");
    // Here the column headers read Attribute Name and Attribute Value, while the German bundle has
    // the shorter Name and Wert.
    put("\u1605", "Attribute Name");
    put("\u1606", "Attribute Value");
    put("\u168a", "Import");
    put("\u168b", "Export");
    put("\u1686", "ASCII");
    put("\u1687", "Hexadecimal");
    put("\u1688", "File Name:");
    put("\u1689", "File Contents:");
    // These entries come in a different order than in the German bundle; order doesn't matter
    // because each value is found by its key.
    put("\u1682", "New Known Hosts file for \"{0}\"");
    put("\u1683", "Edit Known Hosts file of \"{0}\"");
    put("\u1684", "View Known Hosts file of \"{0}\"");
    put("\u011f", "Open");
    put("\u0120", "Save as");
    put("\ub661", "Enter a value for the attribute.");
    put("\ub662", "Enter a name for the attribute.");
    put("\ub6b0", "Do you want to save this attribute in binary format?");
    put("\u3350", "SSH Configurations");
    put("\u3351", "SSH Known Hosts");
    put("\u3352", "The first list entry is the active SSH configuration "
                  + "file for the selected item.");
    put("\u3353", "All known hosts will be concerned while connecting.");
    put("\u3358", "Item in database");
    put("\u3380", "New SSH configuration for \"{0}\"");
    put("\u3381", "Edit SSH configuration of \"{0}\"");
    put("\u3382", "View SSH configuration of \"{0}\"");
    put("\u3383", "Compression:");
    put("\u3384", "Host authentication:");
    put("\u3385", "Client authentication:");
    put("\u3386", "Ciphersuite:");
    put("\u3387", "MACs:");
    put("\u3388", "Port:");
    put("\u338a", "Cipher");
    put("\u338b", "MAC");
    // The leading space is part of each option text, matching the German entries.
    put("\u3390", " Allow all hosts");
    put("\u3391", " Allow known hosts only");
    put("\u3392", " Prompt user");
    put("\u3393", " Key pair (from file)");
    put("\u3394", " Key pair (from smartcard)");
    put("\u3395", " Password");
    put("\u3396", " No");
    put("\u3397", " Low");
    put("\u3398", " Medium");
    put("\u3399", " High");
    put("\u339a", " Interactive");
    put("\ub670", "No ciphers activated.");
    put("\ub671", "No MACs activated.");
    put("\ub672", "Do you really want to delete {0} from item \"{1}\"?");
    put("\ub673", "SSH configuration file");
    put("\ub674", "Known Hosts file");
    put("\ub675", "LogView configuration file");
    put("\ub676", "user certificate file");
    // The \n breaks the confirmation onto two lines.
    put("\ub664", "Settings changed.\nDo you want to save?");
    put("\ub507", "Select an item.");
    // English counterpart of the German help path; only the language folder differs.
    put("HELPBASE", "help/en/entpradmin/Content/");
  }
}
