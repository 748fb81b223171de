/*
 * Stand-in for android.arch.lifecycle.ViewModel (lifecycle viewmodel 1.1), which no registry here
 * serves.
 */
package android.arch.lifecycle;

public abstract class ViewModel {
}
