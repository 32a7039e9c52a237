// Stand-in for AndroidX Lifecycle's ViewModel: the base of the models that an owner keeps across
// configuration changes.
package androidx.lifecycle;

public abstract class ViewModel {
}
