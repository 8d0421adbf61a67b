/*
 * Lets an administrator pick, view, create, edit or delete a per-DN SSH settings file (attribute
 * name in sFile, "hobe" by default) held through an HlSet. cfg drives a loop: getDNsAndFiles loads
 * DN/content pairs, showDlgJDSelFileSSH picks a DN and an action code, readProperties turns the
 * stored property bytes into a PNode, and displayDlgJDSSH edits it. convPropToByte then serializes
 * the result and writeToFile stores it. The methods share static state (claHlSet, vDnContent,
 * sSelDn, sFile), so cfg must set claHlSet before any other method runs. When sFile is not "hobe",
 * displayDlgJDLdapAttr edits the raw text instead.
 */
package hob.hlc.ssh;

import hob.hlc.HlSet;
import hob.hlc.Sat;
import hob.hlc.utilc.HlSetUtil;
import hob.tools.CHM;
import hob.tools.PNode;
import hob.tools.logging.Log;

import java.awt.Frame;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

public final class SatSSH
    implements Sat {


	private Frame theFrame;

public static String sTheID;
public static String sFile="hobe";

/**
 * Cleared by getDNsAndFiles when the first returned vector holds an entry with no file content.
 */
public static boolean bOwnFileExists;

/**
 * Action code from the selection dialog: 10 saves under the caller's ID, 11 and 12 load the
 * selected DN's content, 13 deletes it, and negative values end cfg.
 */
public static int iWhatToDo;

private ResourceBundle res;

/**
 * Results of the edit dialogs; cfg loops back to the selection dialog on DO_NOT_SAVE or any value
 * of zero or below.
 */
private final int DO_NOT_SAVE = 1;
private final int SAVE        = 2;

/**
 * Row indexes of the compression choice in the PNode; readProperties and convPropToByte map them
 * to the property levels 1, 3 and 6.
 */
private final int IDX_DATACOMP_NO     = 0;
private final int IDX_DATACOMP_LOW    = 1;
private final int IDX_DATACOMP_MEDIUM = 2;
private final int IDX_DATACOMP_HIGH   = 3;

private static HlSet claHlSet;

public static String sSelDnDatabase = "";
public static String sSelDn = "";

/**
 * Cipher and MAC names read from the stored file; the *New vectors hold the dialog's result and
 * are compared against these to detect changes.
 */
private Vector vCiphersFile = new Vector();
private Vector vMacsFile = new Vector();
private Vector vCiphNew;
private Vector vMacNew;

private final String[] psKnownCiphers = {
	"aes128-cbc", "aes192-cbc", "aes256-cbc",
	"arcfour",
	"3des-cbc"};

private final String[] psKnownMacs = {
	"hmac-md5-96", "hmac-md5", "hmac-sha1-96", "hmac-sha1" };

/**
 * Flat list alternating DN (String) and file content (byte[]), as built by getDNsAndFiles.
 */
public static Vector vDnContent;


/**
 * Each pass of the loop reloads vDnContent, so the selection dialog reflects the last write or
 * delete. The loop ends only through returnProcedure, on cancel (-1 returns 0) or on an error
 * code.
 */
public int cfg(
	Frame parent,
	String sID,
	Character cType,
	HlSet hlSet,
	PNode pNdTransfer,
	Hashtable params) {

	sTheID = sID;
	claHlSet=hlSet;
	res = (ResourceBundle)params.get("resource");
	sSelDnDatabase = (String)params.get("dn");

	Log.ds_log.m_log(null, 800,
	                 "SatSSH v2002", 814000, null);

	// Launcher mode 3 makes every exit path terminate the JVM instead of returning.
	boolean bStartedByConfigHidden = false;
	if (params.get("launcher") != null) {
		int iLaunchMode = ((Integer) params.get("launcher")).intValue();
		if (iLaunchMode == 3) {
			bStartedByConfigHidden = true;
		}
	}

	theFrame = parent;
	if (theFrame==null) 
		theFrame = new Frame();
	

		// DN lookup falls back in order: the "dn" parameter, then the ID's DN from HlSetUtil, then
		// the "dn" entry of pNdTransfer, then "".
		if (sSelDnDatabase == null) {


			try {
				HlSetUtil hlSetUtil = new HlSetUtil();
				hlSetUtil.setReferenceEA(claHlSet);
				sSelDnDatabase = hlSetUtil.getDN(sTheID);
			} catch(Exception ex) {
				Log.ds_log.m_log(null, 1000,
				                 "Exception", 814211, ex);
				sSelDnDatabase = null;
			}

			if (sSelDnDatabase == null) {
				sSelDnDatabase = pNdTransfer.readString("dn", "");
			 }
			
		}

		if (res == null) {
			try {
				res=CHM.getResourceBundle("hob.hlc.ssh.res.RcSSH", null);
			}
			catch (MissingResourceException mResExcp) {
				res = null;
				String sMsg="Error SatSSH: No resources (hob.hlc.ssh.res.RcSSH) found.";
	
				Log.ds_log.m_log(null, 1000,
				                 sMsg, 814212, mResExcp);
	
				JOptionPane.showMessageDialog(theFrame, sMsg, "HOB EA Administration", 
					JOptionPane.ERROR_MESSAGE);
			}
		}


	if (res==null) 
		  return returnProcedure(-1, bStartedByConfigHidden);

	while( true ) {
		bOwnFileExists=true;
		vDnContent = getDNsAndFiles( sID, sFile);
		if( vDnContent == null ) return returnProcedure(-6, bStartedByConfigHidden);

		PNode pnPropsToDisplay = new PNode();

		iWhatToDo = showDlgJDSelFileSSH( );

		if( iWhatToDo == -1 ) return returnProcedure(0, bStartedByConfigHidden);
		if( iWhatToDo < 0 ) return returnProcedure(iWhatToDo, bStartedByConfigHidden);

		// Deletion writes a null content for the selected DN's ID, then restarts the loop so the
		// list is reread.
		if( iWhatToDo == 13 ) {
			String sIDForDeleting = getIDFromDn( sSelDn );
			if( sIDForDeleting == null ) return returnProcedure(-34, bStartedByConfigHidden);

			writeToFile( sIDForDeleting, null );


			continue;
		}

		byte[] pbCont = null;
		if( iWhatToDo == 11 || iWhatToDo == 12 ) {
			// The content sits directly after its DN in vDnContent, hence iPos + 1.
			int iPos = vDnContent.indexOf( sSelDn );
			if( iPos < 0 ) return returnProcedure(-16, bStartedByConfigHidden);

			pbCont = ( byte[] ) vDnContent.elementAt( iPos + 1 );

			if( pbCont == null ) return returnProcedure(-2, bStartedByConfigHidden);
		}

		// For the "hobe" file the content is parsed as SSH properties; for any other attribute
		// name it is edited as plain text.
		if( sFile.equals( "hobe" )) {

			if( iWhatToDo == 11 || iWhatToDo == 12 ) {

				try {
					pnPropsToDisplay = readProperties(pbCont);
					if( pnPropsToDisplay == null ) return returnProcedure(-4, bStartedByConfigHidden);

				} catch (Exception e) {
					Log.ds_log.m_log(null, 1000,
					                 "Exception", 814213, e);

					return returnProcedure(-3, bStartedByConfigHidden);
				}
			}

			// pnPropsToDisplay stays an empty PNode for action 10, so the dialog starts from
			// defaults.
			int iSaveOrNot = displayDlgJDSSH( pnPropsToDisplay, iWhatToDo );

			if( iSaveOrNot <= 0 ) continue;
			if( iSaveOrNot == DO_NOT_SAVE ) continue;

			pbCont = convPropToByte( pnPropsToDisplay );

			if( pbCont == null ) return returnProcedure(-5, bStartedByConfigHidden);
		} else {

			String[] psRet = { "" };
			int iSaveOrNot = displayDlgJDLdapAttr( pbCont, psRet, iWhatToDo );
			if( iSaveOrNot <= 0 ) continue;
			if( iSaveOrNot == DO_NOT_SAVE ) continue;

			// An empty value from the text dialog is treated as an error rather than written.
			if( psRet[0].equals("")) {
				return returnProcedure(-15, bStartedByConfigHidden);
			} 
			else           
				pbCont = psRet[0].getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);

		}


		String sIDForSaving = "";
		// Action 10 stores under the caller's own ID; every other action stores under the ID
		// resolved from the selected DN.
		if( iWhatToDo == 10 ) {
			sIDForSaving = sID;
		} else {
			sIDForSaving = getIDFromDn( sSelDn );
			if( sIDForSaving == null ) return returnProcedure(-33, bStartedByConfigHidden);
		}

		writeToFile(sIDForSaving, pbCont);

	}
}

