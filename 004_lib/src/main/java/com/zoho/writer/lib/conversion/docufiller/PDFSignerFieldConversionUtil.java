package com.zoho.writer.lib.conversion.docufiller;

import java.util.logging.Logger;

import org.json.JSONObject;

public class PDFSignerFieldConversionUtil {

	private static Logger logger = Logger.getLogger(PDFSignerFieldConversionUtil.class.getSimpleName());
	
	/**
	 * Strips a trailing '*' from the last element of tag in place, so callers must call this
	 * before reading tag[1] or the name parts. For service 2 it returns "*" when starred, else "".
	 * For any other service it returns "" when starred and the service is 3, else "Optional". The
	 * last element must be non-empty, or charAt(-1) throws.
	 */
	private static String checkMandatory( String[] tag, int signService ) throws Exception {
		
		String adobemandatory = ""; //Adobesign Text fields are optional by default
		String docusignmandatory = "Optional"; //Docusign Text fields are mandatory by default
		boolean adobesign = signService == 2;
		boolean docusign = signService == 3;
		
		int lastword = tag[ tag.length -1 ].length()-1;
		if( tag[ tag.length -1 ].charAt( lastword ) == '*' ) { //checking forLastword of a singleField tag to findOut if that field is Mandatory
			if ( adobesign ) {
				adobemandatory = "*";
			} else if( docusign ) {
				docusignmandatory = "";
			}
			tag[ tag.length -1 ] = tag[ tag.length -1 ].substring( 0, lastword ); //Remove * from the last String
		}
		
		if( adobesign ){
			return adobemandatory;
		}
		else {
			return docusignmandatory;
		}
		
		
	}
	
