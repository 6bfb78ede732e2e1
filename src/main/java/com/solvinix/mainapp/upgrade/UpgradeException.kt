package com.solvinix.mainapp.upgrade

/** Why downloading the upgrade package failed. */
class UpgradeException(message: String?, cause: Throwable? = null) : Exception(message, cause)