/**
 * Exits with status 1 when started in launcher mode 3; otherwise passes iRet back unchanged.
 */
private static int returnProcedure(int iRet, boolean bLaunchedByConfigHidden) {
	if (bLaunchedByConfigHidden)
		System.exit(1);
	return iRet;
}





/**
 * Asks HlSet for one attribute with method 2 and flattens the answer into DN, content pairs. Each
 * returned vector must hold triples of command, DN and content. Entries without content are left
 * out. Returns null on an exception or an empty answer.
 */
public static Vector getDNsAndFiles(
	String szID, String sAttrName) {

	bOwnFileExists=true;

	Vector vRet = new Vector();

	String[] sFilesNames = { sAttrName};
	int[] iMet = {2};

	Vector[] pvGot = null;
	try {
		pvGot = claHlSet.getfiles(
			szID,	sFilesNames,	iMet);
	} catch(Exception exc) {
		Log.ds_log.m_log(null, 1000,
		                 "Exception", 814200, exc);
		return null;
	}

	if ( pvGot==null || pvGot.length<=0 ) {
		Log.ds_log.m_log(null, 800,
		                 "Error 2", 814001, null);
		return null;
	}

	byte[][] ppbGot = new byte[pvGot.length][];
	for (int j=0; j<pvGot.length; j++) {
		if (pvGot[j] == null) continue;
		int k=0;
		while (k<pvGot[j].size()) {
			// each entry is a triple: command, DN, file content; the command is skipped
			k++;
			String sDN        =  (String)pvGot[j].elementAt(k++);
			ppbGot[j]    	  =  (byte[])pvGot[j].elementAt(k++);
			
			if( ppbGot[j]!=null ) {
				vRet.addElement( sDN );
				vRet.addElement( ppbGot[j] );
			}
			else {
			   if  (j==0)
			       bOwnFileExists=false;
			}

		}
	}



	return vRet;
}


