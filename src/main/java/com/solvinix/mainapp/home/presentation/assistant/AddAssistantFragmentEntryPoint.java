/*
 * Cast target for the fragment component: Hilt_AddAssistantFragment calls
 * injectAddAssistantFragment on it to inject AddAssistantFragment's fields once.
 */
package com.solvinix.mainapp.home.presentation.assistant;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AddAssistantFragment.class)
@GeneratedEntryPoint
public interface AddAssistantFragmentEntryPoint {
    void injectAddAssistantFragment(AddAssistantFragment home);
}
