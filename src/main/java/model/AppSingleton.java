/*
 * Keeps app-wide settings and login details in one lazily created object, each backed by a
 * preference entry through SharedPreferenceHelper. The constructor takes its SharedPreferences and
 * Application from the component that MyApp.onCreate builds, so getInstance works only after that
 * has run. Each string setter stores the value in a field and also commits it. Each string getter
 * returns the field when it holds a value and otherwise reads the stored value with a default. The
 * boolean flags keep no field and read and write the preferences directly.
 */
package model;

import android.app.Application;
import android.content.SharedPreferences;

import com.cmic.payslip.R;

import custom.Preferences.SharedPreferenceHelper;

import javax.inject.Inject;

import util.Constants.Constants;

public class AppSingleton {

    private static final String TAG = AppSingleton.class.getSimpleName();
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AppSingleton mInstance;

    /**
     * For the fields on this line and the next two, a null or empty value makes the getter read
     * the preference instead.
     */
    private String mDateFormat, mCurrency, mServerValue, mEnvironmentValue;
    private String mLastServerValue, mLastEnvironmentValue;
    private String mProxyUsername, mProxyPassword;
    /**
     * These fields and those below fall back to the preference only when null, so an empty string
     * set in this process is returned as is.
     */
    private String mCachedTenantId, mCachedUsername, mCachedPassword;
    private SharedPreferenceHelper mSharedPreferenceHelper;
    private String mLoggedInUserCompanyCode, mLoggedInUserPartnerCode, mLoggedInUserEmployeeNo;
    private String mRefSeqNo;

    @Inject
    SharedPreferences mSharedPreference;

    @Inject
    Application mApplication;

    /**
     * Private, so getInstance is the only way to obtain an object.
     */
    private AppSingleton() {

        // Fills mSharedPreference and mApplication, which the helper below needs, so injection
        // must come first. If MyApp.onCreate has not yet built the component, this call fails with
        // a NullPointerException.
        MyApp.mDataModuleComponent.inject(this);

        mSharedPreferenceHelper = new SharedPreferenceHelper(mApplication.getResources(),mSharedPreference);

    }

    /**
     * synchronized stops two threads from each creating an instance on first use.
     */
    public static synchronized AppSingleton getInstance() {
        if (null == mInstance) {
            mInstance = new AppSingleton();
        }
        return mInstance;
    }

    public String getDateFormat() {
        if(mDateFormat == null || mDateFormat.isEmpty()) {
            // Used when no format was set in this process; gives the stored format, or the
            // Constants default when none was stored.
            return mSharedPreferenceHelper.getString(R.string.pref_key_date_format, Constants.DEFAULT_DATE_FORMAT_AS_STRING);
        }
        return mDateFormat;
    }

    public void setDateFormat(String mDateFormat) {
        this.mDateFormat = mDateFormat;
        // The value is also committed so that a later process, where the field starts null, can
        // read it back through the getter.
        mSharedPreferenceHelper.commitString(R.string.pref_key_date_format, mDateFormat);
    }

    public String getCurrency() {
        if(mCurrency == null || mCurrency.isEmpty()) {
            return mSharedPreferenceHelper.getString(R.string.pref_key_currency, Constants.DEFAULT_CURRENCY_AS_STRING);
        }
        return mCurrency;
    }

    public void setCurrency(String mCurrency) {
        this.mCurrency = mCurrency;
        mSharedPreferenceHelper.commitString(R.string.pref_key_currency, mCurrency);
    }

    public void setServerName(String mServerValue){
        this.mServerValue = mServerValue;
        mSharedPreferenceHelper.commitString(R.string.pref_key_server, mServerValue);
    }

    public String getServerName(){
        if(mServerValue == null || mServerValue.isEmpty()) {
            // Falls back to a fixed literal when nothing is stored; getLastSavedServerName uses
            // the same literal.
            return mSharedPreferenceHelper.getString(R.string.pref_key_server, "v10xsandboxmobile.payslip.example:7004");
        }
        return mServerValue;
    }

    public void setEnvironmentName(String mEnvironmentValue){
        this.mEnvironmentValue = mEnvironmentValue;
        mSharedPreferenceHelper.commitString(R.string.pref_key_environment, mEnvironmentValue);
    }

    public String getEnvironmentName(){
        if(mEnvironmentValue == null || mEnvironmentValue.isEmpty()) {
            // Same literal default as getLastSavedEnvironmentName.
            return mSharedPreferenceHelper.getString(R.string.pref_key_environment, "cmicprod");
        }
        return mEnvironmentValue;
    }

