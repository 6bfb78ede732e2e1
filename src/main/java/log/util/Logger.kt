/*
 * Lets this package refer to app.log.Logger simply as Logger.
 */
package log.util

typealias Logger = app.log.Logger