/**
 * Returns the dialog's "p_ret" (0 if unset) and stores the chosen DN in sSelDn; returns -80 if the
 * dialog cannot be built.
 */
private int showDlgJDSelFileSSH() {

	PNode pnTrans = new PNode();

	int iSize = vDnContent.size();
	// Only the DNs (even indexes) are shown in the selection dialog; an odd-length vector drops
	// its last element, which has no pair.
	Object[][] ppoDN = new Object[ iSize / 2 ] [ 1 ];

	for( int i=0; i+1<iSize; i+=2 ) {
		ppoDN[ i/2 ] [ 0 ] = vDnContent.elementAt(  i );
	}

	JDSelFileSSH jdSelFileSSH = null;
	try {
		jdSelFileSSH = new JDSelFileSSH( theFrame, ppoDN, pnTrans, res );
		jdSelFileSSH.setModal(true);
		jdSelFileSSH.setVisible(true);

	} catch (Exception excp) {
		Log.ds_log.m_log(null, 1000,
		                 "Exception", 814201, excp);

		String sMsg ="SatSSH: Exception at \"new jdSelFileSSH\"";

		JOptionPane.showMessageDialog(theFrame, sMsg + excp.toString(),
			"HOB SSL", 
			JOptionPane.ERROR_MESSAGE);
		return -80;
	}

	jdSelFileSSH.dispose();
	jdSelFileSSH = null;

	sSelDn = pnTrans.readString( "name" , "" );


        return pnTrans.readInt( "p_ret" , 0 );


}


/**
 * Also resets vCiphersFile and vMacsFile, which displayDlgJDSSH later uses as the baseline. Keys
 * with empty values are ignored, and port defaults to 22.
 */
