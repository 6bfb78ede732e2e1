/*
 * Function object that returns the fragment it was built with on every call.
 */
package com.solvinix.mainapp.aivideo.presentation

import androidx.fragment.app.Fragment

internal class ViewModelsLambda1(private val receiver: Fragment) :
    () -> Fragment {
  override fun invoke(): Fragment {
    return (receiver)
  }
}