    public void setLastSavedServerName(String mLastServerValue){
        this.mLastServerValue = mLastServerValue;
        // Stored under its own key, separate from the current server value, so the two can differ.
        mSharedPreferenceHelper.commitString(R.string.pref_key_last_saved_server, mLastServerValue);
    }

    public String getLastSavedServerName(){
        if(mLastServerValue == null || mLastServerValue.isEmpty()) {
            return mSharedPreferenceHelper.getString(R.string.pref_key_last_saved_server, "v10xsandboxmobile.payslip.example:7004");
        }
        return mLastServerValue;
    }

    public void setLastSavedEnvironmentName(String mLastEnvironmentValue){
        this.mLastEnvironmentValue = mLastEnvironmentValue;
        mSharedPreferenceHelper.commitString(R.string.pref_key_last_saved_environment, mLastEnvironmentValue);
    }

    public String getLastSavedEnvironmentName(){
        if(mLastEnvironmentValue == null || mLastEnvironmentValue.isEmpty()) {
            return mSharedPreferenceHelper.getString(R.string.pref_key_last_saved_environment, "cmicprod");
        }
        return mLastEnvironmentValue;
    }

    public void setProxyUsername(String mProxyUsername) {
        this.mProxyUsername = mProxyUsername;
        mSharedPreferenceHelper.commitString(R.string.pref_key_proxy_username, mProxyUsername);
    }

    public String getProxyUsername() {
        if(mProxyUsername == null || mProxyUsername.isEmpty()) {
            // Proxy credentials fall back to defaults from Constants, as the password getter below
            // does.
            return mSharedPreferenceHelper.getString(R.string.pref_key_proxy_username, Constants.DEFAULT_PROXY_USERNAME_AS_STRING);
        }
        return mProxyUsername;
    }

    public void setProxyPassword(String mProxyPassword) {
        this.mProxyPassword = mProxyPassword;
        mSharedPreferenceHelper.commitString(R.string.pref_key_proxy_password, mProxyPassword);
    }

    public String getProxyPassword() {
        if(mProxyPassword == null || mProxyPassword.isEmpty()) {
            return mSharedPreferenceHelper.getString(R.string.pref_key_proxy_password, Constants.DEFAULT_PROXY_PASSWORD_AS_STRING);
        }
        return mProxyPassword;
    }

    public void setCachedTenantId(String mCachedTenantId) {
        this.mCachedTenantId = mCachedTenantId;
        mSharedPreferenceHelper.commitString(R.string.pref_key_cache_tenant_id, mCachedTenantId);
    }

    public String getCachedTenantId() {
        // Only null falls back to the stored value here, so an empty tenant id set in this process
        // is returned empty.
        if(mCachedTenantId == null) {
            return mSharedPreferenceHelper.getString(R.string.pref_key_cache_tenant_id, Constants.DEFAULT_CACHED_TENANT_ID_AS_STRING);
        }
        return mCachedTenantId;
    }

    public void setCachedUsername(String mCachedUsername) {
        this.mCachedUsername = mCachedUsername;
        mSharedPreferenceHelper.commitString(R.string.pref_key_cache_username, mCachedUsername);
    }

    public String getCachedUsername() {
        if(mCachedUsername == null) {
            return mSharedPreferenceHelper.getString(R.string.pref_key_cache_username, Constants.DEFAULT_CACHED_USERNAME_AS_STRING);
        }
        return mCachedUsername;
    }

    public void setCachedPassword(String mCachedPassword) {
        this.mCachedPassword = mCachedPassword;
        mSharedPreferenceHelper.commitString(R.string.pref_key_cache_password, mCachedPassword);
    }

    public String getCachedPassWord() {
        if(mCachedPassword == null) {
            return mSharedPreferenceHelper.getString(R.string.pref_key_cache_password, Constants.DEFAULT_CACHED_PASSWORD_AS_STRING);
        }
        return mCachedPassword;
    }

    public void setLoggedInUserCompanyCode(String mLoggedInUserCompanyCode) {
        this.mLoggedInUserCompanyCode = mLoggedInUserCompanyCode;
        mSharedPreferenceHelper.commitString(R.string.prefs_key_logged_in_user_company_code,
                this.mLoggedInUserCompanyCode);
    }

    public String getLoggedInUserCompanyCode() {
        if(mLoggedInUserCompanyCode == null) {
            // The fallback default is null, so callers get null for the code until it has been set
            // and stored.
            return mSharedPreferenceHelper.getString(R.string.prefs_key_logged_in_user_company_code, null);
        }
        return mLoggedInUserCompanyCode;
    }

    public void setLoggedInUserPartnerCode(String mLoggedInUserPartnerCode) {
        this.mLoggedInUserPartnerCode = mLoggedInUserPartnerCode;
        mSharedPreferenceHelper.commitString(R.string.prefs_key_logged_in_user_partner_code,
                this.mLoggedInUserPartnerCode);
    }

