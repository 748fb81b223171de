/*
 * Stand-in for android.arch.lifecycle.AndroidViewModel (lifecycle viewmodel 1.1), which no registry
 * here serves: a ViewModel that holds the Application.
 */
package android.arch.lifecycle;

import android.app.Application;
import android.support.annotation.NonNull;

public class AndroidViewModel extends ViewModel {
    private final Application application;

    public AndroidViewModel(@NonNull Application application) {
        this.application = application;
    }
}
