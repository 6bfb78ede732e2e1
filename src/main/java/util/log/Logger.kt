/*
 * Makes app.log.Logger usable in this package as plain Logger.
 */
package util.log

typealias Logger = app.log.Logger
