/*
 * Stand-in for android.arch.lifecycle.ViewModelProviders (lifecycle extensions 1.1), which no
 * registry here serves.
 */
package android.arch.lifecycle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class ViewModelProviders {
    public static ViewModelProvider of(Fragment fragment) {
        // On a detached fragment this throws NullPointerException, while the library throws
        // IllegalStateException.
        return new ViewModelProvider(fragment, fragment.getActivity().getApplication());
    }

    public static ViewModelProvider of(FragmentActivity activity) {
        return new ViewModelProvider(activity, activity.getApplication());
    }
}
