// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (alpha, served only by Google's repository):
// the default view model factory of every Hilt activity and fragment. A view model whose class name
// has an assisted factory in the map is built by it (with its SavedStateHandle); any other view
// model goes to the AndroidX SavedStateViewModelFactory, as without Hilt.
package androidx.hilt.lifecycle;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
  private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories;
  private final ViewModelProvider.Factory delegateFactory;
  private final AbstractSavedStateViewModelFactory assistedFactory;

  HiltViewModelFactory(@NonNull SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs,
      @NonNull SavedStateViewModelFactory delegateFactory,
      @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
    this.viewModelFactories = viewModelFactories;
    this.delegateFactory = delegateFactory;
    this.assistedFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
      @NonNull
      @Override
      @SuppressWarnings("unchecked")
      protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
          @NonNull SavedStateHandle handle) {
        return (T) HiltViewModelFactory.this.viewModelFactories.get(modelClass.getName()).get().create(handle);
      }
    };
  }

  private ViewModelProvider.Factory factoryFor(Class<?> modelClass) {
    return viewModelFactories.containsKey(modelClass.getName()) ? assistedFactory : delegateFactory;
  }

  @NonNull
  @Override
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    return factoryFor(modelClass).create(modelClass);
  }

  @NonNull
  @Override
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
    return factoryFor(modelClass).create(modelClass, extras);
  }
}
