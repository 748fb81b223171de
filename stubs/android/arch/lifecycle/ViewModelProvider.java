/*
 * Stand-in for android.arch.lifecycle.ViewModelProvider (lifecycle extensions 1.1), which no registry
 * here serves. Builds a view model with the owner's Application and gives the same one back to the
 * same owner.
 */
package android.arch.lifecycle;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewModelProvider {
    private static final Map<Object, Map<Class<?>, ViewModel>> STORES = new WeakHashMap<>();
    private final Object owner;
    private final Application application;

    ViewModelProvider(Object owner, Application application) {
        this.owner = owner;
        this.application = application;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        Map<Class<?>, ViewModel> store = STORES.get(owner);
        if (store == null) {
            store = new HashMap<>();
            STORES.put(owner, store);
        }
        ViewModel model = store.get(modelClass);
        if (model == null) {
            try {
                // Every model needs an (Application) constructor here. The library builds a plain
                // ViewModel with its no-argument constructor.
                model = modelClass.getConstructor(Application.class).newInstance(application);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            store.put(modelClass, model);
        }
        return modelClass.cast(model);
    }
}
