package com.solvinix.mainapp.bindPhone.util

import com.android.base.data.Resource
import com.app.base.widget.dialog.ToastUtils2
import com.calnovio.library.net.exception.ApiErrorException

class Util {

    companion object {

        /**
         * Shows a toast only for ApiErrorException; other errors and successful resources show
         * nothing.
         */
        fun showApiError(any: Resource<Any>) {
            if (any.isError()) {
                val error = any.error()
                if (error is ApiErrorException)
                    ToastUtils2.show(error.message)
            }
        }

        /** The bind pages' handling of a request's Resource: a failed one shows its API error. */
        @Suppress("UNCHECKED_CAST")
        fun handleResource(resource: Resource<*>) = showApiError(resource as Resource<Any>)
    }
}