private PNode readProperties(byte[] pbProps) throws Exception {

	Properties propSSH = new Properties();
	vCiphersFile = new Vector();
	vMacsFile = new Vector();

	{
		ByteArrayInputStream pbInpS;

		try {
			pbInpS = new ByteArrayInputStream(pbProps);
			propSSH.load(pbInpS);
		} catch (Exception e) {
			Log.ds_log.m_log(null, 1000,
			                 "Exception", 814202, e);

			String sMsg = "Exception: " + e.toString() ;
			JOptionPane.showMessageDialog(theFrame, sMsg, "HOB SSL", 
				JOptionPane.ERROR_MESSAGE);

			throw new Exception(e.toString());
		}
		// Only reached after a successful load, since the catch rethrows.
		pbInpS.close();

	}

	PNode pnRet = new PNode();
	boolean bDataCompOn = false;
	int iLevelDataComp = 0;
	int iPort = 22;
	Enumeration enumProp = propSSH.keys();

	boolean bAuth_PubKey = false;
	boolean bAuth_PubKey_Smartcard = false;
	boolean bAuth_PW = false;
	boolean bAuth_KbdInterActive = false;
	
	while ( enumProp.hasMoreElements()) {
		String sKey = (String)enumProp.nextElement();
		
		String sValue = propSSH.getProperty(sKey);
		
		if(sValue == null || sValue.equals("")){
			continue;
		}
		
		if (sKey.equals("ciphers")) 
			vCiphersFile = tokenizeValueString(sValue);

		if (sKey.equals("macs")) 
			vMacsFile = tokenizeValueString(sValue);

		if (sKey.equals("stricthostkeychecking")) {
			// Example: "Ask" maps to 2, "yes" to 1, and anything else to 0.
			int iHostAuthent = 0;
			if (sValue.equalsIgnoreCase("yes")) 
				iHostAuthent = 1;
			else
			if (sValue.equalsIgnoreCase("ask")) 
				iHostAuthent = 2;
			pnRet.writeInt("stricthostkeychecking", iHostAuthent, 0);
		}

		if (sKey.equals("compression")) 
			bDataCompOn = sValue.equalsIgnoreCase("yes");

		if (sKey.equals("compressionlevel")) 
			try {
				iLevelDataComp = Integer.parseInt(sValue);
			} catch (Exception e) {
				Log.ds_log.m_log(null, 1000,
				                 "Exception", 814203, e);
				String sMsg = "Exception reading key compressionlevel\n" + e.toString() + "\nsetting default";
				JOptionPane.showMessageDialog(theFrame, sMsg, "HOB SSL", 
					JOptionPane.ERROR_MESSAGE);
			}

		if (sKey.equals("pubkeyauthentication")) 
			bAuth_PubKey = sValue.equalsIgnoreCase("yes");

		if (sKey.equals("smartcarddevice")) 
			bAuth_PubKey_Smartcard = sValue.equalsIgnoreCase("ANY");

		if (sKey.equals("passwordauthentication")) 
			bAuth_PW = sValue.equalsIgnoreCase("yes");

		if (sKey.equals("kbdinteractiveauthentication")) 
			bAuth_KbdInterActive = sValue.equalsIgnoreCase("yes");

		if (sKey.equals("port")) 
			try {
				iPort = Integer.parseInt(sValue);
			} catch (Exception e) {
				Log.ds_log.m_log(null, 1000,
				                 "Exception", 814204, e);
				String sMsg = "Exception reading key port\n" + e.toString() + "\nsetting default";
				JOptionPane.showMessageDialog(theFrame, sMsg, "HOB SSL", 
					JOptionPane.ERROR_MESSAGE);
			}
	}
	
	// Public key alone gives 1 with smartcard device ANY, else 0; keyboard-interactive alone gives
	// 3. Any other mix, such as password with public key, writes no client_authentication entry,
	// so convPropToByte falls back to its default of 2.
	if(bAuth_PubKey == true && bAuth_PW == false && bAuth_KbdInterActive == false) {
		if(bAuth_PubKey_Smartcard == true)
			pnRet.writeInt("client_authentication", 1, 2);
		else
			pnRet.writeInt("client_authentication", 0, 2);
	}
	else if(bAuth_PubKey == false && bAuth_PW == false && bAuth_KbdInterActive == true)
		pnRet.writeInt("client_authentication", 3, 2);
	else if(bAuth_PubKey == false && bAuth_PW == false) {
		JOptionPane.showMessageDialog(theFrame, "No client authentication specified.\nsetting default.", "HOB SSL", 
									  JOptionPane.INFORMATION_MESSAGE);
	}

	// With compression on, only levels 1, 3 and 6 are mapped; any other level writes no
	// compressionlevel entry.
	if (bDataCompOn) {
		if (iLevelDataComp == 1)
			pnRet.writeInt("compressionlevel", IDX_DATACOMP_LOW, 0);

		else if (iLevelDataComp == 3)
			pnRet.writeInt("compressionlevel", IDX_DATACOMP_MEDIUM, 0);

		else if (iLevelDataComp == 6)
			pnRet.writeInt("compressionlevel", IDX_DATACOMP_HIGH, 0);
	} else
		pnRet.writeInt("compressionlevel", IDX_DATACOMP_NO, 0);

	pnRet.writeInt("port", iPort, 22);

	return pnRet;
}


