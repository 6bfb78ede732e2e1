/*
 * Gives app.log.Logger the name XLogger for code in this package.
 */
package logger.core

typealias XLogger = app.log.Logger
