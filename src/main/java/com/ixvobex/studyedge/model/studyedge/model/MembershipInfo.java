/*
 * Holds a user's token balance, subscription and billing details as Gson decodes them from JSON.
 * Gson fills the private fields directly through their @SerializedName keys, so the setters matter
 * only for code that builds or edits an instance by hand. hasSubscriptionLevel is the one method
 * that derives a result. Because the class is Serializable, the nested FriendCode must also be
 * Serializable for Java serialization to succeed.
 */
package com.ixvobex.studyedge.model.studyedge.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MembershipInfo implements Serializable {
    @SerializedName("available_tokens")
    private long availableTokens;
    @SerializedName("subcription_level")
    private String subscriptionLevel;
    @SerializedName("subcription_level_id")
    private Integer subscriptionLevelId;
    @SerializedName("subcription_until")
    private String subscriptionUntil;
   
    /**
     * Dates and amounts stay as the strings the server sends, and nothing in this class parses or
     * formats them.
     */
    @SerializedName("last_transaction_date")
    private String lastTransactionDate;
    @SerializedName("last_transaction_amount")
    private String lastTransactionAmount;
    @SerializedName("next_transaction_date")
    private String nextTransactionDate;
    @SerializedName("next_transaction_amount")
    private String nextTransactionAmount;
    
    private FriendCode friendCode;
    
	public long getAvailableTokens() {
		return availableTokens;
	}
	public void setAvailableTokens(long availableTokens) {
		this.availableTokens = availableTokens;
	}
	public String getSubscriptionLevel() {
		return subscriptionLevel;
	}
	public void setSubscriptionLevel(String subscriptionLevel) {
		this.subscriptionLevel = subscriptionLevel;
	}
	public String getSubscriptionUntil() {
		return subscriptionUntil;
	}
	public void setSubscriptionUntil(String subscriptionUntil) {
		this.subscriptionUntil = subscriptionUntil;
	}
	public String getLastTransactionDate() {
		return lastTransactionDate;
	}
	public void setLastTransactionDate(String lastTransactionDate) {
		this.lastTransactionDate = lastTransactionDate;
	}
	public String getLastTransactionAmount() {
		return lastTransactionAmount;
	}
	public void setLastTransactionAmount(String lastTransactionAmount) {
		this.lastTransactionAmount = lastTransactionAmount;
	}
	public String getNextTransactionDate() {
		return nextTransactionDate;
	}
	public void setNextTransactionDate(String nextTransactionDate) {
		this.nextTransactionDate = nextTransactionDate;
	}
	public String getNextTransactionAmount() {
		return nextTransactionAmount;
	}
	public void setNextTransactionAmount(String nextTransactionAmount) {
		this.nextTransactionAmount = nextTransactionAmount;
	}
	
	
	public FriendCode getFriendCode() {
		return friendCode;
	}
	public void setFriendCode(FriendCode friendCode) {
		this.friendCode = friendCode;
	}
	  
	/**
	 * Returns false when the level is null or exactly "None" and true for any other value, such as
	 * "Gold". The check is case-sensitive, so "none" gives true. The result is never null despite
	 * the boxed return type.
	 */
	public Boolean hasSubscriptionLevel() {
        return subscriptionLevel != null ? !subscriptionLevel.equals("None") : false;
    }
	public Integer getSubscriptionLevelId() {
		return subscriptionLevelId;
	}
	public void setSubscriptionLevelId(Integer subscriptionLevelId) {
		this.subscriptionLevelId = subscriptionLevelId;
	}

}
