/*
 * Hilt entry point installed in the activity component; Hilt_CreateArticleActivity calls its
 * single method to inject CreateArticleActivity's dependencies.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = CreateArticleActivity.class)
public interface CreateArticleActivityEntryPoint {
  void injectCreateArticleActivity(CreateArticleActivity createArticleActivity);
  
}
