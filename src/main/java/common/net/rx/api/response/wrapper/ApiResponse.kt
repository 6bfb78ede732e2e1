/*
 * Lets this package call the shared Optional type ApiResponse, keeping its parameter.
 */
package common.net.rx.api.response.wrapper

typealias ApiResponse<T> = common.base.data.util.lang.optional.Optional<T>
