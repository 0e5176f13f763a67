package model;

import com.google.gson.annotations.SerializedName;

/**
 * Paystub class holding all the information necessary for a
 * paystub line
 */
public class Paystub {

    private String mRefSeq;
    @SerializedName("StubSectionId")
    private String mSectionId;
    @SerializedName("StubSectionName")
    private String mSectionName;
    @SerializedName("StubLineOrder")
    private String mLineOrder;
    @SerializedName("StubLineDescription")
    private String mLineDescription;
    /**
     * Hours and both amounts stay as raw strings. No numeric parsing happens here, so empty or
     * non-numeric values are kept as sent.
     */
    @SerializedName("StubCurHrs")
    private String mCurrentHours;
    @SerializedName("StubCurAmount")
    private String mCurrentAmount;
    @SerializedName("StubYtdAmount")
    private String mYTDAmount;
    /**
     * Child and parent section ids are plain strings. This class does not check that they refer to
     * any existing section.
     */
    @SerializedName("StubChildSectionId")
    private String mChildSectionId;
    @SerializedName("StubParentSectionId")
    private String mParentSectionId;
    /**
     * Both flags are strings, not booleans, so whatever value the payload sends is stored
     * unchanged.
     */
    @SerializedName("StubShowHrsFlag")
    private String mShowHoursFlag;
    @SerializedName("StubTotalLineFlag")
    private String mTotalLineFlag;

    /**
     * Twelve positional String parameters, so swapped arguments compile without error. The class
     * has no no-argument constructor, so Gson builds instances without running this one. Any field
     * missing from the payload is then left null.
     */
    public Paystub(String refSeq, String sectionId, String sectionName, String lineOrder, String lineDescription,
                   String currentHours, String currentAmount, String YTDAmount, String childSectionId,
                   String parentSectionId, String showHoursFlag, String totalLineFlag) {
        this.mRefSeq = refSeq;
        this.mSectionId = sectionId;
        this.mSectionName = sectionName;
        this.mLineOrder = lineOrder;
        this.mLineDescription = lineDescription;
        this.mCurrentHours = currentHours;
        this.mCurrentAmount = currentAmount;
        this.mYTDAmount = YTDAmount;
        this.mChildSectionId = childSectionId;
        this.mParentSectionId = parentSectionId;
        this.mShowHoursFlag = showHoursFlag;
        this.mTotalLineFlag = totalLineFlag;
    }

    public String getRefSeq() {
        return mRefSeq;
    }

    public void setRefSeq(String refSeq) {
        mRefSeq = refSeq;
    }

    public String getSectionId() {
        return mSectionId;
    }

    public void setSectionId(String sectionId) {
        mSectionId = sectionId;
    }

    public String getSectionName() {
        return mSectionName;
    }

    public void setSectionName(String sectionName) {
        mSectionName = sectionName;
    }

    public String getLineOrder() {
        return mLineOrder;
    }

    public void setLineOrder(String lineOrder) {
        mLineOrder = lineOrder;
    }

    public String getLineDescription() {
        return mLineDescription;
    }

    public void setLineDescription(String lineDescription) {
        mLineDescription = lineDescription;
    }

    public String getCurrentHours() {
        return mCurrentHours;
    }

    public void setCurrentHours(String currentHours) {
        mCurrentHours = currentHours;
    }

    public String getCurrentAmount() {
        return mCurrentAmount;
    }

    public void setCurrentAmount(String currentAmount) {
        mCurrentAmount = currentAmount;
    }

    public String getYTDAmount() {
        return mYTDAmount;
    }

    public void setYTDAmount(String YTDAmount) {
        mYTDAmount = YTDAmount;
    }

    public String getChildSectionId() {
        return mChildSectionId;
    }

    public void setChildSectionId(String childSectionId) {
        mChildSectionId = childSectionId;
    }

    public String getParentSectionId() {
        return mParentSectionId;
    }

    public void setParentSectionId(String parentSectionId) {
        mParentSectionId = parentSectionId;
    }

    public String getShowHoursFlag() {
        return mShowHoursFlag;
    }

    public void setShowHoursFlag(String showHoursFlag) {
        mShowHoursFlag = showHoursFlag;
    }

    public String getTotalLineFlag() {
        return mTotalLineFlag;
    }

    public void setTotalLineFlag(String totalLineFlag) {
        mTotalLineFlag = totalLineFlag;
    }
}
