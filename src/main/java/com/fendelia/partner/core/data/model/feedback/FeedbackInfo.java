/*
 * Carries a single feedback entry: a type code, the reference number of the entity it concerns,
 * the id of the giver, a rating, a list of integer codes and a free-text field. Every field is
 * boxed or an object, so any may be null until set.
 */
package com.fendelia.partner.core.data.model.feedback;

import java.util.List;

public class FeedbackInfo {

    public Integer type;
    public String entityRefNo;
    public Long givenBy;
    /**
     * The setter stores the given list itself, so later changes to that list show up here.
     */
    public List<Integer> qualitativeFeedback;
    public Float rating;
    public String quantitativeFeedback;

    public String getEntityRefNo() {
        return entityRefNo;
    }

    public Long getGivenBy() {
        return givenBy;
    }

    public List<Integer> getQualitativeFeedback() {
        return qualitativeFeedback;
    }

    public String getQuantitativeFeedback() {
        return quantitativeFeedback;
    }

    public Float getRating() {
        return rating;
    }

    public Integer getType() {
        return type;
    }

    public void setEntityRefNo(String entityRefNo) {
        this.entityRefNo = entityRefNo;
    }

    public void setGivenBy(Long givenBy) {
        this.givenBy = givenBy;
    }

    public void setQualitativeFeedback(List<Integer> qualitativeFeedback) {
        this.qualitativeFeedback = qualitativeFeedback;
    }

    public void setQuantitativeFeedback(String quantitativeFeedback) {
        this.quantitativeFeedback = quantitativeFeedback;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
