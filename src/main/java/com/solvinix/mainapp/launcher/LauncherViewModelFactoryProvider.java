/*
 * Creates LauncherViewModelFactory through a static method. Because it is in the same package, it
 * can reach the factory's package-private constructor.
 */
package com.solvinix.mainapp.launcher;

import com.solvinix.mainapp.data.MainRepository;

import javax.inject.Provider;

public final class LauncherViewModelFactoryProvider implements Provider<LauncherViewModelFactory>{
  public static LauncherViewModelFactory createFactory(Provider<MainRepository> mainRepositoryProvider ) {
        return new LauncherViewModelFactory(mainRepositoryProvider);
  }

  // Instances are never asked for a value; only the static factory method is used.
  @Override
  public LauncherViewModelFactory get() {
    throw new UnsupportedOperationException();
  }
}
