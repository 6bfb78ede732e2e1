/*
 * Lets this package call the shared Optional type ApiResult instead.
 */
package optional

typealias ApiResult<T> = common.base.data.util.lang.optional.Optional<T>
