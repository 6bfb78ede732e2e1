// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (alpha, served only by Google's repository):
// puts a HiltViewModelFactory into the default view model factory sets that hilt-android's
// DefaultViewModelFactories reads for Hilt_X activities and fragments.
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultActivityViewModelFactory;
import dagger.hilt.android.internal.lifecycle.DefaultFragmentViewModelFactory;
import dagger.multibindings.IntoSet;
import dagger.multibindings.Multibinds;

public final class ViewModelFactoryModules {
  private ViewModelFactoryModules() {
  }

  /** The X_HiltModule map may be empty. */
  @Module
  @InstallIn(ActivityComponent.class)
  public abstract static class ViewModelFactoriesMapModule {
    @Multibinds
    abstract Map<String, ViewModelAssistedFactory<? extends ViewModel>> viewModelFactoriesMap();
  }

  @Module
  @InstallIn(ActivityComponent.class)
  public static final class ActivityModule {
    private ActivityModule() {
    }

    @Provides
    @IntoSet
    @DefaultActivityViewModelFactory
    static ViewModelProvider.Factory provideFactory(Activity activity, Application application,
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
      ComponentActivity owner = (ComponentActivity) activity;
      android.os.Bundle defaultArgs = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
      SavedStateViewModelFactory delegate = new SavedStateViewModelFactory(application, owner, defaultArgs);
      return new HiltViewModelFactory(owner, defaultArgs, delegate, viewModelFactories);
    }
  }

  @Module
  @InstallIn(FragmentComponent.class)
  public static final class FragmentModule {
    private FragmentModule() {
    }

    @Provides
    @IntoSet
    @DefaultFragmentViewModelFactory
    static ViewModelProvider.Factory provideFactory(Fragment fragment, Application application,
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
      android.os.Bundle defaultArgs = fragment.getArguments();
      SavedStateViewModelFactory delegate = new SavedStateViewModelFactory(application, fragment, defaultArgs);
      return new HiltViewModelFactory(fragment, defaultArgs, delegate, viewModelFactories);
    }
  }
}
