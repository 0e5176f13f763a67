/*
 * Puts a fragment into a container view through a single FragmentManager transaction, either by
 * adding it next to what is already there or by replacing the container's contents. When the flag
 * is set, the transaction goes onto the back stack under the given name, so Back undoes it.
 */
package util;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.google.common.base.Preconditions;

public class ActivityUtils {

    /**
     *
     * Add FRagment to Activity which is holding it
     *
     * @param mFragmentManager
     * @param mFragmentToBeAdded
     * @param mFrameID
     * @param mBackStackString
     * @param mAllowBackStack
     *
     */
    public static void addFragmentToActivity(@NonNull FragmentManager mFragmentManager,
                                             @NonNull Fragment mFragmentToBeAdded,
                                             int mFrameID, String mBackStackString, boolean mAllowBackStack) {

        // Both arguments must be non-null; Guava throws a NullPointerException here before any
        // transaction starts.
        Preconditions.checkNotNull(mFragmentManager);
        Preconditions.checkNotNull(mFragmentToBeAdded);

        // Adding a fragment that is already added makes the FragmentManager throw
        // IllegalStateException, so the method returns without doing anything.
        if(mFragmentToBeAdded.isAdded()) {
            return;
        }

        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(mFrameID, mFragmentToBeAdded);
        // The name is recorded only when the flag is true; it may be null, and it can later be
        // used to pop back to this entry.
        if(mAllowBackStack)
            mFragmentTransaction.addToBackStack(mBackStackString);
        // commit() schedules the transaction instead of running it at once, and it throws
        // IllegalStateException if the activity state has already been saved.
        mFragmentTransaction.commit();

    }

    public static void replaceFragmentOfActivity(@NonNull FragmentManager mFragmentManager,
                                             @NonNull Fragment mFragmentToBeAdded,
                                             int mFrameID, String mBackStackString, boolean mAllowBackStack) {

        Preconditions.checkNotNull(mFragmentManager);
        Preconditions.checkNotNull(mFragmentToBeAdded);

        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        // replace removes every fragment currently added to that container before adding this one;
        // unlike the add path, no isAdded() check is made first.
        mFragmentTransaction.replace(mFrameID, mFragmentToBeAdded);
        if(mAllowBackStack)
            mFragmentTransaction.addToBackStack(mBackStackString);
        mFragmentTransaction.commit();

    }
}
