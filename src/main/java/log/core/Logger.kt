/*
 * Makes app.log.Logger available in this package as plain Logger.
 */
package log.core

typealias Logger = app.log.Logger
