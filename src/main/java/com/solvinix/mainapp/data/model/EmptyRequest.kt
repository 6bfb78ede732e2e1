package com.solvinix.mainapp.data.model

/**
 * Body of the calls that take no parameters: Gson writes it as {}.
 */
class EmptyRequest
