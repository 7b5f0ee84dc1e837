package com.fendelia.partner.core.data.model.user;

import java.io.Serializable;

/**
 * A driver or vehicle document. type is the server's document type id; docType is the
 * ApplicationConstants.DocumentType tag the documents screen sets.
 */
public class DocumentInfo implements Serializable {
    public Integer type;
    public String docUrl;
    public Integer docType;

    public Integer getDocType() {
        return docType;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public Integer getType() {
        return type;
    }

    public void setDocType(Integer docType) {
        this.docType = docType;
    }
}