/**
 * Expects vCiphNew and vMacNew to have been set by displayDlgJDSSH. Returns null if storing the
 * properties fails.
 */
private byte[] convPropToByte(PNode pnTrans) {

	Properties prpSave = new Properties();
	byte[] pbProps = null;

	String sNewCiphers = "";
	for (int i = 0; i < vCiphNew.size(); i++) 
		sNewCiphers = sNewCiphers + vCiphNew.elementAt(i) + ",";

	// Drops the trailing comma: ciphers [aes128-cbc, arcfour] build "aes128-cbc,arcfour," and are
	// saved as "aes128-cbc,arcfour"; an empty list stays "".
	int iPos = sNewCiphers.lastIndexOf(",");
	if (iPos != -1)  
		 sNewCiphers = sNewCiphers.substring(0, iPos);
	
	prpSave.put("ciphers", sNewCiphers);

	String sNewMacs = "";
	for (int i = 0; i < vMacNew.size(); i++) 
		sNewMacs = sNewMacs + vMacNew.elementAt(i) + ",";

	iPos = sNewMacs.lastIndexOf(",");
	if (iPos != -1)  
		 sNewMacs = sNewMacs.substring(0, iPos);

	prpSave.put("macs", sNewMacs);

	String sHostAuth = "no";
	if (pnTrans.readInt("stricthostkeychecking", 0) == 1)  
		sHostAuth = "yes";
	else if (pnTrans.readInt("stricthostkeychecking", 0) == 2)  
		sHostAuth = "ask";

	prpSave.put("stricthostkeychecking", sHostAuth);

	int iCompMode = pnTrans.readInt("compressionlevel", 0);

	if (iCompMode == IDX_DATACOMP_NO) 
		prpSave.put("compression", "no");

	else {
		prpSave.put("compression", "yes");
		// Inverse of readProperties: MEDIUM writes level 3, HIGH writes 6, and LOW or any other
		// non-zero index writes 1.
		switch(iCompMode) {
			case IDX_DATACOMP_MEDIUM:
					prpSave.put("compressionlevel", 
						String.valueOf(3));     
					break;

			case IDX_DATACOMP_HIGH:
					prpSave.put("compressionlevel", 
						String.valueOf(6));  
					break;

			default:
					prpSave.put("compressionlevel", 
						String.valueOf(1));  
		}
	}

	// 2 means password only, 3 keyboard-interactive only, and any other value means public key,
	// with 1 adding the smartcard device ANY.
	int iClientAuth = pnTrans.readInt("client_authentication", 2);

	if(iClientAuth == 2) {
		prpSave.put("passwordauthentication", "yes");
		prpSave.put("pubkeyauthentication", "no");
		prpSave.put("kbdinteractiveauthentication", "no");
	}
	else if(iClientAuth == 3) {
		prpSave.put("passwordauthentication", "no");
		prpSave.put("pubkeyauthentication", "no");
		prpSave.put("kbdinteractiveauthentication", "yes");
	}
	else {
		prpSave.put("passwordauthentication", "no");
		prpSave.put("pubkeyauthentication", "yes");
		prpSave.put("kbdinteractiveauthentication", "no");
		if(iClientAuth == 1)
			prpSave.put("smartcarddevice", "ANY");
	}

	prpSave.put("preferredauthentications", "password,publickey,keyboard-interactive");
	prpSave.put("port",String.valueOf(pnTrans.readInt("port", 22)));

	try {
		ByteArrayOutputStream outS = new ByteArrayOutputStream();
		prpSave.store(outS, "HOB Configuration File for SSH");
		pbProps = outS.toByteArray();
	} catch (Exception e) {
		Log.ds_log.m_log(null, 1000,
		                 "Exception", 814205, e);
		String sMsg = "Exception: " + e.toString() ;
		JOptionPane.showMessageDialog(theFrame, 
			sMsg, "HOB SSL", JOptionPane.ERROR_MESSAGE);
	}

	return pbProps;
}


