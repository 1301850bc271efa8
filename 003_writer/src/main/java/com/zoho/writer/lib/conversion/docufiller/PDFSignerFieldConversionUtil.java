/*
 * Rewrites one signer-field text tag into the tag syntax of a signing service: service 2 gives
 * {{name_es_:signerN:type}} tags, service 3 gives names such as eSignSignHere, and other values
 * return the inner text unchanged. convertTextTag stores the inner text in the static tags field.
 * Each converter splits it on ':', calls checkMandatory to strip a trailing '*' and get the
 * required marker, picks the field kind from the first part and builds the result. State passes
 * through static fields, so each call overwrites the previous call's values.
 */
package com.zoho.writer.lib.conversion.docufiller;

import java.util.logging.Logger;

import org.json.JSONObject;

public class PDFSignerFieldConversionUtil {
    private static Logger logger = Logger.getLogger(PDFSignerFieldConversionUtil.class.getSimpleName());
    static JSONObject jsonObject;
    static String finalContent = "";
    /**
     * Inner text of the current tag, written by convertTextTag and read by both converters.
     */
    static String tags;
    static boolean docusign = false;
    static boolean adobesign = false;
    /**
     * Last result; each converter assigns it and returns it.
     */
    static String convertedTags;

    /**
     * Strips a trailing '*' from the last part, editing the caller's array in place, and returns
     * the marker. For service 2 that is "*" if starred, else "". Otherwise it is "" if starred,
     * else "Optional". So service 3 turns "Signature:Recipient1" into eSignSignHereOptional and
     * "Signature:Recipient1*" into eSignSignHere.
     */
    private static String checkMandatory(String[] tag, int signService) throws Exception {
        String adobemandatory = "";
        String docusignmandatory = "Optional";
        PDFSignerFieldConversionUtil.adobesign = signService == 2;
        PDFSignerFieldConversionUtil.docusign = signService == 3;
        int lastword = tag[tag.length - 1].length() - 1;
        if (tag[tag.length - 1].charAt(lastword) == '*') {
            if (adobesign) {
                adobemandatory = "*";
            } else if (docusign) {
                docusignmandatory = "";
            }
            tag[tag.length - 1] = tag[tag.length - 1].substring(0, lastword);
        }
        if (adobesign) {
            return adobemandatory;
        } else {
            return docusignmandatory;
        }
    }
    /**
     * Only Signature, Initial and Attachment take the marker, and every kind ignores recipient and
     * name parts. An unmatched tag is returned whole, including any '*', because checkMandatory
     * edited only the split array and not tags.
     */
    private static String convertToDocuSignTags() throws Exception {
        String[] tag = tags.split(":");
        String expr = "";
        String mandatory = checkMandatory(tag, 3);
        // Keywords are tested with contains in this order and the first hit wins, so a part
        // holding both Signature and Email is a Signature.
        if (tag[0].contains("Signature")) {
            expr = "Signature";
        } else if (tag[0].contains("Initial")) {
            expr = "Initial";
        } else if (tag[0].contains("Fullname")) {
            expr = "Fullname";
        } else if (tag[0].contains("Email")) {
            expr = "Email";
        } else if (tag[0].contains("Signdate")) {
            expr = "Signdate";
        } else if (tag[0].contains("Company")) {
            expr = "Company";
        } else if (tag[0].contains("Jobtitle")) {
            expr = "Jobtitle";
        } else if (tag[0].contains("Customdate")) {
            expr = "Customdate";
        } else if (tag[0].contains("[]")) {
            expr = "[]";
        } else if (tag[0].contains("Dropdown")) {
            expr = "Dropdown";
        } else if (tag[0].contains("Attachment")) {
            expr = "Attachment";
        } else if (tag[0].contains("Textfield")) {
            expr = "Textfield";
        } else if (tag[0].charAt(0) == '(' && tag[0].charAt(tag[0].length() - 1) == ')') {
            expr = "radio";
        } else if (tag[0].contains("Signdate")) {
            expr = "Signdate";
        } else if (tag[0].contains("Stamp")) {
            expr = "Stamp";
        } else if (tag[0].contains("Image")) {
            expr = "Image";
        }
        switch (expr) {
            case "Signature":
                convertedTags = "eSignSignHere" + mandatory;
                break;
            case "Initial":
                convertedTags = "eSignInitialHere" + mandatory;
                break;
            case "Fullname":
                convertedTags = "eSignFullName";
                break;
            case "Email":
                convertedTags = "eSignEmailAddress";
                break;
            case "Signdate":
                convertedTags = "eSignDateSigned";
                break;
            case "Company":
                convertedTags = "eSignCompany";
                break;
            case "Jobtitle":
                convertedTags = "eSignTitle";
                break;
            case "Customdate":
                convertedTags = "eSignDate";
                break;
            case "[]":
                convertedTags = "eSignCheckbox";
                break;
            case "Dropdown":
                convertedTags = "Dropdown";
                break;
            case "Attachment":
                convertedTags = "eSignSignerAttachment" + mandatory;
                break;
            case "Textfield":
                convertedTags = "TextField";
                break;
            case "radio":
                convertedTags = "eSignRadio";
                break;
            case "Stamp":
                convertedTags = "StampField";
                break;
            case "Image":
                convertedTags = "ImageField";
                break;
            default:
                convertedTags = tags;
                break;
        }
        return convertedTags;
    }