    public String getLoggedInUserPartnerCode() {
        if(mLoggedInUserPartnerCode == null) {
            return mSharedPreferenceHelper.getString(R.string.prefs_key_logged_in_user_partner_code, null);
        }
        return mLoggedInUserPartnerCode;
    }

    public void setLoggedInUserEmployeeNo(String mLoggedInUserEmployeeNo) {
        this.mLoggedInUserEmployeeNo = mLoggedInUserEmployeeNo;
        mSharedPreferenceHelper.commitString(R.string.prefs_key_logged_in_user_employee_no,
                this.mLoggedInUserEmployeeNo);
    }

    public String getLoggedInUserEmployeeNo() {
        if(mLoggedInUserEmployeeNo == null) {
            return mSharedPreferenceHelper.getString(R.string.prefs_key_logged_in_user_employee_no, null);
        }
        return mLoggedInUserEmployeeNo;
    }

    public void setTenantMode(boolean mIsTenantIdEnabled) {
        // No field is kept for this flag; each read and write goes straight to the preferences.
        if(mSharedPreferenceHelper != null) {
            mSharedPreferenceHelper.commitBoolean(R.string.pref_key_public_cloud,
                    mIsTenantIdEnabled);
        }
    }

    public boolean isInTenantMode() {
        if(mSharedPreferenceHelper != null) {
            // When the flag was never stored, the default comes from Constants.
            return mSharedPreferenceHelper.getBoolean(R.string.pref_key_public_cloud, Constants.DEFAULT_TENANT_SWITCH_AS_BOOLEAN);
        }
        return false;
    }

    public void setLoginMode(boolean mIsInOnlineMode) {
        if(mSharedPreferenceHelper != null) {
            mSharedPreferenceHelper.commitBoolean(R.string.pref_key_mode_login,
                    mIsInOnlineMode);
        }
    }

    public boolean isInOnlineMode() {
        if(mSharedPreferenceHelper != null) {
            // Online mode defaults to true when never stored; false is returned only when no
            // helper exists.
            return mSharedPreferenceHelper.getBoolean(R.string.pref_key_mode_login, true);
        }
        return false;
    }

    public void setProxyMode(boolean mIsProxyEnabled) {
        if(mSharedPreferenceHelper != null) {
            mSharedPreferenceHelper.commitBoolean(R.string.pref_key_enable_proxy,
                    mIsProxyEnabled);
        }
    }

    public boolean isProxyEnabled() {
        if(mSharedPreferenceHelper != null) {
            return mSharedPreferenceHelper.getBoolean(R.string.pref_key_enable_proxy, Constants.DEFAULT_PROXY_SWITCH_AS_BOOLEAN);
        }
        return false;
    }

    public boolean isSharedPreferenceFileEmpty() {
        if(mSharedPreferenceHelper != null) {
            // True when the helper's getAll reports no entries at all, whichever keys wrote them.
            return mSharedPreferenceHelper.getAll().isEmpty();
        }
        return false;
    }
    /**
     * Read-and-clear check. It returns the stored flag, or the Constants default when the flag was
     * never stored. When the result is true it also commits false. Example: with a true default on
     * a fresh install, the first call returns true and stores false, and the second call returns
     * false.
     */
    public boolean isAppOpenedFirstTime() {
        if(mSharedPreferenceHelper != null) {
            // The flag is true until the first call clears it
            boolean isFirstTime = mSharedPreferenceHelper.getBoolean(R.string.pref_key_check_settings, Constants.DEFAULT_SETTINGS_CHECK_AS_BOOLEAN);

            // Commits only when the flag was true, so later calls write nothing.
            if(isFirstTime) {
                mSharedPreferenceHelper.commitBoolean(R.string.pref_key_check_settings, false);
            }

            return isFirstTime;
        }
        return false;
    }

    public void setSelectedRefSeqNo(String mRefSeqNo){
        this.mRefSeqNo = mRefSeqNo;
        // Keeps the chosen period's ref sequence across restarts, for getSelectedRefSeqNo to read
        // back.
        mSharedPreferenceHelper.commitString(R.string.prefs_key_period_ref_seq_no,
                mRefSeqNo);
    }

    public String getSelectedRefSeqNo(){
        // Unlike the other string getters, this one also checks the helper. With a null default it
        // returns null until a period has been selected.
        if(mRefSeqNo == null && mSharedPreferenceHelper != null) {
            return mSharedPreferenceHelper.getString(R.string.prefs_key_period_ref_seq_no,
                    null);
        }
        return mRefSeqNo;
    }
}