	private static String convertToDocuSignTags( String tags) throws Exception {
		
		String convertedTags = "";
		String[] tag = tags.split(":");
		String expr ="";
		String mandatory = checkMandatory( tag, 3 ); //Checking Mandatory fields for DocuSign Tags //NO I18N
		
		
		// The first keyword found anywhere in tag[0] wins, so the order of these checks decides
		// the type when tag[0] holds more than one. An unmatched tag leaves expr empty, and the
		// method returns "".
		if( tag[0].contains( "Signature" ) ) { //NO I18N
			expr="Signature"; //NO I18N
		}	
		else if( tag[0].contains( "Initial" ) ) {
			expr="Initial"; //NO I18N
		}
		else if( tag[0].contains( "Fullname" ) ) {
			expr="Fullname"; //NO I18N
		}
		else if( tag[0].contains( "Email" ) ) {
			expr="Email"; //NO I18N
		}
		else if( tag[0].contains( "Signdate" ) ) {
			expr="Signdate"; //NO I18N
		}
		else if( tag[0].contains( "Company" ) ) {
			expr="Company"; //NO I18N
		}
		else if( tag[0].contains( "Jobtitle" ) ) {
			expr="Jobtitle"; //NO I18N
		}
		else if( tag[0].contains( "Customdate" ) ) {
			expr="Customdate"; //NO I18N
		}
		else if( tag[0].contains( "[]" ) ) {
			expr="[]"; //NO I18N
		}
		else if( tag[0].contains( "Dropdown" ) ) {
			expr="Dropdown"; //NO I18N
		}
		else if( tag[0].contains( "Attachment" ) ) {
			expr="Attachment"; //NO I18N
		}
		else if( tag[0].contains( "Textfield" ) ) {
			expr="Textfield"; //NO I18N
		}
		else if( ( tag[0].charAt( 0 ) == '(' ) && ( tag[0].charAt( tag[0].length()-1 ) == ')' ) ) {
			expr="radio"; //NO I18N
		}
		
		else if( tag[0].contains( "Signdate" ) ) {
			expr="Signdate"; //NO I18N
		}
		else if( tag[0].contains( "Stamp" ) ) {
			expr="Stamp"; //NO I18N
		}
		else if( tag[0].contains( "Image" ) ) {
			expr="Image"; //NO I18N
		}
			
		
		// Only Signature, Initial and Attachment carry the mandatory suffix:
		// "Signature:Recipient1" gives eSignSignHereOptional, and "Signature:Recipient1*" gives
		// eSignSignHere.
		switch (expr){
			case "Signature": //NO I18N
				convertedTags = "eSignSignHere" + mandatory; //NO I18N
				break;
			case "Initial": //NO I18N
				convertedTags = "eSignInitialHere" + mandatory; //NO I18N
				break;	
			case "Fullname": //NO I18N
				convertedTags = "eSignFullName"; //NO I18N
				break;
			case "Email": //NO I18N
				convertedTags = "eSignEmailAddress"; //NO I18N
				break;
			case "Signdate": //NO I18N
				convertedTags = "eSignDateSigned"; //NO I18N
				break;
			case "Company": //NO I18N
				convertedTags = "eSignCompany"; //NO I18N 
				break;
			case "Jobtitle": //NO I18N 
				convertedTags = "eSignTitle"; //NO I18N
				break;
			case "Customdate": //NO I18N 
				convertedTags = "eSignDate"; //NO I18N
				break;
			case "[]": //NO I18N 
				convertedTags = "eSignCheckbox"; //NO I18N
				break;
			case "Dropdown": //NO I18N 
				convertedTags = findName( tag, "Dropdown" ); //NO I18N
				break;
			case "Attachment": //NO I18N 
				convertedTags = "eSignSignerAttachment" + mandatory; //NO I18N
				break;
			case "Textfield": //NO I18N 
				convertedTags = findName( tag, "TextField" ); //NO I18N
				break;
			case "radio": //NO I18N 
				convertedTags = "eSignRadio"; //NO I18N
				break;
			case "Stamp": //NO I18N 
				convertedTags = "StampField"; //NO I18N
				break;
			case "Image": //NO I18N 
				convertedTags = "ImageField"; //NO I18N
				break;
			default:
				break;
			}
		
		return convertedTags; 

	}
	
	
	/**
	 * Rebuilds the field name from the parts at index 2 onward, leaving out a last part that holds
	 * "(props=". Example: [Textfield, Recipient1, Due, Date] gives "Due:Date". With two parts or
	 * fewer, defaultName is returned.
	 */
	static String findName( String[] tag, String defaultName) throws Exception { //NO I18N
		
		String text = defaultName;
		
		int hasPropertyTag = 0;
		int withFieldNameTagLength = 2;
		
		
		String lastTag = tag[tag.length-1];
		
		if( lastTag.contains( "(props=" ) ) { //NO I18N
			hasPropertyTag = 1;
		}
		
		if( tag.length > withFieldNameTagLength + hasPropertyTag ) {
			text = "";
		}

		for( int j = withFieldNameTagLength; j < tag.length - hasPropertyTag; j++ ) {
			if( j != tag.length - 1 - hasPropertyTag ) {
				text = text + tag[j] + ":";					//field names containing ':' were split, so rejoin them with the colon
			}
			else {
				text = text + tag[j];
			}
		}

		// When no name parts stood before the props part, the text before "(props=" is used:
		// [Textfield, Recipient1, Notes(props=x)] gives "Notes". An empty prefix keeps
		// defaultName.
		if( text.equals( defaultName ) && lastTag.contains( "(props=" ) ) { //NO I18N
			
			String name = lastTag.split( "\\(props=" )[0]; //NO I18N
			if( name.length() > 0 ) {
				text = name;
			}
			
		}

		return text;
		
	}

