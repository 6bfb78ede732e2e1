package com.solvinix.mainapp.launcher

import com.solvinix.mainapp.data.MainRepository
import com.solvinix.mainapp.data.MainViewModel

/** The launcher's view model: the main view model's config loads, made by LauncherViewModelFactory. */
class LauncherViewModel(mainRepository: MainRepository) : MainViewModel(mainRepository)