    //----------------------START OF ADOBE SIGN TAG CONVERSION----------------------//
    static String findName(String[] tag, String defaultName) throws Exception {
        String text = defaultName;
        int hasPropertyTag = 0;
        int withFieldNameTagLength = 2;
        String lastTag = tag[tag.length-1];
        if(lastTag.contains("(props=")) {
            hasPropertyTag = 1;
        }
        if (tag.length > withFieldNameTagLength + hasPropertyTag) {
            text = "";
        }

        for (int j = withFieldNameTagLength; j < tag.length - hasPropertyTag; j++) {
            // Every kept part but the last gets ':' back, restoring the separators the split
            // removed.
            if (j != tag.length - 1 - hasPropertyTag) {
                text = text + tag[j] + ":";
            } else {
                text = text + tag[j];
            }
        }

        if(text.equals(defaultName) && lastTag.contains("(props=")) {
            String name = lastTag.split("\\(props=")[0];
            if(name.length() > 0) {
                text = name;
            }
        }

        return text;
    }

    /**
     * Example: "Signature:Recipient2*" is split, loses its '*' in checkMandatory and yields
     * {{*Signature_es_:signer2:signature}}. Except for checkboxes, the marker sits just after the
     * opening braces.
     */
    private static String convertToAdobeTags() throws Exception {
        String[] tag = tags.split(":");
        String expr = "";
        // Must run before recipientCount is read, so "Recipient2*" is already "Recipient2".
        String mandatory = checkMandatory(tag, 2);
        // A single-part tag has no recipient, so the count is empty. "Recipient2" gives "2",
        // so the tag addresses signer2.
        String recipientCount = tag.length > 1 ? tag[1].replaceFirst("Recipient", "") : "";
        if (tag[0].contains("Signature")) {
            expr = "Signature";
        } else if (tag[0].contains("Initial")) {
            expr = "Initial";
        } else if (tag[0].contains("Fullname")) {
            expr = "Fullname";
        } else if (tag[0].contains("Email")) {
            expr = "Email";
        } else if (tag[0].contains("Signdate")) {
            expr = "Signdate";
        } else if (tag[0].contains("Company")) {
            expr = "Company";
        } else if (tag[0].contains("Jobtitle")) {
            expr = "Jobtitle";
        } else if (tag[0].contains("Customdate")) {
            expr = "Customdate";
        } else if (tag[0].contains("[]")) {
            expr = "[]";
        } else if (tag[0].contains("Dropdown")) {
            expr = "Dropdown";
        } else if (tag[0].contains("Attachment")) {
            expr = "Attachment";
        } else if (tag[0].contains("Textfield")) {
            expr = "Textfield";
        } else if (tag[0].charAt(0) == '(' && tag[0].charAt(tag[0].length() - 1) == ')') {
            expr = "radio";
        } else if (tag[0].contains("Signdate")) {
            expr = "Signdate";
        } else if (tag[0].contains("Stamp")) {
            expr = "Stamp";
        } else if (tag[0].contains("Image")) {
            expr = "Image";
        }
        switch (expr) {
            case "Signature":
                convertedTags = "{{" + mandatory + "Signature_es_:signer" + recipientCount + ":signature}}";
                break;
            case "Initial":
                convertedTags = "{{" + mandatory + "Initial_es_:signer" + recipientCount + ":initials}}";
                break;
            case "Fullname":
                convertedTags = "{{" + mandatory + "Fullname_es_:signer" + recipientCount + ":fullname}}";
                break;
            case "Email":
                convertedTags = "{{" + mandatory + "Email_es_:signer" + recipientCount + ":email}}";
                break;
            case "Signdate":
                convertedTags = "{{" + mandatory + "Signdate_es_:signer" + recipientCount + ":date}}";
                break;
            case "Company":
                convertedTags = "{{" + mandatory + "Company_es_:signer" + recipientCount + ":company}}";
                break;
            case "Jobtitle":
                convertedTags = "{{" + mandatory + "Jobtitle_es_:signer" + recipientCount + ":title}}";
                break;
            case "Customdate":
                // Expects a third part holding dateformat= followed by a quoted pattern; otherwise
                // an index exception is thrown.
                String[] dateNames = tag[2].split("dateformat=");
                String dateName = dateNames[0];
                dateName = dateName.length() > 0 ? dateName.substring(0, dateName.length() - 1) : dateName;
                dateName = dateName.equals("") ? "Dte" : dateName;
                String df = dateNames[1];
                String date = df.split("\"")[1];
                // Two patterns are rewritten here, and the rest are only lowercased below. So
                // "MM/dd/yyyy" becomes "mm/dd/yyyy", and "MMM dd yyyy" gives format(date,mmm dd,
                // yyyy).
                if (date.equals("dd MMM yyyy")) {
                    date = "dd/mm/yyyy";
                } else if (date.equals("MMM dd yyyy")) {
                    date = "mmm dd, yyyy";
                }
                convertedTags = "{{" + mandatory + "Customdate_es_:signer" + recipientCount + ":date:format(date," + date.toLowerCase() + ")}}";
                break;
            case "[]":
                String signer = "";
                String name = "";
                // A bare "[]" or "[]*" yields {{[]}} or {{[]*}}.
                if (tag.length == 1) {
                    convertedTags = "{{" + "[]" + mandatory + "}}";
                    break;
                }
                if (tag[1].contains("Recipient")) {
                    signer = ":signer" + recipientCount;
                } else {
                    name = name + tag[1];
                }
                // Checkboxes mark required with :required after _es_, not with a leading '*'.
                // Example: "[]:Recipient1:agree*" gives {{agree_es_:required:checkbox:signer1}}.
                // In "[]:terms:accept", the non-recipient second part starts the name, giving
                // {{terms:accept_es_:checkbox}}.
                if (mandatory.length() != 0) {
                    mandatory = ":required";
                }
                if (tag.length >= 2) {
                    if (name.length() != 0 && tag.length > 2) {
                        name = name + ":";
                    }
                    name = name + findName(tag, "checkbox");
                }
                convertedTags = "{{" + name + "_es_" + mandatory + ":checkbox" + signer + "}}";
                break;
            case "Dropdown":
                // Expects a third part such as size,options="S,M". The text before options=, minus
                // its last character, names the field, falling back to "dropdown" when that text
                // has one character or less. The first quoted run gives the options, so Recipient1
                // yields {{size_es_:signer1:dropdown(options="S,M")}}.
                String[] names = tag[2].split("options=");
                String dropdown = "dropdown";
                if (names[0].length() > 1)
                    dropdown = names[0].substring(0, names[0].length() - 1);
                String options = names[1].split("\"")[1];
                convertedTags = "{{" + mandatory + dropdown + "_es_:signer" + recipientCount + ":dropdown(options=\"" + options + "\")" + "}}";
                break;
            case "Attachment":
                String attach = findName(tag, "attach");
                convertedTags = "{{" + mandatory + attach + "_es_:signer" + recipientCount + ":attachment}}";
                break;

            case "Textfield":
                String text =findName(tag, "text");
                convertedTags="{{" +mandatory + text + "_es_:signer"+ recipientCount + "}}";
                break;
            case "radio":
                String radio = findName(tag, "radio");
                // The first part, such as "(Yes)", is kept in front of the name:
                // "(Yes):Recipient1:group" gives {{(Yes)group_es_:signer1}}.
                convertedTags = "{{" + mandatory + tag[0] + radio + "_es_:signer" + recipientCount + "}}";
                break;
            case "Stamp":
                String stamp = findName(tag, "Stamp1");
                convertedTags = "{{" + mandatory + stamp + "_es_:signer" + recipientCount + ":stampimage}}";
                break;
            case "Image":
                String image = findName(tag, "Image1");
                convertedTags = "{{" + mandatory + image + "_es_:signer" + recipientCount + ":inlineimage}}";
                break;
            default:
                convertedTags = tags;
                break;
        }
        return convertedTags;
    }
    //----------------------END OF ADOBE SIGN TAG CONVERSION----------------------//

    //----------------------START OF MAIN FUNCTION FOR CONVERSION----------------------//
    public static String convertTextTag(JSONObject sfInfo , int signService) throws Exception{
        // 3 selects convertToDocuSignTags and 2 selects convertToAdobeTags; any other value
        // returns the inner text as is.
        boolean isAdobeSign = false;
        boolean isDocuSign = false;
        if(signService==3) {
            isDocuSign = true;
        }
        else if(signService ==2){
            isAdobeSign = true;
        }
        String fieldValue = sfInfo.optString("value");
        // Drops two characters from each end, so "{{Signature:Recipient1}}" becomes
        // "Signature:Recipient1". A value under four characters, including the "" that optString
        // gives for a missing key, makes substring throw. The result must be stored in tags before
        // either converter runs.
        tags = fieldValue.substring(2,fieldValue.length()-2);
        String convertedTextTags = tags;
        if(isAdobeSign){
            convertedTextTags = convertToAdobeTags();
        }
        else if(isDocuSign){
            convertedTextTags = convertToDocuSignTags();
        }
        return convertedTextTags;

    }
    //----------------------END OF MAIN FUNCTION FOR CONVERSION--------------------------//
}