/**
 * Writes one file under sID; a null pbPrp is how cfg deletes the selected entry. Returns false
 * after showing the exception.
 */
private boolean writeToFile( String sID, byte[] pbPrp ) {

	String[] sFilesNames = { sFile };
	byte[][] ppbPrp = { pbPrp };

	try{
		claHlSet.putfiles(
			sID,	sFilesNames, ppbPrp);
	}catch (Exception e) {
		Log.ds_log.m_log(null, 1000,
		                 "Exception", 814206, e);
		String sMsg = "Exception: " + e.toString() ;
		JOptionPane.showMessageDialog(theFrame,
			sMsg, "HOB SSL", JOptionPane.ERROR_MESSAGE);

		return false;
	}

	return true;
}


/**
 * pnTrans is cloned before the dialog so edits can be detected by comparing encoded forms
 * afterwards. A "p_ret" of -1 returns 0, so cfg shows the selection again. Action 10 saves without
 * asking; other actions save only if something changed and the user confirms.
 */
private int displayDlgJDSSH(
	PNode pnTrans,
	int iAction) {

	Object[][] ppoDataCiph = mergeWithKnownItems(psKnownCiphers, vCiphersFile, iAction);
	Object[][] ppoDataMac = mergeWithKnownItems(psKnownMacs, vMacsFile, iAction);

	PNode pnCloneTrans = (PNode) pnTrans.clone();

	JDSSH jdSSH = null;
	try {
		jdSSH = new JDSSH(theFrame, ppoDataCiph, ppoDataMac, pnTrans, iAction, res);
		jdSSH.setModal(true);
		jdSSH.setVisible(true);
	} catch (Exception excp) {
		Log.ds_log.m_log(null, 1000,
		                 "Exception", 814207, excp);
		String sMsg = "SatSSH: Exception at \"new JDSSH\"   " + excp;
		JOptionPane.showMessageDialog(theFrame, sMsg, "HOB SSL",
			JOptionPane.ERROR_MESSAGE);
		return -100;
	}

	// If the dialog left either list null, both become empty, so a later save writes empty cipher
	// and MAC entries.
	if (jdSSH.vActCiph != null && jdSSH.vActMac != null) {
		vCiphNew = (Vector) jdSSH.vActCiph.clone();
		vMacNew = (Vector) jdSSH.vActMac.clone();
	} else {
		vCiphNew = new Vector(); 
		vMacNew = new Vector();
	}

	jdSSH.dispose();
	jdSSH = null;

	if (pnTrans.readInt("p_ret",0) == -1)  
		return 0;

	if (iAction == 10)
			return SAVE;


	boolean bChanges = false;
	if (    !vCiphersFile.equals(vCiphNew) ||
	        !vMacsFile.equals(vMacNew) ||
	        !pnCloneTrans.encode().equals(pnTrans.encode())
	   ) {
		bChanges = true;
	}

	if (bChanges) {
		int resp = JOptionPane.showConfirmDialog(
					theFrame, res.getString("\ub664"), 
					"HOB SSL", JOptionPane.YES_NO_OPTION);
		if (resp != JOptionPane.YES_OPTION) 
			bChanges = false;
	}

	return (bChanges ? SAVE : DO_NOT_SAVE);
}


/**
 * Builds two-column rows of name and enabled flag. For action 10 every known name is enabled.
 * Otherwise the file's names come first, enabled, followed by unused known names, disabled.
 * Example: file ciphers [arcfour] give arcfour true, then aes128-cbc, aes192-cbc, aes256-cbc and
 * 3des-cbc false.
 */
