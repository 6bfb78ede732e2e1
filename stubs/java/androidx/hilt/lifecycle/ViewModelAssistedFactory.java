// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (alpha, served only by Google's repository):
// what each X_AssistedFactory implements; X_HiltModule binds it into a map keyed by the view model's
// class name.
package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
  @NonNull
  T create(@NonNull SavedStateHandle handle);
}
