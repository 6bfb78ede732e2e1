/*
 * Cast target for the fragment component; Hilt_ApplyFragment calls injectApplyFragment here to
 * inject ApplyFragment's fields.
 */
package com.solvinix.mainapp.home.presentation.apply;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ApplyFragment.class)
@GeneratedEntryPoint
public interface ApplyFragmentEntryPoint {
    void injectApplyFragment(ApplyFragment home);
}
