/*
 * Entry point the fragment component implements, so Hilt_InspirationDrawSearchFragment can cast it
 * and inject the fragment.
 */
package com.solvinix.mainapp.home.presentation.inspiration.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = InspirationDrawSearchFragment.class)
@GeneratedEntryPoint
public interface InspirationDrawSearchFragmentInjector {
    void inject(InspirationDrawSearchFragment inspirationDrawSearchFragment);
}
