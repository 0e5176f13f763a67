package fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Base for fragments that report themselves to the host activity as the current fragment, so the
 * activity can pass back presses to them.
 */
public abstract class BackHandlerFragment extends Fragment{

    protected BackHandlerFragmentCallback mBackHandlerFragmentCallback;
    protected ClearDataFragmentCallback mClearDataFragmentCallback;

    public interface ClearDataFragmentCallback {
        void updateUIOnDataCleared();
    }

    /**
     * The cast throws ClassCastException if the argument does not implement
     * ClearDataFragmentCallback. A null argument casts to null and is skipped.
     */
    public void updateUIAfterDataCleared(BackHandlerFragment backHandlerFragment) {
        mClearDataFragmentCallback = (ClearDataFragmentCallback) backHandlerFragment;
        if (mClearDataFragmentCallback != null) {
            mClearDataFragmentCallback.updateUIOnDataCleared();
        }
    }

    /**
     * An interface to be implemented in the parent activity to hold and manage the current fragment the user is looking at.
     */
    public interface BackHandlerFragmentCallback {
        void setSelectedFragment(BackHandlerFragment backHandlerFragment);
    }

    /**
     * Lifecycle method. Takes the parent Activity as the mBackHandlerFragmentCallback.
     * @param savedInstanceState    The bundle carrying the relevant data for recreation in case of configuration changes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement BackHandlerFragmentCallback, otherwise creation fails
        // here.
        if (getActivity() instanceof BackHandlerFragmentCallback) {
            mBackHandlerFragmentCallback = (BackHandlerFragmentCallback) getActivity();
        } else {
            throw new ClassCastException("Activity must implement BackHandlerFragmentCallback interface");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the fragment becomes visible, so it registers as selected again
        // when the user returns to it.
        mBackHandlerFragmentCallback.setSelectedFragment(this);
    }

    /**
     * An abstract method that each Fragment should override based on their specific rules, on whether they should handle the back action
     * provided from the system back button or no.
     * @return  A boolean telling if the event has been handled or not.
     */
    public abstract boolean onBackPressed();
}
