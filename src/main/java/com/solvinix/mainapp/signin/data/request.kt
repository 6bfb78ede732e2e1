/*
 * Declares an empty class named request, holding no fields or behavior.
 */
package com.solvinix.mainapp.signin.data

class request
