/*
 * Builds the per-recipient part of a mail request. Recipient lists, merge values, a client
 * reference and tracking flags are gathered through chained setters and adders, and toJSON then
 * turns them into one JSONObject. Each add method creates its list or merge object on first use,
 * so callers may start with adds alone. toJSON maps every recipient to an address/name object.
 */
package com.dalbemex;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Message {
    private List<EmailAddressInfo> to;
    private List<EmailAddressInfo> cc;
    private List<EmailAddressInfo> bcc;
    private List<EmailAddressInfo> replyTo;
    private JSONObject mergeInfo;
    private String clientReference;
    /**
     * Left null by default so toJSON omits the key unless a value is set, because org.json's put
     * drops a key whose value is null.
     */
    private Boolean trackOpens = null;
    private Boolean trackClicks = null;

    public Boolean getTrackClicks() {
        return trackClicks;
    }

    public Message setTrackClicks(Boolean trackClicks) {
        this.trackClicks = trackClicks;
        return this;
    }

    public List<EmailAddressInfo> getTo() {
        return to;
    }

    /**
     * Keeps the given list itself, so a later addTo appends to the caller's list.
     */
    public Message setTo(List<EmailAddressInfo> to) {
        this.to = to;
        return this;
    }

    public Message addTo(EmailAddressInfo to) {
        if (this.to == null) {
            this.to = new ArrayList<>();
        }
        this.to.add(to);
        return this;
    }

    public List<EmailAddressInfo> getCc() {
        return cc;
    }

    public Message setCc(List<EmailAddressInfo> cc) {
        this.cc = cc;
        return this;
    }

    public Message addCC(EmailAddressInfo cc) {
        if (this.cc == null) {
            this.cc = new ArrayList<>();
        }
        this.cc.add(cc);
        return this;
    }

    public List<EmailAddressInfo> getBcc() {
        return bcc;
    }

    public Message setBcc(List<EmailAddressInfo> bcc) {
        this.bcc = bcc;
        return this;
    }

    public Message addBcc(EmailAddressInfo bcc) {
        if (this.bcc == null) {
            this.bcc = new ArrayList<>();
        }
        this.bcc.add(bcc);
        return this;
    }

    public List<EmailAddressInfo> getReplyTo() {
        return replyTo;
    }

    public Message setReplyTo(List<EmailAddressInfo> replyTo) {
        this.replyTo = replyTo;
        return this;
    }

    public Message addReplyTo(EmailAddressInfo replyTo) {
        if (this.replyTo == null) {
            this.replyTo = new ArrayList<>();
        }
        this.replyTo.add(replyTo);
        return this;
    }

    public JSONObject getMergeInfo() {
        return mergeInfo;
    }

    public Message setMergeInfo(JSONObject mergeInfo) {
        this.mergeInfo = mergeInfo;
        return this;
    }

    /**
     * Creates the merge object on first call; repeating a key replaces its earlier value, since
     * JSONObject.put overwrites.
     */
    public Message addMergeInfo(String key, String val) throws JSONException {
        if (this.mergeInfo == null) {
            mergeInfo = new JSONObject();
        }
        mergeInfo.put(key, val);
        return this;
    }

    public String getClientReference() {
        return clientReference;
    }

    public Message setClientReference(String clientReference) {
        this.clientReference = clientReference;
        return this;
    }

    public Boolean getTrackOpens() {
        return trackOpens;
    }

    public Message setTrackOpens(Boolean trackOpens) {
        this.trackOpens = trackOpens;
        return this;
    }

    /**
     * Any null field, including a recipient list never set, is left out of the object because put
     * with null removes the key; an empty list still yields an empty array.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject messageObject = new JSONObject();

        messageObject.put(Constants.Mail.TO.value, getMessageRecipientParams(getTo()));
        messageObject.put(Constants.Mail.CC.value, getMessageRecipientParams(getCc()));
        messageObject.put(Constants.Mail.BCC.value, getMessageRecipientParams(getBcc()));
        messageObject.put(Constants.Mail.REPLY_TO.value, getMessageRecipientParams(getReplyTo()));
        messageObject.put(Constants.Mail.DEFAULT_MERGE.value, getMergeInfo());
        messageObject.put(Constants.Mail.UID.value, getClientReference());
        messageObject.put(Constants.Mail.OPEN.value, getTrackOpens());
        messageObject.put(Constants.Mail.CLICK.value, getTrackClicks());

        return messageObject;
    }

    /**
     * Returns null for a null list so the caller's put omits that key; for example, two entries
     * give a two-element array of objects, each holding that entry's address and name.
     */
    private static JSONArray getMessageRecipientParams(List<EmailAddressInfo> emailAddressInfos) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        if (emailAddressInfos == null) {
            return null;
        }
        // A null entry in the list throws NullPointerException here when its address is read.
        for (EmailAddressInfo emailAddressInfo : emailAddressInfos) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(EmailAddressInfo.EmailAddress.ADDRESS.value, emailAddressInfo.getAddress());
            jsonObject.put(EmailAddressInfo.EmailAddress.NAME.value, emailAddressInfo.getName());
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }
}
