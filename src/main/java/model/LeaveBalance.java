package model;

import com.google.gson.annotations.SerializedName;

public class LeaveBalance {

    @SerializedName("LevSectionId")
    private String mSectionId;

    @SerializedName("LevSectionName")
    private String mSectionName;

    @SerializedName("LevLineOrder")
    private String mLineOrder;

    @SerializedName("LevLineDescription")
    private String mLineDescription;

    @SerializedName("LevCf")
    private String mCarriedForward;

    @SerializedName("LevElgAccrued")
    private String mEligible;

    @SerializedName("LevUsed")
    private String mUsed;

    @SerializedName("LevBalance")
    private String mBalance;

    @SerializedName("LevParentSectionId")
    private String mParentSectionId;

    @SerializedName("LevShowBalanceOnlyFlag")
    private String mShowBalanceOnlyFlag;

    @SerializedName("LevYear")
    private String mYear;

    @SerializedName("LevCode")
    private String mCode;

    private String mRefSeq;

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
