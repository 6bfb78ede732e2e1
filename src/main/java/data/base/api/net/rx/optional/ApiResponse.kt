/*
 * Lets this package name the shared Optional type ApiResponse, parameter kept.
 */
package data.base.api.net.rx.optional

typealias ApiResponse<T> = common.base.data.util.lang.optional.Optional<T>