	private static String convertToAdobeTags ( String tags ) throws Exception {

		String convertedTags = "";
		String[] tag = tags.split(":");
		String expr ="";
		String mandatory = checkMandatory( tag, 2 ); //Checking Mandatory fields //NO I18N
		// Reads tag[1] after checkMandatory has removed any '*', so "Recipient2*" gives "2". A
		// single-part tag has no recipient, so the count is empty.
		String recipientCount = tag.length > 1 ? tag[1].replaceFirst( "Recipient", "" ) : "";
		
		if( tag[0].contains( "Signature" ) ) { //NO I18N
			expr="Signature"; //NO I18N
		}	
		else if( tag[0].contains( "Initial" ) ) {
			expr="Initial"; //NO I18N
		}
		else if( tag[0].contains( "Fullname" ) ) {
			expr="Fullname"; //NO I18N
		}
		else if( tag[0].contains( "Email" ) ) {
			expr="Email"; //NO I18N
		}
		else if( tag[0].contains( "Signdate" ) ) {
			expr="Signdate"; //NO I18N
		}
		else if( tag[0].contains( "Company" ) ) {
			expr="Company"; //NO I18N
		}
		else if( tag[0].contains( "Jobtitle" ) ) {
			expr="Jobtitle"; //NO I18N
		}
		else if( tag[0].contains( "Customdate" ) ) {
			expr="Customdate"; //NO I18N
		}
		else if( tag[0].contains( "[]" ) ) {
			expr="[]"; //NO I18N
		}
		else if( tag[0].contains( "Dropdown" ) ) {
			expr="Dropdown"; //NO I18N
		}
		else if( tag[0].contains( "Attachment" ) ) {
			expr="Attachment"; //NO I18N
		}
		else if( tag[0].contains( "Textfield" ) ) {
			expr="Textfield"; //NO I18N
		}
		else if( ( tag[0].charAt( 0 ) == '(' ) && ( tag[0].charAt( tag[0].length()-1 ) == ')' ) ) {
			expr="radio"; //NO I18N
		}
		
		else if( tag[0].contains( "Signdate" ) ) {
			expr="Signdate"; //NO I18N
		}
		else if( tag[0].contains( "Stamp" ) ) {
				expr="Stamp"; //NO I18N
		}
		else if( tag[0].contains( "Image" ) ) {
				expr="Image"; //NO I18N
		}
		
		
		switch (expr){
		
		case "Signature": //NO I18N 
			convertedTags = "{{"+ mandatory +"Signature_es_:signer" + recipientCount + ":signature}}"; //NO I18N
			break;
		case "Initial": //NO I18N 
			convertedTags = "{{"+ mandatory +"Initial_es_:signer" + recipientCount + ":initials}}"; //NO I18N
			break;
		case "Fullname": //NO I18N 
			convertedTags = "{{"+ mandatory +"Fullname_es_:signer" + recipientCount + ":fullname}}"; //NO I18N
			break;
		case "Email": //NO I18N 
			convertedTags = "{{"+ mandatory +"Email_es_:signer" + recipientCount + ":email}}"; //NO I18N
			break;
		case "Signdate": //NO I18N 
			convertedTags = "{{"+ mandatory +"Signdate_es_:signer" + recipientCount + ":date}}"; //NO I18N
			break;
		case "Company": //NO I18N 
			convertedTags = "{{"+ mandatory +"Company_es_:signer" + recipientCount + ":company}}"; //NO I18N
			break;
		case "Jobtitle": //NO I18N 
			convertedTags = "{{"+ mandatory +"Jobtitle_es_:signer" + recipientCount + ":title}}"; //NO I18N
			break;
		case "Customdate": { //NO I18N 
			
			// tag[2] must hold "dateformat=" followed by a quoted format, with at least one
			// character before it, which is dropped as the separator. Example: Due dateformat="MMM
			// dd yyyy" gives name "Due" and format "mmm dd, yyyy". A lone separator gives "Dte".
			// Other formats are only lowercased.
			String[] dateNames = tag[2].split("dateformat="); //NO I18N
			String dateName = dateNames[0];
			dateName = dateName.length() > 0 ? dateName.substring( 0 , dateName.length()-1 ) : dateName;
			dateName = dateName.equals( "" )? "Dte" : dateName; //NO I18N
			String df = dateNames[1];
			String date = df.split( "\"" )[1]; //NO I18N
			if ( date.equals( "dd MMM yyyy" ) ) { //NO I18N
				date = "dd/mm/yyyy"; //NO I18N
			} else if ( date.equals( "MMM dd yyyy" ) ) { //NO I18N
				date = "mmm dd, yyyy"; //NO I18N
			}
			
			convertedTags = "{{"+ mandatory + "Customdate_es_:signer"+recipientCount+":date:format(date,"+date.toLowerCase()+")}}"; //NO I18N
			
			break;
			
		}
			
		case "[]": { //NO I18N 
			
			String signer = "";
			String name = "";
			
			if( tag.length == 1 ) {
				convertedTags = "{{" + "[]" + mandatory + "}}"; //NO I18N
				break;
			}
			
			// A second part without "Recipient" becomes a name prefix rather than a signer, so no
			// ":signer" is added.
			if( tag[1].contains( "Recipient" ) ){ //NO I18N 
				signer  = ":signer"+recipientCount; //NO I18N
			} else{
				name = name + tag[1];
			}
			
			// A checkbox marks required with ":required" after _es_ instead of the leading "*".
			// Example: []:Recipient1:Agree* gives {{Agree_es_:required:checkbox:signer1}}, and
			// []:Terms:Agree gives {{Terms:Agree_es_:checkbox}} with no signer.
			if( mandatory.length() != 0 ){
				mandatory = ":required"; //NO I18N
			}
			
			if( tag.length >= 2 ){
				if( name.length() != 0 && tag.length>2 ){
					name = name + ":";
				}
				name = name + findName( tag,"checkbox" ); //NO I18N
			}
			
			convertedTags = "{{"+ name + "_es_" + mandatory + ":checkbox" + signer + "}}"; //NO I18N
			break;
		}
			
		case "Dropdown": { //NO I18N 
			
			// tag[2] is expected as a name, one separator character, then options="...". Only the
			// text inside the first pair of quotes is kept. A name part of one character or less
			// falls back to "dropdown". Example: Color options="Red,Blue" gives
			// {{Color_es_:signer1:dropdown(options="Red,Blue")}}.
			String[] names = tag[2].split("options=");
			String dropdown = "dropdown"; //NO I18N
			
			if ( names[0].length() > 1 ) { //NO I18N 
				dropdown = names[0].substring( 0, names[0].length()-1 ); //NO I18N
			}
			
			String options = names[1].split("\"")[1]; //NO I18N
			
			convertedTags = "{{"+ mandatory + dropdown + "_es_:signer" + recipientCount + ":dropdown(options=\"" + options + "\")}}"; //NO I18N
			break;
			
		}
			
		case "Attachment": { //NO I18N 
			
			String attach = findName( tag, "attach" ); //NO I18N
			
			convertedTags = "{{"+ mandatory + attach + "_es_:signer" + recipientCount + ":attachment}}"; //NO I18N
			break;
			
		}
			
		case "Textfield": { //NO I18N 
			
			String text = findName( tag, "text" ); //NO I18N
			convertedTags = "{{" + mandatory + text + "_es_:signer" + recipientCount + "}}"; //NO I18N
			break;
			
		}
			
		case "radio": { //NO I18N 	
			
			String radio = findName( tag, "radio" ); //NO I18N
			
			// The parenthesized group in tag[0] is kept in front of the name:
			// (Group):Recipient1:Yes gives {{(Group)Yes_es_:signer1}}.
			convertedTags = "{{" + mandatory + tag[0] + radio + "_es_:signer" + recipientCount + "}}"; //NO I18N
			break;
			
		}
			
		case "Stamp": { //NO I18N 
			
			String stamp = findName( tag, "Stamp1" ); //NO I18N
			
			convertedTags = "{{" + mandatory + stamp + "_es_:signer" + recipientCount + ":stampimage}}"; //NO I18N
			break;
			
		}
			
		case "Image": { //NO I18N 
			
			String image = findName( tag, "Image1" ); //NO I18N
			convertedTags = "{{" + mandatory + image + "_es_:signer" + recipientCount + ":inlineimage}}"; //NO I18N
			break;
		}
			
		default:
			break;
		}
		
		return convertedTags;
		
	}

	
	/**
	 * Drops the first two and last two characters of "value", then converts for service 2 or 3.
	 * Any other service gets the inner text back unchanged. Example: {{Signature:Recipient1*}}
	 * with service 2 gives {{*Signature_es_:signer1:signature}}. A missing value or one shorter
	 * than four characters makes substring throw.
	 */
	public static String convertTextTag (JSONObject sfInfo, int signService) throws Exception {
	
		boolean  isAdobeSign = false;
		boolean  isDocuSign = false;
		
		if ( signService == 3 ){
			isDocuSign = true;
		}
		else if( signService == 2 ) {
			isAdobeSign = true;
		}
		
		String fieldValue = sfInfo.optString( "value" ); //NO I18N
		
		String tags = fieldValue.substring( 2, fieldValue.length()-2 );
		String convertedTextTags = tags;

		if( isAdobeSign ) {
			convertedTextTags = convertToAdobeTags( convertedTextTags );
		}
		
		else if( isDocuSign ) {
			convertedTextTags = convertToDocuSignTags( convertedTextTags );
		}
		
		return convertedTextTags;
	}
}
