/*
 * Holds one leave balance line. Its twelve string fields are mapped from JSON by Gson through the
 * keys in LeaveJsonKeys, and it carries a ref sequence that has no JSON key. The constructor takes
 * the ref sequence followed by every mapped field, and each value can be read and replaced through
 * plain getters and setters. Nothing is parsed, checked or derived here, so numbers, flags and
 * years stay as the text they arrived as.
 */
package model;

import com.google.gson.annotations.SerializedName;

import util.Constants.JsonKeys.LeaveJsonKeys;

public class LeaveBalance {

    /**
     * Gson leaves a field null when its key is missing from the JSON, so every getter may return
     * null.
     */
    @SerializedName(LeaveJsonKeys.KEY_LEAVE_SECTION_ID)
    private String mSectionId;

    @SerializedName(LeaveJsonKeys.KEY_LEAVE_SECTION_NAME)
    private String mSectionName;

    /**
     * Kept as text, so sorting by it compares strings: "10" would sort before "9".
     */
    @SerializedName(LeaveJsonKeys.KEY_LEAVE_LINE_ORDER)
    private String mLineOrder;

    @SerializedName(LeaveJsonKeys.KEY_LEAVE_LINE_DESCRIPTION)
    private String mLineDescription;

    /**
     * Carried-forward, eligible, used and balance amounts are all text, so any arithmetic on them
     * needs parsing by the caller.
     */
    @SerializedName(LeaveJsonKeys.KEY_LEAVE_CARRIED_FORWARD)
    private String mCarriedForward;

    @SerializedName(LeaveJsonKeys.KEY_LEAVE_ELIGIBLE)
    private String mEligible;

    @SerializedName(LeaveJsonKeys.KEY_LEAVE_USED)
    private String mUsed;

    @SerializedName(LeaveJsonKeys.KEY_LEAVE_BALANCE)
    private String mBalance;

    @SerializedName(LeaveJsonKeys.KEY_LEAVE_PARENT_SECTION_ID)
    private String mParentSectionId;

    @SerializedName(LeaveJsonKeys.KEY_LEAVE_SHOW_BALANCE_ONLY_FLAG)
    private String mShowBalanceOnlyFlag;

    @SerializedName(LeaveJsonKeys.KEY_LEAVE_YEAR)
    private String mYear;

    @SerializedName(LeaveJsonKeys.KEY_LEAVE_CODE)
    private String mCode;

    /**
     * Has no SerializedName key, so it is set through the constructor or setRefSeq rather than
     * from the leave JSON keys.
     */
    private String mRefSeq;

    /**
     * Takes refSeq first, then the mapped fields in declaration order. All thirteen parameters are
     * strings, so swapped arguments still compile, and each must be passed in the right position.
     */
    public LeaveBalance(String mRefSeq,
                        String mSectionId,
                        String mSectionName,
                        String mLineOrder,
                        String mLineDescription,
                        String mCarriedForward,
                        String mEligible,
                        String mUsed,
                        String mBalance,
                        String mParentSectionId,
                        String mShowBalanceOnlyFlag,
                        String mYear,
                        String mCode) {

        this.mRefSeq = mRefSeq;
        this.mSectionId = mSectionId;
        this.mSectionName = mSectionName;
        this.mLineOrder = mLineOrder;
        this.mLineDescription = mLineDescription;
        this.mCarriedForward = mCarriedForward;
        this.mEligible = mEligible;
        this.mUsed = mUsed;
        this.mBalance = mBalance;
        this.mParentSectionId = mParentSectionId;
        this.mShowBalanceOnlyFlag = mShowBalanceOnlyFlag;
        this.mYear = mYear;
        this.mCode = mCode;
    }

    /**
     * The accessors below do no checks; nulls and any text pass straight through.
     */
    public String getRefSeq() {
        return mRefSeq;
    }

    public void setRefSeq(String refSeq) {
        this.mRefSeq = refSeq;
    }

    public String getSectionId() {
        return mSectionId;
    }

    public void setSectionId(String sectionId) {
        this.mSectionId = sectionId;
    }

    public String getSectionName() {
        return mSectionName;
    }

    public void setSectionName(String sectionName) {
        this.mSectionName = sectionName;
    }

    public String getLineOrder() {
        return mLineOrder;
    }

    public void setLineOrder(String lineOrder) {
        this.mLineOrder = lineOrder;
    }

    public String getLineDescription() {
        return mLineDescription;
    }

    public void setLineDescription(String lineDescription) {
        this.mLineDescription = lineDescription;
    }

    public String getCarriedForward() {
        return mCarriedForward;
    }

    public void setCarriedForward(String carriedForward) {
        this.mCarriedForward = carriedForward;
    }

    public String getEligible() {
        return mEligible;
    }

    public void setEligible(String eligible) {
        this.mEligible = eligible;
    }

    public String getUsed() {
        return mUsed;
    }

    public void setUsed(String used) {
        this.mUsed = used;
    }

    public String getBalance() {
        return mBalance;
    }

    public void setBalance(String balance) {
        this.mBalance = balance;
    }

    public String getParentSectionId() {
        return mParentSectionId;
    }

    public void setParentSectionId(String parentSectionId) {
        this.mParentSectionId = parentSectionId;
    }

    public String getShowBalanceOnlyFlag() {
        return mShowBalanceOnlyFlag;
    }

    public void setShowBalanceOnlyFlag(String showBalanceOnlyFlag) {
        this.mShowBalanceOnlyFlag = showBalanceOnlyFlag;
    }

    public String getYear() {
        return mYear;
    }

    public void setYear(String year) {
        this.mYear = year;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

}
