/*
 * Base fragment that inflates the sign-in home layout. It gives subclasses a lazily created
 * SignInViewModel scoped to this fragment's own viewModelStore.
 */
package com.solvinix.mainapp.signin.presentation

import androidx.fragment.app.createViewModelLazy
import com.android.base.app.fragment.BaseFragment
import com.solvinix.mainapp.main.R

open class TaskBaseFragment : BaseFragment() {
    override fun getLayoutRes()= R.layout.fragment_sign_in_home

    private val viewModelLazy: Lazy<SignInViewModel> = createViewModelLazy(SignInViewModel::class, { viewModelStore })

    val viewModel by viewModelLazy
}