private Object[][] mergeWithKnownItems( 
	String[] psKnown, Vector vFile, int iAction) {
	Vector vTemp = new Vector();

	int i;

	if (iAction == 10) {
		for (i = 0; i < psKnown.length; i++) {
			vTemp.addElement(psKnown[i]);
			vTemp.addElement(new Boolean(true));
		}
	} else {

		for (i = 0; i < vFile.size(); i++) {
			vTemp.addElement(vFile.elementAt(i));
			vTemp.addElement(new Boolean(true));
		}

		for (i = 0; i < psKnown.length; i++) {
			if (!vTemp.contains(psKnown[i])) {	
			vTemp.addElement(psKnown[i]);
				vTemp.addElement(new Boolean(false));
			}
		}
	}

	int iSize= vTemp.size();
	Object[][] ppoRet = new Object[ iSize/ 2 ] [ 2 ];
	for( i=0; i<iSize; i+=2 ) {
		ppoRet[ i/2 ] [ 0 ] =  vTemp.elementAt(  i   );
		ppoRet[ i/2 ] [ 1 ] =  vTemp.elementAt(  i+1 );
	}
	return ppoRet;

}


/**
 * Splits on commas and keeps the first occurrence only: "aes128-cbc,arcfour,aes128-cbc" gives
 * [aes128-cbc, arcfour]. Empty tokens are skipped by StringTokenizer.
 */
private Vector tokenizeValueString(String sValue) {

	Vector vRet = new Vector();
	StringTokenizer st = new StringTokenizer(sValue, ",");

	while (st.hasMoreTokens()) {
		String sName = st.nextToken();
		if (vRet.contains(sName)) 
			continue;

		vRet.addElement(sName);
	}

	return vRet;
}


/**
 * Sends a generic command 11 with the DN through HlSet and reads "id" from the reply PNode.
 * Returns null when there is no reply or the call throws.
 */
private static String getIDFromDn(String sDN) {

	byte [] pByte = null;

	PNode pnGen = new PNode();
	pnGen.writeInt( "cmd", 11, -1 );
	pnGen.writeString( "dn", sDN, null );

	try {
		pByte = claHlSet.hlGeneric(pnGen, null);
		if (pByte == null) {
			Log.ds_log.m_log(null, 800,
			                 "pnGen " + pnGen.encode(), 814003, null);
			return null;
		}
	} catch (Exception exc) {
		Log.ds_log.m_log(null, 1000,
		                 "pnGen " + (pnGen.bXML?pnGen.encodeXML():pnGen.encode()), 814208, exc);
		return null;
	}

	pnGen = new PNode( pByte );

	return pnGen.readString( "id" , null );

}


/**
 * Shows the content as ISO-8859-1 text, falling back to the platform charset. It uses the database
 * DN for action 10 and the selected DN otherwise. On a confirmed change the edited value goes into
 * psRet[0]; action 12 never saves. Returns -20 if the dialog fails.
 */
public int displayDlgJDLdapAttr( byte[] pbCont, String[] psRet, int iAction) {

	PNode pNdTrans = new PNode();

	String sFileContent;
	if( pbCont == null ) sFileContent = "";
	else {
		try{
			sFileContent = new String( pbCont, "8859_1" );

		} catch( Exception e ) {
			Log.ds_log.m_log(null, 1000,
			                 "Exception", 814209, e);
			sFileContent = new String( pbCont );
		}
	}
	pNdTrans.writeString( "name" , "hobf", "");
	pNdTrans.writeString( "value" , sFileContent, "");
	pNdTrans.writeString( "dn" , (iAction == 10 ? sSelDnDatabase:sSelDn) , "");

	PNode pNdClone = (PNode)pNdTrans.clone();

	try {
		JDAttribute jDAttribute = new JDAttribute( theFrame, pNdTrans, res, iAction );

		jDAttribute.setModal(true);
		jDAttribute.setVisible(true);
	} catch (Exception e) {
		Log.ds_log.m_log(null, 1000,
		                 "Exception", 814210, e);
		JOptionPane.showMessageDialog(theFrame, 
			e.toString(),
			"HOB SSL", JOptionPane.ERROR_MESSAGE);
		return -20;
	}

	boolean bChanges = false;
	if(!pNdClone.encode().equals(pNdTrans.encode()))
		bChanges = true;

	if(iAction == 12)
	  bChanges = false;
	
	if( bChanges ) {

		int resp = JOptionPane.showConfirmDialog(
			theFrame, res.getString("\ub664"), 
			"HOB SSL", JOptionPane.YES_NO_OPTION
		);

		if (resp != JOptionPane.YES_OPTION) {
			bChanges = false;
		}
		else{
			psRet[ 0 ] = pNdTrans.readString( "value", "");
		}
	}

	return ( bChanges ? SAVE:DO_NOT_SAVE );

}
 
}
