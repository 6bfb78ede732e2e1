package com.solvinix.mainapp;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;

/**
 * Bindings with this scope are shared across an activity's configuration changes, unlike those in
 * ActivitySubcomponent.
 */
@Subcomponent
@ActivityRetainedScoped
public abstract class ActivityRetainedSubcomponent implements dagger.hilt.android.a.b,
        dagger.hilt.android.internal.managers.a.a_2, dagger.hilt.internal.a {
}
