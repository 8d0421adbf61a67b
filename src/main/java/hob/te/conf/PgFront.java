/*
 * Shows the scheme's name in a text field and copies every typed change to the Tie. On proving, it
 * checks the name's length and, for a TieSch, that no other scheme of the same type already uses
 * the name, ignoring case.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.SchemeTag;
import hob.tools.CHM;
import hob.tools.Pg;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.Tie;

import java.awt.Component;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.KeyEvent;

/**
 * Die eigene Page.
 */

public class PgFront extends Pg {
    protected TextField tfName;

	/**
	 * Das Label.
	 */
    public final Component createNameLbl(String name) {
        return new Label(name);
    }
	//----------------------------------------------------------------
	/**
	 * Das Feld.
	 */
	public final Component createNameFld() {
		tfName = new TextField();
		// Registering this page as key listener is what lets keyReleased copy typed text into the
		// Tie.
		tfName.addKeyListener(this);
		return tfName;
	}
	//----------------------------------------------------------------
	/**
	 * Neuanzeige.
	 * 
	 * @param load true, Daten anzeigen und übernehmen, ansonsten nur übernehmen.
	 */
	public void onCarry(boolean load) {
		super.onCarry(load);
		// tfName stays null until createNameFld has been called, so the page also works without a
		// name field.
		if(load && tfName != null) tfName.setText(getSheet().getTie().getName());
	}
	//----------------------------------------------------------------
	/**
	 * Prüfen.
	 * 
	 * @exception ProveException
	 */
	public void onProve() throws ProveException {
		//Vorbereitungen
		super.onProve();
		if(tfName != null) {
			// The length bounds 1 and 100 are checked before the duplicate search.
			ProveAid.proveStrFld(tfName, 1, 100);
			//Namen prüfen
			Tie tie = getSheet().getTie();
			if(tie instanceof TieSch) {
				SchemeTag tag = ((TieSch) tie).getTag();
				BundleTE bundle = (BundleTE) tie.getDlg().getProp("te.bundle");
				SchemeTag[] tags = bundle.getSchemes(tag.typ, 0, 768, false);
				String name = tfName.getText();
				for(int n = 0;n < tags.length;n++) {
					// The scheme's own entry is skipped by comparing schemeID, so keeping an
					// unchanged name does not count as a duplicate.
					if(tags[n].schemeID != tag.schemeID && name.equalsIgnoreCase(tags[n].name)) {
						String msg = CHM.msgFormat(getRes(), "\u1000", new String[] { name });
						throw new ProveException(msg, tfName);
					}
				}
			}
		}
	}
	//----------------------------------------------------------------
	/**
	 * Beim Loslassen der Taste, Umsetzungen.
	 * 
	 * @param ke KeyEvent, Keyeventinformationen
	 */
	public void keyReleased(KeyEvent ke) {
		//Wechseln, Name
		if(ke.getSource().equals(tfName)) sheet.getTie().setName(tfName.getText());

		super.keyReleased(ke);
	}
}
