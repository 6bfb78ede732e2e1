package com.app.base.app

import com.app.base.data.app.AppDataSource

/** The app's account service under the name some screens inject it by. */
typealias AppService = AppDataSource
