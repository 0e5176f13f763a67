/*
 * Holds the employee identity: a user name and company code that are marked non-null, plus an
 * optional partner code and employee number. Gson maps the last three fields through UserJsonKeys.
 * The support annotations only guide lint and tooling and add no runtime check.
 */
package model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import util.Constants.JsonKeys.UserJsonKeys;

/**
 * User class holding all the information necessary for a
 * user object holding the employee information
 */
public class User {

    @NonNull
    private String mUser;
    @NonNull
    @SerializedName(UserJsonKeys.KEY_EMP_COMPANY_CODE)
    private String mCompanyCode;
    @Nullable
    @SerializedName(UserJsonKeys.KEY_EMP_PARTNER_CODE)
    private String mPartnerCode;
    @Nullable
    @SerializedName(UserJsonKeys.KEY_EMP_NO)
    private String mEmployeeNo;

    public User(@NonNull String user, @NonNull String companyCode,
                String partnerCode, String employeeNo) {
        this.mUser = user;
        this.mCompanyCode = companyCode;
        this.mPartnerCode = partnerCode;
        this.mEmployeeNo = employeeNo;
    }

    @NonNull
    public String getUser() {
        return mUser;
    }

    public void setUser(@NonNull String user) {
        mUser = user;
    }

    @NonNull
    public String getCompanyCode() {
        return mCompanyCode;
    }

    public void setCompanyCode(@NonNull String companyCode) {
        mCompanyCode = companyCode;
    }

    @Nullable
    public String getPartnerCode() {
        return mPartnerCode;
    }

    public void setPartnerCode(@Nullable String partnerCode) {
        mPartnerCode = partnerCode;
    }

    @Nullable
    public String getEmployeeNo() {
        return mEmployeeNo;
    }

    public void setEmployeeNo(@Nullable String employeeNo) {
        mEmployeeNo = employeeNo;
    }
}
